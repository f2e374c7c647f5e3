/*
 * Logs in to the account service with an HTTP POST and reports the outcome to a caller-supplied
 * Handler. toLoginForPost shows a wait dialog, checks connectivity and starts a worker thread.
 * That thread picks the indexed account base URL from SeparateS1Product's stored login info and
 * calls httpPostData. httpPostData sends the headers and JSON body synchronously. On 200,
 * getBody200 fills the shared activeInfo in place, and the result plus the decrypted token are
 * stored in SeparateS1Product. Every outcome message carries the tried URL index in its Bundle.
 * clear() detaches the Handler, after which later results are dropped silently.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：登录流程数据请求
 */
public class HttpPostLogin implements DtvMsgWhat {
    private static final String TAG = "HttpPostLogin:dev";

    private Context mContext;
    /**
     * Set to null by clear(); every send site checks it first, so results arriving after clear()
     * are discarded.
     */
    private Handler myHandler;
    /**
     * Shared login record: its credentials feed the request body, getBody200 writes response
     * fields into this same object, and failure messages attach it as "info".
     */
    private AccountSuccessInfo activeInfo;
    /**
     * Current worker started by toLoginForPost; a new call interrupts and replaces the previous
     * one.
     */
    Thread myThread;

    public HttpPostLogin(Context context, Handler mHandler, AccountSuccessInfo info) {
        // A null info is logged as an empty string rather than failing.
        LogsOut.v(TAG, "开始登录流程,stp=" + (info == null ? "" : info.toString()));
        mContext = context;
        myHandler = mHandler;
        activeInfo = info;
    }

    //获取 x-hid与x-version
    private String getHid() {
        String mHid = "debug-debug-xxxx";
        return mHid;
    }

    private String getVserion() {
        String mVersion = "debug-debug-xxxx-xxxx";
        return mVersion;
    }

    /**
     * 描述：添加头Okhttp
     */
    private Headers addHeadOkhttp() {
        Headers.Builder builder = new Headers.Builder();
        // Headers.Builder.set replaces any existing value of the same name, so each of the two
        // headers appears exactly once.
        builder.set("x-hid", Contant.getXHid(mContext));
        builder.set("x-version", Contant.getXVserion(mContext));

        Headers headers = builder.build();
        LogsOut.v(TAG, "登录头--------------->" + headers.toString());
        return headers;
    }

    /**
     * 描述：添加登录体
     */
    private RequestBody addBodyOkhttp() {
        // Each field is added only when present and not blank, so a null activeInfo produces an
        // empty "{}" body.
        JSONObject jSONObject = new JSONObject();
        try {
            if (activeInfo != null) {
                String email = activeInfo.getEmail();
                if (!StringUtils.isTrimEmpty(email)) {
                    jSONObject.put("email", email);
                }
                String pwd = activeInfo.getPassword();
                if (!StringUtils.isTrimEmpty(pwd)) {
                    // The password is sent only in its Contant.encrypt form, never as entered.
                    String pwdUnc = Contant.encrypt(pwd);
                    jSONObject.put("password", pwdUnc);
                }
                String sn = activeInfo.getSn();
                if (!StringUtils.isTrimEmpty(sn)) {
                    jSONObject.put("sn", sn);
                }
            }

        } catch (JSONException e) {
            // If a put fails, the body still goes out with whatever fields were added before the
            // failure.
            e.printStackTrace();
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jSONObject.toString());
        // 只输出字段名，不输出密码等内容
        LogsOut.v(TAG, "登录体:" + jSONObject.names());
        return body;
    }

