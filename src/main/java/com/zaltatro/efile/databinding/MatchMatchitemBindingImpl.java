/*
 * Concrete binding for one match row. mapBindings collects the eight views (root plus seven)
 * without an id table, and setMatches stores the Matches bean and marks it dirty. executeBindings,
 * run after requestRebind, reads kickoff and both teams' logos and names, then pushes them into
 * the views. Two dirty bits share mDirtyFlags, 0x1 for a new Matches and 0x2 for a full
 * invalidation, and either one redraws every view. Score and status are left to DataBindUtils,
 * which gets the whole Matches object.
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
 * Fills the row from Matches with the helpers of match.utils.DataBindUtils.
 */
public class MatchMatchitemBindingImpl extends MatchMatchitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: none of the eight slots is filled by an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public MatchMatchitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in 0 and the seven expression views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MatchMatchitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: Matches is held as a plain reference, so changes made inside the
        // bean are not observed, and only a new setMatches call redraws the row.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zaltatro.efile.match.view.MyTextview) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.zaltatro.efile.match.view.MyTextview) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Registers this binding on the root, so a later bind(root) finds this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is assigned, not ORed, but executeBindings
                // tests both bits together, so the result is the same full redraw.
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
        // BR.Matches is the only known id. Any other id leaves the state unchanged and returns
        // false, which tells the caller the variable was not used.
        if (BR.Matches == variableId) {
            setMatches((com.zaltatro.efile.match.bean.Matches) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatches(@Nullable com.zaltatro.efile.match.bean.Matches Matches) {
        this.mMatches = Matches;
        synchronized(this) {
            // ORed, so a pending 0x2 from invalidateAll survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable mMatches. requestRebind then schedules
        // executeBindings rather than binding at once, so several sets before a frame give a
        // single pass.
        notifyPropertyChanged(BR.Matches);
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
            // Copied and cleared under the lock; a setMatches during the rest of this method sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one bean even if setMatches replaces
        // mMatches meanwhile.
        com.zaltatro.efile.match.bean.Matches matches = mMatches;
        java.lang.String matchesKickoff = null;
        java.lang.String matchesTeam1Logo = null;
        java.lang.String matchesTeam1Name = null;
        java.lang.String matchesTeam2Logo = null;
        java.lang.String matchesTeam2Name = null;

        // Mask 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so every value is read and every view is set. After setMatches alone the flags are
        // 0x1, with the same outcome.
        if ((dirtyFlags & 0x3L) != 0) {
                com.zaltatro.efile.match.bean.Team1 matchesTeam1 = null;
                com.zaltatro.efile.match.bean.Team2 matchesTeam2 = null;

                // A null Matches leaves every string null. The same holds per team: a missing
                // team1 gives a null logo and name while team2 still fills in.
                if (matches != null) {
                    // read Matches.kickoff
                    matchesKickoff = matches.getKickoff();
                    // read Matches.team1
                    matchesTeam1 = matches.getTeam1();
                    // read Matches.team2
                    matchesTeam2 = matches.getTeam2();
                }
                if (matchesTeam1 != null) {
                    matchesTeam1Logo = matchesTeam1.getLogo();
                    matchesTeam1Name = matchesTeam1.getName();
                }
                if (matchesTeam2 != null) {
                    matchesTeam2Logo = matchesTeam2.getLogo();
                    matchesTeam2Name = matchesTeam2.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written on each pass, null included, so a row rebound to a bean with
            // missing fields does not silently keep the earlier values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, matchesKickoff);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.mboundView2, matchesTeam1Logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, matchesTeam1Name);
            // Score and status receive the whole bean, possibly null, instead of a single field
            // read here.
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchScore(this.mboundView4, matches);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.mboundView5, matchesTeam2Logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, matchesTeam2Name);
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchStatus(this.mboundView7, matches);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Matches
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
