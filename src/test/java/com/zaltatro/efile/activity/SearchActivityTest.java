package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SearchActivityTest extends AppTestBase {

    /** Types the keys of the key grid, one after the other. */
    private static void type(Activity search, String keys) {
        GridView grid = search.findViewById(R.id.search_gv);
        for (char key : keys.toCharArray()) {
            for (int i = 0; i < grid.getCount(); i++) {
                if (grid.getItemAtPosition(i).equals(String.valueOf(key))) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The results, as "type:title" in order of title, once the grid is bound. */
    private static List<String> results(Activity search) {
        shadowOf(Looper.getMainLooper()).idle();
        GridView list = search.findViewById(R.id.serach_channel_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Live live = (Live) list.getItemAtPosition(i);
            titles.add(live.getType() + ":" + live.getTitle());
        }
        titles.sort(Comparator.comparing(t -> t.substring(t.indexOf(':'))));
        return titles;
    }

    /** From the launcher to the search screen, through the home screen's search button, once all is loaded. */
    private static Activity openSearch() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        home.findViewById(R.id.home_statusbar_search).performClick();
        Activity search = followNext(home);
        waitUntil("channels, movies and series", () -> results(search).size() == 12);
        return search;
    }

    private static final String AR = "[premiumLive:Cartoon Time, premiumSerials:Cold Harbour, premiumSerials:Flat Share, "
            + "premiumVod:Harbour Chase, premiumLive:Little Learners]";

    /** A keyword typed on the key grid finds channels, movies and series together. */
    @Test
    public void keywordFiltersChannelsMoviesAndSeries() {
        Activity search = openSearch();
        type(search, "AR");
        assertEquals("AR", ((TextView) search.findViewById(R.id.search_tv_value)).getText().toString());
        assertEquals(AR, results(search).toString());
    }

    /** No match leaves the results empty; delete, space (ignored by the match) and clear edit the keyword. */
    @Test
    public void noMatchIsEmptyAndEditingTheKeywordWidensAgain() {
        Activity search = openSearch();
        type(search, "ARX");
        assertEquals("[]", results(search).toString());
        search.findViewById(R.id.search_delete).performClick();
        assertEquals(AR, results(search).toString());
        search.findViewById(R.id.search_delete).performClick();
        search.findViewById(R.id.search_space).performClick();
        type(search, "R");
        assertEquals("A R", ((TextView) search.findViewById(R.id.search_tv_value)).getText().toString());
        assertEquals(AR, results(search).toString());
        search.findViewById(R.id.search_clear).performClick();
        assertEquals(12, results(search).size());
    }

    /** A channel found opens the live player, a movie or series the VOD player. */
    @Test
    public void resultOpensThePlayerOfItsKind() {
        Activity search = openSearch();
        type(search, "AR");
        GridView list = search.findViewById(R.id.serach_channel_list);
        list.performItemClick(null, 0, 0);
        assertEquals(IJKPlayerS1Activity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 3, 3);
        assertEquals(PremiumVodPlayerActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
