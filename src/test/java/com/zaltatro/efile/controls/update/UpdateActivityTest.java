/*
 * Checks the update path: with external storage mounted, the launcher's first screen is the update
 * screen with the server's version and notes. Accepting starts UpdateService, which the test runs
 * by hand. The test then waits for the installer intent for the downloaded package, named after
 * the update's MD5.
 */
package com.zaltatro.efile.controls.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.LoginTVV5Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public class UpdateActivityTest extends AppTestBase {

    /** The update description that a check keeps would send every later start of the app to the update screen. */
    @After
    public void forgetUpdateInfo() {
        // Null resets the update description GetServerUrl holds statically for the rest of the
        // JVM.
        GetServerUrl.setUpdateInfo(null);
    }

    @Test
    public void newerVersionIsShownDownloadedAndHandedToTheInstaller() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity update = followNext(Robolectric.buildActivity(LoginTVV5Activity.class).setup().get());
        assertTrue(update instanceof UpdateActivity);
        assertTrue(screenText(update).startsWith("v4.6.2\nFaster channel lists."));

        update.findViewById(R.id.update_button_true).performClick();
        Application app = update.getApplication();
        // Robolectric records the started service without running it, so it is built from the
        // captured intent and started here.
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitUntil("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        // By the time the installer is started, the progress shown reads 100%.
        assertTrue(screenText(update).contains("\n100%\n"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package file is named after the update's MD5 with an .apk suffix.
        assertTrue(install.getData().toString().endsWith("/" + GetServerUrl.getUpdateInfo().getMd5() + ".apk"));
    }
}
