/*
 * Plays a video-on-demand programme, a series episode or a sports highlight in an embedded ijk
 * player. The user can go fullscreen, step through episodes or related programmes, favourite or
 * lock items, and open an infobar or menu overlay. onCreate binds the current programme from
 * SeparateS1Product, then initData picks how to get playable episodes: reuse an existing episode
 * map, request highlight links, or request movie details, whose callbacks rebind the view. The
 * binding's current programme is the shared state; its playing episode holds the playback progress
 * that onBufferingUpdate writes, onPrepared reads to offer a resume, and the infobar seek uses.
 * The isFullscreen flag decides where the speed dialog sits and whether keys and touches act, and
 * player callbacks drive loading dialogs, error messages with one retry, and auto-advance on
 * completion.
 */
package com.zaltatro.efile.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMoviePlayMenu;
import com.zaltatro.efile.activity.fragments.FragmentVodInforbar;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.GridViewSynopsisSeriesAdapter;
import com.zaltatro.efile.controls.handler.MovieDetailGetHandler;
import com.zaltatro.efile.controls.handler.SportGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMovieDetailGet;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IMovieDetailGet;
import com.zaltatro.efile.controls.interfaces.IMovieInforbar;
import com.zaltatro.efile.controls.interfaces.IMoviePlayMenu;
import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.MovieDetailPlayerBinding;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.UseTipsDialog;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Besides the Activity lifecycle, it is the callback target for the detail request, the sport
 * request, the infobar and menu fragments, dialogs and every ijk player event, so most behaviour
 * starts in one of these overrides rather than in a direct call.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements IMovieDetailGet, IMoviePlayMenu, IMovieInforbar, IDialogListener, ISportGet, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, DtvMsgWhat {
    /**
     * Dimension resource ids, not pixels; showLoading and reflushLoading turn the FULL pair or the
     * SMALL pair into pixel offsets for the speed dialog, and the Title pair positions the
     * fullscreen title in setCurrVod.
     */
    private static final int X_FULL = R.dimen.y10;
    private static final int Y_FULL = R.dimen.x100;
    private static final int X_SMALL = R.dimen.y700;
    private static final int Y_SMALL = R.dimen.x60;
    private static final int X_Title = R.dimen.y10;
    private static final int Y_Title = R.dimen.x40;

    private final String TAG = PremiumVodPlayerActivity.class.getSimpleName();
    /**
     * Only used when the current programme is not a series type; starts at 0 and wraps in both
     * directions over the related list in playNextProgramme and playPreProgramme.
     */
    private int recIndex;//相关视频索引

    private MovieDetailPlayerBinding binding;
    /**
     * Set only by fullScreenPlay and cleared only by the back key; while false, the centre, menu,
     * up and down keys and screen taps do nothing extra, and the speed dialog uses the
     * small-window position.
     */
    private boolean isFullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG,"onCreate");
        // The binding must exist before anything else, because every later method reads and writes
        // the current programme, the related list and the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.movie_detail_player);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        try {
            // If the native player libraries cannot load, the activity finishes and returns before
            // binding a programme or registering player listeners, since nothing could play.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception | UnsatisfiedLinkError e) {
            finish();
            return;
        }

        Live currLive = SeparateS1Product.getCurrLive();
        LogsOut.v(TAG, "跳进来的节目：" + currLive);
        // A missing playing episode is only logged here; initData or a network callback may supply
        // one later.
        if (currLive.getPlayingMovieDetailEp() == null) {
            LogsOut.i(TAG, "onCreate->没有正在播放的节目");
        }
        binding.setCurrVod(currLive);
        binding.setIsPlaying(true);
        // Initial D-pad focus goes to the fullscreen button; showPInfo may move it to the episode
        // grid once details are known.
        binding.btFullscrren.requestFocus();

        // Order matters: initData may start an asynchronous request, initListener wires the
        // on-screen controls, and initPlay attaches this activity to every player callback.
        initData();

        initListener();
        initPlay();
    }

    private void initPlay() {
        // With no media controller, all transport control comes from this activity's key handling
        // and the infobar and menu fragments.
        binding.premiumPlayer.setMediaController(null);
        binding.premiumPlayer.setOnPreparedListener(this);
        binding.premiumPlayer.setOnInfoListener(this);
        binding.premiumPlayer.setOnSeekCompleteListener(this);
        binding.premiumPlayer.setOnBufferingUpdateListener(this);
        binding.premiumPlayer.setOnErrorListener(this);
        binding.premiumPlayer.setOnCompletionListener(this);
    }

    private void initData() {
        // Three sources of episodes: an already filled episode map is used as is, a premiumSport
        // item asks for highlight play links (answered in iSportPlayLinkGetSuccess), and anything
        // else asks for movie details (answered in IMovieDetailGetSuccess or IMovieDetailGetFail).
        Live currVod = binding.getCurrVod();
        if (currVod != null) {
            if (!ListUtil.isEmpty(currVod.getEpMap())) {
                binding.setRecList(SeparateS1Product.getRelListByLive(currVod));
                showPInfo();
            } else if (StringUtils.equals(currVod.getType(), "premiumSport")) {
                LogsOut.i(TAG, "赛事集锦获取播放链接：");
                ViewModel mViewModel = new ViewModel(new SportGetHandler(this), this);
                mViewModel.getMatchesHighlightPlayLinkList(currVod.getMatch_id());
                // The loading dialog is shown only on the sport path; both sport and detail
                // callbacks dismiss it.
                MyLoadingDialog.setMessage(0, getString(R.string.dialog_download));
                MyLoadingDialog.show(this);
            } else {
                //获取详情
                new HttpPostMovieDetailGet(this, new MovieDetailGetHandler(this), currVod).toMovieDetailGetForPost(0);
            }
        }
    }

    /**
     * Called again from refreshData; each setter replaces the previous listener on its view, so
     * repeated calls do not stack handlers.
     */
    private void initListener() {
    //点击事件，显示下详情
        binding.tvPvodPlot.setOnClickListener(view->showPlotDialog(view));
        //点击事件,全屏
        binding.btFullscrren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.i(TAG,"点击了全屏");
                fullScreenPlay();
            }
        });
        //收藏点击事件
        binding.favbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Live mCurLive = binding.getCurrVod();
                // Flips the flag on the bound programme first, then mirrors the new value into the
                // database: true adds a favourite, false deletes it.
                mCurLive.setIsFav(!mCurLive.getIsFav());
                if (mCurLive.getIsFav()) {
                    DB_DAO.getInstance(PremiumVodPlayerActivity.this).addFav(mCurLive);
                } else {
                    DB_DAO.getInstance(PremiumVodPlayerActivity.this).deleteFav(mCurLive);
                }
            }
        });
        //加锁的点击事件
        binding.lockbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Live live = binding.getCurrVod();
                if (live != null) {
                    // Locked items need the unlock dialog (tag 10, handled in iUnlockSuccess);
                    // unlocked items are locked at once with no dialog.
                    if (live.getIsLocked()) {
                        showUnlockDialog(10, PremiumVodPlayerActivity.this,live);
                    } else {
                        live.setIsLocked(true);
                        DB_DAO.getInstance(PremiumVodPlayerActivity.this).addLock(live);
                    }
                }
            }
        });
        //剧集的点击事件
        binding.SynopsisPserialsSeries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                MovieDetailEp playingMovieDetailEp = (MovieDetailEp) parent.getItemAtPosition(position);
                // Choosing the episode that is already playing just goes fullscreen; any other
                // episode is marked playing on the current programme and rebound, which also
                // records history.
                if (playingMovieDetailEp.equals(binding.getCurrVod().getPlayingMovieDetailEp())) {
                    fullScreenPlay();
                } else {
                    Live currVod = binding.getCurrVod();
                    playingMovieDetailEp.setIsPlaying(true);
                    currVod.setPlayingMovieDetailEp(playingMovieDetailEp);
                    setCurrVod(currVod);
                    showLoading();
                }
            }
        });
        //相关视频的点击事件
        binding.rvPlayerRel.setOnItemClickListener(new com.zaltatro.efile.view.horizontal.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(com.zaltatro.efile.view.horizontal.AdapterView<?> parent, View view, int position, long id) {
                // Related programmes open through refreshData unless locked, in which case unlock
                // dialog tag 8 calls refreshData after a successful unlock.
                Live item = (Live) parent.getItemAtPosition(position);
                if (item != null) {
                    if (item.getIsLocked()) {
                        showUnlockDialog(8, PremiumVodPlayerActivity.this,item);
                    } else {
                        refreshData(item);
                    }
                }
            }
        });
    }


    /**
     * Series types step backwards through the episode grid's adapter; other types step backwards
     * through the related list by recIndex.
     */
    private void playPreProgramme() {
        LogsOut.i(TAG,"----playPreProgramme----");
        if (binding.getCurrVod() != null && SeparateS1Product.isSeriesOrSeriesRecType(binding.getCurrVod().getType())){
            GridViewSynopsisSeriesAdapter adapter = (GridViewSynopsisSeriesAdapter) binding.SynopsisPserialsSeries.getAdapter();
            // Wraps from the first episode to the last: with 5 episodes and selected position 0,
            // curindex becomes -1 and is reset to lenth, which is 4.
            int curindex = adapter.getSelectedPosition() - 1;
            int lenth = adapter.getCount() - 1;
            if (curindex < 0) {
                curindex = lenth;
            }
            LogsOut.i(TAG,"----curindex2----"+curindex);
            MovieDetailEp item = (MovieDetailEp) adapter.getItem(curindex);
            Live currVod = binding.getCurrVod();
            item.setIsPlaying(true);
            currVod.setPlayingMovieDetailEp(item);
            setCurrVod(currVod);
            showLoading();
        }else {
            List<Live> recList = binding.getRecList();
            if (!ListUtil.isEmpty(recList)) {
                // Wraps to the end: with 3 related items and recIndex 0, it becomes -1 and then 2.
                recIndex--;
                if(recIndex < 0){
                    recIndex = recList.size() -1;
                }
                Live item = recList.get(recIndex);
                LogsOut.i(TAG,"----live----"+item);
                if (item != null) {
                    if (item.getIsLocked()) {
                        showUnlockDialog(8, PremiumVodPlayerActivity.this,item);
                    } else {
                        refreshData(item);
                    }
                }
            }
        }
    }

    /**
     * Mirror of playPreProgramme going forwards; it is also called from onCompletion, so the next
     * episode or related programme starts automatically when playback ends.
     */
    private void playNextProgramme() {
        LogsOut.i(TAG,"----playNextProgramme----");
        if (SeparateS1Product.isSeriesOrSeriesRecType(binding.getCurrVod().getType())){
            GridViewSynopsisSeriesAdapter adapter = (GridViewSynopsisSeriesAdapter) binding.SynopsisPserialsSeries.getAdapter();
            // Wraps from the last episode to the first: with 5 episodes and selected position 4,
            // curindex becomes 5, which is above lenth 4, so it resets to 0.
            int curindex = adapter.getSelectedPosition() + 1;
            int lenth = adapter.getCount() - 1;
            if (curindex > lenth) {
                curindex = 0;
            }
            LogsOut.i(TAG,"----curindex2----"+curindex);
            MovieDetailEp item = (MovieDetailEp) adapter.getItem(curindex);
            Live currVod = binding.getCurrVod();
            item.setIsPlaying(true);
            currVod.setPlayingMovieDetailEp(item);
            setCurrVod(currVod);
            showLoading();
        }else {
            List<Live> recList = binding.getRecList();
            if (!ListUtil.isEmpty(recList)) {
                //增加索引
                recIndex++;
                if(recIndex > recList.size() -1){
                    recIndex = 0;
                }
                Live item = recList.get(recIndex);
                LogsOut.i(TAG,"----recIndex----"+recIndex);
                LogsOut.i(TAG,"----live----"+item);
                if (item != null) {
                    if (item.getIsLocked()) {
                        showUnlockDialog(8, PremiumVodPlayerActivity.this, item);
                    } else {
                        refreshData(item);
                    }
                }
            }
        }
    }

    /**
     * Central point for switching what plays: rebinds the programme, marks it playing and writes
     * it to history on every call.
     */
    private void setCurrVod(Live live) {
        binding.setCurrVod(live);
        binding.setIsPlaying(true);
        DB_DAO.getInstance(this).addHis(binding.getCurrVod());
        if (isFullscreen && live != null) {
            // In fullscreen, the title overlay shows the programme title, plus the playing
            // episode's number for series types, e.g. a title and episode number 3 joined by a
            // space; outside fullscreen, any title overlay is dismissed.
            String title = SeparateS1Product.isSeriesOrSeriesRecType(live.getType()) ? (live.getTitle() + " " + live.getPlayingMovieDetailEp().getNum()) : live.getTitle();
            TimerTitleDialog.show(this, title, this.getResources().getDimensionPixelOffset(X_Title), this.getResources().getDimensionPixelOffset(Y_Title));
        } else {
            TimerTitleDialog.dismiss();
        }
    }

    /**
     * Same layout choice as showLoading, but only acts when the speed dialog is already visible,
     * so toggling fullscreen moves an open dialog without opening a new one.
     */
    private void reflushLoading() {
        if (SpeedProgressDialog.isShow()) {
            String message;
            int x;
            int y;
            if (isFullscreen) {
                // The player's speed value is passed with 1000 to InfoHudViewHolder.formatedSpeed
                // to produce the text; both branches use the same message and differ only in
                // position.
                message = InfoHudViewHolder.formatedSpeed(binding.premiumPlayer.getSpeed(), 1000);
                x = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(X_FULL);
                y = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(Y_FULL);
            } else {
                message = InfoHudViewHolder.formatedSpeed(binding.premiumPlayer.getSpeed(), 1000);
                x = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(X_SMALL);
                y = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(Y_SMALL);
            }
            SpeedProgressDialog.show(PremiumVodPlayerActivity.this, message, x, y);
        }
    }

    /**
     * The player is stopped before the new programme is bound, so the old stream does not keep
     * playing while initData fetches episodes for the new one.
     */
    private void refreshData(Live live) {
        onIJKStop();
        setCurrVod(live);
        initData();
        initListener();
    }

    /**
     * The view argument is not used; the dialog shows the bound programme's description with a
     * single button that cancels it.
     */
    private void showPlotDialog(View v) {
        String title = getString(R.string.plot) + ":";
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(title);
        ad.setMessage(binding.getCurrVod().getDes());
        ad.setPositiveButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.cancel());
        ad.create().show();
    }

    /**
     * Only enters fullscreen; leaving it is handled by the back key in onKeyDown, which restores
     * the small layout.
     */
    private void fullScreenPlay() {
        LogsOut.i(TAG,"fullScreenPlay");
        isFullscreen = true;
        reflushLoading();
        ViewGroup.LayoutParams params;
            //全屏
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.rlPremiumPlayer.setLayoutParams(params);
            binding.rlPremiumSyslayout.setVisibility(View.GONE);
            binding.rlRecPart.setVisibility(View.GONE);
        String key = "";
        // Series types and all other types use separate preference keys, so each kind can show the
        // usage tip independently.
        if (binding.getCurrVod() != null && SeparateS1Product.isSeriesType(binding.getCurrVod().getType())){
            key = "SERIES_TIPS";
        }else{
            key = "MOVIE_TIPS";
        }
        // The preference defaults to true, so the menu tip is shown on the first fullscreen entry
        // of each kind until the stored value becomes false.
        if (MySharedPreferences.getBooleanValue(PremiumVodPlayerActivity.this,key, true)) {
            UseTipsDialog d = new UseTipsDialog(this, key);
            List<UseTipsDialog.UseTipsBean> list = new ArrayList<>();
            UseTipsDialog.UseTipsBean tipsBean = d.new UseTipsBean();
            tipsBean.strResId = R.string.use_tips_menu_func;
            tipsBean.drawableResId = R.drawable.rectangle_down;
            tipsBean.mPoint = new int[]{800, 1000};
            list.add(tipsBean);
            d.setTipsList(list);
            d.show();
        }
    }

    /**
     * Always shows the speed dialog, positioned by the FULL or SMALL dimensions depending on
     * isFullscreen; it is dismissed in onInfo when buffering ends.
     */
    private void showLoading() {
        String message;
        int x;
        int y;
        if (isFullscreen) {
            message = InfoHudViewHolder.formatedSpeed(binding.premiumPlayer.getSpeed(), 1000);
            x = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(X_FULL);
            y = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(Y_FULL);
        } else {
            message = InfoHudViewHolder.formatedSpeed(binding.premiumPlayer.getSpeed(), 1000);
            x = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(X_SMALL);
            y = PremiumVodPlayerActivity.this.getResources().getDimensionPixelOffset(Y_SMALL);
        }
        SpeedProgressDialog.show(PremiumVodPlayerActivity.this, message, x, y);
    }

    private void showInforbar() {
        LogsOut.v(TAG, "显示inforbar");
        // Removing any existing infobar first keeps at most one instance under the tag; showNow
        // adds the new one synchronously.
        hiddenInforbar();
        FragmentVodInforbar fragmentVodInforbar = new FragmentVodInforbar(PremiumVodPlayerActivity.this);
        fragmentVodInforbar.showNow(getSupportFragmentManager(), "FragmentVodInforbar");
    }

    private void hiddenInforbar() {
        // Pending transactions are run first so findFragmentByTag also sees a fragment whose add
        // is still queued; the back stack is then popped once before the dialog is dismissed.
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment fg = fm.findFragmentByTag("FragmentVodInforbar");
        fm.popBackStackImmediate();
        if (fg != null) {
            ((FragmentVodInforbar) fg).dismiss();
        }
    }

    private void showMenu() {
        LogsOut.v(TAG, "显示menu");
        // Same single-instance rule as showInforbar, applied to the play menu fragment.
        hiddenMenu();
        FragmentMoviePlayMenu fragment = new FragmentMoviePlayMenu(PremiumVodPlayerActivity.this);
        fragment.showNow(getSupportFragmentManager(), "FragmentMoviePlayMenu");
    }

    private void hiddenMenu() {
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment fg = fm.findFragmentByTag("FragmentMoviePlayMenu");
        fm.popBackStackImmediate();
        if (fg != null) {
            ((FragmentMoviePlayMenu) fg).dismiss();
        }
    }


    /**
     * 获取电影详情失败回调
     *
     * @param errorCode
     * @param operationType
     * @param curVod
     */
    @Override
    public void IMovieDetailGetFail(int errorCode, int operationType, Live curVod) {
        // A failed detail request only clears the loading dialog; the view keeps whatever
        // programme was bound before.
        LogsOut.i(TAG, "电影详情获取失败:" + curVod);

        MyLoadingDialog.dismiss();
    }

    @Override
    public void IMovieDetailGetShowProgress(int progress, String message) {

    }

    /**
     * 获取电影详情成功回调
     *
     * @param curVod
     */
    @Override
    public void IMovieDetailGetSuccess(Live curVod) {
        LogsOut.i(TAG, "电影详情获取成功:" + curVod);

        MyLoadingDialog.dismiss();


        // The view is rebound from SeparateS1Product's current programme rather than from the
        // curVod argument, and the related list is rebuilt from it.
        Live currLive = SeparateS1Product.getCurrLive();
        binding.setCurrVod(currLive);
        binding.setIsPlaying(true);

        binding.setRecList(SeparateS1Product.getRelListByLive(currLive));

        showPInfo();
        showLoading();
    }

    /**
     * In fullscreen this returns without moving focus; otherwise series types focus the episode
     * grid and other types focus the fullscreen button.
     */
    private void showPInfo() {
        //全屏不显示简介
        if (isFullscreen){
            return;
        }
        if (binding.getCurrVod() != null && SeparateS1Product.isSeriesType(binding.getCurrVod().getType())) {
            binding.SynopsisPserialsSeries.requestFocus();
        }else {
            binding.btFullscrren.requestFocus();
        }
    }

    @Override
    public void iClickDateTimeOk(Object obj, long timeMillis) {
        LogsOut.v(TAG, "点击日期时间控件:" + timeMillis);
    }

    @Override
    public void iClickMenuMovie(MovieDetailEp movieDetailEp) {
        // A null episode from the menu is ignored; otherwise it becomes the playing episode
        // through the same path as picking it in the grid.
        if (movieDetailEp != null) {
            LogsOut.v(TAG, "开始播放：" + movieDetailEp);
            movieDetailEp.setIsPlaying(true);
            Live currVod = binding.getCurrVod();
            currVod.setPlayingMovieDetailEp(movieDetailEp);
            setCurrVod(currVod);
            showLoading();
        }
    }

    @Override
    public void iSelectDialog(int mCurrSelect, Object extend, Object obj) {

    }

    /**
     * ---------------------------network----------------------------
     */
    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        MyLoadingDialog.dismiss();
        // Any loading dialog is cleared before the network alert so the two do not overlap;
        // networkResume closes a dialog through stopOneDialog.
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
        stopOneDialog();
    }
    /**
     * ---------------------------infobar----------------------------
     */
    @Override
    public void iMovieInforbarKeyUp(MovieDetailEp mMovieDetailEpTemp) {
        // The infobar's up key moves to the next programme and its down key to the previous one,
        // the same mapping as the D-pad in fullscreen, and the infobar is then shown again.
        playNextProgramme();
        showInforbar();
    }

    @Override
    public void iMovieInforbarKeyDown(MovieDetailEp mMovieDetailEpTemp) {
        playPreProgramme();
        showInforbar();
    }

    /**
     * 获取infobar的节目
     *
     * @return
     */
    @Override
    public Live iGetMovieInforbarMovieDetail() {
        LogsOut.v(TAG, "infobar取值:");
        return binding.getCurrVod();
    }

    /**
     * Set by the infobar while the user drags the position, so onBufferingUpdate does not
     * overwrite the episode's progress with the player's position meanwhile.
     */
    boolean isSeekingByUser;

    @Override
    public void iSetInforbarIsSeeking(boolean isSeekingByUser) {
        this.isSeekingByUser = isSeekingByUser;
    }

    /**
     * 点击暂停
     *
     * @param mMovieDetailEpTemp
     */
    @Override
    public void iSetInforbarPause(MovieDetailEp mMovieDetailEpTemp) {
        LogsOut.v(TAG, "暂停播放:" + mMovieDetailEpTemp);

        // Toggles by the player's real state, not by the bound flag, and keeps the binding's
        // isPlaying in step for the view; the infobar's episode copy is then stored on the
        // programme.
        if (binding.premiumPlayer.isPlaying()) {
            binding.setIsPlaying(false);
            binding.premiumPlayer.pause();
        } else {
            binding.setIsPlaying(true);
            binding.premiumPlayer.start();
        }
        binding.getCurrVod().setPlayingMovieDetailEp(mMovieDetailEpTemp);
    }

    @Override
    public void iInforbarKeyMenu() {
        LogsOut.v(TAG, "inforbar的menu事件");
        showMenu();
    }

    /**
     * 点击快进快退
     *
     * @param mMovieDetailEpTemp
     */
    @Override
    public void iSetInforbarSeekTo(MovieDetailEp mMovieDetailEpTemp) {
        if (binding != null && binding.premiumPlayer != null) {
            // A null episode seeks to 0, the start; otherwise its stored progress in milliseconds
            // is cast to int before seeking.
            int prog = 0;
            if (mMovieDetailEpTemp != null) {
                LogsOut.v(TAG, "跳转到:" + mMovieDetailEpTemp.getCurrPlaybackProgress());
                prog = (int) mMovieDetailEpTemp.getCurrPlaybackProgress();
            }
            binding.premiumPlayer.seekTo(prog);
        }
    }


    @Override
    public void iFinishTimerTile(Object tag) {
        LogsOut.v(TAG, "数字键切换节目:" + tag);
    }

    /**
     * ---------------------------menu------------------------------
     */
    @Override
    public void iClickMoviePlayMenuFeedback() {
        showFeedBackDialog();
    }

    @Override
    public Live iGetMenuMove() {
        return binding.getCurrVod();
    }

    @Override
    public void iClickMoviePlayMenuSpeedTest() {
        Intent intent = new Intent();
        intent.setClass(this, SpeedTestActivity.class);
        startActivity(intent);
    }

    @Override
    public void iClickMoviePlayMenuSleep() {

    }

    @Override
    public void iClickMoviePlayMenuScreenRatio(int ratio) {
        // Screen ratio, audio track and subtitle calls below only forward to BaseActivity helpers
        // with the embedded player.
        this.setScreenRate(binding.premiumPlayer, ratio);
    }

    /**
     * 选择需要切换的音轨
     *
     * @param index
     */
    @Override
    public void iSetMoviePlayMenuAudioLanguage(int index) {
        this.setAudioSwitch(binding.premiumPlayer, index);
    }

    /**
     * 获取选中的音轨索引
     *
     * @return
     */
    @Override
    public int iGetMoviePlayMenuAudioLanguageIndex() {
        return this.getCurrAudioIndex(binding.premiumPlayer);
    }

    /**
     * 获取音轨列表
     *
     * @return
     */
    @Override
    public List<String> iGetMoviePlayMenuAudioLanguageList() {
        return this.getAudioLanguages(binding.premiumPlayer);
    }

    /**
     * 选择需要切换的字幕
     *
     * @param index
     */
    @Override
    public void iSetMoviePlayMenuSubtitle(int index) {
        setSubtitle(binding.premiumPlayer, index);
    }

    /**
     * 获取当前的字幕索引
     *
     * @return
     */
    @Override
    public int iGetMoviePlayMenuSubtitleIndex() {
        return this.getCurrSubtitleIndex(binding.premiumPlayer);
    }

    /**
     * 获取字幕列表
     *
     * @return
     */
    @Override
    public List<String> iGetMoviePlayMenuSubtitleList() {
        return this.getSubtitles(binding.premiumPlayer);
    }

    /**
     * ---------------------------lifecycle------------------------------
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume:");
        // Restarts the player whenever the activity returns to the front; onPause stops or
        // backgrounds it with onIJKStop.
        onIJKResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop:");
        // History is written again on stop, so the last position in the playing episode is kept
        // even when the user leaves without the back key.
        DB_DAO.getInstance(this).addHis(binding.getCurrVod());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause:");
        onIJKStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy:");
        try {
            IjkMediaPlayer.native_profileEnd();
        } catch (UnsatisfiedLinkError e) {
            // The native libraries never loaded; there is no profile to end.
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                LogsOut.i(TAG, "----KEYCODE_BACK----");
                // In fullscreen, back only leaves fullscreen and returns true to consume the key;
                // outside fullscreen it saves history and falls through to super.onKeyDown.
                if (isFullscreen) {
                    //退出全屏
                    TimerTitleDialog.dismiss();
                    isFullscreen = false;
                    reflushLoading();
                    // Restores the small window size and margins from dimension resources and
                    // shows the synopsis and related sections again.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.y600), getResources().getDimensionPixelSize(R.dimen.x340));
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.x50);
                    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.y20);
                    binding.rlPremiumPlayer.setLayoutParams(params);
                    binding.rlPremiumSyslayout.setVisibility(View.VISIBLE);
                    binding.rlRecPart.setVisibility(View.VISIBLE);
                    binding.btFullscrren.requestFocus();
                    return true;
                }
                DB_DAO.getInstance(this).addHis(binding.getCurrVod());
                break;
            // The remaining keys only act in fullscreen, and all of them still reach
            // super.onKeyDown afterwards.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                LogsOut.i(TAG, "----KEYCODE_DPAD_CENTER----");
                if (isFullscreen) {
                    showInforbar();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                LogsOut.i(TAG, "----KEYCODE_MENU----");
                if (isFullscreen) {
                    showMenu();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                LogsOut.i(TAG, "----KEYCODE_DPAD_UP----");
                if (isFullscreen) {
                    playNextProgramme();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                LogsOut.i(TAG, "----KEYCODE_DPAD_DOWN----");
                if (isFullscreen) {
                    playPreProgramme();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Touch-down coordinates kept between events, so onTouchEvent can compare them with the lift
     * coordinates.
     */
    float startX = 0, startY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int screen_Width = displayMetrics.widthPixels;
            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screen_Width);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    LogsOut.v(TAG, "onTouchEvent ACTION_DOWN:startX=" + startX + ";startY=" + startY);
                    break;
                case MotionEvent.ACTION_UP:
                    float endY = event.getY();
                    float endX = event.getX();
                    LogsOut.v(TAG, "onTouchEvent ACTION_UP:endX=" + endX + ";endY=" + endY);

                    //点击屏幕右侧显示infobar，左侧显示menu
                    if ((endX - startX) < screen_Width / 2 && (endY - startY) < 50) {
                        if (startX > screen_Width / 2) {
                            if (isFullscreen) {
                                showInforbar();
                            }
                        } else {
                            if (isFullscreen) {
                                showMenu();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 播放出错
     *
     * @param mp
     * @param what
     * @param extra
     * @return
     */
   @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        NoFocusProgressDialog.dismiss();
        LogsOut.v(TAG, "onError():what=" + what + ";extra=" + extra);
        // Any exception while building the message is caught and printed, and the method still
        // returns false.
        try {
            //播放出错提示
            Live currentVodLive = binding.getCurrVod();
            if (currentVodLive != null && currentVodLive.getPlayingMovieDetailEp() != null) {
                //同一节目只重试一次
                if ((lastErrorLive == null || !currentVodLive.equals(lastErrorLive)) && what == -10000 && mp.getDataSource() != null && mp.getDataSource().contains(currentVodLive.getPlayingMovieDetailEp().getId())) {
                    lastErrorLive = currentVodLive;
                    binding.setCurrVod(currentVodLive);
                    LogsOut.v(TAG, "onError():播放出错重试一次");
                    return false;
                }

                // Errors are only reported when the player's data source contains the playing
                // episode's id, so errors for a source that no longer matches the current episode
                // are ignored.
                if (mp.getDataSource() != null && mp.getDataSource().contains(currentVodLive.getPlayingMovieDetailEp().getId())) {
                    // The default text formats the generic play-error string with extra; known
                    // extra codes below replace it with their own string followed by ",code:" and
                    // the number.
                    String message = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                    LogsOut.v(TAG, "播放出错----------------");
                    switch (extra) {
                        case 400:
                            message = getText(R.string.player_error_400) + ",code:" + extra;
                            break;
                        case 464:
                            //连接被拒绝
                            message = getText(R.string.player_error_464) + ",code:" + extra;
                            break;
                        case 466:
                            message = getText(R.string.player_error_466) + ",code:" + extra;
                            break;
                        case 501:
                            message = getText(R.string.player_error_501) + ",code:" + extra;
                            break;
                        case 433:
                            // Code 433 shows its own dialog with tag 0 instead of the error tips
                            // dialog; confirming it opens AccountRenewS1Activity and finishes this
                            // one.
                            String msgCustom = getString(R.string.player_error_433);

                            DialogMsg errorMsg = new DialogMsg();
                            errorMsg.setIcon(R.drawable.error);
                            errorMsg.setTitle(getString(R.string.toggle_player));
                            errorMsg.setMessage(msgCustom);
                            errorMsg.setMessageCode("0x433");
                            showMySelfDialog(0, errorMsg);
                            return false;
                        case 434:
                            message = getText(R.string.player_error_434) + ",code:" + extra;
                            break;
                        case 460:
                            message = getText(R.string.player_error_460) + ",code:" + extra;
                            break;
                        case 461:
                            message = getText(R.string.player_error_461) + ",code:" + extra;
                            break;
                        case 462:
                            //无效的协议
                            message = getText(R.string.player_error_462) + ",code:" + extra;
                            break;
                        case 468:
                            message = getText(R.string.player_error_468) + ",code:" + extra;
                            break;
                        case 469:
                            message = getText(R.string.player_error_469) + ",code:" + extra;
                            break;
                        case 470:
                            message = getText(R.string.player_error_470) + ",code:" + extra;
                            break;
                        case 471:
                            message = getText(R.string.player_error_471) + ",code:" + extra;
                            break;
                        default:
                            break;
                    }
                    // The first argument is the programme's native index shown 1-based, e.g. index
                    // 0 is shown as 1.
                    showErrorTipsDialog(PremiumVodPlayerActivity.this, String.valueOf(currentVodLive.getIndexNative() + 1), currentVodLive.getTitle(), message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.i(TAG,"onCompletion");
        playNextProgramme();
        hiddenInforbar();
        hiddenMenu();
    }

    /**
     * Programme that already used its one error retry in onError; it is compared with equals
     * against the current programme.
     */
    private Live lastErrorLive;

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onInfo->what=" + what + ";extra=" + extra);
        // Every info event refreshes the playing episode's maximum progress from the player's
        // duration.
        if(binding != null && binding.getCurrVod() != null && binding.getCurrVod().getPlayingMovieDetailEp() != null) {
            binding.getCurrVod().getPlayingMovieDetailEp().setMaxPlaybackProgress(mp.getDuration());
        }
        if (NoFocusProgressDialog.isShow()) {
            NoFocusProgressDialog.setMessage("", getNetSpeed(binding.premiumPlayer));
        }
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                LogsOut.v(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                LogsOut.v(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                NoFocusProgressDialog.dismiss();
                break;
            // Buffering start shows the speed dialog, and buffering end or video rendering start
            // dismisses the loading dialogs.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                showLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_END:");
                SpeedProgressDialog.dismiss();
                NoFocusProgressDialog.dismiss();
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                LogsOut.v(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogsOut.v(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogsOut.v(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                LogsOut.v(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
        }
        return false;
    }

    /**
     * play seek completion
     *
     * @param mp
     */
    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        LogsOut.i(TAG,"onSeekComplete");
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // While the user is not seeking, each buffering update copies the player's current
        // position into the playing episode; onPrepared and the history write rely on that value.
        if (!isSeekingByUser && binding != null && binding.getCurrVod() != null) {
            if (binding.getCurrVod().getPlayingMovieDetailEp() != null) {
                binding.getCurrVod().getPlayingMovieDetailEp().setCurrPlaybackProgress(mp.getCurrentPosition());
            }
        }
        if (SpeedProgressDialog.isShow()) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.premiumPlayer.getSpeed(), 1000));
        }
    }


    private void onIJKResume() {
        LogsOut.v(TAG, "恢复播放");
        if (binding.premiumPlayer != null) {
            binding.premiumPlayer.start();
        }
    }

    /**
     * Without background play the player is stopped, its background play stopped and the player
     * released; with background play it only enters background mode so audio can continue.
     */
    private void onIJKStop() {
        //判断当前是否在后台，如果在后台，直接声音播放
        if (!binding.premiumPlayer.isBackgroundPlayEnabled()) {
            binding.premiumPlayer.stopPlayback();
            binding.premiumPlayer.stopBackgroundPlay();
            binding.premiumPlayer.release(true);
        } else {
            binding.premiumPlayer.enterBackground();
        }
    }

    /**
     * when IjkMediaPlayer is ready,this method will auto call
     *
     * @param mp media player
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (mp != null) {
            LogsOut.i(TAG,"onPrepared");
        }
        // The player view is made non-focusable so D-pad focus stays on the controls rather than
        // the video surface.
        binding.premiumPlayer.setFocusable(false);
        binding.premiumPlayer.setFocusableInTouchMode(false);
        if (binding.getCurrVod() != null && binding.premiumPlayer != null) {
            if (binding.getCurrVod().getPlayingMovieDetailEp() != null) {
                long gotoMilSec = binding.getCurrVod().getPlayingMovieDetailEp().getCurrPlaybackProgress();
                LogsOut.v(TAG, "跳转到多少毫秒:" + gotoMilSec + ";总共：" + binding.premiumPlayer.getDuration());
                //跳转到对应位置点播
                if (gotoMilSec > 1000 && gotoMilSec <= binding.premiumPlayer.getDuration() - 10000) {
                    currTime = gotoMilSec;
                    DialogMsg errorMsg = new DialogMsg();
                    errorMsg.setIcon(R.drawable.error);
                    errorMsg.setTitle(getResources().getString(R.string.dialog_tips));
                    errorMsg.setMessage(getResources().getString(R.string.continue_play) + TimeUtils.msecToTime((int) gotoMilSec));
                    errorMsg.setMessageCode("");
                    // Dialog tag 9 links this prompt to selfDialogYesClick, which seeks to
                    // currTime when confirmed.
                    showMySelfDialog(9, errorMsg);
                }
            }
        }
    }

    /**
     * Position saved by onPrepared for the resume prompt; a value of 0 or less means nothing to
     * seek to.
     */
    private long currTime = 0;

    @Override
    public void selfDialogYesClick(int dialogTag) {
        LogsOut.v(TAG, "确定:" + dialogTag);
        if (dialogTag == 9) {
            if (binding.premiumPlayer != null && currTime > 0) {
                binding.premiumPlayer.seekTo((int) currTime);
            }
        }else if (dialogTag == 0){
            Intent intent = new Intent();
            intent.setClass(this, AccountRenewS1Activity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void iSportListGetSuccess(List<Matches> list) {

    }

    @Override
    public void iSportPlayLinkGetSuccess(List<PlayLink> list) {
        LogsOut.i(TAG, "iSportPlayLinkGetSuccess ");
        MyLoadingDialog.dismiss();
        // Each play link becomes an episode with its resolution and link; only the first is marked
        // playing, with progress 0, and set as the programme's playing episode before the list
        // replaces the episode map.
        if (list != null && list.size() > 0) {
            LogsOut.i(TAG, "list " + list);

            Live live = binding.getCurrVod();
            List<MovieDetailEp> epList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MovieDetailEp movieDetailEp = new MovieDetailEp();
                movieDetailEp.setVodId(live.getId());
                movieDetailEp.setIsPlaying(false);
                movieDetailEp.setResolution(list.get(i).getResolution());
                movieDetailEp.setLink(list.get(i).getLink());
                if (i == 0) {
                    movieDetailEp.setIsPlaying(true);
                    movieDetailEp.setCurrPlaybackProgress(0);
                    live.setPlayingMovieDetailEp(movieDetailEp);
                }
                epList.add(movieDetailEp);
            }
            live.setEpMap(epList);
            binding.setCurrVod(live);
        }else {
            // On a null or empty list, a single episode with only the vod id and the fixed link is
            // set as playing, so getPlayingMovieDetailEp is non-null afterwards, and the episode
            // map is left as it was.
            Live live = binding.getCurrVod();
            MovieDetailEp movieDetailEp = new MovieDetailEp();
            movieDetailEp.setVodId(live.getId());
            movieDetailEp.setLink("http://error");
            live.setPlayingMovieDetailEp(movieDetailEp);
            binding.setCurrVod(live);
        }
        binding.setIsPlaying(true);
        showPInfo();
        showLoading();
    }

    @Override
    public void iSportCategoryGetSuccess(List<Object> list) {

    }

    @Override
    public void iSportChannelGetSuccess(List<Object> list) {

    }

    @Override
    public void iSportGetFail(int type) {

    }

    @Override
    public void iUnlockSuccess(int operationType, Object object) {
        LogsOut.v(TAG,"解锁成功:" + operationType);
        Live live = (Live) object;
        if (operationType == 8){
            refreshData(live);
        }else if(operationType == 10){
            live.setIsLocked(false);
            DB_DAO.getInstance(this).deleteLock(live);
        }
    }
}
