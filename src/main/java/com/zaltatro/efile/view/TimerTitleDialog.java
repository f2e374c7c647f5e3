/*
 * Shows one short-lived, non-focusable title overlay near the top of the screen and closes it
 * automatically after five seconds. All state is static: the dialog, its message view, the payload
 * object, its index and the countdown timer are shared by every call, so each show method first
 * dismisses any visible dialog and then restarts the timer. showLive and showLiveIndex store a
 * payload that the timer hands to the listener when it expires. show and setMessage clear the
 * payload, so when their timer expires it only dismisses. Callers can query the current state
 * through isShow, isShowNum, getObject and getObjectIndex.
 */
package com.zaltatro.efile.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;

public class TimerTitleDialog {

    private static final String TAG = "TimerTitleDialog";
    /**
     * At most one dialog is kept at a time; the field is null after dismiss.
     */
    private static ProgressDialog dialog =null;
    private static TextView mMessage;
    /**
     * Payload from the latest showLive or showLiveIndex call, or null for plain text; dismiss does
     * not clear it, so getObject still returns the last payload after the dialog closes.
     */
    private static Object object ;
    /**
     * Written only by showLiveIndex; no other call resets it, so it keeps the last index given.
     */
    private static int objectIndex ;
    /**
     * Replaced by every startCountDownTimer call.
     */
    static CountDownTimer countDownTimer;

