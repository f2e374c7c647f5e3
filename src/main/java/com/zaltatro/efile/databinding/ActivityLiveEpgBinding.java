/*
 * Declares the views and variables of the live EPG layout: a video player and a stop image, plus a
 * current Live, a playing flag and a program list. Getters read the protected fields directly.
 * Setters are abstract so the implementing class decides which bits to mark and whether to
 * schedule a rebind. Static inflate and bind overloads target R.layout.activity_live_epg, and
 * those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public abstract class ActivityLiveEpgBinding extends ViewDataBinding {
  public final IjkVideoView premiumPlayer;

  public final ImageView premiumPlayerStop;

  /**
   * Written only by the subclass setters; each getter returns the last stored value, null until
   * set.
   */
  protected Live mCurrLive;

  protected Boolean mIsPlaying;

  protected List mProgramList;

  protected ActivityLiveEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView premiumPlayer, ImageView premiumPlayerStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
  }

  public static ActivityLiveEpgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveEpgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLiveEpgBinding>inflateInternal(inflater, R.layout.activity_live_epg, root, attachToRoot, component);
  }

  public static ActivityLiveEpgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveEpgBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<ActivityLiveEpgBinding>inflateInternal(inflater, R.layout.activity_live_epg, null, false, component);
  }

  public static ActivityLiveEpgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveEpgBinding bind(View view, Object component) {
    // The view must come from activity_live_epg for the cast to hold.
    return (ActivityLiveEpgBinding)bind(component, view, R.layout.activity_live_epg);
  }

  /**
   * An implementation may store the value alone or also mark it dirty and schedule a rebind.
   */
  public abstract void setCurrLive(Live currLive);

  public Live getCurrLive() {
    return mCurrLive;
  }

  public abstract void setIsPlaying(Boolean isPlaying);

  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setProgramList(List programList);

  public List getProgramList() {
    return mProgramList;
  }
}
