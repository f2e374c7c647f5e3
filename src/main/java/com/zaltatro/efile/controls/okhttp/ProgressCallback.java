package com.zaltatro.efile.controls.okhttp;

/**
 * Progress of the bytes going through a ProgressInputStream / ProgressOutputStream. Called on the
 * thread that reads or writes.
 */
interface ProgressCallback {
    /**
     * 第一次读/写前调用；totalBytes 为 -1 表示长度未知
     */
    void onProgressStart(long totalBytes);

    /**
     * 每次读/写后调用；percent 为 0-100（长度未知时为 -1），speed 为字节/秒
     */
    void onProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    /**
     * 读到流结束（或写完 contentLength 字节）时调用一次
     */
    void onProgressFinish();
}
