/*
 * Declares the public face of the fragment_series layout binding: final references to five movie
 * slots, each with an image, a background image, a container and a title, plus the list those
 * slots are filled from. Static inflate and bind methods create an instance for that layout,
 * either through the default binding component or through a component passed by the caller.
 * Subclasses set the field references once in the constructor and must supply setReclist, which
 * stores the list that getReclist returns.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Callers reach slot views directly through these public final fields; they are assigned only in
 * the constructor.
 */
public abstract class FragmentSeriesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMovie1;
    @NonNull
    public final android.widget.ImageView ivMovie2;
    @NonNull
    public final android.widget.ImageView ivMovie3;
    @NonNull
    public final android.widget.ImageView ivMovie4;
    @NonNull
    public final android.widget.ImageView ivMovie5;
    /**
     * Background views are numbered 1 to 5 to match the ivMovie images of the same slot.
     */
    @NonNull
    public final android.widget.ImageView ivMovieBackground1;
    @NonNull
    public final android.widget.ImageView ivMovieBackground2;
    @NonNull
    public final android.widget.ImageView ivMovieBackground3;
    @NonNull
    public final android.widget.ImageView ivMovieBackground4;
    @NonNull
    public final android.widget.ImageView ivMovieBackground5;
    /**
     * Containers for the five slots. This class does not write any data into them.
     */
    @NonNull
    public final android.widget.RelativeLayout rlMovie1;
    @NonNull
    public final android.widget.RelativeLayout rlMovie2;
    @NonNull
    public final android.widget.RelativeLayout rlMovie3;
    @NonNull
    public final android.widget.RelativeLayout rlMovie4;
    @NonNull
    public final android.widget.RelativeLayout rlMovie5;
    @NonNull
    public final android.widget.TextView tvMovie1;
    @NonNull
    public final android.widget.TextView tvMovie2;
    @NonNull
    public final android.widget.TextView tvMovie3;
    @NonNull
    public final android.widget.TextView tvMovie4;
    @NonNull
    public final android.widget.TextView tvMovie5;
    /**
     * Holds the list last given to setReclist; it is protected so the subclass can write it and
     * getReclist can read it.
     */
    protected java.util.List mReclist;

    /**
     * Takes the views in a fixed parameter order that subclass constructors must follow. The local
     * field count is passed unchanged to ViewDataBinding.
     */
    protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivMovie1
        , android.widget.ImageView ivMovie2
        , android.widget.ImageView ivMovie3
        , android.widget.ImageView ivMovie4
        , android.widget.ImageView ivMovie5
        , android.widget.ImageView ivMovieBackground1
        , android.widget.ImageView ivMovieBackground2
        , android.widget.ImageView ivMovieBackground3
        , android.widget.ImageView ivMovieBackground4
        , android.widget.ImageView ivMovieBackground5
        , android.widget.RelativeLayout rlMovie1
        , android.widget.RelativeLayout rlMovie2
        , android.widget.RelativeLayout rlMovie3
        , android.widget.RelativeLayout rlMovie4
        , android.widget.RelativeLayout rlMovie5
        , android.widget.TextView tvMovie1
        , android.widget.TextView tvMovie2
        , android.widget.TextView tvMovie3
        , android.widget.TextView tvMovie4
        , android.widget.TextView tvMovie5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMovie1 = ivMovie1;
        this.ivMovie2 = ivMovie2;
        this.ivMovie3 = ivMovie3;
        this.ivMovie4 = ivMovie4;
        this.ivMovie5 = ivMovie5;
        this.ivMovieBackground1 = ivMovieBackground1;
        this.ivMovieBackground2 = ivMovieBackground2;
        this.ivMovieBackground3 = ivMovieBackground3;
        this.ivMovieBackground4 = ivMovieBackground4;
        this.ivMovieBackground5 = ivMovieBackground5;
        this.rlMovie1 = rlMovie1;
        this.rlMovie2 = rlMovie2;
        this.rlMovie3 = rlMovie3;
        this.rlMovie4 = rlMovie4;
        this.rlMovie5 = rlMovie5;
        this.tvMovie1 = tvMovie1;
        this.tvMovie2 = tvMovie2;
        this.tvMovie3 = tvMovie3;
        this.tvMovie4 = tvMovie4;
        this.tvMovie5 = tvMovie5;
    }
    /**
     * The subclass decides how storing the list marks bindings dirty and schedules a refresh.
     */
    public abstract void setReclist(@Nullable java.util.List Reclist);
    /**
     * Returns the stored list, or null if no list has been set.
     */
    @Nullable
    public java.util.List getReclist() {
        return mReclist;
    }
    /**
     * Inflates fragment_series with an explicit binding component; the cast holds only if that
     * layout maps to a subclass of this type.
     */
    @NonNull
    @Deprecated
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, component);
    }
    /**
     * Passes the default component to the four-argument overload.
     */
    @NonNull
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the default component to the two-argument overload below, which inflates without a
     * parent and without attaching.
     */
    @NonNull
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the result is not attached, and layout parameters come only from the
     * inflated layout itself.
     */
    @NonNull
    @Deprecated
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series, null, false, component);
    }
    /**
     * Binds a view that already exists, using the default component.
     */
    @NonNull
    public static FragmentSeriesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the view as a fragment_series layout with the given component and casts the result to
     * this type.
     */
    @NonNull
    @Deprecated
    public static FragmentSeriesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSeriesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_series);
    }
}
