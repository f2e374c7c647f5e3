/*
 * Holds the views and bound values of the fragment_sports layout. Public final fields give callers
 * direct access to the layout's images, texts and containers. Protected fields keep three Matches
 * values and a recommendation list for a subclass to render. The static inflate and bind methods
 * create instances through ViewDataBinding for R.layout.fragment_sports. Setters are abstract, so
 * the subclass decides how a new value marks views for refresh. Getters only return the stored
 * fields, which are null until a setter assigns them.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

public abstract class FragmentSportsBinding extends ViewDataBinding {
  public final ImageView ivSport1;

  public final ImageView ivSport2;

  public final ImageView ivSport3;

  public final ImageView ivSport5;

  public final ImageView ivSport6;

  public final ImageView ivSportBackground1;

  public final ImageView ivSportBackground2;

  public final ImageView ivSportBackground3;

  public final ImageView ivSportBackground5;

  public final ImageView ivSportBackground6;

  public final ImageView ivTeam11;

  public final ImageView ivTeam12;

  public final ImageView ivTeam13;

  public final ImageView ivTeam21;

  public final ImageView ivTeam22;

  public final ImageView ivTeam23;

  public final TextView matchMore;

  public final RelativeLayout rlSport1;

  public final RelativeLayout rlSport2;

  public final RelativeLayout rlSport3;

  public final RelativeLayout rlSport4;

  public final RelativeLayout rlSport5;

  public final RelativeLayout rlSport6;

  public final RelativeLayout sport4Rl1;

  public final RelativeLayout sport4Rl2;

  public final RelativeLayout sport4Rl3;

  public final TextView sport4Title;

  public final TextView tvSport1;

  public final TextView tvSport2;

  public final TextView tvSport3;

  public final TextView tvSport5;

  public final TextView tvSport6;

  /**
   * Last values passed to the setters; FragmentSportsBindingImpl assigns them in its setters, and
   * the getters below return them unchanged.
   */
  protected Matches mMatches1;

  protected Matches mMatches2;

  protected Matches mMatches3;

  /**
   * Raw List, so its elements are not type-checked here; FragmentSportsBindingImpl reads it by
   * index 0 to 3 for the background images.
   */
  protected List mReclist;

  /**
   * Views are received in the same order as the fields are declared. A subclass must pass each
   * view in exactly its position: many share a type, so a swapped argument would still compile but
   * hold the wrong view.
   */
  protected FragmentSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSport1, ImageView ivSport2, ImageView ivSport3, ImageView ivSport5,
      ImageView ivSport6, ImageView ivSportBackground1, ImageView ivSportBackground2,
      ImageView ivSportBackground3, ImageView ivSportBackground5, ImageView ivSportBackground6,
      ImageView ivTeam11, ImageView ivTeam12, ImageView ivTeam13, ImageView ivTeam21,
      ImageView ivTeam22, ImageView ivTeam23, TextView matchMore, RelativeLayout rlSport1,
      RelativeLayout rlSport2, RelativeLayout rlSport3, RelativeLayout rlSport4,
      RelativeLayout rlSport5, RelativeLayout rlSport6, RelativeLayout sport4Rl1,
      RelativeLayout sport4Rl2, RelativeLayout sport4Rl3, TextView sport4Title, TextView tvSport1,
      TextView tvSport2, TextView tvSport3, TextView tvSport5, TextView tvSport6) {
    // FragmentSportsBindingImpl passes 0 here, as it observes no fields inside its values.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSport1 = ivSport1;
    this.ivSport2 = ivSport2;
    this.ivSport3 = ivSport3;
    this.ivSport5 = ivSport5;
    this.ivSport6 = ivSport6;
    this.ivSportBackground1 = ivSportBackground1;
    this.ivSportBackground2 = ivSportBackground2;
    this.ivSportBackground3 = ivSportBackground3;
    this.ivSportBackground5 = ivSportBackground5;
    this.ivSportBackground6 = ivSportBackground6;
    this.ivTeam11 = ivTeam11;
    this.ivTeam12 = ivTeam12;
    this.ivTeam13 = ivTeam13;
    this.ivTeam21 = ivTeam21;
    this.ivTeam22 = ivTeam22;
    this.ivTeam23 = ivTeam23;
    this.matchMore = matchMore;
    this.rlSport1 = rlSport1;
    this.rlSport2 = rlSport2;
    this.rlSport3 = rlSport3;
    this.rlSport4 = rlSport4;
    this.rlSport5 = rlSport5;
    this.rlSport6 = rlSport6;
    this.sport4Rl1 = sport4Rl1;
    this.sport4Rl2 = sport4Rl2;
    this.sport4Rl3 = sport4Rl3;
    this.sport4Title = sport4Title;
    this.tvSport1 = tvSport1;
    this.tvSport2 = tvSport2;
    this.tvSport3 = tvSport3;
    this.tvSport5 = tvSport5;
    this.tvSport6 = tvSport6;
  }

  /**
   * Callers should use this setter rather than writing mMatches1 directly: in
   * FragmentSportsBindingImpl only the setter sets the dirty bit and requests a rebind.
   */
  public abstract void setMatches1(Matches matches1);

  public Matches getMatches1() {
    return mMatches1;
  }

  public abstract void setMatches2(Matches matches2);

  public Matches getMatches2() {
    return mMatches2;
  }

  public abstract void setMatches3(Matches matches3);

  public Matches getMatches3() {
    return mMatches3;
  }

  public abstract void setReclist(List reclist);

  public List getReclist() {
    return mReclist;
  }

  public static FragmentSportsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument delegate with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_sports with root as the parent. When attachToRoot is false, the
   * parent only supplies layout parameters, and the caller must add the returned root view itself.
   */
  @Deprecated
  public static FragmentSportsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sports, root, attachToRoot, component);
  }

  public static FragmentSportsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater has nothing to resolve the layout root's layout_
    // attributes against. The view is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sports, null, false, component);
  }

  public static FragmentSportsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportsBinding bind(View view, Object component) {
    // Wraps an already inflated view instead of inflating one. The layout id passed here is what
    // selects this binding type, so the view should come from fragment_sports.
    return (FragmentSportsBinding)bind(component, view, R.layout.fragment_sports);
  }
}
