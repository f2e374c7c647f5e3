/*
 * Abstract binding for home_category_item, with static inflate and bind helpers that pass the
 * layout id to ViewDataBinding, which returns the concrete binding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding for home_category_item. The layout declares no variables and no view with an id, so
 * the class adds nothing to ViewDataBinding but the inflate and bind helpers.
 */
public abstract class HomeCategoryItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed objects; the subclass passes 0.
     */
    protected HomeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root, if given, only supplies layout params.
        return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, null, false, component);
    }
    public static HomeCategoryItemBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate helpers.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated home_category_item.
        return (HomeCategoryItemBinding)bind(component, view, R.layout.home_category_item);
    }
}
