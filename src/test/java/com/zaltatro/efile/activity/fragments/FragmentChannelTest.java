/*
 * Tests the home screen's live channels tab and the keep-alive refresh of a category, using
 * LiveTvTestBase's sign-in, player and idle helpers. The first test checks categories and channels
 * on screen, switches to the second category and its second channel, then waits for the preview
 * player and the programme line. The second raises the server's version of category 1 and runs
 * RenewalService by hand from the intent the app started. It then waits until the shared channel
 * data holds the new version.
 */
package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.LiveTvTestBase;
import com.zaltatro.efile.activity.services.RenewalService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class FragmentChannelTest extends LiveTvTestBase {

    /** The channels tab: categories and channels of the live list, the chosen channel playing in the preview with its programme. */
    @Test
    public void chosenChannelPlaysWithItsProgramme() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        FragmentHomeChannelBinding tab = channelsTab(home).binding;
        String shown = screenText(home);
        for (String name : new String[]{"News", "Sports", "Kids", "World News", "Business Today"}) {
            assertTrue(name + " in\n" + shown, shown.contains(name));
        }
        // The tab starts on the programme with id 101 before anything is chosen.
        assertEquals("101", tab.getCurrHomeProgram().getId());

        // Position 1 of the category list is Sports; after idling, only its channels are listed,
        // so Business Today is gone.
        tab.homeLivLeftListCate.performItemClick(null, 1, 0);
        idle(1);
        shown = screenText(home);
        assertTrue(shown, shown.contains("Sport One") && shown.contains("Sport Two") && !shown.contains("Business Today"));
        tab.homeLivLeftListChannel.performItemClick(null, 1, 0);
        waitUntil("Sport Two to play with its programme", () -> tab.homeLivIjkPlayer.isPlaying()
                && tab.epgBottomContent.getText().length() > 0 && tab.epgBottomTitle.getText().toString().equals("Sport Two"));
        String programme = tab.epgBottomContent.getText().toString();
        // The programme text is a bracketed part followed by one of Sport Two's titles, and
        // onAirNow must accept it.
        assertTrue(programme, programme.matches("\\(.*\\)(Match Day Live|Sports Roundup|Classic Games)") && onAirNow(programme));
    }

    /** When the keep-alive reports a newer version of the player's category, its channels are fetched again (live/channel). */
    @Test
    public void changedCategoryIsFetchedAgain() {
        IJKPlayerS1Activity player = openPlayer();
        press(player, KeyEvent.KEYCODE_DPAD_UP);
        // The version is read before the server changes, so the wait below expects exactly one
        // more.
        int version = SeparateS1Product.getCurrCategory().getVersion();
        server.changeLiveCategory(1);
        Intent start;
        // Started services come from Robolectric's queue in order; other services are passed over
        // until the keep-alive's intent appears.
        do {
            start = shadowOf((Application) context).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(RenewalService.class.getName()));
        // Robolectric only records started services, so the keep-alive is built from the captured
        // intent and its start command run here.
        ServiceController<RenewalService> keepAlive = Robolectric.buildService(RenewalService.class, start).create().startCommand(0, 1);
        try {
            waitUntil("News fetched again", () -> news().getVersion() == version + 1);
            // After the refetch, News holds two channels.
            assertEquals(2, news().getList().size());
        } finally {
            // Destroying in finally stops the keep-alive even when the wait fails.
            keepAlive.destroy();
        }
    }

    /**
     * Looks up the category with id 1 afresh on each call, so the wait sees whatever list the
     * shared data holds at that moment.
     */
    private static Categorys news() {
        for (Categorys c : SeparateS1Product.getmJsonData().getList()) {
            if (c.getId() == 1) {
                return c;
            }
        }
        throw new AssertionError("no News");
    }
}