    /**
     * The dialog is closed only when it is showing, but the fields are always reset so the next
     * show builds a fresh one. The timer keeps running; its later onFinish finds the dialog null
     * and only clears the fields again.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
        mMessage = null;
    }
    public static Object getObject() {
        return object;
    }
    public static int getObjectIndex() {
        return objectIndex;
    }

    public static boolean isShow(){
        if (dialog != null && dialog.isShowing()){
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * True only while a dialog is visible and was opened with a non-null payload by showLive or
     * showLiveIndex.
     */
    public static boolean isShowNum(){
        if (dialog != null && dialog.isShowing() && object!= null){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Clears the payload and updates the text only while a dialog with a message view is visible.
     * It then restarts the five-second timer with no listener, so each update extends the display
     * and cancels any pending listener callback.
     */
    public static void setMessage(String message) {
        object = null;
        if (dialog != null && dialog.isShowing()){
            if (mMessage != null) {
                mMessage.setText(message);
                mMessage.invalidate();
                startCountDownTimer(null,null);
            }
        }
    }

    //文字提示框，焦点不获取，只显示字符串
    public static void show(
            Context context,String message,int width_x,int height_y) {
        LogsOut.v(TAG, "显示控件:"
                +"message="+message+";"
                +"width_x="+width_x+";"
                +"height_y="+height_y
                );
        object = null;
        // Only a visible dialog is dismissed; one that exists but is hidden is simply overwritten.
        if (dialog != null && dialog.isShowing()) {
        	try {
        		dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
        	dialog=null;
        }
        dialog = new ProgressDialog(context, R.style.DialogTheme);
        //设置上面的布局：标题提示
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_item, null);
        //设定控件显示的显示位置
        dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;      //设定靠右上显示
        // With TOP|RIGHT gravity, x and y are offsets from the top-right corner.
        dialog.getWindow().getAttributes().x = width_x;                                 //设定书面的X坐标位置
        dialog.getWindow().getAttributes().y = height_y;                                //设定书面的Y坐标位置
        // Not taking focus leaves key input with the window behind, so the overlay does not
        // interrupt it.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);  //弹出框设定透明背景状态 一定要此句
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);          //取消背景变暗
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing()) {
    		try {
    			// If show throws, the code still goes on to set the content and start the timer.
    			dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // 一定要在show方法调用后才能设置参数
        dialog.setContentView(view);
        // Kept so that setMessage can change the text later.
        mMessage = (TextView) view.findViewById(R.id.message);
        mMessage.setText(message);

        //在show之后设置横向铺满屏幕。
        Point p = new Point();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getSize(p);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //设定内容充满屏幕的宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // After show the window fills the screen width, and gravity switches to top-left, so x is
        // now measured from the left edge.
        attributes.gravity = Gravity.TOP | Gravity.LEFT;//设定内容靠左显示
        dialog.getWindow().setAttributes(attributes);
        // No listener or payload, so expiry only dismisses.
        startCountDownTimer(null,null);
    }

    //焦点不获取，可显示Live或字符串，计时结束时回调listener
    public static void showLive(
            Context context,Object object,int width_x,int height_y, IDialogListener listener) {
        LogsOut.v(TAG, "显示控件:"
                +"message="+object+";"
                +"width_x="+width_x+";"
                +"height_y="+height_y
                );
        // Stored before the dialog is built so getObject and isShowNum see it at once.
        TimerTitleDialog.object	= object;
        if (dialog != null && dialog.isShowing()) {
        	try {
        		dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
        	dialog=null;
        }
        dialog = new ProgressDialog(context, R.style.DialogTheme);
        //设置上面的布局：标题提示
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_item, null);
        //设定控件显示的显示位置
        dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;      //设定靠右上显示
        dialog.getWindow().getAttributes().x = width_x;                                 //设定书面的X坐标位置
        dialog.getWindow().getAttributes().y = height_y;                                //设定书面的Y坐标位置
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);  //弹出框设定透明背景状态 一定要此句
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);          //取消背景变暗
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing()) {
    		try {
    			dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // 一定要在show方法调用后才能设置参数
        dialog.setContentView(view);
        mMessage = (TextView) view.findViewById(R.id.message);
        // A null payload or any type other than Live or String leaves the layout's default text.
        if (object != null) {
            if (object instanceof Live) {
                Live live = (Live) object;
                // The native index is shown one-based: indexNative 4 with title "News" gives
                // "5.News".
                String value = (live.getIndexNative()+1)+"."+live.getTitle();
                mMessage.setText(value);
            }
            else if (object instanceof String) {
                String value = (String) object;
                mMessage.setText(value);
            }
        }

        startCountDownTimer(listener,object);
    }
    //焦点不获取，Live时显示传入的序号，计时结束时回调listener
    public static void showLiveIndex(
            Context context,int index,Object object,int width_x,int height_y, IDialogListener listener) {
        LogsOut.v(TAG, "显示控件:"
                +"message="+object+";"
                +"width_x="+width_x+";"
                +"height_y="+height_y
                );
        TimerTitleDialog.object	= object;
        // Kept for callers through getObjectIndex.
        TimerTitleDialog.objectIndex = index;
        if (dialog != null && dialog.isShowing()) {
        	try {
        		dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
        	dialog=null;
        }
        dialog = new ProgressDialog(context, R.style.DialogTheme);
        //设置上面的布局：标题提示
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_item, null);
        //设定控件显示的显示位置
        dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;      //设定靠右上显示
        dialog.getWindow().getAttributes().x = width_x;                                 //设定书面的X坐标位置
        dialog.getWindow().getAttributes().y = height_y;                                //设定书面的Y坐标位置
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);  //弹出框设定透明背景状态 一定要此句
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);          //取消背景变暗
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing()) {
    		try {
    			dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // 一定要在show方法调用后才能设置参数
        dialog.setContentView(view);
        mMessage = (TextView) view.findViewById(R.id.message);
        if (object != null) {
            if (object instanceof Live) {
                Live live = (Live) object;
                // Unlike showLive, the index is used as given: index 12 with title "News" gives
                // "12.News".
                String value = index+"."+live.getTitle();
                mMessage.setText(value);
            }
            else if (object instanceof String) {
                String value = (String) object;
                mMessage.setText(value);
            }
        }

        startCountDownTimer(listener,object);
    }
    /**
     * The listener and object are captured by the timer, so a later change to the static payload
     * does not change what this timer reports.
     */
    private static void startCountDownTimer(IDialogListener listener,Object object){
        // Cancelling first ensures only one timer runs, so an earlier listener is never called
        // once a newer dialog replaces it.
        stopCountDownTimer();
        // Runs for 5000 ms and ticks every 1000 ms; the ticks are only logged.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) { // 延时关闭
            @Override
            public void onTick(long l) {
                LogsOut.v(TAG, "onTick()");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                // Both are needed, because show and setMessage pass nulls and expect only a
                // dismiss.
                if (listener != null && object != null) {
                    listener.iFinishTimerTile(object);
                }
                // Dismissed after the callback, so during the callback the listener still sees the
                // dialog showing and the payload set.
                dismiss();
            }

            @Override
            protected void finalize() throws Throwable {
                // Logs when the collector reclaims a finished or cancelled timer.
                LogsOut.v(TAG, "finalize()");
                super.finalize();
            }
        };

        countDownTimer.start();
    }

    private static void stopCountDownTimer(){
        // A cancelled timer stays referenced until the next start replaces it.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
