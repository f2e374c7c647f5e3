/*
 * Declares the movie info bar dialog's views as public final fields plus a Live detail variable.
 * Static factories inflate R.layout.dialog_movie_inforbar or bind an existing view. The factories
 * without a component argument delegate to the deprecated ones, passing DataBindingUtil's default
 * component. setDetail is left abstract for a subclass that applies mDetail to the views.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class DialogMovieInforbarBinding extends ViewDataBinding {
    public final TextView currentTv;
    public final ImageView inforbarBackIv;
    public final TextView inforbarBackTv;
    public final TextClock inforbarDate;
    public final ImageView inforbarIcon;
    public final ImageView inforbarLeftIv;
    public final TextView inforbarLeftTv;
    public final ImageView inforbarOkIv;
    public final TextView inforbarOkTv;
    public final TextView inforbarProgram;
    public final ImageView inforbarRightIv;
    public final TextView inforbarRightTv;
    /**
     * The Live shown by the bar; getDetail reads it and the abstract setDetail writes it.
     */
    protected Live mDetail;
    public final SeekBar mSeekbar;
    public final TextView totolTimeTv;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed objects; the views are
     * stored as given, so the caller's argument order must match these parameters.
     */
    protected DialogMovieInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView currentTv, ImageView inforbarBackIv, TextView inforbarBackTv, TextClock inforbarDate, ImageView inforbarIcon,
            ImageView inforbarLeftIv, TextView inforbarLeftTv, ImageView inforbarOkIv, TextView inforbarOkTv, TextView inforbarProgram,
            ImageView inforbarRightIv, TextView inforbarRightTv, SeekBar mSeekbar, TextView totolTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentTv = currentTv;
        this.inforbarBackIv = inforbarBackIv;
        this.inforbarBackTv = inforbarBackTv;
        this.inforbarDate = inforbarDate;
        this.inforbarIcon = inforbarIcon;
        this.inforbarLeftIv = inforbarLeftIv;
        this.inforbarLeftTv = inforbarLeftTv;
        this.inforbarOkIv = inforbarOkIv;
        this.inforbarOkTv = inforbarOkTv;
        this.inforbarProgram = inforbarProgram;
        this.inforbarRightIv = inforbarRightIv;
        this.inforbarRightTv = inforbarRightTv;
        this.mSeekbar = mSeekbar;
        this.totolTimeTv = totolTimeTv;
    }

    public static DialogMovieInforbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMovieInforbarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates into root when attachToRoot is true; the cast assumes the layout maps to this
     * binding type.
     */
    @Deprecated
    public static DialogMovieInforbarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (DialogMovieInforbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_movie_inforbar, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogMovieInforbarBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the caller must add the returned root view to a container
        // itself.
        return (DialogMovieInforbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_movie_inforbar, null, false, component);
    }

    public static DialogMovieInforbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMovieInforbarBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (DialogMovieInforbarBinding) ViewDataBinding.bind(component, view, R.layout.dialog_movie_inforbar);
    }

    public Live getDetail() {
        return this.mDetail;
    }

    /**
     * The subclass decides how a new Live is stored and applied to the views.
     */
    public abstract void setDetail(Live detail);
}
