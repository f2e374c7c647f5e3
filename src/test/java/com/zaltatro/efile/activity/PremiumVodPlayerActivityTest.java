package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMovie;
import com.zaltatro.efile.activity.fragments.FragmentSeries;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A title's page and its play: detail, info bar, episodes and menu, resume, lock, related titles, expiry. */
public class PremiumVodPlayerActivityTest extends LiveTvTestBase {

    /** The movies tab's first recommendation opens its page: the detail shows and the movie plays. */
    @Test
    public void detailShowsAndMoviePlays() {
        PremiumVodPlayerActivity page = openTitle(signIn("viewer@example.com", "viewer-pass"), FragmentMovie.class);
        String shown = screenText(page);
        assertTrue(shown, shown.contains("Harbour Chase") && shown.contains("A. Reed") && shown.contains("A chase through a night harbour."));
        IjkVideoView video = page.findViewById(R.id.premium_player);
        waitUntil("the movie to play", video::isPlaying);
        // the server plays only with the session's token in the address; the playlist is the movie's 96 minutes
        assertEquals(96 * 60 * 1000, video.getDuration());
    }

    /** In full screen OK shows the info bar with the title, where the movie is and its length; OK there pauses, right seeks ahead. */
    @Test
    public void infoBarPausesAndSeeks() {
        PremiumVodPlayerActivity page = openTitle(signIn("viewer@example.com", "viewer-pass"), FragmentMovie.class);
        IjkVideoView video = page.findViewById(R.id.premium_player);
        waitUntil("the movie to play", video::isPlaying);
        idle(30);
        page.findViewById(R.id.bt_fullscrren).performClick();
        press(page, KeyEvent.KEYCODE_DPAD_CENTER);
        DialogFragment bar = dialog(page, "FragmentVodInforbar");
        idle(1);
        String shown = dialogText(bar);
        assertTrue(shown, shown.contains("Harbour Chase") && shown.contains("00:00:3") && shown.contains("01:36:00"));

        press(bar, KeyEvent.KEYCODE_DPAD_CENTER);
        idle(1);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, page.findViewById(R.id.premium_player_stop).getVisibility());
        long at = video.getCurrentPosition();
        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        idle(1);
        assertEquals(at + 2 * 5000 / 3, video.getCurrentPosition(), 1000);
    }

    /**
     * A series: its page lists the episodes and plays the first; an episode picked on the page or in the
     * full-screen menu plays, up after the last one plays the first, and an episode that ends is followed
     * by the next.
     */
    @Test
    public void seriesPlaysItsEpisodes() {
        PremiumVodPlayerActivity page = openTitle(signIn("viewer@example.com", "viewer-pass"), FragmentSeries.class);
        IjkVideoView video = page.findViewById(R.id.premium_player);
        GridView episodes = page.findViewById(R.id.Synopsis_pserials_series);
        assertTrue(screenText(page), screenText(page).contains("Cold Harbour"));
        assertEquals(6, episodes.getCount());
        plays(video, 1);

        episodes.performItemClick(null, 2, 0);
        plays(video, 3);

        page.findViewById(R.id.bt_fullscrren).performClick();
        press(page, KeyEvent.KEYCODE_MENU);
        DialogFragment menu = dialog(page, "FragmentMoviePlayMenu");
        idle(1);
        GridView menuEpisodes = menu.getDialog().findViewById(R.id.gv_menu_serials_episode);
        assertEquals(6, menuEpisodes.getCount());
        menuEpisodes.performItemClick(null, 5, 0);
        plays(video, 6);
        press(page, KeyEvent.KEYCODE_DPAD_UP);
        plays(video, 1);
        idle(48 * 60);
        plays(video, 2);
    }

    /** A movie left part-way and opened again is offered from where it was left. */
    @Test
    public void resumesWhereTheMovieWasLeft() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        PremiumVodPlayerActivity page = openTitle(home, FragmentMovie.class);
        waitUntil("the movie to play", ((IjkVideoView) page.findViewById(R.id.premium_player))::isPlaying);
        idle(90);
        leave(page);

        page = openTitle(home, FragmentMovie.class);
        String resume = page.getString(R.string.continue_play);
        waitUntil("the resume question", () -> dialogText().contains(resume));
        assertTrue(dialogText(), dialogText().contains(resume + "00:01:"));
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        IjkVideoView video = page.findViewById(R.id.premium_player);
        idle(1);
        assertTrue(String.valueOf(video.getCurrentPosition()), video.getCurrentPosition() >= 85000);
    }

    /**
     * A movie locked on its page asks for the lock password when it is opened again: a wrong one keeps it
     * closed, the right one opens it.
     */
    @Test
    public void lockedMovieNeedsThePassword() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        PremiumVodPlayerActivity page = openTitle(home, FragmentMovie.class);
        page.findViewById(R.id.lockbt).performClick();
        leave(page);

        Fragment tab = tab(home, FragmentMovie.class);
        tab.getView().findViewById(R.id.rl_movie1).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.codeET)).setText("1234");
        password.findViewById(R.id.sm_positive).performClick();
        assertEquals(home.getString(R.string.toast_password_error), toastText());
        assertNull(shadowOf(home).peekNextStartedActivity());
        ((EditText) password.findViewById(R.id.codeET)).setText("8888");
        password.findViewById(R.id.sm_positive).performClick();
        page = (PremiumVodPlayerActivity) followNext(home);
        waitUntil("the movie to play", ((IjkVideoView) page.findViewById(R.id.premium_player))::isPlaying);
        assertTrue(screenText(page), screenText(page).contains("Harbour Chase"));
    }

    /** A movie opened from its category lists the category's others; one picked there shows and plays in its place. */
    @Test
    public void relatedTitleOpensInPlace() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        tab(home, FragmentMovie.class).getView().findViewById(R.id.rl_movie3).performClick();
        Activity category = followNext(home);
        GridView titles = category.findViewById(R.id.channel_list);
        waitUntil("the titles of Action", () -> titles.getCount() == 2);
        titles.performItemClick(null, 0, 0);
        PremiumVodPlayerActivity page = (PremiumVodPlayerActivity) followNext(category);
        waitUntil("the detail", () -> SeparateS1Product.getCurrLive().getPlayingMovieDetailEp() != null);
        idle(1);
        HListView related = page.findViewById(R.id.rv_player_rel);
        int other = -1;
        for (int i = 0; i < related.getAdapter().getCount(); i++) {
            if ("Iron Valley".equals(((Live) related.getItemAtPosition(i)).getTitle())) {
                other = i;
            }
        }
        assertEquals(2, related.getAdapter().getCount());
        related.performItemClick(null, other, 0);
        waitUntil("the detail of Iron Valley", () -> screenText(page).contains("K. Ward"));
        assertTrue(screenText(page), screenText(page).contains("Iron Valley"));
        IjkVideoView video = page.findViewById(R.id.premium_player);
        waitUntil("Iron Valley to play", video::isPlaying);
        assertEquals(104 * 60 * 1000, video.getDuration());
    }

    /** Past its expiry an account may not play: the page tells so and leads to renewal. */
    @Test
    public void expiredAccountIsLedToRenewal() {
        Activity home = signIn("expired@example.com", "expired-pass");
        PremiumVodPlayerActivity page = openTitle(home, FragmentMovie.class);
        String expired = page.getString(R.string.player_error_433);
        // the live preview of the home screen, refused too, has told it before
        waitUntil("the page's expiry message", () -> dialogText().contains(expired)
                && ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() == page);
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        assertTrue(followNext(page) instanceof AccountRenewS1Activity);
        assertTrue(page.isFinishing());
    }

    /** Back on the page: it closes, paused and stopped as the system does. */
    private static void leave(Activity page) {
        press(page, KeyEvent.KEYCODE_BACK);
        assertTrue(page.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(page);
    }

    /** The episode of the number is the one playing, once the page has shown it. */
    private static void plays(IjkVideoView video, int episode) {
        idle(1);
        assertEquals(episode, SeparateS1Product.getCurrLive().getPlayingMovieDetailEp().getNum());
        waitUntil("episode " + episode + " to play", video::isPlaying);
    }

    /** A tab of the home screen, once the recommendations are in. */
    static Fragment tab(Activity home, Class<? extends Fragment> tabClass) {
        waitUntil("the recommendations", () -> SeparateS1Product.getmJsonMovieRecData() != null
                && SeparateS1Product.getmJsonSeriesRecData() != null);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (tabClass.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(tabClass.getSimpleName());
    }

    /** The page of a home tab's first recommendation, once its detail is in. */
    static PremiumVodPlayerActivity openTitle(Activity home, Class<? extends Fragment> tabClass) {
        tab(home, tabClass).getView().findViewById(R.id.rl_movie1).performClick();
        PremiumVodPlayerActivity page = (PremiumVodPlayerActivity) followNext(home);
        waitUntil("the detail", () -> SeparateS1Product.getCurrLive().getPlayingMovieDetailEp() != null);
        idle(1);
        return page;
    }
}
