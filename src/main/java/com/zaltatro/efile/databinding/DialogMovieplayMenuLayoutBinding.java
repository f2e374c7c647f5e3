/*
 * Declares typed references to the views of the dialog_movieplay_menu_layout menu (screen ratio
 * options, subtitle, audio and episode grids, favourite, lock, feedback and speed test entries),
 * together with the bindable Live they display. The constructor only stores views that a subclass
 * has already located. setLive is left to the subclass, which records the value in mLive and
 * requests a rebind. The static inflate and bind methods create or attach a binding for that fixed
 * layout through ViewDataBinding; the shorter forms pass DataBindingUtil's default component to
 * the forms that take a component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Live;

public abstract class DialogMovieplayMenuLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.GridView gvMenuAudioswitch;
    @NonNull
    public final android.widget.GridView gvMenuSerialsEpisode;
    @NonNull
    public final android.widget.GridView gvMenuSubtitle;
    @NonNull
    public final android.widget.ImageView ivMenuFav;
    @NonNull
    public final android.widget.ImageView ivMenuLock;
    @NonNull
    public final android.widget.LinearLayout llMenuAudio;
    @NonNull
    public final android.widget.RelativeLayout llMenuOther;
    @NonNull
    public final android.widget.LinearLayout llMenuScreen;
    @NonNull
    public final android.widget.LinearLayout llMenuSeries;
    @NonNull
    public final android.widget.LinearLayout llMenuSubtitle;
    @NonNull
    public final android.widget.TextView tvMenuFav;
    @NonNull
    public final android.widget.TextView tvMenuFeedback;
    @NonNull
    public final android.widget.TextView tvMenuFeedbackTitle;
    @NonNull
    public final android.widget.TextView tvMenuLock;
    @NonNull
    public final android.widget.TextView tvMenuScrceenRadio169;
    @NonNull
    public final android.widget.TextView tvMenuScrceenRadio43;
    @NonNull
    public final android.widget.TextView tvMenuScrceenRadioFull;
    @NonNull
    public final android.widget.TextView tvMenuSpeedtest;
    @Bindable
    protected Live mLive;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks. The view arguments
     * arrive in a fixed order and are stored exactly as given, with no null checks.
     */
    protected DialogMovieplayMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView gvMenuAudioswitch
        , android.widget.GridView gvMenuSerialsEpisode
        , android.widget.GridView gvMenuSubtitle
        , android.widget.ImageView ivMenuFav
        , android.widget.ImageView ivMenuLock
        , android.widget.LinearLayout llMenuAudio
        , android.widget.RelativeLayout llMenuOther
        , android.widget.LinearLayout llMenuScreen
        , android.widget.LinearLayout llMenuSeries
        , android.widget.LinearLayout llMenuSubtitle
        , android.widget.TextView tvMenuFav
        , android.widget.TextView tvMenuFeedback
        , android.widget.TextView tvMenuFeedbackTitle
        , android.widget.TextView tvMenuLock
        , android.widget.TextView tvMenuScrceenRadio169
        , android.widget.TextView tvMenuScrceenRadio43
        , android.widget.TextView tvMenuScrceenRadioFull
        , android.widget.TextView tvMenuSpeedtest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvMenuAudioswitch = gvMenuAudioswitch;
        this.gvMenuSerialsEpisode = gvMenuSerialsEpisode;
        this.gvMenuSubtitle = gvMenuSubtitle;
        this.ivMenuFav = ivMenuFav;
        this.ivMenuLock = ivMenuLock;
        this.llMenuAudio = llMenuAudio;
        this.llMenuOther = llMenuOther;
        this.llMenuScreen = llMenuScreen;
        this.llMenuSeries = llMenuSeries;
        this.llMenuSubtitle = llMenuSubtitle;
        this.tvMenuFav = tvMenuFav;
        this.tvMenuFeedback = tvMenuFeedback;
        this.tvMenuFeedbackTitle = tvMenuFeedbackTitle;
        this.tvMenuLock = tvMenuLock;
        this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
        this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
        this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
        this.tvMenuSpeedtest = tvMenuSpeedtest;
    }

    /**
     * Implementations must store the value in mLive, because getLive only returns that field.
     */
    public abstract void setLive(@Nullable Live Live);
    @Nullable
    public Live getLive() {
        return mLive;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the new view is not added to it.
     */
    @NonNull
    public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Always inflates the same layout id and casts the result, so the layout must produce a
        // binding of this type.
        return (DialogMovieplayMenuLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.zaltatro.efile.R.layout.dialog_movieplay_menu_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
     * itself.
     */
    @NonNull
    public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogMovieplayMenuLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.zaltatro.efile.R.layout.dialog_movieplay_menu_layout, null, false, bindingComponent);
    }
    /**
     * Attaches to a view of this layout that is already inflated instead of inflating a new one.
     */
    public static DialogMovieplayMenuLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMovieplayMenuLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, just as in the inflate forms above.
        return (DialogMovieplayMenuLayoutBinding)ViewDataBinding.bind(bindingComponent, view, com.zaltatro.efile.R.layout.dialog_movieplay_menu_layout);
    }
}
