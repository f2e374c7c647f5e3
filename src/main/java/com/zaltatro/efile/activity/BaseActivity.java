/*
 * A base screen that the app's activities extend: it sets up a full-screen window and watches
 * input, network and lifecycle events, and it holds the shared dialogs and player-track helpers.
 * onCreate registers a Home-key watcher and a network-status listener, and onDestroy removes them.
 * onStart runs an update check and, when a token is present, registers a local broadcast receiver,
 * which onStop unregisters. Several dialogs share the selfDialog field, and each show method
 * dismisses the previous one before building its own. Many hooks here, such as networkResume,
 * networkError and selfDialogYesClick, only log, so a subclass must override them to get any
 * effect.
 */
package com.zaltatro.efile.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.activity.services.RenewalService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.SortAdapter;
import com.zaltatro.efile.controls.handler.UpdateHandler;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.controls.update.UpdateService;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.HomeListener;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SelfDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Implements the update, dialog and network callbacks; several IDialogListener and UpdateInterface
 * methods have empty bodies here, so passing this activity as a listener does nothing for them
 * unless a subclass overrides them.
 */
public class BaseActivity extends FragmentActivity implements UpdateInterface, IDialogListener, NetworkUtils.OnNetworkStatusChangedListener {
    /**
     * Previous received-bytes sample in KB, paired with lastTimeStamp; getNetSpeed turns the
     * difference between two samples into a rate and then stores the new sample here.
     */
    private long lastTotalRxBytes = 0;
    private MyApplication application;
    private static final String TAG = "BaseActivity:wqm";
    /**
     * Single slot for the current SelfDialog; showMySelfDialog, showActivateSelfDialog,
     * showLoginSelfDialog and showCleanDataDialog each dismiss whatever it holds and then replace
     * it, so only one such dialog is tracked at a time.
     */
    private SelfDialog selfDialog;
    /**
     * One-button alert built by showAlertDialog; stopOneDialog dismisses it and clears it only
     * while it is showing.
     */
    AlertDialog oneDialog;
    /**
     * List dialog built by showSelectDialog; stopSelectDialog closes the previous one before a new
     * one is created.
     */
    AlertDialog menuDialog;
    /**
     * Feedback dialog; showFeedBackDialog dismisses and drops any earlier instance before building
     * a new one.
     */
    private Dialog feedbackDialog;
    /**
     * Static, so it is shared by every activity: dispatchKeyEvent sets it to false and
     * dispatchTouchEvent sets it to true, so it reflects whichever kind of input came last in any
     * screen.
     */
    public static boolean MODE_IS_TOUCH = false;
    /**
     * The only value handleChangePassword accepts in the "old password" field; the current lock
     * code itself is not accepted there.
     */
    public static final String PWD_ROOT_LOCK = "7886";
    /**
     * Fallback lock code used when the program_lock preference is absent, both when checking input
     * in showUnlockDialog and when clearAppDataAndLogin preserves that key.
     */
    public static final String PWD_LOCK_DEF = "8888";
    /**
     * Intent extra read by checkUpdate; when the extra is missing it defaults to true, so an
     * update check runs unless a caller passes false.
     */
    public static final String KEY_UPDATE_CHECK = "ischeckupdate";

    /**
     * Select-dialog kinds understood by showSelectDialog; the same value is handed back unchanged
     * to IDialogListener.iSelectDialog so the listener can tell which list was clicked.
     */
    public static final int TYPE_DIALOG_LIVELIST = 0;// 直播节目列表
    public static final int TYPE_DIALOG_INFORBAR_RATIO = 1;// 信息栏-屏幕比例
    public static final int TYPE_DIALOG_INFORBAR_SUBTITLES = 2;// 信息栏-字幕切换
    public static final int TYPE_DIALOG_INFORBAR_AUDIOSWITCH = 3;// 信息栏-音轨切换
    public static final int TYPE_DIALOG_INFORBAR_FEEDBACK = 4;// 播放反馈
    public static final int TYPE_DIALOG_INFORBAR_PIP = 5;// 画中画
    public static final int TYPE_DIALOG_CATELIST = 6;// 目录dialog
    /**
     * Unlock reasons; showUnlockDialog does not interpret them and only passes the value through
     * to iUnlockSuccess on a correct code, so each value only needs to be unique among callers.
     */
    public static final int TYPE_UNLOCK_VOD_PLAY = 0;// 点播节目列表-播放
    public static final int TYPE_UNLOCK_VOD_SHOWCATE = 1;// 点播主界面-目录开关
    public static final int TYPE_UNLOCK_LIV_REMOVE = 2;// 直播节目列表-删除
    public static final int TYPE_UNLOCK_LIV_PLAY = 3;
    public static final int TYPE_UNLOCK_LIV_ADD = 4;// 直播节目列表-添加
    public static final int TYPE_UNLOCK_SKIPDIALOG = 5;// 弹出跳过
    public static final int TYPE_UNLOCK_LOCKDIALOG = 6;// 加锁解锁
    public static final int TYPE_UNLOCK_VOD_RECOMMED = 7;// 底导航-推荐
    public static final int TYPE_UNLOCK_VOD_DETAIL_PLAY = 8;// 点播节目列表-播放-详情界面播放
    public static final int TYPE_UNLOCK_VOD_DELETELOCK = 10;// 点播节目列表-删除-加锁
    public static final int TYPE_UNLOCK_LIVE_DELETELOCK = 9;// 直播节目页面历史节目列表-删除-加锁
    public static final int TYPE_UNLOCK_CATEGORYLIST_LONGCLICK = 11;// 直播目录列表长按
    public static final int TYPE_UNLOCK_EDITMODE = 12;// 点播、直播、多屏页编辑
    public static final int TYPE_UNLOCK_ADDLOCK = 13;// 添加频道页
    /**
     * Self-dialog kinds; showMySelfDialog uses them to pick the confirm button label, and forwards
     * them to selfDialogYesClick when the user confirms.
     */
    public static final int SELFDIALOG_TYPE_TORENEW = 0;// 续费
    public static final int SELFDIALOG_TYPE_REACTIVE = 1;// 激活-确认
    public static final int SELFDIALOG_TYPE_RELOGIN = 2;// 登录
    public static final int SELFDIALOG_TYPE_RELIVEGET = 3;// 更新
    public static final int SELFDIALOG_TYPE_FINISH = 4;// 退出
    public static final int SELFDIALOG_TYPE_REACTIVE_EMAIL = 5;// 邮箱激活
    public static final int SELFDIALOG_TYPE_EMAILRESET = 6;
    public static final int SELFDIALOG_TYPE_PLAYBACKFINISH = 7;// 回看退出
    public static final int SELFDIALOG_TYPE_CLEANDATE = 8;// 清空数据
    public static final int SELFDIALOG_TYPE_CONTINUE = 9;// 继续

