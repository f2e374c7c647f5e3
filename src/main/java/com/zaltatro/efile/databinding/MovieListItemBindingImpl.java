/*
 * Binds one Live to a poster cell: image, title, score, release text, episode count, and overlay
 * marks for favourite, lock and delete mode. setMovie registers this binding as a listener on the
 * Live and sets bit 0x1. isFav and isLocked notifications set 0x2 and 0x4, while setIsDelStatus
 * sets 0x8 with no listener, since a plain Boolean is not observed. invalidateAll sets 0x10.
 * executeBindings tests each group of views against its own mask, each mask including 0x10, so a
 * single property change touches only its own mark.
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
 * Shows one movie or series cell: poster, title, score, release and, for a series with a known
 * episode count, that count. The favourite and lock marks follow isFav and isLocked changes on the
 * bound Live; the delete mark shows while isDelStatus is true.
 */
public class MovieListItemBindingImpl extends MovieListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id also carries an expression, so all of them are found by their
        // binding_N tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MovieListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: the root layout at 0 and the eight tagged child
        // views at 1 to 8. The constructor passes those eight to the base constructor in its
        // parameter order, which is not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MovieListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is movie.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.itemBg.setTag(null);
        this.itemBgFav.setTag(null);
        this.itemBgLock.setTag(null);
        this.itemDelete.setTag(null);
        this.itemName.setTag(null);
        this.itemNum.setTag(null);
        this.itemNumTime.setTag(null);
        this.itemRating.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. It is part of every mask in executeBindings, so
                // all eight views are refreshed on the next pass.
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
        // isDelStatus is checked first, then movie. Any other id returns false, so a caller using
        // the generic setter can tell the variable belongs to another layout.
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
        // There is no updateRegistration here: the delete mark changes only through this setter or
        // setVariable.
        this.mIsDelStatus = IsDelStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDelStatus);
        super.requestRebind();
    }
    @Override
    public void setMovie(@Nullable Live Movie) {
        // Moves the listener from the previous Live to this one, or drops it for null, so a reused
        // cell stops following the Live it showed before.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFav) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isLocked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id is ignored. The cell picks such changes up only on an _all
        // notification or a new setMovie.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so bits set during the view updates survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live movie = mMovie;
        java.lang.Boolean isDelStatus = mIsDelStatus;
        java.lang.String movieTitle = null;
        java.lang.String movieScore = null;
        java.lang.String movieRelease = null;
        int movieTotalEp = 0;
        java.lang.String movieTotalEpString = null;
        boolean movieIsSeriesType = false;
        int movieIsSeriesTypeMovieTotalEpInt0ViewVISIBLEViewGONE = 0;
        boolean movieIsFav = false;
        int movieIsFavViewVISIBLEViewGONE = 0;
        boolean movieIsLocked = false;
        int movieIsLockedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDelStatus = false;
        int isDelStatusViewVISIBLEViewGONE = 0;

        // 0x17 is every bit that concerns the Live. Example: an isLocked notification leaves
        // dirtyFlags at 0x4; 0x11 and 0x13 miss and 0x15 hits, so only the lock mark is recomputed
        // and set.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x11: the item itself or a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {

                    // A null Live leaves the texts null, totalEp 0 and the type null. The count
                    // shows only when isSeriesType accepts the type and totalEp is above zero: a
                    // series with totalEp 12 shows "12", while a count of 0 hides the text even
                    // though it holds "0".
                    if (movie != null) {
                        // read movie.title
                        movieTitle = movie.getTitle();
                        // read movie.score
                        movieScore = movie.getScore();
                        // read movie.release
                        movieRelease = movie.getRelease();
                        // read movie.totalEp
                        movieTotalEp = movie.getTotalEp();
                    }

                    // read String.valueOf(movie.totalEp)
                    movieTotalEpString = java.lang.String.valueOf(movieTotalEp);
                    // read SeparateS1Product.isSeriesType(movie.type)
                    movieIsSeriesType = com.zaltatro.efile.controls.SeparateS1Product.isSeriesType(movie != null ? movie.getType() : null);
                    // read SeparateS1Product.isSeriesType(movie.type) && movie.totalEp > 0 ? View.VISIBLE : View.GONE
                    movieIsSeriesTypeMovieTotalEpInt0ViewVISIBLEViewGONE = movieIsSeriesType && movieTotalEp > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x13: also on isFav changes.
            if ((dirtyFlags & 0x13L) != 0) {

                    // isFav stays false for a null Live, which hides the mark with GONE.
                    if (movie != null) {
                        // read movie.isFav
                        movieIsFav = movie.getIsFav();
                    }

                    // read movie.isFav ? View.VISIBLE : View.GONE
                    movieIsFavViewVISIBLEViewGONE = movieIsFav ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x15: also on isLocked changes.
            if ((dirtyFlags & 0x15L) != 0) {

                    // The same default applies to isLocked.
                    if (movie != null) {
                        // read movie.isLocked
                        movieIsLocked = movie.getIsLocked();
                    }

                    // read movie.isLocked ? View.VISIBLE : View.GONE
                    movieIsLockedViewVISIBLEViewGONE = movieIsLocked ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x18 is the delete flag or a full rebind. safeUnbox turns a null Boolean into false, so
        // an unset isDelStatus hides the delete mark.
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewDataBinding.safeUnbox(isDelStatus)
                androidxDatabindingViewDataBindingSafeUnboxIsDelStatus = ViewDataBinding.safeUnbox(isDelStatus);

                // read ViewDataBinding.safeUnbox(isDelStatus) ? View.VISIBLE : View.GONE
                isDelStatusViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsDelStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The poster goes through bindLoadMovieImage only when the Live itself changes or on a
        // full rebind, so isFav or isLocked notifications never reload the image.
        if ((dirtyFlags & 0x11L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLoadMovieImage(this.itemBg, movie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNum, movieTotalEpString);
            this.itemNum.setVisibility(movieIsSeriesTypeMovieTotalEpInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNumTime, movieRelease);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRating, movieScore);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.itemBgFav.setVisibility(movieIsFavViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.itemBgLock.setVisibility(movieIsLockedViewVISIBLEViewGONE);
        }
        // The delete mark is independent of the Live, so delete mode can be switched on a cell
        // whose movie is null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.itemDelete.setVisibility(isDelStatusViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movie
        flag 1 (0x2L): movie.isFav
        flag 2 (0x4L): movie.isLocked
        flag 3 (0x8L): isDelStatus
        flag 4 (0x10L): null
    flag mapping end*/
}
