/*
 * Loads the live channel list, parses it into JsonLiveAll and stores it through
 * SeparateS1Product.setmJsonData, telling the caller's Handler by Messages that carry the URL
 * index under "indexUrl". Data comes from a local file, seeded once from the bundled "livingPL"
 * asset, or from a GET to a live server; both use the same file under the app's files directory.
 * toLiveGetForPostV4 shows a loading dialog and, when online, runs httpPostData on a worker
 * thread. That first tries the local read, then downloads with progress messages (999), and posts
 * 200, the HTTP status, or 1110 on an exception. clear detaches the handler and interrupts the
 * worker.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

//okhttp
public class HttpPostLiveGet implements DtvMsgWhat {
	private static final String TAG = "HttpPostLiveGet:wqm";
	/**
	 * Worker from toLiveGetForPostV4; a new call interrupts a live one and replaces it.
	 */
	private Thread loginThread;
	private Handler mHandler;
	private Context mContext;

	OkHttpClient okHttpClient;

	public HttpPostLiveGet(Context mContext, Handler mHandler) {
		LogsOut.v(TAG, "HttpPostLiveGet,stp=");
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	private RequestBody addBodyOkhttp() {
		JSONObject json = new JSONObject();
		RequestBody result = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json
				.toString());
		LogsOut.v(TAG, "直播下载体：" + json.toString());
		return result;
	}

	private Headers addHeadOkhttp() {
		Headers.Builder builder = new Headers.Builder();
		builder.set("x-hid", Contant.getXHid(mContext));
		builder.set("x-version", Contant.getXVserion(mContext));
		// The token goes out as the x-token header here, unlike the keep-alive request that puts
		// it in the body.
		builder.set("x-token", SeparateS1Product.getToken());
		Headers result = builder.build();
		// 不输出x-token
		LogsOut.v(TAG, "节目下载头：x-hid=" + Contant.getXHid(mContext) + ", x-version=" + Contant.getXVserion(mContext));
		return result;
	}

	/**
	 * 读取本地数据
	 */
	public void toLiveGetForNative() {
		// Runs on the caller's thread and reports with index 0.
		isReadNative(0);
	}

	// 从本地读取
	private boolean isReadNative(int indexUrl) {
		// Does nothing and returns false unless Contant.isGetNative is on; in that mode it returns
		// true even when parsing or IO fails, and posts 200 only when parsing yields data.
		if (Contant.isGetNative(mContext)) {
			LogsOut.v(TAG, "读取本地文件");
			InputStream is = null;
			String filePath = mContext.getFilesDir() + "/" + Contant.nativeLivingPL;
			File lo = new File(filePath);

			try {
				// First run copies the asset into the files directory so later reads use that
				// copy.
				if (!lo.exists()) {
					is = mContext.getResources().getAssets().open("livingPL");
					FileIOUtils.writeFileFromIS(new File(filePath), is);
				} else {
					LogsOut.v(TAG, "本地文件存在");
				}

				String content1 = FileIOUtils.readFile2String(filePath);
				JsonLiveAll data = GsonUtil.parseJsonWithGson(content1, JsonLiveAll.class);
				if (data != null) {
					LogsOut.v(TAG, "数据解析成功");
					SeparateS1Product.setmJsonData(data);
					if (mHandler != null) {
						Message msg = mHandler.obtainMessage();
						msg.what = 200;
						Bundle toSend = new Bundle();
						toSend.putInt("indexUrl", indexUrl);
						msg.setData(toSend);
						mHandler.sendMessage(msg);
					}

				}
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				try {
					// Removing the possibly half-written file makes the next call copy the asset
					// again.
					lo.delete();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} finally {
				if (is != null)
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
			return true;// 若原生数据读取失败,仍返回true
		}
		return false;

	}

	public void clear() {
		LogsOut.v(TAG, "清除數據");
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			// Nulling the handler makes every later mHandler check in a running worker or progress
			// listener skip its message.
			mHandler = null;
		}
		if (loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}
	}

	/**
	 * 开始下载
	 */
	public void toLiveGetForPostV4(final int index) {
		// The dialog is shown before the connectivity check, so it also appears when offline.
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
		MyLoadingDialog.show(mContext);
		boolean isConnected = NetworkUtil.isConnectingToInternet(mContext);
		if (isConnected) {
			if (loginThread != null && loginThread.isAlive()) {
				loginThread.interrupt();
				loginThread = null;
			}

			loginThread = new Thread() {
				public void run() {
					
					String[] urlArrLiving = SeparateS1Product.getLoginSuccessInfo() == null ? null : SeparateS1Product.getLoginSuccessInfo().getUrl_live();
					// Missing login info, a missing list or an index out of range ends the thread
					// without any message.
					if (urlArrLiving != null && urlArrLiving.length > index && index>=0) {
						String url = urlArrLiving[index] + "/api/v1/live/all?mode=dynamic";
						httpPostData(index, url);
					}
					
				}
			};
			loginThread.start();
		} else {
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				// Offline, what 0 is posted with the index.
				msg.what = 0;
				Bundle toSend = new Bundle();
				toSend.putInt("indexUrl", index);
				msg.setData(toSend);
				mHandler.sendMessage(msg);
			}
		}

	}

	private void getOkhttpLoginHeader200(Response response) {
		LogsOut.v(TAG, "下载节目头结果：" + response.headers().toString());
	}

	private void httpPostData(int indexUrl, String urlcmd) {
		LogsOut.v(TAG, "okhttp下载直播接口->url=" + urlcmd);
		// In local mode this can already post 200; the download still runs afterwards and can post
		// a second 200 after overwriting the same file.
		if (isReadNative(indexUrl)) {
			LogsOut.v(TAG, "从本地获取节目成功");
		}
		try {
			// 获取OkHttpClient
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(urlcmd);// 设置需要请求的url
			// 设置头部
			requestBuilder.headers(addHeadOkhttp());
			requestBuilder.get();

			// 构造请求
			Request request = requestBuilder.build();
			Response response = okHttpClient.newCall(request).execute();

			// 发起Get请求，阻塞式的，所以要放在后台去执行
			int code1 = response.code();

			Message msg;
			Bundle toSend;
			switch (code1) {
				case 200:
					// Each progress callback posts what 999 with the dialog_download text as obj
					// and arg1 0, so the caller gets one message per update.
					InputStream is = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

						@Override
						public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
							LogsOut.v(TAG, "numBytes=" + numBytes + ";totalBytes=" + totalBytes + ";percent=" + percent + ";speed=" + speed);
							if (mHandler == null || mContext == null)
								return;
							Message msg = mHandler.obtainMessage();
							msg.what = 999;
							msg.obj = mContext.getResources().getText(R.string.dialog_download);
							msg.arg1 = 0;
							Bundle toSend = new Bundle();// 设定要发送的数据
							toSend.putInt("indexUrl", indexUrl);// 存入int类型数据
							msg.setData(toSend);
							mHandler.sendMessage(msg);// 发送信息
						}
					}).byteStream();
					String filePath = mContext.getFilesDir() + "/" + Contant.nativeLivingPL;
					// The download replaces the local copy read above.
					FileIOUtils.writeFileFromIS(new File(filePath), is);

					String content1 = FileIOUtils.readFile2String(filePath);
					JsonLiveAll data = GsonUtil.parseJsonWithGson(content1, JsonLiveAll.class);
					// If parsing fails the worker returns with no message, leaving the new file in
					// place.
					if (data == null)
						return;

					SeparateS1Product.setmJsonData(data);
					if (mHandler == null)
						return;
					LogsOut.v(TAG, "数据解析成功3");

					msg = mHandler.obtainMessage();
					msg.what = 200;
					toSend = new Bundle();// 设定要发送的数据
					toSend.putInt("indexUrl", indexUrl);// 存入int类型数据
					msg.setData(toSend);
					mHandler.sendMessage(msg);// 发送信息

					break;

				default:
					response.close();
					if (mHandler == null)
						return;
					msg = mHandler.obtainMessage();
					msg.what = code1;
					// Only this branch also puts the index in arg1.
					msg.arg1 = indexUrl;// 设定要发送的数据
					toSend = new Bundle();// 设定要发送的数据
					toSend.putInt("indexUrl", indexUrl);// 存入int类型数据
					msg.setData(toSend);
					mHandler.sendMessage(msg);
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle toSend = new Bundle();// 设定要发送的数据
				toSend.putInt("indexUrl", indexUrl);// 存入int类型数据
				// resid gives the caller a string resource for the error text.
				toSend.putInt("resid", R.string.error_exception_httphost);
				msg.setData(toSend);
				mHandler.sendMessage(msg);
			}

		}

	}

}
