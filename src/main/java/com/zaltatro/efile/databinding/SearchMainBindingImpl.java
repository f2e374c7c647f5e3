/*
 * Maps search_main into eight slots and drives two adapters from two dirty bits. Bit 0x2 comes
 * from invalidateAll, which the constructor calls. It installs the key-grid adapter and also
 * covers the result grid. Bit 0x1 comes from setList, and it refreshes only the result grid with
 * the current list. The list is stored without observer registration, so only a new setList call,
 * or invalidateAll, causes the results to be rebound.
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
 * Fills the key grid once and the result grid from list.
 */
public class SearchMainBindingImpl extends SearchMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 3 to 7. Slots 1 and 2, the two grids, carry expressions and
        // are found by binding tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_tv_value, 3);
        sViewsWithIds.put(R.id.search_delete, 4);
        sViewsWithIds.put(R.id.search_clear, 5);
        sViewsWithIds.put(R.id.search_space, 6);
        sViewsWithIds.put(R.id.search_channelname, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = root + two tagged grids + five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because list is never registered with updateRegistration. The casts
        // follow the base parameter order, so slot 7 becomes searchChannelname and slot 2 becomes
        // serachChannelList.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.GridView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the three views that carried binding tags (the root and both grids) have their tags
        // cleared. The id views keep their own tags.
        this.searchGv.setTag(null);
        this.serachChannelList.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, which covers both the key grid and the result grid.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.list == variableId) {
            setList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Implements the abstract setter. A null list is accepted, stored and later passed to
     * bindMovieListAdapter as it is.
     */
    public void setList(@Nullable java.util.List List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that list changed; the views themselves are updated by
        // the rebind requested next.
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List list = mList;

        // Example: setList alone leaves 0x1. 0x1 & 0x2 is 0, so the key grid keeps its adapter,
        // while 0x1 & 0x3 is nonzero, so the result grid is rebound. After invalidateAll (0x2),
        // both branches run.
        if ((dirtyFlags & 0x2L) != 0) {

            // letters and digits of the key grid
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reads mList once into a local, so both branches of this pass use the same list even
            // if setList runs meanwhile.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMovieListAdapter(this.serachChannelList, list);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
