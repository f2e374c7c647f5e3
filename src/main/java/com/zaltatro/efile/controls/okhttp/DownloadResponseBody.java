/*
 * Wraps a response body so that each read from its source also reports to the listener. The first
 * read calls onStart with the whole file length, each data chunk calls onProgress with the total
 * counted from startsPoint, and the end of the stream calls onFinish once. Content type and length
 * come unchanged from the original body.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Response body of a download resumed at startsPoint (a Range request): reports the bytes read to
 * a DownloadListener, counted from startsPoint.
 */
public class DownloadResponseBody extends ResponseBody {
    private final Response originalResponse;
    private final long startsPoint;
    private final DownloadListener downloadListener;
    /**
     * Created once on the first source() call and reused, so the byte counter and the start and
     * finish flags are shared by every caller.
     */
    private BufferedSource bufferedSource;

    public DownloadResponseBody(Response originalResponse, long startsPoint, DownloadListener downloadListener) {
        this.originalResponse = originalResponse;
        this.startsPoint = startsPoint;
        this.downloadListener = downloadListener;
    }

    @Override
    public MediaType contentType() {
        return originalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
        return originalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            final long length = contentLength();
            // Example: startsPoint 1,000,000 with a response length of 500,000 gives 1,500,000. An
            // unknown length stays -1 instead of becoming startsPoint - 1.
            final long totalBytes = length == -1 ? -1 : startsPoint + length;
            bufferedSource = Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
                private long bytesRead = 0;
                private boolean started;
                private boolean finished;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    if (!started) {
                        // The flag is set even when there is no listener, so onStart is never sent
                        // late.
                        started = true;
                        if (downloadListener != null) downloadListener.onStart(totalBytes);
                    }
                    long count = super.read(sink, byteCount);
                    if (downloadListener != null) {
                        // -1 marks the end of the stream; the finished flag keeps onFinish to one
                        // call when the source is read again after its end.
                        if (count == -1) {
                            if (!finished) {
                                finished = true;
                                downloadListener.onFinish();
                            }
                        } else {
                            bytesRead += count;
                            // Example: after 200 bytes are read with startsPoint 1,000,000, the
                            // listener gets 1,000,200.
                            downloadListener.onProgress(startsPoint + bytesRead, totalBytes);
                        }
                    }
                    return count;
                }
            });
        }
        return bufferedSource;
    }
}
