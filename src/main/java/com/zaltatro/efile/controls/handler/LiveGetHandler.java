package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostLiveGet and HttpPostFreeLiveGet results to an ILiveGet held only weakly. 200 is
 * success, 999 is download progress (arg1 and the text in obj), 0 means no network, and any other
 * code (an HTTP status or 1110) is a failure for the live URL in "indexUrl".
 */
public class LiveGetHandler extends Handler {

    private static final String TAG = "LiveGetHandler";
    private WeakReference<ILiveGet> mWeakReference;

    public LiveGetHandler(ILiveGet iLiveGet) {
        this.mWeakReference = new WeakReference<>(iLiveGet);
    }

    @Override
    public void handleMessage(Message message) {
        ILiveGet iLiveGet = mWeakReference.get();
        if (message.what != 999) {
            LogsOut.v(TAG, "直播下载应答：" + message.what);
        }
        if (iLiveGet == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iLiveGet.liveGetSuccess();
        } else if (message.what == 999) {
            iLiveGet.liveGetShowProgress(message.arg1, message.obj == null ? null : message.obj.toString());
        } else if (message.what == 0) {
            iLiveGet.networkError();
        } else {
            iLiveGet.liveGetFail(indexUrl, message.what);
        }
    }
}
