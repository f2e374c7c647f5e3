package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostEmailCode results to an IEmailCode held only weakly. 200 is success and 0 means
 * no network. An HTTP failure carries the server's waiting time in seconds as an Integer obj;
 * 1110 carries an error text or nothing, so its waiting time is 0.
 */
public class EmailCodeHandler extends Handler {

    private static final String TAG = "EmailCodeHandler";
    private WeakReference<IEmailCode> mWeakReference;

    public EmailCodeHandler(IEmailCode iEmailCode) {
        this.mWeakReference = new WeakReference<>(iEmailCode);
    }

    @Override
    public void handleMessage(Message message) {
        IEmailCode iEmailCode = mWeakReference.get();
        LogsOut.v(TAG, "邮箱验证码应答：" + message.what + ";" + message.obj);
        if (iEmailCode == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iEmailCode.emailCodeSuccess();
        } else if (message.what == 0) {
            iEmailCode.networkError();
        } else {
            int waitTime = message.obj instanceof Integer ? (Integer) message.obj : 0;
            iEmailCode.emailCodeFail(indexUrl, message.what, waitTime);
        }
    }
}
