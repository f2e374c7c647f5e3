/*
 * Sends a device activation request by POST on a background thread and reports the outcome to a
 * Handler supplied by the caller. toActivateForPost shows a loading dialog and checks
 * connectivity. It then starts a thread that picks a base URL from the account URL list by index
 * and calls httpPostData. httpPostData builds the headers and a JSON body from the activation info
 * and device details, then runs the call synchronously. It turns the response or exception into a
 * Message whose what is the HTTP status, 1110 or 0, and whose Bundle holds the index under
 * "indexUrl". clear detaches the Handler, and later results are dropped because each send first
 * checks the Handler for null.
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

public class HttpPostCodeActive implements DtvMsgWhat {
    private static final String TAG = "HttpPostActive:dev";
    private Context mContext;
    private Handler myHandler;
    /**
     * May be null, in which case the request body carries only the device fields.
     */
    private AccountSuccessInfo activeInfo;
    /**
     * Worker for the current request; it is replaced on each toActivateForPost call and
     * interrupted by clear.
     */
    Thread myThread;

    public HttpPostCodeActive(Context mContext,
                              Handler myHandler, AccountSuccessInfo acInfo) {
        LogsOut.v(TAG, "开始注册流程,stp=" + (acInfo == null ? "" : acInfo.toString()));
        this.mContext = mContext;
        this.myHandler = myHandler;
        this.activeInfo = acInfo;
    }

    /**
     * 功能描述: 设置Body参数 okhttp
     */
    private RequestBody addBodyOkhttp() {
        //请求体
        JSONObject jsonBody = new JSONObject();
        // A JSONException is only logged, so the body is still sent with whatever fields were
        // added before it.
        try {
            if (activeInfo != null) {
                String devActiveCode = activeInfo.getActiveCode();
                // A missing or blank activation code or serial is left out of the body rather than
                // sent empty.
                if (!StringUtils.isTrimEmpty(devActiveCode)) {
                    jsonBody.put("activeCode", devActiveCode);
                }

                String devSN = activeInfo.getSn();
                if (!StringUtils.isTrimEmpty(devSN)) {
                    jsonBody.put("sn", devSN);
                }
            }
            // These device fields are added even when activeInfo is null.
            jsonBody.put("devInfo", Contant.getDeviceInfo(mContext));
            jsonBody.put("devDes", Contant.getDeviceDes());
            jsonBody.put("device", Contant.getXHid(mContext));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonBody.toString());
        LogsOut.v(TAG, "激活码激活体--------------->" + jsonBody.toString());
        return rb;
    }

    /**
     * 功能描述: 设置Headers头文件okhttp
     */
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "激活码激活头--------------->");
        Headers.Builder builder = new Headers.Builder();

        // The same x-hid value is also sent in the body as "device".
        builder.set("x-hid", Contant.getXHid(mContext));
        builder.set("x-version", Contant.getXVserion(mContext));

        Headers headers = builder.build();
        LogsOut.v(TAG, "激活码激活头--------------->" + headers);
        return headers;
    }

    /**
     * 功能描述: 状态码为 200时获取返回体
     */
    private AccountSuccessInfo getBody200(String string) {
        LogsOut.v(TAG, "返回体()->rev=" + string);
        // Fields absent from the JSON keep the defaults of a new AccountSuccessInfo. On a parse
        // error the fields read so far are still returned.
        AccountSuccessInfo accInfo = new AccountSuccessInfo();
        try {
            JSONObject json = new JSONObject(string);
            String temp = "";
            long templ = 0;
            // Email, expTime, regTime and sn are also saved to preferences as they are read. The
            // other fields live only in the returned object.
            if (json.has("email")) {
                temp = json.getString("email");
                accInfo.setEmail(temp);
                MySharedPreferences.saveStringSec(mContext, "email_name1", temp);
            }
            if (json.has("expTime")) {
                templ = json.getLong("expTime");
                accInfo.setExpTime(templ);
                MySharedPreferences.saveLongValue(mContext, "expTimeLong", templ);
            }
            if (json.has("expired")) {
                accInfo.setExpired(json.getBoolean("expired"));
            }
            if (json.has("limited")) {
                accInfo.setLimited(json.getBoolean("limited"));
            }
            if (json.has("productID")) {
                accInfo.setProductID(json.getInt("productID"));
            }
            if (json.has("productName")) {
                accInfo.setProductName(json.getString("productName"));
            }
            if (json.has("regTime")) {
                templ = json.getLong("regTime");
                accInfo.setRegTime(templ);
                MySharedPreferences.saveLongValue(mContext, "regTimeLong", templ);
            }
            if (json.has("renewTime")) {
                templ = json.getLong("renewTime");
                accInfo.setRenewTime(templ);
            }
            if (json.has("sn")) {
                temp = json.getString("sn");
                accInfo.setSn(temp);
                MySharedPreferences.saveStringSec(mContext, "register_eidt1", temp);
            }
            if (json.has("type")) {
                accInfo.setType(json.getInt("type"));
            }
            // This value can be replaced afterwards by the "time" response header in httpPostData.
            if (json.has("time")) {
                templ = json.getLong("time");
                accInfo.setTime(templ);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return accInfo;
    }

    /**
     * 功能描述: Post请求
     */
    private void httpPostData(int indexUrl, String url) {
        LogsOut.v(TAG, "激活码激活->url=" + url);
        try {
            // execute() below blocks, so this method must run off the main thread, as it does from
            // the worker in toActivateForPost.
            okhttp3.OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            // 同步请求
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.headers(addHeadOkhttp());
            requestBuilder.post(addBodyOkhttp());
            AccountSuccessInfo accInfo;// 账号信息
            Headers headers;
            Response response = client.newCall(requestBuilder.build()).execute();
            int code = response.code();
            LogsOut.v(TAG, "激活返回码 =" + code);
            headers = response.headers();
            LogsOut.v(TAG, "激活返回头 =" + headers);
            switch (code) {
                case 200:
                    // Reading the body as a string consumes it and closes the response.
                    accInfo = getBody200(response.body().string());
                    try {
                        // The "time" header takes priority over the body's time; for example, a
                        // header "12345" gives setTime(12345L). A non-numeric header throws
                        // NumberFormatException, which is caught here so the success message is
                        // still sent.
                        if (headers != null && !StringUtils.isTrimEmpty(headers.get("time"))) {
                            accInfo.setTime(Long.parseLong(headers.get("time")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogsOut.v(TAG, "激活码激活成功体：  " + accInfo.toString());
                    if (myHandler != null) {
                        Message msg = myHandler.obtainMessage();
                        // what is the raw HTTP status, so 200 with obj set to the parsed info is
                        // the only success case.
                        msg.what = code;
                        msg.obj = accInfo;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        msg.setData(bundle);
                        myHandler.sendMessage(msg);
                    }
                    break;
                default:
                    // For any status other than 200 the body is never read. The message carries
                    // only the status and the index, with no obj.
                    response.close();
                    if (myHandler != null) {
                        Message msg = myHandler.obtainMessage();
                        msg.what = code;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        msg.setData(bundle);
                        myHandler.sendMessage(msg);
                    }
                    break;
            }
        } catch (SocketTimeoutException es) {
            es.printStackTrace();
            if (myHandler == null)
                return;
            Message msg = myHandler.obtainMessage();
            // 1110 marks failures with no HTTP status. Here obj holds the localized error text.
            msg.what = 1110;
            msg.obj = mContext.getString(R.string.error_exception_timeout);
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msg.setData(bundle);
            myHandler.sendMessage(msg);
        } catch (SSLHandshakeException os) {
            os.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj =  mContext.getString(R.string.error_exception_io);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            // The catch-all sends 1110 with no obj, so a receiver cannot count on obj being a
            // String for 1110.
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        }

    }

    public void clear() {
        if (myHandler != null) {
            // Passing null removes every pending message and callback for this Handler, including
            // results not yet delivered.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (myThread != null && myThread.isAlive()) {
            // The thread is only nulled when it was still alive; a finished thread's reference
            // stays until the next request replaces it.
            myThread.interrupt();
            myThread = null;
        }
    }

    /**
     * 功能描述: 激活设备
     */
    public void toActivateForPost(final int index) {
        // The dialog is shown before the connectivity check and is never dismissed in this class,
        // so the message receiver has to close it.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_register));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {//判断网络是否接通
            // The previous worker is interrupted but not joined, and a new one is started right
            // away.
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    String url = null;
                    String[] url_account = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // The index must be inside the URL list. With two URLs, index 2 returns here
                    // without sending any message.
                    if (url_account != null && (url_account.length > index) && (index >= 0)) {
                        // For example, index 0 gives url_account[0] followed by
                        // "/api/v1/account/register/sn".
                        url = url_account[index] + "/api/v1/account/register/sn";
                    } else {
                        return;
                    }
                    httpPostData(index, url);
                }
            };
            myThread.start();
        } else {
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                // what 0 signals no network connection. Unlike the other messages, it carries no
                // indexUrl bundle.
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }
    }
}
