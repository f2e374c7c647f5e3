package com.zaltatro.efile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.activity.LoginTVV5Activity;
import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app under Robolectric against the stand-in server of stubs/server, pointed at by the app's settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    protected Context context;

    @Before
    public void pointAppAtStandIn() throws IOException, ReflectiveOperationException {
        // each test is a fresh install: the app's database helper, kept in a static field, opens this test's files
        Field helper = MYSQLiteOpenHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
        if (server == null) {
            server = StandInServer.start(0, new File("stubs/server/data"));
        }
        context = RuntimeEnvironment.getApplication();
        pointAt(context, server.url());
    }

    /** The settings that point every part of the app at one server. */
    public static void pointAt(Context context, String url) {
        for (String key : new String[]{"aaa_account_url", "aaa_live_url", "aaa_vod_url", "aaa_picture_url"}) {
            MySharedPreferences.saveStringSec(context, key, url);
        }
        MySharedPreferences.saveString(context, "update_url", url + "/update/update.xml");
        MySharedPreferences.saveString(context, "speedtest_url", url + "/speedtest/");
        MySharedPreferences.saveString(context, "freelive_url", url + "/free/list.m3u");
        MySharedPreferences.saveString(context, "license_url", url + "/cck/check.php?para=");
        MySharedPreferences.saveString(context, "match_url", url);
        MySharedPreferences.saveString(context, "weather_url", url);
        MySharedPreferences.saveString(context, "ipinfo_url", url + "/ip");
        MySharedPreferences.saveString(context, "shop_home_url", url + "/shop/");
        MySharedPreferences.saveString(context, "shop_url", url + "/shop/buycode.html");
    }

    /** Runs the main looper, as the app's own threads and the server answer, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in from the launcher with an account of the stand-in's data and returns the screen that follows (home). */
    public static Activity signIn(String email, String password) {
        return signIn(Robolectric.buildActivity(LoginTVV5Activity.class).setup().get(), email, password);
    }

    /** Signs in on a login screen already shown. */
    public static Activity signIn(Activity login, String email, String password) {
        login.findViewById(R.id.iv_reg_email).performClick();
        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText(email);
        ((EditText) login.findViewById(R.id.et_mail_login_pwd)).setText(password);
        login.findViewById(R.id.bt_email_login_login).performClick();
        return followNext(login);
    }

    /** Waits until the activity starts another one, then creates, starts and resumes that one. */
    public static Activity followNext(Activity from) {
        waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that the activity's window shows, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The texts of the dialog shown last, one per line ("" when none is showing). */
    public static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /** The text of the toast shown last (null when none), after running what is due on the main looper. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder sb = new StringBuilder();
        collect(toast.getView(), sb);
        return sb.toString().trim();
    }

    /** The texts that a view and those inside it show, one per line. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }
}
