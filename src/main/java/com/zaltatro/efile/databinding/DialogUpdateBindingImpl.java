/*
 * Fills the update dialog from an UpdateInfo: a version text, a change text set through
 * bindUpdateText, a progress bar and a percentage text. setUpdateInfo watches the object in local
 * slot 0, so its size and percentage notifications mark bits in mDirtyFlags. executeBindings then
 * takes and clears the bits and touches only the views they cover. A new object or a whole-object
 * notification sets 0x1, which rebinds every view.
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
 * Shows updateInfo; the download sizes and percentage are observable, so the progress bar follows
 * the download.
 */
public class DialogUpdateBindingImpl extends DialogUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The buttons have ids but no expressions; slots 5 and 6 follow the bound views 0 to 4.
        sViewsWithIds.put(R.id.update_button_true, 5);
        sViewsWithIds.put(R.id.update_button_skip, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four bound views and two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the UpdateInfo. bindings[6] is the skip button and bindings[5] the
        // update button, matching the ids put in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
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
                // Bit 0x10 belongs to every mask in executeBindings, so it alone refreshes all
                // views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so callers know this layout lacks them.
        if (BR.updateInfo == variableId) {
            setUpdateInfo((com.zaltatro.efile.controls.update.UpdateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdateInfo(@Nullable com.zaltatro.efile.controls.update.UpdateInfo UpdateInfo) {
        // Moves the slot 0 listener to the new object, so its property notifications reach
        // onChangeUpdateInfo.
        updateRegistration(0, UpdateInfo);
        this.mUpdateInfo = UpdateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.updateInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateInfo((com.zaltatro.efile.controls.update.UpdateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateInfo(com.zaltatro.efile.controls.update.UpdateInfo UpdateInfo, int fieldId) {
        // A whole-object notification is treated like a new object, bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.updateSizeCurr) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.updateSizeMax) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.updateSizePer) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other UpdateInfo properties, the version among them, mark nothing. A version change
        // shows only after a new object, a whole-object notification, or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a notification during the pass sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.controls.update.UpdateInfo updateInfo = mUpdateInfo;
        java.lang.String updateInfoVersion = null;
        int updateInfoUpdateSizeCurr = 0;
        int updateInfoUpdateSizeMax = 0;
        java.lang.String updateInfoUpdateSizePer = null;

        // With updateInfo null, the texts get null and the bar gets maximum 0 and progress 0.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                        if (updateInfo != null) {
                            // read updateInfo.version
                            updateInfoVersion = updateInfo.getVersion();
                        }
                }
                // Example: during a download only updateSizeCurr fires, giving bits 0x2. 0x2 &
                // 0x13 is nonzero, while 0x2 & 0x11, 0x15 and 0x19 are all zero, so only the
                // progress value is read and set.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (updateInfo != null) {
                            // read updateInfo.updateSizeCurr
                            updateInfoUpdateSizeCurr = (int) updateInfo.getUpdateSizeCurr();
                        }
                }
                // Both sizes are narrowed to int, the type ProgressBar takes.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (updateInfo != null) {
                            // read updateInfo.updateSizeMax
                            updateInfoUpdateSizeMax = (int) updateInfo.getUpdateSizeMax();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (updateInfo != null) {
                            // read updateInfo.updateSizePer
                            updateInfoUpdateSizePer = updateInfo.getUpdateSizePer();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, updateInfoVersion);
            // Receives the whole object and runs only under mask 0x11, so size and percentage
            // notifications do not rerun it.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindUpdateText(this.mboundView2, updateInfo);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs before setProgress in the same pass, because ProgressBar clamps progress to its
            // current maximum. Example: a new object reports 5000 of 8000 after an old maximum of
            // 100; setting the maximum first keeps 5000 from being cut to 100.
            this.mboundView3.setMax(updateInfoUpdateSizeMax);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView3.setProgress(updateInfoUpdateSizeCurr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, updateInfoUpdateSizePer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateInfo
        flag 1 (0x2L): updateInfo.updateSizeCurr
        flag 2 (0x4L): updateInfo.updateSizeMax
        flag 3 (0x8L): updateInfo.updateSizePer
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
