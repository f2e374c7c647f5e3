package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostCodeActive results to an ICodeActivate held only weakly. 200 carries the account
 * info in obj, 0 means no network, and any other code (an HTTP status or 1110) is a failure for
 * the account URL in "indexUrl".
 */
public class CodeActivateHandler extends Handler {

    private static final String TAG = "CodeActivateHandler";
    private WeakReference<ICodeActivate> mWeakReference;

    public CodeActivateHandler(ICodeActivate iCodeActivate) {
        this.mWeakReference = new WeakReference<>(iCodeActivate);
    }

    @Override
    public void handleMessage(Message message) {
        ICodeActivate iCodeActivate = mWeakReference.get();
        LogsOut.v(TAG, "激活应答：" + message.what);
        if (iCodeActivate == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            AccountSuccessInfo info = (AccountSuccessInfo) message.obj;
            iCodeActivate.activeSuccess(LoginHandler.getExpireDay(info), info);
        } else if (message.what == 0) {
            iCodeActivate.networkError();
        } else {
            iCodeActivate.activeFail(indexUrl, message.what);
        }
    }
}
