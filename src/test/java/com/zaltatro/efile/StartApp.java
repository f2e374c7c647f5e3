package com.zaltatro.efile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.zaltatro.efile.activity.LoginTVV5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The app's start, not a test: the launcher Activity under Robolectric against the stand-in server,
 * printing what each screen shows. Signs in with the e-mail and password given as -Demail=, -Dpassword=
 * (default: an account of the stand-in's data). Run: see README.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        show(screen);
        screen.findViewById(R.id.iv_reg_email).performClick();
        ((EditText) screen.findViewById(R.id.et_mail_login_name)).setText(System.getProperty("email", "viewer@example.com"));
        ((EditText) screen.findViewById(R.id.et_mail_login_pwd)).setText(System.getProperty("password", "viewer-pass"));
        show(screen);
        screen.findViewById(R.id.bt_email_login_login).performClick();
        Activity home = followNext(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(home);
    }

    private static void show(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
        System.out.print(screenText(screen));
    }
}
