package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, signing in with e-mail and password and its error paths. */
public class LoginTVV5ActivityTest extends AppTestBase {

    @Test
    public void startShowsLoginThenSignsInWithTheSavedAccount() {
        Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        assertTrue(screenText(login).contains(login.getString(R.string.bt_active)));
        assertNull(shadowOf(login).peekNextStartedActivity());

        signIn("viewer@example.com", "viewer-pass");
        SeparateS1Product.clear(true);
        login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        login.findViewById(R.id.iv_reg_email).performClick();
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
        assertEquals(login.getString(R.string.email_toast_errorpwd), toastText());
        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText("viewer");
        ((EditText) login.findViewById(R.id.et_mail_login_pwd)).setText("viewer-pass");
        login.findViewById(R.id.bt_email_login_login).performClick();
        assertEquals(login.getString(R.string.email_toast_erroremail), toastText());
        ((EditText) login.findViewById(R.id.et_mail_login_name)).setText("viewer@example.com");
        ((EditText) login.findViewById(R.id.et_mail_login_pwd)).setText("wrong-pass");
        login.findViewById(R.id.bt_email_login_login).performClick();
        waitUntil("the error dialog", () -> dialogText().contains(login.getString(R.string.login_error_436)));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", MySharedPreferences.getStringSec(context, "email_name1", ""));

        Activity home = signIn("viewer@example.com", "viewer-pass");
        assertTrue(home instanceof HomeS1Activity);
        assertEquals("viewer@example.com", MySharedPreferences.getStringSec(context, "email_name1", ""));
        assertEquals("viewer-pass", MySharedPreferences.getStringSec(context, "email_pwd1", ""));
        assertEquals("viewer@example.com", SeparateS1Product.getLoginSuccessInfo().getEmail());
        assertTrue(MySharedPreferences.getLongValue(context, "expTimeLong", 0) > System.currentTimeMillis() / 1000);
    }
}
