/*
 * Runs a login check. A URL is built from a stored or default prefix plus an EncryptUtil-encrypted
 * string of the Ethernet address and CPU id joined by "|". An empty JSON body is POSTed to that
 * URL on a background thread. httpPostData decrypts the reply and reports to the Handler: what=200
 * when the marker is found, 1110 for a bad reply or an exception, or the raw HTTP status
 * otherwise. getBody200 turns a JSON account reply into an AccountSuccessInfo, saves chosen fields
 * to preferences and publishes the result through SeparateS1Product. clear() detaches the handler
 * and interrupts the worker.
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
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.security.EncryptUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostFreeLogin implements DtvMsgWhat {
    private static final String TAG = "HttpPostFreeLogin:dev";
    private Context mContext;
    private Handler myHandler;
    /**
     * Package-private reference to the latest login thread; toLoginForPost replaces it and clear()
     * interrupts it.
     */
    Thread myThread;

    public HttpPostFreeLogin(Context mContext, Handler myHandler) {
        LogsOut.v(TAG,"开始登录流程,stp=");
        this.mContext = mContext;
        this.myHandler = myHandler;
    }

    //登陆-------------------------------------------------------------------------------Okhttp
    private RequestBody addBodyOkhttp() {
        // The body is the text "{}" sent as application/json; the data the server checks travels
        // in the URL query instead.
        JSONObject object = new JSONObject();
        RequestBody httpRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        LogsOut.v(TAG,"登录体:" + object.toString());
        return httpRequestBody;
    }
    private Headers addHeadOkhttp() {
        // An empty set, which builder.headers() uses to replace any headers on the builder, so the
        // POST carries only OkHttp's defaults.
        Headers headers = new Headers.Builder().build();
        LogsOut.v(TAG,"登录头--------------->" + headers.toString());
        return headers;
    }

    /**
     * Reads up to three optional sections, "server", "token" and "user", and fills an
     * AccountSuccessInfo. In "server", each of the four arrays "account", "live", "picture" and
     * "vod" is copied into a String[] and also saved as one string joined by ";", so ["a","b"] is
     * stored as "a;b". An absent or empty array leaves the earlier preference value untouched.
     */
    private AccountSuccessInfo getBody200(String revBodyStr) {
        LogsOut.v(TAG,"登录返回体()->rev=" + revBodyStr);
        AccountSuccessInfo accountInfo = new AccountSuccessInfo();
        JSONObject jsonObject;
        // A JSONException anywhere stops parsing at that point. Fields set before it are kept, and
        // the partly filled object is still published and returned below.
        try {
            jsonObject = new JSONObject(revBodyStr);
            if (jsonObject.has("server")) {
                JSONObject js_server = jsonObject.getJSONObject("server");
                if (js_server != null && js_server.has("account")) {
                    JSONArray js_account = js_server.getJSONArray("account");
                    if (js_account != null && js_account.length() > 0) {
                        LogsOut.v(TAG,"account:" + js_account.length() + ";" + js_account.toString());
                        String[] account = new String[js_account.length()];
                        StringBuffer account_str = new StringBuffer();
                        for (int i = 0; i < js_account.length(); i++) {
                            account[i] = js_account.getString(i);
                            account_str.append(js_account.getString(i));
                            // Adds the separator after every element except the last, so a
                            // one-element array is stored without any ";".
                            if (i!=js_account.length()-1) {
                                account_str.append(";");
                            }
                        }
                        accountInfo.setUrl_account(account);
                        // Written with saveStringSec under "aaa_account_url"; the live, picture
                        // and vod lists below follow the same pattern with their own keys.
                        MySharedPreferences.saveStringSec(mContext,"aaa_account_url",account_str.toString());
                    }
                }
                if (js_server != null && js_server.has("live")) {
                    JSONArray js_live = js_server.getJSONArray("live");
                    if (js_live != null && js_live.length() > 0) {
                        LogsOut.v(TAG,"live:" + js_live.length() + ";" + js_live.toString());
                        String[] live = new String[js_live.length()];
                        StringBuffer live_str = new StringBuffer();
                        for (int i = 0; i < js_live.length(); i++) {
                            live[i] = js_live.getString(i);
                            live_str.append(js_live.getString(i));
                            if (i!=js_live.length()-1) {
                                live_str.append(";");
                            }
                        }
                        accountInfo.setUrl_live(live);
                        MySharedPreferences.saveStringSec(mContext,"aaa_live_url",live_str.toString());
                    }
                }
                if (js_server != null && js_server.has("picture")) {
                    JSONArray js_picture = js_server.getJSONArray("picture");
                    if (js_picture != null && js_picture.length() > 0) {
                        LogsOut.v(TAG,"picture:" + js_picture.length() + ";" + js_picture.toString());
                        String[] picture = new String[js_picture.length()];
                        StringBuffer picture_str = new StringBuffer();
                        for (int i = 0; i < js_picture.length(); i++) {
                            picture[i] = js_picture.getString(i);
                            picture_str.append(js_picture.getString(i));
                            if (i!=js_picture.length()-1) {
                                picture_str.append(";");
                            }
                        }
                        accountInfo.setUrl_picture(picture);
                        MySharedPreferences.saveStringSec(mContext,"aaa_picture_url",picture_str.toString());
                    }
                }
                if (js_server != null && js_server.has("vod")) {
                    JSONArray js_vod = js_server.getJSONArray("vod");
                    if (js_vod != null && js_vod.length() > 0) {
                        LogsOut.v(TAG,"vod:" + js_vod.length() + ";" + js_vod.toString());
                        String[] vod = new String[js_vod.length()];
                        StringBuffer vod_str = new StringBuffer();
                        for (int i = 0; i < js_vod.length(); i++) {
                            vod[i] = js_vod.getString(i);
                            vod_str.append(js_vod.getString(i));
                            if (i!=js_vod.length()-1) {
                                vod_str.append(";");
                            }
                        }
                        accountInfo.setUrl_vod(vod);
                        MySharedPreferences.saveStringSec(mContext,"aaa_vod_url",vod_str.toString());
                    }
                }
            }

            // duration is optional. The token string goes through Contant.decrypt and is stored
            // only if the result is not blank, so a blank result leaves SeparateS1Product's token
            // as it was.
            if (jsonObject.has("token")) {
                JSONObject js_token = jsonObject.getJSONObject("token");
                if (js_token != null && js_token.has("duration")) {
                    int duration = js_token.getInt("duration");
                    LogsOut.v(TAG,"duration:" + duration);
                    accountInfo.setToken_duration(duration);
                }
                if (js_token != null && js_token.has("token")) {
                    String token1 = js_token.getString("token");
                    LogsOut.v(TAG,"token received");
                    String tokenDe = Contant.decrypt(token1);
                    if (!StringUtils.isTrimEmpty(tokenDe)) {
                        accountInfo.setToken(tokenDe);
                        SeparateS1Product.setToken(tokenDe);
                    }
                }
            }


            // getJSONObject throws JSONException if "user" is not an object, which ends parsing
            // through the catch below. Of the user fields, only email, expTime, regTime and sn are
            // saved to preferences; the rest go only on the returned object.
            if (jsonObject.has("user")) {
                JSONObject user = jsonObject.getJSONObject("user");
                if (user.has("email")) {
                    String email = user.getString("email");
                    accountInfo.setEmail(email);
                    MySharedPreferences.saveStringSec(mContext,"email_name1",email);
                }
                if (user.has("expTime")) {
                    long expTime = user.getLong("expTime");
                    accountInfo.setExpTime(expTime);
                    MySharedPreferences.saveLongValue(mContext,"expTimeLong",expTime);
                }
                if (user.has("expired")) {
                    boolean expired = user.getBoolean("expired");
                    accountInfo.setExpired(expired);
                }
                if (user.has("limited")) {
                    boolean limited = user.getBoolean("limited");
                    accountInfo.setLimited(limited);
                }
                if (user.has("productID")) {
                    int productID = user.getInt("productID");
                    accountInfo.setProductID(productID);
                }
                if (user.has("productName")) {
                    String productName = user.getString("productName");
                    accountInfo.setProductName(productName);
                }
                if (user.has("regTime")) {
                    long regTime = user.getLong("regTime");
                    accountInfo.setRegTime(regTime);
                    MySharedPreferences.saveLongValue(mContext,"regTimeLong",regTime);
                }
                if (user.has("renewTime")) {
                    long renewTime = user.getLong("renewTime");
                    accountInfo.setRenewTime(renewTime);
                }
                if (user.has("sn")) {
                    String sn = user.getString("sn");
                    accountInfo.setSn(sn);
                    MySharedPreferences.saveStringSec(mContext,"register_eidt1",sn);
                }
                if (user.has("type")) {
                    int type = user.getInt("type");
                    accountInfo.setType(type);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Published even after a JSONException, so callers may see a partly filled or default
        // object.
        SeparateS1Product.setLoginSuccessInfo(accountInfo);

        return accountInfo;
    }

    /**
     * Runs on the worker thread; execute() blocks until the server replies or a network exception
     * is thrown.
     */
    private void httpPostData(int indexUrl, String url) {
        try {
            LogsOut.v(TAG,"登录地址->url=" + url);
            final okhttp3.OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.headers(addHeadOkhttp());
            builder.post(addBodyOkhttp());
            Request request = builder.build();

            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            LogsOut.v(TAG,"登录返回码 =" + code);
            LogsOut.v(TAG,"登录返回头 =" + response.headers());
            if (code == 200) {
                // string() reads the whole body and closes it; the reply is expected as ciphertext
                // that EncryptUtil decrypts next.
                String revBodyStr = response.body().string();
                LogsOut.v(TAG, "登录成功体：  " + revBodyStr);
                EncryptUtil security = new EncryptUtil();
                String decryptStr = security.decryptStr(revBodyStr);
                LogsOut.v(TAG, "登录成功体2：  " + decryptStr);
                // a decrypted reply containing code:1001 counts as success
                if (!StringUtils.isTrimEmpty(decryptStr) && decryptStr.contains("code:1001")) {
                    if (myHandler == null) return;
                    Message message = myHandler.obtainMessage();
                    message.what = 200;
                    // obj is a newly constructed AccountSuccessInfo with default fields; the
                    // reply's fields are not parsed at this point.
                    message.obj = new AccountSuccessInfo();
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    message.setData(bundle);
                    myHandler.sendMessage(message);
                } else {
                    // A blank decryption or a reply without the marker is reported as what=1110
                    // with no obj.
                    if (myHandler == null) return;
                    Message message = myHandler.obtainMessage();
                    message.what = 1110;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    message.setData(bundle);
                    myHandler.sendMessage(message);
                }
            } else {
                // The raw HTTP status is passed on as what; a 500 reply, for example, arrives as
                // what=500 with indexUrl in the Bundle.
                if (myHandler == null) return;
                Message message = myHandler.obtainMessage();
                message.what = code;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                myHandler.sendMessage(message);
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException and SSLHandshakeException are subclasses of IOException, so
            // they must be caught before it; Java rejects the reverse order as unreachable. Each
            // of the three maps to what=1110 with a different localized message in obj.
            e.printStackTrace();
            if (myHandler == null) return;
            Message message = myHandler.obtainMessage();
            message.what = 1110;
            message.obj = mContext.getString(R.string.error_exception_timeout);
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            message.setData(bundle);
            myHandler.sendMessage(message);
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message message = myHandler.obtainMessage();
            message.what = 1110;
            message.obj = mContext.getString(R.string.error_exception_ssl);
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            message.setData(bundle);
            myHandler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message message = myHandler.obtainMessage();
            message.what = 1110;
            message.obj = mContext.getString(R.string.error_exception_io);
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            message.setData(bundle);
            myHandler.sendMessage(message);
        } catch (Exception e) {
            // Any other exception also gives what=1110 but with no obj, which is how the handler
            // can tell it apart from the network cases.
            e.printStackTrace();
            if (myHandler == null) return;
            Message message = myHandler.obtainMessage();
            message.what = 1110;
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            message.setData(bundle);
            myHandler.sendMessage(message);
        }
    }


    /**
     * Nulling the handler makes every later result from a running worker go unreported; the
     * interrupt only flags the thread.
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
     * Shows the login dialog before the connectivity check. The offline message is what=0 with no
     * indexUrl Bundle, unlike the other messages this class sends.
     */
    public void toLoginForPost(final int indexUrl) {
        LogsOut.v(TAG,"开始登录流程toLoginForPost："+indexUrl);
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_login));
        MyLoadingDialog.show(mContext);
        // NetworkUtils.isConnected() checks the active network through the utilcode library; no
        // request is attempted when it returns false.
        if (NetworkUtils.isConnected()) {
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    EncryptUtil security = new EncryptUtil();
                    // The encrypted "address|cpuId" string is appended directly after the prefix;
                    // the default prefix ends in "para=", so the encrypted text becomes that query
                    // parameter's value.
                    String para = MySharedPreferences.getString(mContext, "license_url", "http://update.service.example/cck/check.php?para=")+security.encryptStr(Contant.getEthernetAddress()+"|"+Contant.getCpuId());

                    String url = para;
                    // The same URL is used on every call, so indexUrl only travels back to the
                    // handler and does not select an address.
                    httpPostData(indexUrl, url);
                }
            };
            myThread.start();
        } else {
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 0;
                myHandler.sendMessage(message);
            }
        }
    }
}
