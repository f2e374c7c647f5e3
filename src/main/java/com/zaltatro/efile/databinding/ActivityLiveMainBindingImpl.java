/*
 * Implements the live main binding. The root RelativeLayout (slot 0) and the player (slot 1) are
 * found by index, and the current program is observed in registration slot 0. The other three
 * variables are stored only. Setting the program, or a fieldId 0 change reported by it, sets bit
 * 0x1 and schedules a rebind; executeBindings then passes the program to bindHomePlayer, and bit
 * 0x10 from invalidateAll forces that call on the first pass.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ActivityLiveMainBindingImpl extends ActivityLiveMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityLiveMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots with no id map: root at 0, player at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLiveMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the current program.
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.homeLivIjkPlayer.setTag(null);
        this.homeRlParentLiv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies inside the 0x11 mask that gates
                // bindHomePlayer.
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
        // Ids 36, 16, 15 and 39 route to their setters; any other id returns false.
        if (36 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (16 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (15 == variableId) {
            setCurrHomeCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else if (39 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrHomeCategory(com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
    }

    @Override
    public void setCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        // Registering first lets the new program's change events reach onChangeCurrHomeProgram;
        // this call replaces whatever slot 0 watched before.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setHomeCateList(java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
    }

    @Override
    public void setHomeProgramList(java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live object, int fieldId) {
        // Only fieldId 0 from the program sets the bit; any other property id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a change made during this pass is
        // kept for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;

        // Mask 0x11 means the program changed or a full refresh is pending; after
        // setCurrHomeProgram the bits are 0x1 and the player is rebound, while a pass without
        // either bit skips the call.
        if ((dirtyFlags & 0x11L) != 0) {

                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 4 (0x10L): null
    flag mapping end*/
}
