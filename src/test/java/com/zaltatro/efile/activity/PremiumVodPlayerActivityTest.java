package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMovie;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

import org.junit.Test;

/** A title's page and its play: detail, episodes, resume, lock. */
public class PremiumVodPlayerActivityTest extends LiveTvTestBase {

    /** The movies tab's first recommendation opens its page: the detail shows and the movie plays. */
    @Test
    public void detailShowsAndMoviePlays() {
        PremiumVodPlayerActivity page = openTitle(signIn("viewer@example.com", "viewer-pass"), 0);
        String shown = screenText(page);
        assertTrue(shown, shown.contains("Harbour Chase") && shown.contains("A. Reed") && shown.contains("A chase through a night harbour."));
        IjkVideoView video = page.findViewById(R.id.premium_player);
        waitUntil("the movie to play", video::isPlaying);
        // the server plays only with the session's token in the address; the playlist is the movie's 96 minutes
        assertEquals(96 * 60 * 1000, video.getDuration());
    }

    /** The page of the movies tab's recommendation at a position, once its detail is in. */
    static PremiumVodPlayerActivity openTitle(Activity home, int position) {
        Fragment tab = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMovie) {
                tab = f;
            }
        }
        waitUntil("the movie recommendations", () -> SeparateS1Product.getmJsonMovieRecData() != null);
        int[] cards = {R.id.rl_movie1, R.id.rl_movie2, R.id.rl_movie3};
        tab.getView().findViewById(cards[position]).performClick();
        PremiumVodPlayerActivity page = (PremiumVodPlayerActivity) followNext(home);
        waitUntil("the detail", () -> SeparateS1Product.getCurrLive().getPlayingMovieDetailEp() != null);
        idle(1);
        return page;
    }
}
