/*
 * Holds typed references to the views of the dialog_live_main_oklist layout plus twelve bindable
 * variables, and supplies the static factories that create it. The constructor stores each view
 * once in a public final field. The variables live in protected fields that the getters return and
 * that the abstract setters, left to a concrete subclass, are expected to fill. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the same layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Binding of dialog_live_main_oklist, the OK list over the live player: category icons or list,
 * search keyboard, channel list, EPG dates and EPG programmes, each panel shown by its isShow… flag.
 */
public abstract class DialogLiveMainOklistBinding extends ViewDataBinding {
    /**
     * Views of the layout; each is assigned once in the constructor and never reassigned, so a
     * caller can keep a reference for as long as it keeps the binding.
     */
    @NonNull
    public final MarqueeTextView categoryFavTips;

    @NonNull
    public final OkListCategoryListView categoryListListview;

    @NonNull
    public final RelativeLayout categoryRala;

    @NonNull
    public final RelativeLayout categoryRalaIcon;

    @NonNull
    public final RelativeLayout categoryTitleRala;

    @NonNull
    public final LinearLayout categoryViewRela;

    @NonNull
    public final TextView categorylistLayoutChanneltypeTxt;

    @NonNull
    public final ImageView categorytypeLeft;

    @NonNull
    public final ImageView categorytypeRight;

    @NonNull
    public final ImageView changetypeLeft;

    @NonNull
    public final ImageView changetypeRight;

    @NonNull
    public final LinearLayout channelFavTips;

    @NonNull
    public final ImageView channelListIcRight;

    @NonNull
    public final OkListChannelListView channelListListview;

    @NonNull
    public final RelativeLayout channelRala;

    @NonNull
    public final RelativeLayout channelTitleRala;

    @NonNull
    public final RelativeLayout channelViewRela;

    @NonNull
    public final MarqueeTextView channellistLayoutChanneltypeTxt;

    @NonNull
    public final ImageView epgdateBottom;

    @NonNull
    public final ImageView epgdateDown;

    @NonNull
    public final OkListEpgDateListView epgdateListListview;

    @NonNull
    public final RelativeLayout epgdateRala;

    @NonNull
    public final ImageView epgdateTop;

    @NonNull
    public final ImageView epgdateUp;

    @NonNull
    public final TextView epgtimeLayoutChanneltypeTxt;

    @NonNull
    public final OkListEpgDateListView epgtimeListListview;

    @NonNull
    public final TextView epgtimeListTextview;

    @NonNull
    public final RelativeLayout epgtimeRala;

    @NonNull
    public final TextClock epgtimeTc;

    @NonNull
    public final RelativeLayout epgtimeTitleRala;

    @NonNull
    public final RelativeLayout epgtimeViewRela;

    @NonNull
    public final ImageView ivIconFav;

    @NonNull
    public final ImageView ivIconHistory;

    @NonNull
    public final ImageView ivIconPrograms;

    @NonNull
    public final ImageView ivIconSearch;

    @NonNull
    public final ImageView ivIconSubscribe;

    @NonNull
    public final RelativeLayout rlCategoryFav;

    @NonNull
    public final RelativeLayout rlCategoryHistory;

    @NonNull
    public final RelativeLayout rlCategoryPrograms;

    @NonNull
    public final RelativeLayout rlCategorySearch;

    @NonNull
    public final RelativeLayout rlCategorySubscribe;

    @NonNull
    public final ImageView searchChangetypeLeft;

    @NonNull
    public final ImageView searchChangetypeRight;

    @NonNull
    public final Button searchClear;

    @NonNull
    public final Button searchDelete;

    @NonNull
    public final GridView searchGv;

    @NonNull
    public final TextView searchLayoutTitleTxt;

    @NonNull
    public final RelativeLayout searchRala;

    @NonNull
    public final RelativeLayout searchTitleRala;

    @NonNull
    public final TextView searchTvValue;

    @NonNull
    public final LinearLayout searchViewRela;

    @NonNull
    public final TextView tvCategoryFav;

    @NonNull
    public final TextView tvCategoryHistory;

    @NonNull
    public final TextView tvCategorySearch;

    @NonNull
    public final TextView tvCategorySubscribe;

    @Bindable
    protected Boolean mIsShowChannelList;

    @Bindable
    protected Boolean mIsShowSubList;

    @Bindable
    protected Boolean mIsPhone;

    /**
     * The selected Category, stored as given; null until a setter fills it.
     */
    @Bindable
    protected Category mCurrHomeCategory;

    @Bindable
    protected Boolean mIsShowSearchView;

    /**
     * Plain String with no parsing here: the binding keeps whatever date text the caller passes.
     */
    @Bindable
    protected String mCurrEpgDate;

