/*
 * Registers an account by email on a background thread and reports the result to the caller's
 * Handler. toActivateForPost shows a loading dialog and checks connectivity. It then starts a
 * thread that picks the base URL at the given index and calls httpPostData, which posts headers
 * from addHeadOkhttp and a JSON body from addBodyOkhttp. The outcome arrives as a Message whose
 * what is 200 on success, the HTTP status for other replies, 1110 for exceptions, or 0 when
 * offline. On 200, getBody200 builds a new AccountSuccessInfo and persists some fields. clear
 * drops the handler, so later sends are skipped.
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

public class HttpPostEmailActive implements DtvMsgWhat {

    private static final String TAG = "HttpPostEmailActive:wqm";
    /**
     * Receives every result Message; each send path checks it for null first, because clear sets
     * it to null.
     */
    private Handler myHandler;
    private Context mContext = null;
    /**
     * Source of the optional body fields; when null the body still carries the device fields.
     */
    private AccountSuccessInfo activeInfo = null;
    /**
     * Holds the latest worker so that a new request or clear can interrupt it.
     */
    Thread myThread;

    public HttpPostEmailActive(Context context, Handler handler, AccountSuccessInfo info) {
        LogsOut.v(TAG, "开始注册流程,stp=" + (info == null ? "" : info.toString()));
        mContext = context;
        myHandler = handler;
        activeInfo = info;
    }

    /**
     * ==================================== Okhttp变量，方法相关 =============================================*
     */
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "邮箱激活头--------------->");
        Headers.Builder headBuilder = new Headers.Builder();
        // set replaces any earlier value of the same name, so each header is sent exactly once.
        headBuilder.set("x-hid", Contant.getXHid(mContext));
        headBuilder.set("x-version", Contant.getXVserion(mContext));
        return headBuilder.build();
    }

    private RequestBody addBodyOkhttp() {
        LogsOut.v(TAG, "邮箱激活体--------------->");
        JSONObject bodyJson = new JSONObject();
        try {
            // Each optional field is added only when StringUtils.isTrimEmpty is false, which rules
            // out null, empty and whitespace-only text; a referrer of "  " is left out of the body
            // rather than sent blank.
            if (activeInfo != null) {
                String activeCode = activeInfo.getActiveCode();// 激活码
                if (!StringUtils.isTrimEmpty(activeCode))
                    bodyJson.put("activeCode", activeCode);
                String sn = activeInfo.getSn();// 设备序列号
                if (!StringUtils.isTrimEmpty(sn))
                    bodyJson.put("sn", sn);
                String email = activeInfo.getEmail();
                if (!StringUtils.isTrimEmpty(email))
                    bodyJson.put("email", email);
                String password = activeInfo.getPassword();
                if (!StringUtils.isTrimEmpty(password))
                    bodyJson.put("password", Contant.encrypt(password));
                String referrer = activeInfo.getReferrer();// 推荐人
                if (!StringUtils.isTrimEmpty(referrer))
                    bodyJson.put("referrer", referrer);
                String vercode = activeInfo.getVercode();// 邮箱验证码
                if (!StringUtils.isTrimEmpty(vercode))
                    bodyJson.put("vercode", vercode);
            }
            // These device fields are added whether or not activeInfo is null, so every body has
            // at least devInfo, devDes and device.
            bodyJson.put("devInfo", Contant.getDeviceInfo(mContext));
            bodyJson.put("devDes", Contant.getDeviceDes());
            bodyJson.put("device", Contant.getXHid(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , bodyJson.toString());
        return body;
    }

    /**
     * 开启网络POST请求注册流程 ：/api/v1/account/register/email
     */
    public void toActivateForPost(final int index) {
        //读条长时间显示
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_register));//Register
        // The dialog is shown before the connectivity check, so it also appears in the offline
        // branch.
        MyLoadingDialog.show(mContext);

        //***********网络相关********************************************
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A still-running earlier worker is interrupted and replaced, so the field only tracks
            // the newest request.
            if (myThread != null) {//防止多线程影响到
                if (myThread.isAlive()) {
                    myThread.interrupt();
                    myThread = null;
                }
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    // The URL list is read on the worker at run time; with two URLs, index 2 fails
                    // length > index (2 > 2 is false), so no request is made and no Message is
                    // sent.
                    String[] strUrls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    if (strUrls != null && strUrls.length > index && index >= 0) {
                        String strUrl = strUrls[index] + "/api/v1/account/register/email";
                        httpPostData(index, strUrl);
                    }
                }
            };
            myThread.start();
        } else {
            // The offline case sends what=0 with no indexUrl bundle, unlike every other result.
            if (myHandler != null) {
                Message errorMsg = myHandler.obtainMessage();
                errorMsg.what = 0;
                myHandler.sendMessage(errorMsg);
            }
        }
    }

    /**
     * Runs on the worker thread; every outcome, including exceptions, becomes exactly one Message
     * when a handler is set.
     */
    private void httpPostData(final int index, String url) {
        try {
            LogsOut.v(TAG, "邮箱激活地址->url=" + url);
            okhttp3.OkHttpClient mOkhttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.headers(addHeadOkhttp());
            builder.post(addBodyOkhttp());
            // execute blocks until a response arrives or an exception is thrown; the catch blocks
            // below turn exceptions into messages.
            Response response = mOkhttpClient.newCall(builder.build()).execute();
            int status = response.code();
            LogsOut.v(TAG, "邮箱激活返回码 ="+status);
            final Headers headers = response.headers();
            LogsOut.v(TAG, "邮箱激活返回头 ="+headers);
            // Only exactly 200 counts as success; a 201 or 204 goes to the status branch.
            if (status == 200) {
                String rev = response.body().string();
                AccountSuccessInfo stpSuccess = getBody200(rev);
                // The header is applied after getBody200, so it overrides any "time" from the
                // body; a header such as "abc" throws NumberFormatException, which is caught, and
                // the body's value stays.
                if (headers != null && !StringUtils.isTrimEmpty(headers.get("time"))){//时间
                    try {
                        stpSuccess.setTime(Long.parseLong(headers.get("time")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogsOut.v(TAG, "邮箱激活成功体：  " + stpSuccess.toString());
                if (myHandler != null) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 200;
                    msg.obj = stpSuccess;
                    Bundle data = new Bundle();
                    // indexUrl tells the handler which base URL was tried, so it can decide on
                    // another index.
                    data.putInt("indexUrl", index);
                    msg.setData(data);
                    myHandler.sendMessage(msg);
                }
            } else {
                // The body is not read on this path, so closing the response releases the
                // connection.
                response.close();
                if (myHandler != null) {
                    Message errorMsg = myHandler.obtainMessage();
                    // The raw HTTP status is the message code, so a 401 reply arrives as what=401.
                    errorMsg.what = status;
                    Bundle data = new Bundle();
                    data.putInt("indexUrl", index);
                    errorMsg.setData(data);
                    myHandler.sendMessage(errorMsg);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message errorMsg = myHandler.obtainMessage();
            errorMsg.what = 1110;
            // obj carries a user-facing string from resources, which the handler can show
            // directly.
            errorMsg.obj = mContext.getString(R.string.error_exception_timeout);
            Bundle data = new Bundle();
            data.putInt("indexUrl", index);
            errorMsg.setData(data);
            myHandler.sendMessage(errorMsg);
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message errorMsg = myHandler.obtainMessage();
            errorMsg.what = 1110;
            errorMsg.obj = mContext.getString(R.string.error_exception_ssl);
            Bundle data = new Bundle();
            data.putInt("indexUrl", index);
            errorMsg.setData(data);
            myHandler.sendMessage(errorMsg);
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message errorMsg = myHandler.obtainMessage();
            errorMsg.what = 1110;
            errorMsg.obj = mContext.getString(R.string.error_exception_io);
            Bundle data = new Bundle();
            data.putInt("indexUrl", index);
            errorMsg.setData(data);
            myHandler.sendMessage(errorMsg);

        } catch (Exception e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message errorMsg = myHandler.obtainMessage();
                errorMsg.what = 1110;
                Bundle data = new Bundle();
                data.putInt("indexUrl", index);
                errorMsg.setData(data);
                myHandler.sendMessage(errorMsg);
            }
        }
    }

    /**
     * 注册返回 200
     *
     * @param rev JSON
     */
    private AccountSuccessInfo getBody200(String rev) {
        LogsOut.v(TAG, "邮箱返回体()->rev=" + rev);
        // Each key is copied only when present, so absent keys keep the defaults of a new
        // AccountSuccessInfo.
        AccountSuccessInfo stpSuccess = new AccountSuccessInfo();
        try {
            JSONObject body200Json = new JSONObject(rev);
            if (body200Json.has("email")) {
                String email = body200Json.getString("email");
                stpSuccess.setEmail(email);
                // Persisted under a fixed key name, so renaming the key changes where the value is
                // stored.
                MySharedPreferences.saveStringSec(mContext, "email_name1", email);
            }
            if (body200Json.has("expTime")) {
                long expTime = body200Json.getLong("expTime");
                stpSuccess.setExpTime(expTime);
                MySharedPreferences.saveLongValue(mContext, "expTimeLong", expTime);
            }

            // expired, limited, product, renewTime, type and time are only returned, not
            // persisted.
            if (body200Json.has("expired")) {
                stpSuccess.setExpired(body200Json.getBoolean("expired"));
            }
            if (body200Json.has("limited")) {
                stpSuccess.setLimited(body200Json.getBoolean("limited"));
            }
            if (body200Json.has("productID")) {
                stpSuccess.setProductID(body200Json.getInt("productID"));
            }
            if (body200Json.has("productName")) {
                stpSuccess.setProductName(body200Json.getString("productName"));
            }
            if (body200Json.has("regTime")) {
                long regTime = body200Json.getLong("regTime");
                stpSuccess.setRegTime(regTime);
                MySharedPreferences.saveLongValue(mContext, "regTimeLong", regTime);
            }
            if (body200Json.has("renewTime")) {
                stpSuccess.setRenewTime(body200Json.getLong("renewTime"));
            }
            if (body200Json.has("sn")) {
                String sn = body200Json.getString("sn");
                stpSuccess.setSn(sn);
                MySharedPreferences.saveStringSec(mContext, "register_eidt1", sn);
            }

            if (body200Json.has("type")) {
                stpSuccess.setType(body200Json.getInt("type"));
            }
            if (body200Json.has("time")) {
                stpSuccess.setTime(body200Json.getLong("time"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stpSuccess;
    }

    public void clear() {
        if (myHandler != null) {
            // A null token removes every pending callback and message on this handler, not only
            // those sent by this class.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        // The interrupt only happens while the thread is alive; a finished thread stays
        // referenced.
        if (myThread != null) {
            if (myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
        }
    }
}
