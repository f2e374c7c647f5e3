/*
 * Shows a bottom-anchored info bar for the current channel's playing programme and forwards the
 * user's input to an IPlaybackInforbar callback. onCreateView inflates the binding and installs a
 * key listener on the dialog. onActivityCreated then binds the channel and wires the click and
 * seekbar listeners, so both rely on the binding already existing. OK/enter pauses, up/down pick
 * the neighbouring EPG entry, and left/right move the playing entry's progress in growing steps
 * while held, sending the seek on key release. onStart restyles the window as an undimmed,
 * transparent, full-width strip at the bottom.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

public class FragmentPlaybackInforbar extends DialogFragment {

    private static final String TAG = "FragmentPlaybackInforbar";

    private DialogPlaybackInforbarBinding binding;
    /**
     * Defaults to true so the check in onResume passes even when setUserVisibleHint is never
     * called.
     */
    private boolean isVisibleToUser = true;

    /**
     * Receiver of every user action; null when built through the no-arg constructor or newInstance
     * unless assigned afterwards through this package-visible field.
     */
    IPlaybackInforbar iPlaybackInforbar;

    /**
     * Step multiplier for left/right seeking, raised on each ACTION_DOWN (key repeats included)
     * and reset to 1 on any ACTION_UP.
     */
    private int num_seek = 1;

    /**
     * The framework re-creates fragments through this no-arg constructor, so a restored instance
     * starts with no callback.
     */
    public FragmentPlaybackInforbar() {
    }

    public FragmentPlaybackInforbar(IPlaybackInforbar inforbar) {
        iPlaybackInforbar = inforbar;
    }

    /**
     * Needs the binding created in onCreateView, so it may only run after that callback.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");

        // The icon and its label both toggle pause through the same callback method.
        binding.inforbarOkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarEpgPause();
                }
            }
        });
        binding.inforbarOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarEpgPause();
                }
            }
        });

        binding.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogsOut.v(TAG, "滚动条拖动:" + progress + ";fromUser=" + fromUser);
                // Progress changes during a drag are only logged; the seek is sent once, on
                // release, in onStopTrackingTouch.
                if (fromUser) {
                    if (iPlaybackInforbar != null) {
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks a drag as in progress; cleared again when the touch ends.
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarIsSeeking(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clears the seeking flag, writes the seekbar position into the playing EpgData
                // object and hands that same object to the callback to seek to; expects a bound
                // channel with a playing entry.
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarIsSeeking(false);
                    Live currLive = binding.getCurrLive();
                    EpgData playingEpg = currLive.getPlayingEpgData();
                    playingEpg.setCurrPlaybackProgress(seekBar.getProgress());
                    iPlaybackInforbar.iSetInforbarSeekTo(playingEpg);
                }
            }
        });
    }

    public static FragmentPlaybackInforbar newInstance() {
        FragmentPlaybackInforbar fragment = new FragmentPlaybackInforbar();
        return fragment;
    }

    /**
     * Binds the callback's channel into the layout; getCurrLive() later reads it back, and without
     * a callback it stays unset, so the left/right branches below are skipped.
     */
    public void initView() {
        LogsOut.v(TAG, "显示界面");
        if (iPlaybackInforbar != null) {
            binding.setCurrLive(iPlaybackInforbar.iGetInforbarLive());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // The view is bound before listeners are attached; both use the binding from onCreateView.
        initView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // attachToRoot is false because the returned root view is attached by the fragment itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_playback_inforbar, container, false);
        // Keys go through this dialog-level listener; returning true consumes a key, false leaves
        // it to default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                LogsOut.v(TAG, "按键事件,");
                LogsOut.v(TAG, "按键事件1:" + binding.mSeekbar.getMax());
                LogsOut.v(TAG, "按键事件2:" + binding.mSeekbar.getProgress());

                // Held keys send repeated ACTION_DOWN events, each taking one pass through these
                // branches.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (iPlaybackInforbar != null) {
                            iPlaybackInforbar.iSetInforbarEpgPause();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && iPlaybackInforbar != null) {
                        //向上切换节目
                        Live live = iPlaybackInforbar.iGetInforbarLive();
                        EpgInfo epgInfo = live.getEpgInfo();
                        if (epgInfo != null) {
                            List<EpgData> epgInfoData = epgInfo.getData();
                            if (!ListUtil.isEmpty(epgInfoData)) {
                                EpgData playingEpgData = live.getPlayingEpgData();
                                if (playingEpgData != null) {
                                    // Finds the playing entry by matching start values; if none
                                    // matches, index stays 0, so the entry at position 1 is
                                    // chosen.
                                    int index = 0;
                                    for (int s = 0; s < epgInfoData.size(); s++) {
                                        EpgData epgData = epgInfoData.get(s);
                                        if (epgData.getStart() == playingEpgData.getStart()) {
                                            index = s;
                                            break;
                                        }
                                    }
                                    index++;
                                    // Wraps past the end: with 5 entries and the playing one at
                                    // position 4, index becomes 5 and resets to 0.
                                    if (index >= epgInfoData.size() || index < 0) {
                                        index = 0;
                                    }
                                    EpgData nextPlayEpgData = epgInfoData.get(index);
                                    //下一个节目
                                    iPlaybackInforbar.iInforbarKeyUp(nextPlayEpgData);
                                }
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && iPlaybackInforbar != null) {
                        //向下切换节目
                        Live live = iPlaybackInforbar.iGetInforbarLive();
                        EpgInfo epgInfo = live.getEpgInfo();
                        if (epgInfo != null) {
                            List<EpgData> epgInfoData = epgInfo.getData();
                            if (!ListUtil.isEmpty(epgInfoData)) {
                                EpgData playingEpgData = live.getPlayingEpgData();
                                if (playingEpgData != null) {
                                    // Same lookup as the up branch; with no match, index 0 becomes
                                    // -1 and wraps to the last entry.
                                    int index = 0;
                                    for (int s = 0; s < epgInfoData.size(); s++) {
                                        EpgData epgData = epgInfoData.get(s);
                                        if (epgData.getStart() == playingEpgData.getStart()) {
                                            index = s;
                                            break;
                                        }
                                    }
                                    // Wraps before the start: playing at position 0 of 5 gives -1,
                                    // which becomes 4.
                                    index--;
                                    if (index < 0) {
                                        index = epgInfoData.size() - 1;
                                    }
                                    EpgData nextPlayEpgData = epgInfoData.get(index);
                                    //上一个节目
                                    iPlaybackInforbar.iInforbarKeyDown(nextPlayEpgData);
                                }
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && binding.getCurrLive() != null) {
                        // The multiplier grows before use, so the first step is 2*5*1000/3 = 3333
                        // in integer arithmetic, then 5000 and 6666 while the key repeats. Only
                        // the stored progress moves here; the seek itself is sent on key release.
                        num_seek++;

                        if (iPlaybackInforbar != null) {
                            iPlaybackInforbar.iSetInforbarIsSeeking(true);
                        }
                        Live currLive = binding.getCurrLive();
                        EpgData playingEpg = currLive.getPlayingEpgData();
                        //快退
                        playingEpg.setCurrPlaybackProgress(playingEpg.getCurrPlaybackProgress() - num_seek * 5 * 1000 / 3);
                        // Consumed so the dialog's default key handling does not also act on left.
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && binding.getCurrLive() != null) {
                        // Mirrors the left branch with the same step sequence, added instead of
                        // subtracted.
                        num_seek++;
                        if (iPlaybackInforbar != null) {
                            iPlaybackInforbar.iSetInforbarIsSeeking(true);
                        }
                        Live currLive = binding.getCurrLive();
                        EpgData playingEpg = currLive.getPlayingEpgData();
                        //快进
                        playingEpg.setCurrPlaybackProgress(playingEpg.getCurrPlaybackProgress() + num_seek * 5 * 1000 / 3);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (iPlaybackInforbar != null) {
                            iPlaybackInforbar.iInforbarKeyMenu();
                        }
                        // The menu key is forwarded first, then the bar closes itself; the key is
                        // not consumed.
                        dismiss();
                    }
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Any key release resets the multiplier, so the next left/right press starts
                    // again at 3333.
                    num_seek = 1;
                    // Sends the entry whose progress the ACTION_DOWN events moved, then clears the
                    // seeking flag set when those presses began.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (iPlaybackInforbar != null) {
                            Live currLive = binding.getCurrLive();
                            EpgData playingEpg = currLive.getPlayingEpgData();
                            iPlaybackInforbar.iSetInforbarSeekTo(playingEpg);
                            iPlaybackInforbar.iSetInforbarIsSeeking(false);
                        }
                        return true;
                    }
                }

                return false;
            }
        });

        return binding.getRoot();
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
        // Closes any tip dialog shown through MyTipsDialog whenever the bar pauses.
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
        // Reapplied on each start: transparent background, no dimming, then full width at the
        // bottom with a height taken from the x300 dimension.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams win = getDialog().getWindow().getAttributes();
        // 设置显示位置
        win.gravity = Gravity.BOTTOM;
        // 设置显示宽度
        win.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示高度
        win.height = getResources().getDimensionPixelSize(R.dimen.x300);
        getDialog().getWindow().setAttributes(win);

    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // Stores the flag that onResume checks; becoming hidden also closes any tip dialog.
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }

    }
}
