/*
 * Binds a type number, a list and two search strings to two list views and a title text. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, then calls each DateBindingProgramUtil
 * helper whose mask meets them. Construction ends with invalidateAll, whose bit 0x10 is in all
 * three masks, so the first pass runs every helper. No value is observed, so the views change only
 * through the setters or setVariable.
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
 * Fills the channel list on the left, the skipped/locked list on the right and its title with the
 * count, through the skip helpers of DateBindingProgramUtil.
 */
public class ActivityChannellistManageBindingImpl extends ActivityChannellistManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two search fields carry no expression, so they are found by id and placed in slots 4
        // and 5 of the bindings array; slots 0 to 3 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_prolist_search, 4);
        sViewsWithIds.put(R.id.et_removelist_search, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityChannellistManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the three bound views and the two search fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChannellistManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.zaltatro.efile.view.HomeLivingLeftListView) bindings[1]
            , (com.zaltatro.efile.view.HomeLivingLeftListView) bindings[3]
            );
        // Clearing the tags removes the binding markers from the views once they have been mapped.
        this.lvProlist.setTag(null);
        this.lvRemovelist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending single bits are replaced by the one bit
                // that every mask in executeBindings includes, and nothing pending is lost.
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
        boolean variableSet = true;
        if (BR.currType == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws instead of being
            // stored.
            setCurrType((int) variable);
        }
        else if (BR.skipProList == variableId) {
            setSkipProList((java.util.List) variable);
        }
        else if (BR.textProList == variableId) {
            setTextProList((java.lang.String) variable);
        }
        else if (BR.textSkipList == variableId) {
            setTextSkipList((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which is in the title mask 0x13 and the right-list mask 0x1b but not in 0x16,
     * so a type change leaves the left list alone.
     */
    public void setCurrType(int CurrType) {
        this.mCurrType = CurrType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currType);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which all three masks contain, so a new list redraws both lists and the title.
     */
    public void setSkipProList(@Nullable java.util.List SkipProList) {
        this.mSkipProList = SkipProList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.skipProList);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in 0x16, so typing in the left search redraws only the left list.
     */
    public void setTextProList(@Nullable java.lang.String TextProList) {
        this.mTextProList = TextProList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textProList);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in 0x1b: a new right search text gives 0x8 & 0x16 = 0 and 0x8 & 0x13 =
     * 0, so only the right list is rebuilt.
     */
    public void setTextSkipList(@Nullable java.lang.String TextSkipList) {
        this.mTextSkipList = TextSkipList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textSkipList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs meanwhile
        // adds its bit to the next pass instead of having it dropped; the fields themselves are
        // read outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currType = mCurrType;
        java.util.List skipProList = mSkipProList;
        java.lang.String textProList = mTextProList;
        java.lang.String textSkipList = mTextSkipList;

        if ((dirtyFlags & 0x16L) != 0) {

            // every channel, filtered by the text typed above the list
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSkipPListAdapter(this.lvProlist, skipProList, textProList);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // "skip list:n" or "lock list:n"
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSkipListTitle(this.mboundView2, skipProList, currType);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // the hidden channels (currType 1) or the locked ones, filtered by the right search text
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSkipListAdapter(this.lvRemovelist, skipProList, currType, textSkipList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currType
        flag 1 (0x2L): skipProList
        flag 2 (0x4L): textProList
        flag 3 (0x8L): textSkipList
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
