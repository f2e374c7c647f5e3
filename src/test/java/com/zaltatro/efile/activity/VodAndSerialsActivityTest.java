/*
 * Drives the movie and series browse screen from the home screen's recommendation cards. It checks
 * the category list, the title grid, the adult lock and moving past a failing VOD server. browse
 * steps right over the home tabs, waits for the card's category, clicks the card and returns the
 * screen it started. choose clicks a list entry and drains the main looper so the grid is rebound
 * before it is read. grid reads the title grid as text, each title as "rating\ntitle\nyear\n".
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMovieTest;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Browsing movies and series by category, opened from a category the home screen recommends. */
public class VodAndSerialsActivityTest extends AppTestBase {

    /** Moves right over the home screen's tabs and opens the category recommended on the card of the last one. */
    static Activity browse(HomeS1Activity home, int tabs, int card, String category) {
        View tab = null;
        // Each nextTab call moves one tab right from wherever the home screen is now and returns
        // that page; only the last page is kept.
        for (int i = 0; i < tabs; i++) {
            tab = FragmentMovieTest.nextTab(home);
        }
        // tab is reassigned in the loop, so the lambda below reads this effectively final copy.
        View shown = tab;
        waitUntil("the recommended " + category, () -> screenText(shown).contains(category));
        shown.findViewById(card).performClick();
        return followNext(home);
    }

    /** Clicks an entry of a list as the remote's OK does. */
    static void choose(AbsListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        // Idling runs the work the click posted, so the caller sees the grid of the new category.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String grid(Activity browse) {
        return screenText(browse.findViewById(R.id.channel_list));
    }

    @Test
    public void categoriesListTheirTitlesAndATitleOpens() {
        HomeS1Activity home = (HomeS1Activity) signIn("viewer@example.com", "viewer-pass");
        Activity browse = browse(home, 1, R.id.rl_movie3, "Action");
        // The Action category holds two titles, each read as rating, title and year.
        waitUntil("the movie list", () -> grid(browse).equals("7.1\nHarbour Chase\n2019\n6.4\nIron Valley\n2021\n"));
        // Position 1 is the second category, whose grid holds a single title.
        choose(browse.findViewById(R.id.category_list_listview), 1);
        assertEquals("7.8\nQuiet Rooms\n2018\n", grid(browse));
        choose(browse.findViewById(R.id.channel_list), 0);
        assertEquals(PremiumVodPlayerActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
        // Choosing grid position 0, now Quiet Rooms, records that title as the current live item
        // in the shared product state.
        assertEquals("5003", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void seriesAndKidsCategoriesShowTheirOwnData() {
        HomeS1Activity home = (HomeS1Activity) signIn("viewer@example.com", "viewer-pass");
        Activity series = browse(home, 2, R.id.rl_movie3, "Crime");
        waitUntil("the series list", () -> grid(series).contains("Cold Harbour"));
        // The category label reads as series because the card was taken from the second tab.
        assertEquals(context.getString(R.string.home_top_series), ((TextView) series.findViewById(R.id.channel_type)).getText());
        choose(series.findViewById(R.id.category_list_listview), 1);
        assertEquals("7.3\nFlat Share\n2020\n", grid(series));

        // kids categories are movie categories: the movie list opens on the chosen one
        Activity kids = browse(home, 1, R.id.rl_movie2, "Family");
        // The home screen stayed on the series tab after the first browse, so one more step right
        // reaches the kids tab, and its Family card opens the movie list on that category.
        waitUntil("the kids list", () -> grid(kids).equals("7.0\nThe Paper Kite\n2020\n"));
        assertEquals(context.getString(R.string.home_top_kids), ((TextView) kids.findViewById(R.id.channel_type)).getText());
        // another category picked in the list, then the kids one again
        choose(kids.findViewById(R.id.category_list_listview), 0);
        // Position 0 is Action with its two titles, showing that this screen lists ordinary movie
        // categories alongside the kids one.
        assertEquals("7.1\nHarbour Chase\n2019\n6.4\nIron Valley\n2021\n", grid(kids));
        choose(kids.findViewById(R.id.category_list_listview), 2);
        // Position 2 brings back Family's single title.
        assertEquals("7.0\nThe Paper Kite\n2020\n", grid(kids));
    }

    @Test
    public void adultCategoryOpensOnlyWithTheLockPassword() {
        Activity browse = browse((HomeS1Activity) signIn("viewer@example.com", "viewer-pass"), 1, R.id.rl_movie3, "Action");
        waitUntil("the movie list", () -> grid(browse).contains("Harbour Chase"));
        AbsListView categories = browse.findViewById(R.id.category_list_listview);
        // The wrong code 1234 is tried first and the lock code 8888 second; the adult category is
        // entry 3 of the list.
        for (String code : new String[]{"1234", "8888"}) {
            choose(categories, 3);
            Dialog password = ShadowDialog.getLatestDialog();
            ((EditText) password.findViewById(R.id.codeET)).setText(code);
            password.findViewById(R.id.sm_positive).performClick();
            // Idling lets the password check and any reload finish before the grid is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (code.equals("1234")) {
                // After the wrong code the grid still shows Action, and the test dismisses the
                // dialog itself before trying again.
                assertEquals("7.1\nHarbour Chase\n2019\n6.4\nIron Valley\n2021\n", grid(browse));
                password.dismiss();
            }
        }
        // Only after 8888 does the adult category's title replace the list.
        assertEquals("5.2\nMidnight Hotel\n2017\n", grid(browse));
    }

    @Test
    public void aVodServerThatFailsIsPassedOverForTheNext() {
        // the VOD servers as the app keeps them from the login reply, the first one gone
        MySharedPreferences.saveStringSec(context, "aaa_vod_url", server.url() + "/gone;" + server.url());
        // The saved VOD URL list is semicolon-separated; with the first entry pointing at /gone,
        // the grid fills only if the app moves on to the second address.
        Activity browse = browse((HomeS1Activity) signIn("viewer@example.com", "viewer-pass"), 1, R.id.rl_movie3, "Action");
        waitUntil("the movie list from the second server", () -> grid(browse).contains("Harbour Chase"));
    }
}
