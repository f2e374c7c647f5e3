/*
 * Fetches one recommendation list, chosen by recId, from a logged-in VOD server, keeps the last
 * reply that parsed as a file named after recId in app storage, and reports the outcome to a
 * Handler. toVodGetForPost checks connectivity and starts a worker thread that picks the server
 * base URL by index and calls httpPostData. That method first runs isReadNative, which, when
 * Contant reports no local account, loads the saved file (seeded from the asset of the same name
 * if absent) and may post a 200 at once. It then enqueues the OkHttp GET in every case. Parsed
 * JsonRecAll data is stored in SeparateS1Product before the Handler is told, with codes 200 for
 * success, 1110 for failure, the HTTP code otherwise and 0 when offline.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 *  http://127.0.0.1:8080/api/v1/common/recommend?type=recId
 *  推荐数据
 *  */
public class HttpPostRecGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostRecGet";
    /**
     * Receiver of result messages; clear sets it to null so later callbacks skip sending.
     */
    private Handler mHandler;
    private Thread getThread;
    private Context mContext;
    /**
     * Recommendation type, used as the value of the type= query, as the name of the saved file
     * under getFilesDir() and as the asset name.
     */
    private int recId;
    public HttpPostRecGet(Context context,Handler handler,final int recId){
        mContext = context;
        mHandler = handler;
        this.recId = recId;
    }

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

    OkHttpClient okHttpClient;

    /**
     * 请求url，将数据存入以recId命名的文件，解析后通知handler
     * @param indexUrl
     * @param url String
     */
    private void httpPostData(final int indexUrl,final String url) {
        LogsOut.v(TAG,"okhttp下载接口->url="+url);
        // The return value only picks this log line; the network request below runs in both cases,
        // so without a local account the Handler can get a 200 from the local file followed by the
        // server's result.
        if(isReadNative(indexUrl)){
            LogsOut.v(TAG,"优先读取本地文件:"+recId);
        }

        try{
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Headers headers = addHeadOkhttp();
            builder.headers(headers);
            builder.get();
            Request request = builder.build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException exception) {
                    LogsOut.v(TAG,"=============onFailure->recId==============="+recId);
                    // Read once into a local so the null check and the send use the same reference
                    // even if clear runs in between.
                    Handler handler = mHandler;
                    if(handler!=null){
                        Message msg = handler.obtainMessage();
                        msg.what = 1110;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl",indexUrl);
                        bundle.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        int code = response.code();
                        Message msg;
                        if (code == 200) {
                            // The body is written to the recId file only after it parses, so the
                            // local copy that isReadNative reads is kept when it does not parse.
                            String fileName = mContext.getFilesDir()+"/"+recId;
                            // Reading the body as a string consumes it, so the text is kept in
                            // jsonString for both parsing and writing.
                            String jsonString  = response.body().string();

                            JsonRecAll jsonAll = GsonUtil.parseJsonWithGson(jsonString, JsonRecAll.class);
                            if (jsonAll != null) {
                                FileIOUtils.writeFileFromString(new File(fileName), jsonString);
                                LogsOut.v(TAG, "数据解析成功:"+jsonAll);
                                // Stored before the message so the Handler finds the new data when
                                // it handles what 200.
                                SeparateS1Product.setJsonVodRecData(jsonAll);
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
                                // A parse failure puts the index in arg1 and in the bundle, but
                                // adds no "resid".
                                msg.arg1 = indexUrl;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            // The body is unread on this path, so the response is closed here.
                            response.close();
                            if (mHandler == null) {
                                return;
                            }
                            msg = mHandler.obtainMessage();
                            // The raw status becomes msg.what; for example a 500 reply arrives as
                            // what 500 with the index in arg1.
                            msg.what = code;
                            msg.arg1 = indexUrl;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // Also reached when reading the response body fails.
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
            // Errors raised before the call is queued, such as a malformed URL, get the same 1110
            // plus resid message.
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
     * Returns true exactly when Contant.isGetNative is true; the local data is posted as a 200
     * only if the file parses to a non-null JsonRecAll, and otherwise nothing is sent from here.
     */
    private boolean isReadNative(int indexUrl){
        /**
         *  本地无账号，则读取本地文件，不存在时先从assets目录复制以recId命名的文件
         */
        if(Contant.isGetNative(mContext)){
            //本地没有账号
            LogsOut.v(TAG,"本地没有账号:"+recId);

            String fileName = mContext.getFilesDir()+"/"+recId;
            File file = new File(fileName);
            try {
                // An existing file, whether seeded from assets or saved from an earlier server
                // reply, is used as it is and never replaced from assets.
                if(file.exists()){
                    LogsOut.v(TAG,"本地文件存在");
                } else{
                    // On first use the asset named by recId is copied to the file of the same
                    // name; for example recId 3 copies asset "3" to getFilesDir()/3.
                    InputStream in = mContext.getResources().getAssets().open(""+recId);
                    FileIOUtils.writeFileFromIS(new File(fileName),in);
                }

                String dbNativerDataJson = FileIOUtils.readFile2String(fileName);

                JsonRecAll jsonVodRec = GsonUtil.parseJsonWithGson(dbNativerDataJson, JsonRecAll.class);
                if (jsonVodRec!=null) {
                    LogsOut.v(TAG, "数据解析成功:"+recId);
                    SeparateS1Product.setJsonVodRecData(jsonVodRec);
                    if (mHandler!=null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 200;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl",indexUrl);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    file.delete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears pending messages and drops the Handler; a call already queued still completes but
     * sends nothing once the Handler is gone.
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
        // Unlike the movie list request, no progress dialog is shown here.
        LogsOut.v(TAG,"toVodGetForPost,下载推荐数据");
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (getThread !=null	&& getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread =  new Thread(){
                public void run() {
                    // A null array or an index outside it starts no request, so neither the local
                    // file nor the server is read. For example, with two base URLs, index 0 and
                    // recId 5 request url_vod[0] + "/api/v1/common/recommend?type=5".
                    String url_vod[]= SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    if (url_vod!=null && url_vod.length>index && index>=0) {
                        //http://127.0.0.1:8080/api/v1/common/recommend?type=recId
                        String postUrl = url_vod[index]+"/api/v1/common/recommend?type="+recId;
                        httpPostData(index,postUrl);
                    }
                };
            };
            getThread.start();

        } else {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                // Offline: what 0 with only "indexUrl", and the local file is not read on this
                // path.
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl",index);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }




}
