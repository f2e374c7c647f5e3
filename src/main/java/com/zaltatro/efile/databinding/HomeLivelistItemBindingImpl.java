/*
 * Binds a Live to a row of a number text, a logo image and a name text inside a LinearLayout.
 * Setting the item through setVariable or setHomeLiveProgramItem registers the item for change
 * notices, raises dirty bit 0x1 and schedules a rebind; invalidateAll raises bit 0x2 instead.
 * executeBindings takes and clears the bits under the lock, then, if either bit is set, reads the
 * index, title and playing flag once and writes all four view properties. Only a whole-object
 * notice from the Live raises the bit again; no single property is tracked.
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
 * Shows one home channel: the one-based number from indexNative, the logo and the name. The name
 * is drawn in the highlight colour while the channel is flagged playing; HomeChannelAdapter sets
 * indexNative and the flag just before it binds the row.
 */
public class HomeLivelistItemBindingImpl extends HomeLivelistItemBinding  {

    /**
     * Both are null because the layout has no include tags and no views with only an id, so
     * mapBindings collects just the tagged views.
     */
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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HomeLivelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the count of tagged views; the array holds them by tag index, 0 being the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeLivelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is homeLiveProgramItem.
        super(bindingComponent, root, 1
            );
        // The layout tags used to find each view are cleared once the view is cached here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings fills every view even before an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x2 alone is enough, because every write in
                // executeBindings checks mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit means executeBindings still has work; this layout has no included
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id is refused and returns false, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.homeLiveProgramItem == variableId) {
            setHomeLiveProgramItem((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeLiveProgramItem(@Nullable Live HomeLiveProgramItem) {
        // Moves slot 0's listener to the new item, so onFieldChange hears from this item only.
        updateRegistration(0, HomeLiveProgramItem);
        this.mHomeLiveProgramItem = HomeLiveProgramItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.homeLiveProgramItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id falls through to false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeLiveProgramItem((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeLiveProgramItem(Live HomeLiveProgramItem, int fieldId) {
        // Only a change of the whole object rebinds; the row shows no single notified property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one item even if the setter runs again
        // meanwhile.
        com.zaltatro.efile.data.live.Live homeLiveProgramItem = mHomeLiveProgramItem;
        int homeLiveProgramItemIndexNative = 0;
        java.lang.String homeLiveProgramItemIndexNativeInt1String = null;
        java.lang.String homeLiveProgramItemTitle = null;
        boolean homeLiveProgramItemPlaying = false;
        int homeLiveProgramItemPlayingColor = 0;

        // 0x3 covers the item bit and the full-rebind bit, the only two bits used here.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults stand: index 0 shows as "1", the title is null and
                // the colour is mywhite2. With indexNative 4 the number shows "5".
                if (homeLiveProgramItem != null) {
                    // read homeLiveProgramItem.indexNative
                    homeLiveProgramItemIndexNative = homeLiveProgramItem.getIndexNative();
                    // read homeLiveProgramItem.title
                    homeLiveProgramItemTitle = homeLiveProgramItem.getTitle();
                    // read homeLiveProgramItem.playing
                    homeLiveProgramItemPlaying = homeLiveProgramItem.isPlaying();
                }

                // read String.valueOf(homeLiveProgramItem.indexNative + 1)
                homeLiveProgramItemIndexNativeInt1String = java.lang.String.valueOf(homeLiveProgramItemIndexNative + 1);
                // read homeLiveProgramItem.playing ? @color/myYellow : @color/mywhite2
                homeLiveProgramItemPlayingColor = homeLiveProgramItemPlaying ? getColorFromResource(mboundView3, R.color.myYellow) : getColorFromResource(mboundView3, R.color.mywhite2);
        }
        // Same mask as the read step; the image adapter is called with the item even when it is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeLiveProgramItemIndexNativeInt1String);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.mboundView2, homeLiveProgramItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homeLiveProgramItemTitle);
            this.mboundView3.setTextColor(homeLiveProgramItemPlayingColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeLiveProgramItem
        flag 1 (0x2L): null
    flag mapping end*/
}
