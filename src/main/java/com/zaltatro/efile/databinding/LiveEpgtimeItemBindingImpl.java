/*
 * Binds an EpgData programme to a row with a time text, a title text and an icon. Three dirty bits
 * are used: 0x1 for a new programme or a whole-object notice, 0x2 for an isSub notice and 0x4 for
 * a full rebind. executeBindings clears them under the lock, rewrites the two texts when 0x1 or
 * 0x4 is set, and hands the programme to bindEpgTimeIconAdapter when any bit is set. The icon can
 * thus change without the texts being rewritten.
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
 * Shows one programme: "start-end", the title and the timer or playback icon. A change of the
 * programme's subscription (isSub) redraws only the icon.
 */
public class LiveEpgtimeItemBindingImpl extends LiveEpgtimeItemBinding  {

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

    public LiveEpgtimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: 0 root, 1 time, 2 title, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveEpgtimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is currEpgTime.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The base constructor has already stored indexes 1 and 2 in these fields, so their tags
        // can be cleared here.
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
                // 0x4 passes both the 0x5 and the 0x7 checks, so the texts and the icon are all
                // redrawn.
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
        if (BR.currEpgTime == variableId) {
            setCurrEpgTime((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgTime(@Nullable EpgData CurrEpgTime) {
        // Slot 0's listener moves to the new programme so its _all and isSub notices reach
        // onChangeCurrEpgTime.
        updateRegistration(0, CurrEpgTime);
        this.mCurrEpgTime = CurrEpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currEpgTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgTime((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgTime(EpgData CurrEpgTime, int fieldId) {
        // A whole-object notice raises the same bit as a new programme, so every view is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isSub) {
            // Subscribing or unsubscribing switches between the two timer icons.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // A notice for any other property is ignored and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read on every pass, even when only 0x2 is set, so the icon adapter always gets the
        // current programme.
        com.zaltatro.efile.data.epg.EpgData currEpgTime = mCurrEpgTime;
        java.lang.String currEpgTimeTimeStartTimeEnd = null;
        java.lang.String currEpgTimeTitle = null;

        // An isSub-only notice leaves 0x2, and 0x2 & 0x5 is 0, so the texts are neither read nor
        // written.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null programme both texts are written with null; otherwise time_start
                // "20:00" and time_end "21:00" give "20:00-21:00".
                if (currEpgTime != null) {
                    // read currEpgTime.time_start + "-" + currEpgTime.time_end
                    currEpgTimeTimeStartTimeEnd = currEpgTime.getTime_start() + "-" + currEpgTime.getTime_end();
                    // read currEpgTime.title
                    currEpgTimeTitle = currEpgTime.getTitle();
                }
        }
        // Same mask as the read step, so the strings are written only in a pass that computed
        // them.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeTime, currEpgTimeTimeStartTimeEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgtimeTitle, currEpgTimeTitle);
        }
        // 0x7: the programme, its isSub or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

            // The programme passed here may be null when none has been set.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeIconAdapter(this.mboundView3, currEpgTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgTime
        flag 1 (0x2L): currEpgTime.isSub
        flag 2 (0x4L): null
    flag mapping end*/
}
