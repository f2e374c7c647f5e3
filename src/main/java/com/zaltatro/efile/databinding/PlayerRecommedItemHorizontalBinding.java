/*
 * Abstract binding for player_recommed_item_horizontal, a second item layout that shows the same
 * data as the vertical one: a Live kept in mRecMovie. The subclass supplies setRecMovie, which
 * stores the Live, flags it and schedules a rebind of the picture and title. The inflate overloads
 * all pass this layout id to inflateInternal. The bind overloads accept a root already inflated
 * from it.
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
 * Binding for one recommended title in the wide row layout: picture and title of the bound Live.
 */
public abstract class PlayerRecommedItemHorizontalBinding extends ViewDataBinding {

    @Bindable
    protected Live mRecMovie;

    protected PlayerRecommedItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Go through this setter: writing mRecMovie directly neither observes the new Live nor sets
     * the dirty bit, so the views would keep the old title and picture.
     */
    public abstract void setRecMovie(@Nullable Live recMovie);
    @Nullable
    public Live getRecMovie() {
        return mRecMovie;
    }

    @NonNull
    public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlayerRecommedItemHorizontalBinding>inflateInternal(inflater, R.layout.player_recommed_item_horizontal, root, attachToRoot, component);
    }
    @NonNull
    public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false leaves the new root without parent layout
        // params until the caller adds it somewhere.
        return ViewDataBinding.<PlayerRecommedItemHorizontalBinding>inflateInternal(inflater, R.layout.player_recommed_item_horizontal, null, false, component);
    }
    public static PlayerRecommedItemHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayerRecommedItemHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated player_recommed_item_horizontal.
        return (PlayerRecommedItemHorizontalBinding)bind(component, view, R.layout.player_recommed_item_horizontal);
    }
}
