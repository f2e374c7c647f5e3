/*
 * Declares the views and variables of the activity_channellist_manage layout for data binding. The
 * four views with ids are public final fields, filled once from the constructor. The four
 * variables sit in @Bindable protected fields whose setters are abstract: the generated subclass
 * stores each value and re-runs the expressions that use it, and the getters here return the last
 * stored value. The static inflate and bind methods all pass the layout id to ViewDataBinding,
 * with DataBindingUtil's default component unless one is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.HomeLivingLeftListView;

import java.util.List;

/**
 * Binding of activity_channellist_manage, the screen that skips (hides) or locks channels.
 * currType 1 means skipping, any other value locking; skipProList holds every channel, and the two
 * texts filter the left list (all channels) and the right list (skipped or locked ones).
 */
public abstract class ActivityChannellistManageBinding extends ViewDataBinding {
    @NonNull
    public final EditText etProlistSearch;

    @NonNull
    public final EditText etRemovelistSearch;

    @NonNull
    public final HomeLivingLeftListView lvProlist;

    @NonNull
    public final HomeLivingLeftListView lvRemovelist;

    @Bindable
    protected int mCurrType;

    /**
     * A raw List, so the binding does not check the element type; it stays null until
     * setSkipProList is called.
     */
    @Bindable
    protected List mSkipProList;

    @Bindable
    protected String mTextProList;

    @Bindable
    protected String mTextSkipList;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, passed straight to
     * ViewDataBinding.
     */
    protected ActivityChannellistManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etProlistSearch,
            EditText etRemovelistSearch,
            HomeLivingLeftListView lvProlist,
            HomeLivingLeftListView lvRemovelist) {
        // The base class must receive the root before these view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etProlistSearch = etProlistSearch;
        this.etRemovelistSearch = etRemovelistSearch;
        this.lvProlist = lvProlist;
        this.lvRemovelist = lvRemovelist;
    }

    /**
     * The subclass stores the value and schedules a rebind so the views that use it update.
     */
    public abstract void setCurrType(int currType);

    /**
     * Returns 0 until setCurrType is called, which counts as locking because only 1 means
     * skipping.
     */
    public int getCurrType() {
        return mCurrType;
    }

    public abstract void setSkipProList(@Nullable List skipProList);

    @Nullable
    public List getSkipProList() {
        // null until setSkipProList is called.
        return mSkipProList;
    }

    public abstract void setTextProList(@Nullable String textProList);

    @Nullable
    public String getTextProList() {
        return mTextProList;
    }

    public abstract void setTextSkipList(@Nullable String textSkipList);

    @Nullable
    public String getTextSkipList() {
        return mTextSkipList;
    }

    @NonNull
    public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_channellist_manage and creates the binding
        // for the inflated root.
        return ViewDataBinding.<ActivityChannellistManageBinding>inflateInternal(inflater, R.layout.activity_channellist_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no root and attachToRoot false, the inflated view has no parent and no layout
        // params from one.
        return ViewDataBinding.<ActivityChannellistManageBinding>inflateInternal(inflater, R.layout.activity_channellist_manage, null, false, component);
    }

    /**
     * The view must be the root of a activity_channellist_manage layout.
     */
    public static ActivityChannellistManageBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component when binding the existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChannellistManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_channellist_manage.
        return (ActivityChannellistManageBinding)bind(component, view, R.layout.activity_channellist_manage);
    }
}
