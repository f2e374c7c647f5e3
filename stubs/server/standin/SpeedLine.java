/*
 * The line of the stand-in's speed test host (Extras, /speedtest/): it carries the transfers at fixed
 * rates and counts the bytes, which a test may give as the device's traffic counters (TrafficStats).
 */
package standin;

import java.io.InterruptedIOException;
import java.util.concurrent.atomic.AtomicLong;

public final class SpeedLine {
    /** Bytes a second, down to the device and up from it. */
    public static final long DOWN = 40L << 20, UP = 5L << 20;
    private static final AtomicLong down = new AtomicLong(), up = new AtomicLong();

    /** Counts n more bytes of a transfer that began at start (ms) and has carried done bytes; waits while ahead of the rate. */
    static void carry(boolean toDevice, int n, long done, long start) throws InterruptedIOException {
        (toDevice ? down : up).addAndGet(n);
        long wait = start + done * 1000 / (toDevice ? DOWN : UP) - System.currentTimeMillis();
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    /** Bytes carried so far, down to the device or up from it. */
    public static long carried(boolean toDevice) {
        return (toDevice ? down : up).get();
    }
}
