/*
 * Binds one EpgData to a row holding two text views and a playback mark image. Setting the item
 * registers this binding as a listener on it, so later property notifications reach onFieldChange
 * and set dirty bits. Each setter or notification then asks for a rebind, and executeBindings
 * reads and clears the bits and updates only the views whose inputs changed. Bit 0x1 covers the
 * whole item, 0x2 only isPlaying, and 0x4 a full rebind from invalidateAll, which the constructor
 * calls so the first pass draws every view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.BR;
import com.zaltatro.efile.data.epg.EpgData;

/**
 * Shows one programme of the playback menu: "start-end", the title, and the playback mark while
 * the programme is the one being played. The mark follows setIsPlaying on the bound EpgData.
 */
public class MenuEpgtimeItemBindingImpl extends MenuEpgtimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public MenuEpgtimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a four-slot array: the root layout at 0,
        // the time and title texts at 1 and 2, and the mark image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuEpgtimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is epgTimeItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are cleared once the views are captured; only the root gets a tag
        // again, through setRootTag, which ties the view tree to this binding.
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed because the full-rebind bit is part of
                // both masks in executeBindings, so any older bits add nothing.
                mDirtyFlags = 0x4L;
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
        if (BR.epgTimeItem == variableId) {
            setEpgTimeItem((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpgTimeItem(@Nullable EpgData EpgTimeItem) {
        // updateRegistration moves the listener from any previous item to this one, or drops it
        // for null, so a recycled row stops reacting to the programme it showed before.
        updateRegistration(0, EpgTimeItem);
        this.mEpgTimeItem = EpgTimeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.epgTimeItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEpgTimeItem((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpgTimeItem(EpgData EpgTimeItem, int fieldId) {
        // BR._all arrives when the item reports that every property changed, and it is handled
        // like a new item: texts and mark are both redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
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
        // Flags are copied and zeroed under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.epg.EpgData epgTimeItem = mEpgTimeItem;
        java.lang.String epgTimeItemTimeStartTimeEnd = null;
        java.lang.String epgTimeItemTitle = null;
        boolean epgTimeItemIsPlaying = false;
        int epgTimeItemIsPlayingViewVISIBLEViewINVISIBLE = 0;

        // 0x7 means any change at all. Example: after only an isPlaying notification dirtyFlags is
        // 0x2, so this block runs but the 0x5 text block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null item both strings stay null and the texts are cleared. Otherwise
                    // time_start "20:00" and time_end "21:00" give "20:00-21:00".
                    if (epgTimeItem != null) {
                        // read epgTimeItem.time_start + "-" + epgTimeItem.time_end
                        epgTimeItemTimeStartTimeEnd = epgTimeItem.getTime_start() + "-" + epgTimeItem.getTime_end();
                        // read epgTimeItem.title
                        epgTimeItemTitle = epgTimeItem.getTitle();
                    }
            }

                // isPlaying is read on every change, because a new item needs its mark set too; a
                // null item leaves it false, hiding the mark.
                if (epgTimeItem != null) {
                    // read epgTimeItem.isPlaying
                    epgTimeItemIsPlaying = epgTimeItem.getIsPlaying();
                }

                // read epgTimeItem.isPlaying ? View.VISIBLE : View.INVISIBLE
                epgTimeItemIsPlayingViewVISIBLEViewINVISIBLE = epgTimeItemIsPlaying ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeTime, epgTimeItemTimeStartTimeEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeTitle, epgTimeItemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE keeps the mark's space, so the row's layout is the same
            // whether or not its programme is playing.
            this.mboundView3.setVisibility(epgTimeItemIsPlayingViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epgTimeItem
        flag 1 (0x2L): epgTimeItem.isPlaying
        flag 2 (0x4L): null
    flag mapping end*/
}
