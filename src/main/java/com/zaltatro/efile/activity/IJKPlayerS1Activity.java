/*
 * Plays live programs in an IJK video view and keeps the current program, its group's program
 * list, the category list and the current category as data-binding variables. On start it takes
 * channel data cached in SeparateS1Product. When there is none, it logs in and downloads the data,
 * trying each fallback URL index in turn, and then runs the same setup again. The overlay
 * fragments and dialogs get this activity as their callback. They read state through the iGet…
 * methods and report clicks and key presses back, which end in setCurrHomeProgram or refushOkList.
 * Player callbacks show buffering speed and error dialogs, and they share lastErrorLive so each
 * program gets at most one automatic retry in a row.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentEpgList;
import com.zaltatro.efile.activity.fragments.FragmentLiveInforbar;
import com.zaltatro.efile.activity.fragments.FragmentOkList;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveMainBinding;
import com.zaltatro.efile.match.MainActivity;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;

import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * One object serves as listener for the player, the OK list, info bar and EPG list fragments, the
 * dialogs, and the login and live-download requests. Every callback therefore runs against the
 * same binding state and the same lastErrorLive.
 */
public class IJKPlayerS1Activity extends BaseActivity implements DtvMsgWhat, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        ILiveOkList,ILiveInforbar,ILiveEpgList, IDialogListener, ILogin, ILiveGet {


    private static final String TAG="IJKPlayerS1Activity:wqm";
    private ActivityLiveMainBinding binding;

    /**
     * Set in iClickOkListLive right before use. It is true when nothing is playing or the clicked
     * program's cateid differs from the current one, so only a move to another group triggers the
     * group search in refushOkList.
     */
    private boolean isRefushData;
    /**
     * The program that last got an automatic retry from onError or onCompletion. While the current
     * program equals it, neither callback retries again. The field is only ever replaced, never
     * cleared, so a program regains its retry only after another program has taken this slot.
     */
    private Live lastErrorLive;

    /**
     * Request code that requestOverlayPermission passes to startActivityForResult for the
     * overlay-permission settings screen.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;

    // 节目 坐标
    private static final int X_Title = R.dimen.y10;
    /**
     * These coordinate constants hold dimension resource ids, not pixels; the code below turns the
     * same R.dimen ids into pixels with getDimensionPixelOffset.
     */
    private static final int Y_Title = R.dimen.x40;
    // 网速 坐标
    private static final int Y_Speed = R.dimen.x100;

