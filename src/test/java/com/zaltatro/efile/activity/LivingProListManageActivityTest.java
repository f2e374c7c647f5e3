/*
 * Checks that channels hidden or skipped through the player's channel list stay out of it. One
 * channel is hidden through the long-press options, and another is added on the hidden channels
 * screen reached through a password prompt. Both must then be absent when the list is shown again.
 * The option helper long-presses a row through the list's own listener and clicks the named entry
 * in the latest dialog's sort_list.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LivingProListManageActivityTest extends LiveTvTestBase {

    /**
     * A channel hidden from the channel list and one skipped in the hidden channel list (opened from the
     * channel options behind the lock password) stay out of the channel lists of the player.
     */
    @Test
    public void hiddenAndSkippedChannelsStayOutOfTheLists() {
        IJKPlayerS1Activity player = openPlayer();
        DialogFragment list = channelList(player);
        ListView channels = list.getDialog().findViewById(R.id.channel_list_listview);
        // Row 1 is Business Today, and its Hide option must take it off the shown list after one
        // second of looper time.
        option(channels, 1, "Hide");
        idle(1);
        assertFalse(dialogText(list), dialogText(list).contains("Business Today"));

        option(channels, 0, "Hidden channels");
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.codeET)).setText("8888");
        password.findViewById(R.id.sm_positive).performClick();
        LivingProListManageActivity manage = (LivingProListManageActivity) followNext(player);
        idle(1);
        // The count reads 1 from the channel hidden above. Clicking row 2 of the full list, Sport
        // One, adds it, so the count becomes 2 and lv_removelist holds both.
        assertTrue(screenText(manage), screenText(manage).contains("Hidden channels:1"));
        ListView all = manage.findViewById(R.id.lv_prolist);
        assertEquals("Sport One", ((com.zaltatro.efile.data.live.Live) all.getItemAtPosition(2)).getTitle());
        all.performItemClick(null, 2, 0);
        idle(1);
        assertTrue(screenText(manage), screenText(manage).contains("Hidden channels:2"));
        ListView hidden = manage.findViewById(R.id.lv_removelist);
        assertEquals(2, hidden.getCount());
        // The manage screen is finished and the old list dismissed, so the checks that follow read
        // a newly shown channel list.
        manage.finish();

        list.dismiss();
        DialogFragment again = channelList(player);
        String shown = dialogText(again);
        assertTrue(shown, shown.contains("World News") && !shown.contains("Business Today"));
        ((ListView) again.getDialog().findViewById(R.id.category_list_listview)).performItemClick(null, 1, 0);
        idle(1);
        shown = dialogText(again);
        assertTrue(shown, shown.contains("Sport Two") && !shown.contains("Sport One"));
    }

    /** Long press on a channel of the list and the option of that name. */
    static void option(ListView channels, int position, String name) {
        // Calls the list's long-click listener directly with a null view and id 0. The listener
        // must show a dialog whose sort_list items are compared with the name through equals.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, position, 0);
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.sort_list);
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItemAtPosition(i).equals(name)) {
                options.performItemClick(null, i, 0);
                return;
            }
        }
        // If no option matches, the test fails with the missing name.
        throw new AssertionError("no option " + name);
    }
}
