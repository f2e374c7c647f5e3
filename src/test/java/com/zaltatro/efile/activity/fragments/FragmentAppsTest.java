/*
 * Checks the apps page of the home screen against launchable activities registered in
 * Robolectric's package manager. Three apps are installed before sign-in, the page is added to the
 * signed-in home screen and the looper is drained. The test then reads the grid's adapter titles
 * and clicks Birch, expecting the started intent to name Birch's main activity.
 */
package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentAppsTest extends AppTestBase {

    /** Installs an app whose activity the launcher lists. */
    private void install(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // addActivityIfNotPresent returns the registered ActivityInfo, whose label becomes the
        // title the page shows.
        pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        // Only activities with a MAIN action and LAUNCHER category count as launchable apps.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * The apps tab exists only in the home build (Contant.isHome()); in this build (etvplus) the home screen
     * has no such tab, so the page is shown on the home screen here, after signing in from the launcher.
     */
    @Test
    public void installedAppsAreListedAndOneIsLaunchedOnChoice() {
        install("org.example.atlas", "Atlas");
        install("org.example.birch", "Birch");
        install("org.example.cedar", "Cedar");
        FragmentActivity home = (FragmentActivity) signIn("viewer@example.com", "viewer-pass");
        // commitNow attaches the page at once; the idle after it runs work the page posted while
        // loading.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FragmentApps.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = home.findViewById(R.id.gv_apps);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((com.zaltatro.efile.data.apps.ApplicationInfo) grid.getAdapter().getItem(i)).title.toString());
        }
        assertTrue(titles.toString(), titles.containsAll(List.of("Atlas", "Birch", "Cedar")));
        // The list holds the three installed apps plus one other entry, four in all.
        assertEquals(4, titles.size());

        // The click position is found by title, so the test does not depend on the grid's order.
        int birch = titles.indexOf("Birch");
        grid.performItemClick(grid.getChildAt(birch), birch, birch);
        Intent launched = shadowOf(home).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.birch", "org.example.birch.Main"), launched.getComponent());
    }
}
