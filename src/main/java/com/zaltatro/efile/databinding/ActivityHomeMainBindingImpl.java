/*
 * Wires the home main layout into its binding: ten views, the root LinearLayout at slot 0 and nine
 * views by id at slots 1 to 9, are handed to the superclass. There are no variables and no
 * observed fields, so mDirtyFlags only ever carries the single bit that invalidateAll sets.
 * executeBindings has no views to update and just clears that bit, which ends the pending state
 * reported by hasPendingBindings.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;

public class ActivityHomeMainBindingImpl extends ActivityHomeMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot number here is the index the constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_home_statusbar, 1);
        sViewsWithIds.put(R.id.home_statusbar_weather_iv, 2);
        sViewsWithIds.put(R.id.home_statusbar_weather_tv, 3);
        sViewsWithIds.put(R.id.home_statusbar_time, 4);
        sViewsWithIds.put(R.id.home_statusbar_network, 5);
        sViewsWithIds.put(R.id.home_statusbar_setting, 6);
        sViewsWithIds.put(R.id.home_statusbar_search, 7);
        sViewsWithIds.put(R.id.hom_top_custom_list, 8);
        sViewsWithIds.put(R.id.view_pager_home, 9);
    }
    /**
     * Starts at all ones; the constructor's invalidateAll replaces it with 0x1 before any pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 10 covers the root at slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.controls.tab.TvTabLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextClock) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // llMain is the root (slot 0) and the only view whose tag is cleared.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to push, clearing the flag under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
