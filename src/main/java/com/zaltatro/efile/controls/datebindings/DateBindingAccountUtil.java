package com.zaltatro.efile.controls.datebindings;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.BindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.LogsOut;

/**
 * Binding helpers for account views. Every method is static and keeps no state between calls.
 */
public class DateBindingAccountUtil {
    private static final String TAG = "DateBindingAccountUtil";

    /**
     * 显示帐号：有登录信息时显示帐号名，没有时清空
     */
    @BindingAdapter("bindAccount")
    public static void bindAccount(TextView textView, AccountSuccessInfo accountInfo) {
        LogsOut.v(TAG, "显示帐号：" + accountInfo);
        if (accountInfo == null) {
            textView.setText("");
            return;
        }
        // getShowSN picks the e-mail name, the registered account or the login sn, in that order.
        textView.setText(String.format(textView.getResources().getString(R.string.settings_tv_snid),
                SeparateS1Product.getShowSN(textView.getContext())));
    }

    /**
     * 以HTML格式显示文字（如带下划线的按钮文字）
     */
    @BindingAdapter("htmlText")
    public static void htmlText(TextView textView, String text) {
        textView.setText(HtmlCompat.fromHtml(text == null ? "" : text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
