package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeRenew;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostCodeRenew results to an ICodeRenew held only weakly. 200 carries the renewed
 * account info in obj, 0 means no network, and any other code (an HTTP status or 1110) is a
 * failure for the account URL in "indexUrl".
 */
public class CodeRenewHandler extends Handler {

    private static final String TAG = "CodeRenewHandler";
    private WeakReference<ICodeRenew> mWeakReference;

    public CodeRenewHandler(ICodeRenew iCodeRenew) {
        this.mWeakReference = new WeakReference<>(iCodeRenew);
    }

    @Override
    public void handleMessage(Message message) {
        ICodeRenew iCodeRenew = mWeakReference.get();
        LogsOut.v(TAG, "续费应答：" + message.what);
        if (iCodeRenew == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            AccountSuccessInfo info = (AccountSuccessInfo) message.obj;
            iCodeRenew.renewSuccess(LoginHandler.getExpireDay(info), info);
        } else if (message.what == 0) {
            iCodeRenew.networkError();
        } else {
            iCodeRenew.renewFail(indexUrl, message.what);
        }
    }
}
