/*
 * Abstract binding for the update dialog layout. It holds the two buttons that have ids and the
 * bound UpdateInfo, and offers static inflate and bind helpers that go through ViewDataBinding to
 * the concrete binding. Code reads the buttons to attach handlers and calls setUpdateInfo to fill
 * the texts and the progress bar.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.UpdateInfo;

/**
 * Binding of dialog_update, the update screen: new version, change list, download progress and the
 * update / skip buttons.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
    /**
     * Has an id but no binding expression, so the binding never sets a value on it; the same holds
     * for updateButtonTrue.
     */
    @NonNull
    public final Button updateButtonSkip;

    @NonNull
    public final Button updateButtonTrue;

    /**
     * Written only through setUpdateInfo; it stays null until a value is set.
     */
    @Bindable
    protected UpdateInfo mUpdateInfo;

    /**
     * _localFieldCount is how many observable objects the subclass watches.
     */
    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button updateButtonSkip,
            Button updateButtonTrue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateButtonSkip = updateButtonSkip;
        this.updateButtonTrue = updateButtonTrue;
    }

    /**
     * The subclass stores the value, watches it and schedules a rebind.
     */
    public abstract void setUpdateInfo(@Nullable UpdateInfo updateInfo);

    @Nullable
    public UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent: the views are not attached and get no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
    }

    /**
     * The view must be the root of a dialog_update layout.
     */
    public static DialogUpdateBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate helpers.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
    }
}
