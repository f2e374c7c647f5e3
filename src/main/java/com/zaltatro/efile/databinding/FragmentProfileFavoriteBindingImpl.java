/*
 * Implements the fragment_profile_favorite binding: it locates the views, stores LiveList when it
 * is set, and in executeBindings hands the list to rvFgPfFavorite and writes the list size into
 * tvFgPfSum. mDirtyFlags is shared between the setter and the binding pass: 0x1 marks a new list
 * and 0x2 a full refresh, which invalidateAll sets in the constructor. executeBindings takes a
 * copy of the mask and clears it under the instance lock, so a list set during a pass is picked up
 * on the next one.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public class FragmentProfileFavoriteBindingImpl extends FragmentProfileFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 7 are found by id; they must agree with the indices the private constructor
        // reads.
        sViewsWithIds.put(R.id.tv_fg_pf_title, 3);
        sViewsWithIds.put(R.id.iv_fg_pf_edit, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.iv_fg_pf_delete, 6);
        sViewsWithIds.put(R.id.tv_fg_pf_total, 7);
    }
    
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentProfileFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills 8 slots: slot 0 is the root, slots 1 and 2 are the tagged bound views,
        // and slots 3 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileFavoriteBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (CustomGridView_Not_UP) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the tagged slots 0 to 2 have their tags cleared.
        this.mboundView0.setTag(null);
        this.rvFgPfFavorite.setTag(null);
        this.tvFgPfSum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 so the next pass tests true on 0x3 and binds the grid and the count
                // even before any list is set.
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
        // The id matches the one setLiveList passes to notifyPropertyChanged. Any other id returns
        // false, and a value that is not a List throws ClassCastException.
        if (57 == variableId) {
            setLiveList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveList(@Nullable List LiveList) {
        // The field is stored before the bit is set and the rebind requested, so the following
        // pass reads the new list.
        this.mLiveList = LiveList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and zeroing under the lock keeps setter bits that arrive during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List liveList = mLiveList;
        java.lang.String liveListJavaLangObjectNullLiveListSizeTvFgPfSumAndroidStringIntegerToStringLiveSize = null;
        // A null list counts as empty: null shows "0", and a list of 3 items shows "3".
        int liveListSize = 0;

        // 0x3 means the list bit or the full-refresh bit, so either one recomputes the count.
        boolean dirtyFlagsLiveList = (dirtyFlags & 0x3L) != 0;
        if (dirtyFlagsLiveList) {



                // read (liveList != null ? liveList.size() : 0)
                liveListSize = (liveList != null ? liveList.size() : 0);
            // read String.valueOf(liveList != null ? liveList.size() : 0)
            liveListJavaLangObjectNullLiveListSizeTvFgPfSumAndroidStringIntegerToStringLiveSize = String.valueOf(liveListSize);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The grid and the count are updated under the same mask, so they match after each
            // pass; the grid binder receives the list as is, possibly null.
            DateBindingProgramUtil.bindMovieListAdapter(this.rvFgPfFavorite, liveList);
            TextViewBindingAdapter.setText(this.tvFgPfSum, liveListJavaLangObjectNullLiveListSizeTvFgPfSumAndroidStringIntegerToStringLiveSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveList
        flag 1 (0x2L): null
    flag mapping end*/
}
