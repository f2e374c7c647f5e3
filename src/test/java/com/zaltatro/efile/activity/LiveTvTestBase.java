package com.zaltatro.efile.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

import java.time.Duration;

/** Steps shared by the live TV tests: from the launcher to the home screen's channels tab and the live player. */
public abstract class LiveTvTestBase extends AppTestBase {

    /** The channels tab of the home screen, once its preview plays. */
    public static FragmentChannel channelsTab(Activity home) {
        FragmentChannel tab = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentChannel) {
                tab = (FragmentChannel) f;
            }
        }
        assertNotNull("channels tab", tab);
        FragmentChannel channels = tab;
        waitUntil("the preview to play", () -> channels.binding.homeLivIjkPlayer.isPlaying());
        return channels;
    }

    /** From the launcher to the full-screen live player, opened from the home screen's preview. */
    public static IJKPlayerS1Activity openPlayer() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        FragmentChannel tab = channelsTab(home);
        tab.binding.homeLivIjkPlayer.performClick();
        IJKPlayerS1Activity player = (IJKPlayerS1Activity) followNext(home);
        IjkVideoView video = player.findViewById(R.id.home_liv_ijk_player);
        waitUntil("the channel to play", video::isPlaying);
        return player;
    }

    /** A remote key pressed and released on the activity. */
    public static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** A remote key pressed and released on a dialog fragment's window. */
    public static void press(DialogFragment dialog, int keyCode) {
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Advances the main looper's clock (timers, countdowns, the player's position). */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The dialog fragment shown under the tag. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /** The channel list (FragmentOkList) that OK opens in the player, once shown. */
    public static DialogFragment channelList(FragmentActivity player) {
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        DialogFragment list = dialog(player, "FragmentOkList");
        idle(1);
        return list;
    }

    /** The EPG dates of the channel list's first channel (World News), once loaded. */
    public static ListView epgDates(DialogFragment list) {
        ListView channels = list.getDialog().findViewById(R.id.channel_list_listview);
        channels.setSelection(0);
        idle(1);
        channels.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ListView dates = list.getDialog().findViewById(R.id.epgdate_list_listview);
        waitUntil("the EPG dates of World News", () -> dates.getCount() > 0);
        return dates;
    }

    /** The time span, in minutes of the day, of a programme line: "(01:45-02:30)Title" or "Title(01:45:00-02:30:00)". */
    public static int[] span(String line) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d\\d):(\\d\\d)(?::\\d\\d)?-(\\d\\d):(\\d\\d)").matcher(line);
        if (!m.find()) {
            throw new AssertionError("no time span in " + line);
        }
        int stop = Integer.parseInt(m.group(3)) * 60 + Integer.parseInt(m.group(4));
        return new int[]{Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2)), stop == 0 ? 24 * 60 : stop};
    }

    /** Whether a programme line names the programme on air now. */
    public static boolean onAirNow(String line) {
        int[] span = span(line);
        int now = java.time.LocalTime.now().toSecondOfDay() / 60;
        return span[0] <= now && now < span[1];
    }

    /** The texts that a dialog fragment's window shows, one per line. */
    public static String dialogText(DialogFragment dialog) {
        return screenText(dialog.getDialog().getWindow().getDecorView());
    }
}
