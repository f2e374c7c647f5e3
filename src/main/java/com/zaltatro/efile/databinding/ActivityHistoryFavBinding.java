/*
 * Declares the views of the activity_history_fav layout as public final fields, plus two bindable
 * values, a Boolean and a List, with getters here and abstract setters. Instances come from the
 * static inflate and bind methods, which hand the layout id to the data binding library and cast
 * its result to this type. The forms without a component argument use DataBindingUtil's default
 * component; those that take one are deprecated.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

/**
 * Binding of activity_history_fav: history, favourite and lock lists in one grid. liveList is the
 * list shown (and counted in tvFgPfSum); isDelStatus switches the grid items to delete mode.
 */
public abstract class ActivityHistoryFavBinding extends ViewDataBinding {
    /**
     * Every view field is public and final, set once by the constructor from the views the
     * implementing class passes in.
     */
    @NonNull
    public final Button btnPhfFavorite;

    @NonNull
    public final Button btnPhfHistory;

    @NonNull
    public final Button btnPhfMyList;

    @NonNull
    public final ImageView ivFgPfDelete;

    @NonNull
    public final ImageView ivFgPfEdit;

    @NonNull
    public final View line;

    /**
     * Held as the app's CustomGridView_Not_UP type, so callers reach its own methods without a
     * cast.
     */
    @NonNull
    public final CustomGridView_Not_UP rvFgPfFavorite;

    @NonNull
    public final TextView tvFgPfSum;

    @NonNull
    public final TextView tvFgPfTitle;

    @NonNull
    public final TextView tvFgPfTotal;

    @Bindable
    protected Boolean mIsDelStatus;

    /**
     * A raw List, so element types are not checked here; getLiveList returns whatever was last
     * stored, or null until then.
     */
    @Bindable
    protected List mLiveList;

    /**
     * The parameter order has to match the order in which the implementing class passes the mapped
     * views.
     */
    protected ActivityHistoryFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnPhfFavorite,
            Button btnPhfHistory,
            Button btnPhfMyList,
            ImageView ivFgPfDelete,
            ImageView ivFgPfEdit,
            View line,
            CustomGridView_Not_UP rvFgPfFavorite,
            TextView tvFgPfSum,
            TextView tvFgPfTitle,
            TextView tvFgPfTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPhfFavorite = btnPhfFavorite;
        this.btnPhfHistory = btnPhfHistory;
        this.btnPhfMyList = btnPhfMyList;
        this.ivFgPfDelete = ivFgPfDelete;
        this.ivFgPfEdit = ivFgPfEdit;
        this.line = line;
        this.rvFgPfFavorite = rvFgPfFavorite;
        this.tvFgPfSum = tvFgPfSum;
        this.tvFgPfTitle = tvFgPfTitle;
        this.tvFgPfTotal = tvFgPfTotal;
    }

    public abstract void setIsDelStatus(@Nullable Boolean isDelStatus);

    @Nullable
    public Boolean getIsDelStatus() {
        return mIsDelStatus;
    }

    public abstract void setLiveList(@Nullable List liveList);

    @Nullable
    public List getLiveList() {
        return mLiveList;
    }

    @NonNull
    public static ActivityHistoryFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil's default component, the usual entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityHistoryFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHistoryFavBinding>inflateInternal(inflater, R.layout.activity_history_fav, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHistoryFavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view stays detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<ActivityHistoryFavBinding>inflateInternal(inflater, R.layout.activity_history_fav, null, false, component);
    }

    /**
     * The view must be the root of a activity_history_fav layout.
     */
    public static ActivityHistoryFavBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHistoryFavBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding for this layout id, and the result is cast to this
        // type.
        return (ActivityHistoryFavBinding)bind(component, view, R.layout.activity_history_fav);
    }
}
