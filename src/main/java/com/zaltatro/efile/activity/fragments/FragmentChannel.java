/*
 * Runs the home screen's live TV panel: a category list, a channel list and an embedded IJK player
 * view, all reached through one data-binding object. After the view exists, initView picks a
 * channel to show: a premium jump-in channel, else the last history entry, else the first channel.
 * initListener wires the lists and the player. Choosing a channel always goes through
 * setCurrHomeProgram, which updates the binding, records history, requests EPG data and shows a
 * network-speed dialog. Lifecycle and visibility callbacks stop playback or re-run initView, and
 * the player callbacks allow one retry per failing channel before showing an error dialog.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FragmentChannel extends Fragment
        implements
        DtvMsgWhat,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener,
        IEpgGet,
        IDialogListener,
        IRecGet {
    private final static String TAG = "FragmentChannel";
    /**
     * Dimension resource IDs, not pixels; every time the speed dialog is shown they are turned
     * into pixel offsets through getDimensionPixelOffset.
     */
    private static final int X_Speed = R.dimen.y70;//网速X轴位置
    private static final int Y_Speed = R.dimen.x220;//网速Y轴位置
    /**
     * Starts true so that onResume before any setUserVisibleHint call still starts playback;
     * afterwards it holds the last hint so onResume can choose between startPlay and stopping.
     */
    private boolean isVisibleToUser = true;
    /**
     * Null until onCreateView runs, which is why the lifecycle and visibility callbacks check it
     * before touching the player.
     */
    public FragmentHomeChannelBinding binding;
    /**
     * Once a program is stored here, onError and onCompletion skip their retry while that same
     * program (by equals) is current, so each program gets at most one retry until a different
     * program uses it.
     */
    private Live lastErrorLive; //最后一个播放出错事件
    /**
     * Updated by the category list's selection listener and read by its key listener to stop focus
     * at the first and last entries.
     */
    private int mCurCateSelectIndex;// 当前选中菜单下标
    /**
     * Updated by the channel list's selection listener; the channel key listener reads it to tell
     * whether UP was pressed on the top row.
     */
    private int mCurChannelSelectIndex;// 当前选中菜单下标

    public FragmentChannel() {
    }

    public static FragmentChannel newInstance() {
        return new FragmentChannel();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Runs after onCreateView, so binding is already inflated when initView and initListener
     * dereference it without null checks.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        initView();
        initListener();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, com.zaltatro.efile.R.layout.fragment_home_channel,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode
                + ";" + "resultCode=" + resultCode);

    }

    // 广播接收过滤器
    protected IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");//epg数据更新成功
        filter.addAction("com.zaltatro.Appointment");//预约
        return filter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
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
        // Same teardown as stopHttpPostAndPlay(true), except the stop flag is not set; with
        // background play enabled the player only enters background and is not released.
        if (binding != null) {
            if (binding.homeLivIjkPlayer != null) {
                if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                    //如果未指明后台播放,销毁释放底层的播放器线程
                    binding.homeLivIjkPlayer.stopPlayback();
                    binding.homeLivIjkPlayer.release(true);
                    binding.homeLivIjkPlayer.stopBackgroundPlay();
                } else {
                    binding.homeLivIjkPlayer.enterBackground();
                }
            }
        }
    }

    /**
     * 返回按钮
     */
    public void onBackPressed(int pos) {
        LogsOut.v(TAG, "onBackPressed");
        MyTipsDialog.dismiss();
        try {
            // A pos of 1 finishes the host activity; any other value asks HomeS1Activity to show
            // its dialog 4. The catch absorbs a detached fragment (requireActivity throws
            // IllegalStateException) or a host of another class (ClassCastException).
            if (1 == pos) {
                //退出程序
                requireActivity().finish();
            } else {
                ((HomeS1Activity) getActivity()).showMySelfDialog(
                        4,
                        null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // This hint can arrive before onCreateView, so the flag is kept for onResume, and the stop
        // path below checks binding for null.
        this.isVisibleToUser = isVisibleToUser;
        // Hiding dismisses both dialogs and fully stops the player; showing calls startPlay, which
        // rebuilds the view only when nothing is playing.
        if (!isVisibleToUser) {
            //不可见
            MyTipsDialog.dismiss(); //fragment不可见时，弹窗消失
            SpeedProgressDialog.dismiss();
            //暂停播放
            if (binding != null) {
                if (binding.homeLivIjkPlayer != null) {
                    LogsOut.v(TAG, "暂停播放");
                    stopHttpPostAndPlay(true);
                }
            }
        } else {
            //可见
            startPlay();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        // isAdded guards against a resume arriving while the fragment is not attached, where
        // initView's getContext would be null.
        if (isAdded()) {
            if (isVisibleToUser) {
                //重新加载后显示当前播放的频道名称，或第一个频道
                startPlay();
            } else {
                stopHttpPostAndPlay(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible:" + isVisible());
        // A recommendation request goes out with no delay only when no recommendation data is
        // cached, none is pending and a token exists; otherwise startRec does nothing.
        startRec(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        // Passing true both dismisses the dialogs and stops or backgrounds the player whenever the
        // fragment leaves the screen.
        stopHttpPostAndPlay(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        MyTipsDialog.dismiss(); //fragment不可见时，弹窗消失
        SpeedProgressDialog.dismiss();
    }

    /**
     * 关闭弹窗并停止播放
     *
     * @param needStopPlay 是否需要停止播放
     */
    public void stopHttpPostAndPlay(boolean needStopPlay) {
        // Dialogs are dismissed in every case; needStopPlay only decides whether the player is
        // touched as well.
        LogsOut.i(TAG, "###stopHttpPostAndPlay###," + needStopPlay);
        MyTipsDialog.dismiss(); //弹窗消失
        SpeedProgressDialog.dismiss();//清空网速显示的对话框
        //停止播放
        if (needStopPlay) {
            if (binding != null) {
                if (binding.homeLivIjkPlayer != null) {
                    // The stop flag is set before stopping; startPlay and onIJKResume clear it
                    // again before playback resumes.
                    binding.homeLivIjkPlayer.setToStopPlay(true);
                    if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                        //如果未指明后台播放,销毁释放底层的播放器线程
                        LogsOut.v(TAG, "停止播放");
                        binding.homeLivIjkPlayer.stopPlayback();
                        binding.homeLivIjkPlayer.release(true);
                        binding.homeLivIjkPlayer.stopBackgroundPlay();
                    } else {
                        binding.homeLivIjkPlayer.enterBackground();
                    }
                }
            }
        }
    }


    private void initView() {
        LogsOut.v(TAG, "显示数据");
        // Without shared live data nothing is bound and only the token is logged, so the lists
        // keep their previous contents.
        JsonLiveAll mJsonData = SeparateS1Product.getmJsonData();
        if (mJsonData != null) {
            Live tagLive = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG, "播放跳进来的节目:" + tagLive);
            if (tagLive != null) {
                // Looks the live up again by id so the instance from the current data set is used;
                // if that id is gone the result is null and the fallbacks below apply.
                tagLive = SeparateS1Product.getLiveByLiveId(tagLive.getId());
            }
            // A jump-in channel is kept only when its type equals "premiumLive", ignoring case;
            // any other type, or a missing one, falls back to the last history entry and then to
            // the first channel.
            if (tagLive == null || !StringUtils.equalsIgnoreCase("premiumLive", tagLive.getType())) {
                //再判断最后播放的
                LogsOut.v(TAG, "播放历史记录最后一个节目");
                tagLive = SeparateS1Product.getLastHisLive();
            }
            if (tagLive == null) {
                LogsOut.v(TAG, "播放第一个分组的第一个节目");
                tagLive = SeparateS1Product.getFirstLive();
            }
            if (tagLive != null) {
                LogsOut.v(TAG, "指定节目跳进来");
                //播放历史观看最后一个或第一个节目
                setCurrHomeProgram(tagLive);
                //当前分类
                binding.setHomeCateList(SeparateS1Product.getAllLiveCategoryList());
                // Finds the category whose id equals the chosen live's cateid and binds its
                // program list. The loop does not break, so the last match wins. When none
                // matches, the current category and program list keep their old values.
                List<Categorys> mCategoryList = mJsonData.getList();
                if (!ListUtil.isEmpty(mCategoryList)) {
                    for (Categorys c : mCategoryList) {
                        if (tagLive.getCateid() == c.getId()) {
                            binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(c.getId()));
                            //当前节目列表
                            binding.setHomeProgramList(c.getList());
                        }
                    }
                }
            } else {
                LogsOut.v(TAG, "找不到节目");
            }
        } else {
            LogsOut.v(TAG, "没有直播数据:" + SeparateS1Product.getToken());
        }
    }

    public void startEpgGet(int delayTime) {
        LogsOut.v(TAG, "开始获取epg数据：" + delayTime);
        // EPG is requested only for a non-null current program whose isEpg is true; each call
        // builds a new HttpPostEpgTitle, with an EpgGetHandler built from this fragment.
        if (binding.getCurrHomeProgram() != null) {
            if (binding.getCurrHomeProgram().isEpg()) {
                HttpPostEpgTitle httpPost = new HttpPostEpgTitle(getContext(),
                        new EpgGetHandler(this), binding.getCurrHomeProgram());
                httpPost.toEpgTitleForPostV4(delayTime);
            }
        }

    }

    /**
     * Non-null while a recommendation request is outstanding, which keeps startRec from issuing a
     * duplicate; iRecGetSuccess, iRecGetFail and networkError each reset it to null.
     */
    HttpPostRecGet httpPostRecGet = null;

    private void startRec(int delayTime) {
        if (SeparateS1Product.getmJsonLiveRecData() == null) {
            if (httpPostRecGet == null) {
                if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
                    LogsOut.v(TAG, "开始获取推荐" + delayTime + ";");
                    httpPostRecGet = new HttpPostRecGet(getContext(),
                            new RecGetHandler(this), 4);
                    httpPostRecGet.toVodGetForPost(delayTime);
                }
            }
        }
    }

    private void initListener() {
        //TV直播左侧菜单栏列表
        binding.homeLivLeftListCate.setOnItemClickListener(new com.zaltatro.efile.view.horizontal.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(com.zaltatro.efile.view.horizontal.AdapterView<?> parent, View view, int position, long id) {
                // Categories whose level is above 17 go through unlock dialog 1 instead of being
                // shown; iUnlockSuccess handles type 1 with the same two binding updates made
                // here.
                Category obj = (Category) parent
                        .getItemAtPosition(position);
                if (obj != null) {
                    if (obj.getLevel() > 17) {
                        //禁区
                        ((BaseActivity) getActivity()).showUnlockDialog(1,
                                FragmentChannel.this, obj);
                    } else {
                        //正常分组
                        binding.setCurrHomeCategory(obj);
                        //当前节目列表
                        binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(obj.getId()));
                    }
                }
            }
        });

        binding.homeLivLeftListCate.setOnItemSelectedListener(new com.zaltatro.efile.view.horizontal.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(com.zaltatro.efile.view.horizontal.AdapterView<?> arg0, View arg1, int pos, long id) {
                mCurCateSelectIndex = pos;
            }

            @Override
            public void onNothingSelected(com.zaltatro.efile.view.horizontal.AdapterView<?> arg0) {
            }
        });
        binding.homeLivLeftListCate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // On key down, LEFT at index 0 and RIGHT at the last index are consumed so
                    // focus cannot leave the list; for example, with 5 categories and index 4,
                    // RIGHT is swallowed. UP moves focus to the host's top list, and other keys
                    // are not consumed.
                    int cateSize = binding.getHomeCateList().size();
                    LogsOut.v(TAG, "Cate size：" + cateSize);
                    LogsOut.v(TAG, "Cate mCurCateSelectIndex：" + mCurCateSelectIndex);

                    if (keycode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (mCurCateSelectIndex == 0) {
                            return true;
                        }
                    } else if (keycode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (mCurCateSelectIndex == cateSize - 1) {
                            return true;
                        }
                    } else if (keycode == KeyEvent.KEYCODE_DPAD_UP) {
                        ((HomeS1Activity)requireActivity()).binding.homTopCustomList.requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });

        binding.homeLivLeftListChannel.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击事件：" + position);
                // When the host's checkNoCode returns true the click is ignored entirely.
                if (((BaseActivity) getActivity()).checkNoCode()) {
                    return;
                }
                Live obj = (Live) parent
                        .getItemAtPosition(position);
                // Reference comparison: clicking the object already bound as the current program
                // opens full screen instead of re-selecting it.
                if (obj == binding.getCurrHomeProgram()) {
                    //已经是当前播放节目了，可以切换至全屏
                    startFullPlay();
                } else {
                    //是否需要密码验证
                    if (needUnlock(obj)) {
                        //需要密码验证下才允许播放
                        ((BaseActivity) getActivity()).showUnlockDialog(3,
                                FragmentChannel.this, obj);
                    } else {
                        setCurrHomeProgram(obj);
                    }
                }
            }
        });
        binding.homeLivLeftListChannel.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "长按事件");
                // A long press moves focus back to the category list at the current category's
                // index and consumes the event.
                binding.homeLivLeftListCate.bringToFront();
                binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                binding.homeLivLeftListCate.requestFocus();
                return true;
            }
        });

        binding.homeLivLeftListChannel.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                mCurChannelSelectIndex = position;
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        binding.homeLivLeftListChannel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                // MENU always jumps to the category list. UP jumps only from position 0 and
                // otherwise returns false so the list moves up itself; for example, UP at position
                // 3 stays in the list. Every other key is left to the list.
                int pos = mCurChannelSelectIndex;
                LogsOut.v(TAG, "按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keycode == KeyEvent.KEYCODE_MENU) {//点击菜单键，跳转至左侧列表
                        binding.homeLivLeftListCate.bringToFront();
                    } else if (keycode == KeyEvent.KEYCODE_DPAD_UP) {
                        if (pos != 0) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                    binding.homeLivLeftListCate.requestFocus();

                    return true;

                }
                return false;
            }
        });

        // This fragment receives all six player callbacks, so the retry and speed-dialog logic
        // below depends on these registrations.
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
        binding.homeLivIjkPlayer.setOnClickListener(view -> onPlayerClick(view));
        // The touch handler always returns false, so the touch is never consumed and the view
        // still gets the gesture.
        binding.homeLivIjkPlayer.setOnTouchListener((View.OnTouchListener) (view, motionEvent) -> onPlayerTouch(view, motionEvent));
        binding.homeLivIjkPlayer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // UP from the player moves focus to the category list at the current category,
                    // and it is consumed even when no category is bound.
                    if (keycode == KeyEvent.KEYCODE_DPAD_UP) {
                        if (binding.getCurrHomeCategory() != null) {
                            binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                            binding.homeLivLeftListCate.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Unlocking is required exactly when the live reports getIsLocked as true.
     */
    private boolean needUnlock(Live live) {
        boolean reUnlock = false;
        if (live.getIsLocked()) {
            reUnlock = true;
        }
        return reUnlock;
    }

    private void onIJKResume() {
        LogsOut.v(TAG, "恢复播放");
        if (binding != null) {
            if (binding.homeLivIjkPlayer != null) {
                // Clears the stop flag set by stopHttpPostAndPlay before calling start on the
                // player.
                binding.homeLivIjkPlayer.setToStopPlay(false);
                binding.homeLivIjkPlayer.start();
            }
        }
    }

    /**
     * ijk打开全屏
     */
    public void startFullPlay() {
        LogsOut.v(TAG, "开始全屏播放");
        // The bound program is stored as SeparateS1Product's current live before
        // IJKPlayerS1Activity starts, and initView reads that same value first when this panel is
        // rebuilt.
        SeparateS1Product.setCurrLive(binding.getCurrHomeProgram());
        Intent intent = new Intent();
        intent.setClass(getContext(), IJKPlayerS1Activity.class);
        startActivity(intent);
    }

    private void onPlayerClick(View view) {
        if (((BaseActivity) getActivity()).checkNoCode()) {
            return;
        }
        startFullPlay();
    }

    private boolean onPlayerTouch(View view, MotionEvent motionEvent) {
        // Only the down action opens full screen, and only when checkNoCode returns false; the
        // method returns false in every case.
        if (motionEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (((BaseActivity) getActivity()).checkNoCode()) {
                return false;
            }
            startFullPlay();
            return false;
        }
        return false;

    }

    /**
     * 开始播放
     */
    public void startPlay() {
        LogsOut.v(TAG, "startPlay()");
        try {
            if (binding != null) {
                if (binding.homeLivIjkPlayer != null) {
                    // Re-running initView while the player is already playing is skipped;
                    // otherwise the stop flag is cleared and initView re-chooses and rebinds the
                    // program. Any exception is printed and swallowed.
                    if (!binding.homeLivIjkPlayer.isPlaying()) {
                        binding.homeLivIjkPlayer.setToStopPlay(false);
                        initView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        Log.v(TAG, "onError," + "extra=" + i1 + ";"
                + "what=" + i + ";" + "source=" + iMediaPlayer.getDataSource());
        // With no retry used for the current program yet, what -10000 whose data source contains
        // the program id triggers the one retry. Otherwise an error dialog appears only if the
        // stored play URL still matches the data source. Every path returns false, and exceptions
        // are printed and dropped.
        String errorMessage = "";
        try {
            Live currentLive = binding.getCurrHomeProgram();
            if (currentLive != null) {
                if (lastErrorLive == null || !currentLive.equals(lastErrorLive)) {
                    //同一节目只重试一次
                    switch (i) {
                        case -10000:
                            // The retry records the program in lastErrorLive and re-sets the same
                            // program on the binding, then leaves without any dialog.
                            if (iMediaPlayer.getDataSource().contains(currentLive.getId())) {
                                lastErrorLive = currentLive;
                                binding.setCurrHomeProgram(currentLive);
                                LogsOut.v(TAG, "onError():播放出错重试一次");
                                return false; //重试一次
                            }
                            break;
                    }
                }

                //播放地址没变
                if (StringUtils.equalsIgnoreCase(SeparateS1Product.getPlayUrlById(currentLive.getId()), iMediaPlayer.getDataSource())) {
                    // The generic message formats the playerror string with the extra value; an
                    // extra not listed below, such as 500, keeps this text.
                    errorMessage = String.format(String.valueOf(getResources().getText(R.string.playerror)), i1);
                    LogsOut.v(TAG, "播放出错" + "----------------");
                    BaseActivity activity = (HomeS1Activity) getActivity();

                    // Each listed extra code swaps in its own string with ",code:" and the number
                    // appended; 433 uses its string without that suffix.
                    switch (i1) {
                        case 400:
                            errorMessage = getText(R.string.player_error_400) + ",code:" + i1;
                            break;
                        case 464:
                            errorMessage = getText(R.string.player_error_464) + ",code:" + i1;
                            break;
                        case 466:
                            errorMessage = getText(R.string.player_error_466) + ",code:" + i1;
                            break;
                        case 501:
                            errorMessage = getText(R.string.player_error_501) + ",code:" + i1;
                            break;
                        case 433:
                            errorMessage = getString(R.string.player_error_433);
                            // Extra 433 outside the home state shows the host's dialog 0 with code
                            // "0x433" and returns; at home it breaks and reaches the error tips
                            // dialog below.
                            if (!Contant.isHome()) {
                                DialogMsg dialogMsg = new DialogMsg();
                                dialogMsg.setIcon(R.drawable.error);
                                dialogMsg.setTitle(getString(R.string.toggle_player));
                                dialogMsg.setMessage(errorMessage);
                                dialogMsg.setMessageCode("0x433");
                                activity.showMySelfDialog(0, dialogMsg);
                                return false;
                            }
                            break;
                        case 434:
                            errorMessage = getText(R.string.player_error_434) + ",code:" + i1;
                            break;
                        case 460:
                            errorMessage = getText(R.string.player_error_460) + ",code:" + i1;
                            break;
                        case 468:
                            errorMessage = getText(R.string.player_error_468) + ",code:" + i1;
                            break;
                        case 461:
                            errorMessage = getText(R.string.player_error_461) + ",code:" + i1;
                            break;
                        case 462:
                            errorMessage = getText(R.string.player_error_462) + ",code:" + i1;
                            break;
                        case 469:
                            errorMessage = getText(R.string.player_error_469) + ",code:" + i1;
                            break;
                        case 470:
                            errorMessage = getText(R.string.player_error_470) + ",code:" + i1;
                            break;
                        case 471:
                            errorMessage = getText(R.string.player_error_471) + ",code:" + i1;
                            break;
                    }
                    // The channel number shown is one-based, so a program with indexNative 0
                    // appears as "1".
                    activity.showErrorTipsDialog(activity, String.valueOf(currentLive.getIndexNative() + 1),
                            currentLive.getTitle(),
                            errorMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "播放完成");
        // Uses the same one-retry rule as onError but without checking an error code; once the
        // retry is used, completion does nothing.
        Live currentLive = binding.getCurrHomeProgram();
        if (currentLive != null) {
            if (lastErrorLive == null || !currentLive.equals(lastErrorLive)) {
                //同一节目只重试一次
                if (iMediaPlayer.getDataSource().contains(currentLive.getId())) {
                    lastErrorLive = currentLive;
                    binding.setCurrHomeProgram(currentLive);
                    LogsOut.v(TAG, "onCompletion():播放完成重试一次");
                }
            }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // The speed text is refreshed only while the dialog is visible, so buffering updates never
        // open it.
        if (SpeedProgressDialog.isShow()) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "onPrepared()------->");
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        LogsOut.v(TAG, "onInfo->what=" + i + ";extra=" + i1 + ";" + binding.homeLivIjkPlayer.getSpeed());
        // Every info event refreshes the speed text. Buffering start opens the dialog, and
        // rendering start or buffering end closes it. Returning false leaves the event unconsumed.
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                SpeedProgressDialog.show(getContext(),
                        InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000),
                        getResources().getDimensionPixelOffset(X_Speed),
                        getResources().getDimensionPixelOffset(Y_Speed));
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                // 开始渲染后同样关闭网速对话框
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss();
                break;
        }
        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "onSeekComplete");
    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {

        LogsOut.v(TAG, "epg数据下载成功");
    }

    @Override
    public void epgGetFail(int retryMax, int lastErrorCode) {
        LogsOut.v(TAG, "epg数据下载失败");
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        ((HomeS1Activity) getActivity()).showAlertDialog(getString(R.string.dialog_tips),
                getString(R.string.toast_network_connect_error), this);
        httpPostRecGet = null;
    }

    @Override
    public void iClickDateTimeOk(Object obj, long dateMills) {

    }

    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG, "直播推荐下载成功");
        // Clearing the field lets startRec run again, though it still returns early once
        // recommendation data is cached.
        httpPostRecGet = null;
    }

    @Override
    public void iRecGetFail(int retryMax, int lastErrorCode) {
        LogsOut.v(TAG, "直播推荐下载失败:" + retryMax + ";" + lastErrorCode);
        // The field must be cleared before startRec, which skips while a request is pending. A
        // retry with delay 1 follows unless retryMax is 1; for example, retryMax 0 retries and
        // retryMax 1 stops.
        httpPostRecGet = null;
        if (retryMax != 1) {
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int progress, String msg) {
        LogsOut.v(TAG, "直播推荐下载:" + progress);
    }

    @Override
    public void iStartNetSet() {

    }

    @Override
    public void iSelectDialog(int whichDialog, Object obj, Object obj2) {

    }

    /**
     * 当前播放节目
     */
    private void setCurrHomeProgram(Live curr) {
        // The binding is updated even for null. Non-adult lives are added to the history database
        // and made the shared current live, while adult ones are not recorded. EPG is requested
        // for any non-null live, and the speed dialog is shown in every case.
        binding.setCurrHomeProgram(curr);
        if (curr != null) {
            if (!curr.getIsAdult()) {
                LogsOut.v(TAG, "保存非成人节目:" + curr);
                DB_DAO.getInstance(getContext()).addHis(curr);
                SeparateS1Product.setCurrLive(curr);
            }
            startEpgGet(0);
        }
        SpeedProgressDialog.show(getContext(),
                InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000),
                getResources().getDimensionPixelOffset(X_Speed),
                getResources().getDimensionPixelOffset(Y_Speed));
    }

    @Override
    public void iUnlockSuccess(int type, Object obj) {
        LogsOut.v(TAG, "解锁成功：" + type);
        // Types 3, 11 and 1 are handled and any other type is ignored. Type 11 flips the
        // adult-visibility setting and rebinds the category list read after the flip.
        if (type == 3) {
            //播放频道
            setCurrHomeProgram((Live) obj);

        } else if (type == 11) {
            //禁区开关
            if (SeparateS1Product.getIsShowAdult()) {
                SeparateS1Product.setIsShowAdult(false);
            } else {
                SeparateS1Product.setIsShowAdult(true);
            }
            //当前分类
            List<Category> cateList = SeparateS1Product.getAllLiveCategoryList();
            binding.setHomeCateList(cateList);
        } else if (type == 1) {
            // The same two updates a normal category click makes, applied once unlock dialog 1
            // succeeds.
            Category cate = (Category) obj;
            //当前分类
            binding.setCurrHomeCategory(cate);
            //当前节目列表
            binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(cate.getId()));
        }
    }
}