    /**
     * List positions in the screen-ratio dialog; setScreenRate maps each one to a
     * toggleAspectRatio2 code, and showSelectDialog maps the player's current code back to one of
     * these positions.
     */
    public static final int FULL_SCREEN = 0;
    public static final int SIZE_DEFAULT = 1;
    public static final int SIZE_16_9 = 2;
    public static final int SIZE_4_3 = 3;
    /**
     * Created lazily by makeReceiver and reused, so that onStop can unregister the same instance
     * that onStart registered.
     */
    public BroadcastReceiver msgBroadcastReceiver;
    public static final int VIEW_LOGIN_ACTIVE = 1;// 激活
    public static final int VIEW_LOGIN_EMAIL = 2;// 登录
    public static final int VIEW_REGISTER_EMAIL = 3;// 邮箱注册
    public static final int VIEW_RETRIEVE_EMAIL = 4;// 找回密码

    /**
     * Set to true in onCreate just before it is tested, so the Home watcher is always registered
     * there; onDestroy reads the same flag to decide whether to unregister it.
     */
    private boolean isHomeLister = false;
    /**
     * Result of Contant.checkIfOurCompanyBox, computed once per activity in onCreate and readable
     * by subclasses.
     */
    public boolean isCompanyBox = false;

    /**
     * Sets the window to full screen before any subclass content is added, then caches the
     * application and starts the Home-key and network watchers that onDestroy releases.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate()");
        // Makes the hardware volume keys change media volume on this screen, rather than the
        // ringer volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
        // The cached application is what lets removeALLActivity act; if onCreate never ran, that
        // method does nothing.
        if (null == application)
            application = (MyApplication) getApplication();

        // 判断是不是我们自己的盒子
        isCompanyBox = Contant.checkIfOurCompanyBox();
        isHomeLister = true;
        if (isHomeLister)
            this.registerHomeListener(this);
        //监听网络状态
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestory()");
        if (isHomeLister)
            this.unRegisterHomeListener();

        // The check avoids unregistering a listener that was never registered or was already
        // removed.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            LogsOut.v(TAG, "取消监听");
            NetworkUtils.unregisterNetworkStatusChangedListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }

    /**
     * Runs on every start, not only the first, so the update check repeats each time the screen
     * comes back to the foreground unless the intent extra disables it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onstart");
        checkUpdate();

        // The Service message receiver is registered only when a token exists, and onStop
        // unregisters it whenever the receiver has ever been created.
        if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            //注册接收广播监听Service消息
            LocalBroadcastManager.getInstance(MyApplication.context()).registerReceiver(makeReceiver(),
                    makeFilter());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here, paired with the registration in onStart, keeps the receiver active
        // only while the screen is visible.
        if (null != msgBroadcastReceiver) {
            LocalBroadcastManager.getInstance(MyApplication.context()).unregisterReceiver(msgBroadcastReceiver);
        }
    }

    /**
     * Every key press closes any tip dialog and marks the app as being in key (remote) mode before
     * normal dispatch continues.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        MyTipsDialog.dismiss();
        MODE_IS_TOUCH = false;
        LogsOut.v(TAG, "按键事件");
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every touch closes any tip dialog and marks touch mode; this runs before child views see the
     * event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MyTipsDialog.dismiss();
        MODE_IS_TOUCH = true;
        LogsOut.v(TAG, "触摸事件2");
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "触摸事件");
        return super.onTouchEvent(event);
    }

    /**
     * 固定字体缩放比例为1
     */
    public void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

    public boolean isConnectingToInternet() {
        return NetworkUtil.isConnectingToInternet(this);
    }

    /**
     * Treats the device as a phone only when hasSim reports a SIM that is neither absent nor in an
     * unknown state.
     */
    public boolean isPhone() {
        return hasSim();
    }

    /**
     * 检测升级
     */
    public void checkUpdate() {
        LogsOut.v(TAG, "检测升级");
        if (getIntent().getBooleanExtra(KEY_UPDATE_CHECK, true)) {
            UpdateCheck handler = new UpdateCheck(this, new UpdateHandler(this));

            handler.checkVersion(false);
        }
    }

