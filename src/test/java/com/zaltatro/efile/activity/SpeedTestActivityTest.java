package com.zaltatro.efile.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.TrafficStats;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.ArcView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.SpeedLine;

@Config(shadows = SpeedTestActivityTest.LineTraffic.class)
public class SpeedTestActivityTest extends LiveTvTestBase {

    /** The device's traffic counters (unsupported under Robolectric): what the stand-in's speed test line carried. */
    @Implements(TrafficStats.class)
    public static class LineTraffic {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return SpeedLine.carried(true);
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return SpeedLine.carried(false);
        }

        @Implementation
        protected static long getTotalRxBytes() {
            return SpeedLine.carried(true);
        }

        @Implementation
        protected static long getTotalTxBytes() {
            return SpeedLine.carried(false);
        }
    }

    /** Speed test from the live player's info bar: a download, then an upload, each gauge shows its line's rate (MiB/s). */
    @Test
    public void measuresDownloadThenUpload() {
        IJKPlayerS1Activity player = openPlayer();
        press(player, KeyEvent.KEYCODE_MENU);
        dialog(player, "FragmentInforbar").getDialog().findViewById(R.id.info_bar_speedtest).performClick();
        Activity test = followNext(player);
        test.findViewById(R.id.bt_start).performClick();
        TextView msg = test.findViewById(R.id.tv_msg);
        ArcView dl = test.findViewById(R.id.speedbardl), ul = test.findViewById(R.id.speedbarul);
        waitUntil("the test to end", () -> msg.getText().toString().equals(test.getString(R.string.testfinish)));
        assertNear("download", SpeedLine.DOWN, dl.getValue());
        assertNear("upload", SpeedLine.UP, ul.getValue());
    }

    /** A shown speed (MiB/s, sampled each second) is that of the line, less the samples the transfer fills in part. */
    private static void assertNear(String what, long rate, float shown) {
        assertTrue(what + " " + shown, shown > rate / 3.0 / (1 << 20) && shown <= rate * 1.05 / (1 << 20));
    }
}
