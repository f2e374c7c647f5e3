/*
 * Pushes four variables into the VOD screen's views through one dirty-bit cycle. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits under the lock, then updates only the views whose mask matches. Bit
 * 0x10 comes from invalidateAll and matches every mask, so it refreshes all views. selectVod is
 * also observed, so a full change notification on it sets its bit again and refreshes the title.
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
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

/**
 * Fills the VOD screen: cateList goes into the category list with currCategory selected, vodList
 * into the title grid, and the focused title (selectVod) into the heading beside channelType.
 */
public class VodOrSerialsMainBindingImpl extends VodOrSerialsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // channelType is set from code only; slots 0 to 3 are the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_type, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public VodOrSerialsMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 5 slots: tagged views go in by their
        // index, and channel_type goes in by the number given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VodOrSerialsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is selectVod.
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[1]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each bound view carried a tag naming its slot; it is cleared once the view is held in a
        // field.
        this.categoryListListview.setTag(null);
        this.channelList.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.parents.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets bit 0x10 so the first executeBindings fills every view, even while all four
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false so the caller knows this layout has no such variable; a
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.cateList == variableId) {
            setCateList((java.util.List) variable);
        }
        else if (BR.currCategory == variableId) {
            setCurrCategory((Category) variable);
        }
        else if (BR.selectVod == variableId) {
            setSelectVod((Live) variable);
        }
        else if (BR.vodList == variableId) {
            setVodList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCateList(@Nullable java.util.List CateList) {
        this.mCateList = CateList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cateList);
        super.requestRebind();
    }
    @Override
    public void setCurrCategory(@Nullable Category CurrCategory) {
        this.mCurrCategory = CurrCategory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currCategory);
        super.requestRebind();
    }
    @Override
    public void setSelectVod(@Nullable Live SelectVod) {
        // Moves the change listener from the previous Live, if any, to the new one in local slot
        // 0; passing null only drops the old listener.
        updateRegistration(0, SelectVod);
        this.mSelectVod = SelectVod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectVod);
        super.requestRebind();
    }
    @Override
    public void setVodList(@Nullable java.util.List VodList) {
        this.mVodList = VodList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vodList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectVod((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectVod(Live SelectVod, int fieldId) {
        // Only a change reported for every property (BR._all) marks the title dirty; a
        // notification for a single field id returns false and leaves the title as it was.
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
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List cateList = mCateList;
        com.zaltatro.efile.data.live.Category currCategory = mCurrCategory;
        com.zaltatro.efile.data.live.Live selectVod = mSelectVod;
        java.util.List vodList = mVodList;
        java.lang.String selectVodTitle = null;

        // Example: after only setSelectVod, dirtyFlags is 0x1. 0x1 & 0x11 is nonzero here and at
        // the title step, while 0x1 & 0x16 and 0x1 & 0x18 are zero, so neither adapter is rebuilt.
        if ((dirtyFlags & 0x11L) != 0) {

                if (selectVod != null) {
                    // read selectVod.title
                    selectVodTitle = selectVod.getTitle();
                }
        }
        // 0x16: cateList, currCategory or a full rebind. The list is rebuilt with the current
        // category selected.
        if ((dirtyFlags & 0x16L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullMoveCateListAdapter(this.categoryListListview, cateList, currCategory);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // When selectVod is null, selectVodTitle stays null and the heading is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, selectVodTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs for vodList (0x8) or for a full rebind (0x10), and passes the list to
            // bindMovieListAdapter even when it is null.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMovieListAdapter(this.channelList, vodList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectVod
        flag 1 (0x2L): cateList
        flag 2 (0x4L): currCategory
        flag 3 (0x8L): vodList
        flag 4 (0x10L): null
    flag mapping end*/
}
