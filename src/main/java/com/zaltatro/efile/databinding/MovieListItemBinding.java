/*
 * Holds references to the eight views of the movie_list_item layout and two variables: a Live
 * movie and a delete-mode Boolean. The setters for both variables are left abstract for a
 * subclass. Instances come from inflate or bind, which pass the layout id to the data binding
 * library and cast the result.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class MovieListItemBinding extends ViewDataBinding {
  public final ImageView itemBg;

  public final ImageView itemBgFav;

  public final ImageView itemBgLock;

  public final ImageView itemDelete;

  public final TextView itemName;

  public final TextView itemNum;

  public final TextView itemNumTime;

  public final TextView itemRating;

  /**
   * These are the backing fields the getters read back. Both are null until something assigns
   * them.
   */
  protected Boolean mIsDelStatus;

  protected Live mMovie;

  /**
   * Stores the views in argument order and passes _localFieldCount to the base class unchanged.
   */
  protected MovieListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBg, ImageView itemBgFav, ImageView itemBgLock, ImageView itemDelete,
      TextView itemName, TextView itemNum, TextView itemNumTime, TextView itemRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemBgFav = itemBgFav;
    this.itemBgLock = itemBgLock;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
    this.itemNum = itemNum;
    this.itemNumTime = itemNumTime;
    this.itemRating = itemRating;
  }

  /**
   * Abstract: a concrete subclass decides how the flag is stored and bound.
   */
  public abstract void setIsDelStatus(Boolean isDelStatus);

  public Boolean getIsDelStatus() {
    return mIsDelStatus;
  }

  public abstract void setMovie(Live movie);

  public Live getMovie() {
    return mMovie;
  }

  /**
   * Inflates movie_list_item under root with the default binding component.
   */
  public static MovieListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (MovieListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.movie_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: root is null and attachToRoot is false.
   */
  public static MovieListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieListItemBinding inflate(LayoutInflater inflater, Object component) {
    return (MovieListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.movie_list_item, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from movie_list_item.
   */
  public static MovieListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieListItemBinding bind(View view, Object component) {
    return (MovieListItemBinding)bind(component, view, R.layout.movie_list_item);
  }
}
