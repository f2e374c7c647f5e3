/*
 * Declares what the fragment_profile_favorite layout binding exposes: public final references to
 * its views, and one nullable list variable, LiveList, with an abstract setter and a getter. The
 * subclass implements setLiveList and drives the views, and this class only returns what it stored
 * in mLiveList. The static inflate and bind methods create or attach
 * R.layout.fragment_profile_favorite through ViewDataBinding and cast the result to this type.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class FragmentProfileFavoriteBinding extends ViewDataBinding {
    /**
     * Views are final and non-null, and they are fixed by the constructor for the life of the
     * binding.
     */
    @NonNull
    public final ImageView ivFgPfDelete;
    @NonNull
    public final ImageView ivFgPfEdit;
    @NonNull
    public final View line;
    @NonNull
    public final CustomGridView_Not_UP rvFgPfFavorite;
    @NonNull
    public final TextView tvFgPfSum;
    @NonNull
    public final TextView tvFgPfTitle;
    @NonNull
    public final TextView tvFgPfTotal;
    /**
     * A raw List with no element type checked here; it stays null until setLiveList runs.
     */
    protected List mLiveList;

    /**
     * Arguments are positional and must arrive in this order, because the subclass passes them by
     * slot.
     */
    protected FragmentProfileFavoriteBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivFgPfDelete, ImageView ivFgPfEdit, View line,
            CustomGridView_Not_UP rvFgPfFavorite, TextView tvFgPfSum, TextView tvFgPfTitle,
            TextView tvFgPfTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFgPfDelete = ivFgPfDelete;
        this.ivFgPfEdit = ivFgPfEdit;
        this.line = line;
        this.rvFgPfFavorite = rvFgPfFavorite;
        this.tvFgPfSum = tvFgPfSum;
        this.tvFgPfTitle = tvFgPfTitle;
        this.tvFgPfTotal = tvFgPfTotal;
    }

    /**
     * Abstract, so the subclass decides how storing the list triggers a rebind; null is accepted.
     */
    public abstract void setLiveList(@Nullable List LiveList);

    /**
     * Returns the stored list without running pending bindings, so it may be ahead of what the
     * views show.
     */
    @Nullable
    public List getLiveList() {
        return mLiveList;
    }

    /**
     * The short overloads pass DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters; the cast assumes this
        // layout's binding extends this type.
        return ((FragmentProfileFavoriteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_favorite, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // A null parent leaves the returned view detached, so the caller must add it to a
        // hierarchy.
        return ((FragmentProfileFavoriteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_favorite, null, false, component));
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentProfileFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileFavoriteBinding bind(@NonNull View view, Object component) {
        return (FragmentProfileFavoriteBinding)bind(component, view, R.layout.fragment_profile_favorite);
    }
}
