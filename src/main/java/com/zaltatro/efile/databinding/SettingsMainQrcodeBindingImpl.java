/*
 * Concrete binding for settings_main_qrcode that pushes currUrl into the unnamed ImageView through
 * DateBindingProgramUtil.loadBitmapImage. mapBindings fills three slots: slot 0 is the root, slot
 * 1 the ImageView and slot 2 the tip TextView found by id. Two dirty bits drive the cycle:
 * setCurrUrl sets 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings takes
 * and clears the bits under the lock, then calls the loader if either bit was set.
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
 * Draws currUrl as a QR code.
 */
public class SettingsMainQrcodeBindingImpl extends SettingsMainQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrcode_right_tv_tip2, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public SettingsMainQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsMainQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone; the 0x3 mask still catches
                // it, so a full refresh reloads the image even when currUrl is unchanged.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value that is not a String makes the cast throw
        // ClassCastException.
        if (BR.currUrl == variableId) {
            setCurrUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrUrl(@Nullable java.lang.String CurrUrl) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.mCurrUrl = CurrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currUrl = mCurrUrl;

        // Trace: after setCurrUrl("a") the flags are 0x1, and 0x1 & 0x3 is 1, so the loader runs
        // with "a". A null currUrl is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.loadBitmapImage(this.mboundView1, currUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currUrl
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
