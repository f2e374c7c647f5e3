/*
 * Shows a full-screen, transparent dialog with the programme guide of the channel supplied by an
 * IEpgMenu callback, together with screen-ratio, feedback, speed-test, subtitle and audio-language
 * controls. onCreateView inflates the data-binding layout and hooks a key listener.
 * onActivityCreated then calls initView, which copies the channel's playing entry and guide into
 * the binding and flags the matching guide entry as playing. It next calls initListener, which
 * wires the grids and buttons so that most actions are handed to the callback. The binding holds
 * the shared state: the entry now playing and the entry whose details are shown. onStart sizes and
 * places the dialog window.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.StringAdapter;
import com.zaltatro.efile.controls.interfaces.IEpgMenu;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveEpgmenuBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

/**
 * 节目菜单界面
 */
public class FragmentEpgMenu extends DialogFragment {
    private final static String TAG = "FragmentEpgList";


    /**
     * Starts true and is changed only by setUserVisibleHint; onResume reads it, so the start
     * branch is reached even if no hint was ever given.
     */
    private boolean isVisibleToUser = true;  //是否为可见界面

    private DialogLiveEpgmenuBinding binding;
    /**
     * Supplies the channel, guide, subtitle and audio lists, and receives every menu action; stays
     * null when the fragment is built with the no-argument constructor or newInstance, in which
     * case initView does nothing and initListener wires no subtitle or audio grid.
     */
    IEpgMenu iLiveMenu = null;

    /**
     * Leaves the callback null, so the guide and the subtitle and audio grids stay unfilled for an
     * instance built this way.
     */
    public FragmentEpgMenu() {
        super();
    }

    public FragmentEpgMenu(IEpgMenu iLiveMenu) {
        super();
        this.iLiveMenu = iLiveMenu;
    }


