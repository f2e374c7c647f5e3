/*
 * Abstract binding for menu_epgtime_item that exposes the time and title TextViews as public final
 * fields and holds an EpgData as its one bindable variable. setEpgTimeItem is left to a subclass.
 * getEpgTimeItem returns the field mEpgTimeItem, which is null until something assigns it. The
 * inflate overloads go through inflateInternal with the layout id, and bind wraps an existing
 * root; each overload without a component uses DataBindingUtil's default.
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
 * Binding for one programme of the playback menu's EPG list: time span, title and the mark of the
 * programme being played.
 */
public abstract class MenuEpgtimeItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView epgtimeTime;
    @NonNull
    public final android.widget.TextView epgtimeTitle;
    @Bindable
    protected EpgData mEpgTimeItem;

    /**
     * The two TextViews arrive from the subclass, which maps them from the inflated layout; they
     * are stored once and never reassigned.
     */
    protected MenuEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView epgtimeTime
        , android.widget.TextView epgtimeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgtimeTime = epgtimeTime;
        this.epgtimeTitle = epgtimeTitle;
    }

    /**
     * Null is allowed by the annotation; what a null does to the views is up to the implementing
     * subclass.
     */
    public abstract void setEpgTimeItem(@Nullable EpgData epgTimeItem);
    @Nullable
    public EpgData getEpgTimeItem() {
        return mEpgTimeItem;
    }

    @NonNull
    public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A root given with attachToRoot false only supplies layout params; with true, the item is
        // added to it.
        return ViewDataBinding.<MenuEpgtimeItemBinding>inflateInternal(inflater, R.layout.menu_epgtime_item, root, attachToRoot, component);
    }
    @NonNull
    public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with a null root and attachToRoot false, so the item has no parent
        // until a caller adds it.
        return ViewDataBinding.<MenuEpgtimeItemBinding>inflateInternal(inflater, R.layout.menu_epgtime_item, null, false, component);
    }
    public static MenuEpgtimeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuEpgtimeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated menu_epgtime_item.
        return (MenuEpgtimeItemBinding)bind(component, view, R.layout.menu_epgtime_item);
    }
}
