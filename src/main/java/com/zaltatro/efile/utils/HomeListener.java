/*
 * Registers a receiver for the close-system-dialogs broadcast on the given context and maps its
 * reason extra to the two callbacks. setOnHomePressedListener must come first, because it creates
 * the receiver; startWatch and stopWatch do nothing while there is none. Calling stopWatch when
 * the receiver is not registered makes unregisterReceiver throw IllegalArgumentException.
 */
package com.zaltatro.efile.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the Home key. The system sends ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" for a
 * short press and "recentapps" for a long press (or the recents key); other reasons are ignored.
 */
public class HomeListener {
    private static final String TAG = "HomeListener";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    /**
     * Every registration and unregistration goes through this one context, so both must use the
     * same one.
     */
    private final Context mContext;
    private final IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private InnerRecevier mRecevier;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeListener(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // Each call replaces the receiver, and stopWatch unregisters only the current one, so set
        // the listener before startWatch.
        mRecevier = new InnerRecevier();
    }

    /**
     * 开始监听（先设置监听器）
     */
    public void startWatch() {
        if (mRecevier != null) {
            mContext.registerReceiver(mRecevier, mFilter);
        }
    }

    /**
     * 停止监听
     */
    public void stopWatch() {
        if (mRecevier != null) {
            mContext.unregisterReceiver(mRecevier);
        }
    }

    class InnerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered without a handler, so this and both callbacks run on the main thread.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                LogsOut.v(TAG, "action:" + intent.getAction() + ",reason:" + reason);
                // A missing reason extra gives null and is skipped, as is any broadcast arriving
                // before a listener is set.
                if (reason != null && mListener != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        mListener.onHomePressed();
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        mListener.onHomeLongPressed();
                    }
                }
            }
        }
    }
}
