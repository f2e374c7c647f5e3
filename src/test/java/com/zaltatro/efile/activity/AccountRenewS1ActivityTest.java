/*
 * Drives the login and renew screens through their views against a local test server, whose static
 * paidCodes predicate decides which codes count as paid. The first test tries an unpaid code and
 * then a paid one, expecting a refusal dialog and then the home screen with a serial number. It
 * repeats that pattern on the renew screen and checks that the stored expiry grew by thirty days.
 * The second test checks that opening the renew screen replaces the token obtained at sign-in.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

/** Activation with a code, renewal and the token exchange of the renew screen. */
public class AccountRenewS1ActivityTest extends AppTestBase {

    @After
    public void nothingPaid() {
        // paidCodes is static and shared across tests, so it is reset to refuse every code after
        // each one.
        StandInServer.paidCodes = code -> false;
    }

    @Test
    public void codeActivatesAndRenewsOnlyWhenPaid() {
        // The nanoTime suffixes give each run codes that no earlier run has used.
        String unpaid = "U" + System.nanoTime(), paid = "P" + System.nanoTime(), renewal = "R" + System.nanoTime();
        StandInServer.paidCodes = code -> code.equals(paid) || code.equals(renewal);
        Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.activeCode_eidt)).setText(unpaid);
        login.findViewById(R.id.btn_activate).performClick();
        waitUntil("the refusal", () -> dialogText().contains(login.getString(R.string.codeactivate_error_432)));
        ((EditText) login.findViewById(R.id.activeCode_eidt)).setText(paid);
        login.findViewById(R.id.btn_activate).performClick();
        Activity home = followNext(login);
        assertTrue(home instanceof HomeS1Activity);
        assertNotNull(SeparateS1Product.getLoginSuccessInfo().getSn());

        waitUntil("the My tab", () -> home.findViewById(R.id.my_renew) != null);
        home.findViewById(R.id.my_renew).performClick();
        Activity renew = followNext(home);
        ((EditText) renew.findViewById(R.id.settings_et_renew)).setText(unpaid);
        renew.findViewById(R.id.settings_bt_renew_sure).performClick();
        waitUntil("the refusal", () -> dialogText().contains(renew.getString(R.string.renew_error_441)));
        // The stored expiry before renewal, kept as the baseline for the thirty-day check.
        long expiry = MySharedPreferences.getLongValue(context, "expTimeLong", 0);
        ((EditText) renew.findViewById(R.id.settings_et_renew)).setText(renewal);
        renew.findViewById(R.id.settings_bt_renew_sure).performClick();
        TextView result = renew.findViewById(R.id.settings_tv_renew_result);
        waitUntil("the new expiry", () -> result.getVisibility() == View.VISIBLE);
        long renewed = MySharedPreferences.getLongValue(context, "expTimeLong", 0);
        // The stored expiry is in seconds: 30 days is 30 × 24 × 3600 = 2,592,000.
        assertEquals(30 * 24 * 3600, renewed - expiry);
        assertTrue(result.getText().toString().contains(TimeUtils.getMiaoDateToString(renewed)));
    }

    @Test
    public void renewScreenExchangesTheToken() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        String token = SeparateS1Product.getToken();
        waitUntil("the My tab", () -> home.findViewById(R.id.my_renew) != null);
        home.findViewById(R.id.my_renew).performClick();
        assertTrue(followNext(home) instanceof AccountRenewS1Activity);
        // The exchange happens after the screen opens, so the test waits for the token to change
        // instead of reading it at once.
        waitUntil("a new token", () -> !token.equals(SeparateS1Product.getToken()));
        assertNotNull(SeparateS1Product.getToken());
        assertNotEquals(token, SeparateS1Product.getToken());
    }
}
