package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltatro.efile.activity.LiveTvTestBase;
import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;

import org.junit.Test;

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
        assertEquals("101", tab.getCurrHomeProgram().getId());

        tab.homeLivLeftListCate.performItemClick(null, 1, 0);
        idle(1);
        shown = screenText(home);
        assertTrue(shown, shown.contains("Sport One") && shown.contains("Sport Two") && !shown.contains("Business Today"));
        tab.homeLivLeftListChannel.performItemClick(null, 1, 0);
        waitUntil("Sport Two to play with its programme", () -> tab.homeLivIjkPlayer.isPlaying()
                && tab.epgBottomContent.getText().length() > 0 && tab.epgBottomTitle.getText().toString().equals("Sport Two"));
        String programme = tab.epgBottomContent.getText().toString();
        assertTrue(programme, programme.matches("\\(.*\\)(Match Day Live|Sports Roundup|Classic Games)") && onAirNow(programme));
    }
}
