/*
 * Fills the five movie slots of fragment_series from one list. Each slot's image, background and
 * title take the list entry at the slot's position. setReclist stores the list, sets bit 0x1 and
 * requests a rebind; executeBindings copies and clears the flags under the object lock and, if
 * either the list bit or the invalidate-all bit 0x2 was set, rewrites all fifteen views from the
 * current list. Changes made inside the list are not observed, so calling setReclist again is the
 * way to refresh the views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;

import java.util.List;

public class FragmentSeriesBindingImpl extends FragmentSeriesBinding  {

    /**
     * Stays null because this layout has no included bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists only the five slot containers, which have ids but no binding expressions; they take
     * array positions 16 to 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts iIncludes = null;
        SparseIntArray iViewsWithIds = new SparseIntArray();
        // Positions 0 to 15 belong to tagged views. Slot k uses 3k-2 for its background, 3k-1 for
        // its image and 3k for its title; for example slot 2 uses 4, 5 and 6.
        iViewsWithIds.put(R.id.rl_movie1, 16);
        iViewsWithIds.put(R.id.rl_movie2, 17);
        iViewsWithIds.put(R.id.rl_movie3, 18);
        iViewsWithIds.put(R.id.rl_movie4, 19);
        iViewsWithIds.put(R.id.rl_movie5, 20);
        sIncludes = iIncludes;
        sViewsWithIds = iViewsWithIds;
    }

    public FragmentSeriesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 21 covers indices 0 to 20, the highest being rl_movie5 at 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means no observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags mapBindings used to find these views, now that each reference is
        // held in a field.
        this.ivMovie1.setTag(null);
        this.ivMovie2.setTag(null);
        this.ivMovie3.setTag(null);
        this.ivMovie4.setTag(null);
        this.ivMovie5.setTag(null);
        this.ivMovieBackground1.setTag(null);
        this.ivMovieBackground2.setTag(null);
        this.ivMovieBackground3.setTag(null);
        this.ivMovieBackground4.setTag(null);
        this.ivMovieBackground5.setTag(null);
        // The root layout at position 0 has no public field and is held privately.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMovie1.setTag(null);
        this.tvMovie2.setTag(null);
        this.tvMovie3.setTag(null);
        this.tvMovie4.setTag(null);
        this.tvMovie5.setTag(null);
        // Links the root view to this binding, then marks everything dirty so the first pass fills
        // all slots.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the single bit 0x2. Because the mask in executeBindings is 0x3, this bit alone
     * triggers a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the setter's lock. The all-ones starting value also counts as pending
     * until the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only id 77 and returns false for every other id. A non-List value for id 77 fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 77: reclist
        if (77 == variableId) {
            setReclist((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the list before raising bit 0x1, so the scheduled pass reads the new list; property
     * id 77 is the same id setVariable uses.
     */
    @Override
    public void setReclist(@Nullable List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Always returns false, so changes made inside the list do not mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A setReclist call during the pass sets a new
        // bit for the next pass rather than losing its update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The list is read once, so all fifteen calls below use the same list object.
        List reclist = mReclist;

        // 0x3 is the list bit plus the invalidate-all bit. There is only one group, so either bit
        // rewrites every slot, while flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot images 1 to 5 take list positions 0 to 4. A null list is passed on to
            // bindHomeRecImage unchanged.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie1, reclist, 0);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie2, reclist, 1);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie3, reclist, 2);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie4, reclist, 3);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie5, reclist, 4);
            // Each background gets the list entry at its slot's position together with that slot's
            // own drawable, home_series_rec1 to home_series_rec5, loaded through
            // AppCompatResources on every pass.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground1, reclist, 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground1.getContext(), R.drawable
                .home_series_rec1));
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground2, reclist, 1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground2.getContext(), R.drawable
                .home_series_rec2));
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground3, reclist, 2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground3.getContext(), R.drawable
                .home_series_rec3));
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground4, reclist, 3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground4.getContext(), R.drawable
                .home_series_rec4));
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground5, reclist, 4, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground5.getContext(), R.drawable
                .home_series_rec5));
            // Titles follow the same mapping from slot to position, so image, background and title
            // of one slot always read the same list position.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie1, reclist, 0);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie2, reclist, 1);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie3, reclist, 2);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie4, reclist, 3);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie5, reclist, 4);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reclist
        flag 1 (0x2L): null
    flag mapping end*/
}
