package com.zaltatro.efile.view;

import android.content.Context;

import com.zaltatro.efile.utils.LogsOut;

/**
 * Keeps one shared ErrorTipsDialog, so a new error replaces the one on screen.
 */
public class MyTipsDialog {

    private static final String TAG = "MyTipsDialog";
    private static ErrorTipsDialog dialog = null;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }

    /**
     * The four texts fill the title, content, version and account fields of ErrorTipsDialog.
     */
    public static void showErrorDialog(Context context, String title, String message, String version, String account) {
        LogsOut.v(TAG, "显示错误提示:" + title + ";" + message);
        dismiss();
        dialog = new ErrorTipsDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setVersion(version);
        dialog.setAccount(account);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
