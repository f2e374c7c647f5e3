/*
 * Logs in against an account server on a background thread, fills an AccountSuccessInfo from the
 * JSON reply and reports the result to a Handler. toLoginForPost shows a loading dialog, checks
 * connectivity and starts a thread that picks a base URL by index and calls httpPostData.
 * httpPostData sends the headers and a JSON body, and on HTTP 200 fills activeInfo through
 * getBody200. It then stores the object and the decrypted token in SeparateS1Product and posts
 * what=200 with the object in obj. Other HTTP codes are posted as what=code and exceptions as
 * what=1110; these replies carry "indexUrl" in their data, while the offline reply (what=0)
 * carries no data. clear drops pending messages and the handler and interrupts the worker.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Okhttp-服务器登陆流程
 */
public class HttpPostLoginQR implements DtvMsgWhat{
	private final static String TAG = "HttpPostLoginQR:wqm";
	private Context mContext;
	private Handler myHandler;
	/**
	 * Worker thread started by toLoginForPost; a new call interrupts and replaces it.
	 */
	Thread myThread;
	/**
	 * Object passed to the constructor; getBody200 fills it in place and returns it, so
	 * reassigning it in httpPostData keeps the same object.
	 */
	private AccountSuccessInfo activeInfo;

	/**
	 * info is the object that getBody200 fills in place. It may be null; the request body then has
	 * no "key" and parsed fields are not kept.
	 */
	public HttpPostLoginQR(Context context, Handler handler, AccountSuccessInfo info){
		LogsOut.v(TAG, "开始登录流程,stp="+(info==null?"":info.toString()));
		this.mContext = context;
		myHandler = handler;
		this.activeInfo = info;
	}

