/*
 * Declares the view fields and the reclist variable of the fragment_movie layout, plus the static
 * entry points that create or attach a binding for it. inflate and bind pass
 * R.layout.fragment_movie to ViewDataBinding, which builds the concrete subclass whose constructor
 * hands every looked-up view to the constructor here. Subclasses implement setReclist and read
 * mReclist when binding; getReclist returns what was last stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;

/**
 * Six cards, each made of a RelativeLayout container, a background ImageView, a poster ImageView
 * and a caption TextView, sit beside clLayout.
 */
public abstract class FragmentMovieBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
    protected java.util.List mReclist;

  @NonNull
  public final ConstraintLayout clLayout;
  @NonNull
  public final ImageView ivMovie1;
  @NonNull
  public final ImageView ivMovie2;
  @NonNull
  public final ImageView ivMovie3;
  @NonNull
  public final ImageView ivMovie4;
  @NonNull
  public final ImageView ivMovie5;
  @NonNull
  public final ImageView ivMovie6;
  @NonNull
  public final ImageView ivMovieBackground1;
  @NonNull
  public final ImageView ivMovieBackground2;
  @NonNull
  public final ImageView ivMovieBackground3;
  @NonNull
  public final ImageView ivMovieBackground4;
  @NonNull
  public final ImageView ivMovieBackground5;
  @NonNull
  public final ImageView ivMovieBackground6;
  @NonNull
  public final RelativeLayout rlMovie1;
  @NonNull
  public final RelativeLayout rlMovie2;
  @NonNull
  public final RelativeLayout rlMovie3;
  @NonNull
  public final RelativeLayout rlMovie4;
  @NonNull
  public final RelativeLayout rlMovie5;
  @NonNull
  public final RelativeLayout rlMovie6;
  @NonNull
  public final TextView tvMovie1;
  @NonNull
  public final TextView tvMovie2;
  @NonNull
  public final TextView tvMovie3;
  @NonNull
  public final TextView tvMovie4;
  @NonNull
  public final TextView tvMovie5;
  @NonNull
  public final TextView tvMovie6;
  // Bound data
  public abstract void setReclist(@Nullable java.util.List Reclist);

  @Nullable
  public java.util.List getReclist() {
    return mReclist;
  }

  /**
   * Views must arrive in this order: clLayout, six posters, six backgrounds, six containers, six
   * captions; parameters of the same type are interchangeable to the compiler, so a swap would go
   * unnoticed until the wrong view is bound.
   */
  protected FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout clLayout
      , ImageView ivMovie1
      , ImageView ivMovie2
      , ImageView ivMovie3
      , ImageView ivMovie4
      , ImageView ivMovie5
      , ImageView ivMovie6
      , ImageView ivMovieBackground1
      , ImageView ivMovieBackground2
      , ImageView ivMovieBackground3
      , ImageView ivMovieBackground4
      , ImageView ivMovieBackground5
      , ImageView ivMovieBackground6
      , RelativeLayout rlMovie1
      , RelativeLayout rlMovie2
      , RelativeLayout rlMovie3
      , RelativeLayout rlMovie4
      , RelativeLayout rlMovie5
      , RelativeLayout rlMovie6
      , TextView tvMovie1
      , TextView tvMovie2
      , TextView tvMovie3
      , TextView tvMovie4
      , TextView tvMovie5
      , TextView tvMovie6
  ) {
    // _localFieldCount tells the parent how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.ivMovie1 = ivMovie1;
    this.ivMovie2 = ivMovie2;
    this.ivMovie3 = ivMovie3;
    this.ivMovie4 = ivMovie4;
    this.ivMovie5 = ivMovie5;
    this.ivMovie6 = ivMovie6;
    this.ivMovieBackground1 = ivMovieBackground1;
    this.ivMovieBackground2 = ivMovieBackground2;
    this.ivMovieBackground3 = ivMovieBackground3;
    this.ivMovieBackground4 = ivMovieBackground4;
    this.ivMovieBackground5 = ivMovieBackground5;
    this.ivMovieBackground6 = ivMovieBackground6;
    this.rlMovie1 = rlMovie1;
    this.rlMovie2 = rlMovie2;
    this.rlMovie3 = rlMovie3;
    this.rlMovie4 = rlMovie4;
    this.rlMovie5 = rlMovie5;
    this.rlMovie6 = rlMovie6;
    this.tvMovie1 = tvMovie1;
    this.tvMovie2 = tvMovie2;
    this.tvMovie3 = tvMovie3;
    this.tvMovie4 = tvMovie4;
    this.tvMovie5 = tvMovie5;
    this.tvMovie6 = tvMovie6;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root stays detached until the
    // caller adds it to a container.
    return (FragmentMovieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_movie, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding inflateInternal returns; the cast to this type relies on
    // fragment_movie mapping to a subclass of it.
    return (FragmentMovieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_movie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_movie rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (FragmentMovieBinding) bind(component, view, R.layout.fragment_movie);
  }
}
