/*
 * Sends an email account's new password and verification code to a reset endpoint on a server
 * chosen by index, then reports the HTTP outcome to a caller-supplied Handler. toActivateForPost
 * shows the wait dialog, checks connectivity and starts a worker thread. That thread builds the
 * URL and calls httpPostData, which assembles headers and a JSON body, runs a blocking OkHttp call
 * and converts the status or exception into a Message. Messages sent after a request carry the
 * server index in their Bundle under "indexUrl". clear drops the handler, after which late results
 * are discarded.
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
 * 邮箱重置密码流程
 */
public class HttpPostEmailReset implements DtvMsgWhat {
    private static final String TAG = "HttpPostEmailReset:wqm";

    private Handler myHandler;
    /**
     * Supplies email, password and vercode for the body; when null the body is sent as {}.
     */
    private AccountSuccessInfo activeInfo;

    private Context mContext;
    Thread myThread;

    /**
     * Only stores its arguments; the request starts in toActivateForPost.
     */
    public HttpPostEmailReset(Context context, Handler handler, AccountSuccessInfo info) {
        LogsOut.v(TAG,"开始邮箱重置密码流程,stp=" + (info == null ? "" : info.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.activeInfo = info;
    }

    /** 邮箱重置密码请求体 */
    private RequestBody addBodyOkhttp() {

        LogsOut.v(TAG, "邮箱重置密码体--------------->");
        JSONObject jsBody = new JSONObject();
        try {
            if (activeInfo != null) {
                String email = activeInfo.getEmail();
                // Blank values are omitted, so a missing field is absent from the JSON rather than
                // sent empty.
                if (!StringUtils.isTrimEmpty(email)) {
                    jsBody.put("email", email);
                }

                String pwd = activeInfo.getPassword();
                if (!StringUtils.isTrimEmpty(pwd)) {
                    // The password passes through Contant.encrypt before it goes into the body;
                    // email and vercode are sent as given.
                    jsBody.put("password", Contant.encrypt(pwd));
                }

                String code = activeInfo.getVercode();
                if (!StringUtils.isTrimEmpty(code)) {
                    jsBody.put("vercode", code);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /** 请求体为json格式,字符类型为："utf-8" */
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsBody.toString());
    }

    /** 邮箱重置密码头 */
    private Headers addHeadOkhttp() {

        LogsOut.v(TAG, "邮箱重置密码头--------------->");

        Headers.Builder builder = new Headers.Builder();
        // Unlike the mail-code request, the version travels only in this header, not in the body.
        builder.set("x-hid", Contant.getXHid(mContext));
        builder.set("x-version", Contant.getXVserion(mContext));
        return builder.build();
    }

    /** 发送重置密码请求 */
    private void httpPostData(int indexUrl,String httpUrl) {

        try {

            LogsOut.v(TAG, "邮箱重置密码地址->url=" + httpUrl);

            //创建OkHttpClient对象
            okhttp3.OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            // execute below blocks the calling thread; only the worker from toActivateForPost
            // calls this method.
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
            // Only the status code is used, so the whole response is closed before any message is
            // built and the body is never read.
            response.close();

            LogsOut.v(TAG,"邮箱重置密码返回码 =" + revCode);
            if (revCode == 200) {
                if (myHandler != null) {
                    Message msgMess = myHandler.obtainMessage();
                    msgMess.what = 200;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgMess.setData(bundle);
                    myHandler.sendMessage(msgMess);
                }

            } else {
                if (myHandler != null) {
                    Message msgMess = myHandler.obtainMessage();
                    // Any non-200 code is passed through as is, for example a 400 becomes
                    // what=400, with no obj.
                    msgMess.what = revCode;

                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgMess.setData(bundle);
                    myHandler.sendMessage(msgMess);
                }
            }

        }catch (SocketTimeoutException e) {
            // Timeout and SSL handshake errors are caught before IOException because they subclass
            // it. Each failure sends what=1110 with a localized reason string in obj.
            e.printStackTrace();
            if (myHandler == null) return;
            Message msgMess = myHandler.obtainMessage();
            msgMess.what = 1110;
            msgMess.obj = mContext.getString(R.string.error_exception_timeout);

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            myHandler.sendMessage(msgMess);

        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message msgMess = myHandler.obtainMessage();
            msgMess.what = 1110;
            msgMess.obj = mContext.getString(R.string.error_exception_ssl);

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            myHandler.sendMessage(msgMess);
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message msgMess = myHandler.obtainMessage();
            msgMess.what = 1110;
            msgMess.obj = mContext.getString(R.string.error_exception_io);

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            myHandler.sendMessage(msgMess);
        } catch (Exception e) {
            // Other exceptions, such as an invalid URL rejected by the request builder, send 1110
            // with obj left null.
            e.printStackTrace();
            if (myHandler == null) return;
            Message msgMess = myHandler.obtainMessage();
            msgMess.what = 1110;

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgMess.setData(bundle);
            myHandler.sendMessage(msgMess);
        }
    }

    /**
     * Clears queued messages and nulls the handler, so the null checks in httpPostData drop any
     * later result. It then interrupts a live worker.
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
     * index picks a base URL from the logged-in account's url_account list. The wait dialog is
     * shown on every call, offline included, and this class never dismisses it.
     */
    public void toActivateForPost(final int index) {

        //显示等待窗口
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait));
        MyLoadingDialog.show(mContext);

        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // Interrupts and forgets a still-running worker so only the newest one is tracked.
            if (null != myThread && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    String[] account = SeparateS1Product.getLoginSuccessInfo().getUrl_account();

                    // A null list or an index outside 0..length-1 ends the thread without any
                    // message. With index 0, the URL is the first entry followed by
                    // /api/v1/account/reset/password.
                    if (account != null && account.length > index && index >= 0) {
                        String httpUrl = account[index] + "/api/v1/account/reset/password";
                        httpPostData(index, httpUrl);
                    }
                }
            };
            myThread.start();
        } else {
            // Offline: sends what=0 without a Bundle and starts no thread.
            Handler handler = myHandler;
            if (handler != null) {
                Message msgMess = handler.obtainMessage();
                msgMess.what = 0;
                handler.sendMessage(msgMess);
            }
        }
    }
}
