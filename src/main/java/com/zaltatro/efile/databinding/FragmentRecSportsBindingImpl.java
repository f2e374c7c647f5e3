/*
 * Fills a sports recommendation layout from three match objects and one list, writing kickoff
 * times, team names, team logos, scores and slot backgrounds into fixed views. Each setter stores
 * its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later copies
 * and clears those bits under the object lock, then refreshes only the view groups whose bit, or
 * the invalidate-all bit 0x10, is set. Match 1, 2 and 3 each feed two logo image views and four
 * text views, and the list feeds five background images. No observed fields are registered, so a
 * change made inside a match object shows only after its setter or invalidateAll runs again.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.match.view.MyTextview;

import java.util.List;

public class FragmentRecSportsBindingImpl extends FragmentRecSportsBinding  {

    /**
     * Stays null because the static block assigns no included layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array positions 24 to 44 for views that have an id but no binding
     * expression; the static block fills it once when the class loads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The mboundView fields hold views that receive data but are not exposed through the base
     * class; the number in each name is its bindings-array position, for example mboundView7 is
     * bindings[7].
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Positions 4, 6, 7 and 9 serve match 1; 10, 12, 13 and 15 serve match 2; 16, 18, 19 and 21
     * serve match 3. In each group they show kickoff, team 1 name, score and team 2 name, in that
     * order.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final MyTextview mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final MyTextview mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final MyTextview mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final MyTextview mboundView21;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final MyTextview mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final MyTextview mboundView9;

    static {
        ViewDataBinding.IncludedLayouts iIncludes = null;
        SparseIntArray iViewsWithIds = new SparseIntArray();
        // Positions start at 24 because 0 to 23 are taken by views found through their binding
        // tags; the last entry, 44, is why the constructor asks mapBindings for an array of 45.
        iViewsWithIds.put(R.id.rl_sport1, 24);
        iViewsWithIds.put(R.id.iv_sport1, 25);
        iViewsWithIds.put(R.id.tv_sport1, 26);
        iViewsWithIds.put(R.id.rl_sport2, 27);
        iViewsWithIds.put(R.id.iv_sport2, 28);
        iViewsWithIds.put(R.id.tv_sport2, 29);
        iViewsWithIds.put(R.id.rl_sport3, 30);
        iViewsWithIds.put(R.id.iv_sport3, 31);
        iViewsWithIds.put(R.id.tv_sport3, 32);
        iViewsWithIds.put(R.id.rl_sport4, 33);
        iViewsWithIds.put(R.id.sport4_title, 34);
        iViewsWithIds.put(R.id.sport4_rl1, 35);
        iViewsWithIds.put(R.id.sport4_rl2, 36);
        iViewsWithIds.put(R.id.sport4_rl3, 37);
        iViewsWithIds.put(R.id.match_more, 38);
        iViewsWithIds.put(R.id.rl_sport5, 39);
        iViewsWithIds.put(R.id.iv_sport5, 40);
        iViewsWithIds.put(R.id.tv_sport5, 41);
        iViewsWithIds.put(R.id.rl_sport6, 42);
        iViewsWithIds.put(R.id.iv_sport6, 43);
        iViewsWithIds.put(R.id.tv_sport6, 44);
        sIncludes = iIncludes;
        sViewsWithIds = iViewsWithIds;
    }

    public FragmentRecSportsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root and returns a 45-slot array, indices 0 to 44, with every tagged or listed
        // view at its position, then hands that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentRecSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base constructor expects. The zero is the local
        // observed field count, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            );
        // mapBindings found these views through their layout tags; the tag is cleared once each
        // view is held in a field.
        this.ivSportBackground1.setTag(null);
        this.ivSportBackground2.setTag(null);
        this.ivSportBackground3.setTag(null);
        this.ivSportBackground5.setTag(null);
        this.ivSportBackground6.setTag(null);
        this.ivTeam11.setTag(null);
        this.ivTeam12.setTag(null);
        this.ivTeam13.setTag(null);
        this.ivTeam21.setTag(null);
        this.ivTeam22.setTag(null);
        this.ivTeam23.setTag(null);
        // The root layout and the text views without public fields are kept in this class and get
        // the same tag clearing.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.zaltatro.efile.match.view.MyTextview) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.zaltatro.efile.match.view.MyTextview) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (com.zaltatro.efile.match.view.MyTextview) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (com.zaltatro.efile.match.view.MyTextview) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.zaltatro.efile.match.view.MyTextview) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.zaltatro.efile.match.view.MyTextview) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be looked up from it, then marks
        // everything dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns, rather than ORs, the bit 0x10. Every view-group mask in executeBindings (0x11,
     * 0x12, 0x14, 0x18) includes that bit, so one pass refreshes all four groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use. Any set bit counts as pending,
     * including the all-ones starting value held until the constructor calls invalidateAll.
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
     * Routes a variable id to its typed setter and returns false for any other id, so the caller
     * can tell this layout does not declare it. A known id given a value of the wrong type fails
     * the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 4 matches3, 3 matches2, 77 reclist, 2 matches1
        if (4 == variableId) {
            setMatches3((com.zaltatro.efile.match.bean.Matches) variable);
        }
        else if (3 == variableId) {
            setMatches2((com.zaltatro.efile.match.bean.Matches) variable);
        }
        else if (77 == variableId) {
            setReclist((List) variable);
        }
        else if (2 == variableId) {
            setMatches1((com.zaltatro.efile.match.bean.Matches) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field before raising bit 0x1 so the next pass reads the new match. Property id 4
     * is the same id setVariable maps to this setter, and requestRebind schedules the pass.
     */
    @Override
    public void setMatches3(@Nullable com.zaltatro.efile.match.bean.Matches Matches3) {
        this.mMatches3 = Matches3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Same steps as setMatches3, using bit 0x2 and property id 3.
     */
    @Override
    public void setMatches2(@Nullable com.zaltatro.efile.match.bean.Matches Matches2) {
        this.mMatches2 = Matches2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same steps, using bit 0x4 and property id 77. Only the background group reads this bit.
     */
    @Override
    public void setReclist(@Nullable List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Same steps, using bit 0x8 and property id 2.
     */
    @Override
    public void setMatches1(@Nullable com.zaltatro.efile.match.bean.Matches Matches1) {
        this.mMatches1 = Matches1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always returns false because no fields are observed, so edits inside a Matches object or the
     * list go unseen until a setter runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock. A setter that runs during this pass then
        // sets a new bit for the next pass, and that bit is not cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once, so every view in a group is filled from the same
        // object even if a setter replaces the field during the pass.
        com.zaltatro.efile.match.bean.Matches matches3 = mMatches3;
        com.zaltatro.efile.match.bean.Matches matches2 = mMatches2;
        List reclist = mReclist;
        com.zaltatro.efile.match.bean.Matches matches1 = mMatches1;
        // Every derived value starts as null and stays null when its source is null, so a null
        // match still updates its views, passing nulls to them.
        java.lang.String matches3KickoffTV = null;
        java.lang.String matches3Team1LogoLoadMatchTeamLogoUrl = null;
        java.lang.String matches3Team1NAMETV = null;
        com.zaltatro.efile.match.bean.Team1 matches3Team1 = null;
        java.lang.String matches3Team2NAMETV = null;
        com.zaltatro.efile.match.bean.Team2 matches3Team2 = null;
        java.lang.String matches3Team2LogoLoadMatchTeamLogoUrl = null;
        java.lang.String matches2Team2NAMETV = null;
        com.zaltatro.efile.match.bean.Team2 matches2Team2 = null;
        java.lang.String matches2KickoffTV = null;
        java.lang.String matches2Team2LogoLoadMatchTeamLogoUrl = null;
        java.lang.String matches2Team1NAMETV = null;
        com.zaltatro.efile.match.bean.Team1 matches2Team1 = null;
        java.lang.String matches2Team1LogoLoadMatchTeamLogoUrl = null;
        java.lang.String matches1KickoffTV = null;
        com.zaltatro.efile.match.bean.Team2 matches1Team2 = null;
        com.zaltatro.efile.match.bean.Team1 matches1Team1 = null;
        java.lang.String matches1Team2LogoLoadMatchTeamLogoUrl = null;
        java.lang.String matches1Team1NAMETV = null;
        java.lang.String matches1Team2NAMETV = null;
        java.lang.String matches1Team1LogoLoadMatchTeamLogoUrl = null;

        // Mask 0x11 is matches3's bit plus the invalidate-all bit. After only setMatches3, 0x1 &
        // 0x11 = 0x1 runs this block, while 0x1 & 0x12 = 0 skips the match 2 block.
        if ((dirtyFlags & 0x11L) != 0) {



                if (matches3 != null) {
                    // read matches3.kickoff
                    matches3KickoffTV = matches3.getKickoff();
                    // read matches3.team1
                    matches3Team1 = matches3.getTeam1();
                    // read matches3.team2
                    matches3Team2 = matches3.getTeam2();
                }


                // Team reads sit outside the match null check because a null match leaves
                // matches3Team1 null, and this check then covers both cases.
                if (matches3Team1 != null) {
                    // read matches3.team1.logo
                    matches3Team1LogoLoadMatchTeamLogoUrl = matches3Team1.getLogo();
                    // read matches3.team1.name
                    matches3Team1NAMETV = matches3Team1.getName();
                }
                if (matches3Team2 != null) {
                    // read matches3.team2.name
                    matches3Team2NAMETV = matches3Team2.getName();
                    // read matches3.team2.logo
                    matches3Team2LogoLoadMatchTeamLogoUrl = matches3Team2.getLogo();
                }
        }
        // The same reads for match 2, run when bit 0x2 or the invalidate-all bit is set.
        if ((dirtyFlags & 0x12L) != 0) {



                if (matches2 != null) {
                    // read matches2.team2
                    matches2Team2 = matches2.getTeam2();
                    // read matches2.kickoff
                    matches2KickoffTV = matches2.getKickoff();
                    // read matches2.team1
                    matches2Team1 = matches2.getTeam1();
                }


                if (matches2Team2 != null) {
                    // read matches2.team2.name
                    matches2Team2NAMETV = matches2Team2.getName();
                    // read matches2.team2.logo
                    matches2Team2LogoLoadMatchTeamLogoUrl = matches2Team2.getLogo();
                }
                if (matches2Team1 != null) {
                    // read matches2.team1.name
                    matches2Team1NAMETV = matches2Team1.getName();
                    // read matches2.team1.logo
                    matches2Team1LogoLoadMatchTeamLogoUrl = matches2Team1.getLogo();
                }
        }
        // The same reads for match 1, run on bit 0x8. The identical mask guards match 1's view
        // updates further down.
        if ((dirtyFlags & 0x18L) != 0) {



                if (matches1 != null) {
                    // read matches1.kickoff
                    matches1KickoffTV = matches1.getKickoff();
                    // read matches1.team2
                    matches1Team2 = matches1.getTeam2();
                    // read matches1.team1
                    matches1Team1 = matches1.getTeam1();
                }


                if (matches1Team2 != null) {
                    // read matches1.team2.logo
                    matches1Team2LogoLoadMatchTeamLogoUrl = matches1Team2.getLogo();
                    // read matches1.team2.name
                    matches1Team2NAMETV = matches1Team2.getName();
                }
                if (matches1Team1 != null) {
                    // read matches1.team1.name
                    matches1Team1NAMETV = matches1Team1.getName();
                    // read matches1.team1.logo
                    matches1Team1LogoLoadMatchTeamLogoUrl = matches1Team1.getLogo();
                }
        }
        // Runs when the list changed or everything is invalid. ivSportBackground1, 2, 3, 5 and 6
        // take list positions 0 to 4, each with its own drawable from home_sport_rec1 to
        // home_sport_rec5. The fourth sport slot has no background view in this group.
        if ((dirtyFlags & 0x14L) != 0) {

            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground1, reclist, 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground1.getContext(), R.drawable
                .home_sport_rec1));
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground2, reclist, 1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground2.getContext(), R.drawable
                .home_sport_rec2));
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground3, reclist, 2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground3.getContext(), R.drawable
                .home_sport_rec3));
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground5, reclist, 3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground5.getContext(), R.drawable
                .home_sport_rec4));
            DateBindingProgramUtil.bindHomeRecBackgroundImage(this.ivSportBackground6, reclist, 4, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSportBackground6.getContext(), R.drawable
                .home_sport_rec5));
        }
        // Writes match 1 into ivTeam11, ivTeam21 and mboundView4 to mboundView9.
        // setMatchScoreAlphasat receives the whole match object rather than a derived string, so
        // it gets null when matches1 is null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam11, matches1Team1LogoLoadMatchTeamLogoUrl);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam21, matches1Team2LogoLoadMatchTeamLogoUrl);
            TextViewBindingAdapter.setText(this.mboundView4, matches1KickoffTV);
            TextViewBindingAdapter.setText(this.mboundView6, matches1Team1NAMETV);
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchScoreAlphasat(this.mboundView7, matches1);
            TextViewBindingAdapter.setText(this.mboundView9, matches1Team2NAMETV);
        }
        // Writes match 2 into ivTeam12, ivTeam22 and mboundView10 to mboundView15, gated by the
        // same mask as its reads.
        if ((dirtyFlags & 0x12L) != 0) {

            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam12, matches2Team1LogoLoadMatchTeamLogoUrl);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam22, matches2Team2LogoLoadMatchTeamLogoUrl);
            TextViewBindingAdapter.setText(this.mboundView10, matches2KickoffTV);
            TextViewBindingAdapter.setText(this.mboundView12, matches2Team1NAMETV);
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchScoreAlphasat(this.mboundView13, matches2);
            TextViewBindingAdapter.setText(this.mboundView15, matches2Team2NAMETV);
        }
        // Writes match 3 into ivTeam13, ivTeam23 and mboundView16 to mboundView21; these are the
        // last views updated in the pass.
        if ((dirtyFlags & 0x11L) != 0) {

            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam13, matches3Team1LogoLoadMatchTeamLogoUrl);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam23, matches3Team2LogoLoadMatchTeamLogoUrl);
            TextViewBindingAdapter.setText(this.mboundView16, matches3KickoffTV);
            TextViewBindingAdapter.setText(this.mboundView18, matches3Team1NAMETV);
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchScoreAlphasat(this.mboundView19, matches3);
            TextViewBindingAdapter.setText(this.mboundView21, matches3Team2NAMETV);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matches3
        flag 1 (0x2L): matches2
        flag 2 (0x4L): reclist
        flag 3 (0x8L): matches1
        flag 4 (0x10L): null
    flag mapping end*/
}
