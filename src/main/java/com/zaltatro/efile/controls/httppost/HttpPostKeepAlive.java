/*
 * Sends an account keep-alive POST on a background thread and reports the result to the caller's
 * Handler. Each report is a Message whose what is the HTTP status, or 1110 when anything throws,
 * with the URL index under "indexUrl". toRenewalForPostV4 starts the thread, which picks the
 * account URL by index and calls httpRenewalPostData; that sends headers plus a JSON body of
 * category id and token, then waits for the reply. On 200, getRenewalBody200 saves keepDur and
 * replaces the shared token, and the current category is handed back only if the server's version
 * is newer.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保活请求
 */
public class HttpPostKeepAlive implements DtvMsgWhat {
	private static final String TAG = "HttpPostKeepAlive:wqm";
	private Handler mHandler;
	private Context mContext;
	Thread renewalThread;

	public HttpPostKeepAlive(Context mContext,Handler mHandler){
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	private RequestBody addBodyOkhttp() {
		JSONObject json = new JSONObject();
		try {
			// cid falls back to 0 when there is no current category.
			json.put("cid", SeparateS1Product.getCurrCategory()!=null ? SeparateS1Product.getCurrCategory().getId(): 0);
			json.put("token", SeparateS1Product.getToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody result = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json
				.toString());
		// 不输出token
		LogsOut.v(TAG, "保活体：cid=" + json.opt("cid"));
		return result;
	}

	/**
	 * removeCallbacksAndMessages(null) drops every pending message on the handler; the handler
	 * itself is kept, so later calls still report.
	 */
	public void clear() {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		if (renewalThread != null && renewalThread.isAlive()) {
			renewalThread.interrupt();
			renewalThread = null;
		}
	}

	/**
	 * Only the device id and version go in the headers; the token travels in the JSON body
	 * instead.
	 */
	private Headers addHeadOkhttp() {
		Headers.Builder builder = new Headers.Builder();
		builder.set("x-hid", Contant.getXHid(mContext));
		builder.set("x-version", Contant.getXVserion(mContext));

		Headers result = builder.build();
		LogsOut.v(TAG, "保活头上传()--------------->" + result);
		return result;
	}

	/**
	 * 在后台线程中向指定索引的账户地址发送保活请求
	 * 
	 * @param index
	 */
	public void toRenewalForPostV4(final int index) {
		LogsOut.v(TAG, "toRenewalForPostV4()->index=" + index);
		boolean isConnected = NetworkUtil.isConnectingToInternet(mContext);
		// Offline, no thread starts and no message is posted, so the caller hears nothing.
		if (isConnected) {
			if (renewalThread != null && renewalThread.isAlive()) {
				renewalThread.interrupt();
				renewalThread = null;
			}

			renewalThread = new Thread() {
				public void run() {
					// Without login info the thread ends silently, with no message.
					if (SeparateS1Product.getLoginSuccessInfo() == null) {
						return;
					}
					String[] urlArrLiving = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
					String url = null;
					// An index outside the list leaves url null; it is still passed on, so
					// building the request throws and the catch reports 1110.
					if (urlArrLiving != null && urlArrLiving.length > index && index >= 0) {
						url = urlArrLiving[index] + "/api/v1/account/keepalive";
					}
					httpRenewalPostData(index, url);

				}
			};
			renewalThread.start();
		}
	}

	/**
	 * 发送保活请求
	 * 
	 * @param urlcmd
	 */
	private void httpRenewalPostData(int indexUrl, String urlcmd) {
		try {
			LogsOut.v(TAG, "开始保活()->url=" + urlcmd);
			// Read before the request so the version check uses the category current at send time;
			// setVersion below changes this same returned object.
			Category categoryCopy = SeparateS1Product.getCurrCategory();

			// 获取OkHttpClient
			okhttp3.OkHttpClient mClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(urlcmd);// 设置需要请求的url
			// 设置头部
			requestBuilder.headers(addHeadOkhttp());
			// 设置body体
			requestBuilder.post(addBodyOkhttp());
			// 构造请求
			Request request = requestBuilder.build();
			Response response = mClient.newCall(request).execute();

			int code1 = response.code();
			LogsOut.v(TAG, "保活 code1 =" + code1);

			String rev;
			Message msg;
			Map<String, String> mapHeader;
			switch (code1) {
			case 200:
				rev = response.body().string();
				mapHeader = getRenewalBody200(rev);
				if (categoryCopy != null) {
					int versionOld = categoryCopy.getVersion();
					// A reply without "version" gives parseInt a null, which throws and turns this
					// 200 into a 1110 message. Example: stored 3 and server 5 sets version 5 and
					// sends the category; stored 5 and server 5 sends null instead.
					int versionNew = Integer.parseInt(mapHeader.get("version"));
					if (versionOld < versionNew) {
						LogsOut.v(TAG, "保活 当前分组" + categoryCopy.getId() + "版本号校验 =" + categoryCopy.getVersion() + ";"
								+ mapHeader.get("version"));
						categoryCopy.setVersion(Integer.parseInt(mapHeader.get("version")));
					} else {
						categoryCopy = null;
					}
				}

				if (mHandler == null)
					return;
				msg = mHandler.obtainMessage();
				msg.what = 200;
				Bundle toSend = new Bundle();
				toSend.putInt("indexUrl", indexUrl);
				toSend.putParcelable("category", categoryCopy);
				msg.setData(toSend);
				mHandler.sendMessage(msg);
				break;

			default:
				// Any other status, say 401, is closed unread and posted with what set to that
				// status.
				response.close();
				if (mHandler == null)
					return;
				msg = mHandler.obtainMessage();
				msg.what = code1;
				Bundle toSend1 = new Bundle();
				toSend1.putInt("indexUrl", indexUrl);
				msg.setData(toSend1);
				mHandler.sendMessage(msg);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle toSend = new Bundle();
				toSend.putInt("indexUrl", indexUrl);
				msg.setData(toSend);
				mHandler.sendMessage(msg);
			}
			LogsOut.v(TAG, "保活失败=========");
		}

	}

	// 保活信息返回
	private Map<String, String> getRenewalBody200(String rev) throws JSONException {
		// Copies the known reply fields into a map as strings; a wrong type makes getInt or
		// getString throw JSONException into the caller's catch. keepDur is saved as
		// "duration_aut" only when positive; a blank token leaves the stored one, otherwise it is
		// decrypted by the QR or normal routine per Contant.isLoginByQR.
		LogsOut.v(TAG, "保活结果体()->rev=" + rev);

		JSONObject jsonObj = new JSONObject(rev);
		Map<String, String> map = new HashMap<String, String>();
		if (jsonObj.has("duration")) {
			map.put("duration", jsonObj.getInt("duration") + "");
		}
		if (jsonObj.has("keepDur")) {
			int keepDur = jsonObj.getInt("keepDur");
			map.put("keepDur", keepDur + "");
			if (keepDur > 0) {
				MySharedPreferences.saveIntValue(mContext, "duration_aut", keepDur);
			}
		}
		if (jsonObj.has("token")) {
			String token = jsonObj.getString("token");
			map.put("token", token);
			if (!StringUtils.isTrimEmpty(token)) {
				String token2 = Contant.isLoginByQR(mContext) ? Contant.decryptQR(token) : Contant.decrypt(token);
				SeparateS1Product.setToken(token2);

			}
		}
		if (jsonObj.has("version")) {
			map.put("version", jsonObj.getString("version"));
		}
		return map;
	}
}
