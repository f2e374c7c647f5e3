/*
 * Builds and runs a TV home screen: a view pager of tab fragments under a custom tab strip, plus a
 * status bar that shows the network type and the current weather. On create it loads the native
 * player libraries, fills the parallel fragment and tab lists, binds them to the pager, registers
 * broadcast receivers and may start activation; onStart may start login. A successful login saves
 * account fields and server URL lists to preferences and starts the live-data download. Login and
 * download failures retry the next URL index, and only after the last index do they fall back or
 * show an error dialog. A successful download rebuilds the pages with the channel tab selected.
 */
package com.zaltatro.efile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentApps;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.activity.fragments.FragmentKids;
import com.zaltatro.efile.activity.fragments.FragmentMovie;
import com.zaltatro.efile.activity.fragments.FragmentMy;
import com.zaltatro.efile.activity.fragments.FragmentRecSports;
import com.zaltatro.efile.activity.fragments.FragmentSeries;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.PageAdapter;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.tab.TvTabLayout;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.databinding.ActivityHomeMainBinding;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.myyahoo.Dao.BitmapUtil;
import com.zaltatro.efile.myyahoo.Data.WeatherInfo;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;
import com.zaltatro.efile.myyahoo.SetWeatherActivity;
import com.zaltatro.efile.myyahoo.WeatherUtils;
import com.zaltatro.efile.myyahoo.YahooWeatherInfoListener;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Receives the results of activation, login, live download and weather lookups through these
 * interface callbacks; the HttpPost helpers are built with handler objects that wrap this
 * activity.
 */
public class HomeS1Activity extends BaseActivity implements DtvMsgWhat, ILogin, ILiveGet, ICodeActivate, YahooWeatherInfoListener {

    private static final String TAG = "HomeS1Activity:Fragment";
    public ActivityHomeMainBinding binding;
    /**
     * fragmentList and itemList are parallel: index i in both describes the same tab, and the
     * FRAGMENT_* constants index into them, so initData must add to both in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<FunctionItem> itemList = new ArrayList<>();
    /**
     * Read from the launching intent in onStart and passed to the channel fragment when back is
     * pressed.
     */
    int startByWay = 0;
    /**
     * Kept so that a pending activation request can be cleared before a new one replaces it.
     */
    private HttpPostCodeActive mHttpPostCodeActive;
    /**
     * Last tab reported by onTabSelected, -1 until the first selection; the remote-background
     * callbacks compare against it so that an image arriving after the user has moved to another
     * tab is dropped.
     */
    private int tab_pos = -1;
    /**
     * initView runs from onCreate and again from liveGetSuccess; this flag keeps the tab layout to
     * a single selected-listener, so that one selection is not handled twice.
     */
    private boolean tabListenerAdded = false;

    /**
     * These positions match the order in initData; FRAGMENT_APPS exists only when Contant.isHome()
     * is true, otherwise the pager has six pages, 0 to 5.
     */
    private static final int FRAGMENT_MY = 0;
    private static final int FRAGMENT_CHANNEL = 1;
    private static final int FRAGMENT_MOVIE = 2;
    private static final int FRAGMENT_SERIES = 3;
    private static final int FRAGMENT_KIDS = 4;
    private static final int FRAGMENT_SPORTS = 5;
    private static final int FRAGMENT_APPS = 6;

    /**
     * 切换
     */
    private void initView(int position) {
        LogsOut.v(TAG, "显示界面:" + position);
        // A new adapter is built on every call from the current lists, so initData must run first;
        // an offscreen limit of 7 keeps all pages alive, so switching tabs does not recreate
        // fragments.
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragmentList, itemList);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setOffscreenPageLimit(7);
        // position comes from the intent's "index" extra; the default 1 opens the channel page.
        binding.viewPagerHome.setCurrentItem(position);

        // setupWithViewPager creates the tabs from the adapter, and the loop then replaces each
        // default tab with the custom view that the adapter builds for that index.
        binding.homTopCustomList.setupWithViewPager(binding.viewPagerHome);
        for (int i = 0; i < binding.homTopCustomList.getTabCount(); i++) {
            TvTabLayout.Tab tab = binding.homTopCustomList.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
        if (!tabListenerAdded) {
        tabListenerAdded = true;
        // On selection, chooses the main background for the tab and starts or stops live playback
        // in the channel fragment.
        binding.homTopCustomList.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                tab_pos = tab.getPosition();
                LogsOut.i(TAG, "tab.getPosition() = " + tab_pos);
                RequestBuilder<Drawable> builder = null;
                SimpleTarget<Drawable> target = null;

                switch (tab_pos) {
                    // My, Sports and Apps stop channel playback and load the bundled bg drawable
                    // as the background.
                    case FRAGMENT_MY:
                    case FRAGMENT_SPORTS:
                    case FRAGMENT_APPS:
                        if (getFragmentChannel() != null) {
                            getFragmentChannel().stopHttpPostAndPlay(true);
                        }
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.bg)
                                .error(R.drawable.bg)
                                .dontTransform()
                                .diskCacheStrategy(DiskCacheStrategy.DATA);

                        builder = Glide.with(MyApplication.context())
                                .load(R.drawable.bg)
                                .apply(options);
                        // This target sets the background without checking tab_pos, because the
                        // image is the same local drawable that the placeholder and error options
                        // use.
                        target = new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                binding.llMain.setBackground(resource);
                            }
                        };
                        break;
                    // The channel tab resumes playback; without live recommendation data the
                    // method returns before builder.into, so the background keeps whatever was
                    // last set.
                    case FRAGMENT_CHANNEL:
                        if (getFragmentChannel() != null) {
                            getFragmentChannel().startPlay();
                        }

