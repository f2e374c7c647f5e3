/*
 * Binds one Live to a cell with a picture and two texts, and a Boolean to its delete mark.
 * setMovie registers this binding as a listener on the Live and sets 0x1, setIsDelStatus sets 0x2,
 * and invalidateAll sets 0x4 for a full pass. executeBindings reads and clears these bits,
 * updating the picture and texts on 0x5 and the mark on 0x6. The base class holds no view fields,
 * so every view comes from the array mapped here.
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
 * Shows one sport highlight: picture, title and the match date (kept in release). The delete
 * mark shows while isDelStatus is true.
 */
public class MovieListItemHorizontalBindingImpl extends MovieListItemHorizontalBinding  {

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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MovieListItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: the root at 0, the picture at 1, the delete mark at 2,
        // the title at 3 and the date text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MovieListItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is movie.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone matches both masks in executeBindings, so the next
                // pass refreshes all four child views.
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
        // Any id other than isDelStatus or movie returns false, leaving the binding unchanged.
        if (BR.isDelStatus == variableId) {
            setIsDelStatus((Boolean) variable);
        }
        else if (BR.movie == variableId) {
            setMovie((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDelStatus(@Nullable Boolean IsDelStatus) {
        // No listener is registered for the Boolean; the mark changes only through this setter.
        this.mIsDelStatus = IsDelStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDelStatus);
        super.requestRebind();
    }
    @Override
    public void setMovie(@Nullable Live Movie) {
        // Moves the listener from any previous Live to this one, or drops it for null, so a reused
        // cell does not follow its old item.
        updateRegistration(0, Movie);
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movie);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovie((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovie(Live Movie, int fieldId) {
        // Only _all sets a bit here. A single-property notification from the Live returns false
        // and redraws nothing, so title or release changes show only after an _all notification or
        // a new setMovie.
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
        // Flags are copied and zeroed under the lock, so a change that lands mid-update keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live movie = mMovie;
        java.lang.Boolean isDelStatus = mIsDelStatus;
        java.lang.String movieTitle = null;
        java.lang.String movieRelease = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDelStatus = false;
        int isDelStatusViewVISIBLEViewGONE = 0;

        // 0x5 means a new Live or a full rebind. A null Live leaves both strings null, so the
        // texts are cleared, and the picture call still runs with null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (movie != null) {
                    // read movie.title
                    movieTitle = movie.getTitle();
                    // read movie.release
                    movieRelease = movie.getRelease();
                }
        }
        // 0x6 means a delete-mode change or a full rebind. safeUnbox maps null to false: null or
        // FALSE gives GONE, and TRUE gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isDelStatus)
                androidxDatabindingViewDataBindingSafeUnboxIsDelStatus = ViewDataBinding.safeUnbox(isDelStatus);

                // read ViewDataBinding.safeUnbox(isDelStatus) ? View.VISIBLE : View.GONE
                isDelStatusViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsDelStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The picture is refreshed together with the texts, never on a delete-mode switch
            // alone.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLoadMovieImage(this.mboundView1, movie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, movieRelease);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE frees the mark's space in the layout while delete mode is off.
            this.mboundView2.setVisibility(isDelStatusViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movie
        flag 1 (0x2L): isDelStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
