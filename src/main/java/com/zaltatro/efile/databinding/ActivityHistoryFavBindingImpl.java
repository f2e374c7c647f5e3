/*
 * Binds a layout holding a grid and a count text to two variables, a delete-mode flag and a list.
 * The constructor picks eleven views out of the inflated tree by slot index. Each setter, whether
 * called directly or reached through the id-keyed setVariable, stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits and clears them under
 * the lock, then pushes only the affected values into the grid adapter and the count text;
 * invalidateAll sets a full-refresh bit so the first pass updates both.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;

public class ActivityHistoryFavBindingImpl extends ActivityHistoryFavBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 3 to 10 come from here, while
     * slots 0 to 2 (root, sum text, grid) are found without an entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_phf_history, 3);
        sViewsWithIds.put(R.id.btn_phf_favorite, 4);
        sViewsWithIds.put(R.id.btn_phf_my_list, 5);
        sViewsWithIds.put(R.id.tv_fg_pf_title, 6);
        sViewsWithIds.put(R.id.iv_fg_pf_edit, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.iv_fg_pf_delete, 9);
        sViewsWithIds.put(R.id.tv_fg_pf_total, 10);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityHistoryFavBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryFavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange always returns false;
        // the casts follow the superclass parameter order, not slot order, so the favorite button
        // (slot 4) comes before the history button (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the three views found without an id entry get their tags cleared: the root, the
        // grid and the sum text.
        this.mboundView0.setTag(null);
        this.rvFgPfFavorite.setTag(null);
        this.tvFgPfSum.setTag(null);
        setRootTag(root);
        // Forces a full pass so the grid and sum are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; both masks tested in executeBindings (0x7 and 0x6)
                // include it, so every binding runs on the next pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 41 or 57 returns false, telling the caller this binding has no such
        // variable; a value of the wrong type fails at the cast with ClassCastException.
        if (41 == variableId) {
            setIsDelStatus((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            setLiveList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDelStatus(java.lang.Boolean IsDelStatus) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new value.
        this.mIsDelStatus = IsDelStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLiveList(java.util.List liveList) {
        this.mLiveList = liveList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangStringValueOfLiveListSize = 0;
        java.lang.Boolean isDelStatus = mIsDelStatus;
        java.util.List liveList = mLiveList;
        java.lang.String javaLangStringValueOfLiveListSizeInt0JavaLangObjectNull = null;
        boolean isDelStatusBoolean0 = false;
        int liveListSize = 0;

        // Mask 0x7 covers the flag, the list and full refresh, because the grid call below needs
        // the unboxed flag whenever either input changed; safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x7L) != 0) {



                // read isDelStatus.booleanValue()
                isDelStatusBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isDelStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null list leaves the size at 0, so the sum text shows "0"; a list of 3 items
                // gives "3".
                if (liveList != null) {
                    // read liveList.size()
                    liveListSize = liveList.size();
                }


                javaLangStringValueOfLiveListSize = liveListSize;



                // read String.valueOf(liveList.size()) + ""
                javaLangStringValueOfLiveListSizeInt0JavaLangObjectNull = "" + (java.lang.Object) (java.lang.Integer)(((Object) (java.lang.Integer) (javaLangStringValueOfLiveListSize)));
        }
        // The grid call takes both the list and the flag, so it reruns when either changes; with
        // only bit 0x1 set it still reads the list from mLiveList.
        if ((dirtyFlags & 0x7L) != 0) {

                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFavListAdapter(this.rvFgPfFavorite, liveList, isDelStatusBoolean0);
        }
        // Only list changes or full refresh rewrite the sum; toggling the delete flag alone (0x1)
        // skips this.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.tvFgPfSum, javaLangStringValueOfLiveListSizeInt0JavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDelStatus
        flag 1 (0x2L): liveList
        flag 2 (0x4L): null
    flag mapping end*/
}
