package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding of activity_appointmernt, the reminder shown when a subscribed EPG programme is due:
 * the countdown text and the buttons that open the channel now or cancel. No variables.
 */
public abstract class ActivityAppointmerntBinding extends ViewDataBinding {
    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btOk;

    @NonNull
    public final TextView tvTips;

    protected ActivityAppointmerntBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btCancel,
            Button btOk,
            TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btOk = btOk;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppointmerntBinding>inflateInternal(inflater, R.layout.activity_appointmernt, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppointmerntBinding>inflateInternal(inflater, R.layout.activity_appointmernt, null, false, component);
    }

    /**
     * The view must be the root of a activity_appointmernt layout.
     */
    public static ActivityAppointmerntBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppointmerntBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppointmerntBinding)bind(component, view, R.layout.activity_appointmernt);
    }
}
