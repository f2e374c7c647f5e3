package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostEmailActive results to an IEmailActivate held only weakly. 200 carries the
 * account info in obj, 0 means no network, and any other code (an HTTP status or 1110) is a
 * failure for the account URL in "indexUrl".
 */
public class EmailActivateHandler extends Handler {

    private static final String TAG = "EmailActivateHandler";
    private WeakReference<IEmailActivate> mWeakReference;

    public EmailActivateHandler(IEmailActivate iEmailActivate) {
        this.mWeakReference = new WeakReference<>(iEmailActivate);
    }

    @Override
    public void handleMessage(Message message) {
        IEmailActivate iEmailActivate = mWeakReference.get();
        LogsOut.v(TAG, "邮箱注册应答：" + message.what);
        if (iEmailActivate == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            AccountSuccessInfo info = (AccountSuccessInfo) message.obj;
            iEmailActivate.emailActiveSuccess(LoginHandler.getExpireDay(info), info);
        } else if (message.what == 0) {
            iEmailActivate.networkError();
        } else {
            iEmailActivate.emailActiveFail(indexUrl, message.what);
        }
    }
}
