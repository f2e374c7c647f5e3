/*
 * Declares the two TextViews of the vod_main_category_item layout and its one bindable Category.
 * It also provides static inflate and bind overloads that create or attach the binding through
 * ViewDataBinding with that layout id. The abstract setOkListCategory lets the concrete subclass
 * store the item, mark it dirty and schedule a rebind. getOkListCategory returns the stored field,
 * which is null until set. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for one row of the VOD category list: number and name of the bound Category.
 */
public abstract class VodMainCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView programName;
    @NonNull
    public final android.widget.TextView programNum;
    /**
     * Write this only through the setter; a direct assignment leaves the row showing the old
     * number and title until another call requests a rebind.
     */
    @Bindable
    protected Category mOkListCategory;

    /**
     * The parameters run name then number, while the concrete subclass reads them from slots 2 and
     * 1; both sides must change together.
     */
    protected VodMainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView programName
        , android.widget.TextView programNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programName = programName;
        this.programNum = programNum;
    }

    public abstract void setOkListCategory(@Nullable Category okListCategory);
    @Nullable
    public Category getOkListCategory() {
        return mOkListCategory;
    }

    @NonNull
    public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VodMainCategoryItemBinding>inflateInternal(inflater, R.layout.vod_main_category_item, root, attachToRoot, component);
    }
    @NonNull
    public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the root gets no layout params until a container adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VodMainCategoryItemBinding>inflateInternal(inflater, R.layout.vod_main_category_item, null, false, component);
    }
    public static VodMainCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VodMainCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated vod_main_category_item.
        return (VodMainCategoryItemBinding)bind(component, view, R.layout.vod_main_category_item);
    }
}
