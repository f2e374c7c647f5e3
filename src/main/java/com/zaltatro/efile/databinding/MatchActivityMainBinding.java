/*
 * Abstract binding of match_activity_main that exposes six id-bearing views as public final
 * fields: two LinearLayouts, an ImageView, a ListView and two TextViews. The subclass constructor
 * hands the views to the protected constructor, which only stores them, so the fields stay fixed
 * for the binding's lifetime. The inflate overloads go through inflateInternal with the layout id.
 * The bind overloads cast the binding the runtime builds for an existing root view. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding of match_activity_main, the match schedule: date and league pickers, the match list and
 * the version text. No variables.
 */
public abstract class MatchActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final ImageView ivLeague;

    @NonNull
    public final LinearLayout leagueLayout;

    @NonNull
    public final ListView listview;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvVersion;

    /**
     * Parameters come in field-name order, not layout order; the subclass picks each view from its
     * id slot.
     */
    protected MatchActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout dateLayout,
            ImageView ivLeague,
            LinearLayout leagueLayout,
            ListView listview,
            TextView tvDate,
            TextView tvVersion) {
        // _localFieldCount is passed through unchanged; it is the number of observables the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLayout = dateLayout;
        this.ivLeague = ivLeague;
        this.leagueLayout = leagueLayout;
        this.listview = listview;
        this.tvDate = tvDate;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one has been
        // set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached hierarchy with default layout
        // params, left for the caller to place, for example via setContentView.
        return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, null, false, component);
    }

    /**
     * The view must be the root of a match_activity_main layout.
     */
    public static MatchActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (MatchActivityMainBinding)bind(component, view, R.layout.match_activity_main);
    }
}
