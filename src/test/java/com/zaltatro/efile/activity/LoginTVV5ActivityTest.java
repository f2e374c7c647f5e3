/*
 * Covers the start screen and the ways of signing in. A first start has no saved account, and a
 * later start reuses the saved e-mail and password. The tests also cover refused input and wrong
 * passwords, signing in on a second device through a scanned QR link, and registering an account
 * and then resetting its password with mailed codes. Each test builds LoginTVV5Activity with
 * Robolectric, fills its fields and clicks its buttons, then follows the started activities to
 * HomeS1Activity and checks what MySharedPreferences and SeparateS1Product hold. The next helper
 * skips started activities of other classes on the way.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.databinding.SettingsMainQrcodeBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.MySharedPreferences;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** The start, signing in with e-mail and password and its error paths. */
public class LoginTVV5ActivityTest extends AppTestBase {

    @After
    public void forgetTheUpdateDescription() {
        // kept in a static field: the later tests run with no storage, as the app then reads no update
        GetServerUrl.setUpdateInfo(null);
    }

    @Test
    public void startShowsLoginThenSignsInWithTheSavedAccount() {
        Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        // With nothing saved, the start must show the bt_active text and start no other activity.
        assertTrue(screenText(login).contains(login.getString(R.string.bt_active)));
        assertNull(shadowOf(login).peekNextStartedActivity());

        signIn("viewer@example.com", "viewer-pass");
        // After clear(true), a new start is expected to fill the password field with the saved
        // password and go on to a home screen that shows the account's e-mail.
        SeparateS1Product.clear(true);
        login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        login.findViewById(R.id.iv_reg_email).performClick();
        // Idling runs what the click posted to the main looper before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("viewer-pass", ((EditText) login.findViewById(R.id.et_mail_login_pwd)).getText().toString());
        Activity home = followNext(login);
        assertTrue(home instanceof HomeS1Activity);
        assertTrue(screenText(home).contains("viewer@example.com"));
    }

    @Test
    public void signInKeepsTheAccountAndRefusesWrongInput() {
        Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        login.findViewById(R.id.iv_reg_email).performClick();
        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText("viewer@example.com");
        login.findViewById(R.id.bt_email_login_login).performClick();
        // A valid address with no password gives email_toast_errorpwd, and the name "viewer"
        // without an @ gives email_toast_erroremail. Both toasts are read right after the click,
        // with no wait for a server reply.
        assertEquals(login.getString(R.string.email_toast_errorpwd), toastText());
        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText("viewer");
        ((EditText) login.findViewById(R.id.et_mail_login_pwd)).setText("viewer-pass");
        login.findViewById(R.id.bt_email_login_login).performClick();
        assertEquals(login.getString(R.string.email_toast_erroremail), toastText());
        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText("viewer@example.com");
        ((EditText) login.findViewById(R.id.et_mail_login_pwd)).setText("wrong-pass");
        login.findViewById(R.id.bt_email_login_login).performClick();
        // A wrong password is refused with login_error_436. No activity starts and email_name1
        // stays empty, so nothing is stored for a failed sign-in.
        waitUntil("the error dialog", () -> dialogText().contains(login.getString(R.string.login_error_436)));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", MySharedPreferences.getStringSec(context, "email_name1", ""));

        Activity home = signIn("viewer@example.com", "viewer-pass");
        assertTrue(home instanceof HomeS1Activity);
        // A good sign-in stores email_name1 and email_pwd1 through getStringSec and keeps the
        // account in SeparateS1Product. It also stores an expTimeLong, in seconds, that lies after
        // the current time.
        assertEquals("viewer@example.com", MySharedPreferences.getStringSec(context, "email_name1", ""));
        assertEquals("viewer-pass", MySharedPreferences.getStringSec(context, "email_pwd1", ""));
        assertEquals("viewer@example.com", SeparateS1Product.getLoginSuccessInfo().getEmail());
        assertTrue(MySharedPreferences.getLongValue(context, "expTimeLong", 0) > System.currentTimeMillis() / 1000);
    }

