/*
 * Downloads an M3U channel playlist with an HTTP GET on a background thread and reports the
 * outcome to a caller-supplied Handler. toLiveGetForPostV4 shows the loading dialog, checks
 * connectivity, picks the playlist URL and hands it to httpPostData on a new thread. httpPostData
 * parses the streamed reply into JsonLiveAll and stores it through SeparateS1Product. It then
 * posts a message whose what is 200, 1110, 999 for progress or the raw HTTP status, and each of
 * those messages carries indexUrl in its Bundle. Once clear() has nulled the handler, later
 * results are dropped without a message.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpPostFreeLiveGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostFreeLiveGet:dev";
    private Context mContext;
    private Handler mHandler;
    /**
     * Holds the latest worker thread so that a new request or clear() can interrupt it.
     */
    private Thread loginThread;

    /**
     * Taken from the shared OkHttpUtils instance at the start of every request, not at
     * construction.
     */
    OkHttpClient okHttpClient;

    public HttpPostFreeLiveGet(Context mContext, Handler mHandler) {
        LogsOut.v(TAG, "HttpPostFreeLiveGet,stp=");
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    private RequestBody addBodyOkhttp() {
        JSONObject object = new JSONObject();
        RequestBody httpRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        LogsOut.v(TAG, "直播下载体：" + object.toString());
        return httpRequestBody;
    }
    /**
     * Returns an empty header set; builder.headers() replaces every header already on the builder
     * with this set, so the GET carries only OkHttp's own defaults.
     */
    private Headers addHeadOkhttp() {
        Headers headers = new Headers.Builder().build();
        LogsOut.v(TAG, "节目下载头：" + headers.toString());
        return headers;
    }

    private void getOkhttpLoginHeader200(Response okhttpResponse) {
        LogsOut.v(TAG, "下载节目头结果：" + okhttpResponse.headers().toString());
    }

    /**
     * The dialog is shown before the connectivity check, so it appears even offline, and this
     * class never hides it. Offline, no request is made and the handler gets what=0 with indexUrl
     * in the Bundle.
     */
    public void toLiveGetForPostV4(final int indexUrl) {
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // Interrupts and forgets any earlier worker that is still alive before starting
            // another, so loginThread always names the latest request.
            if (loginThread != null && loginThread.isAlive()) {
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    String url;
                    // A stored "freelive_url" preference always wins; Contant.isEtvPlus() only
                    // chooses the fallback used when the preference is absent.
                    if (Contant.isEtvPlus()) {
                        url = com.zaltatro.efile.utils.MySharedPreferences.getString(mContext, "freelive_url", "http://iptv-one.example/IPTV/zh.m3u");
                    } else {
                        url = com.zaltatro.efile.utils.MySharedPreferences.getString(mContext, "freelive_url", "http://update.iptv-two.example/m3u/tvlist.m3u");
                    }

                    httpPostData(indexUrl, url);
                }
            };
            loginThread.start();
        } else {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Runs on the worker thread and blocks in execute() until the server answers or the client
     * gives up.
     */
    private void httpPostData(int indexUrl, String url) {
        LogsOut.v(TAG, "okhttp下载直播接口->url=" + url);
        Response response = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.headers(addHeadOkhttp());
            builder.get();
            Request request = builder.build();
            response = okHttpClient.newCall(request).execute();

            int code = response.code();
            if (code == 200) {
                // The body is wrapped so the listener fires while GsonUtil reads the stream. Each
                // callback posts what=999 with the dialog_download text and arg1=0, so byte
                // counts, percent and speed never reach the handler.
                JsonLiveAll listData = GsonUtil.parseListJsonWithM3u(ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        if (mHandler != null && mContext != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 999;
                            msg.obj = mContext.getResources().getText(R.string.dialog_download);
                            msg.arg1 = 0;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    }
                }).byteStream());

                // A null result from the parser counts as a parse failure: what=1110 with arg1 set
                // to indexUrl.
                if (listData != null) {
                    LogsOut.v(TAG, "数据解析成功");
                    SeparateS1Product.setmJsonData(listData);
                    // The playlist is stored before the handler check, so after clear() the data
                    // is still saved but no message is sent.
                    if (mHandler == null) return;
                    LogsOut.v(TAG, "数据解析成功3");
                    Message message = mHandler.obtainMessage();
                    message.what = 200;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                } else {
                    LogsOut.v(TAG, "数据解析失败");
                    if (mHandler == null) return;
                    Message message = mHandler.obtainMessage();
                    message.what = 1110;
                    message.arg1 = indexUrl;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            } else {
                // Any status other than 200 is passed on as what; a 404 reply, for example,
                // arrives as what=404 with arg1=indexUrl.
                if (mHandler == null) return;
                Message message = mHandler.obtainMessage();
                message.what = code;
                message.arg1 = indexUrl;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        } catch (Exception e) {
            // Every exception, including one thrown while parsing, becomes what=1110 with the
            // string resource id under "resid". Unlike the parse-failure path, arg1 is not set
            // here.
            e.printStackTrace();
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        } finally {
            // Runs on the success, error-status and exception paths alike, so the response body is
            // closed in every case where one exists.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }


    /**
     * Removes queued messages and nulls the handler first, so the null checks in httpPostData skip
     * every later post; toLiveGetForPostV4's offline branch also sends nothing afterwards.
     */
    public void clear() {
        LogsOut.v(TAG, "清除數據");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }
}
