/*
 * Declares the typed tip view and the one bindable string of the settings_main_qrcode layout, plus
 * static inflate and bind overloads. These build or attach a binding through ViewDataBinding using
 * this layout id. Writes go through the abstract setCurrUrl, which the concrete subclass
 * implements to store the value and schedule a rebind. getCurrUrl just returns the stored field,
 * so it is null until a value is set. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding of settings_main_qrcode: the QR code of currUrl and the tip next to it.
 */
public abstract class SettingsMainQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView qrcodeRightTvTip2;

    @Bindable
    protected String mCurrUrl;

    protected SettingsMainQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView qrcodeRightTvTip2) {
        // The base constructor must run before the final field is assigned; the local field count
        // of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.qrcodeRightTvTip2 = qrcodeRightTvTip2;
    }

    public abstract void setCurrUrl(@Nullable String currUrl);

    @Nullable
    public String getCurrUrl() {
        return mCurrUrl;
    }

    @NonNull
    public static SettingsMainQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static SettingsMainQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainQrcodeBinding>inflateInternal(inflater, R.layout.settings_main_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsMainQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the root gets no layout params until the caller adds it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsMainQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsMainQrcodeBinding>inflateInternal(inflater, R.layout.settings_main_qrcode, null, false, component);
    }

    /**
     * The view must be the root of a settings_main_qrcode layout.
     */
    public static SettingsMainQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsMainQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsMainQrcodeBinding)bind(component, view, R.layout.settings_main_qrcode);
    }
}
