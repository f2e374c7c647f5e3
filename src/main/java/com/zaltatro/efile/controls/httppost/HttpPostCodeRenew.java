/*
 * Sends an activation-code renewal request to an account server on a background thread and reports
 * the outcome to a caller-supplied Handler. toRenewForPost shows a loading dialog, checks
 * connectivity and picks a base URL by index from the logged-in account's URL list; httpPostData
 * then posts a JSON body with device headers and turns the reply into a message. The message's
 * what is 0 for no network, 200 for success with the parsed AccountSuccessInfo as obj, the HTTP
 * status for other replies, or 1110 for exceptions. Every message sent from httpPostData carries
 * the index under "indexUrl". clear() drops pending messages and nulls the handler, so any result
 * that arrives later is discarded.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活码续费类
 */
public class HttpPostCodeRenew implements DtvMsgWhat {
    private static final String TAG = "HttpPostCodeRenew:wqm";
    private Handler myHandler;
    private Context mContext;
    /**
     * Supplies activeCode, sn and email for the request body; it may be null, in which case only
     * devInfo is sent.
     */
    private AccountSuccessInfo activeInfo;
    public HttpPostCodeRenew(Context context, Handler handler, AccountSuccessInfo activeInfo) {
        LogsOut.v(TAG, "开始续费流程,stp=" + (activeInfo == null ? "" : activeInfo.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.activeInfo = activeInfo;
    }

    /**
     * Each send site checks myHandler for null, so nulling it here is what silences a worker that
     * is still running; removeCallbacksAndMessages(null) also discards results already queued.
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

    /**
     * Only one request is tracked: a new toRenewForPost interrupts and replaces the previous
     * worker.
     */
    Thread myThread;

    /**
     * index selects the base URL, e.g. url_account = {"A", "B"} with index 1 posts to
     * "B/api/v1/account/renew". A null list or an out-of-range index ends the worker without
     * sending any message.
     */
    public void toRenewForPost(final int index) {
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_renew));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }

