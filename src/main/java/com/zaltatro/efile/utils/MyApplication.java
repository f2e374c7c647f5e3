/*
 * Application subclass that sets up the app process and keeps a static list of live activities.
 * attachBaseContext hands the base context to BuglyUtil before onCreate. onCreate then stores the
 * application context for context() and turns on ARouter and LogsOut logging only in debuggable
 * builds. It also swaps the MONOSPACE typeface, configures AutoSize, initializes ARouter and
 * LeakCanary, and registers itself for activity lifecycle callbacks. Those callbacks add each
 * created activity to the list and remove it when destroyed. finishActivitys finishes the tracked
 * activities and drops the list, which the next created activity rebuilds.
 */
package com.zaltatro.efile.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.launcher.ARouter;

import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the application context rather than an activity, so it lives as long as the process.
     * It is null until onCreate runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context _context;
    private static final String TAG = "MyApplication";
    /**
     * Shared by the lifecycle callbacks and the static helpers. It is null after finishActivitys,
     * so every access here checks for that.
     */
    private static List<Activity> activities = new LinkedList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //install Bugly
        BuglyUtil.install(base);
    }

    //是否是测试版本，在AndroidManifest.xml 中设置 true开启调试，false关闭调试
    public boolean isDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // FLAG_DEBUGGABLE is one bit in info.flags, so the AND is non-zero only for a debuggable
        // build.
        return info != null &&(0 != (info.flags &ApplicationInfo.FLAG_DEBUGGABLE));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        _context =getApplicationContext();

        // 1.在尽可能早的时候，建议在application的onCreate中初始化
        if(isDebug(this)){
            //测试工具
          ARouter.openLog();
          // Both debug switches run before ARouter.init below, so they are in effect when it
          // starts.
          ARouter.openDebug();
          LogsOut.setmEnableLogging(true);
        }
        //设置字体
        initTypeface();
        //官网的屏幕适配方案
        customAdaptForExternal();
        // Runs inside onCreate, after the debug switches and AutoSize setup, so routing is ready
        // before any activity is created.
        ARouter.init(this);
        com.squareup.leakcanary.LeakCanary.install(this);
        LogsOut.v(TAG, " 应用  onCreate===========99=999==============");
        // Activities are added in onActivityCreated and removed again in onActivityDestroyed.
        registerActivityLifecycleCallbacks(this);
        // Registration comes before any activity exists, so tracking covers the first activity
        // created.
        BuglyUtil.initBugly(this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * 获取全局Context
     * @return
     */
    public static synchronized Application context() {
        // Returns null if called before onCreate has stored the context.
        return (Application) _context;
    }

    /**
     * 屏幕适配
     */
    private void customAdaptForExternal() {
        AutoSize.initCompatMultiProcess(this);
        // With width-based scaling and a 1280 dp design width, a screen 1920 px wide gets a
        // density of 1920 / 1280 = 1.5, so 1280 dp spans the full width.
        AutoSizeConfig.getInstance()
                // 是否全局按照宽度进行等比例适配, 如果为 {@code true}, 可以保证在各种屏幕上始终与设计图的效果一致
                // 但是如果 UI 设计图是按照宽度刚好占满屏幕来设计的, 而不是通过考虑状态栏, 导航栏, 虚拟按键之间的高度, 就会出现适配后虚拟按键挡住 APP 内容的现象
                .setBaseOnWidth(true)
                // 是否排除字体大小, 如果为 {@code true}, 字体就不会被放大
                .setExcludeFontScale(true)
                // 设计图宽度 (dp)
                .setDesignWidthInDp(1280)
                // 屏幕适配监听器
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {

                    }
                });
    }

    /**
     *设置字体
     */
    private void initTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/NotoSansUI-Regular.ttf");
        try {
            // Replacing the static MONOSPACE field makes later uses of Typeface.MONOSPACE get the
            // bundled font. If the field is missing or not writable, the error is printed and the
            // default stays.
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            // setAccessible is needed because MONOSPACE is declared final in Typeface.
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private String getUserAgent() {
        String userAgent;
        // getDefaultUserAgent exists from API 17 (JELLY_BEAN_MR1). Older systems, or a call that
        // throws, fall back to the http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(getApplicationContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every activity created after registration; addActivitys skips an instance
        // already in the list.
        addActivitys(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities != null) {
            // Drops the reference to the destroyed activity. When finishActivitys has set the list
            // to null, there is nothing to remove.
            activities.remove(activity);
        }
    }

    /**
     * 添加activity
     * @param activity
     */
    private static void addActivitys(Activity activity) {
        if (activities == null) {
            // Rebuilds the list after finishActivitys has nulled it, so tracking resumes with the
            // next created activity.
            activities = new LinkedList<>();
        }
        // Activity does not override equals, so contains compares identity, and the same instance
        // is never stored twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
            LogsOut.v(TAG, "添加activity:" + activities.size() +";类：" + activity);
        } else {
            LogsOut.v(TAG, "未添加已存在activity:"  +  activity);
        }
    }

    /**
     * 清除activity
     * @param activity
     */
    private static void finishActivity(Activity activity) {
        if (activities != null) {
            // Only a tracked activity is removed and finished; an untracked one is left running.
            if (activities.contains(activity)) {
                activities.remove(activity);
                activity.finish();
            }
        } else {
            LogsOut.v(TAG, "未添加过activity");
        }
    }

    /**
     * 清楚所有的activity
     */
    public static void finishActivitys() {
        if (activities != null) {
            for (Activity activity : activities){
                if(activity!=null){
                    LogsOut.v(TAG, "杀掉：" + activity.getLocalClassName() + ";状态="+activity.isFinishing());
                    // An activity matched by StringUtils.equalsIgnoreCase against "com.daqi.launcher.MainActivity" is not
                    // finished, but it is still dropped from the list at 443.
                    if(!StringUtils.equalsIgnoreCase("com.daqi.launcher.MainActivity", activity.getLocalClassName())){
                        activity.finish();
                    }
                }
            }
            // After clearing and nulling, later destroy callbacks find nothing to remove, and
            // addActivitys starts a new list.
            activities.clear();
            activities = null;
        } else {
            LogsOut.v(TAG, "未添加过activity");
        }
    }
}
