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
 * Binding of match_statusbar. Nothing in the app looks up a view of it or sets a variable, so it
 * only holds the root.
 */
public abstract class MatchStatusbarBinding extends ViewDataBinding {
    protected MatchStatusbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MatchStatusbarBinding>inflateInternal(inflater, R.layout.match_statusbar, root, attachToRoot, component);
    }

    @NonNull
    public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MatchStatusbarBinding>inflateInternal(inflater, R.layout.match_statusbar, null, false, component);
    }

    /**
     * The view must be the root of a match_statusbar layout.
     */
    public static MatchStatusbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchStatusbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (MatchStatusbarBinding)bind(component, view, R.layout.match_statusbar);
    }
}
