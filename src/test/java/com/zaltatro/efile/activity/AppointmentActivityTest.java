/*
 * Tests appointment reminders with RxJava's computation scheduler replaced by a TestScheduler, so
 * timers fire only when the test advances that clock. The first test books two guide entries from
 * the player and starts the service from the intent the app sent. It then advances to each start
 * time: cancelling the first reminder leaves no player behind, and letting the second count down
 * opens the player on channel 101. The second test checks that leaving a reminder with Back before
 * its countdown ends starts nothing.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class AppointmentActivityTest extends LiveTvTestBase {
    /** The clock of the appointment timers. */
    private final TestScheduler timers = new TestScheduler();

    @After
    public void resetTimers() {
        // Removes the scheduler hook so later tests get the real computation scheduler again.
        RxJavaHooks.reset();
    }

    /**
     * Two programmes booked in the guide: when the first is due the reminder counts down and is cancelled,
     * when the second is due it counts down to the end and the player opens on the channel.
     */
    @Test
    public void dueReminderOpensThePlayerUnlessCancelled() {
        // Set before the player opens, so every timer made through the computation scheduler in
        // this test runs on the test clock.
        RxJavaHooks.setOnComputationScheduler(s -> timers);
        Application app = (Application) context;
        IJKPlayerS1Activity player = openPlayer();
        press(player, android.view.KeyEvent.KEYCODE_MENU);
        dialog(player, "FragmentInforbar").getDialog().findViewById(R.id.info_bar_epg).performClick();
        DialogFragment guide = dialog(player, "FragmentEpgList");
        ListView today = guide.getDialog().findViewById(R.id.lv_epg_time2);
        waitUntil("the guide", () -> today.getCount() > 0);
        int next = today.getSelectedItemPosition() + 1;
        EpgData first = (EpgData) today.getItemAtPosition(next), second = (EpgData) today.getItemAtPosition(next + 1);
        today.performItemClick(null, next + 1, 0);
        today.performItemClick(null, next, 0);
        // Clicking a guide entry marks it as booked, which getIsSub then reports.
        assertTrue(first.getIsSub() && second.getIsSub());

        Intent start;
        // Other services may have been started too. The loop skips their intents until it reaches
        // the appointment service's intent.
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(AppointmentService.class.getName()));
        ServiceController<AppointmentService> service = Robolectric.buildService(AppointmentService.class, start).create().startCommand(0, 1);
        // getStart is in seconds, hence the × 1000. The clock stops one second before the first
        // start, so no reminder may appear yet.
        timers.advanceTimeBy(first.getStart() * 1000L - System.currentTimeMillis() - 1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Two more seconds cross the first start, which must open the reminder.
        timers.advanceTimeBy(2, TimeUnit.SECONDS);
        AppointmentActivity reminder = (AppointmentActivity) followNextFromApp(app);
        idle(5);
        TextView tips = reminder.findViewById(R.id.tv_tips);
        // The countdown text is read after idling and may show 12 to 15 seconds.
        assertTrue(tips.getText().toString(), tips.getText().toString().matches("World News starts in 1[2-5] seconds\\."));
        reminder.findViewById(R.id.bt_cancel).performClick();
        // Waiting past the countdown shows that cancel finished the reminder without starting a
        // player.
        idle(20);
        assertTrue(reminder.isFinishing());
        assertNull(shadowOf(reminder).getNextStartedActivity());

        // The service is started again before the clock moves on to the second booking.
        service.startCommand(0, 2);
        // One second past the second start.
        timers.advanceTimeBy(second.getStart() * 1000L - System.currentTimeMillis() + 1000, TimeUnit.MILLISECONDS);
        reminder = (AppointmentActivity) followNextFromApp(app);
        // Cleared so that the final check proves the reminder itself set the current channel.
        SeparateS1Product.setCurrLive(null);
        // Idles past the countdown, after which the reminder must start the player.
        idle(21);
        Intent live = shadowOf(reminder).getNextStartedActivity();
        assertEquals(IJKPlayerS1Activity.class.getName(), live.getComponent().getClassName());
        assertEquals("101", SeparateS1Product.getCurrLive().getId());
    }

    /** A reminder left with Back before its countdown ends opens no player afterwards. */
    @Test
    public void reminderLeftWithBackOpensNoPlayer() {
        signIn("viewer@example.com", "viewer-pass");
        // A bare EpgData carrying only a channel id is all the reminder screen is given here.
        EpgData due = new EpgData();
        due.setLiveId("101");
        ActivityController<AppointmentActivity> reminder = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent(context, AppointmentActivity.class).putExtra("EpgSubscribeBean", due)).setup();
        idle(5);
        // Back is pressed and the rest of the lifecycle runs before idling past the countdown.
        reminder.get().onBackPressed();
        reminder.pause().stop().destroy();
        idle(21);
        assertNull(shadowOf(reminder.get()).getNextStartedActivity());
    }

    /** The activity that the application (here: the appointment service) started, created and resumed. */
    private static android.app.Activity followNextFromApp(Application app) {
        // The reminder is started from the application context, so the Application's shadow is
        // queried rather than an activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AppointmentActivity.class, next).setup().get();
    }
}
