/*
 * Tracks which of the three bound values changed in a bit mask and pushes only the affected ones
 * into the views on the next binding pass. The constructor collects the layout's views into a
 * twelve-slot array through mapBindings and passes them to the base class, keeping the root layout
 * and the seek bar itself. Each setter stores its value, sets one bit under the object lock and
 * requests a rebind. executeBindings then takes and clears the mask and calls
 * DateBindingProgramUtil for the two synopsis grids and the seek bar.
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
 * Fills the date grid from epgInfo, the programme grid from the date of currSelectEpgData (marking
 * currEpgProgram as playing) and the progress bar from currEpgProgram.
 */
public class DialogLiveEpgmenuBindingImpl extends DialogLiveEpgmenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to slots 4 to 11; slots 0 to 3 (the root,
        // the two synopsis grids and the seek bar) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 4);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 5);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 6);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 7);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 8);
        sViewsWithIds.put(R.id.tv_menu_feedback, 9);
        sViewsWithIds.put(R.id.tv_menu_speedtest, 10);
        sViewsWithIds.put(R.id.tv_menu_epglist, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.SeekBar mboundView3;

    public DialogLiveEpgmenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogLiveEpgmenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the base constructor's parameters: slot 8 is gv_menu_audioswitch,
        // so it goes first, to gvMenuAudioswitch.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[8]
            , (android.widget.GridView) bindings[7]
            , (android.widget.GridView) bindings[1]
            , (android.widget.GridView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.gvMenuSynopsisSerials.setTag(null);
        this.gvMenuSynopsisSerialsPart.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.SeekBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 stands for all values; every mask in executeBindings includes 0x8, so
                // each view is rebound.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currEpgProgram == variableId) {
            setCurrEpgProgram((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (BR.currSelectEpgData == variableId) {
            setCurrSelectEpgData((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (BR.epgInfo == variableId) {
            setEpgInfo((com.zaltatro.efile.data.epg.EpgInfo) variable);
        }
        else {
            // Unknown ids report false and change nothing; a value of the wrong type for a known
            // id throws ClassCastException from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrEpgProgram(@Nullable com.zaltatro.efile.data.epg.EpgData CurrEpgProgram) {
        this.mCurrEpgProgram = CurrEpgProgram;
        synchronized(this) {
            // 0x1 lies in the masks 0xf and 0x9, so the programme grid and the seek bar rebind but
            // the date grid does not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currEpgProgram);
        super.requestRebind();
    }
    public void setCurrSelectEpgData(@Nullable com.zaltatro.efile.data.epg.EpgData CurrSelectEpgData) {
        this.mCurrSelectEpgData = CurrSelectEpgData;
        synchronized(this) {
            // 0x2 lies only in 0xf, so just the programme grid rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currSelectEpgData);
        super.requestRebind();
    }
    public void setEpgInfo(@Nullable com.zaltatro.efile.data.epg.EpgInfo EpgInfo) {
        this.mEpgInfo = EpgInfo;
        synchronized(this) {
            // 0x4 lies in 0xc and 0xf, so both grids rebind but the seek bar does not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.epgInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the mask under the lock so that a setter running during this pass sets a
        // fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.epg.EpgData currEpgProgram = mCurrEpgProgram;
        com.zaltatro.efile.data.epg.EpgData currSelectEpgData = mCurrSelectEpgData;
        com.zaltatro.efile.data.epg.EpgInfo epgInfo = mEpgInfo;

        if ((dirtyFlags & 0xcL) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgMenuDateListAdapter(this.gvMenuSynopsisSerials, epgInfo);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeListAdapter(this.gvMenuSynopsisSerialsPart, epgInfo, currEpgProgram, currSelectEpgData);
        }
        // 0x9 is currEpgProgram or flag 3. With only currSelectEpgData set, the mask is 0x2, so
        // only the 0xf branch runs.
        if ((dirtyFlags & 0x9L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSeekBarEpgValue(this.mboundView3, currEpgProgram);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgProgram
        flag 1 (0x2L): currSelectEpgData
        flag 2 (0x4L): epgInfo
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
