package com.zaltatro.efile.controls.okhttp;

/**
 * Progress of a resumed download read through DownloadResponseBody. Byte counts include the
 * startsPoint bytes that were already on disk. Called on the reading thread.
 */
public interface DownloadListener {
    /**
     * 开始读取；totalBytes 为整个文件的长度（已下载部分 + 本次响应长度），长度未知时为 -1
     */
    void onStart(long totalBytes);

    /**
     * 已下载字节数（含断点前的部分）
     */
    void onProgress(long currentBytes, long totalBytes);

    /**
     * 响应体读完
     */
    void onFinish();
}
