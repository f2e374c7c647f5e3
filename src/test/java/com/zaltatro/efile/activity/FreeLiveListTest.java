/*
 * Signs in with an account of the free product and checks the home screen's channels tab. The tab
 * must show World News and Sport One but not Business Today, and the stream paths it plays must
 * come from the test server's /free list.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;

import org.junit.Test;

public class FreeLiveListTest extends LiveTvTestBase {

    /** An account of the free product gets its channels from the free live list (freelive_url) and plays them from there. */
    @Test
    public void freeProductShowsAndPlaysTheFreeList() {
        Activity home = signIn("free@example.com", "free-pass");
        FragmentHomeChannelBinding tab = channelsTab(home).binding;
        String shown = screenText(home);
        // Business Today appears for the viewer account in the other tests, so its absence shows
        // that the free list is the one in use.
        assertTrue(shown, shown.contains("World News") && shown.contains("Sport One") && !shown.contains("Business Today"));
        assertEquals(server.url() + "/free/101.m3u8", tab.getCurrHomeProgram().getPathFree());

        // Position 1 of the left channel list is Sport One. Waiting on both playing and the
        // current title keeps the check from passing while the World News preview still plays.
        tab.homeLivLeftListChannel.performItemClick(null, 1, 0);
        waitUntil("Sport One to play", () -> tab.homeLivIjkPlayer.isPlaying() && "Sport One".equals(tab.getCurrHomeProgram().getTitle()));
        assertEquals(server.url() + "/free/201.m3u8", tab.getCurrHomeProgram().getPathFree());
    }
}
