package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMyTest;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileHistoryFavActivityTest extends LiveTvTestBase {

    /**
     * Signs in, plays the home screen's preview (World News), opens the player from it, and picks
     * options of the channels of its OK list ("position:option"); then opens the history or
     * favourites (the last entry of that list of the My tab).
     */
    private static ProfileHistoryFavActivity open(boolean favourites, String... options) {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        channelsTab(home).binding.homeLivIjkPlayer.performClick();
        IJKPlayerS1Activity player = (IJKPlayerS1Activity) followNext(home);
        DialogFragment list = channelList(player);
        for (String option : options) {
            String[] o = option.split(":");
            LivingProListManageActivityTest.option(list.getDialog().findViewById(R.id.channel_list_listview), Integer.parseInt(o[0]), o[1]);
        }
        idle(2);
        list.dismiss();
        player.finish();
        HListView entries = FragmentMyTest.myTab(home).getView().findViewById(favourites ? R.id.my_favlist : R.id.my_hislist);
        entries.performItemClick(null, entries.getAdapter().getCount() - 1, 0);
        return (ProfileHistoryFavActivity) followNext(home);
    }

    /** The titles of the list shown and its count. */
    private static String shown(Activity screen) {
        idle(0);
        GridView grid = screen.findViewById(R.id.rv_fg_pf_favorite);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            sb.append(((Live) grid.getItemAtPosition(i)).getTitle()).append(", ");
        }
        return sb + "total " + ((TextView) screen.findViewById(R.id.tv_fg_pf_sum)).getText();
    }

    /** Playing a channel puts it in the history, favouriting in the favourites; an entry plays again. */
    @Test
    public void playedAndFavouredChannelsAreListed() {
        ProfileHistoryFavActivity screen = open(true, "1:Add to favourites");
        assertEquals("Business Today, total 1", shown(screen));
        screen.findViewById(R.id.btn_phf_history).performClick();
        assertEquals("World News, total 1", shown(screen));
        ((GridView) screen.findViewById(R.id.rv_fg_pf_favorite)).performItemClick(null, 0, 0);
        assertEquals(IJKPlayerS1Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String started(Activity screen) {
        android.content.Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Delete mode removes the entry tapped; another list leaves delete mode; clearing (confirmed) empties the list. */
    @Test
    public void deleteModeAndClearingEmptyTheLists() {
        ProfileHistoryFavActivity screen = open(true, "0:Add to favourites", "1:Add to favourites");
        assertEquals("Business Today, World News, total 2", shown(screen));
        screen.findViewById(R.id.iv_fg_pf_edit).performClick();
        ((GridView) screen.findViewById(R.id.rv_fg_pf_favorite)).performItemClick(null, 0, 0);
        assertEquals("World News, total 1", shown(screen));
        assertNull(started(screen));

        screen.findViewById(R.id.btn_phf_history).performClick();
        ((GridView) screen.findViewById(R.id.rv_fg_pf_favorite)).performItemClick(null, 0, 0);
        assertEquals(IJKPlayerS1Activity.class.getName(), started(screen));
        assertEquals("World News, total 1", shown(screen));
        screen.findViewById(R.id.iv_fg_pf_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        assertEquals("total 0", shown(screen));
    }

    /** Types a code into the lock password dialog and confirms it. */
    private static void unlock(String code) {
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.codeET)).setText(code);
        password.findViewById(R.id.sm_positive).performClick();
    }

    /** A locked channel plays, and the locked list enters delete mode or is cleared, only after the lock password. */
    @Test
    public void lockedChannelsNeedTheLockPassword() {
        ProfileHistoryFavActivity screen = open(false, "0:Lock", "1:Lock");
        GridView grid = screen.findViewById(R.id.rv_fg_pf_favorite);
        grid.performItemClick(null, 0, 0);
        unlock("1234");
        assertEquals(screen.getString(R.string.toast_password_error), toastText());
        assertNull(started(screen));
        unlock("8888");
        assertEquals(IJKPlayerS1Activity.class.getName(), started(screen));

        screen.findViewById(R.id.btn_phf_my_list).performClick();
        assertEquals("World News, Business Today, total 2", shown(screen));
        screen.findViewById(R.id.iv_fg_pf_edit).performClick();
        unlock("8888");
        grid.performItemClick(null, 0, 0);
        assertEquals("Business Today, total 1", shown(screen));
        screen.findViewById(R.id.iv_fg_pf_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        assertEquals("Business Today, total 1", shown(screen));
        unlock("8888");
        assertEquals("total 0", shown(screen));
    }

    /** At the next start the My tab's history row holds what was played, and an entry plays again. */
    @Test
    public void myTabShowsThePlayedChannelAtTheNextStart() {
        channelsTab(signIn("viewer@example.com", "viewer-pass"));
        Activity home = signIn("viewer@example.com", "viewer-pass");
        HListView his = FragmentMyTest.myTab(home).getView().findViewById(R.id.my_hislist);
        assertEquals(2, his.getAdapter().getCount());
        assertEquals("World News", ((Live) his.getAdapter().getItem(0)).getTitle());
        assertEquals(IJKPlayerS1Activity.class.getName(), FragmentMyTest.click(home, his, 0).getComponent().getClassName());
    }
}
