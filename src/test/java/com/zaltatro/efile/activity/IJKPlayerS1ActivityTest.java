/*
 * Exercises the full-screen live player reached through openPlayer. It covers channel switching by
 * keys, the info bar's programme lines, the channel list with its EPG dates, and the programme
 * guide leading to the catch-up player. Helpers from LiveTvTestBase send keys, find dialog
 * fragments by tag and step the main looper. The programmes method here, together with span and
 * onAirNow in the base class, turns the info bar text into time spans, so the current and next
 * programme can be checked against the clock.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class IJKPlayerS1ActivityTest extends LiveTvTestBase {

    /**
     * The live player: up/down and number keys switch channel, the info bar shows the programme on air and
     * the next one, OK opens the channel list with the EPG dates of a channel, and a past programme picked
     * in the programme guide opens the catch-up player on it.
     */
    @Test
    public void switchesChannelsAndShowsListsAndGuide() {
        IJKPlayerS1Activity player = openPlayer();
        IjkVideoView video = player.findViewById(R.id.home_liv_ijk_player);
        assertEquals("World News", player.iGetOkListLive().getTitle());
        // Back stays in the player and opens the channel history
        press(player, KeyEvent.KEYCODE_BACK);
        assertFalse(player.isFinishing());
        // The history dialog is dismissed so the following key presses reach the player itself.
        dialog(player, "FragmentOkList").dismiss();

        // UP from World News switches to Business Today and opens FragmentInforbar. The bar's
        // programme lines fill in after the switch, hence the wait for exactly two of them.
        press(player, KeyEvent.KEYCODE_DPAD_UP);
        DialogFragment bar = dialog(player, "FragmentInforbar");
        waitUntil("the info bar's programmes", () -> programmes(dialogText(bar)).size() == 2);
        List<String> lines = programmes(dialogText(bar));
        assertTrue(dialogText(bar), dialogText(bar).startsWith("Business Today") && onAirNow(lines.get(0)));
        // The first line's end must equal the second line's start, so the two programmes are back
        // to back. For example, (10:00-10:30) and (10:30-11:00) both give 630 minutes of the day.
        assertEquals(lines.toString(), span(lines.get(0))[1], span(lines.get(1))[0]);
        assertEquals("Business Today", player.iGetOkListLive().getTitle());
        waitUntil("Business Today to play", video::isPlaying);

        // DOWN sent to the bar's window switches back to World News. The number key 2 then selects
        // Business Today, which is checked only after six seconds of looper time have passed.
        press(bar, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("World News", player.iGetOkListLive().getTitle());
        press(player, KeyEvent.KEYCODE_2);
        idle(6);
        assertEquals("Business Today", player.iGetOkListLive().getTitle());
        waitUntil("Business Today to play", video::isPlaying);

        DialogFragment list = channelList(player);
        String shown = dialogText(list);
        // The channel list's text must hold each of these five names.
        for (String name : new String[]{"News", "Sports", "Kids", "World News", "Business Today"}) {
            assertTrue(name + " in\n" + shown, shown.contains(name));
        }
        ListView dates = epgDates(list);
        // World News must have three EPG dates, and the middle one (position 1) must equal today
        // as TimeUtils.getCurrDate formats it.
        assertEquals(3, dates.getCount());
        assertEquals(com.zaltatro.efile.utils.TimeUtils.getCurrDate(), ((EpgData) dates.getItemAtPosition(1)).getTime_date());
        list.dismiss();

        // MENU shows the info bar again, and its info_bar_epg button opens the programme guide
        // (FragmentEpgList) for the current channel, Business Today.
        press(player, KeyEvent.KEYCODE_MENU);
        dialog(player, "FragmentInforbar").getDialog().findViewById(R.id.info_bar_epg).performClick();
        DialogFragment guide = dialog(player, "FragmentEpgList");
        ListView today = guide.getDialog().findViewById(R.id.lv_epg_time2);
        waitUntil("the guide of Business Today", () -> today.getCount() > 0);
        assertTrue(dialogText(guide), dialogText(guide).contains(com.zaltatro.efile.utils.TimeUtils.getCurrDate()));
        // Business Today allows no catch-up; World News does
        ListView guideChannels = guide.getDialog().findViewById(R.id.epg_channel_list_listview);
        guideChannels.performItemClick(null, 0, 0);
        // Clicking the first guide channel loads World News. The wait holds until the first row of
        // today's list carries live id 101, so rows left over from Business Today are not taken
        // for it.
        waitUntil("the guide of World News", () -> today.getCount() > 0 && "101".equals(((EpgData) today.getItemAtPosition(0)).getLiveId()));
        ListView yesterday = guide.getDialog().findViewById(R.id.lv_epg_time1);
        // Position 1 of the yesterday list (lv_epg_time1) is taken as a past programme. Clicking
        // it must start EpgActivity, whose playing EPG entry must have the same start.
        EpgData programme = (EpgData) yesterday.getItemAtPosition(1);
        yesterday.performItemClick(null, 1, 0);
        Intent next = shadowOf(player).peekNextStartedActivity();
        assertEquals(EpgActivity.class.getName(), next.getComponent().getClassName());
        EpgActivity epg = (EpgActivity) followNext(player);
        waitUntil("the catch-up to play", () -> ((IjkVideoView) epg.findViewById(R.id.premium_player)).isPlaying());
        assertEquals(programme.getStart(), SeparateS1Product.getCurrLive().getPlayingEpgData().getStart());
    }

    /** The lines of a text that name a programme with its time span. */
    static List<String> programmes(String text) {
        List<String> lines = new ArrayList<>();
        // dialogText gives one shown text per line, so splitting on newlines checks each text on
        // its own.
        for (String line : text.split("\n")) {
            // Keeps lines that hold a span such as "(01:45-02:30)News" or
            // "News(01:45:00-02:30:00)". Lines without one, such as a channel name, are dropped,
            // so the list size counts programme lines only.
            if (line.matches(".*\\d\\d:\\d\\d(:\\d\\d)?-\\d\\d:\\d\\d.*")) {
                lines.add(line);
            }
        }
        return lines;
    }
}
