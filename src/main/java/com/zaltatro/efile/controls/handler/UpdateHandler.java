/*
 * Forwards update messages to an Activity that is held weakly and cast to UpdateInterface. Code
 * 123 passes obj's text to showUpdateToast, code 124 passes the message's Bundle to
 * startUpdateActivity, and any other code does nothing.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class UpdateHandler extends Handler implements DtvMsgWhat {

    private static final String TAG = "UpdateHandler";
    private WeakReference mWeakReference;

    public UpdateHandler(Activity mActivity) {
        this.mWeakReference = new WeakReference(mActivity);
    }

    @Override
    public void handleMessage(Message message) {
        UpdateInterface updateInterface = (UpdateInterface) this.mWeakReference.get();
        LogsOut.v(TAG, "更新" + message.what);
        if (message.what == 123) {
            // Skipped when obj is null or the Activity is gone; obj + "" turns any object into its
            // string form.
            if (!(message.obj == null || updateInterface == null)) {
                updateInterface.showUpdateToast(message.obj + "");
            }
        } else if (message.what != 124 || updateInterface == null) {
        } else {
            updateInterface.startUpdateActivity(message.getData());
        }
    }
}
