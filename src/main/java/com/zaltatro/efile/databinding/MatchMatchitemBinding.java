package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

/**
 * Binding of match_matchitem, one row of the match list: kick-off, both teams with their logos, the
 * score and the match status, all read from the Matches variable.
 */
public abstract class MatchMatchitemBinding extends ViewDataBinding {
    @Bindable
    protected Matches mMatches;

    protected MatchMatchitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMatches(@Nullable Matches Matches);

    @Nullable
    public Matches getMatches() {
        return mMatches;
    }

    @NonNull
    public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, root, attachToRoot, component);
    }

    @NonNull
    public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, null, false, component);
    }

    /**
     * The view must be the root of a match_matchitem layout.
     */
    public static MatchMatchitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchMatchitemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MatchMatchitemBinding)bind(component, view, R.layout.match_matchitem);
    }
}
