/*
 * Signs in with accounts in different expiry states and checks how the home screen reacts to each.
 * One account gets a toast counting the days left, an expired one is refused and led to the
 * renewal screen, and a signed-in one gets the keep-alive service. Each test reads values the app
 * stored in MySharedPreferences (expDay, expTimeLong, duration_aut) to tie what is shown to what
 * was saved.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.RenewalService;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The account's expiry as the app checks it, keep-alive and signing out. */
public class HomeS1ActivityTest extends AppTestBase {

    @Test
    public void fewDaysLeftAreWarned() {
        Activity home = signIn("ending@example.com", "ending-pass");
        // Integer.MAX_VALUE as the default makes the check below fail if expDay was never stored.
        int days = MySharedPreferences.getIntValue(context, "expDay", Integer.MAX_VALUE);
        assertTrue(days <= 3);
        // The toast must be the login_toast_expire template filled with that same day count.
        assertEquals(String.format(home.getString(R.string.login_toast_expire), days), toastText());
    }

    @Test
    public void expiredAccountIsLedToRenewal() {
        Activity home = signIn("expired@example.com", "expired-pass");
        assertEquals(home.getString(R.string.login_toast_expired), toastText());
        waitUntil("the expiry message", () -> dialogText().contains(home.getString(R.string.player_error_433)));
        // leaving the Live tab after the refused preview stops its failed player: the My tab opens
        HomeS1Activity homeS1 = (HomeS1Activity) home;
        // Selecting tab 0 of the top list must move the view pager to item 0; the pager is read
        // only after the main looper has idled, so the tab change has been processed.
        homeS1.binding.homTopCustomList.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, homeS1.binding.viewPagerHome.getCurrentItem());
        // self_yes on the latest dialog accepts the expiry message and must start
        // AccountRenewS1Activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        Activity renew = followNext(home);
        assertTrue(renew instanceof AccountRenewS1Activity);
        // expTimeLong is compared with the current time in seconds (millis / 1000). The renewal
        // screen must show that same value as formatted by TimeUtils.getMiaoDateToString.
        long expiry = MySharedPreferences.getLongValue(context, "expTimeLong", 0);
        assertTrue(expiry < System.currentTimeMillis() / 1000);
        assertTrue(screenText(renew).contains(TimeUtils.getMiaoDateToString(expiry)));
    }

    @Test
    public void keepAliveRunsWhileSignedIn() {
        signIn("viewer@example.com", "viewer-pass");
        // getNextStartedService takes the oldest service start from Robolectric's queue, and it
        // must name RenewalService.
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(RenewalService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service by itself. The test therefore builds
        // RenewalService with the same intent and runs onCreate and then onStartCommand with flags
        // 0 and start id 1.
        ServiceController<RenewalService> service = Robolectric.buildService(RenewalService.class, started).create().startCommand(0, 1);
        // the keep-alive reply tells the interval, which the service keeps for its next start
        waitUntil("a keep-alive", () -> MySharedPreferences.getIntValue(context, "duration_aut", 0) == 300);
        // destroy() ends the service's lifecycle once the stored interval has been seen.
        service.destroy();
    }
}
