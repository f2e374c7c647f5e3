/*
 * Fills the six recommendation cards of the movie layout from the list in mReclist, each card
 * being a background image, a poster image and a caption. The constructor unpacks a 26-slot view
 * array from mapBindings into the FragmentMovieBinding constructor, clears tags and calls
 * invalidateAll for the first bind. setReclist and invalidateAll mark bits in mDirtyFlags under
 * the object lock; executeBindings swaps the bits out and, if either is set, binds all six cards
 * with list indices 0 to 5 through DateBindingProgramUtil.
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

public class FragmentMovieBindingImpl extends FragmentMovieBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get the slots after the bound ones: cl_layout
        // at 19 and the six rl_movie containers at 20 to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_layout, 19);
        sViewsWithIds.put(R.id.rl_movie1, 20);
        sViewsWithIds.put(R.id.rl_movie2, 21);
        sViewsWithIds.put(R.id.rl_movie3, 22);
        sViewsWithIds.put(R.id.rl_movie4, 23);
        sViewsWithIds.put(R.id.rl_movie5, 24);
        sViewsWithIds.put(R.id.rl_movie6, 25);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 26 entries: the root at 0, card views at 1 to 18, then the id-only
        // views at 19 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Card k uses slot 3k-2 for its background, 3k-1 for its poster and 3k for its caption, so
        // card 6 is background 16, poster 17, caption 18. Argument order must match the parent
        // constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.ivMovie1.setTag(null);
        this.ivMovie2.setTag(null);
        this.ivMovie3.setTag(null);
        this.ivMovie4.setTag(null);
        this.ivMovie5.setTag(null);
        this.ivMovie6.setTag(null);
        this.ivMovieBackground1.setTag(null);
        this.ivMovieBackground2.setTag(null);
        this.ivMovieBackground3.setTag(null);
        this.ivMovieBackground4.setTag(null);
        this.ivMovieBackground5.setTag(null);
        this.ivMovieBackground6.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMovie1.setTag(null);
        this.tvMovie2.setTag(null);
        this.tvMovie3.setTag(null);
        this.tvMovie4.setTag(null);
        this.tvMovie5.setTag(null);
        this.tvMovie6.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2 and requests the first bind, so the
        // cards bind with a null list if setReclist has not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything and 0x1 means reclist changed; executeBindings tests
                // both through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the starting all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 77, reclist, is accepted; other ids return false and change nothing.
            if (77 == variableId) {
                // A value that is not a List makes this cast throw ClassCastException.
                setReclist((List) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReclist(@Nullable List Reclist) {
        // Stored before the bit is set, so a bind that clears the bits afterwards still reads this
        // list or is followed by another pass.
        this.mReclist = Reclist;
        synchronized(this) {
            // OR keeps any pending invalidate bit, so invalidateAll followed by setReclist gives
            // 0x3 and one pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 77 are notified before the rebind is scheduled.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a concurrent setReclist leave its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the list serves all 18 card views in this pass.
        java.util.List reclist = mReclist;

        // There is no finer bit, so any pending flag rebinds all six cards together.
        if ((dirtyFlags & 0x3L) != 0) {
                // Card n uses list index n-1, from 0 to 5; a null or short list is handled inside
                // DateBindingProgramUtil.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie1, reclist, 0);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie2, reclist, 1);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie3, reclist, 2);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie4, reclist, 3);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie5, reclist, 4);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie6, reclist, 5);
                // The drawable home_movie_recN comes from each view's own context on every pass
                // and is passed together with the list and index.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground1, reclist, 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground1.getContext(), R.drawable.home_movie_rec1));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground2, reclist, 1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground2.getContext(), R.drawable.home_movie_rec2));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground3, reclist, 2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground3.getContext(), R.drawable.home_movie_rec3));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground4, reclist, 3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground4.getContext(), R.drawable.home_movie_rec4));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground5, reclist, 4, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground5.getContext(), R.drawable.home_movie_rec5));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground6, reclist, 5, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground6.getContext(), R.drawable.home_movie_rec6));
                // Captions bind last, with the same indices 0 to 5 as the posters and backgrounds.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie1, reclist, 0);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie2, reclist, 1);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie3, reclist, 2);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie4, reclist, 3);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie5, reclist, 4);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie6, reclist, 5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
