/*
 * Fetches the complete series list from one of the logged-in user's VOD servers, chosen by index,
 * stores the parsed result in SeparateS1Product and reports the outcome to the caller's Handler.
 * toSeriesGetForPost shows a progress dialog and checks connectivity. It then starts a worker
 * thread that builds the URL and calls httpPostData, which enqueues an asynchronous OkHttp GET
 * carrying hid, version and token headers. Results arrive as Handler messages: what 200 on a
 * parsed reply, 1110 on failure or a parse failure, the HTTP code for other statuses, and 0 when
 * offline, each with "indexUrl" in its Bundle. After clear() drops the handler, callbacks send no
 * further messages.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;

public class HttpPostSeriesGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostMovieGet";
    private Context mContext;
    private Handler mHandler;
    /**
     * Worker started by toSeriesGetForPost; a new call interrupts a still-live one, so at most one
     * is tracked.
     */
    private Thread getThread;
    /**
     * Taken from OkHttpUtils and reassigned on every httpPostData call.
     */
    OkHttpClient okHttpClient;


    public HttpPostSeriesGet(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }


    /**
     * set replaces any earlier value of the same name, so each header appears once; the token is
     * read at call time, so a token replaced by HttpPostTokenExchange is used by the next request.
     */
    private Headers addHeadOkhttp() {
        Headers.Builder builder = new Headers.Builder();
        builder.set("x-hid", Contant.getXHid(mContext));
        builder.set("x-version",  Contant.getXVserion(mContext));
        builder.set("x-token", SeparateS1Product.getToken());
        Headers build = builder.build();
        // The header values are not logged, since they carry the token
        LogsOut.v(TAG, "登陆头：x-hid, x-version, x-token");

        return build;
    }

    /**
     * Called on the worker thread, but enqueue returns at once and the callbacks run on OkHttp's
     * threads, so Handler messages are the only way results reach the caller; IndexUrl is echoed
     * back so the caller knows which server answered.
     */
    private void httpPostData(int IndexUrl, String finalUrl) {
        LogsOut.v(TAG, "okhttp下载接口->url=" + finalUrl);
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(finalUrl);
            builder.headers(addHeadOkhttp());
            builder.get();

            Request request = builder.build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    // Copied to a local so the null check and the send use the same reference even
                    // if clear() nulls the field meanwhile.
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1110;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", IndexUrl);
                        bundle.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        Message msg;
                        int code = response.code();
                        // Only 200 is parsed; any other status is forwarded as msg.what itself,
                        // e.g. a 404 arrives as what 404 with arg1 set to the index.
                        if (code == 200) {
                            //请求电视剧
                            JsonMovieAll jsonMovieAll = GsonUtil.parseJsonWithGson(response.body().string(), JsonMovieAll.class);

                            if (jsonMovieAll != null) {
                                LogsOut.v(TAG, "数据解析成功");
                                // Stored before the message is sent, so the handler can read the
                                // data when it gets what 200; it is stored even when the handler
                                // has already been cleared.
                                SeparateS1Product.setmJsonSeriesData(jsonMovieAll);

                                if (mHandler == null) return;
                                msg = mHandler.obtainMessage();
                                msg.what = 200;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", IndexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            } else {
                                LogsOut.v(TAG, "数据解析失败");

                                if (mHandler == null) return;
                                msg = mHandler.obtainMessage();
                                msg.what = 1110;
                                // Unlike onFailure, this path sets arg1 and puts no "resid" in the
                                // Bundle.
                                msg.arg1 = IndexUrl;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", IndexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            // The body is not read on this path, so the response is closed to
                            // release its connection.
                            response.close();
                            if (mHandler == null) return;
                            msg = mHandler.obtainMessage();
                            msg.what = code;
                            msg.arg1 = IndexUrl;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", IndexUrl);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mHandler != null) {
                            Message msg2 = mHandler.obtainMessage();
                            msg2.what = 1110;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", IndexUrl);
                            bundle.putInt("resid", R.string.error_exception_httphost);
                            msg2.setData(bundle);
                            mHandler.sendMessage(msg2);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message msg2 = mHandler.obtainMessage();
                msg2.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", IndexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                msg2.setData(bundle);
                mHandler.sendMessage(msg2);
            }
        }
    }

    /**
     * Interrupting the thread does not cancel a call that is already enqueued; its callbacks then
     * find mHandler null and send nothing.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (getThread != null && getThread.isAlive()) {
            getThread.interrupt();
            getThread = null;
        }
    }

    public void toSeriesGetForPost(final int indexUrl) {
        // Shown before the connectivity check, so it appears in the offline case too.
        NoFocusProgressDialog.show(mContext, "", mContext.getString(R.string.dialog_connect));
        LogsOut.v(TAG, "toVodGetForPost,下载电视剧数据");
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    String urlString = "/api/v1/series/simple/all";
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    // An out-of-range index sends no request and no message: with two URLs,
                    // indexUrl 2 does nothing.
                    if (urls != null && urls.length > indexUrl && indexUrl >= 0) {
                        // The path is appended as is, so the base entry must not end with a slash
                        // to avoid a double one.
                        String url = urls[indexUrl] + urlString;
                        httpPostData(indexUrl, url);
                    }
                }
            };
            getThread.start();
        } else {
            // Offline is reported as what 0, with the index in the Bundle.
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }
}
