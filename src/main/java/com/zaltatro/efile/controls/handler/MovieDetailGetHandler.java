package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IMovieDetailGet;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Routes HttpPostMovieDetailGet results to an IMovieDetailGet held only weakly. On 200 the merged
 * vod is already stored as SeparateS1Product's current live and is passed on from there. 0 means
 * no network; any other code (1110) is a failure for the vod URL in "indexUrl".
 */
public class MovieDetailGetHandler extends Handler {

    private static final String TAG = "MovieDetailGetHandler";
    private WeakReference<IMovieDetailGet> mWeakReference;

    public MovieDetailGetHandler(IMovieDetailGet iMovieDetailGet) {
        this.mWeakReference = new WeakReference<>(iMovieDetailGet);
    }

    @Override
    public void handleMessage(Message message) {
        IMovieDetailGet iMovieDetailGet = mWeakReference.get();
        LogsOut.v(TAG, "电影详情应答：" + message.what);
        if (iMovieDetailGet == null) {
            return;
        }
        int indexUrl = message.getData().getInt("indexUrl");
        if (message.what == 200) {
            iMovieDetailGet.IMovieDetailGetSuccess(SeparateS1Product.getCurrLive());
        } else if (message.what == 0) {
            iMovieDetailGet.networkError();
        } else {
            iMovieDetailGet.IMovieDetailGetFail(message.what, indexUrl, SeparateS1Product.getCurrLive());
        }
    }
}
