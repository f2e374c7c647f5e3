package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMovieTest;
import com.zaltatro.efile.controls.SeparateS1Product;

import org.junit.Test;

/** Browsing movies and series by category, opened from a category the home screen recommends. */
public class VodAndSerialsActivityTest extends AppTestBase {

    /** Clicks an entry of a list as the remote's OK does. */
    static void choose(AbsListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void categoriesListTheirTitlesAndATitleOpens() {
        HomeS1Activity home = (HomeS1Activity) signIn("viewer@example.com", "viewer-pass");
        View movies = FragmentMovieTest.nextTab(home);
        waitUntil("the movie recommendations", () -> screenText(movies).contains("Action"));
        movies.findViewById(R.id.rl_movie3).performClick();
        Activity browse = followNext(home);
        AbsListView cats = browse.findViewById(R.id.category_list_listview);
        AbsListView grid = browse.findViewById(R.id.channel_list);
        waitUntil("the movie list", () -> screenText(grid).contains("Harbour Chase"));
        choose(cats, 1);
        assertEquals("7.8\nQuiet Rooms\n2018\n", screenText(grid));
        choose(grid, 0);
        assertEquals(PremiumVodPlayerActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5003", SeparateS1Product.getCurrLive().getId());
    }
}
