/*
 * Entry points for the vod_or_series_main_left binding. The inflate overloads create the views and
 * the binding together, and bind attaches a binding to a view already inflated from that layout.
 * Each plain overload passes DataBindingUtil's default component on to its deprecated twin, and
 * the twin does the work.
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
 * Binding for vod_or_series_main_left. The layout declares no variables and no view with an id.
 */
public abstract class VodOrSeriesMainLeftBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the subclass watches;
     * VodOrSeriesMainLeftBindingImpl passes 0.
     */
    protected VodOrSeriesMainLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VodOrSeriesMainLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VodOrSeriesMainLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params for the inflated root view, and with attachToRoot true
        // the view is also added to root.
        return ViewDataBinding.<VodOrSeriesMainLeftBinding>inflateInternal(inflater, R.layout.vod_or_series_main_left, root, attachToRoot, component);
    }
    @NonNull
    public static VodOrSeriesMainLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VodOrSeriesMainLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view's layout attributes have no parent to apply to, and
        // the view is left unattached.
        return ViewDataBinding.<VodOrSeriesMainLeftBinding>inflateInternal(inflater, R.layout.vod_or_series_main_left, null, false, component);
    }
    public static VodOrSeriesMainLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VodOrSeriesMainLeftBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated vod_or_series_main_left.
        return (VodOrSeriesMainLeftBinding)bind(component, view, R.layout.vod_or_series_main_left);
    }
}
