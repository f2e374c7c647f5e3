/*
 * Holds typed references to the views of activity_home_main: a tab strip, status-bar icons, a
 * clock, a weather image and text, a pager and two containers. It also offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the matching
 * deprecated overload, which hands the layout id to ViewDataBinding.inflateInternal or bind. No
 * variables are declared here, so a subclass only has views to wire.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.tab.TvTabLayout;

public abstract class ActivityHomeMainBinding extends ViewDataBinding {
  public final TvTabLayout homTopCustomList;

  public final ImageView homeStatusbarNetwork;

  public final ImageView homeStatusbarSearch;

  public final ImageView homeStatusbarSetting;

  public final TextClock homeStatusbarTime;

  public final ImageView homeStatusbarWeatherIv;

  public final TextView homeStatusbarWeatherTv;

  public final LinearLayout llMain;

  public final RelativeLayout rlHomeStatusbar;

  public final ViewPager viewPagerHome;

  /**
   * The views arrive already found by the subclass; _localFieldCount tells the base class how many
   * observed-object slots to reserve.
   */
  protected ActivityHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvTabLayout homTopCustomList, ImageView homeStatusbarNetwork, ImageView homeStatusbarSearch,
      ImageView homeStatusbarSetting, TextClock homeStatusbarTime, ImageView homeStatusbarWeatherIv,
      TextView homeStatusbarWeatherTv, LinearLayout llMain, RelativeLayout rlHomeStatusbar,
      ViewPager viewPagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homTopCustomList = homTopCustomList;
    this.homeStatusbarNetwork = homeStatusbarNetwork;
    this.homeStatusbarSearch = homeStatusbarSearch;
    this.homeStatusbarSetting = homeStatusbarSetting;
    this.homeStatusbarTime = homeStatusbarTime;
    this.homeStatusbarWeatherIv = homeStatusbarWeatherIv;
    this.homeStatusbarWeatherTv = homeStatusbarWeatherTv;
    this.llMain = llMain;
    this.rlHomeStatusbar = rlHomeStatusbar;
    this.viewPagerHome = viewPagerHome;
  }

  public static ActivityHomeMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form hands on DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot are passed through unchanged together with the layout id.
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, root, attachToRoot, component);
  }

  public static ActivityHomeMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must add it to a parent itself.
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, null, false, component);
  }

  public static ActivityHomeMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeMainBinding bind(View view, Object component) {
    // The view must come from activity_home_main; the cast assumes the binding returned for that
    // layout is of this type.
    return (ActivityHomeMainBinding)bind(component, view, R.layout.activity_home_main);
  }
}
