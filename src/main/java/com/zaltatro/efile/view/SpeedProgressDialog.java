/*
 * Keeps one speed dialog on screen at a time, held in static fields that every caller shares: a
 * transparent, undimmed dialog that takes no focus and shows a message in its text view. show
 * dismisses any earlier dialog before it builds a new one. setMessage changes the text only while
 * that dialog is showing. dismiss clears the reference, so isShow reports false afterwards.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

/**
 * One shared buffering dialog showing the network speed. It takes no focus and sits at the top
 * right, moved in by the x and y offsets given to show. Each show replaces the dialog on screen.
 */
public class SpeedProgressDialog {

    private static final String TAG = "SpeedProgressDialog";
    /**
     * Null until the first show and again after each dismiss. Only show and dismiss write it.
     */
    private static Dialog dialog = null;
    /**
     * The text view of the layout inflated last. setMessage writes it only while isShow is true,
     * so it is not touched before the first show.
     */
    private static TextView mMessage;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even when the dialog was not showing or dismiss threw, so the next show always
        // builds a fresh dialog.
        dialog = null;
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Only changes a dialog that is showing.
     */
    public static void setMessage(String message) {
        if (isShow()) {
            mMessage.setText(message);
        }
    }

    public static void show(Context context, String message, int width_x, int height_y) {
        LogsOut.v(TAG, "显示控件:"
                + "message=" + message + ";"
                + "width_x=" + width_x + ";"
                + "height_y=" + height_y
        );
        // Removes the previous dialog first, so calling show repeatedly replaces dialogs instead
        // of stacking them.
        dismiss();
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.view_speed_progress, null);
        mMessage = (TextView) view.findViewById(R.id.speed_message);
        mMessage.setText(message);
        dialog.setContentView(view);
        // With TOP|RIGHT gravity, x counts from the right edge and y from the top. For example,
        // x=20 puts the dialog 20 pixels left of the right edge of the screen.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.TOP | Gravity.RIGHT;   //设定靠右上显示
        attributes.x = width_x;
        attributes.y = height_y;
        dialog.getWindow().setAttributes(attributes);
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath, so the dialog never
        // takes the D-pad away from the screen behind it.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(false);
        // If show throws, the error is only printed. dialog then stays non-null, but isShow
        // reports false because it is not showing.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
