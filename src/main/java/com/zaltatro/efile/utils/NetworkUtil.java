package com.zaltatro.efile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 是否有可用的网络连接（已连接或正在连接）
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // isConnectedOrConnecting is true while the link is still coming up, so a request
            // started then may still fail and is reported by the caller's own error path.
            return info != null && info.isConnectedOrConnecting();
        }
        return false;
    }
}
