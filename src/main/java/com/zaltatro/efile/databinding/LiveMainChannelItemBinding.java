/*
 * Declares the typed handle for live_main_channel_item: the bound Live and the factories that
 * inflate or attach the layout. The generated subclass keeps its own views and implements
 * setOkListLive, so callers only set and read the channel.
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
 * Binding for one row of the full-screen channel list: number, name, favourite and lock marks of
 * the bound Live. No view is reached from code.
 */
public abstract class LiveMainChannelItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter, which also observes it; getOkListLive returns the last value
     * set.
     */
    @Bindable
    protected Live mOkListLive;

    /**
     * Only the local field count is passed, as there are no public view fields to fill.
     */
    protected LiveMainChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOkListLive(@Nullable Live okListLive);
    @Nullable
    public Live getOkListLive() {
        return mOkListLive;
    }

    @NonNull
    public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; attachToRoot true adds the row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiveMainChannelItemBinding>inflateInternal(inflater, R.layout.live_main_channel_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveMainChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no parent layout parameters.
        return ViewDataBinding.<LiveMainChannelItemBinding>inflateInternal(inflater, R.layout.live_main_channel_item, null, false, component);
    }
    public static LiveMainChannelItemBinding bind(@NonNull View view) {
        // The one-argument form passes the default component to the overload below, which does the
        // cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveMainChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated live_main_channel_item.
        return (LiveMainChannelItemBinding)bind(component, view, R.layout.live_main_channel_item);
    }
}
