/*
 * Declares the typed view field of the settings_main_onlineshop layout and the static entry points
 * that create a binding for it. The inflate overloads route to ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads attach to a root that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), which may be null, to
 * the overload that takes one. A concrete subclass resolves the view and passes it to the
 * constructor.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding of settings_main_onlineshop: the container the shop web view is put into. No variables.
 */
public abstract class SettingsMainOnlineshopBinding extends ViewDataBinding {
    /**
     * Set once by the constructor to the view with id agent_web; being final, a later rebind never
     * swaps it.
     */
    @NonNull
    public final LinearLayout agentWeb;

    protected SettingsMainOnlineshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout agentWeb) {
        // The base constructor must run first; the local field count tells it how many observable
        // fields to track, and the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentWeb = agentWeb;
    }

    @NonNull
    public static SettingsMainOnlineshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static SettingsMainOnlineshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainOnlineshopBinding>inflateInternal(inflater, R.layout.settings_main_onlineshop, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsMainOnlineshopBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the inflated root gets no layout params until the caller adds it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsMainOnlineshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainOnlineshopBinding>inflateInternal(inflater, R.layout.settings_main_onlineshop, null, false, component);
    }

    /**
     * The view must be the root of a settings_main_onlineshop layout.
     */
    public static SettingsMainOnlineshopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsMainOnlineshopBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsMainOnlineshopBinding)bind(component, view, R.layout.settings_main_onlineshop);
    }
}
