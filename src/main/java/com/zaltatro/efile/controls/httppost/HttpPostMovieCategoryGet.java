/*
 * Downloads the movie category list with a GET on a background thread, parses it with Gson into
 * JsonMovieAll and stores it in SeparateS1Product. toVodGetForPost shows a progress dialog, checks
 * connectivity and starts a thread that picks a vod base URL by index and calls httpPostData. The
 * Handler gets what=200 on success, the HTTP code for other replies, 1110 with a string resource
 * id under "resid" for any exception, and 0 when offline. Every message carries "indexUrl". clear
 * removes pending messages, drops the handler and interrupts the worker.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * okHttp-服务器返回数据 Description
 */
public class HttpPostMovieCategoryGet implements DtvMsgWhat{
	private final static String TAG = "HttpPostMovieCategoryGet";
	private Context mContext;
	private Handler mHandler;
	private Thread getThread;
	/**
	 * Overwritten with the shared client on each request.
	 */
	OkHttpClient okHttpClient;

	public HttpPostMovieCategoryGet(Context mContext, Handler handler) {
		this.mContext = mContext;
		this.mHandler = handler;
	}

	/** post头 */
	private Headers addHeadOkhttp(){
		Headers.Builder builder = new Headers.Builder();
		String hid = Contant.getXHid(mContext);
		String vser = Contant.getXVserion(mContext);
		builder.set("x-hid",hid);
		builder.set("x-version",vser);
		// Sends the token that the login flow last stored in SeparateS1Product, so a login has to
		// succeed first for this header to carry a token.
		builder.set("x-token",SeparateS1Product.getToken());
		Headers headers = builder.build();
		LogsOut.v(TAG,"登陆头："+hid+";"+vser);
		return headers;
	}

	private void httpPostData(int indexUrl, String url){
		try {
			LogsOut.v(TAG,"okhttp下载接口->url="+url);
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request.Builder builder = new Request.Builder();
			builder.url(url);
			builder.headers(addHeadOkhttp());
			builder.get();
			Request request = builder.build();
			Response response = okHttpClient.newCall(request).execute();
			int code = response.code();
			if(code == 200){
				// The body is wrapped for progress callbacks that only log, then read whole as a
				// string before Gson parses it.
				JsonMovieAll mJsonMovie = GsonUtil.parseJsonWithGson(ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
					@Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						LogsOut.v(TAG,"下载进度："+numBytes+";"+totalBytes+";"+percent+";"+speed);
					}

					@Override
					public void onUIProgressFinish() {
						super.onUIProgressFinish();
					}

					@Override
					public void onUIProgressStart(long totalBytes) {
						super.onUIProgressStart(totalBytes);
					}
				}).string(), JsonMovieAll.class);
				// A null parse result is reported to mHandler like an exception.
				if(mJsonMovie==null){
					throw new IllegalStateException("movie category data is null");
				}
				LogsOut.v(TAG,"数据解析成功");
				SeparateS1Product.setmJsonMovieData(mJsonMovie);
				if (mHandler == null) return;
				Message msg = mHandler.obtainMessage();
				msg.what = 200;
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", indexUrl);
				msg.setData(extras);
				mHandler.sendMessage(msg);
			}else{
				response.close();
				if (mHandler == null) return;
				Message msg = mHandler.obtainMessage();
				msg.what = code;
				// Non-200 replies also put the index in arg1, unlike the success reply.
				msg.arg1 = indexUrl;
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", indexUrl);
				msg.setData(extras);
				mHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", indexUrl);
				// The error is sent as a resource id for the receiver to resolve, not as text in
				// obj.
				extras.putInt("resid", R.string.error_exception_httphost);
				msg.setData(extras);
				mHandler.sendMessage(msg);
			}
		}
	}

	public void clear() {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (getThread != null && getThread.isAlive()) {
			getThread.interrupt();
			getThread = null;
		}
	}

	/**
	 * The dialog is shown before any check and is not dismissed here.
	 */
	public void toVodGetForPost(final int index) {
		NoFocusProgressDialog.show(mContext, "",mContext.getString(R.string.dialog_connect));
		LogsOut.v(TAG,"toVodGetForPost,下载电影数据");
		if (NetworkUtil.isConnectingToInternet(mContext)) {
			if (getThread != null && getThread.isAlive()) {
				getThread.interrupt();
				getThread = null;
			}
			getThread = new Thread() {
				public void run() {
					// URLs come from the vod list of the shared login info; an index outside the
					// array sends nothing. Base "B" gives "B/api/v1/movie/category".
					String[] arr = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
					if(arr!=null&&arr.length>index&&index>=0){
						String url = arr[index];
						String urlLast = url + "/api/v1/movie/category";
						httpPostData(index, urlLast);
					}
				}
			};
			getThread.start();
		} else {
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 0;
				Bundle extras = new Bundle();
				extras.putInt("indexUrl", index);
				msg.setData(extras);
				mHandler.sendMessage(msg);
			}
		}
	}
}
