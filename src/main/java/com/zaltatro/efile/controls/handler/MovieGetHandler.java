package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostMovieGet results to an IMovieGet held only weakly. 200 is success, 0 means no
 * network, and any other code (an HTTP status or 1110) is a failure for the vod URL in
 * "indexUrl", which is passed first.
 */
public class MovieGetHandler extends Handler {

    private static final String TAG = "MovieGetHandler";
    private WeakReference<IMovieGet> mWeakReference;

    public MovieGetHandler(IMovieGet iMovieGet) {
        this.mWeakReference = new WeakReference<>(iMovieGet);
    }

    @Override
    public void handleMessage(Message message) {
        IMovieGet iMovieGet = mWeakReference.get();
        LogsOut.v(TAG, "电影下载应答：" + message.what);
        if (iMovieGet == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iMovieGet.iMovieGetSuccess();
        } else if (message.what == 0) {
            iMovieGet.networkError();
        } else {
            iMovieGet.iMovieGetFail(indexUrl, message.what);
        }
    }
}
