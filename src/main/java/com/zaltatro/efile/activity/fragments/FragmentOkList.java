/*
 * Shows a full-screen dialog panel over live playback where the user browses channel categories,
 * channel lists, search, favourites, history, reservations and EPG schedules. initView fills the
 * panes from the ILiveOkList host, and the handlers in initListener switch which panes are visible
 * through data-binding flags and load lists from SeparateS1Product. Clicking a channel hands it
 * back to the host; on phones startEpgGet then loads its EPG, whose replies come back through
 * epgGetSuccess and epgGetFail, and a failure retries with the next live URL index. Sorting,
 * favourites, locks and hiding come back through iSelectDialog and iUnlockSuccess after
 * BaseActivity shows its dialogs. binding is created in onCreateView, so onActivityCreated and
 * onStart rely on that order, and setShowTime and setShowOkListType only take effect if called
 * before onStart runs.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.LivingProListManageActivity;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

/**
 * Receives dialog results from BaseActivity through IDialogListener and EPG replies from
 * EpgGetHandler through IEpgGet.
 */
public class FragmentOkList extends DialogFragment implements IDialogListener, IEpgGet, DtvMsgWhat {
    /**
     * Host callback that supplies the initial lists and receives clicked channels, EPG info and
     * playback requests; it is null when the panel is built with the no-argument constructor or
     * newInstance, and every use checks for that.
     */
    ILiveOkList iLiveOkList;
    private static final String TAG = "FragmentOkList";
    /**
     * Values for setShowOkListType; onStart opens the matching tab by clicking it, while
     * OKLIST_TYPE_CATE matches no case there and leaves the category and channel lists from
     * initView.
     */
    public static final int OKLIST_TYPE_CATE = 0;
    public static final int OKLIST_TYPE_SEARCH = 1;
    public static final int OKLIST_TYPE_SUB = 2;
    public static final int OKLIST_TYPE_FAV = 3;
    public static final int OKLIST_TYPE_HIS = 4;
    /**
     * Written only by setUserVisibleHint and read only in logging and onResume, so it changes no
     * behaviour here.
     */
    private boolean isVisibleToUser = true;
    private DialogLiveMainOklistBinding binding;
    /**
     * Holds the last EPG request; startEpgGet clears the previous one before sending a new one,
     * and onDestroy clears it.
     */
    private HttpPostEpgGet httpPostEpgGet;
    /*直播节目列表被选中*/
    private boolean isSelectedLive = false;
    /*定时器*/
    CountDownTimer countDownTimer;
    /*面板显示的时间，用来判断显示后短时间内的按键*/
    private long show_time = 0;
    /*显示okLsit的类型*/
    private int oklist_type = OKLIST_TYPE_CATE;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the panel; a panel
     * made this way has no host, so channel clicks only update selection and the current category.
     */
    public FragmentOkList() {

    }

    public FragmentOkList(ILiveOkList iLiveOkList) {
        this.iLiveOkList = iLiveOkList;
    }

    /*设置显示OkList的类型*/
    public void setShowOkListType(int type) {
        // Read only in onStart, so a change takes effect the next time the panel starts.
        oklist_type = type;
    }

    /*设置面板显示的时间*/
    public void setShowTime(long isBoolean) {
        // The value is a millisecond timestamp compared with System.currentTimeMillis() in onStart
        // (3000 ms window) and in the dialog back-key handler (3800 ms window); a value of 0 makes
        // both windows already expired.
        show_time = isBoolean;
    }

