/*
 * Binds a dialog layout with category, channel, search and EPG date/time panels to twelve
 * variables. It turns the boolean variables into view visibility and hands lists and selections to
 * DateBindingProgramUtil adapter methods. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind; the two Live setters also register for property changes, so
 * onFieldChange can set bits when those objects change. executeBindings then takes and clears the
 * flags under the lock, derives visibilities from the stored values and updates only the views
 * whose input bits are set. Bit 0x2000, set by invalidateAll from the constructor, is part of
 * every mask that guards a view update, so the first pass fills every view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;

/**
 * The view fields and m-prefixed variable fields assigned here are declared in
 * DialogLiveMainOklistBinding; this class supplies the constructor wiring and the update logic.
 */
public class DialogLiveMainOklistBindingImpl extends DialogLiveMainOklistBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 through 56 of the bindings array for views reached only by id.
     * Slots 0 through 15 hold the views that carry bindings and are located by their layout tags,
     * which is why the constructor clears tags only on those sixteen.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_category_search, 16);
        sViewsWithIds.put(R.id.iv_icon_search, 17);
        sViewsWithIds.put(R.id.rl_category_subscribe, 18);
        sViewsWithIds.put(R.id.iv_icon_subscribe, 19);
        sViewsWithIds.put(R.id.rl_category_fav, 20);
        sViewsWithIds.put(R.id.iv_icon_Fav, 21);
        sViewsWithIds.put(R.id.rl_category_history, 22);
        sViewsWithIds.put(R.id.iv_icon_history, 23);
        sViewsWithIds.put(R.id.rl_category_programs, 24);
        sViewsWithIds.put(R.id.iv_icon_programs, 25);
        sViewsWithIds.put(R.id.category_title_rala, 26);
        sViewsWithIds.put(R.id.categorytype_left, 27);
        sViewsWithIds.put(R.id.categorylist_layout_channeltype_txt, 28);
        sViewsWithIds.put(R.id.categorytype_right, 29);
        sViewsWithIds.put(R.id.category_view_rela, 30);
        sViewsWithIds.put(R.id.tv_category_search, 31);
        sViewsWithIds.put(R.id.tv_category_subscribe, 32);
        sViewsWithIds.put(R.id.tv_category_fav, 33);
        sViewsWithIds.put(R.id.tv_category_history, 34);
        sViewsWithIds.put(R.id.category_fav_tips, 35);
        sViewsWithIds.put(R.id.search_title_rala, 36);
        sViewsWithIds.put(R.id.search_changetype_left, 37);
        sViewsWithIds.put(R.id.search_layout_title_txt, 38);
        sViewsWithIds.put(R.id.search_changetype_right, 39);
        sViewsWithIds.put(R.id.search_view_rela, 40);
        sViewsWithIds.put(R.id.search_tv_value, 41);
        sViewsWithIds.put(R.id.search_delete, 42);
        sViewsWithIds.put(R.id.search_clear, 43);
        sViewsWithIds.put(R.id.channel_title_rala, 44);
        sViewsWithIds.put(R.id.changetype_left, 45);
        sViewsWithIds.put(R.id.changetype_right, 46);
        sViewsWithIds.put(R.id.channel_view_rela, 47);
        sViewsWithIds.put(R.id.channel_list_ic_right, 48);
        sViewsWithIds.put(R.id.channel_fav_tips, 49);
        sViewsWithIds.put(R.id.epgdate_up, 50);
        sViewsWithIds.put(R.id.epgdate_down, 51);
        sViewsWithIds.put(R.id.epgdate_top, 52);
        sViewsWithIds.put(R.id.epgdate_bottom, 53);
        sViewsWithIds.put(R.id.epgtime_title_rala, 54);
        sViewsWithIds.put(R.id.epgtime_tc, 55);
        sViewsWithIds.put(R.id.epgtime_view_rela, 56);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Slot 9 TextView, shown only when isPhone is false or null.
     */
    private final TextView mboundView9;

    /**
     * mapBindings walks the inflated tree into a 57-element array: 16 tagged slots plus the 41
     * id-only slots from sViewsWithIds.
     */
    public DialogLiveMainOklistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because two observed objects are tracked: currHomeProgram
     * at index 0 and currSelectProgram at index 1, matching updateRegistration and onFieldChange.
     * The array slots are handed to the superclass in its parameter order, so a wrong slot would
     * put a view into the wrong field or throw ClassCastException.
     */
    private DialogLiveMainOklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[35]
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[47]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[7]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[51]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextClock) bindings[55]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[42]
            , (android.widget.GridView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the layout tag that mapBindings used to locate each bound view.
        this.categoryListListview.setTag(null);
        this.categoryRala.setTag(null);
        this.categoryRalaIcon.setTag(null);
        this.channelListListview.setTag(null);
        this.channelRala.setTag(null);
        this.channellistLayoutChanneltypeTxt.setTag(null);
        this.epgdateListListview.setTag(null);
        this.epgdateRala.setTag(null);
        this.epgtimeLayoutChanneltypeTxt.setTag(null);
        this.epgtimeListListview.setTag(null);
        this.epgtimeListTextview.setTag(null);
        this.epgtimeRala.setTag(null);
        // The root and slot 9 have no superclass field, so this class keeps them itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchGv.setTag(null);
        this.searchRala.setTag(null);
        // Associates this binding with the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Requests a full refresh so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setIsShowChannelList((Boolean) variable);
        }
        else if (53 == variableId) {
            setIsShowSubList((Boolean) variable);
        }
        else if (46 == variableId) {
            setIsPhone((Boolean) variable);
        }
        else if (15 == variableId) {
            setCurrHomeCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else if (52 == variableId) {
            setIsShowSearchView((Boolean) variable);
        }
        else if (12 == variableId) {
            setCurrEpgDate((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setIsShowEpgList((Boolean) variable);
        }
        else if (16 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (39 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else if (36 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (48 == variableId) {
            setIsShowCategoryList((Boolean) variable);
        }
        else if (23 == variableId) {
            setCurrSelectProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowChannelList(Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setIsShowSubList(Boolean IsShowSubList) {
        this.mIsShowSubList = IsShowSubList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setIsPhone(Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgDate(String CurrEpgDate) {
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setHomeCateList(java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryList(Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCurrSelectProgram(com.zaltatro.efile.data.live.Live CurrSelectProgram) {
        updateRegistration(1, CurrSelectProgram);
        this.mCurrSelectProgram = CurrSelectProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrSelectProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        // Only id 0, meaning all properties changed, is handled; a change to any single property
        // of currHomeProgram is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrSelectProgram(com.zaltatro.efile.data.live.Live CurrSelectProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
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
        // Reads and clears the flags in one locked step. A setter running during this pass sets
        // bits in the fresh mDirtyFlags, and its rebind request leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every variable into a local so the whole pass works on one consistent set of
        // values.
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.Boolean isShowSubList = mIsShowSubList;
        java.lang.Boolean isPhone = mIsPhone;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        java.lang.String currEpgDate = mCurrEpgDate;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.util.List homeProgramList = mHomeProgramList;
        java.util.List homeCateList = mHomeCateList;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        com.zaltatro.efile.data.live.Live currSelectProgram = mCurrSelectProgram;

        boolean isShowChannelListBoolean = false;
        boolean isShowSearchViewBoolean = false;
        int isShowChannelListViewVISIBLEViewGONE = 0;
        int searchRalaViewVISIBLEViewGONE = 0;
        int categoryListListviewAndroidIdChannelListListviewCategoryListListview = 0;
        boolean isShowSubListBoolean = false;
        com.zaltatro.efile.data.epg.EpgInfo currSelectProgramGetEpgInfo = null;
        boolean currSelectProgramEpgInfoIsNull = false;
        int isPhoneViewGONEViewVISIBLE = 0;
        int isShowEpgListViewVISIBLEViewGONE = 0;
        int isShowCategoryListViewVISIBLEViewGONE = 0;
        int isShowCategoryListViewGONEViewVISIBLE = 0;
        boolean currSelectProgramEpgInfoIsNullAndNotIsShowSubList = false;
        int epgtimeListTextviewViewVISIBLEViewGONE = 0;

        // 0x2245 groups every input of bindFullLiveListAdapter; both booleans are unboxed here
        // because that call needs them, and safeUnbox turns null into false.
        if ((dirtyFlags & 0x2245L) != 0) {
            // read isShowChannelList.booleanValue() ? true : false
            isShowChannelListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowChannelList);
            // read isShowSearchView.booleanValue() ? true : false
            isShowSearchViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowSearchView);
            // The bits from 0x4000 upward record which branch each condition took; within this
            // pass only 0x8000 is read back.
            if ((dirtyFlags & 0x2004L) != 0) {
                if (isShowChannelListBoolean) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0) {
                if (isShowSearchViewBoolean) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Example: true gives VISIBLE and R.id.channel_list_listview; false or null gives GONE
            // and R.id.category_list_listview.
            if ((dirtyFlags & 0x2004L) != 0) {
                // read isShowChannelList.booleanValue() ? View.VISIBLE : View.GONE
                isShowChannelListViewVISIBLEViewGONE = ((isShowChannelListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isShowChannelList.booleanValue() ? R.id.channel_list_listview : R.id.category_list_listview
                categoryListListviewAndroidIdChannelListListviewCategoryListListview = isShowChannelListBoolean ? com.zaltatro.efile.R.id.channel_list_listview : com.zaltatro.efile.R.id.category_list_listview;
            }
            if ((dirtyFlags & 0x2040L) != 0) {
                // read isShowSearchView.booleanValue() ? View.VISIBLE : View.GONE
                searchRalaViewVISIBLEViewGONE = ((isShowSearchViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null program leaves epgInfo null, the same as a program without EPG info. The mask
        // includes 0x80 only because the time adapter also needs currEpgDate.
        if ((dirtyFlags & 0x308aL) != 0) {
            // read isShowSubList.booleanValue() ? true : false
            isShowSubListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowSubList);
            if (currSelectProgram != null) {
                // read currSelectProgram.getEpgInfo()
                currSelectProgramGetEpgInfo = currSelectProgram.getEpgInfo();
            }
            // 0x8000 marks the null-EPG case, so the step below knows isShowSubList decides the
            // result.
            if ((dirtyFlags & 0x300aL) != 0) {
                // read currSelectProgram.epgInfo == null
                currSelectProgramEpgInfoIsNull = (currSelectProgramGetEpgInfo) == (null);
                if (currSelectProgramEpgInfoIsNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // Inverse mapping: true hides mboundView9, while false or null shows it.
        if ((dirtyFlags & 0x2010L) != 0) {
            // read isPhone.booleanValue() ? true : false
            boolean isPhoneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPhone);
            if (isPhoneBoolean) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
            // read isPhone ? View.GONE : View.VISIBLE
            isPhoneViewGONEViewVISIBLE = ((isPhoneBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // read isShowEpgList.booleanValue() ? true : false
            boolean isShowEpgListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgList);
            if (isShowEpgListBoolean) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            // read isShowEpgList.booleanValue() ? View.VISIBLE : View.GONE
            isShowEpgListViewVISIBLEViewGONE = ((isShowEpgListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // True shows categoryRala and hides categoryRalaIcon; false or null does the reverse.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read isShowCategoryList.booleanValue() ? true : false
            boolean isShowCategoryListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList);
            if (isShowCategoryListBoolean) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            // read isShowCategoryList.booleanValue() ? View.VISIBLE : View.GONE
            isShowCategoryListViewVISIBLEViewGONE = ((isShowCategoryListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isShowCategoryList.booleanValue() ? false : true
            boolean notIsShowCategoryListBoolean = !isShowCategoryListBoolean;
            if (notIsShowCategoryListBoolean) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            // read isShowCategoryList.booleanValue() ? View.GONE : View.VISIBLE
            isShowCategoryListViewGONEViewVISIBLE = ((notIsShowCategoryListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            currSelectProgramEpgInfoIsNullAndNotIsShowSubList = !isShowSubListBoolean;
        }
        // Worked case: with no selected program and isShowSubList null, epgInfo is null and the
        // unboxed flag is false, so epgtimeListTextview becomes VISIBLE. Any non-null EPG info
        // forces GONE.
        if ((dirtyFlags & 0x300aL) != 0) {
            // read currSelectProgram.epgInfo == null && !isShowSubList
            if (!currSelectProgramEpgInfoIsNull) {
                currSelectProgramEpgInfoIsNullAndNotIsShowSubList = false;
            }
            if (currSelectProgramEpgInfoIsNullAndNotIsShowSubList) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            epgtimeListTextviewViewVISIBLEViewGONE = ((currSelectProgramEpgInfoIsNullAndNotIsShowSubList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2420L) != 0) {
            // Gets both the list and the current category, so either one, or a full refresh,
            // rebinds it.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullLiveCateListAdapter(this.categoryListListview, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.categoryRala.setVisibility(isShowCategoryListViewVISIBLEViewGONE);
            this.categoryRalaIcon.setVisibility(isShowCategoryListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2245L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullLiveListAdapter(this.channelListListview, homeProgramList, currHomeProgram, isShowSearchViewBoolean, isShowChannelListBoolean);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.channelRala.setVisibility(isShowChannelListViewVISIBLEViewGONE);
            // Moving focus left from the EPG date list goes to whichever of the channel or
            // category list is meant to be showing.
            this.epgdateListListview.setNextFocusLeftId(categoryListListviewAndroidIdChannelListListviewCategoryListListview);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeCategoryTitle(this.channellistLayoutChanneltypeTxt, currHomeCategory);
        }
        if ((dirtyFlags & 0x300aL) != 0) {
            // The date adapter and the no-EPG text share mask 0x300a; currEpgDate is not an input
            // here.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgDateListAdapter(this.epgdateListListview, currSelectProgramGetEpgInfo, isShowSubListBoolean);
            this.epgtimeListTextview.setVisibility(epgtimeListTextviewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.epgdateRala.setVisibility(isShowEpgListViewVISIBLEViewGONE);
            this.epgtimeRala.setVisibility(isShowEpgListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            TextViewBindingAdapter.setText(this.epgtimeLayoutChanneltypeTxt, currEpgDate);
        }
        if ((dirtyFlags & 0x308aL) != 0) {
            // Uses the wider 0x308a mask because currEpgDate is also passed in.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeListAdapter(this.epgtimeListListview, currSelectProgramGetEpgInfo, currEpgDate, isShowSubListBoolean);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.mboundView9.setVisibility(isPhoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // No variable feeds this call, so it runs only on a full refresh, from the constructor
            // or a later invalidateAll.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.searchRala.setVisibility(searchRalaViewVISIBLEViewGONE);
        }
    }
}
