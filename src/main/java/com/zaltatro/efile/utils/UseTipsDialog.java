package com.zaltatro.efile.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Full-screen usage tips over a dimmed screen: each tip is a picture (an arrow) placed at its
 * mPoint with its text below it. Any key or a touch closes the dialog, and closing it stores false
 * under the key given to the constructor, so the caller (which shows the tips while that
 * preference is true) does not show them again.
 */
public class UseTipsDialog extends Dialog {
    private static final String TAG = "UseTipsDialog";
    private final String mKey;
    private final FrameLayout mRoot;

    /**
     * One tip. strResId is the text, drawableResId the picture, mPoint its top-left {x, y} in
     * pixels of the dialog.
     */
    public class UseTipsBean {
        public int strResId;
        public int drawableResId;
        public int[] mPoint;
    }

    public UseTipsDialog(Context context, String key) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mKey = key;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x99000000);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置要显示的提示，替换之前的
     */
    public void setTipsList(List<UseTipsBean> list) {
        mRoot.removeAllViews();
        for (UseTipsBean bean : list) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(bean.drawableResId);
            image.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageParams.leftMargin = bean.mPoint[0];
            imageParams.topMargin = bean.mPoint[1];
            mRoot.addView(image, imageParams);

            TextView text = new TextView(getContext());
            text.setText(bean.strResId);
            text.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = bean.mPoint[0];
            textParams.topMargin = bean.mPoint[1] + image.getMeasuredHeight();
            mRoot.addView(text, textParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        return true;
    }

    @Override
    public void dismiss() {
        LogsOut.v(TAG, "不再显示提示：" + mKey);
        MySharedPreferences.saveBooleanValue(getContext(), mKey, false);
        super.dismiss();
    }
}
