/*
 * Fetches the movie list from one of the logged-in VOD servers and reports the outcome to a
 * Handler. toVodGetForPost shows a progress dialog, checks connectivity and starts a worker thread
 * that picks the server base URL by index. httpPostData then enqueues an OkHttp GET carrying the
 * headers from addHeadOkhttp. On a 200 reply the JSON is parsed into JsonMovieAll and stored in
 * SeparateS1Product before the Handler is told, so the receiver reads the data from there. Every
 * message carries the server index under "indexUrl"; msg.what is 200 on success, 1110 on failure,
 * the HTTP code on other statuses and 0 when offline.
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

/**
 *  电影列表
 *  */
public class HttpPostMovieListGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostMovieListGet";
    /**
     * Receiver of every result message; clear sets it to null, after which each send path that
     * checks it skips its message.
     */
    private Handler mHandler;
    /**
     * Worker thread that only builds the URL and enqueues the call; the HTTP exchange itself runs
     * on OkHttp's dispatcher threads.
     */
    private Thread getThread;
    private Context mContext;

    public HttpPostMovieListGet(Context context,Handler handler){
        mContext = context;
        mHandler = handler;
    }

    /**
     * Builds the device id and app version headers from Contant and the session token header from
     * SeparateS1Product, read again on each request.
     */
    private Headers addHeadOkhttp() {
        Headers.Builder headBuilder = new Headers.Builder();
        headBuilder.set("x-hid", Contant.getXHid(mContext));
        headBuilder.set("x-version", Contant.getXVserion(mContext));
        headBuilder.set("x-token", SeparateS1Product.getToken());
        Headers headers = headBuilder.build();
        // header values include the token, so only the names are logged
        LogsOut.v(TAG, "登陆头：x-hid, x-version, x-token");
        return headers;
    }

    /**
     * Taken again from the shared OkHttpUtils instance on each request.
     */
    OkHttpClient okHttpClient;

    /**
     * 请求url，解析电影列表数据并通知handler
     * @param indexUrl
     * @param url String
     */
    private void httpPostData(final int indexUrl, final String url) {
        LogsOut.v(TAG,"okhttp下载接口->url="+url);
        try{
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Headers headers = addHeadOkhttp();
            builder.headers(headers);
            builder.get();
            Request request = builder.build();
            // enqueue returns at once; the callbacks below run later on an OkHttp background
            // thread, not on the Handler's thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException exception) {
                    LogsOut.v(TAG,"=============onFailure===============");
                    if(mHandler!=null){
                        Message msg = mHandler.obtainMessage();
                        // Transport failure such as no connection or a timeout: 1110 with the
                        // error text resource under "resid".
                        msg.what = 1110;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl",indexUrl);
                        bundle.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        int code = response.code();
                        Message msg;
                        if (code == 200) {
                            // string() reads the whole body and closes it; a null parse result
                            // takes the 1110 branch below.
                            JsonMovieAll vodmanagerment = GsonUtil.parseJsonWithGson(response.body().string(), JsonMovieAll.class);
                            if (vodmanagerment != null) {
                                LogsOut.v(TAG, "数据解析成功");
                                // Stored before the message is sent so the Handler finds the new
                                // list when it handles what 200.
                                SeparateS1Product.setmJsonMovieData(vodmanagerment);
                                if (mHandler == null) {
                                    return;
                                }
                                msg = mHandler.obtainMessage();
                                msg.what = 200;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            } else {
                                LogsOut.v(TAG, "数据解析失败");
                                if (mHandler == null) {
                                    return;
                                }
                                msg = mHandler.obtainMessage();
                                msg.what = 1110;
                                // A parse failure carries the index in arg1 as well as in the
                                // bundle, but no "resid".
                                msg.arg1 = indexUrl;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            // The body is not read on this path, so the response is closed here to
                            // release the connection.
                            response.close();
                            if (mHandler == null) {
                                return;
                            }
                            msg = mHandler.obtainMessage();
                            // The raw status becomes msg.what; for example a 404 reply arrives as
                            // what 404 with arg1 and "indexUrl" set to the index.
                            msg.what = code;
                            msg.arg1 = indexUrl;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1110;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putInt("resid", R.string.error_exception_httphost);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Removing pending messages and nulling mHandler stop results from reaching a receiver that is
     * going away; a call already queued still completes but finds no Handler.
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

    /**
     *
     * @param index :要连接的url的索引
     */
    public void toVodGetForPost(final int index) {
        // The dialog is shown before the connectivity check, so it appears in the offline case
        // too.
        NoFocusProgressDialog.show(mContext, "", mContext.getString(R.string.dialog_connect));
        LogsOut.v(TAG,"toVodGetForPost,下载电影数据");
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (getThread !=null	&& getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread =  new Thread(){
                public void run() {
                    // Base URLs come from the stored login result; a null array or an index
                    // outside 0..length-1 starts no request and sends no message. For example,
                    // with two URLs index 1 requests url_vod[1] + "/api/v1/movie/list", while
                    // index 2 does nothing.
                    String url_vod[]= SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    if (url_vod!=null && url_vod.length>index && index>=0) {
                        //http://127.0.0.1:8080/api/v1/movie/list
                        String postUrl = url_vod[index]+"/api/v1/movie/list";
                        httpPostData(index,postUrl);
                    }
                };
            };
            getThread.start();

        } else {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                // No network: what 0, with only "indexUrl" in the bundle.
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl",index);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }




}
