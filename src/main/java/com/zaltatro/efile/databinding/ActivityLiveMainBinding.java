/*
 * Declares the views and variables of the live main layout: an IjkVideoView player and its parent
 * RelativeLayout, plus a current category, a current program (Live), a category list and a program
 * list. Getters return the stored protected fields, and abstract setters leave change tracking to
 * the subclass. Static inflate and bind overloads target R.layout.activity_live_main; the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public abstract class ActivityLiveMainBinding extends ViewDataBinding {
  public final IjkVideoView homeLivIjkPlayer;

  public final RelativeLayout homeRlParentLiv;

  /**
   * Each of these is null until its setter runs and is written only by the subclass.
   */
  protected Category mCurrHomeCategory;

  protected Live mCurrHomeProgram;

  protected List mHomeCateList;

  protected List mHomeProgramList;

  /**
   * The two views come already found; _localFieldCount sizes the base class's observed slots.
   */
  protected ActivityLiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView homeLivIjkPlayer, RelativeLayout homeRlParentLiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeRlParentLiv = homeRlParentLiv;
  }

  public static ActivityLiveMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, root, attachToRoot, component);
  }

  public static ActivityLiveMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false return a detached tree that the caller must attach.
    return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, null, false, component);
  }

  public static ActivityLiveMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMainBinding bind(View view, Object component) {
    // The view must come from activity_live_main for this cast to succeed.
    return (ActivityLiveMainBinding)bind(component, view, R.layout.activity_live_main);
  }

  public abstract void setCurrHomeCategory(Category currHomeCategory);

  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setCurrHomeProgram(Live currHomeProgram);

  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setHomeCateList(List homeCateList);

  public List getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeProgramList(List homeProgramList);

  public List getHomeProgramList() {
    return mHomeProgramList;
  }
}