    /**
     * 启动升级
     */
    @Override
    public void startUpdateActivity(Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, UpdateActivity.class);
        startActivity(intent);
        LogsOut.v(TAG, "启动升级");
    }

    @Override
    public void iStartNetSet() {
        LogsOut.v(TAG, "iStartNetSet");
        startNetworkSet();
    }

    @Override
    public void iClickDateTimeOk(Object object, long time) {
    }

    @Override
    public void iFinishTimerTile(Object object) {
    }

    @Override
    public void iSelectDialog(int type, Object item, Object object) {
    }

    @Override
    public void iUnlockSuccess(int type, Object object) {
    }

    /**
     * 升级提示
     */
    @Override
    public void showUpdateToast(String version) {
        String content = this.getString(R.string.settings_function_update) + ": "
                + Contant.getAPKVersion(this, false) + "\n\n" + version;
        DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(this.getString(R.string.dialog_tips));
        dialogMsg.setMessage(content);
        dialogMsg.setMessageCode("");
        showMySelfDialog(-1, dialogMsg);
    }

    /**
     * 升级下载失败
     */
    @Override
    public void downloadFail(int type) {

    }

    /**
     * 升级下载成功
     */
    @Override
    public void downloadSuccess() {

    }

    /**
     * 生成一个定义的filter
     *
     * @return
     */
    protected IntentFilter makeFilter() {
        IntentFilter myIntentFilter = new IntentFilter();

        myIntentFilter.addAction("ACTION_GET_EPG_SUCCESS");
        myIntentFilter.addAction("com.zaltatro.Appointment");

        return myIntentFilter;
    }

    /**
     * 创建一个监听service消息的BroadcastReceiver
     *
     * @return
     */
    public BroadcastReceiver makeReceiver() {
        if (null == msgBroadcastReceiver) {
            msgBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Returning early is required, because a Java switch on a null String throws
                    // NullPointerException.
                    if (intent.getAction() == null) {
                        return;
                    }
                    LogsOut.v(TAG, "BroadcastReceiver zzz - home  receive msg, Action = " + intent.getAction());

                    switch (intent.getAction()) {
                        case "ACTION_GET_EPG_SUCCESS":
                            break;
                        case "com.zaltatro.Appointment":
                            break;
                    }
                }
            };
        }

        return msgBroadcastReceiver;
    }

    /**
     * 关闭所有的后台服务
     */
    public void closeAll() {
        // 停止保活服务
        try {
            if (isServiceWorked(RenewalService.class.getName())) {
                LogsOut.v(TAG, "停止保活服务RenewalService");
                Intent ort = new Intent(this, RenewalService.class);
                stopService(ort);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // 停止预约服务
        try {
            if (isServiceWorked(AppointmentService.class.getName())) {
                Intent inta = new Intent(this, AppointmentService.class);
                stopService(inta);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            if (isServiceWorked(UpdateService.class.getName())) {
                Intent in = new Intent(this, UpdateService.class);
                stopService(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SeparateS1Product.clear(true);
        // 结束所有的activity
        this.removeALLActivity();
    }

    /**
     * Delegates to MyApplication.finishActivitys, but only after onCreate has cached the
     * application.
     */
    public void removeALLActivity() {
        if (null != application)
            MyApplication.finishActivitys();
    }

    /**
     * 启动保活服务；已在运行时会重新开始计时并立即保活一次
     */
    public void startRenewalService() {
        startService(new Intent(this, RenewalService.class));
    }

    /**
     * Asks ActivityManager for up to 500 running services and returns true only when one matches
     * both the given class name and this app's package. A null manager or null list gives count 0
     * and therefore false.
     */
    protected boolean isServiceWorked(String serviceName) {
        ArrayList<ActivityManager.RunningServiceInfo> myList = null;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null)
            myList = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(500);
        int count = 0;
        if (myList != null)
            count = myList.size();

        for (int i = 0; i < count; i++) {
            if (myList.get(i).service.getClassName().equals(serviceName)
                    && myList.get(i).service.getPackageName().equals(getPackageName()))
                return true;
        }
        return false;
    }

    /**
     * 切换音轨
     */
    public void setAudioSwitch(int item) {
        LogsOut.i(TAG, "切换音轨：" + item);
    }

    /**
     * 切换音轨
     *
     * @param videoView
     * @param item      弹框中的选择第几项
     */
    public void setAudioSwitch(IjkVideoView videoView, int item) {
        LogsOut.i(TAG, "切换音轨2：" + item);
        if (videoView == null) {
            return;
        }
        // currAudio:当前播放的音轨序号；audioS:要切换的音轨序号
        ITrackInfo[] tracks = videoView.getTrackInfo();
        // The position is read before the switch, so that seekTo can return playback to the same
        // point after selectTrack.
        int currentPosition = videoView.getCurrentPosition();
        int currAudio = videoView.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        int audioS = item;
        List<Integer> list_a = new ArrayList<Integer>();
        List<String> list_n = new ArrayList<String>();
        if (tracks != null) {
            for (int i = 0; i < tracks.length; i++) {
                ITrackInfo info = tracks[i];
                if (info == null) {
                    continue;
                }
                if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    list_a.add(i);
                    list_n.add(info.getLanguage());
                    LogsOut.v(TAG, "播放序号：" + i);
                    LogsOut.v(TAG, "播放语言：" + info.getLanguage());
                    LogsOut.v(TAG, "播放内容：" + info.toString());
                }
            }
            if (videoView != null) {
                if ((audioS >= 0) && (audioS < list_a.size())) {
                    audioS = list_a.get(audioS);
                    LogsOut.v(TAG, "audioS=" + audioS + ";currAudio=" + currAudio);
                    if (audioS != currAudio) {
                        videoView.selectTrack(audioS);
                        videoView.seekTo(currentPosition);
                        LogsOut.v(TAG, "切换音轨到：audioS=" + audioS);
                    }
                }
            }
        }

    }

    /**
     * 切换字幕
     *
     * @param item
     */
    public void setSubtitle(int item) {
        LogsOut.i(TAG, "切换字幕：" + item);

    }

    /**
     * 获得所有音轨
     *
     * @param videoView
     * @return
     */
    public List<String> getAudioLanguages(IjkVideoView videoView) {
        LogsOut.v(TAG, "获得所有音轨");
        List<String> list_n = new ArrayList<String>();
        if (null == videoView) {
            return list_n;
        }
        ITrackInfo[] tracks = videoView.getTrackInfo();
        if (tracks != null) {
            for (int i = 0; i < tracks.length; i++) {
                ITrackInfo info = tracks[i];
                if (info == null)
                    continue;

                if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    list_n.add(info.getLanguage());
                }
            }
        }
        return list_n;
    }

    /**
     * 获得所有字幕
     *
     * @param videoView
     * @return
     */
    public List<String> getSubtitles(IjkVideoView videoView) {
        LogsOut.v(TAG, "获得所有字幕");
        List<String> list_n = new ArrayList<>();
        if (null == videoView) {
            return list_n;
        }
        ITrackInfo[] tracks = videoView.getTrackInfo();
        if (null != tracks) {
            for (int i = 0; i < tracks.length; i++) {
                ITrackInfo info = tracks[i];
                if (info == null)
                    continue;
                if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    LogsOut.v(TAG, "播放添加字幕：" + info.toString());
                    list_n.add(info.getLanguage());
                }
            }
        }
        return list_n;
    }

    /**
     * 判断当前播放音轨的序号
     *
     * @param videoView
     * @return
     */
    public int getCurrAudioIndex(IjkVideoView videoView) {
        int index = 0;
        if (videoView == null) {
            return index;
        }
        ITrackInfo[] tracks = videoView.getTrackInfo();
        int currAudio = videoView.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        if (tracks != null) {
            for (int i = 0; i < tracks.length; i++) {
                ITrackInfo info = tracks[i];
                if (info == null) {
                    continue;
                }
                if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    if (currAudio == i) {
                        break;
                    }
                    index++;
                }
            }
        }
        LogsOut.v(TAG, "当前播放音轨序号：currAudio=" + currAudio + ";index=" + index);
        return index;
    }

    /**
     * 判断当前播放字幕序号
     *
     * @param videoView
     * @return
     */
    public int getCurrSubtitleIndex(IjkVideoView videoView) {
        int index = 0;
        if (videoView == null) {
            return index;
        }
        int currSubt = videoView.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
        ITrackInfo[] tracks = videoView.getTrackInfo();
        if (tracks != null) {
            for (int i = 0; i < tracks.length; i++) {
                ITrackInfo info = tracks[i];
                if (info == null) {
                    continue;
                }
                if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    if (currSubt == i) {
                        break;
                    }
                    index++;
                }
            }
        }
        return index;
    }

    /**
     * 切换字幕
     *
     * @param videoView
     * @param subtitle
     */
    public void setSubtitle(IjkVideoView videoView, int subtitle) {
        LogsOut.i(TAG, "切换字幕2：" + subtitle);
        if (videoView == null)
            return;
        ITrackInfo[] tracks = videoView.getTrackInfo();
        LogsOut.v(TAG, "当前字幕播放0：" + videoView.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));

        int currSubt = videoView.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
        List<Integer> list_a = new ArrayList<Integer>();
        List<String> list_n = new ArrayList<String>();
        if (tracks != null) {
            for (int i = 0; i < tracks.length; i++) {
                ITrackInfo info = tracks[i];
                if (info == null) {
                    continue;
                }
                if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {

                    list_a.add(i);
                    list_n.add(info.getLanguage());
                }
            }
            if (videoView != null) {
                if ((subtitle >= 0) && (subtitle < list_a.size())) {
                    subtitle = list_a.get(subtitle);
                    if (subtitle != currSubt) {
                        videoView.selectTrack(subtitle);
                        LogsOut.v(TAG, "切换字幕到：audioS=" + subtitle);
                    }
                }
            }
        }
        LogsOut.v(TAG, "当前字幕播放4：" + videoView.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
    }

    /**
     * 设置屏幕比例
     *
     * @param item 弹框中的第几项
     */
    public void setScreenRate(int item) {
        LogsOut.i(TAG, "切换屏幕宽高");
    }

    /**
     * 设置屏幕比例
     *
     * @param videoView
     * @param item      弹框中的第几项
     */
    public void setScreenRate(IjkVideoView videoView, int item) {
        LogsOut.i(TAG, "### setScreenRate ###");
        int viewSize = item;
        if (viewSize == FULL_SCREEN) { // 全屏
            if (videoView == null) {
                return;
            }
            LogsOut.i(TAG, "### setScreenRate1 ###");
            videoView.toggleAspectRatio2(3);

        } else if (viewSize == SIZE_DEFAULT) { // 默认
            if (videoView == null) {
                return;
            }
            LogsOut.i(TAG, "### setScreenRate2 ###");
            videoView.toggleAspectRatio2(2);

        } else if (viewSize == SIZE_4_3) { // 4:3
            if (videoView == null) {
                return;
            }
            LogsOut.i(TAG, "### setScreenRate3 ###");
            videoView.toggleAspectRatio2(5);
        } else if (viewSize == SIZE_16_9) { // 16:9
            if (videoView == null) {
                return;
            }
            LogsOut.i(TAG, "### setScreenRate4 ###");
            videoView.toggleAspectRatio2(4);
        }
    }


    /**
     * 显示错误提示框  errorMsg文本提示信息，errorCode错误代码
     */
    public void showErrorTipsDialog(Context context, String errorMsg, String prompt, String errorCode) {
        MyTipsDialog.showErrorDialog(context, errorMsg + " " + prompt, errorCode, Contant.getAPKVersion(this, false), SeparateS1Product.getShowSN(context));
    }

    /**
     * Forwards to networkResume, so subclasses override that hook rather than this callback.
     */
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "网络状态监听：" + networkType);
        networkResume(networkType);
    }

    /**
     * Forwards to networkError so subclasses can react to connectivity loss in one place.
     */
    @Override
    public void onDisconnected() {
        LogsOut.v(TAG, "网络断开");
        networkError();
    }

    /**
     * 网络连接恢复
     */
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
    }

    /**
     * 网络连接断开
     */
    public void networkError() {
        LogsOut.v(TAG, "networkError");
    }

    /**
     * 跳转到设置网络页面
     */
    public void startNetworkSet() {
        LogsOut.v(TAG, "打开网络设置");
        Intent intent = new Intent();
        intent.setAction("com.settings.NetWorkActivity");

        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            intent = new Intent();
            intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.connectivity.NetworkActivity"));
            intent.setAction(Intent.ACTION_VIEW);
            try {
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();

                intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                intent.setAction(Intent.ACTION_VIEW);
                try {
                    startActivity(intent);
                } catch (Exception ext) {
                    ext.printStackTrace();

                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$WirelessSettings"));
                    intent.setAction(Intent.ACTION_VIEW);
                    try {
                        startActivity(intent);
                    } catch (Exception exts) {
                        exts.printStackTrace();

                        intent = new Intent();
                        intent.setAction("android.settings.SETTINGS");
                        try {
                            startActivity(intent);
                        } catch (Exception ext2) {
                            ext2.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * 跳转到设置页面
     */
    public void startSettings() {
        LogsOut.v(TAG, "打开设置");
        Intent intent = new Intent();
        ComponentName cm = new ComponentName("com.android.ott.ottlauncher", "com.android.ott.ottlauncher.SetsActivity");
        intent.setAction("com.settings.SetsActivity");

        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            intent = new Intent();
            intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
            intent.setAction(Intent.ACTION_VIEW);
            try {
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();

                intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
                intent.setAction(Intent.ACTION_VIEW);
                try {
                    startActivity(intent);
                } catch (Exception ext) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 有SIM卡在任意插槽上
     */
    public boolean hasSim() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        boolean bHasSimCard = (simState == TelephonyManager.SIM_STATE_ABSENT ||
                simState == TelephonyManager.SIM_STATE_UNKNOWN) ? false : true;
        LogsOut.v(TAG, "是否拥有sim卡:" + bHasSimCard);
        return bHasSimCard;
    }

    /**
     * 隐藏NavgationBar
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;

            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 显示dialog
     *
     * @param type 类型
     * @param obj  带消息 对象
     */
    public void showMySelfDialog(int type, DialogMsg obj) {
        if (null != selfDialog)
            selfDialog.dismiss();
        selfDialog = null;

        if (this.isFinishing())
            return;

        int iconDrID = R.drawable.error;
        String cotent = (String) getText(R.string.dialog_tips);
        String prompt = (String) getText(R.string.dialog_exit_sure);
        String errCode = "";
        // 判空
        if (null != obj) {
            iconDrID = obj.getIcon();
            cotent = obj.getTitle();
            prompt = obj.getMessage();
            errCode = obj.getMessageCode();
        }

        String button_ok = this.getString(R.string.dialog_ok_str);
        switch (type) {
            case SELFDIALOG_TYPE_TORENEW:
                button_ok = this.getString(R.string.login_replace_renew);
                break;
            case SELFDIALOG_TYPE_REACTIVE:
            case SELFDIALOG_TYPE_REACTIVE_EMAIL:
                button_ok = this.getString(R.string.bt_active);
                break;
            case SELFDIALOG_TYPE_RELIVEGET:
            case SELFDIALOG_TYPE_RELOGIN:
                button_ok = this.getString(R.string.email_button_login);
                break;
            // No break here on purpose: the playback-exit prompt replaces whatever message obj
            // supplied, and the flow then falls into default, so the button keeps the OK label.
            case SELFDIALOG_TYPE_PLAYBACKFINISH:
                prompt = (String) getText(R.string.dialog_exit_sure_playback);
            default:
                break;
        }

        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(iconDrID);
        selfDialog.setTitle(cotent);
        selfDialog.setMessage(prompt);
        selfDialog.setMessageCode(errCode);
        selfDialog.setCancelable(true);
        selfDialog.setYesOnclickListener(button_ok,
                new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialogYesClick(type);
                        selfDialog.dismiss();
                    }
                });
        selfDialog.setNoOnclickListener(
                getString(R.string.dialog_cancel_str),
                new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });

        // Checks isFinishing again right before showing, because showing a dialog for a finishing
        // activity can fail when its window is gone.
        if (null != selfDialog && !selfDialog.isShowing() && !this.isFinishing())
            selfDialog.show();
    }

    /**
     * 显示激活dialog，确认时调用 dialogActiveAgain()
     *
     * @param iconDrID    图标 -1表示无图标
     * @param title       标题
     * @param content     消息
     * @param messageCode 消息代码
     */
    public void showActivateSelfDialog(int iconDrID, String title, String content,
                                       String messageCode) {
        if (null != selfDialog) {
            selfDialog.dismiss();

        }

        selfDialog = null;

        if (this.isFinishing()) {
            return;
        }

        selfDialog = new SelfDialog(this);

        selfDialog.setIcon(iconDrID);
        selfDialog.setTitle(title);
        selfDialog.setMessage(content);
        selfDialog.setMessageCode(messageCode);
        selfDialog.setYesOnclickListener(getString(R.string.dialog_again),
                new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialogActiveAgain();
                        selfDialog.dismiss();
                    }
                });
        selfDialog.setNoOnclickListener(getString(
                R.string.dialog_cancel_str),
                new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();

                    }
                });

        if (null != selfDialog && !selfDialog.isShowing() && !this.isFinishing())
            selfDialog.show();
    }

    /**
     * 直播节目播放时获取lastTotalRxBytes
     *
     * @return
     */
    private long getTotalRxBytes() {
        return TrafficStats.getUidRxBytes(getApplicationInfo().uid)
                == TrafficStats.UNSUPPORTED ? 0
                : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    /**
     * 显示网速
     *
     * @return
     */
    public String getNetSpeed(IjkVideoView videoView) {

        if (videoView != null) {
            long speed = videoView.getSpeed();
            if (speed > 0L) {
                return speed / 1024L + "Kb/S";
            }
        }
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long speed = 0L;
        try {

            // The guard prevents division by zero when two calls land in the same millisecond; in
            // that case speed stays 0.
            if (nowTimeStamp > lastTimeStamp) {
                speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The player-speed branch returns before reaching here, so the next fallback sample
        // measures across the whole time since the last fallback call.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        if (speed >= 1024L) {
            return speed / 1024L + "Mb/S";
        } else {
            return speed + "Kb/S";
        }
    }

    /**
     * 最后检测包信息的时间
     */
    private long lastTimeStamp = 0;
    /**
     * Holds one of the FULL_SCREEN or SIZE_* list positions and starts at FULL_SCREEN; nothing in
     * this class changes it.
     */
    public int currentSize = FULL_SCREEN;

    /**
     * 隐藏确认框
     */
    private void hideSelfDialog() {
        selfDialog.dismiss();
    }

    /**
     * 清除应用数据并进入登录界面
     */
    private void clearAppDataAndLogin() {
        SharedPreferences sp = getSharedPreferences("elinksmart_preferences",
                Context.MODE_PRIVATE);
        if (sp != null) {
            boolean isOpenChildLock = sp.getBoolean("isOpenChildLock", true);
            String pwd = sp.getString("LIVE_PARENT_LOCK_PWD", "8888");
            String programLock = sp.getString("program_lock", PWD_LOCK_DEF);

            sp.edit().clear().apply();
            sp.edit().putBoolean("isOpenChildLock", isOpenChildLock).apply();
            sp.edit().putString("LIVE_PARENT_LOCK_PWD", pwd).apply();
            sp.edit().putString("program_lock", programLock).apply();
        }

        DataCleanManager.cleanApplicationData(BaseActivity.this, null);
        if (null != selfDialog)
            selfDialog.dismiss();
        Intent inte = new Intent();
        inte.setClass(BaseActivity.this, LoginTVV5Activity.class);
        inte.putExtra("isStartByUser", true);
        startActivity(inte);
        finish();
    }

    /**
     * Receives the type given to showMySelfDialog, including -1 from showUpdateToast; here it only
     * logs, so the confirm button only closes the dialog unless a subclass overrides this.
     */
    public void selfDialogYesClick(int type) {
        LogsOut.v(TAG, "点击了确认按钮");
    }

    /**
     * dialogActiveAgain 重新激活和续费
     */
    public void dialogActiveAgain() {
        LogsOut.v(TAG, "重新激活和续费");
    }

    /**
     * dialogLoginAgain 重新登陆和找回
     */
    public void dialogLoginAgain() {
        LogsOut.v(TAG, "重新登陆和找回");
    }

    /**
     * dialogLiveGetAgain 重新下载节目
     */
    public void dialogLiveGetAgain() {
        LogsOut.v(TAG, "重新下载直播节目");
    }

    /**
     * 关闭确认框
     */
    public void dismissSelfDialog() {
        if (null != selfDialog && this.selfDialog.isShowing()) {
            try {
                this.selfDialog.dismiss();
                this.selfDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 弹出选择框
     *
     * @param type_dialog：弹框的类型,列表，信息栏
     */
    public void showSelectDialog(int type_dialog, IDialogListener listener,
                                 Object object) {
        LogsOut.v(TAG, "打开了多选框");
        IjkVideoView videoView = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.sort_dialog, null);
        final ListView lvSort = (ListView) view.findViewById(R.id.sort_list);
        if (type_dialog == TYPE_DIALOG_LIVELIST) {
            List<String> listString = Arrays.asList(getResources().getStringArray(R.array.sort));
            final SortAdapter adapter = new SortAdapter(this, listString);
            lvSort.setAdapter(adapter);
            lvSort.setSelection(0);
            adapter.setIndex(-1);
        } else if (type_dialog == TYPE_DIALOG_INFORBAR_RATIO) {
            List<String> listString = Arrays.asList(getResources().getStringArray(R.array.ratios));
            final SortAdapter adapter = new SortAdapter(this, listString);
            lvSort.setAdapter(adapter);
            if (object instanceof IjkVideoView) {
                int pos = 0;
                videoView = (IjkVideoView) object;
                // Converts the player's aspect code back to a row: 3 gives row 0, 4 gives row 2
                // (16:9), 5 gives row 3 (4:3), and any other code gives row 1 (default), the
                // reverse of setScreenRate.
                int radio_curr = videoView.getCurrAspectRatio();
                // 将当前的画面比例转换为列表中的位置
                if (radio_curr == 4) {
                    pos = 2;
                } else if (radio_curr == 5) {
                    pos = 3;
                } else if (radio_curr != 3) {
                    pos = 1;
                }
                lvSort.setSelection(pos);
                adapter.setIndex(pos);
            }
        } else if (type_dialog == TYPE_DIALOG_INFORBAR_SUBTITLES) {
            videoView = (IjkVideoView) object;
            List<String> listString = getSubtitles(videoView);
            int item = getCurrSubtitleIndex(videoView);
            final SortAdapter adapter = new SortAdapter(this, listString);
            lvSort.setAdapter(adapter);
            lvSort.setSelection(item);
            adapter.setIndex(item);
        } else if (type_dialog == TYPE_DIALOG_INFORBAR_AUDIOSWITCH) {
            videoView = (IjkVideoView) object;
            List<String> listString = getAudioLanguages(videoView);
            int item = getCurrAudioIndex(videoView);
            final SortAdapter adapter = new SortAdapter(this, listString);
            lvSort.setAdapter(adapter);
            lvSort.setSelection(item);
            adapter.setIndex(item);
        } else if (type_dialog == TYPE_DIALOG_INFORBAR_FEEDBACK) {
            List<String> listString = Arrays.asList(getResources().getStringArray(R.array.feedbacks));
            final SortAdapter adapter = new SortAdapter(this, listString);
            lvSort.setAdapter(adapter);
            lvSort.setSelection(-1);
            adapter.setIndex(-1);
        } else if (type_dialog == TYPE_DIALOG_INFORBAR_PIP) {
            List<String> listString = Arrays.asList(getResources().getStringArray(R.array.array_pip));
            final SortAdapter adapter = new SortAdapter(this, listString);
            lvSort.setAdapter(adapter);
            lvSort.setSelection(-1);
            adapter.setIndex(-1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.function_selection);
        builder.setView(view);
        // Closes any menu dialog still showing before the new one is stored, so the field never
        // loses track of a visible dialog.
        stopSelectDialog();
        menuDialog = builder.create();
        menuDialog.show();
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                LogsOut.v(TAG, "打开了多选框->position=" + position);
                if (listener != null) {
                    // The listener gets the adapter's item at the clicked row plus the original
                    // object; it has to map the row back itself, for example with
                    // setAudioSwitch(videoView, row).
                    listener.iSelectDialog(type_dialog, parent.getItemAtPosition(position), object);
                } else {
                    if (type_dialog == TYPE_DIALOG_INFORBAR_SUBTITLES) {
                        setSubtitle(position);
                    } else if (type_dialog == TYPE_DIALOG_INFORBAR_AUDIOSWITCH) {
                        setAudioSwitch(position);
                    } else if (type_dialog == TYPE_DIALOG_INFORBAR_RATIO) {
                        setScreenRate(position);
                    }
                }
                menuDialog.dismiss();
            }
        });
    }

    /**
     * 解锁Dialog
     *
     * @param unlock_type 类型
     * @param listener    监听器
     * @param object      携带的信息
     */
    public void showUnlockDialog(final int unlock_type,
                                 final IDialogListener listener, final Object object) {
        final SharedPreferences mLast = getSharedPreferences(
                "elinksmart_preferences", Context.MODE_PRIVATE);

        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);

        TextView codeTV = (TextView) dialogView.findViewById(R.id.codeTV);
        // Tapping this text opens the change-password dialog, which writes the new code to the
        // same preferences this dialog reads.
        codeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangePasswordDialog(mLast, view);
            }
        });
        final EditText codeET = (EditText) dialogView
                .findViewById(R.id.codeET);

        builder.setTitle(getResources().getString(R.string.dialog_input_password));
        builder.setContentView(dialogView);
        builder.setPositiveButton(R.string.dialog_ok_str,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        String codes = codeET.getText().toString();
                        String current_code = mLast.getString(
                                "program_lock", PWD_LOCK_DEF);

                        if (codes.isEmpty()) {
                            Contant.makeTextString(BaseActivity.this,
                                    getString(R.string.toast_password_null),
                                    Toast.LENGTH_LONG);
                            codeET.requestFocus();
                        } else if (codes.equals(current_code)) {
                            if (listener != null) {
                                listener.iUnlockSuccess(unlock_type,
                                        object);
                            }
                            dialog.dismiss();
                        } else {
                            codeET.requestFocus();
                            Contant.makeTextString(BaseActivity.this,
                                    getString(R.string.toast_password_error),
                                    Toast.LENGTH_LONG);
                        }
                    }
                });
        builder.setNegativeButton(R.string.dialog_cancel_str,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        // The window size is set after show(): 40% of each display side, for example 768×432 on
        // 1920×1080, with the background dimmed to 0.6.
        Dialog dialog = builder.create();
        dialog.show();
        // dialog被创建出来以后，按屏幕比例设置布局大小
        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        layoutParams.dimAmount = 0.6f;
        layoutParams.width = (int) (display.getWidth() * 0.4);
        layoutParams.height = (int) (display.getHeight() * 0.4);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 检测是否缺少激活码，缺少则跳转登陆界面
     *
     * @return boolean true 未有激活码
     */
    public boolean checkNoCode() {
        boolean isok = false;
        String code_old = MySharedPreferences.getString(
                BaseActivity.this, "register_eidt1", "");
        long dateEx = MySharedPreferences.getLongValue(
                BaseActivity.this, "regTimeLong", 0);
        if (StringUtils.isTrimEmpty(code_old)
                && StringUtils.isTrimEmpty(MySharedPreferences.getString(BaseActivity.this, "email_name1", ""))
                || dateEx <= 0) {
            Intent inte = new Intent();
            inte.setClass(BaseActivity.this, LoginTVV5Activity.class);
            inte.putExtra("isStartByUser", true);
            startActivity(inte);
            isok = true;
        }
        return isok;
    }

    /**
     * Not cancelable, so the user has to press a button. Confirm calls dialogLoginAgain and
     * dismisses. The second button, labelled "to activate", only dismisses. The prompt argument
     * goes into the message-code slot.
     */
    public void showLoginSelfDialog(int iconDrID, String title, String content, String prompt) {
        if (null != selfDialog)
            selfDialog.dismiss();

        selfDialog = null;

        if (this.isFinishing())
            return;

        selfDialog = new SelfDialog(this);

        selfDialog.setIcon(iconDrID);
        selfDialog.setTitle(title);
        selfDialog.setMessage(content);
        selfDialog.setMessageCode(prompt);
        selfDialog.setCancelable(false);
        selfDialog.setYesOnclickListener(getString(R.string.dialog_again),
                new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialogLoginAgain();
                        selfDialog.dismiss();
                    }
                });
        selfDialog.setNoOnclickListener(getString(
                R.string.dialog_to_activate), new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });

        if (null != selfDialog && !selfDialog.isShowing() && !this.isFinishing())
            selfDialog.show();
    }

    /**
     * A plain AlertDialog that shows content and prompt joined by a space; iconDrID and type are
     * not used. The OK button has no listener, so it only closes the dialog, and the dialog is not
     * stored, so stopOneDialog cannot close it.
     */
    public void showLoginSelfDialog(int iconDrID, String title, String content,
                                    String prompt, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
        builder.setTitle(title)
                .setMessage(content + " " + prompt)
                .setPositiveButton(
                        getResources().getText(R.string.dialog_ok_str), null);
        builder.show();
    }

    /**
     * Goes to login only when all six stored activation and email credentials are blank, passing
     * active as the activity_start extra; if any one of them is non-blank, it returns false and
     * does nothing.
     */
    public boolean isToLogin(String active) {
        boolean isSucc = false;
        SharedPreferences sp = getSharedPreferences(
                "elinksmart_preferences", MODE_PRIVATE);

        String registerEidt1 = sp.getString("register_eidt1", "");
        String registerEidt = sp.getString("register_eidt", "");
        String emailName1 = sp.getString("email_name1", "");
        String emailPwd1 = sp.getString("email_pwd1", "");
        String emailName = sp.getString("email_name", "");
        String emailPwd = sp.getString("email_pwd", "");
        if (StringUtils.isTrimEmpty(registerEidt1)
                && StringUtils.isTrimEmpty(registerEidt)
                && StringUtils.isTrimEmpty(emailName1)
                && StringUtils.isTrimEmpty(emailPwd1)
                && StringUtils.isTrimEmpty(emailName)
                && StringUtils.isTrimEmpty(emailPwd)) {

            Intent intent = new Intent();
            intent.setClass(this, LoginTVV5Activity.class);
            intent.putExtra("activity_start", active);
            startActivity(intent);
            LogsOut.v(TAG, "toLogin()->startLoginTVActivity");
            isSucc = true;
        }
        return isSucc;
    }

    /**
     * Compares two identical literals, so it always returns true.
     */
    public static boolean isEtvPlus() {
        if (StringUtils.equals("etvplus", "etvplus")) {
            return true;
        }
        return false;
    }

    /**
     * Compares the screen-layout size bits, so both LARGE and XLARGE screens count as a pad and
     * NORMAL or SMALL do not.
     */
    public static boolean isPad(Context context) {
        boolean isPad = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        LogsOut.v(TAG, "判断是否是Pad:" + isPad);
        return isPad;
    }

    /**
     * Compares two different literals, so it always returns false.
     */
    public static boolean isEtvLaunch() {
        if (StringUtils.equals("etvlauncher", "etvplus")) {
            return true;
        }
        return false;
    }

    /**
     * Kept so that unRegisterHomeListener can stop the same watcher that registerHomeListener
     * started.
     */
    HomeListener mHomeWatcher;

    /**
     * 注册home键监听事件
     */
    public void registerHomeListener(Context context) {
        LogsOut.v(TAG, "注册Home键监听");
        mHomeWatcher = new HomeListener(context);
        mHomeWatcher.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                // 短按Home键
                LogsOut.v(TAG, "短按Home键");
                if (!Contant.isHome()) {
                    closeAll();// 点击Home键，应用退出或关闭
                }
            }

            @Override
            public void onHomeLongPressed() {
                // 长按Home键
                LogsOut.v(TAG, "长按Home键");
            }
        });
        mHomeWatcher.startWatch();
    }

    /**
     * 取消Home键监听事件
     */
    public void unRegisterHomeListener() {
        if (null != mHomeWatcher)
            mHomeWatcher.stopWatch();
    }

    /**
     * 显示清空APP数据
     */
    public void showCleanDataDialog() {
        LogsOut.v(TAG, "显示是否清楚弹框");

        if (null != selfDialog)
            selfDialog.dismiss();
        selfDialog = null;
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(this.getString(R.string.dialog_warn));
        selfDialog.setMessage(this.getString(R.string.dialog_clear));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str),
                () -> {
                    clearAppDataAndLogin();
                });

        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str),
                () -> {
                    hideSelfDialog();
                });
        if (null != selfDialog && !selfDialog.isShowing())
            if (null != selfDialog && !selfDialog.isShowing() && !this.isFinishing()) {
                LogsOut.v(TAG, "dialog.isShowing");
                selfDialog.show();
            }
    }

    /**
     * Closes any one-button dialog still showing, then shows one whose title is errorMsg and whose
     * message is errorCode. OK calls listener.iStartNetSet, which opens network settings when the
     * listener is a BaseActivity. Any exception while building or showing is printed and
     * swallowed.
     */
    public void showAlertDialog(String errorMsg, String errorCode,
                                final IDialogListener listener) {
        LogsOut.v(TAG, "showAlertDialog");
        stopOneDialog();

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
            builder = builder.setTitle(errorMsg).setMessage(errorCode)
                    .setPositiveButton(
                            getResources().getText(R.string.dialog_ok_str),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    LogsOut.v(TAG, "一个按钮的弹框");
                                    if (listener != null) {
                                        listener.iStartNetSet();
                                    }
                                }
                            });

            oneDialog = builder.create();
            oneDialog.show();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Feedback code chosen in the dialog: -1 means nothing chosen, 900 to 908 match the nine radio
     * buttons. showFeedBackDialog does not reset it, so a choice made in an earlier dialog still
     * counts.
     */
    private int feedbackDialogCheckedId = -1;

    /**
     * With no choice made, it shows the option prompt and leaves the dialog open. Otherwise it
     * logs the code, shows the send-success toast and dismisses.
     */
    private void onFeedbackConfirm(View view) {
        if (feedbackDialogCheckedId < 0) {//没有选择
            Contant.makeText(this, R.string.feedback_opption, Toast.LENGTH_LONG);
        } else {
            LogsOut.i(TAG, "showFeedBackDialog-click : " + feedbackDialogCheckedId);

            Contant.makeText(this, R.string.send_success, Toast.LENGTH_LONG);
            feedbackDialog.dismiss();
        }
    }

    /**
     * Maps each radio id to a code from 900 to 908 in button order; an id matching no case, such
     * as -1 after the group is cleared, stores -1, which onFeedbackConfirm treats as no choice.
     */
    private void onFeedbackTypeChecked(RadioGroup group, int checkedId) {
        int currenId = -1;
        switch (checkedId) {
            case R.id.rb_feedback_0:
                currenId = 900;
                break;
            case R.id.rb_feedback_1:
                currenId = 901;
                break;
            case R.id.rb_feedback_2:
                currenId = 902;
                break;
            case R.id.rb_feedback_3:
                currenId = 903;
                break;
            case R.id.rb_feedback_4:
                currenId = 904;
                break;
            case R.id.rb_feedback_5:
                currenId = 905;
                break;
            case R.id.rb_feedback_6:
                currenId = 906;
                break;
            case R.id.rb_feedback_7:
                currenId = 907;
                break;
            case R.id.rb_feedback_8:
                currenId = 908;
                break;
        }
        feedbackDialogCheckedId = currenId;
    }

    /**
     * Replaces any earlier feedback dialog and sizes the new window before showing it: 50% width
     * and 80% height of the display, for example 960×864 on 1920×1080. Radio changes update
     * feedbackDialogCheckedId, and the confirm button checks it.
     */
    public void showFeedBackDialog() {
        if (feedbackDialog != null) {
            if (feedbackDialog.isShowing()) {
                feedbackDialog.dismiss();
            }
            feedbackDialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.jointv_feedback_layout, null);

        feedbackDialog = new Dialog(this);
        feedbackDialog.setContentView(view);
        Display display = getWindowManager().getDefaultDisplay();

        Window window = feedbackDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.5);
        lp.height = (int) (display.getHeight() * 0.8);
        window.setAttributes(lp);

        RadioGroup rg = view.findViewById(R.id.rp_feedback);
        rg.setOnCheckedChangeListener((group, checkedId) -> onFeedbackTypeChecked(group, checkedId));

        Button btnConfirm = view.findViewById(R.id.btn_feedback_confirm);
        btnConfirm.setOnClickListener(view1 -> onFeedbackConfirm(view1));

        if (!feedbackDialog.isShowing()) {
            feedbackDialog.show();
        }
    }


    /**
     * 修改密码，旧密码需输入root密码
     */
    private void handleChangePassword(EditText codeET_old, EditText codeET_new, EditText codeET_new_two, SharedPreferences sp, DialogInterface dialog, int which) {
        String pwdOld = codeET_old.getText().toString();
        String pwdNew1 = codeET_new.getText().toString();
        String pwdNew2 = codeET_new_two.getText().toString();
        String toastText = null;
        if (pwdOld.isEmpty()) {
            toastText = getString(R.string.toast_password_null);
            Contant.makeTextString(BaseActivity.this, toastText, Toast.LENGTH_LONG);
            codeET_old.requestFocus();
        } else if (pwdNew1.isEmpty()) {
            toastText = getString(R.string.toast_password_null);
            Contant.makeTextString(BaseActivity.this, toastText, Toast.LENGTH_LONG);
            codeET_new.requestFocus();
        } else if (pwdNew2.isEmpty()) {
            toastText = getString(R.string.toast_password_null);
            Contant.makeTextString(BaseActivity.this, toastText, Toast.LENGTH_LONG);
            codeET_new_two.requestFocus();
        } else if (!pwdOld.equals(PWD_ROOT_LOCK)) {
            toastText = getString(R.string.toast_root_password_error);
            Contant.makeTextString(BaseActivity.this, toastText, Toast.LENGTH_LONG);
            codeET_old.requestFocus();
        } else if (pwdOld.equals(pwdNew1)) {
            toastText = getString(R.string.toast_root_new_same_error);
            Contant.makeTextString(BaseActivity.this, toastText, Toast.LENGTH_LONG);
            codeET_new.requestFocus();
        } else if (!pwdNew2.equals(pwdNew1)) {
            toastText = getString(R.string.toast_two_new_different);
            Contant.makeTextString(BaseActivity.this, toastText, Toast.LENGTH_LONG);
            codeET_new_two.requestFocus();
        } else {
            toastText = getString(R.string.toast_change_Password_complete);
            Contant.makeTextString(BaseActivity.this, toastText, Toast.LENGTH_LONG);
            sp.edit().putString("program_lock", pwdNew1).commit();
            dialog.dismiss();
        }
    }

    /**
     * The old-password field is relabelled with the root text, because handleChangePassword
     * compares that field with PWD_ROOT_LOCK rather than the current lock code. The dialog covers
     * half of each display side, with a dimmed background.
     */
    private void showChangePasswordDialog(final SharedPreferences sp, View v) {
        final MySmDialog.Builder builder = new MySmDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
        final EditText codeET_old = (EditText) dialogView.findViewById(R.id.codeET_old);
        final EditText codeET_new = (EditText) dialogView.findViewById(R.id.codeET_new);
        final EditText codeET_new_two = (EditText) dialogView.findViewById(R.id.codeET_new_two);
        TextView oldPasswordText = (TextView) dialogView.findViewById(R.id.oldPasswordText);
        oldPasswordText.setText(R.string.root_text);

        builder.setContentView(dialogView);
        builder.setTitle(R.string.change_Password);

        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> handleChangePassword(codeET_old, codeET_new, codeET_new_two, sp, dialog, which));
        builder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
        // dialog被创建出来以后，按屏幕比例设置布局大小
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        layoutParams.dimAmount = 0.6f;
        layoutParams.width = (int) (display.getWidth() * 0.5);
        layoutParams.height = (int) (display.getHeight() * 0.5);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 停止选择DIALOG
     */
    public void stopSelectDialog() {
        if (this.isSelectDialogShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * 停止单按钮DIALOG
     */
    public void stopOneDialog() {
        if (this.isOneDialogShowing()) {
            oneDialog.dismiss();
            oneDialog = null;
        }
    }

    /**
     * 选择框是否正在显示
     */
    public boolean isSelectDialogShowing() {
        if (null == menuDialog || !menuDialog.isShowing()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 单按钮弹框是否正在显示
     */
    public boolean isOneDialogShowing() {
        if (null == oneDialog || !oneDialog.isShowing()) {
            return false;
        } else {
            return true;
        }
    }

}
