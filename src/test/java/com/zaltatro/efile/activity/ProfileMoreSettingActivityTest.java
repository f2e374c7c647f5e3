package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.activity.fragments.FragmentMy;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ProfileMoreSettingActivityTest extends AppTestBase {

    /** The update description that a check keeps would send every later start of the app to the update screen. */
    @After
    public void forgetUpdateInfo() {
        GetServerUrl.setUpdateInfo(null);
    }

    /** The category titles of the live list on the home screen's Channel tab. */
    private static List<String> liveCategories(HomeS1Activity home) {
        List<String> titles = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentChannel) {
                HListView list = ((FragmentChannel) f).binding.homeLivLeftListCate;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    titles.add(((Category) list.getAdapter().getItem(i)).getTitle());
                }
            }
        }
        return titles;
    }

    /** The settings screen as the My tab's "settings" entry opens it (the entry is not shown in this build, etvplus). */
    private ActivityController<ProfileMoreSettingActivity> settings() {
        Intent intent = new Intent(context, ProfileMoreSettingActivity.class);
        intent.putExtra("function_index", 1);
        return Robolectric.buildActivity(ProfileMoreSettingActivity.class, intent).setup();
    }

    @Test
    public void hidingAdultContentTakesAdultCategoriesOutOfTheLists() {
        HomeS1Activity home = (HomeS1Activity) signIn("viewer@example.com", "viewer-pass");
        assertTrue(liveCategories(home).contains("Adult"));

        // My tab, "Show adult content": the switch row, then back to the Channel tab
        home.binding.homTopCustomList.selectTab(0);
        HListView more = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMy) {
                more = f.getView().findViewById(R.id.my_morelist);
            }
        }
        more.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.switch_ll).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        home.binding.homTopCustomList.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = liveCategories(home);
        assertFalse(titles.contains("Adult"));
        assertTrue(titles.contains("News"));

        // the same setting on its page of the settings screen (FragmentHideAdult) shows it off; on again brings Adult back
        Activity page = settings().get();
        page.findViewById(R.id.btn_hideAdult).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Switch sw = page.findViewById(R.id.switch_sw);
        assertFalse(sw.isChecked());
        page.findViewById(R.id.switch_ll).performClick();
        assertTrue(sw.isChecked());
        home.binding.homTopCustomList.selectTab(0);
        home.binding.homTopCustomList.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(liveCategories(home).contains("Adult"));
    }

    @Test
    public void versionPageShowsTheVersionAndTheLatestIsSaidSo() {
        signIn("viewer@example.com", "viewer-pass");
        // the installed app is already the stand-in's newest version, 462
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 462;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<ProfileMoreSettingActivity> controller = settings();
        Activity page = controller.get();
        assertTrue(((TextView) page.findViewById(R.id.version_text)).getText().toString().contains("v4.6.1"));

        page.findViewById(R.id.btn_check_version).performClick();
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains(context.getString(R.string.toast_newest)));
        assertNull(shadowOf(page).getNextStartedActivity());

        // back on the page, the changes of each version are listed; one opens its text
        controller.pause().stop().start().resume();
        ListView list = page.findViewById(R.id.version_listview);
        assertEquals("v4.6.2 changes", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(dialogText().contains("Faster channel lists \nFixes in the EPG"));
    }
}
