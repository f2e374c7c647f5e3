/*
 * Holds direct references to the views of the dialog_live_epgmenu layout, plus three bindable
 * values: two EpgData and one EpgInfo. A concrete subclass turns those values into view content.
 * Callers get an instance from one of the static inflate or bind methods, which hand the layout id
 * to ViewDataBinding; the subclass then fills the final view fields through the protected
 * constructor. Values go in through the abstract setters and come back out of the plain getters,
 * which only read the protected fields those setters write.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

/**
 * Binding of dialog_live_epgmenu, the menu of the playback (catch-up) player: the EPG dates, the
 * programmes of the selected date, the progress of the playing programme, screen ratio, subtitle
 * and audio grids, feedback, speed test and EPG list entries.
 */
public abstract class DialogLiveEpgmenuBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, so it points to the same view for
     * the life of the binding.
     */
    @NonNull
    public final GridView gvMenuAudioswitch;

    @NonNull
    public final GridView gvMenuSubtitle;

    @NonNull
    public final GridView gvMenuSynopsisSerials;

    @NonNull
    public final GridView gvMenuSynopsisSerialsPart;

    @NonNull
    public final TextView tvMenuEpglist;

    @NonNull
    public final TextView tvMenuFeedback;

    @NonNull
    public final TextView tvMenuScrceenRadio169;

    @NonNull
    public final TextView tvMenuScrceenRadio43;

    @NonNull
    public final TextView tvMenuScrceenRadioFull;

    @NonNull
    public final TextView tvMenuSpeedtest;

    /**
     * Read back by getCurrEpgProgram; in the concrete binding it feeds both the programme grid and
     * the seek bar.
     */
    @Bindable
    protected EpgData mCurrEpgProgram;

    /**
     * Feeds only the programme grid in the concrete binding.
     */
    @Bindable
    protected EpgData mCurrSelectEpgData;

    /**
     * Feeds both the date grid and the programme grid in the concrete binding.
     */
    @Bindable
    protected EpgInfo mEpgInfo;

    /**
     * _localFieldCount is how many observable fields the binding watches; the concrete binding
     * passes 0.
     */
    protected DialogLiveEpgmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GridView gvMenuAudioswitch,
            GridView gvMenuSubtitle,
            GridView gvMenuSynopsisSerials,
            GridView gvMenuSynopsisSerialsPart,
            TextView tvMenuEpglist,
            TextView tvMenuFeedback,
            TextView tvMenuScrceenRadio169,
            TextView tvMenuScrceenRadio43,
            TextView tvMenuScrceenRadioFull,
            TextView tvMenuSpeedtest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvMenuAudioswitch = gvMenuAudioswitch;
        this.gvMenuSubtitle = gvMenuSubtitle;
        this.gvMenuSynopsisSerials = gvMenuSynopsisSerials;
        this.gvMenuSynopsisSerialsPart = gvMenuSynopsisSerialsPart;
        this.tvMenuEpglist = tvMenuEpglist;
        this.tvMenuFeedback = tvMenuFeedback;
        this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
        this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
        this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
        this.tvMenuSpeedtest = tvMenuSpeedtest;
    }

    /**
     * The implementation stores the value and schedules a rebind, so the views change on a later
     * binding pass rather than during this call.
     */
    public abstract void setCurrEpgProgram(@Nullable EpgData currEpgProgram);

    @Nullable
    public EpgData getCurrEpgProgram() {
        // Null until the setter has been called.
        return mCurrEpgProgram;
    }

    public abstract void setCurrSelectEpgData(@Nullable EpgData currSelectEpgData);

    @Nullable
    public EpgData getCurrSelectEpgData() {
        return mCurrSelectEpgData;
    }

    public abstract void setEpgInfo(@Nullable EpgInfo epgInfo);

    @Nullable
    public EpgInfo getEpgInfo() {
        return mEpgInfo;
    }

    @NonNull
    public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLiveEpgmenuBinding>inflateInternal(inflater, R.layout.dialog_live_epgmenu, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached and its layout parameters
        // are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogLiveEpgmenuBinding>inflateInternal(inflater, R.layout.dialog_live_epgmenu, null, false, component);
    }

    /**
     * The view must be the root of a dialog_live_epgmenu layout.
     */
    public static DialogLiveEpgmenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveEpgmenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogLiveEpgmenuBinding)bind(component, view, R.layout.dialog_live_epgmenu);
    }
}
