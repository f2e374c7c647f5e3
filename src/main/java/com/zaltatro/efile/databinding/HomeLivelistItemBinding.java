/*
 * Abstract binding for a channel row. It holds the bound Live and offers static inflate and bind
 * helpers for home_livelist_item that go through ViewDataBinding. No view field is exposed, so
 * code only sets the Live and leaves the row's views to the concrete binding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

/**
 * Binding for one row of the home channel list. The row shows the channel number, logo and name
 * of the bound Live; no view is reached from code.
 */
public abstract class HomeLivelistItemBinding extends ViewDataBinding {

    @Bindable
    protected Live mHomeLiveProgramItem;

    /**
     * Only the root and the observed-field count reach the base class, since no view is exposed.
     */
    protected HomeLivelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract: the concrete binding decides how the Live is stored and shown.
     */
    public abstract void setHomeLiveProgramItem(@Nullable Live homeLiveProgramItem);
    @Nullable
    public Live getHomeLiveProgramItem() {
        return mHomeLiveProgramItem;
    }

    @NonNull
    public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root, if given, only supplies layout params.
        return ViewDataBinding.<HomeLivelistItemBinding>inflateInternal(inflater, R.layout.home_livelist_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the row is not attached and gets no parent layout params.
        return ViewDataBinding.<HomeLivelistItemBinding>inflateInternal(inflater, R.layout.home_livelist_item, null, false, component);
    }
    public static HomeLivelistItemBinding bind(@NonNull View view) {
        // Uses the same default component as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeLivelistItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated home_livelist_item.
        return (HomeLivelistItemBinding)bind(component, view, R.layout.home_livelist_item);
    }
}