    @Test
    public void scannedLinkSignsInAndIsKeptForTheNextStart() {
        // with storage the app reads the update description, whose qrurl the QR screen shows
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        login.findViewById(R.id.iv_reg_email).performClick();
        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText("viewer@example.com");
        ((EditText) login.findViewById(R.id.et_mail_login_pwd)).setText("viewer-pass");
        login.findViewById(R.id.bt_email_login_login).performClick();
        // next skips any activity started on the way, such as an update screen, until
        // HomeS1Activity.
        Activity home = next(login, HomeS1Activity.class);
        // The wait holds until the home screen's my_login_title view exists; clicking it must open
        // QRCodeActivity.
        waitUntil("the My tab", () -> home.findViewById(R.id.my_login_title) != null);
        home.findViewById(R.id.my_login_title).performClick();
        Activity qr = next(home, QRCodeActivity.class);
        // The link is read from the data binding of the QR screen's content view and must carry a
        // lid query parameter.
        String link = DataBindingUtil.<SettingsMainQrcodeBinding>getBinding(
                ((ViewGroup) qr.findViewById(android.R.id.content)).getChildAt(0)).getCurrUrl();
        assertTrue(link, link.contains("?lid="));

        // another device, with no account, scans the link that the first one shows
        context.getSharedPreferences(MySharedPreferences.SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        // After the preferences file is emptied, pointAt is called again with the test server's
        // URL.
        pointAt(context, server.url());
        SeparateS1Product.clear(true);
        // A ready SIM and the camera permission are set before the screen is built, and the
        // assertion then requires bt_qrcode to be visible.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.bt_qrcode).getVisibility());
        scanner.findViewById(R.id.bt_qrcode).performClick();
        // The click starts an activity for a result. The test answers that request with RESULT_OK
        // and the link in the SCAN_RESULT extra, as a finished scan would.
        Intent scan = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", link));
        next(scanner, HomeS1Activity.class);
        assertEquals("viewer@example.com", SeparateS1Product.getLoginSuccessInfo().getEmail());
        // Contant.isLoginByQR must now report a sign-in made by QR link.
        assertTrue(Contant.isLoginByQR(context));

        // the next start signs in with the kept link by itself
        SeparateS1Product.clear(true);
        // With only the in-memory state cleared, a fresh start must reach HomeS1Activity without
        // any input.
        next(Robolectric.buildActivity(LoginTVV5Activity.class).setup().get(), HomeS1Activity.class);

        Activity other = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        // A link with another lid value, given as the answer to the same scan request, must give
        // toast_not_available_link.
        shadowOf(other).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://example.com/?lid=xyz"));
        assertEquals(other.getString(R.string.toast_not_available_link), toastText());
    }

    @Test
    public void emailAccountIsRegisteredAndItsPasswordReset() {
        // System.nanoTime in the address gives each run an e-mail that no earlier run has used.
        String email = "new-" + System.nanoTime() + "@example.com";
        Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        login.findViewById(R.id.iv_reg_email).performClick();
        login.findViewById(R.id.bt_email_toregister).performClick();
        ((EditText) login.findViewById(R.id.et_email_name)).setText(email);
        login.findViewById(R.id.bt_email_vercode).performClick();
        waitUntil("the mail code", () -> dialogText().contains(login.getString(R.string.email_sendcode_success)));
        // the button's countdown ends before the server's wait does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(login.findViewById(R.id.bt_email_vercode).isEnabled());
        // The second request comes while the server's wait still runs. It is refused with
        // emailcode_error_453, and the button must be disabled afterwards.
        login.findViewById(R.id.bt_email_vercode).performClick();
        waitUntil("the wait message", () -> dialogText().contains(login.getString(R.string.emailcode_error_453)));
        assertFalse(login.findViewById(R.id.bt_email_vercode).isEnabled());

        ((EditText) login.findViewById(R.id.et_email_pwd)).setText("first-pass");
        ((EditText) login.findViewById(R.id.et_email_vercode)).setText("wrong");
        login.findViewById(R.id.bt_email_regist).performClick();
        // A wrong code gives email_error_451. server.mailCode then reads the code made for that
        // address, and registering with it must switch to the login view with the address filled
        // in.
        waitUntil("the wrong code message", () -> dialogText().contains(login.getString(R.string.email_error_451)));
        ((EditText) login.findViewById(R.id.et_email_vercode)).setText(server.mailCode(email));
        login.findViewById(R.id.bt_email_regist).performClick();
        waitUntil("the login view", () -> login.findViewById(R.id.rl_email_login).getVisibility() == View.VISIBLE);
        assertEquals(email, ((EditText) login.findViewById(R.id.et_mail_login_name)).getText().toString());

        login.findViewById(R.id.bt_email_login_toretrieve).performClick();
        ((EditText) login.findViewById(R.id.et_mail_retrieve_name)).setText(email);
        login.findViewById(R.id.bt_mail_retrieve_vercode).performClick();
        // mailCode stays null until the reset code for the address has been made, so the wait
        // holds until the request has reached the server.
        waitUntil("the mail code", () -> server.mailCode(email) != null);
        ((EditText) login.findViewById(R.id.et_mail_retrieve_vercode)).setText(server.mailCode(email));
        ((EditText) login.findViewById(R.id.et_mail_retrieve_pwd)).setText("second-pass");
        login.findViewById(R.id.bt_mail_retrieve_sure).performClick();
        // A reset with the mailed code and a new password must end in the email_retrieve_success
        // toast.
        waitUntil("the reset", () -> login.getString(R.string.email_retrieve_success).equals(toastText()));

        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText(email);
        ((EditText) login.findViewById(R.id.et_mail_login_pwd)).setText("second-pass");
        login.findViewById(R.id.bt_email_login_login).performClick();
        // Signing in with the new password, not the first one, must reach the home screen.
        assertTrue(followNext(login) instanceof HomeS1Activity);
        assertEquals(email, SeparateS1Product.getLoginSuccessInfo().getEmail());
    }

    /** Follows the activities that one starts (the update screen among them) to the first of the class. */
    private static Activity next(Activity from, Class<? extends Activity> cls) {
        // Each pass waits for a started activity. One of the wanted class is followed and
        // returned, and any other is taken off the queue with getNextStartedActivity so the next
        // one can be seen. Only the return leaves the loop.
        while (true) {
            waitUntil("a " + cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
            if (shadowOf(from).peekNextStartedActivity().getComponent().getClassName().equals(cls.getName())) {
                return followNext(from);
            }
            shadowOf(from).getNextStartedActivity();
        }
    }
}