    /*初始化事件*/
    private void initListener() {
        // Needs binding, so it runs from onActivityCreated after initView has filled the lists.
        LogsOut.v(TAG, "初始化事件");
        binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了分类列表");
                Category category = (Category) parent.getItemAtPosition(position);
                if (category != null) {
                    // A category above level 17 is not opened here; the unlock dialog with code 1
                    // is shown instead, and iUnlockSuccess(1) loads the same channel list once it
                    // succeeds.
                    if (category.getLevel() > 17) {//未满足等级
                        ((BaseActivity) getActivity()).showUnlockDialog(1, FragmentOkList.this, category);
                    } else {
                        // Only the channel list is shown; the category list keeps its visibility,
                        // and search, EPG and reservation panes are hidden.
                        binding.setIsShowChannelList(true);
                        binding.setIsShowSearchView(false);
                        binding.setIsShowEpgList(false);
                        binding.setIsShowSubList(false);
                        binding.setCurrHomeCategory(category);
                        List<Live> list = SeparateS1Product.getLiveListByCategory(category.getId());
                        binding.setHomeProgramList(list);
                    }
                }
            }
        });
        binding.categoryListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "长按了分组列表：" + position);
                /*隐藏成人内容*/
                ((BaseActivity) getActivity()).showUnlockDialog(11, FragmentOkList.this, null);
                return true;
            }
        });
        binding.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "节目列表的选择事件：" + position);
                // D-pad selection moves the current program without playing it; the channel key
                // listener and startEpgGet both read currSelectProgram.
                binding.setIsShowEpgList(false);
                Live live = (Live) parent.getItemAtPosition(position);
                binding.setCurrSelectProgram(live);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.setIsShowEpgList(false);
                Live live = (Live) parent.getItemAtPosition(position);
                LogsOut.v(TAG, "点击了节目列表:" + live);
                binding.setCurrSelectProgram(live);
                if (iLiveOkList != null) {
                    // The host receives the clicked live together with the category list, current
                    // category and channel list, so it can keep its own navigation in step with
                    // the panel.
                    iLiveOkList.iClickOkListLive(live, binding.getHomeCateList(), binding.getCurrHomeCategory(), binding.getHomeProgramList());
                    if (iLiveOkList.iGetIsPhone()) {//手机端开始Epg数据的获取
                        // Phones keep the panel open and load the EPG from the first URL index; TV
                        // closes the panel after the channel switch.
                        startEpgGet(0);
                    } else {//tv端将OKlist面板关闭
                        dismiss();
                    }
                }
                // Runs even without a host and after dismiss, so the global current category
                // always follows the last channel click.
                SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());

            }
        });
        binding.channelListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                binding.setIsShowEpgList(false);
                Live live = (Live) parent.getItemAtPosition(position);
                LogsOut.v(TAG, "长按事件");
                ((BaseActivity) getActivity()).showSelectDialog(0, FragmentOkList.this, live);
                return true;
            }
        });
        binding.channelListListview.setCustomKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "直播节目的按键事件");
                // isSelectedLive is a one-shot flag: pressing RIGHT sets it after the panes were
                // reset, so the matching key-up event keeps the EPG pane and clears it, and the
                // next key event brings back the category list. Trace: RIGHT down shows the EPG,
                // RIGHT up keeps it, a following DOWN hides it again.
                if (!isSelectedLive) {//直播节目列表没有被选中
                    binding.setIsShowEpgList(false);
                    binding.setIsShowCategoryList(true);
                } else {
                    isSelectedLive = false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // MENU on key-up opens the same option dialog as a long press, for remote
                    // controls without touch.
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (binding.getCurrSelectProgram() != null) {
                            ((BaseActivity) getActivity()).showSelectDialog(0, FragmentOkList.this, binding.getCurrSelectProgram());
                        }
                    }
                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        Live live = binding.getCurrSelectProgram();
                        // Only channels flagged as having EPG react to RIGHT; others leave the
                        // flag false and the category list visible.
                        if (live != null && binding.getCurrSelectProgram().isEpg()) {//节目有epg数据，服务器端获取到了就切换为显示
                            isSelectedLive = true;
                            // A cached EpgInfo is reused only when isSameDay accepts the current
                            // epoch second; otherwise startEpgGet(0) requests it again.
                            if (live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))) {
                                /*处理直播节目列表epg获取好的数据列表*/
                                epgGetSuccess(live.getEpgInfo());
                            } else {//服务器重新获取epg数据
                                /*开始Epg数据获取*/
                                startEpgGet(0);
                            }
                        }
                    }
                }
                return false;
            }
        });
        binding.channelListListview.setCustomScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogsOut.v(TAG, "onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogsOut.v(TAG, "onScroll:" + firstVisibleItem + ";" + visibleItemCount + ";" + totalItemCount);
                /*获取正在显示的节目列表，未显示的节目不获取epg*/
                List<Live> mNewsProgramList = binding.getHomeProgramList();
                // Each scroll callback restarts a one-second countdown, so EPG titles are fetched
                // only after scrolling pauses. The size check keeps the indexes valid:
                // firstVisibleItem 4 with 5 visible needs at least 9 items and reads indexes 4 to
                // 8.
                if (!ListUtil.isEmpty(mNewsProgramList) && mNewsProgramList.size() >= firstVisibleItem + visibleItemCount) {
                    startCountDownTimer(mNewsProgramList, firstVisibleItem, visibleItemCount, 1);
                }

            }
        });
        binding.tvCategorySearch.setOnClickListener(new View.OnClickListener() {//搜索
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了搜索'");
                // The search tab shows the key grid beside the channel list; the list content
                // stays as it was until a key is pressed.
                binding.setIsShowCategoryList(true);
                binding.setIsShowChannelList(true);
                binding.setIsShowSearchView(true);
                binding.setIsShowEpgList(false);
                binding.setIsShowSubList(false);
                binding.channellistLayoutChanneltypeTxt.setText(R.string.textview_search);
            }
        });
        binding.tvCategorySubscribe.setOnClickListener(new View.OnClickListener() {//预约
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了预约");
                binding.setIsShowCategoryList(true);
                // The reservation tab hides the channel list and takes focus off it, so D-pad
                // navigation does not land on a hidden list, and starts the EPG date at today.
                binding.setIsShowChannelList(false);
                binding.setIsShowSearchView(false);
                binding.setIsShowEpgList(true);
                binding.setIsShowSubList(true);
                binding.channelListListview.clearFocus();
                binding.setCurrEpgDate(TimeUtils.getCurrDate());
            }
        });
        binding.tvCategoryFav.setOnClickListener(new View.OnClickListener() {//喜好
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了喜好");
                binding.setIsShowCategoryList(true);
                binding.setIsShowChannelList(true);
                binding.setIsShowSearchView(false);
                binding.setIsShowEpgList(false);
                binding.setIsShowSubList(false);
                // Favourites replace the channel list but leave the current category unchanged, so
                // a later channel click passes the previous category to the host.
                binding.setHomeProgramList(SeparateS1Product.getFavList("premiumLive"));
                binding.channellistLayoutChanneltypeTxt.setText(R.string.favorite_list);
            }
        });
        binding.tvCategoryHistory.setOnClickListener(new View.OnClickListener() {//历史
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了历史");
                binding.setIsShowCategoryList(true);
                binding.setIsShowChannelList(true);
                binding.setIsShowSearchView(false);
                binding.setIsShowEpgList(false);
                binding.setIsShowSubList(false);
                List<Live> list = SeparateS1Product.getHisList("premiumLive");
                // History shows at most 9 entries: a list of 12 is cut to indexes 0 to 8, and
                // subList keeps a view backed by the returned list.
                if (list != null && list.size() > 9) {
                    list = list.subList(0, 9);
                }
                binding.setHomeProgramList(list);
                // A placeholder Category with only a title and indexCategory -1 becomes the
                // current category, and channel clicks then pass it to the host and to
                // SeparateS1Product.setCurrCategory.
                Category category = new Category();
                category.setTitle(getResources().getString(R.string.textview_history));
                category.setIndexCategory(-1);
                binding.setCurrHomeCategory(category);
            }
        });
        binding.searchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "搜索事件");
                // Appending + "" turns the CharSequence into a String; each grid key extends the
                // query and the whole string is searched again, so "CC" plus "T" searches "CCT".
                String temp = binding.searchTvValue.getText() + "";
                temp += parent.getItemAtPosition(position);
                binding.searchTvValue.setText(temp);
                List<Live> mChannelList = SeparateS1Product.searchLiveList(temp);
                binding.setHomeProgramList(mChannelList);
            }
        });
        binding.searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "删除按钮");
                String temp = binding.searchTvValue.getText() + "";
                // Delete removes one trailing character and searches again ("CCT" becomes "CC");
                // an empty query is left alone and no search runs.
                if (temp.length() > 0) {
                    temp = temp.substring(0, temp.length() - 1);
                    binding.searchTvValue.setText(temp);
                    List<Live> mChannelList = SeparateS1Product.searchLiveList(temp);
                    binding.setHomeProgramList(mChannelList);
                }
            }
        });
        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "清除按钮");
                binding.searchTvValue.setText("");
                // Clearing searches with an empty string, so what the list then shows is whatever
                // SeparateS1Product.searchLiveList returns for "".
                List<Live> mChannelList = SeparateS1Product.searchLiveList("");
                binding.setHomeProgramList(mChannelList);
            }
        });
        binding.epgdateListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg日期的选择事件:" + position);
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    // Selection and click both set the date, so moving through the dates with the
                    // D-pad changes the shown day without a click.
                    binding.setCurrEpgDate(epgData.getTime_date());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.epgdateListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg日期的点击事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    binding.setCurrEpgDate(epgData.getTime_date());
                }
            }
        });
        /*epg时间列表*/
        binding.epgtimeListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg时间的点击事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                // Only entries with a non-blank liveId act on a click.
                if (epgData != null && !StringUtils.isTrimEmpty(epgData.getLiveId())) {//节目播出标签
                    if (SeparateS1Product.getLiveByLiveId(epgData.getLiveId()).getBack()) {//直播节目支持回看
                        // With catch-up allowed, an entry that started before now plays as
                        // playback and any other toggles its reservation; with now at 1000, start
                        // 900 plays and start 1100 toggles.
                        if (epgData.getStart() < System.currentTimeMillis() / 1000) {//开始播放回看
                            startPlayback(epgData);
                            return;
                        } else {//预约数据
                            // The toggle changes both the in-memory flag and the database row, so
                            // the list and the stored reservations stay in step.
                            if (epgData.getIsSub()) {//取消预约
                                epgData.setIsSub(false);
                                DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
                            } else {//设置预约
                                epgData.setIsSub(true);
                                DB_DAO.getInstance(getContext()).addSub(epgData);
                            }
                            // AppointmentService is started after every add or delete.
                            getActivity().startService(new Intent(getContext(), AppointmentService.class));
                        }
                    } else {//直播节目不支持回看
                        // Without catch-up, only entries starting after now can be reserved;
                        // entries already started or finished ignore the click.
                        if (epgData.getStart() > System.currentTimeMillis() / 1000) {//播放时间未到的预约数据，播放时间到的不可预约
                            if (epgData.getIsSub()) {//取消预约
                                epgData.setIsSub(false);
                                DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
                            } else {//设置预约
                                epgData.setIsSub(true);
                                DB_DAO.getInstance(getContext()).addSub(epgData);
                            }
                            getActivity().startService(new Intent(getContext(), AppointmentService.class));
                        }
                    }

                }
            }
        });
        binding.epgtimeListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                // Shows the entry description in BaseActivity's dialog under the EPG title.
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });
    }

    /**
     * Without a host only the category and channel panes are made visible and no lists are loaded.
     */
    private void initView() {//显示界面
        LogsOut.v(TAG, "显示界面");
        binding.setIsShowCategoryList(true);
        binding.setIsShowChannelList(true);
        if (iLiveOkList != null) {
            binding.setHomeCateList(iLiveOkList.iGetOkListLiveCategoryList());
            binding.setCurrHomeCategory(iLiveOkList.iGetOkListLiveCategory());
            binding.setCurrHomeProgram(iLiveOkList.iGetOkListLive());
            binding.setHomeProgramList(iLiveOkList.iGetOkListLiveList());
        }
    }

    /**
     * Builds a panel without a host, like the no-argument constructor.
     */
    public static FragmentOkList newInstance() {
        FragmentOkList fragment = new FragmentOkList();

        return fragment;
    }

    /*定时器：倒计时结束后为可见的节目下载缺少的epg*/
    private void startCountDownTimer(List<Live> mNewsProgramList, int firstVisibleItem, int visibleItemCount, int second) {
        // Cancelling first keeps at most one countdown pending. second * 1000 is the total delay
        // with a tick every second, so the value 1 from the scroll handler gives one second.
        stopCountDownTimer();
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//每隔一秒会被调用一次，log
                LogsOut.v(TAG, "onTick()-epg");
            }

            @Override
            public void onFinish() {//倒计时结束调用该方法
                LogsOut.v(TAG, "onFinish()-epg");
                for (int i = 0; i < visibleItemCount; i++) {
                    Live live = mNewsProgramList.get(firstVisibleItem + i);
                    if (live.isEpg()) {
                        EpgData epgData = SeparateS1Product.getCurrEpgData(live.getEpgInfo());
                        // The current entry counts as covering now when start <= now <= stop, both
                        // inclusive: start 100 and stop 200 still count at now 200.
                        if (epgData != null && epgData.getStart() <= System.currentTimeMillis() / 1000 && epgData.getStop() >= System.currentTimeMillis() / 1000) {
                            LogsOut.v(TAG, "已经有epg了：" + live.toString());
                        } else {
                            LogsOut.v(TAG, "没有epg去下载：" + (System.currentTimeMillis() / 1000) + ";" + live.toString());
                            // isEpgDowning stops repeated scrolls from sending a second title
                            // request for the same live; this code only sets it, never clears it.
                            if (!live.getIsEpgDowning()) {
                                live.setIsEpgDowning(true);
                                // Requests titles from the first URL index, passing null for the
                                // second argument; the reply is handled outside this panel.
                                new HttpPostEpgTitle(getContext(), null, live).toEpgTitleForPostV4(0);
                            }
                        }

                    }
                }
                cancel();
            }
        };
        countDownTimer.start();
    }


    /*停止定时器*/
    private void stopCountDownTimer() {
        // Before the first scroll no countdown exists, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // The view is inflated without attaching to the container, since DialogFragment places it
        // in its dialog window.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_live_main_oklist, container, false);
        View view = binding.getRoot();
        // The listener is set on the dialog rather than the views, so it sees every key even when
        // focus sits in a list.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
                LogsOut.v(TAG, "按键事件()");
                /*按键有触发面板显示，一点要将显示dialog关闭*/
                MyTipsDialog.dismiss();
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    LogsOut.v(TAG, "按键事件()-退出全屏播放");
                    /*3.8秒*/
                    if (System.currentTimeMillis() - show_time < 3800) {
                        /*将Activity关掉，返回到首页*/
                        dismiss();
                        getActivity().finish();
                        /*非EtvPlus时打开首页*/
                        if (!Contant.isEtvPlus()) {
                            Intent intent = new Intent();
                            intent.setClassName(getContext().getPackageName(), HomeS1Activity.class.getName());
                            startActivity(intent);
                        }
                        return false;
                    }
                } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//要处理数字按键为节目切换用
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_0://0
                        case KeyEvent.KEYCODE_1:
                        case KeyEvent.KEYCODE_2:
                        case KeyEvent.KEYCODE_3:
                        case KeyEvent.KEYCODE_4:
                        case KeyEvent.KEYCODE_5:
                        case KeyEvent.KEYCODE_6:
                        case KeyEvent.KEYCODE_7:
                        case KeyEvent.KEYCODE_8:
                        case KeyEvent.KEYCODE_9:
                            if (iLiveOkList != null) {
                                // KEYCODE_0 to KEYCODE_9 are consecutive, so the subtraction
                                // yields the digit: KEYCODE_7 - KEYCODE_0 = 7. The key is still
                                // returned as not handled.
                                iLiveOkList.iOkListKeyNum(keyCode - KeyEvent.KEYCODE_0);
                            }
                            break;
                    }
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // initView must run before initListener so the lists exist before their listeners fire
        // from the clicks performed in onStart.
        initView();
        initListener();
        /*touch事件，点击屏幕取消面板*/
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG, "触摸事件");
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // A transparent background without dimming, with the window filling the screen from the
        // top-left, leaves the playback visible around the panel; this is reapplied on each start.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        /*显示后3秒内，直接显示历史界面*/
        if (System.currentTimeMillis() - show_time < 3000) {
            LogsOut.v(TAG, "准备退出直播全屏");
            binding.tvCategoryHistory.performClick();
            binding.tvCategoryHistory.requestFocus();
        } else {
            switch (oklist_type) {
                case OKLIST_TYPE_SEARCH:
                    LogsOut.v(TAG, "显示搜索界面");
                    binding.tvCategorySearch.performClick();
                    binding.tvCategorySearch.requestFocus();
                    break;
                case OKLIST_TYPE_SUB:
                    LogsOut.v(TAG, "显示搜索界面");
                    binding.tvCategorySubscribe.performClick();
                    binding.tvCategorySubscribe.requestFocus();
                    break;
                case OKLIST_TYPE_FAV:
                    LogsOut.v(TAG, "显示喜好界面");
                    binding.tvCategoryFav.performClick();
                    binding.tvCategoryFav.requestFocus();
                    break;
                case OKLIST_TYPE_HIS:
                    LogsOut.v(TAG, "显示历史界面");
                    binding.tvCategoryHistory.performClick();
                    binding.tvCategoryHistory.requestFocus();
                    break;
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Hiding the panel closes the tips dialog.
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // This branch only logs; no channel loading happens on resume.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Closes the tips dialog whenever the panel pauses.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        // A pending countdown would ask for EPG titles without a context once the list is gone.
        stopCountDownTimer();
        if (httpPostEpgGet != null) {
            // Stops the last EPG request so no reply arrives after the panel is gone.
            httpPostEpgGet.clear();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void iClickDateTimeOk(Object item, long time) {

    }

    @Override
    public void iSelectDialog(int dialog, Object value, Object object) {
        LogsOut.v(TAG, "多选框：" + dialog + ";value=" + value);
        BaseActivity activity = (BaseActivity) getActivity();
        // Only dialog 0 is handled; the chosen text is compared with the R.array.sort entries by
        // index, so the array order fixes which action runs.
        if (dialog == 0) {
            int serial;
            List<Live> list;
            String[] title_list = getResources().getStringArray(R.array.sort);
            if (ObjectUtils.equals(value, title_list[0])) {//升序
                list = binding.getHomeProgramList();
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                serial = 0;
                SortUtils sortUtils = new SortUtils();
                // After sorting, indexNative is renumbered from 0 in list order, so three sorted
                // channels get 0, 1 and 2.
                sortUtils.sortLiveListAZ(list);
                for (Live li : list) {
                    li.setIndexNative(serial);
                    serial++;
                }
            } else if (ObjectUtils.equals(value, title_list[1])) {//降序
                list = binding.getHomeProgramList();
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                serial = 0;
                SortUtils sortUtils = new SortUtils();
                sortUtils.sortLiveListZA(list);
                for (Live li : list) {
                    li.setIndexNative(serial);
                    serial++;
                }
            } else if (ObjectUtils.equals(value, title_list[2])) {//收藏
                // Favourite, lock and their reverses act on the live passed as object and return
                // before the list is reset.
                Live live = (Live) object;
                live.setIsFav(true);
                DB_DAO.getInstance(getContext()).addFav(live);
                return;
            } else if (ObjectUtils.equals(value, title_list[3])) {//取消收藏
                Live live = (Live) object;
                live.setIsFav(false);
                DB_DAO.getInstance(getContext()).deleteFav(live);
                return;
            } else if (ObjectUtils.equals(value, title_list[4])) {//加锁
                Live live = (Live) object;
                live.setIsLocked(true);
                DB_DAO.getInstance(getContext()).addLock(live);
                return;
            } else if (ObjectUtils.equals(value, title_list[5])) {//解锁
                Live live = (Live) object;
                LogsOut.v(TAG, "unlock  live：" + live);
                if (live.getIsLocked()) {
                    // Unlocking goes through unlock dialog 9, and the lock is removed only in
                    // iUnlockSuccess(9); a channel that is not locked is ignored.
                    activity.showUnlockDialog(9, this, live);
                }
                return;
            } else if (ObjectUtils.equals(value, title_list[6])) {//隐藏
                Live live = (Live) object;
                live.setIsHidden(true);
                // Hiding passes the same list back to the binding after the live's flag is set.
                binding.setHomeProgramList(binding.getHomeProgramList());
                return;
            } else if (ObjectUtils.equals(value, title_list[7])) {//跳过列表
                // Skip list and lock list each need unlock dialog 5 or 6 first; iUnlockSuccess
                // then opens the management screen.
                activity.showUnlockDialog(5, this, null);
                return;
            } else if (ObjectUtils.equals(value, title_list[8])) {//加锁列表
                activity.showUnlockDialog(6, this, null);
                return;
            } else {
                return;
            }
            // Reached only by the two sort branches, which rebind the sorted list.
            binding.setHomeProgramList(list);
        }
    }

    @Override
    public void iUnlockSuccess(int dialog, Object value) {
        LogsOut.v(TAG, "解密框：" + dialog);
        BaseActivity activity = (BaseActivity) getActivity();
        if (dialog == 9) {//解锁直播节目
            Live live = (Live) value;
            live.setIsLocked(false);
            DB_DAO.getInstance(getContext()).deleteLock(live);
            return;
        } else if (dialog == 6) {
            Intent intent = new Intent();
            intent.setClass(getContext(), LivingProListManageActivity.class);
            intent.putExtra("key_skip_type", 2);
            startActivity(intent);
            return;
        } else if (dialog == 5) {
            Intent intent = new Intent();
            intent.setClass(getContext(), LivingProListManageActivity.class);
            intent.putExtra("key_skip_type", 1);
            startActivity(intent);
            return;
        } else if (dialog == 11) {//隐藏成人内容
            // Flips the global adult setting and reloads every category, so the category list
            // reflects the new setting at once.
            if (SeparateS1Product.getIsShowAdult()) {
                SeparateS1Product.setIsShowAdult(false);
            } else {
                SeparateS1Product.setIsShowAdult(true);
            }
            List<Category> list = SeparateS1Product.getAllLiveCategoryList();
            binding.setHomeCateList(list);
        } else if (dialog == 1) {//cate
            // Same panes and list as a plain category click, run here once the unlock for a
            // restricted category succeeds.
            binding.setIsShowChannelList(true);
            binding.setIsShowSearchView(false);
            binding.setIsShowEpgList(false);
            binding.setIsShowSubList(false);
            Category category = (Category) value;
            binding.setCurrHomeCategory(category);
            List<Live> list = SeparateS1Product.getLiveListByCategory(category.getId());
            binding.setHomeProgramList(list);
        }
    }

    @Override
    public void iStartNetSet() {

    }

    /*开始epg列表数据获取*/
    public void startEpgGet(int uri_index) {
        LogsOut.v(TAG, "开始获取epg数据：" + uri_index);
        // The date is cleared and the EPG pane shown before the checks below, so a channel without
        // EPG still hides the category list.
        binding.setCurrEpgDate(null);
        binding.setIsShowCategoryList(false);
        binding.setIsShowEpgList(true);
        // Clearing the previous request leaves only one EPG request in flight.
        if (httpPostEpgGet != null) {
            httpPostEpgGet.clear();
        }
        //获取epg节目列表
        Live live = binding.getCurrSelectProgram();
        if (live == null || !live.isEpg()) {
            LogsOut.v(TAG, "没有epg数据");
            return;
        }
        // EpgInfo already stored on the live for today is shown directly. Otherwise a request is
        // sent.
        if (live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))) {
            epgGetSuccess(live.getEpgInfo());
        } else {
            httpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this), live);
            httpPostEpgGet.toEpgGetForPostV4(uri_index);
        }
    }

    @Override
    public void epgGetSuccess(EpgInfo e) {
        LogsOut.v(TAG, "获取epg成功");
        if (iLiveOkList != null) {
            // The host receives every result, even null or one for a channel no longer selected.
            iLiveOkList.iSetOkListEpgInfo(e);
        }
        // The panel switches to the EPG only when the StringUtils.equalsIgnoreCase check on the selected programme's id and
        // the response's live id passes, so a reply for a channel that is no longer selected is
        // not shown.
        if (e != null && binding.getCurrSelectProgram() != null && StringUtils.equalsIgnoreCase(binding.getCurrSelectProgram().getId(), e.getLiveId())) {
            binding.setIsShowCategoryList(false);
            binding.setIsShowEpgList(true);
            if (e != null) {
                binding.setCurrEpgDate(TimeUtils.getCurrDate());
            }
        }
    }

    @Override
    public void networkError() {
        // A network error only logs; unlike epgGetFail it does not try another URL.
        LogsOut.v(TAG, "获取epg网络异常");
    }

    @Override
    public void epgGetFail(int uri_index, int errorCode) {
        LogsOut.v(TAG, "获取epg失败indexUrl=" + uri_index + ";errorCode=" + errorCode);
        // Each failure retries with the next live URL: with three URLs, a failure at 0 tries 1,
        // then 2, and a failure at 2 makes the index 3 and stops. A null URL list stops at once.
        String[] str = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        uri_index++;
        if (str == null || uri_index >= str.length) return;
        startEpgGet(uri_index);
    }


    @Override
    public void iFinishTimerTile(Object o) {

    }

    /*开始播放回看*/
    private void startPlayback(EpgData epgData) {
        LogsOut.v(TAG, "开始播放回看");
        Live live = binding.getCurrSelectProgram();
        if (iLiveOkList != null && live != null) {
            // The entry is marked playing and attached to the selected live before the host starts
            // playback; without a host or a selected channel nothing happens.
            epgData.setIsPlaying(true);
            live.setPlayingEpgData(epgData);
            iLiveOkList.iClickOkListEpgdata(live);
        }
    }
}
