/*
 * Wraps a RequestBody so that upload bytes pass through a ProgressOutputStream reporting to a
 * ProgressCallback, with contentLength as the total. Length and media type come straight from the
 * wrapped body.
 */
package com.zaltatro.efile.controls.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

class ProgressRequestBody extends RequestBody {
    private final RequestBody mRequestBody;
    private final ProgressCallback progressListener;

    ProgressRequestBody(RequestBody requestBody,
                        ProgressCallback responseProgressListener) {
        mRequestBody = requestBody;
        this.progressListener = responseProgressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // With no listener the body is written straight to OkHttp's sink with no extra buffering.
        if (progressListener == null){
            mRequestBody.writeTo(sink);
            return;
        }
        // progressSink is flushed but not closed, so OkHttp's own sink stays open after the write.
        BufferedSink progressSink = Okio.buffer(Okio.sink(new ProgressOutputStream(sink.outputStream(),
                progressListener,contentLength())));
        //写入
        mRequestBody.writeTo(progressSink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        progressSink.flush();
    }
}
