/*
 * Declares the typed handle for the live_epgdate_item layout: the two text views, the bound
 * EpgData field and the factory methods that inflate or attach the layout. The generated subclass
 * fills the view fields and implements setCurrEpgDate; callers set the date there and read it back
 * through getCurrEpgDate.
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
 * Binding for one date of the EPG date list: the date and the weekday of the bound EpgData.
 */
public abstract class LiveEpgdateItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvEpgWeek;
    @NonNull
    public final android.widget.TextView tvEpgdate;
    /**
     * Written only by the subclass setter; getCurrEpgDate returns whatever was last set, possibly
     * null.
     */
    @Bindable
    protected EpgData mCurrEpgDate;

    /**
     * The subclass passes the views it found by tag, and _localFieldCount is the number of
     * observable fields it watches.
     */
    protected LiveEpgdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvEpgWeek
        , android.widget.TextView tvEpgdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEpgWeek = tvEpgWeek;
        this.tvEpgdate = tvEpgdate;
    }

    public abstract void setCurrEpgDate(@Nullable EpgData currEpgDate);
    @Nullable
    public EpgData getCurrEpgDate() {
        return mCurrEpgDate;
    }

    @NonNull
    public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; with attachToRoot true the row is added
        // to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, null, false, component);
    }
    public static LiveEpgdateItemBinding bind(@NonNull View view) {
        // The cast to this type is made inside the component overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveEpgdateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated live_epgdate_item.
        return (LiveEpgdateItemBinding)bind(component, view, R.layout.live_epgdate_item);
    }
}
