package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;

import org.junit.Test;

/** The movies, series and kids tabs of the home screen: the recommendations of their set and what choosing one opens. */
public class FragmentMovieTest extends AppTestBase {

    /** Moves the home screen's tab list one tab to the right, as the remote does, and returns the page shown. */
    public static View nextTab(HomeS1Activity home) {
        home.binding.homTopCustomList.requestFocus();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        return home.getSupportFragmentManager().getFragments().get(home.binding.viewPagerHome.getCurrentItem()).getView();
    }

    /** Chooses a recommendation card and returns the screen it started. */
    private static String choose(HomeS1Activity home, View tab, int card) {
        tab.findViewById(card).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void eachTabShowsItsSetAndOpensATitleOrACategory() {
        HomeS1Activity home = (HomeS1Activity) signIn("viewer@example.com", "viewer-pass");
        // per tab (movies, series, kids): the set's names, the first title's id and type, its category card, id and type
        String[][] sets = {{"Harbour Chase\nQuiet Rooms\nAction\n", "5001", "premiumVod", "11", "2"},
                {"Cold Harbour\nFlat Share\nCrime\n", "7001", "premiumSerials", "21", "3"},
                {"The Paper Kite\nFamily\n", "5004", "premiumKids", "13", "4"}};
        int[] categoryCards = {R.id.rl_movie3, R.id.rl_movie3, R.id.rl_movie2};
        for (int i = 0; i < sets.length; i++) {
            View tab = nextTab(home);
            String[] set = sets[i];
            waitUntil("the recommendations of " + set[0], () -> screenText(tab).equals(set[0]));
            assertEquals(PremiumVodPlayerActivity.class.getName(), choose(home, tab, R.id.rl_movie1));
            assertEquals(set[1] + " " + set[2], SeparateS1Product.getCurrLive().getId() + " " + SeparateS1Product.getCurrLive().getType());
            assertEquals(VodAndSerialsActivity.class.getName(), choose(home, tab, categoryCards[i]));
            assertEquals(set[3] + " " + set[4], SeparateS1Product.getCurrCategory().getId() + " " + SeparateS1Product.getCurrCategory().getType());
        }
    }
}
