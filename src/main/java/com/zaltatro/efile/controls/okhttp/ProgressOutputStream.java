/*
 * Counts the bytes written through the wrapped stream and passes the running total, the percentage
 * and the average speed to the callback. It also provides the percentage and speed helpers that
 * ProgressInputStream uses.
 */
package com.zaltatro.efile.controls.okhttp;

import android.os.SystemClock;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Reports the bytes written to the wrapped stream: start before the first write, a change after
 * every write, and finish once contentLength bytes have been written (never when the length is
 * unknown, -1).
 */
class ProgressOutputStream extends OutputStream {
    private final OutputStream stream;
    private final ProgressCallback progressListener;
    private final long contentLength;
    private long totalBytesWritten;
    private long startTime;
    private boolean started;

    ProgressOutputStream(OutputStream stream, ProgressCallback progressListener, long contentLength) {
        this.stream = stream;
        this.progressListener = progressListener;
        this.contentLength = contentLength;
    }

    @Override
    public void write(int b) throws IOException {
        onStart();
        stream.write(b);
        onWrite(1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        onStart();
        stream.write(b, off, len);
        // The count is added only after the underlying write returns, so a write that throws is
        // not reported.
        onWrite(len);
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    private void onStart() {
        if (!started) {
            started = true;
            startTime = SystemClock.elapsedRealtime();
            progressListener.onProgressStart(contentLength);
        }
    }

    private void onWrite(int count) {
        totalBytesWritten += count;
        progressListener.onProgressChanged(totalBytesWritten, contentLength,
                percent(totalBytesWritten, contentLength), speed(totalBytesWritten, startTime));
        // This is an exact match: the finish call comes on the write that brings the total to
        // contentLength.
        if (totalBytesWritten == contentLength) {
            progressListener.onProgressFinish();
        }
    }

    /**
     * 0-100；长度未知（小于等于 0）时为 -1
     */
    static float percent(long numBytes, long totalBytes) {
        // Example: 250 of 1000 bytes gives 25.0. A total of 0 gives -1 instead of a division by
        // zero.
        return totalBytes > 0 ? numBytes * 100f / totalBytes : -1;
    }

    /**
     * 从 startTime 起的平均速度，字节/秒
     */
    static float speed(long numBytes, long startTime) {
        // The floor of 1 ms avoids a division by zero when the first chunk arrives within the same
        // millisecond; for example, 3000 bytes at 0 ms counts as 1 ms and gives 3,000,000 B/s.
        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
        return numBytes * 1000f / elapsed;
    }
}
