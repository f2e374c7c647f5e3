/*
 * Keeps the sports screen's views in step with three Matches values and a recommendation list. The
 * constructor finds all 45 views of the inflated tree. Each setter stores its value, sets one
 * dirty bit under the instance lock and requests a rebind. executeBindings later takes and clears
 * those bits, then derives kickoff, team names and logo strings from each match that changed. It
 * writes them to that match's views through TextViewBindingAdapter and DataBindUtils. The list
 * drives four background images through DateBindingProgramUtil. Separate bits keep a change to one
 * match from redrawing the others, while invalidateAll's bit refreshes everything.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.utils.DataBindUtils;

import java.util.List;

public class FragmentSportsBindingImpl extends FragmentSportsBinding {

    /**
     * Null because the layout is mapped with no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 23 to 44 of the bindings array, for views that receive no bound
     * value. Slots 0 to 22 hold the root and every view that executeBindings writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_sport1, 23);
        sViewsWithIds.put(R.id.iv_sport1, 24);
        sViewsWithIds.put(R.id.tv_sport1, 25);
        sViewsWithIds.put(R.id.rl_sport2, 26);
        sViewsWithIds.put(R.id.iv_sport2, 27);
        sViewsWithIds.put(R.id.tv_sport2, 28);
        sViewsWithIds.put(R.id.rl_sport3, 29);
        sViewsWithIds.put(R.id.iv_sport_background3, 30);
        sViewsWithIds.put(R.id.iv_sport3, 31);
        sViewsWithIds.put(R.id.tv_sport3, 32);
        sViewsWithIds.put(R.id.rl_sport4, 33);
        sViewsWithIds.put(R.id.sport4_title, 34);
        sViewsWithIds.put(R.id.sport4_rl1, 35);
        sViewsWithIds.put(R.id.sport4_rl2, 36);
        sViewsWithIds.put(R.id.sport4_rl3, 37);
        sViewsWithIds.put(R.id.match_more, 38);
        sViewsWithIds.put(R.id.rl_sport5, 39);
        sViewsWithIds.put(R.id.iv_sport5, 40);
        sViewsWithIds.put(R.id.tv_sport5, 41);
        sViewsWithIds.put(R.id.rl_sport6, 42);
        sViewsWithIds.put(R.id.iv_sport6, 43);
        sViewsWithIds.put(R.id.tv_sport6, 44);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound views that have no public field; the number in each name is the view's slot in the
     * bindings array.
     */
    private final com.zaltatro.efile.match.view.MyTextview mboundView11;
    private final android.widget.TextView mboundView12;
    private final com.zaltatro.efile.match.view.MyTextview mboundView14;
    private final android.widget.TextView mboundView15;
    private final com.zaltatro.efile.match.view.MyTextview mboundView17;
    private final android.widget.TextView mboundView18;
    private final com.zaltatro.efile.match.view.MyTextview mboundView20;
    private final android.widget.TextView mboundView3;
    private final com.zaltatro.efile.match.view.MyTextview mboundView5;
    private final android.widget.TextView mboundView6;
    private final com.zaltatro.efile.match.view.MyTextview mboundView8;
    private final android.widget.TextView mboundView9;

    public FragmentSportsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 45 is one more than the highest slot used, 44, so every index read in the next
        // constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over by slot. For example, ivSport1 comes from slot 24, which
        // sViewsWithIds assigns to R.id.iv_sport1. A local field count of 0 matches onFieldChange,
        // which has nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            );
        // These views were located by their tags when the tree was mapped; clearing the tags
        // leaves each view's tag null for other use.
        this.ivSportBackground1.setTag(null);
        this.ivSportBackground2.setTag(null);
        this.ivSportBackground5.setTag(null);
        this.ivSportBackground6.setTag(null);
        this.ivTeam11.setTag(null);
        this.ivTeam12.setTag(null);
        this.ivTeam13.setTag(null);
        this.ivTeam21.setTag(null);
        this.ivTeam22.setTag(null);
        this.ivTeam23.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.zaltatro.efile.match.view.MyTextview) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.zaltatro.efile.match.view.MyTextview) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.zaltatro.efile.match.view.MyTextview) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (com.zaltatro.efile.match.view.MyTextview) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.zaltatro.efile.match.view.MyTextview) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.zaltatro.efile.match.view.MyTextview) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks a full refresh, so the first pass fills every bound view before any variable is
        // set, using the default backgrounds and null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings,
                // so it already covers any bits it replaces.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some variable change, or a full refresh, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 2 = matches1, 3 = matches2, 4 = matches3, 77 = reclist
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setMatches3((Matches) variable);
        }
        else if (3 == variableId) {
            setMatches2((Matches) variable);
        }
        else if (77 == variableId) {
            setReclist((List) variable);
        }
        else if (2 == variableId) {
            setMatches1((Matches) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatches1(Matches Matches1) {
        // The value is stored before bit 0x8 is set under the lock. Any pass that later takes the
        // flag under the same lock therefore also sees this value. The id given to
        // notifyPropertyChanged is the one setVariable maps to matches1.
        this.mMatches1 = Matches1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMatches2(Matches Matches2) {
        // Bit 0x2 reruns only the second match's derivation and view updates.
        this.mMatches2 = Matches2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMatches3(Matches Matches3) {
        // Bit 0x1 reruns only the third match's derivation and view updates.
        this.mMatches3 = Matches3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setReclist(List reclist) {
        // Bit 0x4 reruns only the four background bindings; match texts and logos are left as they
        // are.
        this.mReclist = reclist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changing the contents of a Matches object already
        // set never triggers a rebind. Only calling a setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit. That causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every block in this pass uses one consistent
        // value even if a setter replaces the field meanwhile.
        com.zaltatro.efile.match.bean.Matches matches3 = mMatches3;
        com.zaltatro.efile.match.bean.Matches matches2 = mMatches2;
        java.util.List reclist = mReclist;
        com.zaltatro.efile.match.bean.Matches matches1 = mMatches1;
        java.lang.String matches3Kickoff = null;
        java.lang.String matches3Team1Name = null;
        java.lang.String matches3Team1Logo = null;
        java.lang.String matches3Team2Name = null;
        java.lang.String matches3Team2Logo = null;
        java.lang.String matches2Kickoff = null;
        java.lang.String matches2Team1Name = null;
        java.lang.String matches2Team1Logo = null;
        java.lang.String matches2Team2Name = null;
        java.lang.String matches2Team2Logo = null;
        java.lang.String matches1Kickoff = null;
        java.lang.String matches1Team1Name = null;
        java.lang.String matches1Team1Logo = null;
        java.lang.String matches1Team2Name = null;
        java.lang.String matches1Team2Logo = null;

        // split out mDirtyFlags
        if ((dirtyFlags & 0x11L) != 0) {
                com.zaltatro.efile.match.bean.Team1 matches3Team1 = null;
                com.zaltatro.efile.match.bean.Team2 matches3Team2 = null;

                // A null match leaves kickoff and both teams null, so the team checks below are
                // skipped and all five strings stay null.
                if (matches3 != null) {
                    matches3Kickoff = matches3.getKickoff();
                    matches3Team1 = matches3.getTeam1();
                    matches3Team2 = matches3.getTeam2();
                }
                // A team can be null even when its match is present; its logo and name then stay
                // null.
                if (matches3Team1 != null) {
                    matches3Team1Logo = matches3Team1.getLogo();
                    matches3Team1Name = matches3Team1.getName();
                }
                if (matches3Team2 != null) {
                    matches3Team2Name = matches3Team2.getName();
                    matches3Team2Logo = matches3Team2.getLogo();
                }
        }
        // Same derivation for the second match, under bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
                com.zaltatro.efile.match.bean.Team2 matches2Team2 = null;
                com.zaltatro.efile.match.bean.Team1 matches2Team1 = null;

                if (matches2 != null) {
                    matches2Team2 = matches2.getTeam2();
                    matches2Kickoff = matches2.getKickoff();
                    matches2Team1 = matches2.getTeam1();
                }
                if (matches2Team2 != null) {
                    matches2Team2Name = matches2Team2.getName();
                    matches2Team2Logo = matches2Team2.getLogo();
                }
                if (matches2Team1 != null) {
                    matches2Team1Name = matches2Team1.getName();
                    matches2Team1Logo = matches2Team1.getLogo();
                }
        }
        // Same derivation for the first match, under bit 0x8 or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
                com.zaltatro.efile.match.bean.Team2 matches1Team2 = null;
                com.zaltatro.efile.match.bean.Team1 matches1Team1 = null;

                if (matches1 != null) {
                    matches1Kickoff = matches1.getKickoff();
                    matches1Team2 = matches1.getTeam2();
                    matches1Team1 = matches1.getTeam1();
                }
                if (matches1Team2 != null) {
                    matches1Team2Name = matches1Team2.getName();
                    matches1Team2Logo = matches1Team2.getLogo();
                }
                if (matches1Team1 != null) {
                    matches1Team1Name = matches1Team1.getName();
                    matches1Team1Logo = matches1Team1.getLogo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // each background uses its recommendation entry, with a bundled drawable as default
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground1, reclist, 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground1.getContext(), R.drawable.home_sport_rec1));
            // List entries 0 to 3 go to backgrounds 1, 2, 5 and 6 in that order, each with its own
            // default drawable, rec1 to rec4. ivSportBackground3 gets no bound image.
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground2, reclist, 1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground2.getContext(), R.drawable.home_sport_rec2));
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground5, reclist, 2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground5.getContext(), R.drawable.home_sport_rec3));
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground6, reclist, 3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground6.getContext(), R.drawable.home_sport_rec4));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The first match fills slots 3 to 8. Logos go to ivTeam11 and ivTeam21, kickoff to
            // mboundView3, and names to mboundView5 and mboundView8. Null strings are passed on as
            // they are.
            DataBindUtils.setImagView(this.ivTeam11, matches1Team1Logo);
            DataBindUtils.setImagView(this.ivTeam21, matches1Team2Logo);
            TextViewBindingAdapter.setText(this.mboundView3, matches1Kickoff);
            TextViewBindingAdapter.setText(this.mboundView5, matches1Team1Name);
            // The score view receives the whole Matches object, which may be null, rather than a
            // derived string.
            DataBindUtils.setMatchScoreAlphasat(this.mboundView6, matches1);
            TextViewBindingAdapter.setText(this.mboundView8, matches1Team2Name);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The second match fills slots 9 to 14, with its kickoff in mboundView9 and its score
            // in mboundView12.
            DataBindUtils.setImagView(this.ivTeam12, matches2Team1Logo);
            DataBindUtils.setImagView(this.ivTeam22, matches2Team2Logo);
            TextViewBindingAdapter.setText(this.mboundView11, matches2Team1Name);
            DataBindUtils.setMatchScoreAlphasat(this.mboundView12, matches2);
            TextViewBindingAdapter.setText(this.mboundView14, matches2Team2Name);
            TextViewBindingAdapter.setText(this.mboundView9, matches2Kickoff);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The third match fills slots 15 to 20, with its kickoff in mboundView15 and its score
            // in mboundView18.
            DataBindUtils.setImagView(this.ivTeam13, matches3Team1Logo);
            DataBindUtils.setImagView(this.ivTeam23, matches3Team2Logo);
            TextViewBindingAdapter.setText(this.mboundView15, matches3Kickoff);
            TextViewBindingAdapter.setText(this.mboundView17, matches3Team1Name);
            DataBindUtils.setMatchScoreAlphasat(this.mboundView18, matches3);
            TextViewBindingAdapter.setText(this.mboundView20, matches3Team2Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matches3
        flag 1 (0x2L): matches2
        flag 2 (0x4L): reclist
        flag 3 (0x8L): matches1
        flag 4 (0x10L): null
    flag mapping end*/
}
