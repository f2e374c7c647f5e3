/*
 * Holds the views inforbarOkIv, inforbarOkTv and mSeekbar of the dialog_playback_inforbar layout
 * and one bindable Live, currLive, with inflate and bind factories that all pass that layout id to
 * ViewDataBinding. The setter is abstract, so a concrete subclass supplies how currLive reaches
 * the views; getCurrLive returns the stored field.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

/**
 * Binding of dialog_playback_inforbar, the bar over the catch-up player: channel logo, programme
 * title, elapsed and total time and the seek bar of the playing EPG entry, and the OK button.
 */
public abstract class DialogPlaybackInforbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView inforbarOkIv;

    @NonNull
    public final TextView inforbarOkTv;

    @NonNull
    public final SeekBar mSeekbar;

    @Bindable
    protected Live mCurrLive;

    /**
     * The three views must be passed in declaration order; each is kept for the binding's
     * lifetime.
     */
    protected DialogPlaybackInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView inforbarOkIv,
            TextView inforbarOkTv,
            SeekBar mSeekbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inforbarOkIv = inforbarOkIv;
        this.inforbarOkTv = inforbarOkTv;
        this.mSeekbar = mSeekbar;
    }

    public abstract void setCurrLive(@Nullable Live currLive);

    @Nullable
    public Live getCurrLive() {
        return mCurrLive;
    }

    @NonNull
    public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless the app has installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPlaybackInforbarBinding>inflateInternal(inflater, R.layout.dialog_playback_inforbar, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the views without a parent, so they take no layout params from a container.
        return ViewDataBinding.<DialogPlaybackInforbarBinding>inflateInternal(inflater, R.layout.dialog_playback_inforbar, null, false, component);
    }

    /**
     * The view must be the root of a dialog_playback_inforbar layout.
     */
    public static DialogPlaybackInforbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPlaybackInforbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general result of ViewDataBinding.bind to this binding class.
        return (DialogPlaybackInforbarBinding)bind(component, view, R.layout.dialog_playback_inforbar);
    }
}
