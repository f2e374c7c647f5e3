/*
 * Exercises the My tab of the signed-in home screen: the account and expiry text, and the
 * shortcuts to history, favourites, renewal and the QR screen. It also checks the four setting
 * dialogs of the "more" row and the clear-data entry. myTab finds the FragmentMy among the
 * activity's fragments. click presses an HListView entry, drains the main looper and takes the
 * next activity the home screen started. The clear-data test seeds cache files and changes the
 * lock password first. It then checks that the files are gone, that login opens with the stored
 * email emptied, and that the new lock password remains.
 */
package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.AccountRenewS1Activity;
import com.zaltatro.efile.activity.LoginTVV5Activity;
import com.zaltatro.efile.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.activity.QRCodeActivity;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FragmentMyTest extends AppTestBase {

    /** The My tab of the home screen after signing in from the launcher. */
    public static FragmentMy myTab(Activity home) {
        // The tab is found by type among the activity's fragments, not by position.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMy) {
                return (FragmentMy) f;
            }
        }
        throw new AssertionError("no My tab");
    }

    /** Clicks the entry of a list of the My tab and returns the screen it started, or null. */
    public static Intent click(Activity home, HListView list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric returns null here when the click started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void accountSummaryAndShortcutsOpenWhatTheyName() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        FragmentMy my = myTab(home);
        assertEquals("Account: viewer@example.com", ((TextView) my.getView().findViewById(R.id.my_snid)).getText().toString());
        // The expiry is now plus 160 days: 160 × 86,400,000 ms is 13,824,000,000, beyond int
        // range, hence the long literal. It is formatted as year.month.day.
        String expiry = new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis() + 160 * 86400000L));
        assertTrue(((TextView) my.getView().findViewById(R.id.my_time)).getText().toString().endsWith("-" + expiry));

        HListView his = my.getView().findViewById(R.id.my_hislist);
        // The last entry of the history row opens the full list, on the history page.
        Intent next = click(home, his, his.getAdapter().getCount() - 1);
        assertEquals(ProfileHistoryFavActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ProfileHistoryFavActivity.INDEX_HISTORY, next.getIntExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, -1));
        HListView fav = my.getView().findViewById(R.id.my_favlist);
        next = click(home, fav, fav.getAdapter().getCount() - 1);
        // The favourites row's last entry opens the same screen on the favourites page.
        assertEquals(ProfileHistoryFavActivity.INDEX_FAVORITE, next.getIntExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, -1));

        my.getView().findViewById(R.id.my_renew).performClick();
        assertEquals(AccountRenewS1Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        my.getView().findViewById(R.id.my_login_title).performClick();
        assertEquals(QRCodeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the "more" row: each entry opens the dialog of the setting it names
        HListView more = my.getView().findViewById(R.id.my_morelist);
        // Expected order of the "more" row: hide adult, change password, auto, clear data; the
        // count must match too.
        int[] titles = {R.string.settings_function_hideadult, R.string.settings_function_changepwd, R.string.settings_auto, R.string.dialog_clear};
        assertEquals(titles.length, more.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            click(home, more, i);
            assertTrue(dialogText().contains(context.getString(titles[i])));
            // Each dialog is dismissed so the next entry's dialog becomes the latest one.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** Files under a folder, sub-folders included. */
    private static int files(File dir) {
        // Only regular files are counted, so empty folders left behind still give 0.
        int n = 0;
        for (File f : dir.listFiles()) {
            n += f.isDirectory() ? files(f) : 1;
        }
        return n;
    }

    @Test
    public void clearDataRemovesTheCacheFilesAndSignsOut() throws IOException {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        // cache files as the app makes them: Glide's pictures and the update package
        new File(home.getCacheDir(), "image_manager_disk_cache").mkdirs();
        // A 64-byte file inside the picture cache folder, one level down, so the recursive count
        // is exercised.
        Files.write(new File(home.getCacheDir(), "image_manager_disk_cache/101.0").toPath(), new byte[64]);
        Files.write(new File(home.getExternalCacheDir(), "0123.apk").toPath(), new byte[64]);
        HListView more = myTab(home).getView().findViewById(R.id.my_morelist);
        // the lock password, changed before, is kept
        click(home, more, 1);
        // Entry 1 opens the change-password dialog; the old code 8888 is replaced by 2468, entered
        // twice.
        android.app.Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.codeET_old)).setText("8888");
        ((EditText) change.findViewById(R.id.codeET_new)).setText("2468");
        ((EditText) change.findViewById(R.id.codeET_new_two)).setText("2468");
        change.findViewById(R.id.sm_positive).performClick();
        // The last entry is clear data, and self_yes confirms it.
        click(home, more, more.getAdapter().getCount() - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        // Both caches are counted with their sub-folders; any file left makes the sum non-zero.
        assertEquals(0, files(home.getCacheDir()) + files(home.getExternalCacheDir()));
        assertEquals(LoginTVV5Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The stored sign-in email reads back empty, so clearing also signed out.
        assertEquals("", MySharedPreferences.getStringSec(home, "email_name1", ""));
        // The default passed is 8888, so reading 2468 proves the saved lock password survived the
        // clear.
        assertEquals("2468", home.getSharedPreferences("elinksmart_preferences", 0).getString("program_lock", "8888"));
    }
}
