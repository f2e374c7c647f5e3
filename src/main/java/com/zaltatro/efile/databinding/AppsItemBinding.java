/*
 * Declares the binding for the apps_item layout: three view references fixed at construction, one
 * ApplicationInfo variable whose setter a subclass supplies, and static factories that inflate or
 * bind that layout. The overloads without a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding with R.layout.apps_item
 * and cast the result to this type.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;

public abstract class AppsItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout appsItem;
    @NonNull
    public final ImageView itemBg;
    @NonNull
    public final TextView itemName;
    /**
     * Holds whatever the subclass setter stores; getMyAppsItem returns it as is, null until it is
     * set.
     */
    protected ApplicationInfo mMyAppsItem;

    /**
     * Subclasses must pass the three views in exactly this order, since same-typed views swapped
     * here would bind silently to the wrong field.
     */
    protected AppsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout appsItem
        , ImageView itemBg
        , TextView itemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsItem = appsItem;
        this.itemBg = itemBg;
        this.itemName = itemName;
    }
    public abstract void setMyAppsItem(@Nullable ApplicationInfo myAppsItem);
    @Nullable
    public ApplicationInfo getMyAppsItem() {
        return mMyAppsItem;
    }
    @NonNull
    public static AppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass the result of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.apps_item, root, attachToRoot, component);
    }
    @NonNull
    public static AppsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (AppsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.apps_item, null, false, component);
    }
    @NonNull
    public static AppsItemBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppsItemBinding)bind(component, view, R.layout.apps_item);
    }
}
