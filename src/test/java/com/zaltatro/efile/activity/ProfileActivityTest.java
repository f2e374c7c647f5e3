/*
 * Robolectric test of the profile screen, opened directly after signing in. It checks the account
 * line and the expiry line. It then checks that each row's click starts the activity it names,
 * with an index extra for the favourites and list rows. Last, it checks that a confirmed logout
 * starts the login screen, finishes the profile and blanks the stored account field. The helper
 * next reads the class of the activity most recently started.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProfileActivityTest extends AppTestBase {

    /**
     * Robolectric takes the intent off its queue, so each call after a click reads that click's
     * start; if nothing was started, the null intent throws.
     */
    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Nothing in this build (etvplus) starts the profile screen: it is opened here after signing in from the launcher. */
    @Test
    public void accountSummaryAndRowsOpenWhatTheyName() {
        signIn("viewer@example.com", "viewer-pass");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Account: SN1000000001", ((TextView) profile.findViewById(R.id.account_snid)).getText().toString());
        // Today plus 160 days in the default time zone: 160 * 86400000 = 13,824,000,000 ms, beyond
        // the int range, hence the long literal.
        String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 160 * 86400000L));
        assertTrue(((TextView) profile.findViewById(R.id.account_time)).getText().toString().endsWith(" to " + expiry));

        profile.findViewById(R.id.personal_renew).performClick();
        assertEquals(AccountRenewS1Activity.class.getName(), next(profile));
        profile.findViewById(R.id.personal_qr).performClick();
        assertEquals(QRCodeActivity.class.getName(), next(profile));
        profile.findViewById(R.id.personal_favorite).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(ProfileHistoryFavActivity.INDEX_FAVORITE, intent.getIntExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, -1));
        profile.findViewById(R.id.personal_my_list).performClick();
        intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileHistoryFavActivity.INDEX_MY_LIST, intent.getIntExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, -1));

        // log out: after the warning, the account is forgotten and the login screen comes back
        profile.findViewById(R.id.personal_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        // Idling runs the work posted by the confirmation before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginTVV5Activity.class.getName(), next(profile));
        assertTrue(profile.isFinishing());
        // A removed key also reads as the empty default, so this passes whether the value was
        // removed or blanked.
        assertEquals("", MySharedPreferences.getStringSec(profile, "register_eidt1", ""));
    }
}
