/*
 * Keeps a playback info bar in step with a Live and the EpgData it is playing: a seek bar, a logo,
 * a title, and current and total time texts. Setters and observable-property callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose bits are set. Two objects are watched:
 * slot 1 holds currLive, registered in setCurrLive, and slot 0 holds its current EpgData,
 * re-registered on every pass so that swapping the programme moves the listener to the new one.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.BR;
import com.zaltatro.efile.R;

/**
 * Binds currLive and its playingEpgData; the progress values of that EpgData are observable, so the
 * seek bar and the times follow the player and the seek keys.
 */
public class DialogPlaybackInforbarBindingImpl extends DialogPlaybackInforbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Their numbers 6 and 7 are their slots
        // in the array mapBindings fills, after the bound views 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_ok_iv, 6);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogPlaybackInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the five bound views, and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPlaybackInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the playing EpgData and slot 1 for currLive.
        // The two id-only views and the seek bar are handed to the base class.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[5]
            );
        // The tag only served to find the view while mapping, so it is cleared; the same holds for
        // each setTag(null) below.
        this.mSeekbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x10 alone is part of every mask in executeBindings, so
                // it refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currLive == variableId) {
            setCurrLive((com.zaltatro.efile.data.live.Live) variable);
        }
        else {
            // Any other id is refused, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrLive(@Nullable com.zaltatro.efile.data.live.Live CurrLive) {
        // Moves slot 1's listener to the new Live, so its property changes arrive in onFieldChange
        // with localFieldId 1.
        updateRegistration(1, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new Live refreshes the logo, the title, both times
            // and the seek bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currLive);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true from these handlers marks the binding dirty; false means the
                // property is not shown here.
                return onChangeCurrLivePlayingEpgData((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 1 :
                return onChangeCurrLive((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrLivePlayingEpgData(com.zaltatro.efile.data.epg.EpgData CurrLivePlayingEpgData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object change on the EpgData sets the same bit as a new EpgData, so
                    // it refreshes title, times and seek bar but not the logo.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.maxPlaybackProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.currPlaybackProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrLive(com.zaltatro.efile.data.live.Live CurrLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.playingEpgData) {
            synchronized(this) {
                    // A new playing programme sets 0x1, not 0x2, so the logo, whose mask 0x12
                    // lacks 0x1, is left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step. A change arriving during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currLive = mCurrLive;
        com.zaltatro.efile.data.epg.EpgData currLivePlayingEpgData = null;
        int currLivePlayingEpgDataCurrPlaybackProgress = 0;
        int currLivePlayingEpgDataMaxPlaybackProgress = 0;
        java.lang.String utilsTimeMsecToTimeCurrLivePlayingEpgDataCurrPlaybackProgressJavaLangString = null;
        java.lang.String utilsTimeMsecToTimeCurrLivePlayingEpgDataMaxPlaybackProgress = null;
        java.lang.String currLivePlayingEpgDataTitle = null;

        // With currLive null, the EpgData stays null, both progress values stay 0 and the title
        // stays null. The bar then shows no title, position 0 of maximum 0, and msecToTime(0) for
        // both times.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (currLive != null) {
                    // read currLive.playingEpgData
                    currLivePlayingEpgData = currLive.getPlayingEpgData();
                }
                // slot 0 follows the EpgData that currLive plays now
                updateRegistration(0, currLivePlayingEpgData);

                // Mask 0x1b covers everything but a max change. Example: only currPlaybackProgress
                // changes, giving bits 0x8. 0x8 & 0x1b is nonzero, so the current time is rebuilt;
                // 0x8 & 0x17 and 0x8 & 0x13 are zero, so the total time and title are skipped.
                if ((dirtyFlags & 0x1bL) != 0) {
                        // Both progress values are narrowed to int, the type SeekBar's setMax and
                        // setProgress take.
                        if (currLivePlayingEpgData != null) {
                            // read currLive.playingEpgData.currPlaybackProgress
                            currLivePlayingEpgDataCurrPlaybackProgress = (int) currLivePlayingEpgData.getCurrPlaybackProgress();
                        }
                        // read utils.TimeUtils.msecToTime(currLive.playingEpgData.currPlaybackProgress) + "/"
                        utilsTimeMsecToTimeCurrLivePlayingEpgDataCurrPlaybackProgressJavaLangString = (com.zaltatro.efile.utils.TimeUtils.msecToTime(currLivePlayingEpgDataCurrPlaybackProgress)) + ("/");
                }
                // Mask 0x17 covers everything but a current-progress change.
                if ((dirtyFlags & 0x17L) != 0) {
                        if (currLivePlayingEpgData != null) {
                            // read currLive.playingEpgData.maxPlaybackProgress
                            currLivePlayingEpgDataMaxPlaybackProgress = (int) currLivePlayingEpgData.getMaxPlaybackProgress();
                        }
                        // read utils.TimeUtils.msecToTime(currLive.playingEpgData.maxPlaybackProgress)
                        utilsTimeMsecToTimeCurrLivePlayingEpgDataMaxPlaybackProgress = com.zaltatro.efile.utils.TimeUtils.msecToTime(currLivePlayingEpgDataMaxPlaybackProgress);
                }
                // Mask 0x13: the title changes only with currLive, its EpgData, or a full refresh.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (currLivePlayingEpgData != null) {
                            // read currLive.playingEpgData.title
                            currLivePlayingEpgDataTitle = currLivePlayingEpgData.getTitle();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Receives the whole Live, so it reruns only when currLive itself is replaced or all
            // views are refreshed.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.mboundView1, currLive);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currLivePlayingEpgDataTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // the maximum is set before the progress so a new progress is not clipped by the old maximum
            this.mSeekbar.setMax(currLivePlayingEpgDataMaxPlaybackProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, utilsTimeMsecToTimeCurrLivePlayingEpgDataMaxPlaybackProgress);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, utilsTimeMsecToTimeCurrLivePlayingEpgDataCurrPlaybackProgressJavaLangString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mSeekbar, currLivePlayingEpgDataCurrPlaybackProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currLive.playingEpgData
        flag 1 (0x2L): currLive
        flag 2 (0x4L): currLive.playingEpgData.maxPlaybackProgress
        flag 3 (0x8L): currLive.playingEpgData.currPlaybackProgress
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
