/*
 * Abstract binding for a category row. It exposes the row's text view and the bound Category, and
 * its static helpers inflate or bind home_livelist_category_item through ViewDataBinding. Code
 * calls setHomeCategorys, implemented by the subclass, to show a category's title.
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
 * Binding for one row of the home category strip. programName is reached by HomeCategoryAdapter,
 * which colours the clicked row; the bound Category supplies the name.
 */
public abstract class HomeLivelistCategoryItemBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the mapped views, and also the target of the title binding.
     */
    @NonNull
    public final android.widget.TextView programName;
    /**
     * Set by setHomeCategorys, which also sends notifyPropertyChanged for it; it stays null until
     * set.
     */
    @Bindable
    protected Category mHomeCategorys;

    /**
     * The subclass passes 0 for _localFieldCount, since nothing is observed.
     */
    protected HomeLivelistCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView programName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programName = programName;
    }

    /**
     * The subclass stores the Category and schedules a rebind without watching the object.
     */
    public abstract void setHomeCategorys(@Nullable Category homeCategorys);
    @Nullable
    public Category getHomeCategorys() {
        return mHomeCategorys;
    }

    @NonNull
    public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root, if given, only supplies layout params.
        return ViewDataBinding.<HomeLivelistCategoryItemBinding>inflateInternal(inflater, R.layout.home_livelist_category_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the row is not attached and gets no parent layout params.
        return ViewDataBinding.<HomeLivelistCategoryItemBinding>inflateInternal(inflater, R.layout.home_livelist_category_item, null, false, component);
    }
    public static HomeLivelistCategoryItemBinding bind(@NonNull View view) {
        // Uses the same default component as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeLivelistCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated home_livelist_category_item.
        return (HomeLivelistCategoryItemBinding)bind(component, view, R.layout.home_livelist_category_item);
    }
}
