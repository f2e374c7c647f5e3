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
 * Binding of activity_livefree_main. Nothing in the app looks up a view of it or sets a variable,
 * so it only holds the root.
 */
public abstract class ActivityLivefreeMainBinding extends ViewDataBinding {
    protected ActivityLivefreeMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityLivefreeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityLivefreeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLivefreeMainBinding>inflateInternal(inflater, R.layout.activity_livefree_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLivefreeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLivefreeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLivefreeMainBinding>inflateInternal(inflater, R.layout.activity_livefree_main, null, false, component);
    }

    /**
     * The view must be the root of a activity_livefree_main layout.
     */
    public static ActivityLivefreeMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLivefreeMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLivefreeMainBinding)bind(component, view, R.layout.activity_livefree_main);
    }
}
