/*
 * Declares the typed handle for live_epgtime_item: the time and title text views, the bound
 * EpgData programme and the factories that inflate or attach the layout. The icon view has no
 * field here; only the generated subclass holds it and fills it from the programme.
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
import com.zaltatro.efile.data.epg.EpgData;

/**
 * Binding for one programme of the live EPG time list: its time span, title and the timer or
 * playback icon.
 */
public abstract class LiveEpgtimeItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView epgtimeTime;
    @NonNull
    public final android.widget.TextView epgtimeTitle;
    /**
     * Set only through the subclass setter, which also watches it for change notices.
     */
    @Bindable
    protected EpgData mCurrEpgTime;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses.
     */
    protected LiveEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView epgtimeTime
        , android.widget.TextView epgtimeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgtimeTime = epgtimeTime;
        this.epgtimeTitle = epgtimeTitle;
    }

    public abstract void setCurrEpgTime(@Nullable EpgData currEpgTime);
    @Nullable
    public EpgData getCurrEpgTime() {
        return mCurrEpgTime;
    }

    @NonNull
    public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; attachToRoot true adds the row to root,
        // false only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: with no parent, no parent layout parameters are applied.
        return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, null, false, component);
    }
    public static LiveEpgtimeItemBinding bind(@NonNull View view) {
        // The one-argument form passes the default component to the overload below, which does the
        // cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveEpgtimeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated live_epgtime_item.
        return (LiveEpgtimeItemBinding)bind(component, view, R.layout.live_epgtime_item);
    }
}
