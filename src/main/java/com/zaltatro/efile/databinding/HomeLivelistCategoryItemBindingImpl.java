/*
 * Shows one Category's title in programName. The setter stores the Category and sets bit 0x1, and
 * invalidateAll sets 0x2; executeBindings refreshes the text when either bit is set. The Category
 * is never registered as an observable, so a later change to its title shows only after
 * setHomeCategorys or invalidateAll is called again.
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
 * Writes the bound Category's title into programName. The text colour is left to
 * HomeCategoryAdapter, which sets it before every rebind.
 */
public class HomeLivelistCategoryItemBindingImpl extends HomeLivelistCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // programName gets its slot through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeLivelistCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and programName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeLivelistCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; programName comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // programName is both exposed and bound, so its mapping tag is cleared like the root's.
        this.programName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the single mask 0x3, so it refreshes the title.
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
        if (BR.homeCategorys == variableId) {
            setHomeCategorys((Category) variable);
        }
        else {
            // Unknown ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeCategorys(@Nullable Category HomeCategorys) {
        // No updateRegistration is made here, so property changes inside the Category are not
        // heard.
        this.mHomeCategorys = HomeCategorys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeCategorys);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed, so nothing is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a set during the pass marks a new bit
            // and causes a new pass.
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Category homeCategorys = mHomeCategorys;
        java.lang.String homeCategorysTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Category leaves the title null, so programName gets null text.
                if (homeCategorys != null) {
                    // read homeCategorys.title
                    homeCategorysTitle = homeCategorys.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, homeCategorysTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeCategorys
        flag 1 (0x2L): null
    flag mapping end*/
}