	/** 登录头 */
	private Headers addHeadOkhttp(){
		// Builder.set replaces any earlier value, so each header appears exactly once.
		Headers.Builder builder = new Headers.Builder();
		String hid = Contant.getXHidQR(mContext);
		String vser = Contant.getXVserionQR(mContext);
		builder.set("x-hid",hid);
		builder.set("x-version",vser);
		Headers headers = builder.build();
		LogsOut.v(TAG,"登录头--------------->"+headers.toString());
		return headers;
	}
	/** 登录体 */
	private RequestBody addBodyOkhttp(){
		// The body is always a JSON object; with a null activeInfo it is empty ({}), and the log
		// below prints only its key count, 0 or 1.
		JSONObject obj= new JSONObject();
		try {
			if(activeInfo!=null) {//登录
				obj.put("key", Contant.encryptQR(activeInfo.getToken_value()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
		LogsOut.v(TAG,"登录体:"+obj.length());
		return body;
	}

	/** 提取返回json数据body */
	private AccountSuccessInfo getBody200(String rev){
		// Reads the top-level "server", "token" and "user" objects in that order and copies each
		// field only when it is present, so absent keys leave earlier values in activeInfo. A
		// JSONException, for example a string where an int is expected, ends parsing at that point
		// and keeps the fields already set. The return value is activeInfo itself, possibly null.
		LogsOut.v(TAG,"登录返回体()->length="+(rev==null?0:rev.length()));
		try {
			JSONObject allObj = new JSONObject(rev);
			//server
			String keyServer = "server";//一级
			if(allObj.has(keyServer)) {
				JSONObject objServer = allObj.getJSONObject(keyServer);
				
				String keyAccount = "account";//二级
				if(objServer!=null&&objServer.has(keyAccount)){
					JSONArray arr = objServer.getJSONArray(keyAccount);
					// Empty arrays are skipped, so the stored list stays unchanged;
					// {"account":["A","B"]} sets Url_account to ["A","B"].
					if(arr!=null&&arr.length()>0){
						LogsOut.v(TAG,keyAccount+":"+arr.length()+";"+arr.toString());
						String[] nArr = new String[arr.length()];
						for(int i=0;i<arr.length();i++){
							nArr[i] = arr.getString(i);
						}
						if(activeInfo!=null)activeInfo.setUrl_account(nArr);
					}
				}
				String keyLive = "live";//二级
				if(objServer!=null&&objServer.has(keyLive)){
					JSONArray arr = objServer.getJSONArray(keyLive);
					if(arr!=null&&arr.length()>0){
						LogsOut.v(TAG,keyLive+":"+arr.length()+";"+arr.toString());
						String[] nArr = new String[arr.length()];
						for(int i=0;i<arr.length();i++){
							nArr[i] = arr.getString(i);
						}
						if(activeInfo!=null)activeInfo.setUrl_live(nArr);
					}
				}
				String keyPicture = "picture";//二级
				if(objServer!=null&&objServer.has(keyPicture)){
					JSONArray arr = objServer.getJSONArray(keyPicture);
					if(arr!=null&&arr.length()>0){
						LogsOut.v(TAG,keyPicture+":"+arr.length()+";"+arr.toString());
						String[] nArr = new String[arr.length()];
						for(int i=0;i<arr.length();i++){
							nArr[i] = arr.getString(i);
						}
						if(activeInfo!=null)activeInfo.setUrl_picture(nArr);
					}
				}
				String keyVod = "vod";//二级
				if(objServer!=null&&objServer.has(keyVod)){
					JSONArray arr = objServer.getJSONArray(keyVod);
					if(arr!=null&&arr.length()>0){
						LogsOut.v(TAG,keyVod+":"+arr.length()+";"+arr.toString());
						String[] nArr = new String[arr.length()];
						for(int i=0;i<arr.length();i++){
							nArr[i] = arr.getString(i);
						}
						if(activeInfo!=null)activeInfo.setUrl_vod(nArr);
					}
				}
			}
			//token
			String keyToken = "token";//一级
			if(allObj.has(keyToken)) {
				JSONObject objToken = allObj.getJSONObject(keyToken);
				
				String keyDuration = "duration";//二级
				if(objToken!=null&&objToken.has(keyDuration)){
					int dur = objToken.getInt(keyDuration);
					LogsOut.v(TAG,keyDuration+":"+dur);
					if(activeInfo!=null)activeInfo.setToken_duration(dur);
				}
				String keyTo = "token";//二级
				if(objToken!=null&&objToken.has(keyTo)){
					String to = objToken.getString(keyTo);
					LogsOut.v(TAG,keyTo+" received");
					// Only a decrypted token that is not blank is kept; it goes to
					// SeparateS1Product even when activeInfo is null, so later requests send it.
					String decode = Contant.decryptQR(to);
					if(!StringUtils.isTrimEmpty(decode)) {
						if(activeInfo!=null)activeInfo.setToken(decode);
						SeparateS1Product.setToken(decode);
					}
				}
			}
			//user
			String keyUser = "user";//一级
			if(allObj.has(keyUser)) {
				JSONObject objUser = allObj.getJSONObject(keyUser);
				
				// Typed getters throw on a wrong type, which skips the remaining user fields.
				String keyEmail = "email";//二级
				if(objUser.has(keyEmail)){
					String ema = objUser.getString(keyEmail);
					if(activeInfo!=null)activeInfo.setEmail(ema);
				}
				String keyExpTime = "expTime";//二级
				if(objUser.has(keyExpTime)){
					long expTime = objUser.getLong(keyExpTime);
					if(activeInfo!=null)activeInfo.setExpTime(expTime);
				}
				String keyExpired = "expired";//二级
				if(objUser.has(keyExpired)){
					boolean expired = objUser.getBoolean(keyExpired);
					if(activeInfo!=null)activeInfo.setExpired(expired);
				}
				String keyLimited = "limited";//二级
				if(objUser.has(keyLimited)){
					boolean limited = objUser.getBoolean(keyLimited);
					if(activeInfo!=null)activeInfo.setLimited(limited);
				}
				String keyProductID = "productID";//二级
				if(objUser.has(keyProductID)){
					int pid = objUser.getInt(keyProductID);
					if(activeInfo!=null)activeInfo.setProductID(pid);
				}
				String keyProductName = "productName";//二级
				if(objUser.has(keyProductName)){
					String productN = objUser.getString(keyProductName);
					if(activeInfo!=null)activeInfo.setProductName(productN);
				}
				String keyRegTime = "regTime";//二级
				if(objUser.has(keyRegTime)){
					long regT = objUser.getLong(keyRegTime);
					if(activeInfo!=null)activeInfo.setRegTime(regT);
				}
				String keyRenewTime = "renewTime";//二级
				if(objUser.has(keyRenewTime)){
					long rewt = objUser.getLong(keyRenewTime);
					if(activeInfo!=null)activeInfo.setRenewTime(rewt);
				}
				String keySn = "sn";//二级
				if(objUser.has(keySn)){
					String sn = objUser.getString(keySn);
					if(activeInfo!=null)activeInfo.setSn(sn);
				}
				String keyType = "type";//二级
				if(objUser.has(keyType)){
					int type = objUser.getInt(keyType);
					if(activeInfo!=null)activeInfo.setType(type);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return activeInfo;
	}

	/**
	 * Runs on the worker thread; execute() blocks until the reply or an exception.
	 */
	private void httpPostData(int indexUrl, String url){
		try {
			LogsOut.v(TAG, "登录地址->url=" + url);
			String result;
			okhttp3.OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request.Builder builder = new Request.Builder();
			builder.url(url);
			builder.headers(addHeadOkhttp());
			builder.post(addBodyOkhttp());
			Response response = okHttpClient.newCall(builder.build()).execute();
			int code = response.code();
			LogsOut.v(TAG, "登录返回码 ="+code);
			Headers headerBack = response.headers();
			LogsOut.v(TAG, "登录返回头 ="+headerBack);
			// Only a 200 reply has its body read; any other code closes the response and is passed
			// on as msg.what.
			if(code==200){
				result = response.body().string();
			}else{
				response.close();
				if (myHandler != null) {
					Message msg = myHandler.obtainMessage();
					msg.what = code;
					Bundle extras = new Bundle();
					extras.putInt("indexUrl", indexUrl);
					msg.setData(extras);
					myHandler.sendMessage(msg);
				}
				return;
			}
			activeInfo = getBody200(result);
			if(headerBack!=null) {
				// The server's "time" header is stored as a long; a non-numeric value is printed
				// and ignored.
				String timerBack = headerBack.get("time");
				if (!StringUtils.isTrimEmpty(timerBack)) {
					try {
						long serverTime = Long.parseLong(timerBack);
						activeInfo.setTime(serverTime);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Non-null results become the shared login info that later URL lookups read.
			if(activeInfo!=null){
				SeparateS1Product.setLoginSuccessInfo(activeInfo);
			}
			if (myHandler != null) {
				Message msg = myHandler.obtainMessage();
				msg.what = 200;
				msg.obj = activeInfo;
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", indexUrl);
				msg.setData(extras);
				myHandler.sendMessage(msg);
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// A local copy of the handler is checked and used, so a concurrent clear() that nulls
			// the field does not affect this send.
			Handler handler = myHandler;
			if (handler == null) return;
			Message msg = handler.obtainMessage();
			msg.what = 1110;
			msg.obj = mContext.getString(R.string.error_exception_timeout);
			Bundle extras = new Bundle();
			extras.putInt("indexUrl", indexUrl);
			msg.setData(extras);
			handler.sendMessage(msg);
		} catch (SSLHandshakeException e) {
			e.printStackTrace();
			if (myHandler != null) {
				Message msg = myHandler.obtainMessage();
				msg.what = 1110;
				msg.obj = mContext.getString(R.string.error_exception_ssl);
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", indexUrl);
				msg.setData(extras);
				myHandler.sendMessage(msg);
			}
		} catch(IOException e){
			e.printStackTrace();
			if (myHandler != null) {
				Message msg = myHandler.obtainMessage();
				msg.what = 1110;
				msg.obj = mContext.getString(R.string.error_exception_io);
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", indexUrl);
				msg.setData(extras);
				myHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (myHandler != null) {
				Message msg = myHandler.obtainMessage();
				msg.what = 1110;
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", indexUrl);
				msg.setData(extras);
				myHandler.sendMessage(msg);
			}
		}
	}

	public void clear(){
		if (myHandler != null) {
			// Passing null removes every pending message and callback on this handler, including
			// any posted by other senders.
			myHandler.removeCallbacksAndMessages(null);
			myHandler = null;
		}
		if (myThread != null && myThread.isAlive()) {
			myThread.interrupt();
			myThread = null;
		}
	}

	/**
	 * The loading dialog is shown before the connectivity check and is not dismissed here; the
	 * handler's receiver is left to close it.
	 */
	public void toLoginForPost(final int index) {
		LogsOut.v(TAG,"开始登录流程toLoginForPost："+index);
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_login));
		MyLoadingDialog.show(mContext);
		if (NetworkUtil.isConnectingToInternet(mContext)) {
			if (myThread != null && myThread.isAlive()) {
				myThread.interrupt();
				myThread = null;
			}
			myThread = new Thread() {
				public void run() {
					// The base URL comes from the shared login info, not from activeInfo. An index
					// outside the array sends no message at all. Base "B" with index 0 gives
					// "B/api/v1/account/loginshare".
					String[] arr = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
					if(arr!=null&&arr.length>index&&index>=0){
						String url = arr[index];
						String urlLast = url + "/api/v1/account/loginshare";
						httpPostData(index, urlLast);
					}
				}
			};
			myThread.start();
		} else {
			if (myHandler != null) {
				Message msg = myHandler.obtainMessage();
				// The offline reply carries no "indexUrl" data.
				msg.what = 0;
				myHandler.sendMessage(msg);
			}
		}
	}
}