    @Bindable
    protected Boolean mIsShowEpgList;

    /**
     * currHomeProgram and currSelectProgram are separate Live fields, stored and returned
     * independently, so setting one leaves the other as it was.
     */
    @Bindable
    protected Live mCurrHomeProgram;

    /**
     * Raw List: element types are not checked here, so a wrong element type only fails where the
     * list is read.
     */
    @Bindable
    protected List mHomeProgramList;

    @Bindable
    protected List mHomeCateList;

    @Bindable
    protected Boolean mIsShowCategoryList;

    @Bindable
    protected Live mCurrSelectProgram;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed objects.
     * The view arguments must arrive in exactly this order, since each is assigned to the field of
     * the same name.
     */
    protected DialogLiveMainOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MarqueeTextView categoryFavTips,
            OkListCategoryListView categoryListListview,
            RelativeLayout categoryRala,
            RelativeLayout categoryRalaIcon,
            RelativeLayout categoryTitleRala,
            LinearLayout categoryViewRela,
            TextView categorylistLayoutChanneltypeTxt,
            ImageView categorytypeLeft,
            ImageView categorytypeRight,
            ImageView changetypeLeft,
            ImageView changetypeRight,
            LinearLayout channelFavTips,
            ImageView channelListIcRight,
            OkListChannelListView channelListListview,
            RelativeLayout channelRala,
            RelativeLayout channelTitleRala,
            RelativeLayout channelViewRela,
            MarqueeTextView channellistLayoutChanneltypeTxt,
            ImageView epgdateBottom,
            ImageView epgdateDown,
            OkListEpgDateListView epgdateListListview,
            RelativeLayout epgdateRala,
            ImageView epgdateTop,
            ImageView epgdateUp,
            TextView epgtimeLayoutChanneltypeTxt,
            OkListEpgDateListView epgtimeListListview,
            TextView epgtimeListTextview,
            RelativeLayout epgtimeRala,
            TextClock epgtimeTc,
            RelativeLayout epgtimeTitleRala,
            RelativeLayout epgtimeViewRela,
            ImageView ivIconFav,
            ImageView ivIconHistory,
            ImageView ivIconPrograms,
            ImageView ivIconSearch,
            ImageView ivIconSubscribe,
            RelativeLayout rlCategoryFav,
            RelativeLayout rlCategoryHistory,
            RelativeLayout rlCategoryPrograms,
            RelativeLayout rlCategorySearch,
            RelativeLayout rlCategorySubscribe,
            ImageView searchChangetypeLeft,
            ImageView searchChangetypeRight,
            Button searchClear,
            Button searchDelete,
            GridView searchGv,
            TextView searchLayoutTitleTxt,
            RelativeLayout searchRala,
            RelativeLayout searchTitleRala,
            TextView searchTvValue,
            LinearLayout searchViewRela,
            TextView tvCategoryFav,
            TextView tvCategoryHistory,
            TextView tvCategorySearch,
            TextView tvCategorySubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFavTips = categoryFavTips;
        this.categoryListListview = categoryListListview;
        this.categoryRala = categoryRala;
        this.categoryRalaIcon = categoryRalaIcon;
        this.categoryTitleRala = categoryTitleRala;
        this.categoryViewRela = categoryViewRela;
        this.categorylistLayoutChanneltypeTxt = categorylistLayoutChanneltypeTxt;
        this.categorytypeLeft = categorytypeLeft;
        this.categorytypeRight = categorytypeRight;
        this.changetypeLeft = changetypeLeft;
        this.changetypeRight = changetypeRight;
        this.channelFavTips = channelFavTips;
        this.channelListIcRight = channelListIcRight;
        this.channelListListview = channelListListview;
        this.channelRala = channelRala;
        this.channelTitleRala = channelTitleRala;
        this.channelViewRela = channelViewRela;
        this.channellistLayoutChanneltypeTxt = channellistLayoutChanneltypeTxt;
        this.epgdateBottom = epgdateBottom;
        this.epgdateDown = epgdateDown;
        this.epgdateListListview = epgdateListListview;
        this.epgdateRala = epgdateRala;
        this.epgdateTop = epgdateTop;
        this.epgdateUp = epgdateUp;
        this.epgtimeLayoutChanneltypeTxt = epgtimeLayoutChanneltypeTxt;
        this.epgtimeListListview = epgtimeListListview;
        this.epgtimeListTextview = epgtimeListTextview;
        this.epgtimeRala = epgtimeRala;
        this.epgtimeTc = epgtimeTc;
        this.epgtimeTitleRala = epgtimeTitleRala;
        this.epgtimeViewRela = epgtimeViewRela;
        this.ivIconFav = ivIconFav;
        this.ivIconHistory = ivIconHistory;
        this.ivIconPrograms = ivIconPrograms;
        this.ivIconSearch = ivIconSearch;
        this.ivIconSubscribe = ivIconSubscribe;
        this.rlCategoryFav = rlCategoryFav;
        this.rlCategoryHistory = rlCategoryHistory;
        this.rlCategoryPrograms = rlCategoryPrograms;
        this.rlCategorySearch = rlCategorySearch;
        this.rlCategorySubscribe = rlCategorySubscribe;
        this.searchChangetypeLeft = searchChangetypeLeft;
        this.searchChangetypeRight = searchChangetypeRight;
        this.searchClear = searchClear;
        this.searchDelete = searchDelete;
        this.searchGv = searchGv;
        this.searchLayoutTitleTxt = searchLayoutTitleTxt;
        this.searchRala = searchRala;
        this.searchTitleRala = searchTitleRala;
        this.searchTvValue = searchTvValue;
        this.searchViewRela = searchViewRela;
        this.tvCategoryFav = tvCategoryFav;
        this.tvCategoryHistory = tvCategoryHistory;
        this.tvCategorySearch = tvCategorySearch;
        this.tvCategorySubscribe = tvCategorySubscribe;
    }

    /**
     * Abstract: the subclass decides how the flag reaches the views. getIsShowChannelList sees the
     * new value only if the setter stores it in mIsShowChannelList.
     */
    public abstract void setIsShowChannelList(@Nullable Boolean isShowChannelList);

    @Nullable
    public Boolean getIsShowChannelList() {
        // Returns null until a value is stored, as the field has no initializer; callers that
        // unbox it must check for null first.
        return mIsShowChannelList;
    }

    public abstract void setIsShowSubList(@Nullable Boolean isShowSubList);

    @Nullable
    public Boolean getIsShowSubList() {
        return mIsShowSubList;
    }

    public abstract void setIsPhone(@Nullable Boolean isPhone);

    @Nullable
    public Boolean getIsPhone() {
        return mIsPhone;
    }

    /**
     * As with the flags, getCurrHomeCategory returns only what the subclass setter writes into
     * mCurrHomeCategory.
     */
    public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

    @Nullable
    public Category getCurrHomeCategory() {
        return mCurrHomeCategory;
    }

    public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

    @Nullable
    public Boolean getIsShowSearchView() {
        return mIsShowSearchView;
    }

    public abstract void setCurrEpgDate(@Nullable String currEpgDate);

    @Nullable
    public String getCurrEpgDate() {
        return mCurrEpgDate;
    }

    public abstract void setIsShowEpgList(@Nullable Boolean isShowEpgList);

    @Nullable
    public Boolean getIsShowEpgList() {
        return mIsShowEpgList;
    }

    /**
     * The subclass setter is expected to write mCurrHomeProgram; getCurrSelectProgram is
     * unaffected by this call.
     */
    public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

    @Nullable
    public Live getCurrHomeProgram() {
        return mCurrHomeProgram;
    }

    /**
     * Takes a raw List, so any element type compiles; the matching getter hands back the same
     * field.
     */
    public abstract void setHomeProgramList(@Nullable List homeProgramList);

    @Nullable
    public List getHomeProgramList() {
        return mHomeProgramList;
    }

    public abstract void setHomeCateList(@Nullable List homeCateList);

    @Nullable
    public List getHomeCateList() {
        return mHomeCateList;
    }

    public abstract void setIsShowCategoryList(@Nullable Boolean isShowCategoryList);

    @Nullable
    public Boolean getIsShowCategoryList() {
        return mIsShowCategoryList;
    }

    public abstract void setCurrSelectProgram(@Nullable Live currSelectProgram);

    @Nullable
    public Live getCurrSelectProgram() {
        return mCurrSelectProgram;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app has
     * installed a default DataBindingComponent.
     */
    @NonNull
    public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding made for its root;
        // the type argument fixes the result to this class.
        return ViewDataBinding.<DialogLiveMainOklistBinding>inflateInternal(inflater, R.layout.dialog_live_main_oklist, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent: the views take no layout params from a container and are not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<DialogLiveMainOklistBinding>inflateInternal(inflater, R.layout.dialog_live_main_oklist, null, false, component);
    }

    /**
     * The view must be the root of a dialog_live_main_oklist layout.
     */
    public static DialogLiveMainOklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveMainOklistBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general binding type, hence the cast to this class.
        return (DialogLiveMainOklistBinding)bind(component, view, R.layout.dialog_live_main_oklist);
    }
}
