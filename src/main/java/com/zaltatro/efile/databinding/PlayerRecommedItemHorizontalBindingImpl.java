/*
 * Fills the wide item from one Live. The root LinearLayout is in slot 0, an ImageView in slot 1
 * receives the Live through bindLoadMovieImage, and a TextView in slot 2 receives its title.
 * Setting the variable stores and observes the Live and sets flag 0x1. invalidateAll sets 0x2.
 * Either flag leads the next executeBindings to refresh both views after the flags are copied and
 * zeroed under the lock.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.BR;
import com.zaltatro.efile.data.live.Live;

/**
 * Shows one recommended title in the wide layout: picture and title of the bound Live.
 */
public class PlayerRecommedItemHorizontalBindingImpl extends PlayerRecommedItemHorizontalBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PlayerRecommedItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots. With sViewsWithIds null, the ImageView and the TextView are located by the
        // binding tags set in the layout, not by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayerRecommedItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is recMovie.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone stands for a full refresh. Any earlier 0x1 is dropped, which is
                // harmless because executeBindings handles both bits the same way.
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
        // Only BR.recMovie is accepted. For any other id the method returns false and stores
        // nothing.
        if (BR.recMovie == variableId) {
            setRecMovie((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecMovie(@Nullable Live RecMovie) {
        // Registers the new Live as observed field 0 and unregisters the previous one; a null Live
        // just drops the observer.
        updateRegistration(0, RecMovie);
        this.mRecMovie = RecMovie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself that recMovie changed, separately from the
        // rebind requested next.
        notifyPropertyChanged(BR.recMovie);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecMovie((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecMovie(Live RecMovie, int fieldId) {
        // A BR._all notice from the Live sets 0x1 and returns true. A notice for any single
        // property returns false, so changing only the title of the same Live does not redraw the
        // item.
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
            // The flags are copied and cleared together, so a change that arrives while the views
            // are being updated schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live recMovie = mRecMovie;
        java.lang.String recMovieTitle = null;

        // Example: setRecMovie on an item that was already bound leaves only 0x1. 0x1 & 0x3 is 1,
        // so the title is read again and both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (recMovie != null) {
                    // read recMovie.title
                    recMovieTitle = recMovie.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no Live set, bindLoadMovieImage still gets null, and setText gets a null title.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLoadMovieImage(this.mboundView1, recMovie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recMovieTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recMovie
        flag 1 (0x2L): null
    flag mapping end*/
}
