/*
 * Binds eleven variables to the EPG dialog: a channel list, four day columns, a details panel and
 * four page buttons. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. Two of the values, the shown Live and the focused EpgData, are also observed, and their
 * epgInfo and isSub changes set bits 0x800 and 0x1000 through onFieldChange. executeBindings takes
 * and clears the bits under the lock, computes each value only when its mask meets them, then
 * writes the views under matching masks. invalidateAll's bit 0x2000 is in every mask, so the first
 * pass fills everything.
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
 * EPG guide dialog: the channel list of the playing category, four day columns (date, weekday and
 * the programmes of that day, taken from the shown channel's EpgInfo), the page buttons and the
 * details of the programme under focus. epgDataList is kept for the fragment and shown nowhere.
 */
public class DialogLiveEpglistBindingImpl extends DialogLiveEpglistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 23 to 27 go to views found by id because they carry no expression: the TextClock,
        // two RelativeLayouts and two TextViews.
        sViewsWithIds.put(R.id.inforbar_date, 23);
        sViewsWithIds.put(R.id.ll_epg_content, 24);
        sViewsWithIds.put(R.id.epg_rl_pagesel, 25);
        sViewsWithIds.put(R.id.epg_tv_pre, 26);
        sViewsWithIds.put(R.id.epg_tv_next, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogLiveEpglistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0, the bound views at 1 to 22 and the id-only views at 23 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogLiveEpglistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observable slots used by updateRegistration: 0
        // for the shown Live and 1 for the focused EpgData. The casts follow the base
        // constructor's parameter order, not slot order, which is why bindings[22] comes first.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextClock) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[4]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[7]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[10]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[13]
            );
        // Only views with a binding tag are cleared; the views in slots 23 to 27 were found by id
        // and have no such tag.
        this.epgBottomDes.setTag(null);
        this.epgBottomIv.setTag(null);
        this.epgBottomProgramname.setTag(null);
        this.epgBottomRl.setTag(null);
        this.epgBottomTime.setTag(null);
        this.epgChannelListListview.setTag(null);
        this.epgDate1.setTag(null);
        this.epgDate2.setTag(null);
        this.epgDate3.setTag(null);
        this.epgDate4.setTag(null);
        this.epgTvPage1.setTag(null);
        this.epgTvPage2.setTag(null);
        this.epgTvPage3.setTag(null);
        this.epgTvPage4.setTag(null);
        this.epgWeek1.setTag(null);
        this.epgWeek2.setTag(null);
        this.epgWeek3.setTag(null);
        this.epgWeek4.setTag(null);
        this.lvEpgTime1.setTag(null);
        this.lvEpgTime2.setTag(null);
        this.lvEpgTime3.setTag(null);
        this.lvEpgTime4.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2000, which every mask below includes, so
                // nothing pending is lost.
                mDirtyFlags = 0x2000L;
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
        if (BR.myShowingProgram == variableId) {
            setMyShowingProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (BR.currShowingEpgProgram == variableId) {
            setCurrShowingEpgProgram((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (BR.epgDataList == variableId) {
            setEpgDataList((java.util.List) variable);
        }
        else if (BR.myEpgDate1 == variableId) {
            setMyEpgDate1((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (BR.myEpgDate2 == variableId) {
            setMyEpgDate2((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (BR.myEpgDate3 == variableId) {
            setMyEpgDate3((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (BR.myEpgDate4 == variableId) {
            setMyEpgDate4((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (BR.programList == variableId) {
            setProgramList((java.util.List) variable);
        }
        else if (BR.myPlayingProgram == variableId) {
            setMyPlayingProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (BR.indexEpgPage == variableId) {
            setIndexEpgPage((java.lang.Integer) variable);
        }
        else if (BR.maxEpgPage == variableId) {
            setMaxEpgPage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyShowingProgram(@Nullable com.zaltatro.efile.data.live.Live MyShowingProgram) {
        // Moves the listener from the previous Live to this one in slot 0, so later property
        // changes of this object reach onFieldChange; passing null just stops listening.
        updateRegistration(0, MyShowingProgram);
        this.mMyShowingProgram = MyShowingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myShowingProgram);
        super.requestRebind();
    }
    public void setCurrShowingEpgProgram(@Nullable com.zaltatro.efile.data.epg.EpgData CurrShowingEpgProgram) {
        // Does the same in slot 1 for the focused EpgData; only its isSub change and a
        // whole-object change are acted on.
        updateRegistration(1, CurrShowingEpgProgram);
        this.mCurrShowingEpgProgram = CurrShowingEpgProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currShowingEpgProgram);
        super.requestRebind();
    }
    /**
     * Bit 0x4 meets no mask in executeBindings, so the value is stored and announced but redraws
     * nothing.
     */
    public void setEpgDataList(@Nullable java.util.List EpgDataList) {
        this.mEpgDataList = EpgDataList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.epgDataList);
        super.requestRebind();
    }
    public void setMyEpgDate1(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate1) {
        // Bit 0x8 is in the date-1 text mask 0x2008, the time-list mask 0x2809 and the epgInfo
        // mask 0x2879, so no other column is touched.
        this.mMyEpgDate1 = MyEpgDate1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.myEpgDate1);
        super.requestRebind();
    }
    public void setMyEpgDate2(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate2) {
        this.mMyEpgDate2 = MyEpgDate2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.myEpgDate2);
        super.requestRebind();
    }
    public void setMyEpgDate3(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate3) {
        this.mMyEpgDate3 = MyEpgDate3;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.myEpgDate3);
        super.requestRebind();
    }
    public void setMyEpgDate4(@Nullable com.zaltatro.efile.data.epg.EpgData MyEpgDate4) {
        this.mMyEpgDate4 = MyEpgDate4;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.myEpgDate4);
        super.requestRebind();
    }
    public void setProgramList(@Nullable java.util.List ProgramList) {
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.programList);
        super.requestRebind();
    }
    public void setMyPlayingProgram(@Nullable com.zaltatro.efile.data.live.Live MyPlayingProgram) {
        // Unlike myShowingProgram, this value is not observed; it reaches the channel list only
        // through mask 0x2180, together with programList.
        this.mMyPlayingProgram = MyPlayingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.myPlayingProgram);
        super.requestRebind();
    }
    public void setIndexEpgPage(@Nullable java.lang.Integer IndexEpgPage) {
        // Bits 0x200 and 0x400 both feed the single page mask 0x2600, so changing either one
        // redraws all four page buttons.
        this.mIndexEpgPage = IndexEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.indexEpgPage);
        super.requestRebind();
    }
    public void setMaxEpgPage(@Nullable java.lang.Integer MaxEpgPage) {
        this.mMaxEpgPage = MaxEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.maxEpgPage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration. A true result makes the library
        // schedule a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMyShowingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrShowingEpgProgram((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyShowingProgram(com.zaltatro.efile.data.live.Live MyShowingProgram, int fieldId) {
        // BR._all stands for a change of every property, so the whole variable bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.epgInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrShowingEpgProgram(com.zaltatro.efile.data.epg.EpgData CurrShowingEpgProgram, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isSub) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass adds
            // its bit to the next pass instead of having it dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so one pass works with a single value of each even if
        // a setter runs meanwhile.
        com.zaltatro.efile.data.live.Live myShowingProgram = mMyShowingProgram;
        com.zaltatro.efile.data.epg.EpgData currShowingEpgProgram = mCurrShowingEpgProgram;
        java.util.List programList = mProgramList;
        com.zaltatro.efile.data.live.Live myPlayingProgram = mMyPlayingProgram;
        java.lang.Integer indexEpgPage = mIndexEpgPage;
        java.lang.Integer maxEpgPage = mMaxEpgPage;
        // Each local keeps its null or 0 default unless its mask matches, and each view write is
        // guarded by a mask contained in the mask of the value it reads, so a default never
        // reaches a view.
        com.zaltatro.efile.data.epg.EpgInfo myShowingProgramEpgInfo = null;
        java.lang.String currShowingEpgProgramTitle = null;
        java.lang.String currShowingEpgProgramDesc = null;
        java.lang.String currShowingEpgProgramTime = null;
        int currShowingEpgProgramViewVISIBLEViewINVISIBLE = 0;
        com.zaltatro.efile.data.epg.EpgData myEpgDate1 = mMyEpgDate1;
        java.lang.String myEpgDate1TimeDate = null;
        java.lang.String myEpgDate1TimeWeek = null;
        int myEpgDate1ViewVISIBLEViewINVISIBLE = 0;
        java.util.List separateS1ProductGetEpgTimeList1 = null;
        com.zaltatro.efile.data.epg.EpgData myEpgDate2 = mMyEpgDate2;
        java.lang.String myEpgDate2TimeDate = null;
        java.lang.String myEpgDate2TimeWeek = null;
        int myEpgDate2ViewVISIBLEViewINVISIBLE = 0;
        java.util.List separateS1ProductGetEpgTimeList2 = null;
        com.zaltatro.efile.data.epg.EpgData myEpgDate3 = mMyEpgDate3;
        java.lang.String myEpgDate3TimeDate = null;
        java.lang.String myEpgDate3TimeWeek = null;
        int myEpgDate3ViewVISIBLEViewINVISIBLE = 0;
        java.util.List separateS1ProductGetEpgTimeList3 = null;
        com.zaltatro.efile.data.epg.EpgData myEpgDate4 = mMyEpgDate4;
        java.lang.String myEpgDate4TimeDate = null;
        java.lang.String myEpgDate4TimeWeek = null;
        int myEpgDate4ViewVISIBLEViewINVISIBLE = 0;
        java.util.List separateS1ProductGetEpgTimeList4 = null;

        // 0x2879 is the union of the four time-list masks, so the epgInfo local is filled whenever
        // any list is rebuilt. For example, a date-3 change (0x20) reads epgInfo and rebuilds list
        // 3 only.
        if ((dirtyFlags & 0x2879L) != 0) {
                // A null Live leaves epgInfo null, and that null is passed on to getEpgTimeList.
                if (myShowingProgram != null) {
                    // read myShowingProgram.epgInfo
                    myShowingProgramEpgInfo = myShowingProgram.getEpgInfo();
                }
        }
        // Runs for a new date-1 value or a full invalidate; a null date leaves both texts null.
        if ((dirtyFlags & 0x2008L) != 0) {
                if (myEpgDate1 != null) {
                    // read myEpgDate1.time_date
                    myEpgDate1TimeDate = myEpgDate1.getTime_date();
                    // read myEpgDate1.time_week
                    myEpgDate1TimeWeek = myEpgDate1.getTime_week();
                }
                // an empty column (short last page) hides its programme list
                myEpgDate1ViewVISIBLEViewINVISIBLE = ((myEpgDate1 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The date is read from myEpgDate1 again, not from myEpgDate1TimeDate. That local is
        // filled only under 0x2008 and would still be null when just epgInfo (0x800) or the Live
        // (0x1) changed.
        if ((dirtyFlags & 0x2809L) != 0) {
                // read SeparateS1Product.getEpgTimeList(myShowingProgram.epgInfo, myEpgDate1.time_date)
                separateS1ProductGetEpgTimeList1 = com.zaltatro.efile.controls.SeparateS1Product.getEpgTimeList(myShowingProgramEpgInfo, myEpgDate1 != null ? myEpgDate1.getTime_date() : null);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
                if (myEpgDate2 != null) {
                    // read myEpgDate2.time_date
                    myEpgDate2TimeDate = myEpgDate2.getTime_date();
                    // read myEpgDate2.time_week
                    myEpgDate2TimeWeek = myEpgDate2.getTime_week();
                }
                // an empty column (short last page) hides its programme list
                myEpgDate2ViewVISIBLEViewINVISIBLE = ((myEpgDate2 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x2811L) != 0) {
                // read SeparateS1Product.getEpgTimeList(myShowingProgram.epgInfo, myEpgDate2.time_date)
                separateS1ProductGetEpgTimeList2 = com.zaltatro.efile.controls.SeparateS1Product.getEpgTimeList(myShowingProgramEpgInfo, myEpgDate2 != null ? myEpgDate2.getTime_date() : null);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
                if (myEpgDate3 != null) {
                    // read myEpgDate3.time_date
                    myEpgDate3TimeDate = myEpgDate3.getTime_date();
                    // read myEpgDate3.time_week
                    myEpgDate3TimeWeek = myEpgDate3.getTime_week();
                }
                // an empty column (short last page) hides its programme list
                myEpgDate3ViewVISIBLEViewINVISIBLE = ((myEpgDate3 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x2821L) != 0) {
                // read SeparateS1Product.getEpgTimeList(myShowingProgram.epgInfo, myEpgDate3.time_date)
                separateS1ProductGetEpgTimeList3 = com.zaltatro.efile.controls.SeparateS1Product.getEpgTimeList(myShowingProgramEpgInfo, myEpgDate3 != null ? myEpgDate3.getTime_date() : null);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
                if (myEpgDate4 != null) {
                    // read myEpgDate4.time_date
                    myEpgDate4TimeDate = myEpgDate4.getTime_date();
                    // read myEpgDate4.time_week
                    myEpgDate4TimeWeek = myEpgDate4.getTime_week();
                }
                // an empty column (short last page) hides its programme list
                myEpgDate4ViewVISIBLEViewINVISIBLE = ((myEpgDate4 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x2841L) != 0) {
                // read SeparateS1Product.getEpgTimeList(myShowingProgram.epgInfo, myEpgDate4.time_date)
                separateS1ProductGetEpgTimeList4 = com.zaltatro.efile.controls.SeparateS1Product.getEpgTimeList(myShowingProgramEpgInfo, myEpgDate4 != null ? myEpgDate4.getTime_date() : null);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
                // A start of 20:00 and an end of 21:00 give the time text 20:00 - 21:00; with no
                // focused programme, all three texts stay null.
                if (currShowingEpgProgram != null) {
                    // read currShowingEpgProgram.title
                    currShowingEpgProgramTitle = currShowingEpgProgram.getTitle();
                    // read currShowingEpgProgram.desc
                    currShowingEpgProgramDesc = currShowingEpgProgram.getDesc();
                    // read currShowingEpgProgram.time_start + " - " + currShowingEpgProgram.time_end
                    currShowingEpgProgramTime = (currShowingEpgProgram.getTime_start()) + (" - ") + (currShowingEpgProgram.getTime_end());
                }
                // INVISIBLE rather than GONE keeps the panel's space in the layout while nothing
                // is focused.
                currShowingEpgProgramViewVISIBLEViewINVISIBLE = ((currShowingEpgProgram != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3002L) != 0) {

            // timer icon (checked when subscribed) or playback icon of the programme under focus
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeIconAdapter(this.epgBottomIv, currShowingEpgProgram);
        }
        // When no programme is focused, the null texts clear the three TextViews while the panel
        // goes invisible.
        if ((dirtyFlags & 0x2002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgBottomDes, currShowingEpgProgramDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgBottomProgramname, currShowingEpgProgramTitle);
            this.epgBottomRl.setVisibility(currShowingEpgProgramViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgBottomTime, currShowingEpgProgramTime);
        }
        // programList and myPlayingProgram are passed together, so a change to either one rebinds
        // the channel list with both current values.
        if ((dirtyFlags & 0x2180L) != 0) {

            // the channels of the playing channel's category, the playing one selected and focused
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullLiveListAdapter(this.epgChannelListListview, programList, myPlayingProgram, false, true);
        }
        if ((dirtyFlags & 0x2008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate1, myEpgDate1TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek1, myEpgDate1TimeWeek);
            // INVISIBLE keeps the column's space in the layout when its date is missing.
            this.lvEpgTime1.setVisibility(myEpgDate1ViewVISIBLEViewINVISIBLE);
        }
        // The list for column 1 is rebound on a date-1, Live or epgInfo change, even when only the
        // Live's epgInfo changed.
        if ((dirtyFlags & 0x2809L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLiveEpgTimeListAdapter(this.lvEpgTime1, separateS1ProductGetEpgTimeList1);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate2, myEpgDate2TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek2, myEpgDate2TimeWeek);
            this.lvEpgTime2.setVisibility(myEpgDate2ViewVISIBLEViewINVISIBLE);
        }
        // Column 2 follows the same rules with date bit 0x10; columns 3 and 4 use 0x20 and 0x40.
        if ((dirtyFlags & 0x2811L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLiveEpgTimeListAdapter(this.lvEpgTime2, separateS1ProductGetEpgTimeList2);
        }
        if ((dirtyFlags & 0x2020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate3, myEpgDate3TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek3, myEpgDate3TimeWeek);
            this.lvEpgTime3.setVisibility(myEpgDate3ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2821L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLiveEpgTimeListAdapter(this.lvEpgTime3, separateS1ProductGetEpgTimeList3);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate4, myEpgDate4TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek4, myEpgDate4TimeWeek);
            this.lvEpgTime4.setVisibility(myEpgDate4ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2841L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLiveEpgTimeListAdapter(this.lvEpgTime4, separateS1ProductGetEpgTimeList4);
        }
        if ((dirtyFlags & 0x2600L) != 0) {
            // safeUnbox turns a null Integer into 0, so with no maxEpgPage all four page buttons
            // are GONE, and with no index page 1 is the highlighted one.
            int indexEpgPageInt = androidx.databinding.ViewDataBinding.safeUnbox(indexEpgPage);
            // For example, maxEpgPage 3 and indexEpgPage 1 show pages 1 to 3, hide page 4, and
            // colour page 2 with myYellow and the rest white. The index counts from 0, while the
            // visibility thresholds count from 1.
            int maxEpgPageInt = androidx.databinding.ViewDataBinding.safeUnbox(maxEpgPage);

            // page 1 shows while there are at least 1 pages, highlighted when it is the current one
            this.epgTvPage1.setVisibility(((maxEpgPageInt >= 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.epgTvPage1.setTextColor(((indexEpgPageInt == 0) ? (getColorFromResource(this.epgTvPage1, com.zaltatro.efile.R.color.myYellow)) : (getColorFromResource(this.epgTvPage1, com.zaltatro.efile.R.color.white))));
            // page 2 shows while there are at least 2 pages, highlighted when it is the current one
            this.epgTvPage2.setVisibility(((maxEpgPageInt >= 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.epgTvPage2.setTextColor(((indexEpgPageInt == 1) ? (getColorFromResource(this.epgTvPage2, com.zaltatro.efile.R.color.myYellow)) : (getColorFromResource(this.epgTvPage2, com.zaltatro.efile.R.color.white))));
            // page 3 shows while there are at least 3 pages, highlighted when it is the current one
            this.epgTvPage3.setVisibility(((maxEpgPageInt >= 3) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.epgTvPage3.setTextColor(((indexEpgPageInt == 2) ? (getColorFromResource(this.epgTvPage3, com.zaltatro.efile.R.color.myYellow)) : (getColorFromResource(this.epgTvPage3, com.zaltatro.efile.R.color.white))));
            // page 4 shows while there are at least 4 pages, highlighted when it is the current one
            this.epgTvPage4.setVisibility(((maxEpgPageInt >= 4) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.epgTvPage4.setTextColor(((indexEpgPageInt == 3) ? (getColorFromResource(this.epgTvPage4, com.zaltatro.efile.R.color.myYellow)) : (getColorFromResource(this.epgTvPage4, com.zaltatro.efile.R.color.white))));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myShowingProgram
        flag 1 (0x2L): currShowingEpgProgram
        flag 2 (0x4L): epgDataList
        flag 3 (0x8L): myEpgDate1
        flag 4 (0x10L): myEpgDate2
        flag 5 (0x20L): myEpgDate3
        flag 6 (0x40L): myEpgDate4
        flag 7 (0x80L): programList
        flag 8 (0x100L): myPlayingProgram
        flag 9 (0x200L): indexEpgPage
        flag 10 (0x400L): maxEpgPage
        flag 11 (0x800L): myShowingProgram.epgInfo
        flag 12 (0x1000L): currShowingEpgProgram.isSub
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
