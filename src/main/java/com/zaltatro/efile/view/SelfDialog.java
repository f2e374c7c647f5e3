package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

/**
 * Confirmation dialog with an icon, title, message, message code and a yes and a no button. The
 * texts and listeners must be set before the first show, because they are copied into the views
 * only in onCreate. A button does not close the dialog by itself; its listener decides.
 */
public class SelfDialog extends Dialog {
    private static final String TAG = "SelfDialog";
    /**
     * -1 stands for no icon.
     */
    private int iconResId = -1;
    private String titleStr;
    private String messageStr;
    private String messageCodeStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public SelfDialog(Context context) {
        super(context, R.style.dialogNoBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_self_dialog);
        ImageView icon = findViewById(R.id.self_icon);
        TextView title = findViewById(R.id.self_title);
        TextView message = findViewById(R.id.self_message);
        TextView messageCode = findViewById(R.id.self_message_code);
        Button yes = findViewById(R.id.self_yes);
        Button no = findViewById(R.id.self_no);

        if (iconResId == -1) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconResId);
        }
        title.setText(titleStr);
        message.setText(messageStr);
        messageCode.setText(messageCodeStr);
        yes.setText(yesStr);
        no.setText(noStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "确定");
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "取消");
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        // The yes button has the focus first, so OK on the remote confirms.
        yes.requestFocus();
    }

    public void setIcon(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

    public void setMessageCode(String messageCode) {
        this.messageCodeStr = messageCode;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        this.yesStr = text;
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        this.noStr = text;
        this.noOnclickListener = listener;
    }
}
