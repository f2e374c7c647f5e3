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
 * Binding of settings_main_shop. Nothing in the app looks up a view of it or sets a variable, so it
 * only holds the root.
 */
public abstract class SettingsMainShopBinding extends ViewDataBinding {
    protected SettingsMainShopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SettingsMainShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static SettingsMainShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainShopBinding>inflateInternal(inflater, R.layout.settings_main_shop, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsMainShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsMainShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainShopBinding>inflateInternal(inflater, R.layout.settings_main_shop, null, false, component);
    }

    /**
     * The view must be the root of a settings_main_shop layout.
     */
    public static SettingsMainShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsMainShopBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsMainShopBinding)bind(component, view, R.layout.settings_main_shop);
    }
}
