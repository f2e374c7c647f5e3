package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostKeepAlive results to an IKeepAlive held only weakly. 200 carries under
 * "category" the current category when its channel list changed, or null; any other code (an
 * HTTP status or 1110) is a failure for the account URL in "indexUrl".
 */
public class KeepAliveHandler extends Handler {

    private static final String TAG = "KeepAliveHandler";
    private WeakReference<IKeepAlive> mWeakReference;

    public KeepAliveHandler(IKeepAlive iKeepAlive) {
        this.mWeakReference = new WeakReference<>(iKeepAlive);
    }

    @Override
    public void handleMessage(Message message) {
        IKeepAlive iKeepAlive = mWeakReference.get();
        LogsOut.v(TAG, "保活应答：" + message.what);
        if (iKeepAlive == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            Category category = message.getData().getParcelable("category");
            iKeepAlive.keepAliveSuccess(category);
        } else {
            iKeepAlive.keepAliveFail(indexUrl, message.what);
        }
    }
}