    /**
     * The highlight is taken from the index the callback reports after the change, not from the
     * tapped position, so the grid shows whatever the callback actually kept.
     */
    private void onSubtitleItemSelected(StringAdapter stringAdapter, AdapterView<?> parent, View view, int position, long id) {
        iLiveMenu.iSetEpgMenuSubtitle(position);
        stringAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuSubtitleIndex());
    }

    /**
     * Same pattern as the subtitle grid: forward the tapped position, then highlight the index
     * read back from the callback.
     */
    private void onAudioLanguageItemSelected(StringAdapter stringAdapter, AdapterView<?> parent, View view, int position, long id) {
        iLiveMenu.iSetEpgMenuAudioLanguage(position);
        stringAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuAudioLanguageIndex());
    }

    /**
     * Reads the binding, so it must run after onCreateView; onActivityCreated calls it after
     * initView, which has already filled the binding's entries.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        //item的点击事件
        binding.gvMenuSynopsisSerials.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击事件");
                // Both the click and the selection listener set the shown entry, so moving the
                // focus with a remote and tapping an item both update the detail area.
                binding.setCurrSelectEpgData((EpgData) parent.getItemAtPosition(position));
            }
        });
        //item的选择事件
        binding.gvMenuSynopsisSerials.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "选择事件");
                binding.setCurrSelectEpgData((EpgData) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //播放某个节目
        binding.gvMenuSynopsisSerialsPart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击事件，播放回看节目");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                EpgData currPlayEpg = binding.getCurrEpgProgram();
                // A reference comparison: tapping the very object that is marked as playing only
                // closes the menu and does not restart it.
                if (epgData == currPlayEpg) {
                    FragmentEpgMenu.this.dismiss();
                } else if (epgData != null && epgData.getTitle() != null) {
                    // For an entry that can be played back, the playing flag moves from the old
                    // entry to the new one and the binding is updated before the callback is told.
                    // For any other entry, the entry's description is shown in a dialog instead.
                    if (SeparateS1Product.isPlaybackEpgDate(epgData)) {
                        currPlayEpg.setIsPlaying(false);
                        epgData.setIsPlaying(true);
                        binding.setCurrEpgProgram(epgData);
                        if (iLiveMenu != null) iLiveMenu.iClickEpgMenuEpgItem(epgData);
                    } else {
                        ((BaseActivity) getActivity()).showLoginSelfDialog(0, getString(R.string.epg), epgData.getDesc(), "", 0);
                    }
                }
            }
        });

        //长按event的时候，显示详细信息
        binding.gvMenuSynopsisSerialsPart.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg时间的长按事件");
                // The long press shows the same description dialog as a tap on an entry that
                // cannot be played back, whether or not the entry can be played.
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire and start playback.
                return true;
            }
        });

        //屏幕模式 ，全屏
        binding.tvMenuScrceenRadioFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了全屏");
                if (iLiveMenu != null) iLiveMenu.iClickEpgMenuScreenFull();
            }
        });
        //屏幕模式 ，16/9
        binding.tvMenuScrceenRadio169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了16:9");
                if (iLiveMenu != null) iLiveMenu.iClickEpgMenuScreen169();
            }
        });
        //屏幕模式 ，4/3
        binding.tvMenuScrceenRadio43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了4:3");
                if (iLiveMenu != null) iLiveMenu.iClickEpgMenuScreen43();
            }
        });

        //点击反馈
        binding.tvMenuFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了反馈");
                if (iLiveMenu != null) iLiveMenu.iClickEpgMenuFeedback();
            }
        });

        //点击网速测试
        binding.tvMenuSpeedtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了网速测试");
                if (iLiveMenu != null) iLiveMenu.iClickEpgMenuSpeedTest();
            }
        });
        //点击epg
        binding.tvMenuEpglist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了Epg");
                // The menu is closed first and only then is the callback asked to show the guide.
                FragmentEpgMenu.this.dismiss();
                if (iLiveMenu != null) iLiveMenu.iClickEpgMenuEpgShow();
            }
        });

        // The subtitle and audio grids need lists from the callback, so without one they get no
        // adapter and no click handling.
        if (iLiveMenu == null) return;
        StringAdapter subtitleStringAdapter = new StringAdapter(getContext(), iLiveMenu.iGetEpgMenuSubtitleList());
        binding.gvMenuSubtitle.setAdapter(subtitleStringAdapter);
        binding.gvMenuSubtitle.setFocusable(true);
        // The starting highlight comes from the callback's current index, so a subtitle chosen
        // earlier is marked when the menu opens.
        subtitleStringAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuSubtitleIndex());
        binding.gvMenuSubtitle.setOnItemClickListener((parent, view, position, id) -> onSubtitleItemSelected(subtitleStringAdapter, parent, view, position, id));

        StringAdapter audioLanguageStringAdapter = new StringAdapter(getContext(), iLiveMenu.iGetEpgMenuAudioLanguageList());
        binding.gvMenuAudioswitch.setAdapter(audioLanguageStringAdapter);
        binding.gvMenuAudioswitch.setFocusable(true);
        // Same as the subtitle grid: the current audio track is highlighted as soon as the menu
        // opens.
        audioLanguageStringAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuAudioLanguageIndex());
        binding.gvMenuAudioswitch.setOnItemClickListener((parent, view, position, id) -> onAudioLanguageItemSelected(audioLanguageStringAdapter, parent, view, position, id));
    }


    /**
     * 配置界面
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        if (iLiveMenu != null) {
            // The playing entry is stored both as the current program and as the shown entry, so
            // the detail area opens on what is playing.
            Live liveCurrSelect = iLiveMenu.iGetEpgMenuLive();
            binding.setCurrEpgProgram(liveCurrSelect.getPlayingEpgData());
            binding.setCurrSelectEpgData(liveCurrSelect.getPlayingEpgData());
            binding.setEpgInfo(liveCurrSelect.getEpgInfo());

            //标记正在播放的节目
            EpgInfo epgInfo = binding.getEpgInfo();
            if (epgInfo != null) {
                List<EpgData> epgDataList = epgInfo.getData();
                if (epgDataList != null) {
                    for (EpgData epgData : epgDataList) {
                        // Finds the playing entry in the guide by its start value and flags only
                        // the first match, because the loop breaks there. Flags already set on
                        // other entries are not cleared here.
                        if (epgData.getStart() == liveCurrSelect.getPlayingEpgData().getStart()) {
                            epgData.setIsPlaying(true);
                            break;
                        }
                    }
                }
            }


        }

    }

    public static FragmentEpgMenu newInstance() {
        return new FragmentEpgMenu();
    }

    /**
     * Runs after onCreateView, so the binding exists when initView and initListener use it.
     * initView comes first so the binding already holds the current entries when the listeners are
     * attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        initView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // attachToRoot is false because the DialogFragment puts the returned root view into its
        // own dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_epgmenu, container, false);
        View v = binding.getRoot();


        // Any key press closes an open MyTipsDialog. Returning false leaves the key unhandled, so
        // the dialog still processes it, for example BACK closing the menu.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件");
                MyTipsDialog.dismiss();
                return false;
            }
        });

        return v;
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Leaving the screen also closes any tips dialog, so it does not stay up over another
        // screen.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Only logs; nothing is loaded here.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());

        //窗口背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Without the dim flag, content behind the menu keeps its full brightness behind the
        // transparent background.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window attributes are changed in onStart because the dialog window exists by then;
        // they make the menu fill the screen, anchored to the bottom.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // Stores the hint for onResume; when the fragment becomes hidden, any open tips dialog is
        // closed as well.
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }

}
