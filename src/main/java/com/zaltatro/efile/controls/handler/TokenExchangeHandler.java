package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ITokenExchange;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostTokenExchange results to an ITokenExchange held only weakly. On 200 the new token
 * is already stored by the request. 0 means no network; any other code (an HTTP status or 1110)
 * is a failure for the account URL in "indexUrl".
 */
public class TokenExchangeHandler extends Handler {

    private static final String TAG = "TokenExchangeHandler";
    private WeakReference<ITokenExchange> mWeakReference;

    public TokenExchangeHandler(ITokenExchange iTokenExchange) {
        this.mWeakReference = new WeakReference<>(iTokenExchange);
    }

    @Override
    public void handleMessage(Message message) {
        ITokenExchange iTokenExchange = mWeakReference.get();
        LogsOut.v(TAG, "更换token应答：" + message.what);
        if (iTokenExchange == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iTokenExchange.iTokenExchangeSuccess();
        } else if (message.what == 0) {
            iTokenExchange.networkError();
        } else {
            iTokenExchange.iTokenExchangeFail(indexUrl, message.what);
        }
    }
}
