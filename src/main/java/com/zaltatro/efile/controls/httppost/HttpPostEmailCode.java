/*
 * Requests an email verification code from a server chosen by index and reports the outcome to a
 * caller-supplied Handler. toActivateForPost shows the wait dialog, checks connectivity and starts
 * a worker thread. That thread builds the URL and calls httpPostData, which assembles headers and
 * a JSON body, runs a blocking OkHttp call and turns the result or exception into a Message. Every
 * Message sent after a request carries the server index in its Bundle under "indexUrl"; the
 * offline message carries none. clear nulls the handler, so a late result is dropped by the null
 * checks made before each send.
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
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮箱验证码流程
 */
public class HttpPostEmailCode implements DtvMsgWhat {
    private static final String TAG = "HttpPostEmailCode:wqm";

    private Handler myHandler;
    /**
     * Source of action and email for the body; when null the body is sent as an empty JSON object,
     * {}.
     */
    private AccountSuccessInfo info;

    private Context mContext;
    /**
     * Worker for the current request; package-private and replaced on each toActivateForPost call.
     */
    Thread myThread;

    /**
     * Only stores its arguments; nothing is sent until toActivateForPost is called.
     */
    public HttpPostEmailCode(Context context, Handler handler, AccountSuccessInfo info) {
        LogsOut.v(TAG,"开始邮箱验证码流程,stp=" + (info == null ? "" : info.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.info = info;
    }

    /** 邮箱验证码请求体 */
    private RequestBody addBodyOkhttp() {

        LogsOut.v(TAG, "邮箱验证码激活体--------------->");
        JSONObject jsBody = new JSONObject();
        try {
            if (info != null) {

                String action = info.getAction();
                // Blank or whitespace-only values are left out of the body rather than sent as
                // empty strings.
                if (!StringUtils.isTrimEmpty(action)) {
                    jsBody.put("action", action);
                }

                String email = info.getEmail();
                if (!StringUtils.isTrimEmpty(email)) {
                    jsBody.put("email", email);
                }
                // The version is sent both here in the body and in the x-version header.
                jsBody.put("version", Contant.getXVserion(mContext));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /** 请求体为json格式,字符类型为："utf-8" */
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsBody.toString());
    }

    /** 邮箱验证码激活头 */
    private Headers addHeadOkhttp() {

        LogsOut.v(TAG, "邮箱验证码激活头--------------->");

        Headers.Builder builder = new Headers.Builder();
        builder.set("x-hid", Contant.getXHid(mContext));
        builder.set("x-version", Contant.getXVserion(mContext));
        return builder.build();
    }

    /** 邮箱验证码返回体 */
    private int getBody(String rev) {
        LogsOut.v(TAG,"邮箱验证码返回体()->rev=" + rev);
        // Stays 0 when the reply is not JSON, has no "time" key, or holds a value getInt cannot
        // turn into an int, because getInt then throws the JSONException caught below.
        int timeInt = 0;
        try {
            JSONObject jobjec= new JSONObject(rev);
            if (jobjec.has("time")) {
                timeInt = jobjec.getInt("time");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timeInt;
    }


    /** 发送邮箱验证码请求 */
    private void httpPostData(int indexUrl,String httpUrl) {

        try {

            LogsOut.v(TAG, "邮箱验证码地址->url=" + httpUrl);

            //创建OkHttpClient对象
            okhttp3.OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            // execute below blocks, so this runs only on the worker thread started by
            // toActivateForPost.
            Request.Builder builder = new Request.Builder();

            /** 服务器地址 */
            builder.url(httpUrl);
            /** 请求头 */
            builder.headers(addHeadOkhttp());
            /** 请求体 */
            builder.post(addBodyOkhttp());

            //创建Request
            Request request = builder.build();

            //通过OkHttpClient创建Call(请求)并接收服务器应答
            Response response = okHttpClient.newCall(request).execute();

            /** 应答码 */
            int revCode = response.code();

            LogsOut.v(TAG,"邮箱验证码返回码 =" + revCode);
            // Success carries no payload beyond the index, so the body is closed unread.
            if (revCode == 200) {
                response.body().close();

                if (myHandler != null) {
                    Message msgMess = myHandler.obtainMessage();
                    msgMess.what = 200;

                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgMess.setData(bundle);

                    myHandler.sendMessage(msgMess);
                }
            } else {

                // string() reads the whole error body. For example, a 403 reply with body
                // {"time":60} gives what=403 and obj=60 as a boxed Integer.
                String rev = response.body().string();
                int timeInt = getBody(rev);

                if (myHandler != null) {
                    Message msgMess = myHandler.obtainMessage();
                    msgMess.what = revCode;
                    msgMess.obj = timeInt;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgMess.setData(bundle);
                    myHandler.sendMessage(msgMess);
                }
            }
        }catch (SocketTimeoutException e) {
            // The timeout and SSL catches must come before the IOException catch because both are
            // IOException subclasses. Every failure shares what=1110 and differs only in the
            // localized string in obj.
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler == null) return;
            Message msgMess = handler.obtainMessage();
            msgMess.what = 1110;
            msgMess.obj = mContext.getString(R.string.error_exception_timeout);

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            handler.sendMessage(msgMess);

        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler == null) return;
            Message msgMess = handler.obtainMessage();
            msgMess.what = 1110;
            msgMess.obj = mContext.getString(R.string.error_exception_ssl);

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            handler.sendMessage(msgMess);
        } catch (IOException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler == null) return;
            Message msgMess = handler.obtainMessage();
            msgMess.what = 1110;
            msgMess.obj = mContext.getString(R.string.error_exception_io);

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            handler.sendMessage(msgMess);
        } catch (Exception e) {
            // Any other exception, such as OkHttp's request builder rejecting a malformed URL,
            // also sends 1110 but leaves obj null.
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler == null) return;
            Message msgMess = handler.obtainMessage();
            msgMess.what = 1110;

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            handler.sendMessage(msgMess);
        }
    }

    /**
     * Removes queued messages and drops the handler, so a running worker's later result is
     * discarded by its null checks. Then it interrupts the worker if it is still alive.
     */
    public void clear() {

        //移除所有消息队列
        if (null != myHandler) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

        if (null != myThread && myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }

    /**
     * index selects a base URL from the logged-in account's url_account list. The wait dialog is
     * shown on every call, offline included, and this class never dismisses it.
     */
    public void toActivateForPost(final int index) {

        //显示等待窗口
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait));
        MyLoadingDialog.show(mContext);

        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A worker still running is interrupted and its reference dropped before a new one
            // starts, so only the newest worker is tracked.
            if (null != myThread && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    String[] account = SeparateS1Product.getLoginSuccessInfo().getUrl_account();

                    // With a null list or an index outside 0..length-1, the thread ends without
                    // sending any message. For index 1 and a two-entry list, the URL is the second
                    // entry followed by /api/v1/common/mailcode.
                    if (account != null && account.length > index && index >= 0) {
                        String httpUrl = account[index] + "/api/v1/common/mailcode";
                        httpPostData(index, httpUrl);
                    }
                }
            };
            myThread.start();
        } else {
            // Offline: sends what=0 with no Bundle, so no index is reported and no thread is
            // started.
            Handler handler = myHandler;
            if (handler != null) {
                Message msgMess = handler.obtainMessage();
                msgMess.what = 0;
                handler.sendMessage(msgMess);
            }
        }
    }
}
