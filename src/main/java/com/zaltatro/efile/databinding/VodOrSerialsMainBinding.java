/*
 * Declares the four typed views and four bindable values of the vod_or_serials_main layout. It
 * also provides static inflate and bind overloads that create or attach the binding through
 * ViewDataBinding with that layout id. Each value has an abstract setter for the concrete subclass
 * to implement, and a getter that returns the stored field, which is null until the setter runs.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the ones that take it.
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
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

/**
 * Binding for the VOD and series screen: the category list, the grid of titles of the current
 * category and the title of the focused item.
 */
public abstract class VodOrSerialsMainBinding extends ViewDataBinding {

    /**
     * Views are final and assigned once in the constructor, so callers may keep references to them
     * for the life of the binding.
     */
    @NonNull
    public final com.zaltatro.efile.view.OkListCategoryListView categoryListListview;
    @NonNull
    public final com.zaltatro.efile.view.CustomGridView_Not_UP channelList;
    @NonNull
    public final android.widget.TextView channelType;
    @NonNull
    public final android.widget.RelativeLayout parents;
    /**
     * Raw List: nothing checks the element type when it is set, so readers of getCateList must
     * cast the elements themselves.
     */
    @Bindable
    protected java.util.List mCateList;
    @Bindable
    protected Category mCurrCategory;
    @Bindable
    protected Live mSelectVod;
    /**
     * Also raw, with the same unchecked element type as mCateList.
     */
    @Bindable
    protected java.util.List mVodList;

    protected VodOrSerialsMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaltatro.efile.view.OkListCategoryListView categoryListListview
        , com.zaltatro.efile.view.CustomGridView_Not_UP channelList
        , android.widget.TextView channelType
        , android.widget.RelativeLayout parents
    ) {
        // The base constructor runs before the final fields are assigned; the local field count
        // tells it how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryListListview = categoryListListview;
        this.channelList = channelList;
        this.channelType = channelType;
        this.parents = parents;
    }

    public abstract void setCateList(@Nullable java.util.List cateList);
    @Nullable
    public java.util.List getCateList() {
        // Returns the same raw reference that was set, so changes made to the list through it are
        // seen by every holder of that list.
        return mCateList;
    }

    public abstract void setCurrCategory(@Nullable Category currCategory);
    @Nullable
    public Category getCurrCategory() {
        return mCurrCategory;
    }

    public abstract void setSelectVod(@Nullable Live selectVod);
    @Nullable
    public Live getSelectVod() {
        return mSelectVod;
    }

    public abstract void setVodList(@Nullable java.util.List vodList);
    @Nullable
    public java.util.List getVodList() {
        return mVodList;
    }

    @NonNull
    public static VodOrSerialsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VodOrSerialsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VodOrSerialsMainBinding>inflateInternal(inflater, R.layout.vod_or_serials_main, root, attachToRoot, component);
    }
    @NonNull
    public static VodOrSerialsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the root gets no layout params until the caller adds it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VodOrSerialsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VodOrSerialsMainBinding>inflateInternal(inflater, R.layout.vod_or_serials_main, null, false, component);
    }
    public static VodOrSerialsMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VodOrSerialsMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated vod_or_serials_main.
        return (VodOrSerialsMainBinding)bind(component, view, R.layout.vod_or_serials_main);
    }
}
