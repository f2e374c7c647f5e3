package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostRecGet results to an IRecGet held only weakly. 200 is success (it may come twice,
 * from the local file and from the server), 0 means no network, and any other code (an HTTP
 * status or 1110) is a failure for the vod URL in "indexUrl".
 */
public class RecGetHandler extends Handler {

    private static final String TAG = "RecGetHandler";
    private WeakReference<IRecGet> mWeakReference;

    public RecGetHandler(IRecGet iRecGet) {
        this.mWeakReference = new WeakReference<>(iRecGet);
    }

    @Override
    public void handleMessage(Message message) {
        IRecGet iRecGet = mWeakReference.get();
        LogsOut.v(TAG, "推荐下载应答：" + message.what);
        if (iRecGet == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iRecGet.iRecGetSuccess();
        } else if (message.what == 0) {
            iRecGet.networkError();
        } else {
            iRecGet.iRecGetFail(indexUrl, message.what);
        }
    }
}
