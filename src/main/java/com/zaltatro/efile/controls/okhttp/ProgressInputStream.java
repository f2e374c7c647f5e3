/*
 * Counts the bytes read through the wrapped stream and passes the running total, the percentage
 * and the average speed to the callback. The timer starts at the first read, and the percentage
 * and speed come from the static helpers in ProgressOutputStream. Example: with contentLength
 * 4000, 1000 bytes read in 500 ms gives 25% and 2000 B/s.
 */
package com.zaltatro.efile.controls.okhttp;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reports the bytes read from the wrapped stream: start before the first read, a change after
 * every read that returns data, and finish once when the stream reports its end.
 */
class ProgressInputStream extends InputStream {
    private final InputStream stream;
    private final ProgressCallback progressListener;
    private final long contentLength;
    private long totalBytesRead;
    private long startTime;
    private boolean started;
    private boolean finished;

    ProgressInputStream(InputStream stream, ProgressCallback progressListener, long contentLength) {
        this.stream = stream;
        this.progressListener = progressListener;
        this.contentLength = contentLength;
    }

    @Override
    public int read() throws IOException {
        onStart();
        int b = stream.read();
        // A single-byte read returns the byte's value, not a count, so it is turned into a count
        // of 1, or -1 at the end of the stream.
        onRead(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        onStart();
        int count = stream.read(b, off, len);
        onRead(count);
        return count;
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    private void onStart() {
        if (!started) {
            started = true;
            // The speed is measured from this first read, not from the time the stream was
            // created.
            startTime = SystemClock.elapsedRealtime();
            progressListener.onProgressStart(contentLength);
        }
    }

    private void onRead(int count) {
        if (count == -1) {
            if (!finished) {
                finished = true;
                progressListener.onProgressFinish();
            }
            return;
        }
        // A read of 0 bytes reports nothing.
        if (count > 0) {
            totalBytesRead += count;
            progressListener.onProgressChanged(totalBytesRead, contentLength,
                    ProgressOutputStream.percent(totalBytesRead, contentLength),
                    ProgressOutputStream.speed(totalBytesRead, startTime));
        }
    }
}
