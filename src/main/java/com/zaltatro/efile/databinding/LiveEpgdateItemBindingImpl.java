/*
 * Binds an EpgData to a LinearLayout holding two text views. setCurrEpgDate registers the object
 * in observer slot 0, raises bit 0x1 and schedules a rebind; a whole-object change notice raises
 * the same bit, and invalidateAll raises 0x2. executeBindings clears the bits under the lock and,
 * when either is set, reads time_date and time_week and writes them to the two texts.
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
 * Writes the bound EpgData's date into tvEpgdate and its weekday into tvEpgWeek. The colours of
 * both are set by LivingEpgDateAdapter.
 */
public class LiveEpgdateItemBindingImpl extends LiveEpgdateItemBinding  {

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

    public LiveEpgdateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: 0 is the root, 1 the date text and 2 the weekday text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveEpgdateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is currEpgDate.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The two text views were already stored by the base constructor, so only the root is
        // cached here before all tags are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEpgWeek.setTag(null);
        this.tvEpgdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind: bit 0x2 passes both 0x3 checks in executeBindings, so both texts
                // are rewritten.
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
        // Any other id is refused and returns false.
        if (BR.currEpgDate == variableId) {
            setCurrEpgDate((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgDate(@Nullable EpgData CurrEpgDate) {
        // Attaches slot 0's listener to the new date so its later notices reach
        // onChangeCurrEpgDate.
        updateRegistration(0, CurrEpgDate);
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currEpgDate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgDate((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgDate(EpgData CurrEpgDate, int fieldId) {
        // Only BR._all counts; a notice for a single property of EpgData returns false and leaves
        // the row as it is.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change arriving during the
            // pass raises fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.epg.EpgData currEpgDate = mCurrEpgDate;
        java.lang.String currEpgDateTimeDate = null;
        java.lang.String currEpgDateTimeWeek = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null date leaves both strings null, and both texts are then written with null.
                if (currEpgDate != null) {
                    // read currEpgDate.time_date
                    currEpgDateTimeDate = currEpgDate.getTime_date();
                    // read currEpgDate.time_week
                    currEpgDateTimeWeek = currEpgDate.getTime_week();
                }
        }
        // Writes use the same mask as the reads, so a pass with no raised bit changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpgWeek, currEpgDateTimeWeek);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpgdate, currEpgDateTimeDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgDate
        flag 1 (0x2L): null
    flag mapping end*/
}
