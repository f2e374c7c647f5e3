/*
 * Shows a reminder for a subscribed programme, read from the "EpgSubscribeBean" extra as EpgData.
 * A 20-second countdown updates a tip with the channel title and the seconds left. When the
 * countdown ends, or when OK is pressed with data present, the channel becomes the current live
 * channel in SeparateS1Product, the player activity starts and this screen closes. Cancel stops
 * the timer and only closes the screen. onDestroy also cancels the timer, so no tick or timed
 * player launch fires after the screen is gone.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.ActivityAppointmerntBinding;
import com.zaltatro.efile.view.MySmDialog;

import java.util.Locale;

public class AppointmentActivity extends Activity {

    /**
     * Stored so the cancel button, the OK button and onDestroy can stop the countdown before it
     * launches the player by itself.
     */
    private CountDownTimer mTimer;
    private ActivityAppointmerntBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_appointmernt);
        EpgData bean = getIntent().getParcelableExtra("EpgSubscribeBean");
        startDownTimer(bean);

        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                finish();
            }
        });

        binding.btOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without programme data, OK just closes the screen and does not start playback.
                if (bean != null) {
                    SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(bean.getLiveId()));

                    Intent intent = new Intent();
                    intent.setClass(AppointmentActivity.this, IJKPlayerS1Activity.class);
                    startActivity(intent);
                    // The timer is cancelled after the player starts, so its onFinish cannot open
                    // the player a second time.
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                }
                finish();
            }
        });

    }



    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Its onFinish dismisses the given dialog if it is showing and then closes the screen. This
     * timer is not stored in mTimer, so onDestroy cannot cancel it.
     */
    private void startDialogDownTimer(String title, String msg, TextView mTvMsg, MySmDialog epgAlert) {
        new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (epgAlert != null && epgAlert.isShowing()) epgAlert.dismiss();
                cancel();

                finish();
            }
        }.start();

    }

    private void startDownTimer(EpgData bean) {
        mTimer = new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates and 1 is then subtracted: with 20000 ms left the text
                // shows 19, and with 1500 ms left it shows 0.
                binding.tvTips.setText(String.format(Locale.US, getString(R.string.epg_subscribe_msg), SeparateS1Product.getLiveByLiveId(bean.getLiveId()).getTitle(), millisUntilFinished / 1000 - 1));
            }

            @Override
            public void onFinish() {
                // The channel is looked up again by live id at the moment of firing, so it uses
                // whatever SeparateS1Product holds at that time.
                SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(bean.getLiveId()));

                Intent intent = new Intent();
                intent.setClass(AppointmentActivity.this, IJKPlayerS1Activity.class);
                startActivity(intent);
                cancel();

                finish();
            }
        }.start();
    }
}
