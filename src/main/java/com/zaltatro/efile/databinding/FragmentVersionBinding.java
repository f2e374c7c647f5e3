/*
 * Holds the views of the fragment_version layout: a check button, a container, a list view and a
 * version text, all as public final fields. It declares no bindable values, so instances carry
 * only views. They are created by the static inflate and bind methods, which go through
 * ViewDataBinding with R.layout.fragment_version.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.OkListCategoryListView;

public abstract class FragmentVersionBinding extends ViewDataBinding {
  public final TextView btnCheckVersion;

  public final RelativeLayout clVersion;

  public final OkListCategoryListView versionListview;

  public final TextView versionText;

  /**
   * Views are received in field order. FragmentVersionBindingImpl supplies clVersion from slot 0,
   * the layout's root.
   */
  protected FragmentVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheckVersion, RelativeLayout clVersion, OkListCategoryListView versionListview,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckVersion = btnCheckVersion;
    this.clVersion = clVersion;
    this.versionListview = versionListview;
    this.versionText = versionText;
  }

  public static FragmentVersionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument delegate with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVersionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates under root. When attachToRoot is false, root only supplies layout parameters, and
    // the caller adds the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_version, root, attachToRoot, component);
  }

  public static FragmentVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVersionBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root's layout_ attributes are not resolved and the view is left
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_version, null, false, component);
  }

  public static FragmentVersionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVersionBinding bind(View view, Object component) {
    // Wraps an already inflated view. The fragment_version id selects this binding, so the view
    // should come from that layout.
    return (FragmentVersionBinding)bind(component, view, R.layout.fragment_version);
  }
}
