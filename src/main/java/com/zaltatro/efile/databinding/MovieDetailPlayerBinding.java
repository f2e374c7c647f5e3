/*
 * Holds direct references to the views of the movie_detail_player layout and the four variables
 * that drive it: the current Live item, a recommendation list and two Boolean flags. Callers get
 * an instance through inflate or bind, which pass the layout id to the data binding library and
 * cast the result. The setters are abstract and left to a subclass. The getters return whatever
 * was last stored in the protected fields, so they return null until a value is stored.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * Each public final view field is assigned once in the constructor and never reassigned, so
 * callers may keep a reference to it.
 */
public abstract class MovieDetailPlayerBinding extends ViewDataBinding {
  public final GridView SynopsisPserialsSeries;

  public final ImageView btFullscrren;

  public final ImageView favbt;

  public final ImageView lockbt;

  public final IjkVideoView premiumPlayer;

  public final ImageView premiumPlayerStop;

  public final RelativeLayout rlDuration;

  public final LinearLayout rlPlot;

  public final RelativeLayout rlPremiumPlayer;

  public final LinearLayout rlPremiumSyslayout;

  public final LinearLayout rlRecPart;

  public final RelativeLayout rlSeries;

  public final HListView rvPlayerRel;

  public final TextView tvPlayerRecommends;

  public final TextView tvPvodDirectedby;

  public final TextView tvPvodDirectedbyname;

  public final TextView tvPvodDuration;

  public final TextView tvPvodDurationname;

  public final TextView tvPvodGenre;

  public final TextView tvPvodPlot;

  public final TextView tvPvodPlotname;

  public final TextView tvPvodRating;

  public final TextView tvPvodReleasedata;

  public final TextView tvPvodTitle;

  public final TextView tvSynopsisPserialsSeriesTip;

  /**
   * These are the backing fields for the binding variables. They are protected so that subclass
   * setters can assign them, and each starts as null.
   */
  protected Live mCurrVod;

  protected Boolean mIsLock;

  protected Boolean mIsPlaying;

  /**
   * This is a raw List, so the element type of the recommendations is not fixed at this level.
   */
  protected List mRecList;

  /**
   * The view arguments arrive in the order the subclass reads them from its mapped bindings array.
   * _localFieldCount tells the base class how many observable variables it will track.
   */
  protected MovieDetailPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView SynopsisPserialsSeries, ImageView btFullscrren, ImageView favbt, ImageView lockbt,
      IjkVideoView premiumPlayer, ImageView premiumPlayerStop, RelativeLayout rlDuration,
      LinearLayout rlPlot, RelativeLayout rlPremiumPlayer, LinearLayout rlPremiumSyslayout,
      LinearLayout rlRecPart, RelativeLayout rlSeries, HListView rvPlayerRel,
      TextView tvPlayerRecommends, TextView tvPvodDirectedby, TextView tvPvodDirectedbyname,
      TextView tvPvodDuration, TextView tvPvodDurationname, TextView tvPvodGenre,
      TextView tvPvodPlot, TextView tvPvodPlotname, TextView tvPvodRating,
      TextView tvPvodReleasedata, TextView tvPvodTitle, TextView tvSynopsisPserialsSeriesTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SynopsisPserialsSeries = SynopsisPserialsSeries;
    this.btFullscrren = btFullscrren;
    this.favbt = favbt;
    this.lockbt = lockbt;
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
    this.rlDuration = rlDuration;
    this.rlPlot = rlPlot;
    this.rlPremiumPlayer = rlPremiumPlayer;
    this.rlPremiumSyslayout = rlPremiumSyslayout;
    this.rlRecPart = rlRecPart;
    this.rlSeries = rlSeries;
    this.rvPlayerRel = rvPlayerRel;
    this.tvPlayerRecommends = tvPlayerRecommends;
    this.tvPvodDirectedby = tvPvodDirectedby;
    this.tvPvodDirectedbyname = tvPvodDirectedbyname;
    this.tvPvodDuration = tvPvodDuration;
    this.tvPvodDurationname = tvPvodDurationname;
    this.tvPvodGenre = tvPvodGenre;
    this.tvPvodPlot = tvPvodPlot;
    this.tvPvodPlotname = tvPvodPlotname;
    this.tvPvodRating = tvPvodRating;
    this.tvPvodReleasedata = tvPvodReleasedata;
    this.tvPvodTitle = tvPvodTitle;
    this.tvSynopsisPserialsSeriesTip = tvSynopsisPserialsSeriesTip;
  }

  /**
   * A subclass implements this, and getCurrVod only reads back mCurrVod.
   */
  public abstract void setCurrVod(Live currVod);

  public Live getCurrVod() {
    return mCurrVod;
  }

  public abstract void setIsLock(Boolean isLock);

  public Boolean getIsLock() {
    return mIsLock;
  }

  public abstract void setIsPlaying(Boolean isPlaying);

  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setRecList(List recList);

  public List getRecList() {
    return mRecList;
  }

  /**
   * Inflates movie_detail_player under root with the library's default binding component.
   * attachToRoot has the same meaning as in LayoutInflater.inflate.
   */
  public static MovieDetailPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the three-argument form but takes an explicit component object. The result is cast,
   * so the layout must map to this binding type.
   */
  @Deprecated
  public static MovieDetailPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (MovieDetailPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.movie_detail_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any view group.
   */
  public static MovieDetailPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieDetailPlayerBinding inflate(LayoutInflater inflater, Object component) {
    return (MovieDetailPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.movie_detail_player, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from movie_detail_player, using the default component.
   */
  public static MovieDetailPlayerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view was inflated from movie_detail_player.
   */
  @Deprecated
  public static MovieDetailPlayerBinding bind(View view, Object component) {
    return (MovieDetailPlayerBinding)bind(component, view, R.layout.movie_detail_player);
  }
}
