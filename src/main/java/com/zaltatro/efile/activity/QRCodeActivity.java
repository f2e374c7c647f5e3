/*
 * Shows a QR code whose URL carries an encrypted token-and-time value, and rebuilds it every ten
 * minutes while the screen is visible. setQr builds the URL and hands it to the layout binding. A
 * CountDownTimer rebuilds the code and restarts itself each time it finishes. onStop cancels the
 * timer and clears the field, and onStart rebuilds only when the field is null, so the first
 * onStart after onCreate does not start a second timer.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.databinding.SettingsMainQrcodeBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Locale;

public class QRCodeActivity extends Activity {

    private static final String TAG = "QRCodeActivity";

    private SettingsMainQrcodeBinding mainQrcodeBinding;

    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainQrcodeBinding = DataBindingUtil.setContentView(this, R.layout.settings_main_qrcode);
        String tips = String.format(Locale.US, getString(R.string.settings_qrcode_right_tip2), getString(R.string.app_name));
        mainQrcodeBinding.qrcodeRightTvTip2.setText(tips);

        setQr();
        int overtime = 600; //10 min
        startCountDownTimer(overtime);
    }

    private void setQr() {
        // The plain value is the token, a semicolon, and the current time in whole seconds; it is
        // encrypted before it goes into the URL.
        String id = SeparateS1Product.getToken() + ";" + System.currentTimeMillis() / 1000;
        LogsOut.v(TAG, "id加密前");
        id = Contant.encryptQ(id);
        LogsOut.v(TAG, "id加密后：" + id);
        // If there is no update info or the base URL is blank, the binding is not touched and the
        // previously shown code stays.
        if (null != GetServerUrl.getUpdateInfo()) {
            String qrurl = GetServerUrl.getUpdateInfo().getQrurl();
            if (!StringUtils.isTrimEmpty(qrurl)) {
                // For example, a Play Store base becomes base?lid=<encrypted>&id=<package name>;
                // any other base gets only the lid parameter.
                if( qrurl.contains("play.google.com") ) {
                    qrurl = qrurl + "?lid=" + id + "&id=" + getPackageName();
                }else{
                    qrurl = qrurl + "?lid=" + id;
                }
                mainQrcodeBinding.setCurrUrl(qrurl);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (countDownTimer == null) {
            setQr();
            startCountDownTimer(600);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startCountDownTimer(final int times) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The length is given in seconds and converted to milliseconds: 600 becomes 600000 ms,
        // ticking once per second.
        countDownTimer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long l) {
                LogsOut.v(TAG, "onTick()");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                // Refreshes the code, then replaces the field with a new timer of the same length,
                // so refreshing continues until stopCountDownTimer cancels it.
                setQr();
                startCountDownTimer(times);
            }
        };
        countDownTimer.start();
    }

    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
