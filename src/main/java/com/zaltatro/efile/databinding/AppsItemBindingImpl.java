/*
 * Shows an ApplicationInfo's icon and title in the apps_item views. setMyAppsItem stores the item
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears those bits
 * under the object lock, then writes both values when either bit is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.data.apps.ApplicationInfo;

public class AppsItemBindingImpl extends AppsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AppsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views into slots 0 to 2, which the private constructor casts to the root
        // RelativeLayout, the ImageView and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on all three views the binding writes to.
        this.appsItem.setTag(null);
        this.itemBg.setTag(null);
        this.itemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which falls inside the 0x3 mask in executeBindings, so the
                // first pass after construction fills both views.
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
        // Accepts only variable ID 63, the same ID setMyAppsItem notifies; any other ID returns
        // false, and a wrong type throws ClassCastException.
        if (63 == variableId) {
            setMyAppsItem((ApplicationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1 under the lock, notifies observers with ID 63 and schedules a
     * rebind; the views update only in executeBindings.
     */
    public void setMyAppsItem(@Nullable ApplicationInfo MyAppsItem) {
        this.mMyAppsItem = MyAppsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
        com.zaltatro.efile.data.apps.ApplicationInfo myAppsItem = mMyAppsItem;
        android.graphics.drawable.Drawable myAppsItemIcon = null;
        java.lang.CharSequence myAppsItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves both locals null, so the image drawable and the text are cleared
            // rather than left showing a previous item.
            if (myAppsItem != null) {
                // read myAppsItem.icon
                myAppsItemIcon = myAppsItem.icon;
                // read myAppsItem.title
                myAppsItemTitle = myAppsItem.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and title are written together whenever either bit is set, so an item change
            // and a full rebind produce the same result.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemBg, myAppsItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, myAppsItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myAppsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
