/*
 * Trades the current token for a new one by POSTing an empty JSON object to one of the account
 * servers, chosen by index, and stores the decrypted new token in SeparateS1Product.
 * toConnectForPost checks connectivity and starts a worker thread that builds the URL and calls
 * httpPostData, which makes a blocking OkHttp call on that thread. On 200, getBody200 parses the
 * reply and saves the token, and its map goes to the Handler as msg.obj with what 200. Other
 * statuses are sent as their code. Exceptions are sent as 1110, with a localized error string in
 * obj for timeout, SSL and I/O failures. clear() removes pending messages and drops the handler.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostTokenExchange implements DtvMsgWhat {
    private static final String TAG = "HttpPostTokenExchange:xyz";
    private Context mContext;
    private Handler myHandler;
    /**
     * Worker started by toConnectForPost; a new call interrupts a still-live one.
     */
    Thread myThread;

    public HttpPostTokenExchange(Context context, Handler handler) {
        LogsOut.v(TAG, "开始更换token流程,stp=");
        this.mContext = context;
        this.myHandler = handler;
    }

    /**
     * 请求体为空的JSON对象
     */
    private RequestBody addBodyOkhttp() {
        LogsOut.v(TAG, "更换token体--------------->");

        JSONObject object = new JSONObject();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }

    /**
     * Carries the token being exchanged, read from SeparateS1Product at request time.
     */
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "更换token头--------------->");

        Headers.Builder builder = new Headers.Builder();
        builder.set("x-hid", Contant.getXHid(mContext));
        builder.set("x-version", Contant.getXVserion(mContext));
        builder.set("x-token",SeparateS1Product.getToken());
        return builder.build();
    }


    /**
     * 连接成功后，平台会下发 token给用户，换取token
     */
    private Map<String, String> getBody200(String str) {
        // The body is not logged, since it carries the token
        LogsOut.v(TAG, "更换token返回体()");
        // The map is always returned, and it is empty when the JSON is invalid or has no "token"
        // key. It keeps the token as received. Only the decrypted value goes to SeparateS1Product,
        // and only when StringUtils.isTrimEmpty(token) is false.
        Map<String, String> info = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            String token;
            if (jsonObject.has("token")) {
                token = jsonObject.getString("token");
                info.put("token", token);
                if (!StringUtils.isTrimEmpty(token)) {
                    LogsOut.v(TAG, "token更换前");

                    // The decryption routine depends on how the user logged in: QR logins use
                    // decryptQR.
                    if (Contant.isLoginByQR(mContext)) {
                        token = Contant.decryptQR(token);
                    } else {
                        token = Contant.decrypt(token);
                    }
                    // Once set, every later request built from SeparateS1Product.getToken(), such
                    // as HttpPostSeriesGet's headers, sends the new token.
                    SeparateS1Product.setToken(token);
                    LogsOut.v(TAG, "token更换后");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Runs wholly on the worker thread, since execute blocks until a response arrives or an
     * exception is thrown.
     */
    private void httpPostData(int IndexUrl, String finalUrl) {
        okhttp3.OkHttpClient okHttpClient;
        Message msg;
        try {
            LogsOut.v(TAG, "更换token地址->url=" + finalUrl);
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(finalUrl);
            builder.headers(addHeadOkhttp());
            builder.post(addBodyOkhttp());

            Request request = builder.build();

            Response response = okHttpClient.newCall(request).execute();

            int code = response.code();
            LogsOut.v(TAG, "更换token返回码 =" + code);
            if (code == 200) {
                // The body is read in full here, which also releases the response.
                Map<String, String> map = getBody200(response.body().string());
                if (myHandler != null) {
                    msg = myHandler.obtainMessage();
                    msg.what = 200;
                    // The map holds the token as received, still encrypted; the decrypted value is
                    // only in SeparateS1Product.
                    msg.obj = map;
                    Bundle b = new Bundle();
                    b.putInt("indexUrl", IndexUrl);
                    msg.setData(b);
                    myHandler.sendMessage(msg);
                }
            } else {
                // The body is not read on this path, so the response is closed to release its
                // connection.
                response.close();
                if (myHandler != null) {
                    msg = myHandler.obtainMessage();
                    msg.what = code;
                    Bundle b = new Bundle();
                    b.putInt("indexUrl", IndexUrl);
                    msg.setData(b);
                    myHandler.sendMessage(msg);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            msg = myHandler.obtainMessage();
            msg.what = 1110;
            // obj here is a String, while on 200 it is a Map, so the handler must pick the type by
            // what.
            msg.obj = mContext.getString(R.string.error_exception_timeout);
            Bundle b = new Bundle();
            b.putInt("indexUrl", IndexUrl);
            msg.setData(b);
            myHandler.sendMessage(msg);
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            msg = myHandler.obtainMessage();
            msg.what = 1110;
            msg.obj = mContext.getString(R.string.error_exception_ssl);
            Bundle b = new Bundle();
            b.putInt("indexUrl", IndexUrl);
            msg.setData(b);
            myHandler.sendMessage(msg);
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            msg = myHandler.obtainMessage();
            msg.what = 1110;
            msg.obj = mContext.getString(R.string.error_exception_io);
            Bundle b = new Bundle();
            b.putInt("indexUrl", IndexUrl);
            msg.setData(b);
            myHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            if (myHandler == null) return;
            msg = myHandler.obtainMessage();
            msg.what = 1110;
            Bundle b = new Bundle();
            b.putInt("indexUrl", IndexUrl);
            msg.setData(b);
            myHandler.sendMessage(msg);
        }
    }

    /**
     * After this no message is delivered, since every send path checks myHandler first.
     */
    public void clear() {
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }

    public void toConnectForPost(final int indexUrl) {
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    String urlSstr = "/api/v1/account/exchange/token";
                    String[] urlAccountList = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // An out-of-range index sends no request and no message, so the caller hears
                    // nothing.
                    if (urlAccountList != null && urlAccountList.length > indexUrl && indexUrl >= 0) {
                        String finalUrl = urlAccountList[indexUrl] + urlSstr;
                        httpPostData(indexUrl, finalUrl);
                    }
                }
            };
            myThread.start();
        } else {
            // Unlike every other path, the offline message carries no Bundle, so it has no
            // indexUrl.
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }
    }
}
