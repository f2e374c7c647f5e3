/*
 * Inflates the mysm_dialog_jointv layout, or attaches to a root already inflated from it, and
 * returns the binding. Each inflate overload ends in inflateInternal with that layout id. Each
 * bind overload ends in the base bind with the same id. The overloads without a component pass
 * DataBindingUtil's default component, so a caller needs only a LayoutInflater or a view.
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
 * Binding for mysm_dialog_jointv. The layout declares no variables and no view with an id.
 */
public abstract class MysmDialogJointvBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields that the subclass tracks; the subclass for
     * this layout passes 0.
     */
    protected MysmDialogJointvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MysmDialogJointvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MysmDialogJointvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout params, and the caller adds the view.
        return ViewDataBinding.<MysmDialogJointvBinding>inflateInternal(inflater, R.layout.mysm_dialog_jointv, root, attachToRoot, component);
    }
    @NonNull
    public static MysmDialogJointvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MysmDialogJointvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no parent layout params, and
        // whoever adds the view must size it.
        return ViewDataBinding.<MysmDialogJointvBinding>inflateInternal(inflater, R.layout.mysm_dialog_jointv, null, false, component);
    }
    public static MysmDialogJointvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MysmDialogJointvBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated mysm_dialog_jointv.
        return (MysmDialogJointvBinding)bind(component, view, R.layout.mysm_dialog_jointv);
    }
}
