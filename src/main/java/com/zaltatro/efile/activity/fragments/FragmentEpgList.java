/*
 * Shows a full-screen, transparent dialog where the user browses the live channels in the current
 * channel's category and pages through a channel's programme guide four entries at a time.
 * initView takes the current channel from the ILiveEpgList callback and fills the channel list. It
 * then either reuses the channel's cached EpgInfo, if that is from today, or requests the guide
 * through HttpPostEpgGet, with an EpgGetHandler that calls back into this class's IEpgGet methods.
 * epgGetSuccess stores the full guide in the binding, works out the page count and the page
 * holding the current programme, and setEpgList copies that page into four slots. Shared state
 * lives in binding fields (shown channel, guide list, page index, page count) and in the pending
 * request, so the binding must exist before initView runs.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveEpglistBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Implements IEpgGet so it can receive guide results through EpgGetHandler. Both the channel list
 * and the guide slots are driven by data-binding variables, not by adapters set here.
 */
public class FragmentEpgList extends DialogFragment implements IEpgGet {
    private static final String TAG = "FragmentEpgList";
    /**
     * Starts true and is changed only by setUserVisibleHint; onResume reads it, but only to decide
     * whether to write a log line.
     */
    private boolean isVisibleToUser = true;
    /**
     * Set only by the one-argument constructor. When the fragment is built with the no-argument
     * constructor or newInstance, this is null, so initView shows nothing and selections are not
     * reported back.
     */
    ILiveEpgList iLiveEpgList = null;
    private DialogLiveEpglistBinding binding;
    /**
     * Page size, matching the four guide slots myEpgDate1 to myEpgDate4 and the lists lvEpgTime1
     * to lvEpgTime4.
     */
    private static final int pageEpgNum = 4;

    /**
     * The guide request currently in flight, if any. It is cleared before a new one starts, or
     * when cached guide data is shown instead.
     */
    private HttpPostEpgGet httpPostEpgGet;

    public FragmentEpgList() {
    }

    public FragmentEpgList(ILiveEpgList iLiveEpgList) {
        super();
        this.iLiveEpgList = iLiveEpgList;
    }

