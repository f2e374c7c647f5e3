/*
 * Fills six-or-eight-style recommendation cards, here eight, of the kids layout from the one list
 * in mReclist, where each card is a background image, a poster image and a caption. The
 * constructor takes views from a 33-slot array built by mapBindings, passes them to the
 * FragmentKidsBinding constructor, clears their tags and schedules a first bind through
 * invalidateAll. setReclist and invalidateAll set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits and, when either is set,
 * hands the list plus a fixed index 0 to 7 to DateBindingProgramUtil for every card view.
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

public class FragmentKidsBindingImpl extends FragmentKidsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views with an id but no binding expression are registered here: the eight rl_movie
        // containers take slots 25 to 32, after slots 0 to 24 that hold the root and the bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_movie1, 25);
        sViewsWithIds.put(R.id.rl_movie2, 26);
        sViewsWithIds.put(R.id.rl_movie3, 27);
        sViewsWithIds.put(R.id.rl_movie4, 28);
        sViewsWithIds.put(R.id.rl_movie5, 29);
        sViewsWithIds.put(R.id.rl_movie6, 30);
        sViewsWithIds.put(R.id.rl_movie7, 31);
        sViewsWithIds.put(R.id.rl_movie8, 32);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentKidsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 33 entries; the private constructor
        // below depends on each view sitting at its fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentKidsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run in strides of three per card: card k uses slot 3k-2 for its background, 3k-1
        // for its poster and 3k for its caption, so card 3 is background 7, poster 8, caption 9;
        // slot 0 is the root. Reordering these arguments would put the wrong view in each field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.ivMovie1.setTag(null);
        this.ivMovie2.setTag(null);
        this.ivMovie3.setTag(null);
        this.ivMovie4.setTag(null);
        this.ivMovie5.setTag(null);
        this.ivMovie6.setTag(null);
        this.ivMovie7.setTag(null);
        this.ivMovie8.setTag(null);
        this.ivMovieBackground1.setTag(null);
        this.ivMovieBackground2.setTag(null);
        this.ivMovieBackground3.setTag(null);
        this.ivMovieBackground4.setTag(null);
        this.ivMovieBackground5.setTag(null);
        this.ivMovieBackground6.setTag(null);
        this.ivMovieBackground7.setTag(null);
        this.ivMovieBackground8.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMovie1.setTag(null);
        this.tvMovie2.setTag(null);
        this.tvMovie3.setTag(null);
        this.tvMovie4.setTag(null);
        this.tvMovie5.setTag(null);
        this.tvMovie6.setTag(null);
        this.tvMovie7.setTag(null);
        this.tvMovie8.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests the first
        // bind, so the cards are bound even if setReclist is never called, in that case with a
        // null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the reclist bit; both fall inside the
                // 0x3 mask tested in executeBindings, so either one causes a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 77 is the id this binding uses for reclist; any other id changes nothing and returns
            // false so the caller knows the variable was not taken.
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
        // The field is written before the bit is set, and executeBindings clears the bits before
        // reading it, so a list set during a bind still leads to another pass.
        this.mReclist = Reclist;
        synchronized(this) {
            // OR keeps a pending invalidate bit: invalidateAll then setReclist leaves 0x3, which
            // is still one bind pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 77 are notified before the rebind is scheduled.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change is acted on
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a concurrent setReclist sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all 24 views in this pass see the same list reference.
        java.util.List reclist = mReclist;

        // No other bits exist, so any pending flag rebinds all eight cards together; there is no
        // per-card update.
        if ((dirtyFlags & 0x3L) != 0) {
                // Card n uses list index n-1, from 0 for card 1 to 7 for card 8; handling of a
                // null or short list rests with DateBindingProgramUtil.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie1, reclist, 0);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie2, reclist, 1);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie3, reclist, 2);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie4, reclist, 3);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie5, reclist, 4);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie6, reclist, 5);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie7, reclist, 6);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecImage(this.ivMovie8, reclist, 7);
                // The drawable home_kids_recN is fetched from the view's own context on every pass
                // and passed with the list and index.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground1, reclist, 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground1.getContext(), R.drawable.home_kids_rec1));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground2, reclist, 1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground2.getContext(), R.drawable.home_kids_rec2));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground3, reclist, 2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground3.getContext(), R.drawable.home_kids_rec3));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground4, reclist, 3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground4.getContext(), R.drawable.home_kids_rec4));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground5, reclist, 4, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground5.getContext(), R.drawable.home_kids_rec5));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground6, reclist, 5, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground6.getContext(), R.drawable.home_kids_rec6));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground7, reclist, 6, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground7.getContext(), R.drawable.home_kids_rec7));
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivMovieBackground8, reclist, 7, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMovieBackground8.getContext(), R.drawable.home_kids_rec8));
                // Captions are bound last, with the same indices 0 to 7 as the posters and
                // backgrounds.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie1, reclist, 0);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie2, reclist, 1);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie3, reclist, 2);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie4, reclist, 3);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie5, reclist, 4);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie6, reclist, 5);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie7, reclist, 6);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.tvMovie8, reclist, 7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
