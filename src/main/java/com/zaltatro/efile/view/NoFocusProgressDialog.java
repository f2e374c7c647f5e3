/*
 * Keeps one static Dialog together with its two text views. show dismisses the old dialog and
 * builds a fresh one, and setMessage writes into the views of the current one. Because the views
 * are static, they always belong to the latest dialog. dismiss clears the reference even when
 * nothing was showing, so isShow is false afterwards.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

/**
 * One shared progress dialog that never takes focus, so keys keep going to the player behind it.
 * Each show replaces the dialog on screen.
 */
public class NoFocusProgressDialog {

    private static final String TAG = "NoFocusProgressDialog";
    private static Dialog dialog = null;
    private static TextView mTitle;
    private static TextView mMessage;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                // A failing dismiss is printed and ignored; the reference is still cleared below.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Only changes a dialog that is showing.
     */
    public static void setMessage(String title, String message) {
        if (isShow()) {
            mTitle.setText(title);
            mMessage.setText(message);
        }
    }

    public static void show(Context context) {
        // Both texts start empty; setMessage can fill them in while the dialog shows.
        show(context, "", "");
    }

    public static void show(Context context, String title, String message) {
        LogsOut.v(TAG, "显示控件:title=" + title + ";message=" + message);
        dismiss();
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.view_nofocus_progress, null);
        mTitle = (TextView) view.findViewById(R.id.nofocus_title);
        mMessage = (TextView) view.findViewById(R.id.nofocus_message);
        mTitle.setText(title);
        mMessage.setText(message);
        dialog.setContentView(view);
        // 不获取焦点，按键仍然由后面的窗口处理
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // A transparent background and no dimming keep the player fully visible around the layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Outside touches do not cancel it; since the window takes no focus, the back key reaches
        // the window behind instead.
        dialog.setCanceledOnTouchOutside(false);
        try {
            // A failing show is only printed; the reference stays set, and isShow then depends on
            // isShowing.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
