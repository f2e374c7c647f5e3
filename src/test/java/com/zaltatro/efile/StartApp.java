package com.zaltatro.efile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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
        show(Robolectric.buildActivity(LoginTVV5Activity.class).setup().get());
        Activity home = signIn(System.getProperty("email", "viewer@example.com"), System.getProperty("password", "viewer-pass"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(home);
    }

    private static void show(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
        System.out.print(screenText(screen));
    }
}