            myThread = new Thread() {
                @Override
                public void run() {
                    // The URL list comes from the global login info read on the worker thread, not
                    // from the activeInfo given to the constructor.
                    AccountSuccessInfo accountSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
                    String[] url_account = accountSuccessInfo.getUrl_account();
                    String urlStr;
                    if (url_account != null && url_account.length > index && index >= 0) {
                        urlStr = url_account[index] + "/api/v1/account/renew";
                        httpPostData(index, urlStr);
                    }

                }

            };
            myThread.start();
        } else {
            // The no-network message has what 0 and no "indexUrl" bundle, so the receiver cannot
            // tell which index was requested.
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 0;
                myHandler.sendMessage(message);
            }
        }
    }

    private void httpPostData(int index, String urlStr) {
        try {
            LogsOut.v(TAG, "激活码续费地址->url=" + urlStr);
            OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(urlStr);
            httpRequestBuilder.headers(addHeadOkhttp());
            httpRequestBuilder.post(addBodyOkhttp());

            // execute() is synchronous and blocks until the reply or an exception, which is why
            // this runs on myThread rather than the caller's thread.
            Response execute = okHttpClient.newCall(httpRequestBuilder.build()).execute();
            int statusCode = execute.code();
            LogsOut.v(TAG, "续费返回码 =" + statusCode);
            Headers headers = execute.headers();
            LogsOut.v(TAG, "续费返回头 =" + headers);

            if (statusCode == 200) {
                // string() reads the whole body and closes the response; getBody200 never returns
                // null, so setTime below can be called directly.
                AccountSuccessInfo register = getBody200(execute.body().string());
                // The server's "time" header is parsed as a long; a non-numeric value is caught
                // and the object keeps its default time.
                if (headers != null && !StringUtils.isTrimEmpty(headers.get("time"))) {
                    try {
                        register.setTime(Long.parseLong(headers.get("time")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogsOut.v(TAG, "激活码续费成功体：  " + register.toString());
                if (myHandler != null) {
                    Message message = myHandler.obtainMessage();
                    message.what = 200;
                    message.obj = register;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", index);
                    message.setData(bundle);
                    myHandler.sendMessage(message);
                }
            } else {
                // The body is not read here; what is set to the raw status, e.g. a 401 reply sends
                // what 401, so the receiver distinguishes cases only by this number.
                execute.close();
                if (myHandler != null) {
                    Message message = myHandler.obtainMessage();
                    message.what = statusCode;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", index);
                    message.setData(bundle);
                    myHandler.sendMessage(message);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // Copying the field into a local means a concurrent clear() cannot null it between the
            // check and the send.
            Handler handler = myHandler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_timeout);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        } catch (SSLHandshakeException sslHandle) {
            sslHandle.printStackTrace();
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                message.setData(bundle);
                myHandler.sendMessage(message);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_io);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                message.setData(bundle);
                myHandler.sendMessage(message);
            }
        } catch (Exception e) {
            // Catches runtime failures such as a null body; this message carries no obj, so the
            // receiver gets 1110 with no error text.
            e.printStackTrace();
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                message.setData(bundle);
                myHandler.sendMessage(message);
            }
        }
    }

    /**
     * headers() on the request builder replaces the whole header set, so only x-hid and x-version
     * are sent apart from what OkHttp adds itself.
     */
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "激活码续费头--------------->");
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.set("x-hid", Contant.getXHid(mContext));
        headersBuilder.set("x-version", Contant.getXVserion(mContext));
        Headers headers = headersBuilder.build();
        LogsOut.v(TAG, "激活码续费头--------------->" + headers.toString());
        return headers;
    }

    /**
     * Each of activeCode, sn and email is added only when non-blank, while devInfo is always
     * added. For example, activeCode "ABC", blank sn and email "e" give
     * {"activeCode":"ABC","email":"e","devInfo":...}. If a put throws, the keys added so far are
     * still sent.
     */
    private RequestBody addBodyOkhttp() {
        LogsOut.v(TAG, "激活码续费体--------------->");
        JSONObject jsonobject = new JSONObject();
        try {
            if (activeInfo != null) {
                String activeCode = activeInfo.getActiveCode();
                if (!StringUtils.isTrimEmpty(activeCode)) {
                    jsonobject.put("activeCode", activeCode);
                }
                String sn = activeInfo.getSn();
                if (!StringUtils.isTrimEmpty(sn)) {
                    jsonobject.put("sn", sn);
                }
                String email = activeInfo.getEmail();
                if (!StringUtils.isTrimEmpty(email)) {
                    jsonobject.put("email", email);
                }
            }
            jsonobject.put("devInfo", Contant.getDeviceInfo(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is sent as UTF-8 with this content type.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonobject.toString());
        LogsOut.v(TAG, "激活码续费体--------------->" + jsonobject.toString());
        return body;
    }

    /***
     * 解析续费返回的200响应体
     */
    private AccountSuccessInfo getBody200(String rev) {
        // Keys absent from the reply leave the field at its default. email, expTime, regTime and
        // sn are also written to shared preferences as they are read. A JSONException stops
        // parsing at the failing field, keeping fields and preference writes made before it.
        // Unparseable text returns an empty object rather than null.
        LogsOut.v(TAG, "续费返回体()->rev=" + rev);
        AccountSuccessInfo account = new AccountSuccessInfo();
        try {
            JSONObject object = new JSONObject(rev);
            if (object.has("email")) {
                String email = object.getString("email");
                account.setEmail(email);
                MySharedPreferences.saveStringSec(mContext, "email_name1", email);
            }
            if (object.has("expTime")) {
                long expTime = object.getLong("expTime");
                account.setExpTime(expTime);
                MySharedPreferences.saveLongValue(mContext, "expTimeLong", expTime);
            }
            if (object.has("expired")) {
                account.setExpired(object.getBoolean("expired"));
            }
            if (object.has("limited")) {
                account.setLimited(object.getBoolean("limited"));
            }
            if (object.has("productID")) {
                account.setProductID(object.getInt("productID"));
            }
            if (object.has("productName")) {
                account.setProductName(object.getString("productName"));
            }
            if (object.has("regTime")) {
                long regTime = object.getLong("regTime");
                account.setRegTime(regTime);
                MySharedPreferences.saveLongValue(mContext, "regTimeLong", regTime);
            }
            if (object.has("renewTime")) {
                account.setRenewTime(object.getLong("renewTime"));
            }
            if (object.has("sn")) {
                String sn = object.getString("sn");
                account.setSn(sn);
                MySharedPreferences.saveStringSec(mContext, "register_eidt1", sn);
            }
            if (object.has("type")) {
                account.setType(object.getInt("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return account;
    }
}
