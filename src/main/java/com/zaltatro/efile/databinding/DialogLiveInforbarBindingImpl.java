/*
 * Binds one Live, held in mCurrHomeProgram, to the views of this layout: a logo image and title
 * text, two marquee lines built from its EPG list, and a fav and a lock icon that each pick one of
 * two drawables. setCurrHomeProgram registers the Live as observable local field 0 and marks it
 * dirty, and onChangeCurrHomeProgram turns later property notifications into dirty bits.
 * executeBindings takes and clears those bits under the object lock and refreshes only the views
 * whose mask they hit. mDirtyFlags is the state shared by the setter, the change callback and the
 * binding pass.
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

/**
 * Shows the channel of currHomeProgram and follows its fav and lock flags and its EPG list, which
 * are observable properties of Live.
 */
public class DialogLiveInforbarBindingImpl extends DialogLiveInforbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each id maps to its slot, 7 to 29, in
        // the array that mapBindings fills. Slots 0 to 6 are left for the views found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_bar_selection, 7);
        sViewsWithIds.put(R.id.info_bar_back, 8);
        sViewsWithIds.put(R.id.info_bar_epg, 9);
        sViewsWithIds.put(R.id.info_bar_timer, 10);
        sViewsWithIds.put(R.id.info_bar_subtitle, 11);
        sViewsWithIds.put(R.id.info_bar_audioswitch, 12);
        sViewsWithIds.put(R.id.info_bar_ratio, 13);
        sViewsWithIds.put(R.id.info_bar_speedtest, 14);
        sViewsWithIds.put(R.id.info_bar_record, 15);
        sViewsWithIds.put(R.id.info_bar_feedback, 16);
        sViewsWithIds.put(R.id.info_bar_match, 17);
        sViewsWithIds.put(R.id.info_bar_tip_back, 18);
        sViewsWithIds.put(R.id.info_bar_tip_fav, 19);
        sViewsWithIds.put(R.id.info_bar_tip_epg, 20);
        sViewsWithIds.put(R.id.info_bar_tip_timer, 21);
        sViewsWithIds.put(R.id.info_bar_tip_subtitle, 22);
        sViewsWithIds.put(R.id.info_bar_tip_audioswitch, 23);
        sViewsWithIds.put(R.id.info_bar_tip_ratio, 24);
        sViewsWithIds.put(R.id.info_bar_tip_lock, 25);
        sViewsWithIds.put(R.id.info_bar_tip_speedtest, 26);
        sViewsWithIds.put(R.id.info_bar_tip_record, 27);
        sViewsWithIds.put(R.id.info_bar_tip_feedback, 28);
        sViewsWithIds.put(R.id.info_bar_tip_match, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.zaltatro.efile.view.MarqueeTextView mboundView3;
    @NonNull
    private final com.zaltatro.efile.view.MarqueeTextView mboundView4;

    public DialogLiveInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of that slot array, one past the highest index 29 used above; the filled
        // array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogLiveInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only currHomeProgram, as field 0, is
        // watched. Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the binding tags that mapBindings used to locate the bound views; the root gets
        // the binding's own tag through setRootTag below.
        this.infoBarFav.setTag(null);
        this.infoBarLock.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zaltatro.efile.view.MarqueeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zaltatro.efile.view.MarqueeTextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag lets lookups such as DataBindingUtil.getBinding find this binding from the
        // root; invalidateAll then schedules the first full pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 4 (0x10); every mask tested in executeBindings
                // includes 0x10, so this alone redraws all views and any bits already set add
                // nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // sIncludes is null, so there are no nested bindings to ask; pending work means only a
            // nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currHomeProgram == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id; the value is
            // dropped.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        // Moves the property-change listener from the previous Live to this one under local field
        // 0; a null argument just drops the old registration.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            // Flag 0 reaches every view, since each mask in executeBindings includes 0x1. A null
            // program binds defaults: null title and EPG list and the detail_fav_nomal and
            // detail_lock_nomal drawables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currHomeProgram);
        // requestRebind schedules executeBindings instead of running it now, so several calls
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false and no rebind is
                // requested.
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        // BR._all means the whole Live changed, so it marks flag 0 as a new program would. A
        // notification for title alone reaches the final false, so the title and logo refresh only
        // on _all, setCurrHomeProgram or invalidateAll.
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
        else if (fieldId == BR.epgList) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a notification that arrives while the views are being
        // set lands in the cleared field and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.String currHomeProgramTitle = null;
        java.util.List<com.zaltatro.efile.data.epg.EpgData> currHomeProgramEpgList = null;
        boolean currHomeProgramIsFav = false;
        boolean currHomeProgramIsLocked = false;
        android.graphics.drawable.Drawable infoBarFavAndroidDrawableCurrHomeProgramIsFav = null;
        android.graphics.drawable.Drawable infoBarLockAndroidDrawableCurrHomeProgramIsLocked = null;

        // 0x1f is the union of all five flags. Example: an isFav notification leaves dirtyFlags at
        // 0x2; 0x2 & 0x13 is nonzero while 0x2 & 0x11, 0x19 and 0x15 are zero, so only the fav
        // drawable is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                        if (currHomeProgram != null) {
                            // read currHomeProgram.title
                            currHomeProgramTitle = currHomeProgram.getTitle();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (currHomeProgram != null) {
                            // read currHomeProgram.epgList
                            currHomeProgramEpgList = currHomeProgram.getEpgList();
                        }
                }
                // The drawable is resolved with the fav view's own context, and this runs on every
                // 0x13 hit even when isFav kept its value.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (currHomeProgram != null) {
                            // read currHomeProgram.isFav
                            currHomeProgramIsFav = currHomeProgram.getIsFav();
                        }
                        // read currHomeProgram.isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
                        infoBarFavAndroidDrawableCurrHomeProgramIsFav = androidx.appcompat.content.res.AppCompatResources.getDrawable(infoBarFav.getContext(), currHomeProgramIsFav ? com.zaltatro.efile.R.drawable.detail_fav_added : com.zaltatro.efile.R.drawable.detail_fav_nomal);
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (currHomeProgram != null) {
                            // read currHomeProgram.isLocked
                            currHomeProgramIsLocked = currHomeProgram.getIsLocked();
                        }
                        // read currHomeProgram.isLocked ? @drawable/detail_lock_added : @drawable/detail_lock_nomal
                        infoBarLockAndroidDrawableCurrHomeProgramIsLocked = androidx.appcompat.content.res.AppCompatResources.getDrawable(infoBarLock.getContext(), currHomeProgramIsLocked ? com.zaltatro.efile.R.drawable.detail_lock_added : com.zaltatro.efile.R.drawable.detail_lock_nomal);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // Testing the same 0x13 mask as the read phase means the drawable computed above,
            // never the null default, is what gets set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.infoBarFav, infoBarFavAndroidDrawableCurrHomeProgramIsFav);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.infoBarLock, infoBarLockAndroidDrawableCurrHomeProgramIsLocked);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // bindHomeLiveImage gets the whole Live, which may be null, not a single image field.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.mboundView1, currHomeProgram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currHomeProgramTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // "title(start-stop)" of the programme on air and of the next one
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgInforbarTextView(this.mboundView3, currHomeProgramEpgList);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgInforbarNextTextView(this.mboundView4, currHomeProgramEpgList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 1 (0x2L): currHomeProgram.isFav
        flag 2 (0x4L): currHomeProgram.isLocked
        flag 3 (0x8L): currHomeProgram.epgList
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
