package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostEmailReset results to an IEmailReset held only weakly. 200 is success, 0 means no
 * network, and any other code (an HTTP status or 1110) is a failure for the account URL in
 * "indexUrl".
 */
public class EmailResetHandler extends Handler {

    private static final String TAG = "EmailResetHandler";
    private WeakReference<IEmailReset> mWeakReference;

    public EmailResetHandler(IEmailReset iEmailReset) {
        this.mWeakReference = new WeakReference<>(iEmailReset);
    }

    @Override
    public void handleMessage(Message message) {
        IEmailReset iEmailReset = mWeakReference.get();
        LogsOut.v(TAG, "邮箱重置密码应答：" + message.what + ";" + message.obj);
        if (iEmailReset == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iEmailReset.emailResetSuccess();
        } else if (message.what == 0) {
            iEmailReset.networkError();
        } else {
            iEmailReset.emailResetFail(indexUrl, message.what);
        }
    }
}
