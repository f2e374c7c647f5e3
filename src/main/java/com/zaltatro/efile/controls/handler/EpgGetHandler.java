package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Routes HttpPostEpgGet and HttpPostEpgTitle results to an IEpgGet held only weakly. 200 is
 * success, 0 means no network, and any other code (an HTTP status or 1110) is a failure for the
 * live URL in "indexUrl".
 */
public class EpgGetHandler extends Handler {

    private static final String TAG = "EpgGetHandler";
    private WeakReference<IEpgGet> mWeakReference;

    public EpgGetHandler(IEpgGet iEpgGet) {
        this.mWeakReference = new WeakReference<>(iEpgGet);
    }

    @Override
    public void handleMessage(Message message) {
        IEpgGet iEpgGet = mWeakReference.get();
        LogsOut.v(TAG, "epg应答：" + message.what);
        if (iEpgGet == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            // HttpPostEpgGet sends an EpgInfo, HttpPostEpgTitle a List<EpgData>. The list is
            // handed on inside an EpgInfo without a liveId.
            EpgInfo epgInfo;
            if (message.obj instanceof EpgInfo) {
                epgInfo = (EpgInfo) message.obj;
            } else {
                epgInfo = new EpgInfo();
                epgInfo.setData((List<EpgData>) message.obj);
            }
            iEpgGet.epgGetSuccess(epgInfo);
        } else if (message.what == 0) {
            iEpgGet.networkError();
        } else {
            iEpgGet.epgGetFail(indexUrl, message.what);
        }
    }
}
