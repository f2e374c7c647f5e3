/*
 * Declares the typed handle for live_main_category_item: the name and number text views, the bound
 * Category and the factories that inflate or attach the layout. The generated subclass stores the
 * Category through setOkListCategory and fills both views from it; the public fields let callers
 * reach both views directly.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

/**
 * Binding for one row of the full-screen live category list: number and name of the bound
 * Category.
 */
public abstract class LiveMainCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView programName;
    @NonNull
    public final android.widget.TextView programNum;
    /**
     * Only stored; the subclass does not observe it, so edits to the Category show only after
     * another set or a rebind.
     */
    @Bindable
    protected Category mOkListCategory;

    /**
     * The subclass passes 0 here because it observes no fields.
     */
    protected LiveMainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView programName
        , android.widget.TextView programNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programName = programName;
        this.programNum = programNum;
    }

    public abstract void setOkListCategory(@Nullable Category okListCategory);
    @Nullable
    public Category getOkListCategory() {
        return mOkListCategory;
    }

    @NonNull
    public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; attachToRoot true adds the row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiveMainCategoryItemBinding>inflateInternal(inflater, R.layout.live_main_category_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no parent layout parameters.
        return ViewDataBinding.<LiveMainCategoryItemBinding>inflateInternal(inflater, R.layout.live_main_category_item, null, false, component);
    }
    public static LiveMainCategoryItemBinding bind(@NonNull View view) {
        // The one-argument form passes the default component to the overload below, which does the
        // cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveMainCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated live_main_category_item.
        return (LiveMainCategoryItemBinding)bind(component, view, R.layout.live_main_category_item);
    }
}
