/*
 * Declares the binding for the fragment_apps layout: one grid view field, an app-list variable,
 * and static factories that inflate or bind that layout and cast the result to this type. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_apps. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setAppslist, which stores into
 * mAppslist and schedules a rebind, so getAppslist returns whatever the last setter call stored.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class FragmentAppsBinding extends ViewDataBinding {

    @NonNull
    public final CustomGridView_Not_UP gvApps;

    /**
     * Raw List read by getAppslist; it stays null until setAppslist stores a value.
     */
    protected List mAppslist;

    protected FragmentAppsBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, CustomGridView_Not_UP gvApps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvApps = gvApps;

    }

    public abstract void setAppslist(@Nullable List appslist);

    @Nullable
    public List getAppslist() {
        return mAppslist;
    }

    @NonNull
    public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached (root null, attachToParent false)
        // with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToParent,
                                              @Nullable Object _component) {
        return (FragmentAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apps, root, attachToParent, _component);

    }

    @NonNull
    @Deprecated
    public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object _component) {
        return (FragmentAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apps, null, false, _component);

    }

    @NonNull
    public static FragmentAppsBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object _component) {
        return (FragmentAppsBinding) ViewDataBinding.bind(_component, view, R.layout.fragment_apps);
    }
}