    //记录屏幕滑动事件
    float startX = 0, startY = 0;  //  手指按下时的坐标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG,"onCreate");
        // The binding is created before anything else because every state read and write in this
        // class goes through it, including the login check's early finish path.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_main);
        // When the inherited isToLogin check returns true, the activity finishes and returns at
        // once, so the player is never set up.
        if (isToLogin("/ivplayer/livingmain")){
            finish();
            return;
        }
        try {
            // The native ijkplayer libraries must load before the video view is used.
            // UnsatisfiedLinkError is an Error, not an Exception, so it is named separately in the
            // catch; either failure closes the activity.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception | UnsatisfiedLinkError ex) {
            this.finish();
            return;
        }
        // 显示数据
        initLiveData();
        initListener();
    }

    /**
     * Registers this activity for all six player callbacks. It runs in onCreate and again after a
     * successful live download, registering the same listeners a second time.
     */
    private void initListener(){
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
    }

    /**
     * 显示数据
     */
    private void initLiveData(){
        LogsOut.v(TAG,"显示数据");
        // A null result means no channel list has been downloaded yet, which sends control to the
        // login branch at the end.
        JsonLiveAll mData = SeparateS1Product.getmJsonData();
        if (mData!=null){
            Live live = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG,"播放跳进来的节目");
            if (live!=null){
                // Looks the stored program up again by id, so the object used comes from the
                // current data set and not from an older copy.
                live = SeparateS1Product.getLiveByLiveId(live.getId());
            }
            // 看付费节目 跳转过来
            if (live==null || !StringUtils.equalsIgnoreCase("premiumLive",live.getType())){
                // 播放历史记录-最后一个
                LogsOut.v(TAG,"播放历史记录最后一个节目");
                // Fallback order: a stored program is kept only when its type equals "premiumLive"
                // ignoring case. Otherwise the last history entry is used, and if that is null,
                // getFirstLive. For example, a stored program of type "live" is dropped here, and
                // the history program plays instead.
                live = SeparateS1Product.getLastHisLive();
            }
            if (live==null){
                LogsOut.v(TAG,"播放第一个分组的第一个节目");
                live = SeparateS1Product.getFirstLive();
            }

            if (live!=null){
                LogsOut.v(TAG,"指定节目跳进来");
                setCurrHomeProgram(live);
                // Every category is given to the binding for the OK list, while the loop below
                // picks the one group that holds the chosen program.
                binding.setHomeCateList(SeparateS1Product.getAllLiveCategoryList());

                List<Categorys> mCategories = mData.getList();
                if (!ListUtil.isEmpty(mCategories)){
                    // Matches the program's cateid against each group id and loads that group's
                    // category and program list. There is no break, so when several groups share
                    // the id, the last one wins.
                    for (Categorys categorys:mCategories){
                        if (live.getCateid() == categorys.getId()){
                            binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                            binding.setHomeProgramList(categorys.getList());
                        }
                    }
                }

            } else {
                LogsOut.v(TAG,"找不到节目");
            }
        } else {
            LogsOut.v(TAG,"没有直播数据");
            // Starts at fallback URL index 0. On success the chain is loginSuccess, then
            // startLiveGet(0), then liveGetSuccess, which reruns initLiveData with the downloaded
            // data.
            startLogin(0,getAccountInfo());
        }
    }

    /**
     * Builds login credentials from secure preferences: only a token for QR login, otherwise
     * email, password and serial id. A missing entry comes back as the empty string default.
     */
    private AccountSuccessInfo getAccountInfo() {
        AccountSuccessInfo mAccountSuccessInfo =new AccountSuccessInfo();
        if (Contant.isLoginByQR(this)){
            mAccountSuccessInfo.setToken(MySharedPreferences.getStringSec(this,"qr_token",""));
        } else {
            mAccountSuccessInfo.setEmail(MySharedPreferences.getStringSec(this,"email_name1",""));
            mAccountSuccessInfo.setPassword(MySharedPreferences.getStringSec(this,"email_pwd1",""));
            mAccountSuccessInfo.setSn(Contant.getSnId(this,""));
        }
        return mAccountSuccessInfo;
    }

    /**
     * 节目是否需要解锁
     */
    private boolean needUnlock(Live mLive) {
        // Locked programs go through showUnlockDialog with type 3. iUnlockSuccess handles that
        // type and plays the program once it is unlocked.
        if (mLive.getIsLocked()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Called from onResume, so returning to the activity restarts a paused player.
     */
    private void onIJKResume() {
        LogsOut.v(TAG,"恢复播放");
        if(binding.homeLivIjkPlayer!=null){
            binding.homeLivIjkPlayer.start();
        }
    }

    /**
     * Called from onStop rather than onPause, so playback keeps running while the activity is only
     * partly covered and pauses once it is no longer visible.
     */
    private void onIJKPause() {
        LogsOut.v(TAG,"暂停播放");
        if(binding.homeLivIjkPlayer!=null){
            binding.homeLivIjkPlayer.pause();
        }
    }

    /**
     * Runs only from onDestroy. Without background play the player is stopped, released and taken
     * out of background mode. With it enabled, enterBackground keeps it alive after the activity
     * is gone.
     */
    private void onIJKStop() {
        LogsOut.v(TAG,"停止播放");
        binding.homeLivIjkPlayer.pause();
        if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
            binding.homeLivIjkPlayer.stopPlayback();
            binding.homeLivIjkPlayer.release(true);
            binding.homeLivIjkPlayer.stopBackgroundPlay();
        } else {
            binding.homeLivIjkPlayer.enterBackground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG,"onResume");
        onIJKResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG,"onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG,"onStop");
        onIJKPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG,"onDestroy");
        // The player is stopped after super.onDestroy has run, and the native profile is ended
        // last.
        onIJKStop();
        try {
            // Ends the profile opened with native_profileBegin in onCreate. The catch covers the
            // case where the libraries failed to load and onCreate finished early.
            IjkMediaPlayer.native_profileEnd();
        } catch (UnsatisfiedLinkError e) {
            // The native libraries never loaded; there is no profile to end.
        }
    }

    @Override
    public void setScreenRate(int screen) {
        LogsOut.i(TAG,"### 切换屏幕 ###"+ screen);
        // Forwards to the inherited overload that takes the video view; setAudioSwitch and
        // setSubtitle below follow the same pattern.
        setScreenRate(binding.homeLivIjkPlayer, screen);
    }

    @Override
    public void setAudioSwitch(int audioIndex) {
        LogsOut.v(TAG,"切换音频");
        setAudioSwitch(binding.homeLivIjkPlayer, audioIndex);
    }

    @Override
    public void setSubtitle(int subtitleIndex) {
        LogsOut.v(TAG,"设置当前字幕："+subtitleIndex);
        setSubtitle(binding.homeLivIjkPlayer, subtitleIndex);
    }

    public void closePip() {
    }

    //OK列表-重刷 需要展示的数据
    //1、点击了别的节目
    //2、点击了同节目-他频道-直播组的
    private void refushOkList(Live mLive, boolean isNeedRefush) {
        // Without a refresh, only the playing program changes and the list and category stay as
        // they are. With a refresh, every group is searched for a Live equal to mLive by
        // Live.equals, and the first group holding it becomes the current list and category. For
        // example, clicking a program of category 5 while category 2 is shown switches the list to
        // category 5's programs.
        if (mLive!=null){
            if (!isNeedRefush){
                setCurrHomeProgram(mLive);
            } else {
                // 找直播组，同一节目-从组中找对为当前节目
                JsonLiveAll mData = SeparateS1Product.getmJsonData();
                if (mData!=null){
                    List<Categorys> mCategories = mData.getList();
                    if (!ListUtil.isEmpty(mCategories)) {
                        for (Categorys categorys : mCategories) {
                            List<Live> mHomeProgramList = categorys.getList();
                            if (!ListUtil.isEmpty(mHomeProgramList)) {
                                for (Live mData1 : mHomeProgramList) {
                                    if (mData1 != null && mLive != null && mData1.equals(mLive)) {
                                        LogsOut.v(TAG, "找到了同一节目:" + mLive.getTitle());
                                        binding.setHomeProgramList(mHomeProgramList);
                                        // The program object from the group list is played, not
                                        // the passed-in one, so later index lookups such as
                                        // getIndexNative refer to that list.
                                        setCurrHomeProgram(mData1);
                                        binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                                        // The current category is stored here, since this return
                                        // skips the call at the end.
                                        SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Reached when no refresh was asked for or no group held the program; the binding's
        // category is then unchanged and is stored as is.
        SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
    }

    private void setCurrHomeProgram(Live mData) {
        binding.setCurrHomeProgram(mData);

        // Shows the program title overlay at pixel offsets taken from R.dimen.y10 and R.dimen.x40,
        // the same dimensions used for the number overlay in iInforbarKeyNum.
        TimerTitleDialog.show(this, mData.getTitle(), getResources().getDimensionPixelOffset(R.dimen.y10), getResources().getDimensionPixelOffset(R.dimen.x40));

        long speed = binding.homeLivIjkPlayer.getSpeed();
        // The speed overlay opens with the player's current speed, formatted with an argument of
        // 1000. onInfo and onBufferingUpdate later refresh or dismiss it.
        SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(speed, 1000), getResources().getDimensionPixelOffset(R.dimen.y10), getResources().getDimensionPixelOffset(R.dimen.x100));

        // Adult programs are not written to the history table or stored as the current live
        // program, so they are never picked by getLastHisLive at the next start.
        if (!mData.getIsAdult()){
            // 不是成人节目---加入历史记录
            DB_DAO mDB_DAO=DB_DAO.getInstance(this);
            mDB_DAO.addHis(mData);
            SeparateS1Product.setCurrLive(mData);
        }
    }

    //===========接口回调-start================
    @Override
    public void iClickDateTimeOk(Object obj, long value) {
        LogsOut.v(TAG,"预约某个节目："+"time="+value+";"+obj.toString());
    }

    @Override
    public void iClickOkListLive(Live live, List<Category> categories, Category currCategory, List<Live> mLives) {
        LogsOut.v(TAG,"点击了节目列表:"+live);
        Live mCurrLive=binding.getCurrHomeProgram();
        if (live!=null){
            // Example: the current program has cateid 2 and the clicked one has cateid 5, so
            // isRefushData is true and refushOkList searches the groups. With the same cateid,
            // only the program is switched.
            isRefushData=mCurrLive==null || live.getCateid()!=mCurrLive.getCateid();
            if (needUnlock(live)){
                showUnlockDialog(3, this, live);
            } else {
                refushOkList(live,isRefushData);
            }
        }
    }

    @Override
    public void iFinishTimerTile(Object obj) {
        LogsOut.v(TAG,"通过数字按键播放节目:"+obj);
        // The timer overlay reports a plain Object, so only a Live result is acted on. It is
        // played, the info bar is shown, and any open OK list is dismissed.
        if (obj instanceof Live) {
            Live live=(Live)obj;
            setCurrHomeProgram(live);
            showInforbar();
            hiddenOkList();
        }
    }

    @Override
    public void iClickOkListEpgdata(Live mLive) {
        // The chosen program is stored in SeparateS1Product for EpgActivity to pick up. finish()
        // then runs onDestroy, which stops or backgrounds the player.
        SeparateS1Product.setCurrLive(mLive);
        Intent intent = new Intent();
        intent.setClass(IJKPlayerS1Activity.this, EpgActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public Live iGetOkListLive() {
        // The fragments read all state through these getters, so they always see what
        // setCurrHomeProgram and refushOkList last stored in the binding.
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetOkListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public List<Category> iGetOkListLiveCategoryList() {
        return binding.getHomeCateList();
    }

    @Override
    public Category iGetOkListLiveCategory() {
        return binding.getCurrHomeCategory();
    }

    @Override
    public void iSetOkListEpgInfo(EpgInfo mEpgInfo) {
    }

    @Override
    public void iClickEpgListLiveEpgList(Live mLive) {
        LogsOut.v(TAG,"跳转到epg播放");
        // Same hand-off as iClickOkListEpgdata: the program is stored, EpgActivity is started, and
        // this activity finishes.
        SeparateS1Product.setCurrLive(mLive);
        Intent intent = new Intent();
        intent.setClass(IJKPlayerS1Activity.this, EpgActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public Live iGetEpgListCurrLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public void iClickEpgListLiveList(final Live mLive, List<Live> mLives) {
        // A click in the EPG list always runs the group search, so the list and category follow
        // the clicked program's group.
        refushOkList(mLive, true);
    }

    @Override
    public void iSetInforbarEpgList(EpgInfo mEpgInfo) {
        LogsOut.v(TAG,"从inforbar中更新当前节目epg信息");
    }

    @Override
    public boolean iGetP2PConnected() {
        // Fixed value reported to the fragments.
        return false;
    }

    @Override
    public void iSelectDialog(int type, Object obj, Object obj1) {
        LogsOut.v(TAG,"多选框选择完成："+type+";"+obj);
        // Only type 5, the picture-in-picture choice opened by iInforbarShowPipSelect, is handled.
        // The selected text is compared with the array_pip entries by position 0 to 3.
        if (type==5){
            //画中画,后台播放
            List<String> mList= Arrays.asList(getResources().getStringArray(R.array.array_pip));
            if (StringUtils.equals(mList.get(0), (String) obj)){
                // 记录节目，使用后台播放
                boolean isAppShowFloat = requestOverlayPermission();
                // A false result means the overlay permission is already granted or not needed, so
                // the current program's title is saved under "pip_name". A true result means the
                // settings screen was opened instead, and only a toast is shown.
                if (!isAppShowFloat) {
                    MySharedPreferences.saveString(this,"pip_name", binding.getCurrHomeProgram().getTitle());
                } else {
                    ToastUtils.showShort(R.string.dialog_no_storage_permission);
                }

            } else if (StringUtils.equals(mList.get(1), (String) obj)){
                boolean isAppShowFloat = requestOverlayPermission();
                if (!isAppShowFloat) {
                    // Restores the program saved under "pip_name" by looking it up by title. An
                    // empty or unknown name leaves playback unchanged.
                    String mName = MySharedPreferences.getString(this,"pip_name","");
                    if (mName!=null && !"".equals(mName)){
                        Live mPipLive=SeparateS1Product.getLiveByName(mName);
                        if (mPipLive!=null){
                            setCurrHomeProgram(mPipLive);
                        }
                    }
                    closePip();
                }

            } else if (StringUtils.equals(mList.get(2), (String) obj)){

            } else if (StringUtils.equals(mList.get(3), (String) obj)){
                closePip();
            }
        }
    }
    /**
     * 申请悬浮窗权限，适配 android 6.0 及其以上系统；返回 true 表示尚未授权并已跳转到设置界面
     */
    public boolean requestOverlayPermission() {
        // Returns true only on Android 6.0 or later when drawing over other apps is not yet
        // allowed. In that case it also tries to open the system permission screen and returns
        // true even if that start throws. It returns false when permission is already granted or
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    // The action string is the value of Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    // and the package: URI takes the user straight to this app's entry.
                    Intent mIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    mIntent.setData(Uri.parse("package:" + getPackageName()));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 开始跳转
                    startActivityForResult(mIntent, REQUEST_OVERLAY_CODE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    //<editor-fold desc="信息栏-start">
    private void showInforbar() {
        // Any open info bar is dismissed before a new one is shown under the same tag, so repeated
        // key presses do not stack copies.
        LogsOut.v(TAG,"显示inforbar");
        hiddenInforbar();
        new FragmentLiveInforbar(this).showNow(getSupportFragmentManager(),"FragmentInforbar");
    }

    private void hiddenInforbar() {
        FragmentManager fm= getSupportFragmentManager();
        fm.beginTransaction();

        // Finds the open info bar by the tag used in showInforbar and dismisses it. Nothing
        // happens when none is showing.
        Fragment fragment=fm.findFragmentByTag("FragmentInforbar");
        fm.getFragments();
        if (fragment!=null){
            ((FragmentLiveInforbar)fragment).dismiss();
        }
    }

    @Override
    public Live iGetInforbarLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetInforbarLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public void iInforbarPlayPre(Live mLive) {
        LogsOut.v(TAG,"播放上一个节目");
        // Unlike the arrow-key paths, an unlocked program is played directly without refushOkList,
        // so the stored current category is not updated here.
        if (needUnlock(mLive)){
            showUnlockDialog(3, this, mLive);
        } else {
            setCurrHomeProgram(mLive);
        }
    }

    @Override
    public void iInforbarBack() {
        // The back action from the info bar opens the history view of the OK list, the same view
        // the Back key opens.
        showOkListHis();
    }

    @Override
    public void iInforbarShowEpg() {
        LogsOut.v(TAG,"显示epg");
        // The EPG list is shown without first dismissing an earlier one under the same tag.
        new FragmentEpgList(this).showNow(getSupportFragmentManager(),"FragmentEpgList");
    }

    @Override
    public void iInforbarShowOklist() {
        LogsOut.v(TAG,"显示ollist");
        showOkList();
    }

    private void showOkList() {
        LogsOut.v(TAG,"显示节目列表");
        hiddenOkList();
        new FragmentOkList(this).showNow(getSupportFragmentManager(),"FragmentOkList");
    }

    //历史
    private void showOkListHis() {
        LogsOut.v(TAG,"显示节目列表-历史");
        hiddenOkList();
        // The fragment is given the current time through setShowTime before it is shown; the plain
        // showOkList path does not call setShowTime.
        FragmentOkList fragment=new FragmentOkList(this);
        long time=System.currentTimeMillis();
        fragment.setShowTime(time);
        fragment.showNow(getSupportFragmentManager(),"FragmentOkList");
    }

    @Override
    public void iOkListKeyNum(int num) {
        // Number keys pressed while the OK list has focus take the same path as number keys from
        // the info bar.
        iInforbarKeyNum(num);
    }

    private void hiddenOkList() {
        FragmentManager fm= getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag("FragmentOkList");
        if (fragment!=null){
            ((FragmentOkList)fragment).dismiss();
        }
    }

    @Override
    public void iInforbarOnClickSpeedTest() {
        //点击了测速按钮
        Intent intent = new Intent();
        intent.setClass(this, SpeedTestActivity.class);
        // 传递节目 id
        intent.putExtra("liveID",binding.getCurrHomeProgram().getId());
        this.startActivity(intent);
    }

    @Override
    public void iInforbarOnClickMatch() {
        //比赛
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void iInforbarShowSubtitles() {
        LogsOut.v(TAG,"显示多字幕");
        // The type selects the dialog: 1 screen ratio, 2 subtitles and 3 audio tracks, each given
        // the video view. Type 5 gets this activity and is the one iSelectDialog handles.
        showSelectDialog(2, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowAudios() {
        LogsOut.v(TAG,"显示多音轨");
        showSelectDialog(3, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowScreenRate() {
        LogsOut.v(TAG,"屏幕切换");
        showSelectDialog(1, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowPipSelect() {
        LogsOut.v(TAG,"显示画中画");
        showSelectDialog(5, this, null);
    }

    @Override
    public void iInforbarOnClickRecord() {
    }

    @Override
    public boolean iGetIsPhone() {
        return isPhone();
    }

    @Override
    public void iInforbarKeyDown(Live mLive) {
        LogsOut.v(TAG,"方向下键切换节目");
        // Both arrow directions call refushOkList without refresh, because the neighbour comes
        // from the current group's list; locked neighbours go through the unlock dialog first.
        if (needUnlock(mLive)){
            showUnlockDialog(3, this, mLive);
        } else {
            refushOkList(mLive,false);
        }
    }

    @Override
    public void iInforbarKeyUp(Live mLive) {
        LogsOut.v(TAG,"方向上键切换节目");
        if (needUnlock(mLive)){
            showUnlockDialog(3, this, mLive);
        } else {
            refushOkList(mLive,false);
        }
    }

    @Override
    public void iInforbarKeyNum(int num) {
        LogsOut.v(TAG,"数字按键："+num);
        // While the number overlay is showing, the value from TimerTitleDialog.getObjectIndex is
        // written in front of the new digit. For example, 1 followed by 5 gives 15, which needs at
        // least 15 programs and shows the 15th, at list index 14. Otherwise one digit is used
        // alone, and 0 or a number above the list size is ignored.
        if (TimerTitleDialog.isShowNum()){
            int mKeyNum = Integer.parseInt(TimerTitleDialog.getObjectIndex() + "" + num);// 2位数
            List<Live> mHomeProgramList = binding.getHomeProgramList();
            if (mHomeProgramList==null || mHomeProgramList.size()<mKeyNum){
                return;
            }
            int y_nun=getResources().getDimensionPixelOffset(R.dimen.y10);
            // This activity is passed as the overlay's listener together with the chosen program
            // and its 1-based number.
            TimerTitleDialog.showLiveIndex(this, mKeyNum, mHomeProgramList.get(mKeyNum-1), y_nun, getResources().getDimensionPixelOffset(R.dimen.x40), this);
        } else {
            int mKeyNum = num;
            List<Live> mHomeProgramList = binding.getHomeProgramList();
            if (mHomeProgramList==null || mHomeProgramList.size()<mKeyNum || num<=0){
                return;
            }
            int y_nun=getResources().getDimensionPixelOffset(R.dimen.y10);
            TimerTitleDialog.showLiveIndex(this, num, mHomeProgramList.get(num-1), y_nun, getResources().getDimensionPixelOffset(R.dimen.x40), this);
        }
    }
    //</editor-fold>

    //===========接口回调-end================


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyDown");
        // Every key press first dismisses the tips dialog.
        MyTipsDialog.dismiss();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed by returning true, so the activity does not close; the history
                // list and an exit toast are shown instead.
                returnToHome();
                return true;
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                // KEYCODE_0 to KEYCODE_9 are consecutive, so subtracting KEYCODE_0 gives the
                // digit; for example KEYCODE_7 becomes 7. Digit keys still fall through to
                // super.onKeyDown afterwards.
                int val = keyCode - KeyEvent.KEYCODE_0;
                iInforbarKeyNum(val);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyUp");
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Centre and Enter open the OK list on key release, while digits and Back are
                // handled on key press in onKeyDown.
                showOkList();
                break;
            case KeyEvent.KEYCODE_MENU://菜单
                showInforbar();
                break;
            case KeyEvent.KEYCODE_0:
                LogsOut.v(TAG, "");
                break;
            case KeyEvent.KEYCODE_DPAD_UP:// 上-下一个节目
                List<Live> mHomeProgramList = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(mHomeProgramList)) {
                    Live mCurrLive=binding.getCurrHomeProgram();
                    if (mCurrLive!=null){
                        // Up plays the next program and wraps around. With 10 programs and the
                        // current one at index 9, the index becomes 10, which is at least the
                        // size, so item 0 is chosen.
                        int mIndex=mCurrLive.getIndexNative() + 1;
                        iInforbarKeyUp(mIndex>=mHomeProgramList.size()?mHomeProgramList.get(0):mHomeProgramList.get(mIndex));
                        showInforbar();
                    }

                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:// 下-上一个节目
                List<Live> mHomeProgramList1 = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(mHomeProgramList1)) {
                    Live mCurrLive=binding.getCurrHomeProgram();
                    if (mCurrLive!=null){
                        // Down plays the previous program and wraps around. From index 0 the index
                        // becomes -1, so the last item, index 9 of 10, is chosen.
                        int index=mCurrLive.getIndexNative() - 1;
                        iInforbarKeyDown(index<0?mHomeProgramList1.get(mHomeProgramList1.size()-1):mHomeProgramList1.get(index));
                        showInforbar();
                    }

                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        MyTipsDialog.dismiss();

        // Screen width is read on every touch event, so the half-screen split follows rotation.
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (manager!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            LogsOut.v(TAG, "onTouchEvent screenWidth:"+screenWidth);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // The press position is kept in fields because ACTION_UP arrives in a later
                    // call.
                    startX = event.getX();
                    startY = event.getY();
                    LogsOut.v(TAG, "onTouchEvent ACTION_DOWN:startX="+startX+";startY="+startY);
                    break;
                }
                case MotionEvent.ACTION_UP: {

                    float endY=event.getY();
                    float endX=event.getX();
                    LogsOut.v(TAG, "onTouchEvent ACTION_UP:endX="+endX+";endY="+endY);

                    // 右半屏按下显示节目列表，左半屏显示信息栏
                    if (Math.abs(endX - startX) < (screenWidth / 2) && Math.abs(endY - startY) < 50) {
                        if (startX > (screenWidth / 2)) {
                            showOkList();
                        } else {
                            showInforbar();
                        }
                    }

                    break;
                }
            }
        }

        return super.onTouchEvent(event);
    }



    //<editor-fold desc="IJK播放器监听方法-start">
    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        LogsOut.v(TAG, "onError():what=" + what + ";extra=" + extra);
        try {
            Live mHomeCurrProgram=binding.getCurrHomeProgram();
            if (mHomeCurrProgram!=null){
                // 加一层判断，防止多个错误事件瞬间触发
                if (lastErrorLive == null || !mHomeCurrProgram.equals(lastErrorLive)){
                    // 收到 -10000 错误时，重新播放一次
                    int errorType=-10000;
                    if (what==errorType && mediaPlayer.getDataSource().contains(mHomeCurrProgram.getId())){
                        lastErrorLive = mHomeCurrProgram;
                        binding.setCurrHomeProgram(mHomeCurrProgram);
                        LogsOut.v(TAG, "onError():播放出错重试一次");
                        // 直播播放错误-不退出
                        return false;
                    }
                }
                String mHomeCurrPlayUrl=SeparateS1Product.getPlayUrlById(mHomeCurrProgram.getId());
                // Errors are reported only when the player's data source equals, ignoring case,
                // the play URL of the current program, so errors from a source that is no longer
                // current are not shown.
                if (StringUtils.equalsIgnoreCase(mHomeCurrPlayUrl,mediaPlayer.getDataSource())){
                    // getIndexNative is zero-based, so one is added to show the program number the
                    // user sees.
                    int index=mHomeCurrProgram.getIndexNative() + 1;
                    String mTipsText = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                    LogsOut.v(TAG, "播放出错----------------");
                    String errorMessage = "";
                        switch (extra) {
                            case 400:
                                errorMessage = getText(R.string.player_error_400) + ",code:" + extra;
                                break;
                            case 464:
                                errorMessage = getText(R.string.player_error_464) + ",code:" + extra;
                                break;
                            case 466:
                                errorMessage = getText(R.string.player_error_466) + ",code:" + extra;
                                break;
                            case 468:
                                errorMessage = getText(R.string.player_error_468) + ",code:" + extra;
                                break;
                            case 469:
                                errorMessage = getText(R.string.player_error_469) + ",code:" + extra;
                                break;
                            case 470:
                                errorMessage = getText(R.string.player_error_470) + ",code:" + extra;
                                break;
                            case 471:
                                errorMessage = getText(R.string.player_error_471) + ",code:" + extra;
                                break;
                            case 433:
                                // Code 433 gets its own dialog of type 0 with the code text
                                // "0x433" and returns early. Type 0 is the type selfDialogYesClick
                                // turns into opening AccountRenewS1Activity.
                                errorMessage = getString(R.string.player_error_433);
                                String mTitle = getString(R.string.toggle_player);
                                DialogMsg mDialogMsg = new DialogMsg();
                                mDialogMsg.setIcon(R.drawable.error);
                                mDialogMsg.setTitle(mTitle);
                                mDialogMsg.setMessage(errorMessage);
                                mDialogMsg.setMessageCode("0x433");
                                showMySelfDialog(0, mDialogMsg);
                                return false;

                            case 501:
                                errorMessage = getText(R.string.player_error_501) + ",code:" + extra;
                                break;
                            case 434:
                                errorMessage = getText(R.string.player_error_434) + ",code:" + extra;
                                break;
                            case 460:
                                errorMessage = getText(R.string.player_error_460) + ",code:" + extra;
                                break;
                            case 461:
                                errorMessage = getText(R.string.player_error_461) + ",code:" + extra;
                                break;
                            case 462:
                                errorMessage = getText(R.string.player_error_462) + ",code:" + extra;
                                break;
                            default:
                                errorMessage = getText(R.string.player_error_501) + ",code:" + extra;
                                break;
                        }

                    // Any other code gets the error tips dialog with the program number, title and
                    // the chosen message; unlisted codes reuse the 501 text.
                    showErrorTipsDialog(this, String.valueOf(index), mHomeCurrProgram.getTitle(), errorMessage);
                }

            }
        }catch (Exception e){
            // Any exception while handling the error is printed and swallowed, so this callback
            // always returns false.
            e.printStackTrace();
        }


        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogsOut.v(TAG, "onInfo():what=" + what + ";extra=" + extra);
        // The speed text is refreshed on every info event. Rendering start and buffering end hide
        // the overlay, and buffering start shows it again.
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                SpeedProgressDialog.dismiss();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000), getResources().getDimensionPixelOffset(R.dimen.y10), getResources().getDimensionPixelOffset(R.dimen.x100));
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss();
                break;
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "onCompletion()");
        // 直播播放结束-直接下次播放同节目
        Live mHomeCurrProgram=binding.getCurrHomeProgram();
        if (mHomeCurrProgram!=null){
            // Uses the same one-retry rule and the same lastErrorLive as onError, so a retry spent
            // here also blocks a -10000 retry for the same program, and the reverse.
            if (lastErrorLive == null || !mHomeCurrProgram.equals(lastErrorLive)){
                if (iMediaPlayer.getDataSource().contains(mHomeCurrProgram.getId())){
                    lastErrorLive = mHomeCurrProgram;
                    binding.setCurrHomeProgram(mHomeCurrProgram);
                    LogsOut.v(TAG, "onCompletion():播放完成重试一次");
                }
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()");
    }

    @Override
    public void onSeekComplete(IMediaPlayer mediaPlayer) {
        LogsOut.v(TAG, "onSeekComplete()");
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
        // The speed text is refreshed only while the overlay is shown, so buffering updates never
        // open it.
        if (SpeedProgressDialog.isShow()){
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        }
    }
    //</editor-fold>

    @Override
    public void selfDialogYesClick(int type) {
        LogsOut.v(TAG,"选择框点了确认:"+type);
        // Type 0 is the dialog opened for player error 433; confirming it opens the account
        // renewal screen.
        if (type==0){
            Intent intent = new Intent();
            intent.setClass(this, AccountRenewS1Activity.class);
            startActivity(intent);
        }
    }

    private void returnToHome() {
        showOkListHis();
        ToastUtils.showShort(R.string.x_exit);
    }

    //<editor-fold desc="登录的回调-start">
    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络异常");
        // The loading dialog is closed before the alert, so the two are not shown together.
        MyLoadingDialog.dismiss();
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType type) {
        LogsOut.v(TAG,"networkResume");
        // Calls the inherited stopOneDialog once the network returns.
        stopOneDialog();
    }

    @Override
    public void loginFail(int indexUrl, int errorCode, AccountSuccessInfo mAccountSuccessInfo) {
        LogsOut.v(TAG,"登录失败->indexUrl="+indexUrl+";errorCode="+errorCode);
        MyLoadingDialog.dismiss();
        String[] accountList=SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // Fallback over account URLs: when another entry follows indexUrl, login retries with the
        // next index. With 3 URLs, a failure at 0 retries 1 and then 2; at 2, 2+1 >= 3, so the
        // error dialog is shown. A null list goes straight to the dialog.
        if (accountList==null || indexUrl+1>= accountList.length){
            String mTitle=getString(R.string.dialog_title_error_login);
            String errorMessage=null;
            String errorCodeMessage=null;
            switch (errorCode) {
                case 431:
                    errorMessage = getString(R.string.login_error_431);
                    // The shown code is the error code plus the integer parsed from
                    // R.string.error_code, written in decimal after the "-0x" prefix.
                    errorCodeMessage="-0x"+(431+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 443:
                    errorMessage = getString(R.string.login_error_443);
                    errorCodeMessage="-0x"+(443+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 436:
                    errorMessage = getString(R.string.login_error_436);
                    errorCodeMessage="-0x"+(436+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 503:
                    errorMessage = getString(R.string.login_error_503);
                    errorCodeMessage="-0x"+(503+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 502:
                    errorMessage = getString(R.string.login_error_502);
                    errorCodeMessage="-0x"+(502+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    errorMessage = getString(R.string.login_error_501);
                    errorCodeMessage="-0x"+(501+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 455:
                    errorMessage = getString(R.string.login_error_455);
                    errorCodeMessage="-0x"+(455+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 434:
                    errorMessage = getString(R.string.login_error_434);
                    errorCodeMessage="-0x"+(434+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 400:
                    errorMessage = getString(R.string.login_error_400);
                    errorCodeMessage="-0x"+(400+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    errorMessage = getString(R.string.error_login_exception);
                    errorCodeMessage = "-0x" + "0000001";
                    break;
                default:
                    errorMessage = getString(R.string.error_unknow);
                    // Unknown codes are shown raw after "-0x0000" with no offset added.
                    errorCodeMessage = "-0x" + "0000" + errorCode;
                    break;
            }
            DialogMsg mDialogMsg=new DialogMsg();
            mDialogMsg.setIcon(R.drawable.error);
            mDialogMsg.setTitle(mTitle);
            mDialogMsg.setMessage(errorMessage);
            mDialogMsg.setMessageCode(errorCodeMessage);
            // Failed login shows a self dialog of type 2; selfDialogYesClick acts only on type 0.
            showMySelfDialog(2, mDialogMsg);
        } else {
            startLogin(indexUrl+1, mAccountSuccessInfo);
        }
    }

    @Override
    public void loginSuccess(int expireDay, AccountSuccessInfo mAccountSuccessInfo) {
        LogsOut.v(TAG,"登录成功->expireDay="+expireDay+";info="+(mAccountSuccessInfo==null?null:mAccountSuccessInfo.toString()));
        MyLoadingDialog.dismiss();
        if (mAccountSuccessInfo!=null){
            // When 7 or fewer days remain, a toast warns of the coming expiry, or says the account
            // has already expired when isExpired is true.
            if (expireDay<=7){
                String tip;
                if (mAccountSuccessInfo.isExpired()){
                    tip=getResources().getString(R.string.login_toast_expired);
                } else {
                    tip=String.format(getResources().getString(R.string.login_toast_expire),""+expireDay);
                }
                ToastUtils.showShort(tip);
            }
            // The channel download starts at fallback index 0 only when account info came back; a
            // null info leaves the screen without data.
            startLiveGet(0);
        }
    }

    private void startLogin(int indexUrl, AccountSuccessInfo accountSuccessInfo) {
        // A new request object is created per attempt, and this activity, an ILogin
        // implementation, is given to LoginHandler for the result.
        HttpPostLogin mHttpPostLogin=new HttpPostLogin(this,new LoginHandler(this),accountSuccessInfo);
        mHttpPostLogin.toLoginForPost(indexUrl);
    }
    //</editor-fold>

    //<editor-fold desc="直播下载的回调-start">
    @Override
    public void liveGetShowProgress(int progress, String percentStr) {
        // Download progress is shown in the loading dialog.
        MyLoadingDialog.setMessage(progress, percentStr);
    }

    @Override
    public void liveGetSuccess() {
        LogsOut.v(TAG,"直播节目下载成功");
        MyLoadingDialog.dismiss();
        // After the inherited renewal service starts, setup is rerun now that SeparateS1Product
        // holds the downloaded channel data.
        startRenewalService();
        initLiveData();
        initListener();
    }

    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG,"直播节目下载失败");
        String[] url_live=SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        // Same fallback scheme as loginFail, over the live-data URLs. A null list or a failure at
        // the last index shows the error dialog.
        if (url_live!=null && indexUrl+1< url_live.length){
            startLiveGet(indexUrl+1);
        } else {
            String mTitle=getString(R.string.dialog_title_error_getepg);
            String errorMessage=null;
            String errorCodeMessage=null;
            switch (errorCode) {
                case 461:
                    errorMessage = getString(R.string.liveget_error_461);
                    errorCodeMessage="-0x"+(461+Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 434:
                    errorMessage = getString(R.string.liveget_error_434);
                    errorCodeMessage="-0x"+(434+Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 400:
                    errorMessage = getString(R.string.liveget_error_400);
                    errorCodeMessage="-0x"+(400+Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 462:
                    errorMessage = getString(R.string.liveget_error_462);
                    errorCodeMessage="-0x"+(462+Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    errorMessage = getString(R.string.liveget_error_501);
                    errorCodeMessage="-0x"+(501+Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 460:
                    errorMessage = getString(R.string.liveget_error_460);
                    errorCodeMessage="-0x"+(460+Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    errorMessage = getString(R.string.error_login_exception);
                    errorCodeMessage = "-0x" + "0000001";
                    break;
                // An unlisted code leaves both message strings null in the dialog.
                default:
                    break;
            }
            DialogMsg mDialogMsg=new DialogMsg();
            mDialogMsg.setIcon(R.drawable.error);
            mDialogMsg.setTitle(mTitle);
            mDialogMsg.setMessage(errorMessage);
            mDialogMsg.setMessageCode(errorCodeMessage);
            // A failed download shows a self dialog of type 3; selfDialogYesClick takes no action
            // for that type.
            showMySelfDialog(3, mDialogMsg);
        }

    }

    /**
     * 下载节目
     */
    private void startLiveGet(int indexUrl) {
        // Each attempt builds a new request that downloads from the given URL index, with this
        // activity given to LiveGetHandler.
        HttpPostLiveGet mHttpPostLiveGet=new HttpPostLiveGet(this,new LiveGetHandler(this));
        mHttpPostLiveGet.toLiveGetForPostV4(indexUrl);
    }
    //</editor-fold>


    //<editor-fold desc="节目解锁-start">
    @Override
    public void iUnlockSuccess(int type,Object obj) {
        LogsOut.v(TAG,"解锁成功："+type);
        // Type 3 matches every showUnlockDialog call in this class. The unlocked program is played
        // with the group search, so the list and category follow it.
        if (type==3){
            refushOkList((Live)obj, true);
        }
    }
    //</editor-fold>
}
