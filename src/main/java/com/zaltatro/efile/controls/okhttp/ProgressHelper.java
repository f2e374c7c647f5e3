package com.zaltatro.efile.controls.okhttp;

import okhttp3.ResponseBody;

/**
 * Entry point for progress on a response: the returned body reports the bytes read from it.
 */
public class ProgressHelper {

    /**
     * 包装响应体，读取时通过 progressUIListener 在主线程报告进度；必须读返回的 body 才有进度
     */
    public static ResponseBody withProgress(ResponseBody responseBody, ProgressUIListener progressUIListener) {
        return new ProgressResponseBody(responseBody, progressUIListener);
    }
}
