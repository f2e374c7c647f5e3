package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostLogin and HttpPostLoginQR results to an ILogin held only weakly. 200 carries the
 * account info in obj, 0 means no network, and any other code (an HTTP status or 1110 for an
 * exception) is a failure for the account URL in "indexUrl".
 */
public class LoginHandler extends Handler {

    private static final String TAG = "LoginHandler";
    private static final long SECONDS_OF_DAY = 24 * 3600;
    private WeakReference<ILogin> mWeakReference;

    public LoginHandler(ILogin iLogin) {
        this.mWeakReference = new WeakReference<>(iLogin);
    }

    /**
     * 剩余天数。expTime and time are epoch seconds; time is the server clock sent with the reply,
     * and the device clock stands in when it is missing. An expTime of -1 is a permanent account,
     * and a missing info gives no expiry either; both return Integer.MAX_VALUE so that no
     * near-expiry warning is shown. Part days are dropped: 7.5 days left gives 7.
     */
    static int getExpireDay(AccountSuccessInfo info) {
        if (info == null || info.getExpTime() == -1) {
            return Integer.MAX_VALUE;
        }
        long now = info.getTime() > 0 ? info.getTime() : System.currentTimeMillis() / 1000;
        return (int) ((info.getExpTime() - now) / SECONDS_OF_DAY);
    }

    @Override
    public void handleMessage(Message message) {
        ILogin iLogin = mWeakReference.get();
        LogsOut.v(TAG, "登录应答：" + message.what);
        if (iLogin == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            AccountSuccessInfo info = (AccountSuccessInfo) message.obj;
            iLogin.loginSuccess(getExpireDay(info), info);
        } else if (message.what == 0) {
            iLogin.networkError();
        } else {
            // "info" is the account info that was sent; only HttpPostLogin adds it.
            AccountSuccessInfo info = message.getData().getParcelable("info");
            iLogin.loginFail(indexUrl, message.what, info);
        }
    }
}
