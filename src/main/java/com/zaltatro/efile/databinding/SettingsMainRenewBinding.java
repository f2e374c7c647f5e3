/*
 * Declares the five typed views of the settings_main_renew layout, plus static inflate and bind
 * overloads that build or attach a binding through ViewDataBinding with that layout id. The layout
 * has no bindable values, so callers read and write the views directly through these public
 * fields. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and call the
 * overload that takes one.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding of settings_main_renew: the current expiry, the renewal code field, the confirm and cancel
 * buttons and the result line. No variables.
 */
public abstract class SettingsMainRenewBinding extends ViewDataBinding {
    @NonNull
    public final Button settingsBtRenewCancel;

    @NonNull
    public final Button settingsBtRenewSure;

    @NonNull
    public final EditText settingsEtRenew;

    @NonNull
    public final TextView settingsTvRenew;

    @NonNull
    public final TextView settingsTvRenewResult;

    /**
     * Parameters come in alphabetical order, not slot order. The concrete subclass passes slot 4
     * as the cancel button, 3 as the sure button, 2 as the edit text, 1 as settingsTvRenew and 5
     * as the result line. A change to either order must be matched in the other, or the casts
     * there put views in the wrong fields.
     */
    protected SettingsMainRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button settingsBtRenewCancel,
            Button settingsBtRenewSure,
            EditText settingsEtRenew,
            TextView settingsTvRenew,
            TextView settingsTvRenewResult) {
        // The base constructor runs before any field is set; each final field is then assigned
        // exactly once and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsBtRenewCancel = settingsBtRenewCancel;
        this.settingsBtRenewSure = settingsBtRenewSure;
        this.settingsEtRenew = settingsEtRenew;
        this.settingsTvRenew = settingsTvRenew;
        this.settingsTvRenewResult = settingsTvRenewResult;
    }

    @NonNull
    public static SettingsMainRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static SettingsMainRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainRenewBinding>inflateInternal(inflater, R.layout.settings_main_renew, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsMainRenewBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the root gets no layout params until the caller adds it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsMainRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainRenewBinding>inflateInternal(inflater, R.layout.settings_main_renew, null, false, component);
    }

    /**
     * The view must be the root of a settings_main_renew layout.
     */
    public static SettingsMainRenewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsMainRenewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsMainRenewBinding)bind(component, view, R.layout.settings_main_renew);
    }
}