                        if (SeparateS1Product.getmJsonLiveRecData() != null) {
                            options = new RequestOptions()
                                    .placeholder(R.drawable.bg)
                                    .error(R.drawable.bg)
                                    .dontTransform()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);
                            builder = Glide.with(MyApplication.context())
                                    .load(SeparateS1Product.getmJsonLiveRecData().getBackground())
                                    .apply(options);
                            target = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // Example: the user selects channel and then movie before the
                                    // remote image arrives; tab_pos is then 2, so the late channel
                                    // image is ignored.
                                    if (tab_pos == FRAGMENT_CHANNEL) {
                                        binding.llMain.setBackground(resource);
                                    }
                                }
                            };
                        } else {
                            return;
                        }
                        break;
                    // Movie, series and kids follow the channel pattern with their own
                    // recommendation data, but they stop channel playback first.
                    case FRAGMENT_MOVIE:
                        if (getFragmentChannel() != null) {
                            getFragmentChannel().stopHttpPostAndPlay(true);
                        }
                        if (SeparateS1Product.getmJsonMovieRecData() != null) {
                            options = new RequestOptions()
                                    .placeholder(R.drawable.bg)
                                    .error(R.drawable.bg)
                                    .dontTransform()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);
                            builder = Glide.with(MyApplication.context())
                                    .load(SeparateS1Product.getmJsonMovieRecData().getBackground())
                                    .apply(options);
                            target = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    if (tab_pos == FRAGMENT_MOVIE) {
                                        binding.llMain.setBackground(resource);
                                    }
                                }
                            };
                        } else {
                            return;
                        }
                        break;
                    case FRAGMENT_SERIES:
                        if (getFragmentChannel() != null) {
                            getFragmentChannel().stopHttpPostAndPlay(true);
                        }
                        if (SeparateS1Product.getmJsonSeriesRecData() != null) {
                            options = new RequestOptions()
                                    .placeholder(R.drawable.bg)
                                    .error(R.drawable.bg)
                                    .dontTransform()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);
                            builder = Glide.with(MyApplication.context())
                                    .load(SeparateS1Product.getmJsonSeriesRecData().getBackground())
                                    .apply(options);
                            target = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    if (tab_pos == FRAGMENT_SERIES) {
                                        binding.llMain.setBackground(resource);
                                    }
                                }
                            };
                        } else {
                            return;
                        }
                        break;
                    case FRAGMENT_KIDS:
                        if (getFragmentChannel() != null) {
                            getFragmentChannel().stopHttpPostAndPlay(true);
                        }
                        if (SeparateS1Product.getmJsonKidsRecData() != null) {
                            options = new RequestOptions()
                                    .placeholder(R.drawable.bg)
                                    .error(R.drawable.bg)
                                    .dontTransform()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);

                            builder = Glide.with(MyApplication.context())
                                    .load(SeparateS1Product.getmJsonKidsRecData().getBackground())
                                    .apply(options);
                            target = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    if (tab_pos == FRAGMENT_KIDS) {
                                        binding.llMain.setBackground(resource);
                                    }
                                }
                            };
                        } else {
                            return;
                        }
                        break;
                    // Positions outside the known tabs return here; otherwise builder and target
                    // would still be null at builder.into.
                    default:
                        return;
                }
                // Reached only from cases that assigned both builder and target.
                builder.into(target);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                LogsOut.i(TAG, "tab.onTabUnselected() = " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
                LogsOut.i(TAG, "tab.getPosition() = " + tab.getPosition());
            }
        });
        }
        // Moves focus into the channel page: DPAD down on the tab strip while the channel page is
        // showing focuses the category list and restores the stored category index. Returning true
        // consumes the key so default focus search does not also move focus; any other key returns
        // false.
        binding.homTopCustomList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (binding.viewPagerHome.getCurrentItem() == FRAGMENT_CHANNEL) {
                        LogsOut.v(TAG, "直播模块焦点获取");
                        // The fragment's binding and list are checked because the fragment's view
                        // may not have been created yet.
                        if (getFragmentChannel().binding != null && getFragmentChannel().binding.homeLivLeftListCate != null) {
                            getFragmentChannel().binding.homeLivLeftListCate.requestFocus();
                            if (getFragmentChannel().binding.getCurrHomeCategory() != null)
                                getFragmentChannel().binding.homeLivLeftListCate.setSelection(getFragmentChannel().binding.getCurrHomeCategory().getIndexCategory());
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Focusing the strip and then selecting the start tab fires onTabSelected, so the
        // background and playback match the first page shown.
        binding.homTopCustomList.requestFocus();
        binding.homTopCustomList.selectTab(position);

    }

    /**
     * Clears both lists and rebuilds them in FRAGMENT_* order. The kids tab passes a drawable with
     * true as its third argument; the others pass red with false.
     */
    private void initData() {
        if (fragmentList != null) {
            fragmentList.clear();
        }
        if (itemList != null) {
            itemList.clear();
        }
        fragmentList.add(FragmentMy.newInstance());
        itemList.add(new FunctionItem(getString(R.string.home_top_my), R.color.red, false));
        fragmentList.add(FragmentChannel.newInstance());
        itemList.add(new FunctionItem(getString(R.string.home_top_channel), R.color.red, false));
        fragmentList.add(FragmentMovie.newInstance());
        itemList.add(new FunctionItem(getString(R.string.home_top_movie), R.color.red, false));
        fragmentList.add(FragmentSeries.newInstance());
        itemList.add(new FunctionItem(getString(R.string.home_top_series), R.color.red, false));
        fragmentList.add(FragmentKids.newInstance());
        itemList.add(new FunctionItem(getString(R.string.home_top_kids), R.drawable.home_tab_kids, true));
        fragmentList.add(FragmentRecSports.newInstance());
        itemList.add(new FunctionItem(getString(R.string.home_top_sports), R.color.red, false));
        // When this is false the Apps page is not added, so index 6 does not exist.
        if (Contant.isHome()) {
            fragmentList.add(FragmentApps.newInstance());
            itemList.add(new FunctionItem(getString(R.string.home_top_apps), R.color.red, false));
        }
    }


    /**
     * Registers two context-wide receivers and one local receiver; unRegisterReceiver must remove
     * the same three objects.
     */
    public void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(languageReceiver, filter);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.daqi.ott.HOME_STARTIPTV_F12");
        filter2.addAction("com.daqi.ott.HOME_STARTIPTV_F10");
        filter2.addAction(Intent.ACTION_BOOT_COMPLETED);
        registerReceiver(myReceiver, filter2);

        IntentFilter mFilter3 = new IntentFilter();
        mFilter3.addAction("com.daqi.myyahoo.SetWeatherActivity");
        // The weather settings action is registered only with the local broadcast manager, and
        // mReceiver handles it by refreshing the weather.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mReceiver, mFilter3);
    }

    /**
     * Skips login when a token is already held. Because && binds tighter than ||, it logs in when
     * a saved sn exists, or when both name and password are saved.
     */
    public void autoStart() {
        LogsOut.v(TAG, "自动登录");
        if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            return;
        }

        String name = MySharedPreferences.getStringSec(HomeS1Activity.this, "email_name1", "");
        String pwd = MySharedPreferences.getStringSec(HomeS1Activity.this, "email_pwd1", "");
        if (!StringUtils.isTrimEmpty(MySharedPreferences.getStringSec(HomeS1Activity.this, "register_eidt1", ""))
                || !StringUtils.isTrimEmpty(name) && !StringUtils.isTrimEmpty(pwd)) {
            // startLogin ignores the call while a request is pending, so repeated calls from
            // onStart and networkResume do not start parallel logins.
            startLogin(0, getAccountInfo());
        }
    }

    /**
     * 设置广播监听对象,有消息时进入onReceive
     */
    private BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();
            LogUtils.v(TAG, "languageReceiver：" + action);
            if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
            }
        }
    };

    /**
     * The F12 action reopens this activity with index 6, which is FRAGMENT_APPS when that tab
     * exists; the F10 action opens the IJK player activity.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.v(TAG, "广播：" + action);
            if (action.equals("com.daqi.myyahoo.SetWeatherActivity")) {
                initWeather();
            } else if (action.equals("com.daqi.ott.HOME_STARTIPTV_F12")) {
                Intent intent12 = new Intent(context, HomeS1Activity.class);
                intent12.putExtra("index", 6);
                startActivity(intent12);
            } else if (action.equals("com.daqi.ott.HOME_STARTIPTV_F10")) {
                Intent intent10 = new Intent(context, IJKPlayerS1Activity.class);
                startActivity(intent10);
            } else if (action.equals("com.daqi.ott.RESET_HOME_DATA")) {
            }
        }
    };

    /**
     * Order matters: the binding must exist before any view access, initData must fill the lists
     * before initView builds the adapter, and the status bar is set up after the pager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate");
        initBinding();
        initIjkPlayer();

        Intent intent = getIntent();
        int position = 1;
        if (intent != null) {
            position = intent.getIntExtra("index", 1);
        }

        initData();
        initView(position);
        initStatusBarView();

        initBroadcastReceiver();

        // Activation is attempted here; login is attempted later in onStart through autoStart.
        autoActive();

        {
            // expireDay defaults to 8 when absent, so no toast is shown; with 7 or fewer, for
            // example 3, the toast shows toastString in the styled default maker.
            int expDay = intent.getIntExtra("expireDay", 8);
            String toastString = intent.getStringExtra("toastString");
            LogsOut.v(TAG, "expireDay=" + expDay + " toastString=" + toastString);
            if (expDay <= 7) {
                ToastUtils toast = ToastUtils.getDefaultMaker();
                int textColor = getResources().getColor(R.color.detail_point);
                toast.setTextColor(textColor);
                toast.setTextSize(26);
                ToastUtils.showShort(toastString);
            }
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_main);
    }

    /**
     * 初始库
     */
    private void initIjkPlayer() {
        // Loads the native player libraries; if loading throws or the library cannot link, the
        // activity finishes because nothing can be played.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception | UnsatisfiedLinkError e) {
            finish();
        }
    }

    /**
     * 状态栏
     */
    private void initStatusBarView() {
        // The icon is chosen by comparing ordinals; other connected types leave the icon as it is.
        if (NetworkUtils.isConnected()) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_eth_n);
            } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_n);
            } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_4G.ordinal() || networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_4g_n);
            }
        } else {
            binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
        }
        binding.homeStatusbarNetwork.setOnClickListener(v -> {
            onNetworkStatusClick(v);
        });

        // On non-home builds the settings button is hidden, but its click listener is still
        // attached.
        if (!Contant.isHome()) {
            binding.homeStatusbarSetting.setVisibility(View.GONE);
        }
        binding.homeStatusbarSetting.setOnClickListener(v -> {
            onSettingsClick(v);
        });

        binding.homeStatusbarSearch.setOnClickListener(v -> {
            onSearchClick(v);
        });

        binding.homeStatusbarWeatherIv.setOnClickListener(v -> {
            onWeatherClick(v);
        });

        initWeather();
    }

    private void initWeather() {
        LogUtils.v(TAG, "刷新天气");
        // This activity is passed as the context and the listener, so the result arrives in
        // gotWeatherInfo.
        new WeatherUtils().initWeather(HomeS1Activity.this, HomeS1Activity.this, false);
    }

    private void onNetworkStatusClick(View v) {
        startNetworkSet();
    }

    private void onSettingsClick(View v) {
        startSettings();
    }

    private void onSearchClick(View v) {
        LogsOut.v(TAG, "跳转到搜索界面");
        // When checkNoCode returns true, the search screen is not opened.
        if (checkNoCode()) return;
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        startActivity(intent);
    }

    private void onWeatherClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, SetWeatherActivity.class);
        startActivity(intent);
    }

    /**
     * 把结果转发给所有子Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to every non-null fragment the support manager currently holds, so
        // pages that started activities through this activity receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "HomeV5 onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!ListUtil.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void activeFail(int errorCode, int authType) {
        LogsOut.v(TAG, "注册失败：" + errorCode + ";" + authType);
        if (Contant.checkIfOurCompanyBox()) {
            startLogin(0, getAccountInfo());
            return;
        }
    }

    @Override
    public void activeSuccess(int authType, AccountSuccessInfo accountInfo) {
        // After activation, login starts from URL index 0 with account details rebuilt from
        // preferences.
        LogsOut.v(TAG, "注册成功：" + authType + ";" + accountInfo);
        startLogin(0, getAccountInfo());
    }

    @Override
    public void loginSuccess(int authType, AccountSuccessInfo accountInfo) {
        LogsOut.v(TAG, "登录成功->expireDay=" + authType + ";info=" + (accountInfo == null ? null : accountInfo.toString()));
        MyLoadingDialog.dismiss();

        mHttpPostLogin = null;
        SeparateS1Product.clear(false);
        AccountSuccessInfo loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
        if (loginSuccessInfo != null) {
            if (loginSuccessInfo.getExpTime() == -1) {
                LogsOut.v(TAG, "永久账号");
            } else if (loginSuccessInfo.isExpired()) {
                String toastString = getResources().getString(R.string.login_toast_expired);
                ToastUtils.showShort(toastString);
            } else if (authType <= 7) {
                String toastString = String.format(getResources().getString(R.string.login_toast_expire), authType + "");
                ToastUtils.showShort(toastString);
            }

            // Only non-empty values are saved, so an empty field in the response does not
            // overwrite a stored one; autoStart and getAccountInfo read these keys back.
            String accountToken = loginSuccessInfo.getToken_value();
            if (!StringUtils.isTrimEmpty(accountToken)) {
                MySharedPreferences.saveStringSec(HomeS1Activity.this, "qr_token", accountToken);
            }
            String accountName = loginSuccessInfo.getEmail();
            if (!StringUtils.isTrimEmpty(accountName)) {
                MySharedPreferences.saveStringSec(HomeS1Activity.this, "email_name1", accountName);
            }
            String accountPwd = loginSuccessInfo.getPassword();
            if (!StringUtils.isTrimEmpty(accountPwd)) {
                MySharedPreferences.saveStringSec(HomeS1Activity.this, "email_pwd1", accountPwd);
            }
            String accountSn = loginSuccessInfo.getSn();
            if (!StringUtils.isTrimEmpty(accountSn)) {
                LogsOut.v(TAG, "保存sn:" + accountSn);
                MySharedPreferences.saveStringSec(HomeS1Activity.this, "register_eidt1", accountSn);
            }

            {
                // Joins each URL array with ";" and no trailing separator, for example
                // {"a","b","c"} becomes "a;b;c". A null or empty array leaves the stored value
                // unchanged.
                if (loginSuccessInfo.getUrl_account() != null && loginSuccessInfo.getUrl_account().length > 0) {
                    StringBuffer sbAcc = new StringBuffer();
                    for (int i = 0; i < loginSuccessInfo.getUrl_account().length; i++) {
                        sbAcc.append(loginSuccessInfo.getUrl_account()[i]);
                        if (i != loginSuccessInfo.getUrl_account().length - 1) {
                            sbAcc.append(";");
                        }
                    }
                    LogsOut.v(TAG, "保持账号链接：" + sbAcc.toString());
                    MySharedPreferences.saveStringSec(HomeS1Activity.this, "aaa_account_url", sbAcc.toString());
                }
                if (loginSuccessInfo.getUrl_live() != null && loginSuccessInfo.getUrl_live().length > 0) {
                    StringBuffer sbLive = new StringBuffer();
                    for (int i = 0; i < loginSuccessInfo.getUrl_live().length; i++) {
                        sbLive.append(loginSuccessInfo.getUrl_live()[i]);
                        if (i != loginSuccessInfo.getUrl_live().length - 1) {
                            sbLive.append(";");
                        }
                    }
                    LogsOut.v(TAG, "保持直播链接：" + sbLive.toString());
                    MySharedPreferences.saveStringSec(HomeS1Activity.this, "aaa_live_url", sbLive.toString());
                }
                if (loginSuccessInfo.getUrl_vod() != null && loginSuccessInfo.getUrl_vod().length > 0) {
                    StringBuffer sbVod = new StringBuffer();
                    for (int i = 0; i < loginSuccessInfo.getUrl_vod().length; i++) {
                        sbVod.append(loginSuccessInfo.getUrl_vod()[i]);
                        if (i != loginSuccessInfo.getUrl_vod().length - 1) {
                            sbVod.append(";");
                        }
                    }
                    LogsOut.v(TAG, "保持点播链接：" + sbVod.toString());
                    MySharedPreferences.saveStringSec(HomeS1Activity.this, "aaa_vod_url", sbVod.toString());
                }
                if (loginSuccessInfo.getUrl_picture() != null && loginSuccessInfo.getUrl_picture().length > 0) {
                    StringBuffer sbPro = new StringBuffer();
                    for (int i = 0; i < loginSuccessInfo.getUrl_picture().length; i++) {
                        sbPro.append(loginSuccessInfo.getUrl_picture()[i]);
                        if (i != loginSuccessInfo.getUrl_picture().length - 1) {
                            sbPro.append(";");
                        }
                    }
                    LogsOut.v(TAG, "保持图片链接：" + sbPro.toString());
                    MySharedPreferences.saveStringSec(HomeS1Activity.this, "aaa_picture_url", sbPro.toString());
                }
            }

            // Stores the registration and expiry times and the day count, then starts the live
            // download from URL index 0; with no login info none of this runs.
            MySharedPreferences.saveLongValue(HomeS1Activity.this, "regTimeLong", loginSuccessInfo.getRegTime());
            MySharedPreferences.saveLongValue(HomeS1Activity.this, "expTimeLong", loginSuccessInfo.getExpTime());
            MySharedPreferences.saveIntValue(HomeS1Activity.this, "expDay", authType);
            startLiveGet(0);
        }
    }

    @Override
    public void loginFail(int errorCode, int errorMessageId, AccountSuccessInfo accountInfo) {
        LogsOut.v(TAG, "登录失败->indexUrl=" + errorCode + ";errorCode=" + errorMessageId);
        MyLoadingDialog.dismiss();
        mHttpPostLogin = null;

        AccountSuccessInfo loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] strings_accounts = loginSuccessInfo.getUrl_account();

        if (strings_accounts != null && errorCode + 1 < strings_accounts.length) {
            startLogin(errorCode + 1, accountInfo);
            return;
        } else {
            // Home builds do not show a dialog. With a saved sn and an error other than 431 the
            // method returns silently; on 431 it clears the saved sn, and in both remaining cases
            // it loads the native live data instead.
            if (Contant.isHome()) {
                String accountSn = MySharedPreferences.getString(HomeS1Activity.this, "register_eidt1", "");
                if (!StringUtils.isTrimEmpty(accountSn)) {
                    if (errorMessageId != 431) {
                        return;
                    }
                    MySharedPreferences.saveString(HomeS1Activity.this, "register_eidt1", "");
                }
                startNativeLiveGet();
                return;
            }
        }

        // The message code is the decimal sum of the integer parsed from the error_code string and
        // the error number, prefixed with "-0x"; if that string parsed to 1000, error 400 would
        // give "-0x1400". The default case uses "-0x00", and 1110 uses a fixed code.
        String message = null;
        String messageCode = null;
        String title = getString(R.string.dialog_title_error_login);
        if (errorMessageId == 1110) {
            message = getString(R.string.error_login_exception);
            messageCode = "-0x0000001";
        } else {
            switch (errorMessageId) {
                case 400:
                    message = getString(R.string.login_error_400);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 400);
                    break;
                case 431:
                    message = getString(R.string.login_error_431);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 431);
                    break;
                case 434:
                    message = getString(R.string.login_error_434);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 434);
                    break;
                case 436:
                    message = getString(R.string.login_error_436);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 436);
                    break;
                case 443:
                    message = getString(R.string.login_error_443);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 443);
                    break;
                case 455:
                    message = getString(R.string.login_error_455);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 455);
                    break;
                case 503:
                    message = getString(R.string.login_error_503);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 503);
                    break;
                case 502:
                    message = getString(R.string.login_error_502);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 502);
                    break;
                case 501:
                    message = getString(R.string.login_error_501);
                    messageCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 501);
                    break;
                default:
                    message = getString(R.string.error_unknow);
                    messageCode = "-0x00" + (errorMessageId + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
            }
        }
        DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(title);
        dialogMsg.setMessage(message);
        dialogMsg.setMessageCode(messageCode);
        // Dialog type 2: choosing yes retries login from index 0 in selfDialogYesClick.
        showMySelfDialog(2, dialogMsg);
    }

    @Override
    public void liveGetSuccess() {
        LogsOut.v(TAG, "直播节目下载成功");
        startRenewalService();
        MyLoadingDialog.dismiss();
        initData();
        initView(1);
        initStatusBarView();
    }

    @Override
    public void liveGetFail(int index, int errorCode) {
        LogsOut.v(TAG, "直播节目下载失败:" + index + ";" + errorCode);
        // The same retry over live URLs that loginFail uses: the next index is tried while index +
        // 1 is below the array length.
        String[] url_live = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        if (url_live != null && index + 1 < url_live.length) {
            startLiveGet(index + 1);
            return;
        }

        String title = null;
        String message = null;
        String messageCode = null;
        title = getString(R.string.dialog_title_error_getepg);

        switch (errorCode) {
            case 400:
                message = getString(R.string.liveget_error_400);
                messageCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 400);
                break;
            case 460:
                message = getString(R.string.liveget_error_460);
                messageCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 460);
                break;
            case 461:
                message = getString(R.string.liveget_error_461);
                messageCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 461);
                break;
            case 462:
                message = getString(R.string.liveget_error_462);
                messageCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 462);
                break;
            case 501:
                message = getString(R.string.liveget_error_501);
                messageCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 501);
                break;
            case 434:
                message = getString(R.string.liveget_error_434);
                messageCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 434);
                break;
            case 1110:
                message = getString(R.string.error_login_exception);
                messageCode = "-0x0000001";
                break;
            // Unlisted codes leave the message and the message code null in the dialog.
            default:
                break;
        }
        DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(title);
        dialogMsg.setMessage(message);
        dialogMsg.setMessageCode(messageCode);
        // Dialog type 3: choosing yes opens the TV login activity.
        showMySelfDialog(3, dialogMsg);
    }

    @Override
    public void liveGetShowProgress(int index, String msg) {
        MyLoadingDialog.setMessage(index, msg);
    }

    @Override
    public void iStartNetSet() {
        LogsOut.v(TAG, "iStartNetSet()");
        startNetworkSet();
    }

    @Override
    public void iSelectDialog(int dialogId, Object obj1, Object obj2) {
    }

    @Override
    public void iUnlockSuccess(int unlockType, Object object) {
        // Unlock type 8 expects a Live object, stores it as the current live item and opens the
        // premium VOD player; other types do nothing.
        if (unlockType == 8) {
            SeparateS1Product.setCurrLive((Live) object);
            Intent it = new Intent();
            it.setClass(HomeS1Activity.this, PremiumVodPlayerActivity.class);
            startActivity(it);
        }
    }

    @Override
    public void iClickDateTimeOk(Object obj, long userData) {
    }

    @Override
    public void iFinishTimerTile(Object obj) {
        LogsOut.v(TAG, "iFinishTimerTile()");
    }

    @Override
    public void gotWeatherInfo(WeatherInfo weatherInfo) {
        LogUtils.v(TAG, "天气搜索完成 ");
        if (null != weatherInfo) {
            String unit = YahooWeather.getInstance().getUnit() == YahooWeather.UNIT.CELSIUS ? "ºC" : "ºF";
            if (null != weatherInfo.getCurrentConditionIcon()) {

                String string = weatherInfo.getCurrentText() + " " + weatherInfo.getCurrentTemp() + " " + unit + "      " + weatherInfo.getLocationCity();
                binding.homeStatusbarWeatherTv.setText(string);

                Bitmap bitmap = null;
                if (BitmapUtil.getLocalBitmap(weatherInfo.getCurrentCode()) != -1) {
                    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(BitmapUtil.getLocalBitmap(weatherInfo.getCurrentCode()));
                    bitmap = bd.getBitmap();
                } else {
                    bitmap = weatherInfo.getCurrentConditionIcon();
                }
                binding.homeStatusbarWeatherIv.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Local receiver registered in initBroadcastReceiver; it refreshes the weather when the
     * weather settings action arrives.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.daqi.myyahoo.SetWeatherActivity")) {
                LogUtils.v(TAG, "广播刷新天气：");
                initWeather();
            }
        }
    };

    /**
     * Public with a single View parameter and no listener set in this class; it opens the online
     * shop screen.
     */
    public void home_statusbar_shop_onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, OnlineShopActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        LogsOut.v(TAG, "按键事件");
        MyTipsDialog.dismiss();
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        MyTipsDialog.dismiss();
        return false;
    }

    /**
     * 返回时处理的回调机制
     */
    @Override
    public void onBackPressed() {
        if (getFragmentChannel() != null && !Contant.isHome()) {
            getFragmentChannel().onBackPressed(startByWay);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart()");
        startByWay = getIntent().getIntExtra("startByWay", 0);
        autoStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        try {
            IjkMediaPlayer.native_profileEnd();
        } catch (UnsatisfiedLinkError e) {
            // The native libraries never loaded; there is no profile to end.
        }
        // Removes the three receivers that initBroadcastReceiver registered.
        unRegisterReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogsOut.v(TAG, "重新打开");
        if (intent != null) {
            int position = intent.getIntExtra("index", 1);
            if (position > -1)
                binding.homTopCustomList.selectTab(position);
        }
        super.onNewIntent(intent);
    }

    /**
     * 注销反注册广播
     */
    public void unRegisterReceiver() {
        unregisterReceiver(languageReceiver);
        unregisterReceiver(myReceiver);

        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());

        mLocalBroadcastManager.unregisterReceiver(mReceiver);
    }

    /**
     * Launches an external test activity by explicit component name; startActivity throws
     * ActivityNotFoundException if it is not installed.
     */
    private void rebootTest() {
        LogUtils.v(TAG, "重启测试");
        Intent intent = new Intent();
        intent.setClassName("com.cghs.stresstest", "com.cghs.stresstest.test.RebootTest");
        startActivity(intent);
    }

    //老化测试
    private void agingTest() {
        LogUtils.v(TAG, "老化测试");
        Intent intent = new Intent();
        intent.setClassName("com.rockchip.devicetest", "com.rockchip.devicetest.AgingTestActivity");
        startActivity(intent);
    }


    /**
     * Runs on its own thread because socket I/O is not allowed on the main thread. It sends the
     * Ethernet address as a MAC line and as an STBID line padded with twelve zeros to a fixed host
     * and port; any exception is only printed.
     */
    private void printSN() {
        LogUtils.v(TAG, "打印sn");
        new Thread() {
            @Override
            public void run() {
                try {
                    String standardSN = Contant.getEthernetAddress();
                    Log.i("snlog", "------------mac=" + standardSN);
                    String hostName = "192.168.1.83";//连接的服务器ip
                    int port = 4000;//连接的端口
                    Socket socket = new Socket(hostName, port);
                    PrintWriter pw = new PrintWriter(socket.getOutputStream());
                    pw.println("MAC-" + standardSN + "\r");
                    pw.println("STBID-" + standardSN + "000000000000\r\n");
                    pw.close();
                    socket.close();
                    ToastUtils.showShort("Get SN:" + standardSN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Key sequence buffer for onKeyUp; it stays null until 1, 5, 6 or 7 is released.
     */
    StringBuffer sb_loader;

    // 数字键序列：1/5/6/7开头再接8，凑满后触发对应的测试功能
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_6:
                sb_loader = new StringBuffer();
                sb_loader.append("6");
                break;
            case KeyEvent.KEYCODE_0:
                printSN();
                break;
            case KeyEvent.KEYCODE_7:
                sb_loader = new StringBuffer();
                sb_loader.append("7");
                break;
            case KeyEvent.KEYCODE_8:
                if (null != sb_loader) {
                    sb_loader.append("8");
                    if (sb_loader.length() >= 8) {
                        ToastUtils.showShort("loader:" + sb_loader.toString());
                        if ("18888888".equals(sb_loader.toString())) {
                            rebootLoader();
                        } else if ("68888888".equals(sb_loader.toString())) {
                            rebootTest();
                        } else if ("78888888".equals(sb_loader.toString())) {
                            agingTest();
                        }

                        sb_loader = new StringBuffer();
                    } else if (sb_loader.length() >= 4 && "5888".equals(sb_loader.toString())) {
                        ToastUtils.showShort("loader:" + sb_loader.toString());
                        sb_loader = new StringBuffer();
                    }
                }
                break;
            case KeyEvent.KEYCODE_5:
                sb_loader = new StringBuffer();
                sb_loader.append("5");
                break;
            case KeyEvent.KEYCODE_1:
                sb_loader = new StringBuffer();
                sb_loader.append("1");
                break;
            default:
        }
        return super.onKeyUp(keyCode, event);
    }

    private void rebootLoader() {
        LogUtils.v(TAG, "烧录模式");
        // Runs the reboot command through the runtime; any exception is swallowed, so a failure
        // shows nothing.
        try {
            Runtime.getRuntime().exec("reboot loader");
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogsOut.v(TAG, "onRequestPermissionsResult(),requestCode=" + requestCode);
        if (requestCode == 1) {
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                startAppDetailsSettings();
            }
        } else if (requestCode == 2) {
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                startAppDetailsSettings();
            }
        } else {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startAppDetailsSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", MyApplication.context().getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Non-null while a login request is pending; cleared in loginSuccess, loginFail and
     * networkError so that a later startLogin can proceed.
     */
    private HttpPostLogin mHttpPostLogin = null;

    /**
     * QR logins send only the saved token; otherwise the saved email, the saved password and the
     * sn from Contant.getSnId are sent.
     */
    private AccountSuccessInfo getAccountInfo() {
        AccountSuccessInfo accountInfo = new AccountSuccessInfo();
        if (Contant.isLoginByQR(HomeS1Activity.this)) {
            accountInfo.setToken(MySharedPreferences.getStringSec(HomeS1Activity.this, "qr_token", ""));
        } else {
            accountInfo.setEmail(MySharedPreferences.getStringSec(HomeS1Activity.this, "email_name1", ""));
            accountInfo.setPassword(MySharedPreferences.getStringSec(HomeS1Activity.this, "email_pwd1", ""));
            accountInfo.setSn(Contant.getSnId(HomeS1Activity.this, ""));
        }
        return accountInfo;
    }

    private void startNativeLiveGet() {
        // Loads live data through toLiveGetForNative instead of a server URL; the result comes
        // back to liveGetSuccess or liveGetFail.
        new HttpPostLiveGet(this, new LiveGetHandler(this)).toLiveGetForNative();
    }

    /**
     * Synchronized so the null check and the assignment happen together; while a request is
     * pending, further calls are ignored whatever their urlIndex. Failure retries still work
     * because loginFail clears the field first.
     */
    private synchronized void startLogin(int urlIndex, AccountSuccessInfo accountInfo) {
        LogsOut.v(TAG, "开始登录：" + urlIndex + ";" + accountInfo);
        if (mHttpPostLogin == null) {
            mHttpPostLogin = new HttpPostLogin(this, new LoginHandler(this), accountInfo);
            mHttpPostLogin.toLoginForPost(urlIndex);
        }
    }

    /**
     * Activation starts only when no token is held, no sn is saved, both name and password are
     * empty, and Contant.checkIfOurCompanyBox() is true.
     */
    public void autoActive() {
        LogsOut.v(TAG, "自动激活");
        if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            return;
        }

        String name = MySharedPreferences.getStringSec(HomeS1Activity.this, "email_name1", "");
        String pwd = MySharedPreferences.getStringSec(HomeS1Activity.this, "email_pwd1", "");
        if (StringUtils.isTrimEmpty(MySharedPreferences.getStringSec(HomeS1Activity.this, "register_eidt1", ""))) {
            if (StringUtils.isTrimEmpty(name) && StringUtils.isTrimEmpty(pwd) && Contant.checkIfOurCompanyBox()) {
                startActive(0, getAccountInfo());
            }
        }
    }

    /**
     * 注册功能
     */
    private void startActive(int urlIndex, AccountSuccessInfo accountInfo) {
        LogsOut.v(TAG, "开始激活码激活：" + urlIndex);
        // Any earlier activation request is cleared before being replaced.
        if (mHttpPostCodeActive != null) mHttpPostCodeActive.clear();
        mHttpPostCodeActive = new HttpPostCodeActive(this, new CodeActivateHandler(this), accountInfo);
        mHttpPostCodeActive.toActivateForPost(urlIndex);
    }

    /**
     * 直接开始直播链接下载
     */
    private void startLiveGet(int position) {
        // position is the index into the live URL list; liveGetFail advances it on failure.
        HttpPostLiveGet httpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
        httpPostLiveGet.toLiveGetForPostV4(position);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume:" + networkType);
        stopOneDialog();
        autoActive();
        autoStart();
        if (networkType == null) return;
        if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {
            binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_eth_n);
        } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {
            binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_n);
        } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_4G.ordinal()
                || networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {
            binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_4g_n);
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        mHttpPostLogin = null;
        MyLoadingDialog.dismiss();
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
        binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
        if (SeparateS1Product.getmJsonData() == null) {
            LogsOut.v(TAG, "没有网络且内存中没有直播数据");
            HttpPostLiveGet httpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
            httpPostLiveGet.toLiveGetForNative();
        }
    }

    @Override
    public void selfDialogYesClick(int type) {
        LogsOut.v(TAG, "在弹框中选了yes:" + type);
        if (type == 0) {
            Intent it = new Intent();
            it.setClass(this, AccountRenewS1Activity.class);
            startActivity(it);
        } else if (type == 2) {
            startLogin(0, getAccountInfo());
        } else if (type == 3) {
            Intent it = new Intent();
            it.setClass(this, LoginTVV5Activity.class);
            startActivity(it);
        } else if (type == 4) {
            closeAll();
            finish();
        }
    }

    /**
     * 获取直播界面
     */
    private FragmentChannel getFragmentChannel() {
        // A size above 1 ensures index 1 exists; the cast relies on initData adding
        // FragmentChannel at FRAGMENT_CHANNEL.
        if (!ListUtil.isEmpty(fragmentList) && fragmentList.size() > 1)
            return (FragmentChannel) fragmentList.get(FRAGMENT_CHANNEL);
        else return null;
    }

}
