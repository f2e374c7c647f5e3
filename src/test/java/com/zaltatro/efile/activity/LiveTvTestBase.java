package com.zaltatro.efile.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        StringBuilder sb = new StringBuilder();
        collect(dialog.getDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
