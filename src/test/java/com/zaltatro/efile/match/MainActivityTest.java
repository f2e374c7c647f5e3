/*
 * Robolectric tests of the sports tab and its match screen: which day's matches they list, the
 * league filter, subscribing to a match, and the reminder that the subscription service broadcasts
 * once a subscribed match starts. The helpers sign in, open the screens, read the list's Matches
 * items by position and check the subscription table through Dao_SubMatch. The default time zone
 * is set before each test and put back afterwards, along with the Rx hooks and the server's match
 * clock. In the reminder test, the computation scheduler is the test's TestScheduler, so polling
 * runs only when the test advances it.
 */
package com.zaltatro.efile.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.fragments.FragmentRecSports;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.SubscribeMatchServier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class MainActivityTest extends AppTestBase {
    /** The clock of the subscription service's polling. */
    private final TestScheduler timers = new TestScheduler();
    private Activity home;

    /**
     * Taken when the test object is built, before middayHere changes the default, so resetClocks
     * can put the real zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The data's matches start from 200 minutes before now to 240 after: in a zone where it is about midday they all fall on today. */
    @Before
    public void middayHere() {
        // The minute of the UTC day is the milliseconds divided by 60000, modulo 1440. At 15:00
        // UTC that is 900, and (720 - 900) / 60 gives -3, so local time becomes 12:00. The result
        // always falls between -12 and +12, and local time is within 30 minutes of noon, so the
        // matches run from no earlier than 08:10 to no later than 16:30.
        long hours = Math.round((720 - System.currentTimeMillis() / 60000 % 1440) / 60.0);
        // With "%+03d" the sign is always written, so hours of -3 give "GMT-03:00". Every
        // SimpleDateFormat built later in the test picks up this zone as its default.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hours)));
    }

    @After
    public void resetClocks() {
        TimeZone.setDefault(zone);
        // Undoes setOnComputationScheduler from the reminder test, so later tests get the real
        // computation scheduler.
        RxJavaHooks.reset();
        // Puts back the server's match clock, which the reminder test moves ahead.
        server.matchClockAhead(Duration.ZERO);
    }

    /** The home screen's sports tab, reached from the launcher by switching the tab, once its match cards show. */
    private Fragment sportsTab() {
        // Kept in the field because matchScreen follows the next activity started from this
        // screen.
        home = signIn("viewer@example.com", "viewer-pass");
        ((HomeS1Activity) home).binding.homTopCustomList.selectTab(5);
        // The loop finds the sports fragment by its type among the attached fragments, not by the
        // tab's index.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentRecSports) {
                // " VS " is part of each match card's text (see the check on the card's lines in
                // the first test).
                waitUntil("the match cards", () -> screenText(f.getView()).contains(" VS "));
                return f;
            }
        }
        throw new AssertionError("no sports tab");
    }

    /** The match screen, opened from the sports tab's match card, once its list shows. */
    private ListView matchScreen(Fragment tab) {
        // Clicking this card starts the match screen as a new activity, which followNext takes
        // from the home screen.
        tab.getView().findViewById(R.id.rl_sport4).performClick();
        ListView list = followNext(home).findViewById(R.id.listview);
        // Without this wait, shown() could read a list with no adapter or no rows yet.
        waitUntil("the matches", () -> list.getAdapter() != null && list.getCount() > 0);
        return list;
    }

    /**
     * A snapshot of the rows at the time of the call, so the tests call it again after each change
     * of day or league.
     */
    private static List<Matches> shown(ListView list) {
        List<Matches> all = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            all.add((Matches) list.getItemAtPosition(i));
        }
        return all;
    }

    /** The position of the first match that has not started the given seconds from now. */
    private static int nextToStart(List<Matches> matches, int seconds) {
        // The same "yyyy-MM-dd HH:mm:ss" form as the kickoffs, so comparing the strings orders
        // them by time. With 60 seconds and a current time of 12:00:10, a match at 12:01:00 is
        // passed over and one at 12:02:00 is chosen.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + seconds * 1000L));
        for (int i = 0; i < matches.size(); i++) {
            // Only rows with status 0 and a kickoff strictly after the limit count; an equal
            // kickoff is passed over.
            if (matches.get(i).getStatus() == 0 && matches.get(i).getKickoff().compareTo(soon) > 0) {
                return i;
            }
        }
        throw new AssertionError("no match to come today");
    }

    private static int position(List<Matches> matches, String team1) {
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getTeam1().getName().equals(team1)) {
                return i;
            }
        }
        throw new AssertionError(team1 + " not shown");
    }

    private boolean kept(String matchId) {
        // True when any subscription row in the database has this match id.
        return Dao_SubMatch.getInstance(context).getList().stream().anyMatch(m -> m.getMatch_id().equals(matchId));
    }

    /** A remote key pressed on a view of the match screen, once the view has the focus. */
    private static void press(ListView list, int view, int key) {
        android.view.View v = list.getRootView().findViewById(view);
        v.requestFocus();
        // The event is dispatched to that view itself rather than through the activity.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    private boolean marked(ListView list, int position) {
        // Builds a fresh row for the position, with no view to reuse, so its activated state
        // reflects the adapter's current data rather than a row on screen.
        return list.getAdapter().getView(position, null, list).isActivated();
    }

    @Test
    public void sportsTabAndMatchScreenShowTodaysMatchesByLeague() {
        Fragment tab = sportsTab();
        ListView list = matchScreen(tab);
        List<Matches> today = shown(list);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 0; i < today.size(); i++) {
            assertTrue(today.get(i).getKickoff().startsWith(date));
            // Compared as strings in the fixed date-time form, so the kickoffs must never decrease
            // down the list.
            assertTrue(i == 0 || today.get(i - 1).getKickoff().compareTo(today.get(i).getKickoff()) <= 0);
        }
        // Harbor Town plays the day before (see the second test), so it must not appear today.
        assertTrue(today.stream().noneMatch(m -> m.getTeam1().getName().equals("Harbor Town")));
        // the tab's first card is the next match to start
        Matches next = today.get(nextToStart(today, 0));
        // The card's fields are separated by line breaks, in this order: kickoff, first team, the
        // VS line, second team.
        assertTrue(screenText(tab.getView()).contains(next.getKickoff() + "\n" + next.getTeam1().getName() + "\n-   VS   -\n" + next.getTeam2().getName()));

        list.getRootView().findViewById(R.id.league_layout).performClick();
        ListView leagues = ShadowDialog.getLatestDialog().findViewById(R.id.list_string);
        assertEquals("All leagues", leagues.getItemAtPosition(0));
        String league = next.getLeague().getLeague_title();
        int pick = -1;
        for (int i = 0; i < leagues.getCount(); i++) {
            // Keeps the last index whose title matches; pick stays -1 if the league is not in the
            // dialog.
            pick = league.equals(leagues.getItemAtPosition(i)) ? i : pick;
        }
        leagues.performItemClick(null, pick, pick);
        List<Matches> inLeague = shown(list);
        // An equal count together with the allMatch check below means that exactly today's matches
        // of this league are shown.
        assertEquals(today.stream().filter(m -> m.getLeague().getLeague_title().equals(league)).count(), inLeague.size());
        assertTrue(inLeague.stream().allMatch(m -> m.getLeague().getLeague_title().equals(league)));

        // right on the date: the next day's matches
        press(list, R.id.date_layout, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Cliffside plays only on the next day, so its row shows that the new day has loaded.
        waitUntil("the next day", () -> shown(list).stream().anyMatch(m -> m.getTeam1().getName().equals("Cliffside")));
        // 86400000 ms is 24 hours, formatted in the zone set by middayHere.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        assertTrue(shown(list).stream().allMatch(m -> m.getKickoff().startsWith(tomorrow)));

        // left and right again at once: the two days' loads cross, and one day is shown, each match once
        press(list, R.id.date_layout, KeyEvent.KEYCODE_DPAD_LEFT);
        press(list, R.id.date_layout, KeyEvent.KEYCODE_DPAD_RIGHT);
        // There is nothing to wait on for the two loads, so the wait is two seconds of real time.
        long settled = System.currentTimeMillis() + 2000;
        waitUntil("both loads", () -> System.currentTimeMillis() > settled);
        List<Matches> oneDay = shown(list);
        // Either day is accepted; the day is taken from the first row, and every row must match
        // it.
        String day = oneDay.get(0).getKickoff().substring(0, 10);
        assertTrue(oneDay.stream().allMatch(m -> m.getKickoff().startsWith(day)));
        // If both loads had been added to the list, some ids would repeat and the distinct count
        // would be smaller.
        assertEquals(oneDay.size(), oneDay.stream().map(Matches::getMatch_id).distinct().count());
    }

    @Test
    public void subscribingKeepsAMatchToComeUntilClickedAgain() {
        Fragment tab = sportsTab();
        ListView list = matchScreen(tab);
        List<Matches> today = shown(list);
        // Sixty seconds of margin, so the chosen match cannot start while the test runs.
        int next = nextToStart(today, 60);
        String id = today.get(next).getMatch_id();
        list.performItemClick(null, next, next);
        assertTrue(kept(id));
        assertTrue(marked(list, next));
        // Takes the queued start of the subscription service, showing that subscribing started it;
        // the test fails if no such start is queued.
        subscriptionService();

        // the day before: a postponed match and one that has ended take no reminder
        press(list, R.id.date_layout, KeyEvent.KEYCODE_DPAD_LEFT);
        // Harbor Town plays only on that day, so its row shows the day has loaded.
        waitUntil("the day before", () -> shown(list).stream().anyMatch(m -> m.getTeam1().getName().equals("Harbor Town")));
        // Each pair gives the first team's name and the reason that the toast must state.
        for (String[] refused : new String[][]{{"Fernhill", "Postponed"}, {"Harbor Town", "Finished"}}) {
            int p = position(shown(list), refused[0]);
            list.performItemClick(null, p, p);
            assertEquals("No reminder set: " + refused[1], toastText());
            assertFalse(kept(shown(list).get(p).getMatch_id()));
        }

        // kept when the match screen is opened again; a second click drops it
        ListView again = matchScreen(tab);
        // Found again by team name, because the position on the new screen is not assumed to be
        // the same.
        next = position(shown(again), today.get(next).getTeam1().getName());
        assertTrue(marked(again, next));
        again.performItemClick(null, next, next);
        assertFalse(kept(id));
        assertFalse(marked(again, next));
    }

    @Test
    public void subscribedMatchRemindsWhenItStartsAndIsDroppedWhenOver() throws Exception {
        // Set before the service is built, so its polling timer runs on this scheduler and moves
        // only when advanceTimeBy is called.
        RxJavaHooks.setOnComputationScheduler(s -> timers);
        Application app = (Application) context;
        ListView list = matchScreen(sportsTab());
        List<Matches> today = shown(list);
        Matches match = today.get(nextToStart(today, 60));
        list.performItemClick(null, today.indexOf(match), 0);
        // Creates the service from the start it was given by the subscription and delivers one
        // start command (flags 0, start id 1).
        Robolectric.buildService(SubscribeMatchServier.class, subscriptionService()).create().startCommand(0, 1);

        long kickoff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(match.getKickoff()).getTime();
        // Moves the server's clock to 30 seconds after kickoff. With a kickoff at 12:01:20 and a
        // current time of 12:00:30, the clock goes 80 seconds ahead.
        server.matchClockAhead(Duration.ofMillis(kickoff - System.currentTimeMillis() + 30000));
        // One minute on the test clock runs the polls that fall due in it.
        timers.advanceTimeBy(1, TimeUnit.MINUTES);
        waitUntil("the reminder", () -> !reminders(app).isEmpty());
        Map<?, ?> reminder = reminders(app).get(0);
        assertEquals(match.getTeam1().getName(), reminder.get("team1"));
        assertEquals(match.getTeam2().getName(), reminder.get("team2"));
        // The map's values are compared as strings.
        assertEquals("0", reminder.get("score1"));
        assertEquals("1", reminder.get("current_minute"));
        assertTrue(kept(match.getMatch_id()));

        // after the final whistle the subscription goes (a last score change is still told first)
        server.matchClockAhead(Duration.ofMillis(kickoff - System.currentTimeMillis()).plusHours(3));
        // At most two ticks: the first may only bring a last score change, and the next must drop
        // the subscription.
        for (int tick = 0; tick < 2 && kept(match.getMatch_id()); tick++) {
            // Counted before the tick, so the wait below notices either a new reminder or the
            // dropped subscription.
            int told = reminders(app).size();
            timers.advanceTimeBy(1, TimeUnit.MINUTES);
            waitUntil("the end", () -> reminders(app).size() > told || !kept(match.getMatch_id()));
        }
        assertFalse(kept(match.getMatch_id()));
    }

    /** The start of the subscription service (the services started before it are passed over). */
    private Intent subscriptionService() {
        Intent start;
        do {
            // Each call removes one queued start, so any starts of other services before it are
            // used up; if the queue runs out, the null result fails the test.
            start = shadowOf((Application) context).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(SubscribeMatchServier.class.getName()));
        return start;
    }

    /** The match maps that the subscription service broadcast. */
    private static List<Map<?, ?>> reminders(Application app) {
        List<Map<?, ?>> maps = new ArrayList<>();
        // Iterates over a copy of the shadow's broadcast list.
        for (Intent i : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            if ("com.match.preview".equals(i.getAction())) {
                // The "match" extra is read as a Serializable and cast to a Map.
                maps.add((Map<?, ?>) i.getSerializableExtra("match"));
            }
        }
        return maps;
    }
}
