/*
 * Binds a Live to a row of a number text, a name text and two mark images. Four dirty bits are
 * used: 0x1 for a new channel or a whole-object notice, 0x2 for isFav, 0x4 for isLocked and 0x8
 * for a full rebind. executeBindings clears them under the lock, then recomputes and writes only
 * the groups whose mask matches, so a favourite or lock change touches just its own image. Every
 * mask includes 0x8, so a full rebind redraws all groups.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.BR;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

/**
 * Shows one channel of the full-screen list: the one-based number from indexNative, the name in
 * the highlight colour while the channel is flagged playing, and the favourite and lock marks.
 * The marks follow isFav and isLocked changes on the bound Live without a new setVariable.
 */
public class LiveMainChannelItemBindingImpl extends LiveMainChannelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public LiveMainChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: 0 root, 1 number, 2 name, 3 favourite mark, 4 lock mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveMainChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is okListLive.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings, so the first pass fills all five
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused and returns false.
        if (BR.okListLive == variableId) {
            setOkListLive((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListLive(@Nullable Live OkListLive) {
        // Slot 0's listener moves to the new channel, so its isFav and isLocked notices reach
        // onChangeOkListLive.
        updateRegistration(0, OkListLive);
        this.mOkListLive = OkListLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.okListLive);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOkListLive((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOkListLive(Live OkListLive, int fieldId) {
        // Each recognised notice raises its own bit, which decides which view groups the next pass
        // redraws.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFav) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isLocked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // A notice for any other property is ignored and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group in this pass works on the same channel.
        com.zaltatro.efile.data.live.Live okListLive = mOkListLive;
        int okListLiveIndexNative = 0;
        java.lang.String okListLiveIndexNativeInt1String = null;
        java.lang.String okListLiveTitle = null;
        boolean okListLivePlaying = false;
        int okListLivePlayingColor = 0;
        boolean okListLiveIsFav = false;
        int okListLiveIsFavViewVISIBLEViewINVISIBLE = 0;
        boolean okListLiveIsLocked = false;
        int okListLiveIsLockedViewVISIBLEViewINVISIBLE = 0;

        // 0xf is every bit in use; the three groups below each test their own subset.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9: the channel itself or a full rebind.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null channel index 0 shows as "1", the title is null and the colour
                    // is mywhite2; indexNative 11 shows "12".
                    if (okListLive != null) {
                        // read okListLive.indexNative
                        okListLiveIndexNative = okListLive.getIndexNative();
                        // read okListLive.title
                        okListLiveTitle = okListLive.getTitle();
                        // read okListLive.playing
                        okListLivePlaying = okListLive.isPlaying();
                    }

                    // read String.valueOf(okListLive.indexNative + 1)
                    okListLiveIndexNativeInt1String = java.lang.String.valueOf(okListLiveIndexNative + 1);
                    // read okListLive.playing ? @color/myYellow : @color/mywhite2
                    okListLivePlayingColor = okListLivePlaying ? getColorFromResource(mboundView2, R.color.myYellow) : getColorFromResource(mboundView2, R.color.mywhite2);
            }
            // 0xb: also on isFav changes.
            if ((dirtyFlags & 0xbL) != 0) {

                    // An isFav notice leaves 0x2; 0x2 & 0xb is nonzero while 0x2 & 0x9 and 0x2 &
                    // 0xd are 0, so only this group runs. A null channel counts as not favourite,
                    // and INVISIBLE hides the mark but keeps its space in the row.
                    if (okListLive != null) {
                        // read okListLive.isFav
                        okListLiveIsFav = okListLive.getIsFav();
                    }

                    // read okListLive.isFav ? View.VISIBLE : View.INVISIBLE
                    okListLiveIsFavViewVISIBLEViewINVISIBLE = okListLiveIsFav ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0xd: also on isLocked changes.
            if ((dirtyFlags & 0xdL) != 0) {

                    // Same pattern for the lock mark: an isLocked notice leaves 0x4, which matches
                    // only 0xd, and a null channel hides the mark.
                    if (okListLive != null) {
                        // read okListLive.isLocked
                        okListLiveIsLocked = okListLive.getIsLocked();
                    }

                    // read okListLive.isLocked ? View.VISIBLE : View.INVISIBLE
                    okListLiveIsLockedViewVISIBLEViewINVISIBLE = okListLiveIsLocked ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // Each write step uses the same mask as its read step, so a view is set only from a value
        // computed in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, okListLiveIndexNativeInt1String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, okListLiveTitle);
            // Only the name text gets the playing colour; the number text's colour is not set
            // here.
            this.mboundView2.setTextColor(okListLivePlayingColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView3.setVisibility(okListLiveIsFavViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(okListLiveIsLockedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): okListLive
        flag 1 (0x2L): okListLive.isFav
        flag 2 (0x4L): okListLive.isLocked
        flag 3 (0x8L): null
    flag mapping end*/
}
