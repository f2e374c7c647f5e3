/*
 * Implements the EPG binding. The root layout, the player and the stop image are found by slot
 * index alone. The current Live is observed in slot 0 and its playing EPG data in slot 1, while
 * the playing flag is a plain variable. Setters and change callbacks OR bits into mDirtyFlags;
 * executeBindings takes those bits, reloads the player when the Live or its EPG data changed, and
 * shows the stop image only while not playing.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ActivityLiveEpgBindingImpl extends ActivityLiveEpgBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is reached by its slot: root at 0, player at 1, stop image at 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLiveEpgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveEpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for the Live, slot 1 for its playing EPG data.
        super(bindingComponent, root, 2
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumPlayer.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; both masks used in executeBindings (0x13 and 0x18)
                // include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 17, 74 and 47 route to their setters; any other id returns false.
        if (17 == variableId) {
            setCurrLive((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (74 == variableId) {
            setProgramList((java.util.List) variable);
        }
        else if (47 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrLive(com.zaltatro.efile.data.live.Live CurrLive) {
        // Registering before storing makes the new Live's change events reach onChangeCurrLive;
        // this call replaces whatever object slot 0 watched before.
        updateRegistration(0, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProgramList(java.util.List ProgramList) {
        this.mProgramList = ProgramList;
    }

    @Override
    public void setIsPlaying(java.lang.Boolean IsPlaying) {
        // Sets bit 0x8, the one both 0x18 tests in executeBindings look for.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot and fieldId the property id the observed object
        // reported; a true result means a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrLive((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrLivePlayingEpgData((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrLive(com.zaltatro.efile.data.live.Live object, int fieldId) {
        // fieldId 0 marks the Live bit (0x1); id 72 marks only 0x2, the currLive.playingEpgData
        // bit, which still falls inside mask 0x13 and reloads the player.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrLivePlayingEpgData(com.zaltatro.efile.data.epg.EpgData object, int fieldId) {
        // Any report with fieldId 0 from the watched EpgData sets 0x2, so the player reloads on
        // its next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currLive = mCurrLive;
        com.zaltatro.efile.data.epg.EpgData currLivePlayingEpgData = null;
        java.lang.Boolean isPlaying = mIsPlaying;
        boolean isPlayingBoolean0 = false;
        int isPlayingViewGONEViewVISIBLE = 0;

        // Mask 0x13 covers a Live change, an EPG data change and full refresh; the data is read
        // again from the Live and slot 1 is re-registered so a new EpgData object gets watched,
        // while a null Live yields null data.
        if ((dirtyFlags & 0x13L) != 0) {





                if (currLive != null) {
                    // read currLive.playingEpgData
                    currLivePlayingEpgData = currLive.getPlayingEpgData();
                }
                updateRegistration(1, currLivePlayingEpgData);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // read isPlaying.booleanValue()
                isPlayingBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            // In the local copy, 0x40 records the playing side of the visibility choice and 0x20
            // the not-playing side.
            if((dirtyFlags & 0x18L) != 0) {
                if(isPlayingBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isPlaying.booleanValue() ? View.GONE : View.VISIBLE
                isPlayingViewGONEViewVISIBLE = ((isPlayingBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Runs for each Live or EPG change and on full refresh, passing the EPG data even
                // when it is null.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.loadLiveEpgPlayer(this.premiumPlayer, currLivePlayingEpgData);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Only flag changes and full refresh touch visibility; a Live change alone leaves
                // it as it was.
                this.premiumPlayerStop.setVisibility(isPlayingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currLive
        flag 1 (0x2L): currLive.playingEpgData
        flag 3 (0x8L): isPlaying
        flag 4 (0x10L): null
        flag 5 (0x20L): isPlaying.booleanValue() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): isPlaying.booleanValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
