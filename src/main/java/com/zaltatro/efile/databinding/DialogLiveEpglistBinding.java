/*
 * Declares the binding for the dialog_live_epglist layout. It holds 27 view references covering
 * page and navigation labels, four date, week and time-list groups, the bottom detail area and the
 * channel list, plus eleven variables. Each variable pairs a protected field with an abstract
 * setter and a getter, so the getters return only what a subclass setter stores. The static
 * inflate and bind factories load R.layout.dialog_live_epglist through ViewDataBinding and cast
 * the result to this type.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

public abstract class DialogLiveEpglistBinding extends ViewDataBinding {
    @NonNull
    public final TextView epgBottomDes;
    @NonNull
    public final ImageView epgBottomIv;
    @NonNull
    public final TextView epgBottomProgramname;
    @NonNull
    public final RelativeLayout epgBottomRl;
    @NonNull
    public final TextView epgBottomTime;
    /**
     * The channel list and the four time lists are custom list view types, so the layout must
     * declare these exact classes for the casts to succeed.
     */
    @NonNull
    public final OkListChannelListView epgChannelListListview;
    @NonNull
    public final TextView epgDate1;
    @NonNull
    public final TextView epgDate2;
    @NonNull
    public final TextView epgDate3;
    @NonNull
    public final TextView epgDate4;
    @NonNull
    public final RelativeLayout epgRlPagesel;
    @NonNull
    public final TextView epgTvNext;
    @NonNull
    public final TextView epgTvPage1;
    @NonNull
    public final TextView epgTvPage2;
    @NonNull
    public final TextView epgTvPage3;
    @NonNull
    public final TextView epgTvPage4;
    @NonNull
    public final TextView epgTvPre;
    @NonNull
    public final TextView epgWeek1;
    @NonNull
    public final TextView epgWeek2;
    @NonNull
    public final TextView epgWeek3;
    @NonNull
    public final TextView epgWeek4;
    @NonNull
    public final TextClock inforbarDate;
    @NonNull
    public final RelativeLayout llEpgContent;
    @NonNull
    public final OkListEpgDateListView lvEpgTime1;
    @NonNull
    public final OkListEpgDateListView lvEpgTime2;
    @NonNull
    public final OkListEpgDateListView lvEpgTime3;
    @NonNull
    public final OkListEpgDateListView lvEpgTime4;
    /**
     * The raw List type carries no element type, so getEpgDataList and getProgramList return
     * unchecked lists and callers must cast the elements themselves.
     */
    protected List mEpgDataList;
    /**
     * Four separate EpgData slots, each with its own setter and getter; setting one leaves the
     * others unchanged.
     */
    protected EpgData mMyEpgDate1;
    protected EpgData mMyEpgDate2;
    protected EpgData mMyEpgDate3;
    protected EpgData mMyEpgDate4;
    protected EpgData mCurrShowingEpgProgram;
    protected List mProgramList;
    /**
     * Showing and playing programs are separate fields, so setting one does not change the other.
     */
    protected Live mMyShowingProgram;
    protected Live mMyPlayingProgram;
    /**
     * The page index and maximum are boxed Integers and stay null until set, so readers must check
     * for null before unboxing.
     */
    protected Integer mIndexEpgPage;
    protected Integer mMaxEpgPage;

    /**
     * Stores each view in parameter order; a subclass must pass the views in exactly this order,
     * because neighbouring views of the same type, such as epgDate1 and epgDate2, would otherwise
     * bind silently to the wrong field.
     */
    protected DialogLiveEpglistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView epgBottomDes
        , ImageView epgBottomIv
        , TextView epgBottomProgramname
        , RelativeLayout epgBottomRl
        , TextView epgBottomTime
        , OkListChannelListView epgChannelListListview
        , TextView epgDate1
        , TextView epgDate2
        , TextView epgDate3
        , TextView epgDate4
        , RelativeLayout epgRlPagesel
        , TextView epgTvNext
        , TextView epgTvPage1
        , TextView epgTvPage2
        , TextView epgTvPage3
        , TextView epgTvPage4
        , TextView epgTvPre
        , TextView epgWeek1
        , TextView epgWeek2
        , TextView epgWeek3
        , TextView epgWeek4
        , TextClock inforbarDate
        , RelativeLayout llEpgContent
        , OkListEpgDateListView lvEpgTime1
        , OkListEpgDateListView lvEpgTime2
        , OkListEpgDateListView lvEpgTime3
        , OkListEpgDateListView lvEpgTime4
    ) {
        // The local field count goes to ViewDataBinding first, as Java requires the super call
        // before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.epgBottomDes = epgBottomDes;
        this.epgBottomIv = epgBottomIv;
        this.epgBottomProgramname = epgBottomProgramname;
        this.epgBottomRl = epgBottomRl;
        this.epgBottomTime = epgBottomTime;
        this.epgChannelListListview = epgChannelListListview;
        this.epgDate1 = epgDate1;
        this.epgDate2 = epgDate2;
        this.epgDate3 = epgDate3;
        this.epgDate4 = epgDate4;
        this.epgRlPagesel = epgRlPagesel;
        this.epgTvNext = epgTvNext;
        this.epgTvPage1 = epgTvPage1;
        this.epgTvPage2 = epgTvPage2;
        this.epgTvPage3 = epgTvPage3;
        this.epgTvPage4 = epgTvPage4;
        this.epgTvPre = epgTvPre;
        this.epgWeek1 = epgWeek1;
        this.epgWeek2 = epgWeek2;
        this.epgWeek3 = epgWeek3;
        this.epgWeek4 = epgWeek4;
        this.inforbarDate = inforbarDate;
        this.llEpgContent = llEpgContent;
        this.lvEpgTime1 = lvEpgTime1;
        this.lvEpgTime2 = lvEpgTime2;
        this.lvEpgTime3 = lvEpgTime3;
        this.lvEpgTime4 = lvEpgTime4;
    }
    /**
     * Abstract, so what is stored and when the views refresh depends on the subclass; the getter
     * below reads back only mEpgDataList.
     */
    public abstract void setEpgDataList(@Nullable List epgDataList);
    @Nullable
    public List getEpgDataList() {
        return mEpgDataList;
    }
    public abstract void setMyEpgDate1(@Nullable EpgData myEpgDate1);
    @Nullable
    public EpgData getMyEpgDate1() {
        return mMyEpgDate1;
    }
    public abstract void setMyEpgDate2(@Nullable EpgData myEpgDate2);
    @Nullable
    public EpgData getMyEpgDate2() {
        return mMyEpgDate2;
    }
    public abstract void setMyEpgDate3(@Nullable EpgData myEpgDate3);
    @Nullable
    public EpgData getMyEpgDate3() {
        return mMyEpgDate3;
    }
    public abstract void setMyEpgDate4(@Nullable EpgData myEpgDate4);
    @Nullable
    public EpgData getMyEpgDate4() {
        return mMyEpgDate4;
    }
    /**
     * The currently shown program uses the same EpgData type as the four date slots but has its
     * own field.
     */
    public abstract void setCurrShowingEpgProgram(@Nullable EpgData currShowingEpgProgram);
    @Nullable
    public EpgData getCurrShowingEpgProgram() {
        return mCurrShowingEpgProgram;
    }
    public abstract void setProgramList(@Nullable List programList);
    @Nullable
    public List getProgramList() {
        return mProgramList;
    }
    public abstract void setMyShowingProgram(@Nullable Live myShowingProgram);
    @Nullable
    public Live getMyShowingProgram() {
        return mMyShowingProgram;
    }
    public abstract void setMyPlayingProgram(@Nullable Live myPlayingProgram);
    @Nullable
    public Live getMyPlayingProgram() {
        return mMyPlayingProgram;
    }
    /**
     * The page index and page maximum setters take nullable Integers, so null is a legal value to
     * pass.
     */
    public abstract void setIndexEpgPage(@Nullable Integer indexEpgPage);
    @Nullable
    public Integer getIndexEpgPage() {
        return mIndexEpgPage;
    }
    public abstract void setMaxEpgPage(@Nullable Integer maxEpgPage);
    @Nullable
    public Integer getMaxEpgPage() {
        return mMaxEpgPage;
    }
    /**
     * Both inflate overloads without a component argument pass
     * DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass the result of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root and attaches the result only when attachToRoot is true.
        return (DialogLiveEpglistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_epglist, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view.
        return (DialogLiveEpglistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_epglist, null, false, component);
    }
    @NonNull
    public static DialogLiveEpglistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveEpglistBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view to this layout's binding instead of inflating a new one, then
        // casts the result to this type.
        return (DialogLiveEpglistBinding)bind(component, view, R.layout.dialog_live_epglist);
    }
}
