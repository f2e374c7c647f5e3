/*
 * Wraps a ResponseBody so that reads go through a ProgressInputStream reporting to a
 * ProgressCallback. The total it is given is contentLength, which OkHttp reports as -1 when the
 * length is unknown.
 */
package com.zaltatro.efile.controls.okhttp;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

class ProgressResponseBody extends ResponseBody {
    private final ProgressCallback progressListener;
    private final ResponseBody responseBody;
    /**
     * The last wrapped source handed out; close releases it before the wrapped body.
     */
    private BufferedSource progressSource;

    ProgressResponseBody(ResponseBody responseBody,
                         ProgressCallback responseProgressListener) {
        this.responseBody = responseBody;
        this.progressListener = responseProgressListener;
    }

    @Override
    public void close() {
        if (progressSource != null) {
            try {
                progressSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        responseBody.close();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (progressListener == null){
            return responseBody.source();
        }
        // Every call builds a new wrapper over the body's stream and replaces progressSource.
        return progressSource = Okio.buffer(Okio.source(new ProgressInputStream(responseBody.source().inputStream(),
                progressListener,contentLength())));
    }
}
