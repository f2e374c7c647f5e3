/*
 * Declares the bindable state of the sport-highlight cell and the factory methods that inflate or
 * attach to its layout. The concrete setters live in MovieListItemHorizontalBindingImpl, and the
 * getters here just return what those setters stored. The inflate overloads without a component
 * use DataBindingUtil's default component and forward to the overloads that take one.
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
 * Binding for one cell of the three-column grid of sport highlights: picture, title and date of
 * the bound Live, and the delete mark while the list is in delete mode.
 */
public abstract class MovieListItemHorizontalBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mIsDelStatus;
    @Bindable
    protected Live mMovie;

    protected MovieListItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation also sets the dirty bit and requests a rebind, so assigning the field
     * directly would not update the view.
     */
    public abstract void setIsDelStatus(@Nullable Boolean isDelStatus);
    @Nullable
    public Boolean getIsDelStatus() {
        return mIsDelStatus;
    }

    public abstract void setMovie(@Nullable Live movie);
    @Nullable
    public Live getMovie() {
        return mMovie;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, which suits a RecyclerView
     * adapter creating cells.
     */
    @NonNull
    public static MovieListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MovieListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MovieListItemHorizontalBinding>inflateInternal(inflater, R.layout.movie_list_item_horizontal, root, attachToRoot, component);
    }
    /**
     * These overloads inflate with no parent and no attachment.
     */
    @NonNull
    public static MovieListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MovieListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MovieListItemHorizontalBinding>inflateInternal(inflater, R.layout.movie_list_item_horizontal, null, false, component);
    }
    /**
     * Use bind when the layout was inflated some other way and a binding is still needed for it.
     */
    public static MovieListItemHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MovieListItemHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated movie_list_item_horizontal.
        return (MovieListItemHorizontalBinding)bind(component, view, R.layout.movie_list_item_horizontal);
    }
}
