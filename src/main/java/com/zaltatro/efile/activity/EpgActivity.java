package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentEpgList;
import com.zaltatro.efile.activity.fragments.FragmentEpgMenu;
import com.zaltatro.efile.activity.fragments.FragmentPlaybackInforbar;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.IEpgMenu;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveEpgBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 回看播放界面：播放当前直播节目（SeparateS1Product.getCurrLive()）中选中的 epg 节目
 * (its playingEpgData). The binding starts the player (DateBindingProgramUtil.loadLiveEpgPlayer)
 * whenever currLive is set. The channel's EPG is fetched when the live holds none yet; the
 * playback bar, the EPG menu and the EPG list work on it. Back or the end of the programme asks
 * whether to leave, and leaving goes back to the live player on the same channel.
 */
public class EpgActivity extends BaseActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        IPlaybackInforbar, IEpgMenu, ILiveEpgList, IEpgGet {

    private static final String TAG = "EpgActivity";
    private ActivityLiveEpgBinding binding;
    private HttpPostEpgGet httpPostEpgGet;
    /**
     * True while the user moves the seek position in the playback bar; the saved progress is then
     * not overwritten from the player.
     */
    private boolean isSeekingByUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_epg);
        // If the native libraries fail to load, the activity finishes.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception | UnsatisfiedLinkError e) {
            finish();
            return;
        }
        initListener();

        Live currLive = SeparateS1Product.getCurrLive();
        LogsOut.v(TAG, "回看节目：" + currLive);
        setCurrLive(currLive);
    }

    private void initListener() {
        binding.premiumPlayer.setOnPreparedListener(this);
        binding.premiumPlayer.setOnInfoListener(this);
        binding.premiumPlayer.setOnSeekCompleteListener(this);
        binding.premiumPlayer.setOnBufferingUpdateListener(this);
        binding.premiumPlayer.setOnErrorListener(this);
        binding.premiumPlayer.setOnCompletionListener(this);
    }

    /**
     * Binding the live plays its playingEpgData. The channel list is the live's category, as in
     * the EPG list.
     */
    private void setCurrLive(Live live) {
        binding.setProgramList(SeparateS1Product.getLiveListByCategory(live.getCateid()));
        binding.setIsPlaying(true);
        binding.setCurrLive(live);
        startEpgGet(0);
    }

    /**
     * 播放当前频道的另一个 epg 节目
     */
    private void playEpg(EpgData epgData) {
        LogsOut.v(TAG, "播放回看节目：" + epgData);
        // Only programmes that have begun on a channel with playback can be played back.
        if (!SeparateS1Product.isPlaybackEpgDate(epgData)) {
            return;
        }
        Live live = binding.getCurrLive();
        EpgData playingEpgData = live.getPlayingEpgData();
        if (playingEpgData != null) {
            playingEpgData.setIsPlaying(false);
        }
        epgData.setIsPlaying(true);
        live.setPlayingEpgData(epgData);
        binding.setIsPlaying(true);
        binding.setCurrLive(live);
    }

    /**
     * 获取epg：只在节目还没有epg时请求
     */
    private void startEpgGet(int uri_index) {
        if (httpPostEpgGet != null) {
            httpPostEpgGet.clear();
            httpPostEpgGet = null;
        }
        Live live = binding.getCurrLive();
        if (live == null || !live.isEpg() || live.getEpgInfo() != null) {
            return;
        }
        httpPostEpgGet = new HttpPostEpgGet(this, new EpgGetHandler(this), live);
        httpPostEpgGet.toEpgGetForPostV4(uri_index);
    }

    /**
     * 返回直播：直播界面播放 SeparateS1Product 中的当前节目
     */
    private void returnToLive(Live live) {
        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(EpgActivity.this, IJKPlayerS1Activity.class);
        startActivity(intent);
        finish();
    }

    //<editor-fold desc="信息栏、菜单、epg列表">
    private void showInforbar() {
        LogsOut.v(TAG, "显示inforbar");
        // Only one bar at a time: an earlier one is dismissed first.
        hiddenInforbar();
        new FragmentPlaybackInforbar(this).showNow(getSupportFragmentManager(), "FragmentPlaybackInforbar");
    }

    private void hiddenInforbar() {
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment fragment = fm.findFragmentByTag("FragmentPlaybackInforbar");
        if (fragment != null) {
            ((FragmentPlaybackInforbar) fragment).dismiss();
        }
    }

    private void showMenu() {
        LogsOut.v(TAG, "显示menu");
        hiddenInforbar();
        hiddenMenu();
        new FragmentEpgMenu(this).showNow(getSupportFragmentManager(), "FragmentEpgMenu");
    }

    private void hiddenMenu() {
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment fragment = fm.findFragmentByTag("FragmentEpgMenu");
        if (fragment != null) {
            ((FragmentEpgMenu) fragment).dismiss();
        }
    }

    private void showEpgList() {
        LogsOut.v(TAG, "显示epg列表");
        new FragmentEpgList(this).showNow(getSupportFragmentManager(), "FragmentEpgList");
    }
    //</editor-fold>

    //<editor-fold desc="IPlaybackInforbar">
    @Override
    public Live iGetInforbarLive() {
        return binding.getCurrLive();
    }

    @Override
    public void iInforbarKeyUp(EpgData epgData) {
        LogsOut.v(TAG, "下一个节目");
        playEpg(epgData);
    }

    @Override
    public void iInforbarKeyDown(EpgData epgData) {
        LogsOut.v(TAG, "上一个节目");
        playEpg(epgData);
    }

    @Override
    public void iInforbarKeyMenu() {
        showMenu();
    }

    /**
     * 暂停/继续：按播放器当前状态切换，isPlaying 跟着变
     */
    @Override
    public void iSetInforbarEpgPause() {
        if (binding.premiumPlayer.isPlaying()) {
            binding.setIsPlaying(false);
            binding.premiumPlayer.pause();
        } else {
            binding.setIsPlaying(true);
            binding.premiumPlayer.start();
        }
    }

    @Override
    public void iSetInforbarIsSeeking(boolean isSeeking) {
        this.isSeekingByUser = isSeeking;
    }

    @Override
    public void iSetInforbarSeekTo(EpgData epgData) {
        LogsOut.v(TAG, "跳转到:" + epgData.getCurrPlaybackProgress());
        binding.premiumPlayer.seekTo((int) epgData.getCurrPlaybackProgress());
    }
    //</editor-fold>

    //<editor-fold desc="IEpgMenu">
    @Override
    public void iClickEpgMenuEpgItem(EpgData epgData) {
        playEpg(epgData);
    }

    @Override
    public void iClickEpgMenuEpgShow() {
        showEpgList();
    }

    @Override
    public void iClickEpgMenuScreen43() {
        setScreenRate(binding.premiumPlayer, SIZE_4_3);
    }

    @Override
    public void iClickEpgMenuScreen169() {
        setScreenRate(binding.premiumPlayer, SIZE_16_9);
    }

    @Override
    public void iClickEpgMenuScreenFull() {
        setScreenRate(binding.premiumPlayer, FULL_SCREEN);
    }

    @Override
    public void iClickEpgMenuSpeedTest() {
        Intent intent = new Intent();
        intent.setClass(this, SpeedTestActivity.class);
        startActivity(intent);
    }

    @Override
    public void iClickEpgMenuFeedback() {
        showFeedBackDialog();
    }

    @Override
    public void iClickEpgMenuSleep() {
        LogsOut.v(TAG, "睡眠时间");
    }

    @Override
    public Live iGetEpgMenuLive() {
        return binding.getCurrLive();
    }

    @Override
    public int iGetEpgMenuSubtitleIndex() {
        return getCurrSubtitleIndex(binding.premiumPlayer);
    }

    @Override
    public List<String> iGetEpgMenuSubtitleList() {
        return getSubtitles(binding.premiumPlayer);
    }

    @Override
    public int iGetEpgMenuAudioLanguageIndex() {
        return getCurrAudioIndex(binding.premiumPlayer);
    }

    @Override
    public List<String> iGetEpgMenuAudioLanguageList() {
        return getAudioLanguages(binding.premiumPlayer);
    }

    @Override
    public void iSetEpgMenuSubtitle(int index) {
        setSubtitle(binding.premiumPlayer, index);
    }

    @Override
    public void iSetEpgMenuAudioLanguage(int index) {
        setAudioSwitch(binding.premiumPlayer, index);
    }
    //</editor-fold>

    //<editor-fold desc="ILiveEpgList">
    @Override
    public Live iGetEpgListCurrLive() {
        return binding.getCurrLive();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getProgramList();
    }

    /**
     * A programme picked in the EPG list: the list has stored it as the channel's playingEpgData,
     * and the channel may be another one.
     */
    @Override
    public void iClickEpgListLiveEpgList(Live mLive) {
        LogsOut.v(TAG, "回看其他节目：" + mLive);
        SeparateS1Product.setCurrLive(mLive);
        setCurrLive(mLive);
    }

    /**
     * A channel picked in the EPG list is watched live.
     */
    @Override
    public void iClickEpgListLiveList(Live mLive, List<Live> mLives) {
        returnToLive(mLive);
    }
    //</editor-fold>

    //<editor-fold desc="IEpgGet">
    /**
     * HttpPostEpgGet has already stored the EPG on the live; the bar, menu and list read it there.
     */
    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "获取epg成功");
        httpPostEpgGet = null;
    }

    /**
     * A failure moves on to the next address of the login live URL list.
     */
    @Override
    public void epgGetFail(int uri_index, int errorCode) {
        LogsOut.v(TAG, "获取epg失败indexUrl=" + uri_index + ";errorCode=" + errorCode);
        String[] str = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        uri_index++;
        if (str == null || uri_index >= str.length) return;
        startEpgGet(uri_index);
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "获取epg网络异常");
    }
    //</editor-fold>

    //<editor-fold desc="IJK播放器监听方法">
    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()");
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onInfo->what=" + what + ";extra=" + extra);
        Live live = binding.getCurrLive();
        if (live != null && live.getPlayingEpgData() != null) {
            // The seek bar's range is the programme's length as the player reports it.
            live.getPlayingEpgData().setMaxPlaybackProgress(mp.getDuration());
        }
        if (NoFocusProgressDialog.isShow()) {
            NoFocusProgressDialog.setMessage("", getNetSpeed(binding.premiumPlayer));
        }
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                NoFocusProgressDialog.show(this);
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                NoFocusProgressDialog.dismiss();
                break;
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The saved progress follows the player except while the user is seeking, so the target
        // chosen in the bar is not overwritten before iSetInforbarSeekTo.
        Live live = binding.getCurrLive();
        if (!isSeekingByUser && live != null && live.getPlayingEpgData() != null) {
            live.getPlayingEpgData().setCurrPlaybackProgress(mp.getCurrentPosition());
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        LogsOut.v(TAG, "onSeekComplete()");
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "onCompletion()");
        binding.setIsPlaying(false);
        hiddenInforbar();
        hiddenMenu();
        showMySelfDialog(SELFDIALOG_TYPE_PLAYBACKFINISH, null);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onError():what=" + what + ";extra=" + extra);
        NoFocusProgressDialog.dismiss();
        binding.setIsPlaying(false);
        Live live = binding.getCurrLive();
        if (live != null) {
            // 433 opens the renewal dialog (type 0); any other code shows the error tips.
            if (extra == 433) {
                DialogMsg errorMsg = new DialogMsg();
                errorMsg.setIcon(R.drawable.error);
                errorMsg.setTitle(getString(R.string.toggle_player));
                errorMsg.setMessage(getString(R.string.player_error_433));
                errorMsg.setMessageCode("0x433");
                showMySelfDialog(SELFDIALOG_TYPE_TORENEW, errorMsg);
                return false;
            }
            String message = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
            showErrorTipsDialog(this, String.valueOf(live.getIndexNative() + 1), live.getTitle(), message);
        }
        return false;
    }
    //</editor-fold>

    @Override
    public void selfDialogYesClick(int type) {
        LogsOut.v(TAG, "选择框点了确认:" + type);
        if (type == SELFDIALOG_TYPE_PLAYBACKFINISH) {
            returnToLive(binding.getCurrLive());
        } else if (type == SELFDIALOG_TYPE_TORENEW) {
            Intent intent = new Intent();
            intent.setClass(this, AccountRenewS1Activity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyDown");
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back asks before leaving the playback.
                showMySelfDialog(SELFDIALOG_TYPE_PLAYBACKFINISH, null);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                showInforbar();
                return true;
            case KeyEvent.KEYCODE_MENU:
                showMenu();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");
        if (binding.getIsPlaying() == null || binding.getIsPlaying()) {
            binding.premiumPlayer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop");
        // Stopping only pauses; onResume goes on from the same position.
        binding.premiumPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        if (httpPostEpgGet != null) {
            httpPostEpgGet.clear();
        }
        NoFocusProgressDialog.dismiss();
        binding.premiumPlayer.stopPlayback();
        binding.premiumPlayer.release(true);
        // Matches native_profileBegin in onCreate.
        try {
            IjkMediaPlayer.native_profileEnd();
        } catch (UnsatisfiedLinkError e) {
            // The native libraries never loaded; there is no profile to end.
        }
    }
}
