package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

/**
 * One shared loading dialog kept in static fields. setMessage may be called before show: the
 * progress and text are kept and shown when the dialog appears, and update it while it is shown.
 */
public class MyLoadingDialog {

    private static final String TAG = "MyLoadingDialog";
    private static Dialog dialog = null;
    private static ProgressBar mProgress;
    private static TextView mMessage;
    private static int progress;
    private static String message;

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
     * A progress of 0 shows the bar as running without a value.
     */
    public static void setMessage(int progress, String message) {
        MyLoadingDialog.progress = progress;
        MyLoadingDialog.message = message;
        if (dialog != null && dialog.isShowing()) {
            showValues();
        }
    }

    //每次显示都替换掉前一个弹框
    public static void show(Context context) {
        LogsOut.v(TAG, "显示控件:message=" + message + ";progress=" + progress);
        dismiss();
        dialog = new Dialog(context, R.style.dialogNoBg);
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        mProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        mMessage = (TextView) view.findViewById(R.id.loading_message);
        dialog.setContentView(view);
        // Only the code that started the work closes it, so back and outside touches do not.
        dialog.setCancelable(false);
        showValues();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showValues() {
        mProgress.setIndeterminate(progress <= 0);
        mProgress.setProgress(progress);
        mMessage.setText(message);
    }
}
