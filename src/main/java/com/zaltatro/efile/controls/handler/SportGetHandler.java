/*
 * Routes messages from background loaders to an ISportGet listener by their what code. Four codes
 * carry a List in obj, and each goes to its matching success callback; any other code is passed to
 * iSportGetFail as is. The listener is held weakly, so once it has been collected each message is
 * only logged and then dropped.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.List;

public class SportGetHandler extends Handler implements DtvMsgWhat {

    private static final String TAG = "SportGetHandler";

    /**
     * Weak so a queued message does not keep the listener alive; get() then returns null, which
     * every branch checks before calling back.
     */
    private WeakReference mWeakReference;

    public SportGetHandler(ISportGet iSportGet) {
        this.mWeakReference = new WeakReference(iSportGet);
    }

    // 处理子线程给我们发送的消息。
    @Override
    public void handleMessage(Message message) {
        ISportGet iSportGet = (ISportGet) this.mWeakReference.get();
        LogsOut.v(TAG, "SportGetHandler：" + message.what);
        if (message.what == GETMATCHESHIGHLIGHTLEAGUELIST) {
            if (iSportGet != null) {
                iSportGet.iSportCategoryGetSuccess((List) message.obj);
            }
        } else if (message.what == GETMATCHESHIGHLIGHTPLAYLIST) {
            if (iSportGet != null) {
                iSportGet.iSportChannelGetSuccess((List) message.obj);
            }
        } else if (message.what == GETMATCHESHIGHLIGHTPLAYLINK) {
            if (iSportGet != null) {
                iSportGet.iSportPlayLinkGetSuccess((List) message.obj);
            }
        } else if (message.what == REFRESH_MATCHLIST) {
            if (iSportGet != null) {
                iSportGet.iSportListGetSuccess((List) message.obj);
            }
        } else if (iSportGet != null) {
            iSportGet.iSportGetFail(message.what);
        }
    }
}
