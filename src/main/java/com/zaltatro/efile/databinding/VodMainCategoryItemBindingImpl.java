/*
 * Concrete binding for one category row. mapBindings fills three slots: slot 0 is the root, 1 is
 * programNum and 2 is programName, with no id table given. setOkListCategory stores the item and
 * sets dirty bit 0x1, and invalidateAll sets 0x2; each requests a rebind. executeBindings takes
 * and clears the bits under the lock, reads the category's index and title, and writes both
 * TextViews if either bit was set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.BR;
import com.zaltatro.efile.data.live.Category;

/**
 * Shows one VOD category: the one-based number from indexCategory and the title.
 * VodMainCategoryAdapter sets indexCategory and both colours before every rebind.
 */
public class VodMainCategoryItemBindingImpl extends VodMainCategoryItemBinding  {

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

    public VodMainCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VodMainCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root's, the tags on both text views were needed only for mapBindings to find
        // them, so they are cleared once found.
        this.programName.setTag(null);
        this.programNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false; a value that is not a Category makes the cast throw
        // ClassCastException.
        if (BR.okListCategory == variableId) {
            setOkListCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListCategory(@Nullable Category OkListCategory) {
        // Stored before the bit is set, so the pending rebind reads this category.
        this.mOkListCategory = OkListCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.okListCategory);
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
        com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;
        int okListCategoryIndexCategory = 0;
        java.lang.String okListCategoryIndexCategoryInt1String = null;
        java.lang.String okListCategoryTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves the index at 0 and the title null, so the row shows
                // number 1 and an empty name.
                if (okListCategory != null) {
                    // read okListCategory.indexCategory
                    okListCategoryIndexCategory = okListCategory.getIndexCategory();
                    // read okListCategory.title
                    okListCategoryTitle = okListCategory.getTitle();
                }

                // read String.valueOf(okListCategory.indexCategory + 1)
                okListCategoryIndexCategoryInt1String = java.lang.String.valueOf(okListCategoryIndexCategory + 1);
        }
        // Mask 0x3 covers both the category bit and the invalidateAll bit, so a full refresh
        // rewrites both texts even when the category is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, okListCategoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNum, okListCategoryIndexCategoryInt1String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): okListCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
