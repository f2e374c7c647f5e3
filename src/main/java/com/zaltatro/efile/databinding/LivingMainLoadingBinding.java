/*
 * Gives typed entry points for the living_main_loading layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind on an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so both routes meet in the component-taking variants.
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
 * Binding for living_main_loading. The layout declares no variables and no view with an id.
 */
public abstract class LivingMainLoadingBinding extends ViewDataBinding {

    /**
     * Called only by a subclass; the count tells the runtime how many observable fields that
     * subclass watches.
     */
    protected LivingMainLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only shapes the layout params and the views are not added
        // to it; a null root gives default params.
        return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, root, attachToRoot, component);
    }
    @NonNull
    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false, so the result is
        // detached and gets no parent-derived layout params.
        return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, null, false, component);
    }
    public static LivingMainLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LivingMainLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated living_main_loading.
        return (LivingMainLoadingBinding)bind(component, view, R.layout.living_main_loading);
    }
}
