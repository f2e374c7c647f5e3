/*
 * Downloads the short list of all movies from one vod server and stores it as the shared movie
 * data. toVodGetForPost shows a progress dialog and checks connectivity, then builds the URL on a
 * worker thread. httpPostData enqueues an asynchronous OkHttp call whose callback parses the JSON
 * and reports to the handler. The handler receives 200 after storing, 1110 on a parse failure,
 * network failure or exception, the HTTP status itself for other responses, and 0 when offline.
 * clear drops queued messages and the handler.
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
import com.zaltatro.efile.view.NoFocusProgressDialog;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;

public class HttpPostMovieGet implements DtvMsgWhat {
	private static final String	TAG			= "HttpPostMovieGet";

	private Handler				mHandler;
	private Context				mContext;

	/**
	 * The worker only builds the URL and enqueues the call, so it ends quickly; the call itself
	 * runs on OkHttp's dispatcher, which interrupting this thread does not reach.
	 */
	private Thread				getThread;
	OkHttpClient okHttpClient;
	public HttpPostMovieGet(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}

	private Headers addHeadOkhttp() {
		Headers.Builder builder = new Headers.Builder();
		builder.set("x-hid", Contant.getXHid(mContext));
		builder.set("x-version", Contant.getXVserion(mContext));
		builder.set("x-token", SeparateS1Product.getToken());
		Headers headers = builder.build();
		// Only the header names are logged so the token stays out of the log
		LogsOut.v(TAG, "登陆头：x-hid, x-version, x-token");
		return headers;
	}

	/**
	 * Returns right after enqueue; the result arrives later in the callback on an OkHttp thread.
	 */
	private void httpPostData(final int indexUrl, final String url) {
		LogsOut.v(TAG, "okhttp下载接口->url=" + url);

		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request.Builder builder = new Request.Builder();
			builder.url(url);
			builder.headers(addHeadOkhttp());
			builder.get();
			Request httpRequest = builder.build();
			okHttpClient.newCall(httpRequest).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					LogsOut.v(TAG, "=============onFailure===============");
					// Copying the field to a local means the null check and the send use the same
					// reference, even if clear() nulls the field in between.
					final Handler handler = mHandler;
					if (handler != null) {
						Message msg = handler.obtainMessage();
						msg.what = 1110;
						Bundle b = new Bundle();
						b.putInt("indexUrl", indexUrl);
						b.putInt("resid", R.string.error_exception_httphost);
						msg.setData(b);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onResponse(Call call, Response response) {
					try {
						int responseCode = response.code();
						if (responseCode == 200) {
							JsonMovieAll data = GsonUtil.parseJsonWithGson(response.body().string(), JsonMovieAll.class);
							if (data != null) {
								LogsOut.v(TAG, "数据解析成功");
								// The data is stored before the handler check, so a result that
								// arrives after clear() is still cached.
								SeparateS1Product.setmJsonMovieData(data);
								if (mHandler == null) {
									return;
								}
								Message msg = mHandler.obtainMessage();
								msg.what = 200;
								Bundle b = new Bundle();
								b.putInt("indexUrl", indexUrl);
								msg.setData(b);
								mHandler.sendMessage(msg);
							} else {
								LogsOut.v(TAG, "数据解析失败");
								if (mHandler == null) {
									return;
								}
								Message msg = mHandler.obtainMessage();
								msg.what = 1110;
								msg.arg1 = indexUrl;
								Bundle b = new Bundle();
								b.putInt("indexUrl", indexUrl);
								msg.setData(b);
								mHandler.sendMessage(msg);
							}

						} else {
							// Any non-200 status is forwarded as what, with the index in arg1; for
							// example, a 404 reaches the handler as what 404.
							response.close();
							if (mHandler == null) {
								return;
							}
							Message msg = mHandler.obtainMessage();
							msg.what = responseCode;
							msg.arg1 = indexUrl;
							Bundle b = new Bundle();
							b.putInt("indexUrl", indexUrl);
							msg.setData(b);
							mHandler.sendMessage(msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (mHandler != null) {
							Message msg = mHandler.obtainMessage();
							msg.what = 1110;
							Bundle b = new Bundle();
							b.putInt("indexUrl", indexUrl);
							b.putInt("resid", R.string.error_exception_httphost);
							msg.setData(b);
							mHandler.sendMessage(msg);
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle b = new Bundle();
				b.putInt("indexUrl", indexUrl);
				b.putInt("resid", R.string.error_exception_httphost);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * After this, every callback path finds mHandler null and sends nothing.
	 */
	public void clear(){
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		if(getThread != null &&  getThread.isAlive()){
			getThread.interrupt();
			getThread=null;
		}
	}
	
	public void toVodGetForPost(final int index) {
		NoFocusProgressDialog.show(mContext, "", mContext.getString(R.string.dialog_connect));
		LogsOut.v(TAG, "toVodGetForPost,下载电影数据");
		if (NetworkUtil.isConnectingToInternet(mContext)) {
			if(getThread != null &&  getThread.isAlive()){
				getThread.interrupt();
				getThread=null;
			}
			getThread=new Thread() {
				public void run() {
					String[] lives = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
					// An index outside the server list makes no request and sends no message.
					if (lives != null && lives.length > index && index >= 0) {
						String urlLive = lives[index] + "/api/v1/movie/simple/all";
						httpPostData(index, urlLive);

					}
				}
			};
			getThread.start();
		} else {
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 0;
				Bundle b = new Bundle();
				b.putInt("indexUrl", index);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		}

	}

}
