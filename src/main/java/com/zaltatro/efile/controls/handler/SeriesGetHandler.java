package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostSeriesGet results to an ISeriesGet held only weakly. 200 is success, 0 means no
 * network, and any other code (an HTTP status or 1110) is a failure for the vod URL in
 * "indexUrl", which is passed first.
 */
public class SeriesGetHandler extends Handler {

    private static final String TAG = "SeriesGetHandler";
    private WeakReference<ISeriesGet> mWeakReference;

    public SeriesGetHandler(ISeriesGet iSeriesGet) {
        this.mWeakReference = new WeakReference<>(iSeriesGet);
    }

    @Override
    public void handleMessage(Message message) {
        ISeriesGet iSeriesGet = mWeakReference.get();
        LogsOut.v(TAG, "剧集下载应答：" + message.what);
        if (iSeriesGet == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iSeriesGet.iSeriesGetSuccess();
        } else if (message.what == 0) {
            iSeriesGet.networkError();
        } else {
            iSeriesGet.iSeriesGetFail(indexUrl, message.what);
        }
    }
}