    /**
     * Leaves iLiveEpgList null, so a dialog made this way gets no current channel and reports no
     * clicks.
     */
    public static FragmentEpgList newInstance() {
        FragmentEpgList fragment = new FragmentEpgList();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + this.isAdded() + ";isVisible" + this.isVisible());
        // Transparent, undimmed, full-screen dialog window
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window attributes are read, changed and written back with setAttributes so the
        // MATCH_PARENT size takes effect. Doing this in onStart reapplies it every time the dialog
        // is started again.
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");

    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + this.isAdded() + ";isVisible" + this.isVisible());
        // This branch only logs. No channel loading happens here.
        if(this.isAdded() && isVisibleToUser){
            LogsOut.i(TAG,"loadChannel- start");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Closes any tips dialog when the fragment pauses, so it does not outlive this screen's
        // focus.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        LogsOut.v(TAG, "onCreateView");
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_live_epglist, container, false);

        // Watches every key on the dialog window only to close the tips dialog. Returning false
        // lets the key continue to the focused view, so navigation and the list listeners below
        // still work.
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件");
                MyTipsDialog.dismiss();
                return false;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // initView runs before initListener. With cached guide data, initView fills the slots at
        // once through epgGetSuccess, before any listener is attached.
        initView();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A fragment that becomes invisible also closes the tips dialog, the same as onPause does.
        if(!isVisibleToUser)
            MyTipsDialog.dismiss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        // Clicking a channel works in two steps. If it is already the shown channel, it is handed
        // back with the whole channel list and the dialog closes. Otherwise it becomes the shown
        // channel and its guide is loaded.
        binding.epgChannelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击事件，播放直播节目");
                Live live = (Live) parent.getItemAtPosition(position);
                // The match uses Live.equals against the channel whose guide is on screen. The
                // first click on another channel only previews its guide; a second click on it
                // plays it.
                if (live.equals(binding.getMyShowingProgram())) {

                    //释放此Frament
                    if (iLiveEpgList != null) {
                        iLiveEpgList.iClickEpgListLiveList(live, binding.getProgramList());
                    }
                    FragmentEpgList.this.dismiss();
                } else {
                    binding.setMyShowingProgram(live);
                    // Cached EpgInfo is reused only if isSameDay holds for the current time in
                    // Unix seconds, cast to int. Otherwise a fresh request for day offset 0 is
                    // started.
                    if (live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))) {
                        epgGetSuccess(live.getEpgInfo());
                    } else {
                        startEpgGet(0);
                    }
                }
            }
        });
        binding.epgChannelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "选择事件，更新epg:" + position);
                Live live = (Live) parent.getItemAtPosition(position);

                // Selection events fire again as focus moves back onto the same row. Skipping null
                // and the already-shown channel avoids reloading its guide.
                if (live == null || live.equals(binding.getMyShowingProgram())) {
                    return;
                }

                binding.setMyShowingProgram(live);
                if (live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))) {
                    // Before cached data is shown, the pending request for the previously shown
                    // channel is cleared and the reference dropped, so the on-screen guide no
                    // longer depends on it.
                    if (httpPostEpgGet != null) {
                        httpPostEpgGet.clear();
                        httpPostEpgGet = null;
                    }
                    epgGetSuccess(live.getEpgInfo());
                } else {
                    startEpgGet(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // On key down, right moves focus to the channel list but returns false, so the event still
        // passes on. Back also moves focus there but is consumed, so the dialog stays open. On key
        // up, the list's selected entry becomes the current programme, so D-pad moves update the
        // detail view.
        binding.lvEpgTime4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        LogsOut.v(TAG, "按了一下右键");
                        binding.epgChannelListListview.requestFocus();
                    } else if(keyCode == KeyEvent.KEYCODE_BACK){
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // getSelectedItem may be null when nothing is selected, in which case the
                    // current programme is cleared.
                    binding.setCurrShowingEpgProgram((EpgData) ((OkListEpgDateListView) v).getSelectedItem());
                }
                return false;
            }
        });
        // A click goes to clickItemEpgTime, which either starts playback of that entry or toggles
        // its reservation.
        binding.lvEpgTime4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });
        binding.lvEpgTime4.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                // A long press shows the entry's description in a BaseActivity dialog, so the host
                // activity must be a BaseActivity. Returning true consumes the press, so no click
                // follows it.
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // Same handling as lvEpgTime4, without the right-key move: back returns focus to the
        // channel list, and key up updates the current programme.
        binding.lvEpgTime3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    binding.setCurrShowingEpgProgram((EpgData) ((OkListEpgDateListView) v).getSelectedItem());
                }
                return false;
            }
        });
        // Same click behaviour as the other guide slots.
        binding.lvEpgTime3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });
        // Same long-press description dialog as lvEpgTime4.
        binding.lvEpgTime3.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // Same key handling as lvEpgTime3.
        binding.lvEpgTime2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    binding.setCurrShowingEpgProgram((EpgData) ((OkListEpgDateListView) v).getSelectedItem());
                }
                return false;
            }
        });
        binding.lvEpgTime2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });
        // Same long-press description dialog as the other guide slots.
        binding.lvEpgTime2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });


        // Same key handling as lvEpgTime3.
        binding.lvEpgTime1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    binding.setCurrShowingEpgProgram((EpgData) ((OkListEpgDateListView) v).getSelectedItem());
                }
                return false;
            }
        });
        binding.lvEpgTime1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });
        // Same long-press description dialog as the other guide slots.
        binding.lvEpgTime1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // The four page buttons jump to fixed page indices 0 to 3. setEpgList clamps the start
        // index when the guide is shorter, but stores the requested index.
        binding.epgTvPage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了第一页");
                setEpgList(0);
            }
        });
        binding.epgTvPage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了第二页");
                setEpgList(1);
            }
        });
        binding.epgTvPage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了第三页");
                setEpgList(2);
            }
        });
        binding.epgTvPage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了第四页");
                setEpgList(3);
            }
        });

        // Steps back one page, stopping at 0. For example, from page 0 the index becomes -1, so
        // page 0 is shown again. Nothing happens before any page index has been stored.
        binding.epgTvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了上一页");
                if (binding.getIndexEpgPage() != null) {
                    int indexEpgPage = binding.getIndexEpgPage();

                    indexEpgPage--;

                    if (indexEpgPage < 0) {
                        setEpgList(0);
                    } else {
                        setEpgList(indexEpgPage);
                    }
                }
            }
        });
        // Steps forward one page, capped at maxPage - 1. For example, with maxPage 3 and index 2,
        // the next index 3 is not below 3, so page 2 is shown again. Both binding values must
        // already be set.
        binding.epgTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了下一页");
                if (binding.getIndexEpgPage() != null && binding.getMaxEpgPage() != null) {
                    int indexEpgPage = binding.getIndexEpgPage();
                    int maxPage = binding.getMaxEpgPage();
                    indexEpgPage++;
                    if (indexEpgPage >= maxPage) {
                        setEpgList(indexEpgPage - 1);
                    } else {
                        setEpgList(indexEpgPage);
                    }
                }
            }
        });
    }

    /**
     * Needs iLiveEpgList, and its current channel must be non-null, because getCateid is called on
     * it. The channel is stored both as the playing channel and as the shown channel.
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        if (iLiveEpgList != null) {
            Live live = iLiveEpgList.iGetEpgListCurrLive();
            binding.setMyPlayingProgram(live);
            binding.setMyShowingProgram(live);
            // The channel list holds the channels of the current channel's category, as returned
            // by SeparateS1Product.
            List<Live> programList = SeparateS1Product.getLiveListByCategory(live.getCateid());
            binding.setProgramList(programList);

            if (live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))) {
                epgGetSuccess(live.getEpgInfo());
            } else {
                startEpgGet(0);
            }

        }
    }

    /**
     * 当前页码是从0开始的
     *
     * @param page
     */
    private void setEpgList(int page) {
        LogsOut.v(TAG, "设置epg列表数据");
        List<EpgData> list = binding.getEpgDataList();
        // A negative page or an empty guide returns at once and leaves the four slots as they
        // were.
        if(page <=-1 || ListUtil.isEmpty(list)){
            return;
        }
        // Example with 10 entries: page 2 starts at 8 and the end 12 is cut to 10, giving two
        // entries. Page 3 starts at 12, which is not below 10, so the start moves back to 6 and
        // the last four entries are shown.
        int indexStart = (page) * pageEpgNum;
        if (indexStart >= list.size()) {
            // This goes negative when the guide has fewer than four entries. The next check raises
            // it to 0.
            indexStart = list.size() - pageEpgNum;
        }
        if (indexStart < 0) {
            indexStart = 0;
        }

        int indexEnd = indexStart + pageEpgNum;
        if (indexEnd > list.size()) {
            indexEnd = list.size();
        }

        //从0开始
        list = list.subList(indexStart, indexEnd);

        // The requested page is stored, not the one implied by a clamped start, so the previous
        // and next buttons count from this value.
        binding.setIndexEpgPage(page);

        // Four entries fill every slot and return. Three, two, one or zero fill the leading slots
        // and set the others to null, then break so slot 4 is cleared below. The default cannot be
        // reached, because the sublist never holds more than four entries.
        switch (list.size()) {
            case pageEpgNum:
                binding.setMyEpgDate1(list.get(0));
                binding.setMyEpgDate2(list.get(1));
                binding.setMyEpgDate3(list.get(2));
                binding.setMyEpgDate4(list.get(3));
                return;
            case 3:
                binding.setMyEpgDate1(list.get(0));
                binding.setMyEpgDate2(list.get(1));
                binding.setMyEpgDate3(list.get(2));
                break;
            case 2:
                binding.setMyEpgDate1(list.get(0));
                binding.setMyEpgDate2(list.get(1));
                binding.setMyEpgDate3(null);
                break;
            case 1:
                binding.setMyEpgDate1(list.get(0));
                binding.setMyEpgDate2(null);
                binding.setMyEpgDate3(null);
                break;
            case 0:
                binding.setMyEpgDate1(null);
                binding.setMyEpgDate2(null);
                binding.setMyEpgDate3(null);
                break;
            default:
                return;
        }
        // Reached only by the break cases 0 to 3, which all leave the fourth slot empty.
        binding.setMyEpgDate4(null);
    }


    /**
     * A null entry is ignored. Entries that SeparateS1Product.isPlaybackEpgDate accepts are played
     * back. All others toggle a reservation.
     */
    public void clickItemEpgTime(EpgData epgData) {
        LogsOut.i(TAG, "点击了某个epg节目:" + epgData);
        if (epgData == null) {
            return;
        }
        if (SeparateS1Product.isPlaybackEpgDate(epgData)) {
            //播放回看
            if (iLiveEpgList != null) {
                Live myShowingProgram = binding.getMyShowingProgram();

                // Sets the chosen entry on the shown channel object taken from the binding, then
                // hands that channel back. The dialog closes whether or not a callback is set.
                myShowingProgram.setPlayingEpgData(epgData);

                iLiveEpgList.iClickEpgListLiveEpgList(myShowingProgram);
            }

            //释放此Frament
            FragmentEpgList.this.dismiss();
        } else {
            //预约操作
            if (epgData.getIsSub()) {
                // Toggles the reservation flag on the entry and matches it in the database,
                // deleting it when it was reserved and adding it when it was not.
                epgData.setIsSub(false);
                DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
            } else {
                epgData.setIsSub(true);
                DB_DAO.getInstance(getContext()).addSub(epgData);
            }
            // AppointmentService is started after every toggle, whichever way it went.
            Intent subIntent = new Intent(getContext(), AppointmentService.class);
            getActivity().startService(subIntent);

            // Rebinding the same entry as the current programme refreshes views bound to it with
            // its new reservation flag.
            binding.setCurrShowingEpgProgram(epgData);
        }

    }

    @Override
    public void epgGetFail(int reCode, int innerCode) {
        LogsOut.v(TAG, "获取epg失败");
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "获取epg成功");
        if (epgInfo != null) {

            EpgData epgData = SeparateS1Product.getCurrEpgData(epgInfo);
            binding.setCurrShowingEpgProgram(epgData);

            // The full guide is stored before the emptiness check, so an empty result still
            // replaces the list used by paging.
            List<EpgData> epgDataList = SeparateS1Product.getEpgDataList(epgInfo);
            binding.setEpgDataList(epgDataList);
            if (ListUtil.isEmpty(epgDataList)) {
                return;
            }

            // Rounds the page count up. For example, 10 entries gives 10 / 4 = 2 with remainder 2,
            // so there are 3 pages.
            int maxPage = epgDataList.size() / pageEpgNum;
            //考虑余数
            if (epgDataList.size() % pageEpgNum != 0) {
                maxPage++;
            }
            binding.setMaxEpgPage(maxPage);
            int indexI = 0;
            // Finds the first entry whose time_date equals the current programme's. If none
            // matches, index 0 is kept and page 0 is shown.
            for (int i = 0; i < epgDataList.size(); i++) {
                if (epgData.getTime_date().equals(epgDataList.get(i).getTime_date())) {
                    //找到了,当前正在播放的节目
                    indexI = i;
                    break;
                }
            }
            // Turns the entry index into its page. For example, entry 9 is on page 9 / 4 = 2.
            indexI = indexI / pageEpgNum;
            binding.setIndexEpgPage(indexI);
            setEpgList(indexI);
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "获取epg网络异常");
    }

    /**
     * Clears the current programme and all four slots first, so the old channel's guide is not
     * shown while loading. Then it clears the pending request and starts a new one for the shown
     * channel. Every caller here passes day offset 0.
     */
    public void startEpgGet(int changeDay) {
        LogsOut.v(TAG, "开始获取epg数据：" + changeDay);

        binding.setCurrShowingEpgProgram(null);
        binding.setMyEpgDate1(null);
        binding.setMyEpgDate2(null);
        binding.setMyEpgDate3(null);
        binding.setMyEpgDate4(null);

        if (httpPostEpgGet != null) {
            httpPostEpgGet.clear();
        }
        Live live = binding.getMyShowingProgram();
        // With no shown channel, or one whose isEpg is false, no request is made and the slots
        // stay empty.
        if (live == null || !live.isEpg()) {
            return;
        }
        // EpgGetHandler wraps this fragment as IEpgGet, so the result comes back through
        // epgGetSuccess, epgGetFail or networkError.
        httpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this), live);
        httpPostEpgGet.toEpgGetForPostV4(changeDay);
    }


}
