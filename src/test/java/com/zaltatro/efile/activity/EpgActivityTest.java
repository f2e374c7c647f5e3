/*
 * Drives the live player into the catch-up screen through the channel list's EPG. It checks that a
 * past programme starts from its beginning and can be sought through the playback info bar. The
 * flow runs openPlayer, channelList and epgDates from LiveTvTestBase, then picks a date and a
 * programme and follows the started activity. Playback time is advanced by stepping the main
 * looper with idle.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;

import org.junit.Test;

public class EpgActivityTest extends LiveTvTestBase {

    /** A past programme picked in the channel list's EPG plays from its start, and the playback bar seeks in it. */
    @Test
    public void pastProgrammePlaysFromItsStartWithSeek() {
        IJKPlayerS1Activity player = openPlayer();
        DialogFragment list = channelList(player);
        ListView dates = epgDates(list);
        // Clicking the first date (position 0) is expected to fill the programme list; idle(1)
        // lets the main looper run what the click posted before that list is read.
        dates.performItemClick(null, 0, 0);
        idle(1);
        ListView programmes = list.getDialog().findViewById(R.id.epgtime_list_listview);
        // Position 1 of that date's list must be World Report, so the click that follows picks a
        // known programme.
        EpgData report = (EpgData) programmes.getItemAtPosition(1);
        assertEquals("World Report", report.getTitle());
        programmes.performItemClick(null, 1, 0);

        EpgActivity epg = (EpgActivity) followNext(player);
        IjkVideoView video = epg.findViewById(R.id.premium_player);
        waitUntil("the programme to play", video::isPlaying);
        // 30 * 60 * 1000 = 1,800,000 ms is a half-hour programme; a position under 2000 ms shows
        // it plays from its start rather than from the live time.
        assertEquals(30 * 60 * 1000, video.getDuration());
        assertTrue("at " + video.getCurrentPosition(), video.getCurrentPosition() < 2000);
        press(epg, KeyEvent.KEYCODE_DPAD_CENTER);
        DialogFragment bar = dialog(epg, "FragmentPlaybackInforbar");
        idle(1);
        // The bar text must begin with the title and an elapsed time of 00:00:0x, and must hold
        // the total 00:30:00.
        assertTrue(dialogText(bar), dialogText(bar).startsWith("World Report\n00:00:0") && dialogText(bar).contains("00:30:00"));

        // Ten DOWN events with no UP in between act as a held key, and the single UP after them
        // ends the hold; the check then accepts a position between 100 and 115 seconds.
        for (int i = 0; i < 10; i++) {
            bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle(1);
        assertTrue("at " + video.getCurrentPosition(), video.getCurrentPosition() > 100_000 && video.getCurrentPosition() < 115_000);
        // One LEFT press steps back, so the accepted window moves 3 s lower to 97 to 112 s, and
        // the bar's elapsed time must read 00:01:xx.
        press(bar, KeyEvent.KEYCODE_DPAD_LEFT);
        idle(1);
        assertTrue("at " + video.getCurrentPosition(), video.getCurrentPosition() > 97_000 && video.getCurrentPosition() < 112_000);
        assertTrue(dialogText(bar), dialogText(bar).contains("00:01:"));
    }
}
