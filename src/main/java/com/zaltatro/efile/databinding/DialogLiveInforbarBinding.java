/*
 * Holds direct references to the views of the dialog_live_inforbar layout: 13 ImageView buttons
 * and 12 TextView tips. It also holds one bindable Live value that a concrete subclass turns into
 * view content. Callers obtain an instance through the static inflate or bind methods, which hand
 * the layout id to ViewDataBinding; the subclass passes the found views into the protected
 * constructor, which stores each in a final field. Every button except infoBarSelection has a tip
 * field sharing its suffix, such as infoBarRecord and infoBarTipRecord.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

/**
 * Binding of dialog_live_inforbar, the bar shown over the live player: channel logo and name, the
 * current and next EPG entries, the action buttons and the tip shown for the focused button.
 */
public abstract class DialogLiveInforbarBinding extends ViewDataBinding {
    /**
     * Like every view field here, this is final and set once in the constructor, so it keeps
     * pointing to the same view for the binding's life.
     */
    @NonNull
    public final ImageView infoBarAudioswitch;

    @NonNull
    public final ImageView infoBarBack;

    @NonNull
    public final ImageView infoBarEpg;

    @NonNull
    public final ImageView infoBarFav;

    @NonNull
    public final ImageView infoBarFeedback;

    @NonNull
    public final ImageView infoBarLock;

    @NonNull
    public final ImageView infoBarMatch;

    @NonNull
    public final ImageView infoBarRatio;

    @NonNull
    public final ImageView infoBarRecord;

    /**
     * The only button without a matching tip field.
     */
    @NonNull
    public final ImageView infoBarSelection;

    @NonNull
    public final ImageView infoBarSpeedtest;

    @NonNull
    public final ImageView infoBarSubtitle;

    @NonNull
    public final ImageView infoBarTimer;

    /**
     * Tip for infoBarAudioswitch; each tip field pairs with the button of the same suffix.
     */
    @NonNull
    public final TextView infoBarTipAudioswitch;

    @NonNull
    public final TextView infoBarTipBack;

    @NonNull
    public final TextView infoBarTipEpg;

    @NonNull
    public final TextView infoBarTipFav;

    @NonNull
    public final TextView infoBarTipFeedback;

    @NonNull
    public final TextView infoBarTipLock;

    @NonNull
    public final TextView infoBarTipMatch;

    @NonNull
    public final TextView infoBarTipRatio;

    @NonNull
    public final TextView infoBarTipRecord;

    @NonNull
    public final TextView infoBarTipSpeedtest;

    @NonNull
    public final TextView infoBarTipSubtitle;

    @NonNull
    public final TextView infoBarTipTimer;

    /**
     * Written only through the subclass's setter and read back by getCurrHomeProgram.
     */
    @Bindable
    protected Live mCurrHomeProgram;

    /**
     * The parameter order is the contract with the subclass: 13 ImageView arguments, then 12
     * TextView arguments, each assigned to the field of the same name. _localFieldCount is the
     * number of observable fields the binding watches.
     */
    protected DialogLiveInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView infoBarAudioswitch,
            ImageView infoBarBack,
            ImageView infoBarEpg,
            ImageView infoBarFav,
            ImageView infoBarFeedback,
            ImageView infoBarLock,
            ImageView infoBarMatch,
            ImageView infoBarRatio,
            ImageView infoBarRecord,
            ImageView infoBarSelection,
            ImageView infoBarSpeedtest,
            ImageView infoBarSubtitle,
            ImageView infoBarTimer,
            TextView infoBarTipAudioswitch,
            TextView infoBarTipBack,
            TextView infoBarTipEpg,
            TextView infoBarTipFav,
            TextView infoBarTipFeedback,
            TextView infoBarTipLock,
            TextView infoBarTipMatch,
            TextView infoBarTipRatio,
            TextView infoBarTipRecord,
            TextView infoBarTipSpeedtest,
            TextView infoBarTipSubtitle,
            TextView infoBarTipTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoBarAudioswitch = infoBarAudioswitch;
        this.infoBarBack = infoBarBack;
        this.infoBarEpg = infoBarEpg;
        this.infoBarFav = infoBarFav;
        this.infoBarFeedback = infoBarFeedback;
        this.infoBarLock = infoBarLock;
        this.infoBarMatch = infoBarMatch;
        this.infoBarRatio = infoBarRatio;
        this.infoBarRecord = infoBarRecord;
        this.infoBarSelection = infoBarSelection;
        this.infoBarSpeedtest = infoBarSpeedtest;
        this.infoBarSubtitle = infoBarSubtitle;
        this.infoBarTimer = infoBarTimer;
        this.infoBarTipAudioswitch = infoBarTipAudioswitch;
        this.infoBarTipBack = infoBarTipBack;
        this.infoBarTipEpg = infoBarTipEpg;
        this.infoBarTipFav = infoBarTipFav;
        this.infoBarTipFeedback = infoBarTipFeedback;
        this.infoBarTipLock = infoBarTipLock;
        this.infoBarTipMatch = infoBarTipMatch;
        this.infoBarTipRatio = infoBarTipRatio;
        this.infoBarTipRecord = infoBarTipRecord;
        this.infoBarTipSpeedtest = infoBarTipSpeedtest;
        this.infoBarTipSubtitle = infoBarTipSubtitle;
        this.infoBarTipTimer = infoBarTipTimer;
    }

    /**
     * Implemented by the concrete subclass; the annotation allows a null value.
     */
    public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

    @Nullable
    public Live getCurrHomeProgram() {
        // Returns the last value passed to setCurrHomeProgram, or null before any call.
        return mCurrHomeProgram;
    }

    @NonNull
    public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the process-wide default component from DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_live_inforbar and returns the binding created
        // for its root view.
        return ViewDataBinding.<DialogLiveInforbarBinding>inflateInternal(inflater, R.layout.dialog_live_inforbar, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and its layout parameters are
        // not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogLiveInforbarBinding>inflateInternal(inflater, R.layout.dialog_live_inforbar, null, false, component);
    }

    /**
     * The view must be the root of a dialog_live_inforbar layout.
     */
    public static DialogLiveInforbarBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveInforbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the view is bound as a dialog_live_inforbar root; the result is
        // cast to this type.
        return (DialogLiveInforbarBinding)bind(component, view, R.layout.dialog_live_inforbar);
    }
}