    /**
     * Must run off the main thread because execute() blocks until the server answers or the call
     * fails. indexUrl is echoed back in every message so the receiver knows which account URL was
     * tried.
     */
    private void httpPostData(int indexUrl, String url) {
        try {
            LogsOut.v(TAG, "登录地址->url=" + url);
            okhttp3.OkHttpClient httpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder okbuilder = new Request.Builder();
            okbuilder.url(url);
            okbuilder.headers(addHeadOkhttp());
            okbuilder.post(addBodyOkhttp());
            Request httpRequest = okbuilder.build();
            Response response = httpClient.newCall(httpRequest).execute();

            int httpCode = response.code();
            LogsOut.v(TAG, "登录返回码 =" + httpCode);
            Headers signHeader = response.headers();
            LogsOut.v(TAG, "登录返回头 =" + signHeader);
            switch (httpCode) {
                case HttpURLConnection.HTTP_OK:
                    // Reads the whole response body into memory before parsing.
                    String rev = response.body().string();
                    AccountSuccessInfo infoResult = getBody200(rev);
                    if (signHeader != null) {
                        // An optional "time" response header is stored on the result; a
                        // non-numeric value throws in parseLong, is swallowed, and leaves the time
                        // unset.
                        String time = signHeader.get("time");
                        if (!StringUtils.isTrimEmpty(time)) {
                            try {
                                long stp = Long.parseLong(time);
                                infoResult.setTime(stp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    if (infoResult != null) {
                        // Publishes the filled record globally; later calls to toLoginForPost read
                        // their URL list from this stored info.
                        SeparateS1Product.setLoginSuccessInfo(infoResult);
                    }
                    if (myHandler != null) {
                        Message msg = myHandler.obtainMessage();
                        // msg.obj is the object getBody200 returned, which is activeInfo itself
                        // after in-place updates.
                        msg.what = HttpURLConnection.HTTP_OK;//200
                        msg.obj = infoResult;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        msg.setData(bundle);
                        myHandler.sendMessage(msg);
                    }
                    break;
                // Any non-200 status, for example 401, is passed through as msg.what with no obj,
                // plus the index and the original info in the Bundle.
                default:
                    response.close();
                    if (myHandler != null) {
                        Message msg = myHandler.obtainMessage();
                        msg.what = httpCode;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putParcelable("info", activeInfo);
                        msg.setData(bundle);
                        myHandler.sendMessage(msg);
                    }
                    break;
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                // All transport failures share what=1110 and are told apart only by the localized
                // string in obj.
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_timeout);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putParcelable("info", activeInfo);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (SSLHandshakeException e) {
            e.printStackTrace();

            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putParcelable("info", activeInfo);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_io);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putParcelable("info", activeInfo);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putParcelable("info", activeInfo);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 描述：数据解析
     */
    private AccountSuccessInfo getBody200(String rev) {
        LogsOut.v(TAG, "登录返回体()->rev=" + rev);
        try {
            JSONObject jsonObject = new JSONObject(rev);
            if (jsonObject.has("server")) {
                JSONObject server = jsonObject.getJSONObject("server");
                if (server != null) {
                    if (server.has("account")) {
                        JSONArray array = server.getJSONArray("account");
                        // An empty or missing array leaves the previously stored URL list in
                        // place; the same rule holds for "live", "picture" and "vod".
                        if (array != null && array.length() > 0) {
                            LogsOut.v(TAG, "account:" + array.length() + ";" + array.toString());
                            // Copies the JSON array into a String array of equal length, for
                            // example two entries become account[0] and account[1].
                            String[] account = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                account[i] = array.getString(i);
                            }
                            if (activeInfo != null)
                                activeInfo.setUrl_account(account);
                        }
                    }

                    if (server.has("live")) {
                        JSONArray array = server.getJSONArray("live");
                        if (array != null && array.length() > 0) {
                            LogsOut.v(TAG, "live:" + array.length() + ";" + array.toString());
                            String[] live = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                live[i] = array.getString(i);
                            }
                            if (activeInfo != null)
                                activeInfo.setUrl_live(live);
                        }
                    }

                    if (server.has("picture")) {
                        JSONArray array = server.getJSONArray("picture");
                        if (array != null && array.length() > 0) {
                            LogsOut.v(TAG, "picture:" + array.length() + ";" + array.toString());
                            String[] picture = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                picture[i] = array.getString(i);
                            }
                            if (activeInfo != null)
                                activeInfo.setUrl_picture(picture);
                        }
                    }

                    if (server.has("vod")) {
                        JSONArray array = server.getJSONArray("vod");
                        if (array != null && array.length() > 0) {
                            LogsOut.v(TAG, "vod:" + array.length() + ";" + array.toString());
                            String[] vod = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                vod[i] = array.getString(i);
                            }
                            if (activeInfo != null)
                                activeInfo.setUrl_vod(vod);
                        }
                    }
                }
            }


            if (jsonObject.has("token")) {
                JSONObject token = jsonObject.getJSONObject("token");
                if (token != null && token.has("duration")) {
                    // getInt throws if "duration" is not numeric, which aborts the rest of the
                    // parse, including the "user" section.
                    int duration = token.getInt("duration");
                    LogsOut.v(TAG, "duration:" + duration);
                    //加密后的Token失效时间
                    if (activeInfo != null)
                        activeInfo.setToken_duration(duration);
                }

                if (token != null && token.has("token")) {
                    String encryptToken = token.getString("token");
                    LogsOut.v(TAG, "token:***");
                    // The token arrives encrypted; only a non-blank decrypted value is kept.
                    String decryptToken = Contant.decrypt(encryptToken);
                    if (!StringUtils.isTrimEmpty(decryptToken)) {
                        //token解密
                        if (activeInfo != null)
                            activeInfo.setToken(decryptToken);
                        // The global token is updated even when activeInfo is null.
                        SeparateS1Product.setToken(decryptToken);
                    }
                }
            }

            if (jsonObject.has("user")) {
                JSONObject user = jsonObject.getJSONObject("user");
                // A blank email from the server does not overwrite the one used to log in.
                if (user.has("email")) {
                    String email = user.getString("email");
                    if (activeInfo != null && !StringUtils.isTrimEmpty(email))
                        activeInfo.setEmail(email);
                }

                if (user.has("expTime")) {
                    long expTime = user.getLong("expTime");
                    if (activeInfo != null)
                        activeInfo.setExpTime(expTime);
                }

                if (user.has("expired")) {
                    boolean expired = user.getBoolean("expired");
                    if (activeInfo != null)
                        activeInfo.setExpired(expired);
                }

                if (user.has("limited")) {
                    boolean limited = user.getBoolean("limited");
                    if (activeInfo != null)
                        activeInfo.setLimited(limited);
                }

                if (user.has("productID")) {
                    int productID = user.getInt("productID");
                    if (activeInfo != null)
                        activeInfo.setProductID(productID);
                }

                if (user.has("productName")) {
                    String productName = user.getString("productName");
                    if (activeInfo != null)
                        activeInfo.setProductName(productName);
                }

                if (user.has("regTime")) {
                    long regTime = user.getLong("regTime");
                    if (activeInfo != null)
                        activeInfo.setRegTime(regTime);
                }

                if (user.has("renewTime")) {
                    long renewTime = user.getLong("renewTime");
                    if (activeInfo != null)
                        activeInfo.setRenewTime(renewTime);
                }

                if (user.has("sn")) {
                    String resSn = user.getString("sn");
                    if (activeInfo != null) {
                        // Blank serial numbers are skipped so the serial number already held stays
                        // valid.
                        if (!StringUtils.isTrimEmpty(resSn)) {
                            LogsOut.v(TAG, "sn:" + resSn);
                            activeInfo.setSn(resSn);//有时返回的sn为空，
                        } //为空时，不再覆盖原先的值
                    }
                }

                if (user.has("type")) {
                    int type = user.getInt("type");
                    if (activeInfo != null)
                        activeInfo.setType(type);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // May return null when the instance was built without info; httpPostData checks this
        // before storing it.
        return activeInfo;
    }

    /**
     * 描述：清空数据
     */
    public void clear() {
        // removeCallbacksAndMessages(null) drops every pending message and callback on this
        // Handler, not just login ones.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (myThread != null && myThread.isAlive()) {
            // interrupt only sets the thread's flag; the field is cleared so a later
            // toLoginForPost starts a fresh worker.
            myThread.interrupt();
            myThread = null;
        }
    }

    /**
     * index selects one entry of the stored account URL list, so a caller can try each configured
     * server in turn.
     */
    public void toLoginForPost(final int index) {
        LogsOut.v(TAG, "开始登录流程toLoginForPost：" + index);
        // The wait dialog is shown before the connectivity check, so it is also shown when the
        // offline branch runs.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_login));
        MyLoadingDialog.show(mContext);
        if (NetworkUtils.isConnected()) {
            // Only one login worker is kept, and a running one is interrupted before the
            // replacement starts.
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    String[] loginUrlArry = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // Bounds check: with two stored URLs, index 0 or 1 posts to that base plus
                    // "/api/v1/account/login", while index 2 or -1 sends nothing and posts no
                    // message.
                    if (loginUrlArry != null && loginUrlArry.length > index && index >= 0) {
                        String loginUrl = loginUrlArry[index] + "/api/v1/account/login";
                        httpPostData(index, loginUrl);
                    }
                }
            };
            myThread.start();
        } else {
            //请检查网络连接
            if (myHandler != null) {
                // The offline message with what=0 is sent only when Contant.isHome() is false.
                if (!Contant.isHome()) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 0;
                    myHandler.sendMessage(msg);
                }
            }
        }
    }
}
