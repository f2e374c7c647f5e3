/*
 * Shows title, message, version and account texts in a centred, undimmed dialog that closes on
 * touch. The setters only store strings. onCreate inflates the layout, initView finds the text
 * views and sizes the window from dimension resources, and initData copies the strings that are
 * not empty. Values set after the dialog has been created do not reach the views, and any touch
 * event reaching the dialog dismisses it.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class ErrorTipsDialog extends Dialog {
    private static final String TAG = "ErrorTipsDialog";
    private TextView title;
    private TextView content;
    private TextView version;
    private TextView account;
    private String titleStr;
    private String contentStr;
    private String versionStr;
    private String accountStr;

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public ErrorTipsDialog(Context context) {
        // Uses the ErrorDialog style unless a theme is given.
        super(context, R.style.ErrorDialog);
    }

    public ErrorTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ErrorTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * A null or empty string leaves the layout's own text in that view.
     */
    private void initData() {
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            content.setText(contentStr);
        }
        if (!TextUtils.isEmpty(versionStr)) {
            version.setText(versionStr);
        }
        if (!TextUtils.isEmpty(accountStr)) {
            account.setText(accountStr);
        }
    }

    private void initView() {
        title = findViewById(R.id.title_txt);
        content = findViewById(R.id.content_txt);
        version = findViewById(R.id.version_text);
        account = findViewById(R.id.account_txt);
        // A colour of 0 is fully transparent, so only the layout's background shows; clearing
        // FLAG_DIM_BEHIND keeps the screen behind undimmed.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;  //设置位置
        // Width comes from R.dimen.y500 and height from R.dimen.x250, read as pixel offsets.
        p.width = getContext().getResources().getDimensionPixelOffset(R.dimen.y500); //宽度
        p.height = getContext().getResources().getDimensionPixelOffset(R.dimen.x250);
        getWindow().setAttributes(p);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_doalog_layout);
        initView();
        initData();
    }

    /**
     * This String overload sits beside Dialog's setTitle(CharSequence) and setTitle(int), and a
     * String argument selects it. It only stores the text for initData and must be called before
     * the dialog is created.
     */
    public void setTitle(String content) {
        this.titleStr = content;
    }

    public void setMessage(String content) {
        this.contentStr = content;
    }

    public void setVersion(String versionStr) {
        this.versionStr = versionStr;
    }

    public void setAccount(String account) {
        this.accountStr = account;
    }

    /**
     * Dialog calls this for touches that no view inside it consumed; the dialog is dismissed
     * before the default handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "触摸事件");
        dismiss();
        return super.onTouchEvent(event);
    }
}
