package com.zaltatro.efile.controls.okhttp;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress listener whose callbacks run on the main thread: the reading or writing thread's
 * progress is posted there in the order it happened. Subclasses implement onUIProgressChanged and
 * may override onUIProgressStart / onUIProgressFinish.
 */
public abstract class ProgressUIListener implements ProgressCallback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onProgressStart(final long totalBytes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressStart(totalBytes);
            }
        });
    }

    @Override
    public final void onProgressChanged(final long numBytes, final long totalBytes, final float percent, final float speed) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressChanged(numBytes, totalBytes, percent, speed);
            }
        });
    }

    @Override
    public final void onProgressFinish() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressFinish();
            }
        });
    }

    /**
     * 开始；totalBytes 为 -1 表示长度未知
     */
    public void onUIProgressStart(long totalBytes) {
    }

    /**
     * 进度；percent 为 0-100（长度未知时为 -1），speed 为字节/秒
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    /**
     * 结束
     */
    public void onUIProgressFinish() {
    }
}
