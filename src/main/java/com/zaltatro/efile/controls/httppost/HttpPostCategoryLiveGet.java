/*
 * Fetches the live channel list for one category from one of several server base URLs and reports
 * every outcome to a Handler as a Message whose Bundle carries indexUrl. toLiveGetForPostV4 starts
 * a thread that builds the URL and calls httpPostData, which enqueues an OkHttp GET. Its callback
 * parses the body, stores the result through SeparateS1Product and sends what 200, or sends 1110
 * or the HTTP status code instead. clear() detaches the handler and stops the thread, and every
 * callback null-checks mHandler, so nothing is delivered after clear().
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class HttpPostCategoryLiveGet implements DtvMsgWhat {
	private final static String TAG = "HttpPostCategoryLiveGet:wqm";
	private Context mContext;
	/**
	 * Receives every result; clear() sets it to null, after which all later callbacks and progress
	 * hooks send nothing.
	 */
	private Handler mHandler;
	/**
	 * Its id goes into the request URL, and its version is overwritten by the version from a
	 * parsed response.
	 */
	private Category categorys;
	/**
	 * Worker of the latest toLiveGetForPostV4 call; each new call interrupts and replaces it.
	 */
	private Thread loginThread;
	OkHttpClient okHttpClient;

	public HttpPostCategoryLiveGet(Context context, Handler handler, Category categorys) {
		LogsOut.v(TAG, "HttpPostCategoryLiveGet,stp=");
		this.mContext = context;
		this.mHandler = handler;
		this.categorys = categorys;
	}

	/**
	 * 添加请求头
	 * @return
	 */
	private Headers addHeadOkhttp(){
		Headers.Builder headsBuild=new Headers.Builder();
		headsBuild.set("x-hid", Contant.getXHid(mContext));
		headsBuild.set("x-version", Contant.getXVserion(mContext));
		headsBuild.set("x-token", SeparateS1Product.getToken());
 		Headers heads=headsBuild.build();
		LogsOut.v(TAG, "节目下载头："+heads.toString());
		return heads;
	}
	/**
	 * 添加请求体
	 * @return
	 */
	private RequestBody addBodyOkhttp(){
		// Serializes a new, empty JSONObject as a UTF-8 JSON request body.
		JSONObject jsbody=new JSONObject();
		RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsbody.toString());
		LogsOut.v(TAG, "直播下载体："+jsbody.toString());
		return body;
	}

	/**
	 *子线程使用okhttp获取直播
	 */
	private void httpPostData(final int indexUrl, String url) {
		LogsOut.v(TAG, "okhttp下载直播接口->url=" + url);
		try {
 			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			final String finalUrl = url;
			Request.Builder builder=new Request.Builder();
			builder.url(finalUrl);
			builder.headers(addHeadOkhttp());
			builder.get();
			Request request=builder.build();
			okHttpClient.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					LogsOut.v(TAG, "=============onFailure===============");
					// Copies the field so a concurrent clear() cannot null it between the check
					// and the send.
					final Handler handler = mHandler;
					if (handler != null) {
						Message message = handler.obtainMessage();
						message.what = 1110;
						Bundle bundle = new Bundle();
						bundle.putInt("indexUrl", indexUrl);
						bundle.putInt("resid", R.string.error_exception_httphost);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}

				@Override
				public void onResponse(Call call, Response response) {
					ResponseBody body = null;
					try {
						// Wraps the body so the listener's start and finish hooks send what 999
						// with arg1 0 and then 100; per-chunk progress sends nothing.
						body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
							@Override
							public void onUIProgressStart(long totalBytes) {
								super.onUIProgressStart(totalBytes);
								Log.e("TAG", "onUIProgressStart:" + totalBytes);
								if (mHandler != null && mContext != null) {
									Message msg = mHandler.obtainMessage();
									msg.what = 999;
									msg.obj = mContext.getResources().getText(R.string.dialog_download);
									msg.arg1 = 0;
									Bundle bundle2 = new Bundle();
									bundle2.putInt("indexUrl", indexUrl);
									msg.setData(bundle2);
									mHandler.sendMessage(msg);
								}
							}

							@Override
							public void onUIProgressFinish() {
								super.onUIProgressFinish();
								Log.e("TAG", "onUIProgressFinish:");
								if (mHandler != null && mContext != null) {
									Message msg = mHandler.obtainMessage();
									msg.what = 999;
									msg.obj = mContext.getResources().getText(R.string.dialog_download) + ":100%";
									msg.arg1 = 100;
									Bundle bundle2 = new Bundle();
									bundle2.putInt("indexUrl", indexUrl);
									msg.setData(bundle2);
									mHandler.sendMessage(msg);
								}
							}


							@Override
							public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
							}
						});
					int code1 = response.code();
					LogsOut.v(TAG, "下载直播节目返回 code1 =" + code1 + ";message=" + response.message().trim());
					if (code1 == 200) {
						String json = body.string();
						LogsOut.v(TAG, "数据解析成功:" + json);
						// Drops the first and last character before parsing, so a body such as [
						// {...} ] is parsed as the one object inside; a body shorter than two
						// characters throws here and is reported as 1110 by the catch below.
						Categorys categorys = GsonUtil.parseJsonWithGson(json.substring(1, json.length() - 1), Categorys.class);
						if (categorys != null) {
							LogsOut.v(TAG, "数据解析成功");
							// Qualified because the local categorys shadows the field; only the
							// version is copied into the constructor's Category, while the full
							// result goes to SeparateS1Product.
							HttpPostCategoryLiveGet.this.categorys.setVersion(categorys.getVersion());
							SeparateS1Product.updateCategorys(categorys);

							if (mHandler != null) {
								LogsOut.v(TAG, "数据解析成功3");
								Message message = mHandler.obtainMessage();
								message.what = 200;
								Bundle bundle = new Bundle();
								bundle.putInt("indexUrl", indexUrl);
								message.setData(bundle);
								mHandler.sendMessage(message);
							}
						} else {
							LogsOut.v(TAG, "数据解析失败");
							if (mHandler != null) {
								Message message = mHandler.obtainMessage();
								message.what = 1110;
								message.arg1 = indexUrl;
								Bundle bundle = new Bundle();
								bundle.putInt("indexUrl", indexUrl);
								message.setData(bundle);
								mHandler.sendMessage(message);
							}
						}
					} else {
						// The HTTP status itself becomes message.what, so a 404 arrives as what
						// 404 with arg1 set to indexUrl.
						if (mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = code1;
							message.arg1 = indexUrl;
							Bundle bundle = new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					}
						} catch (Exception e) {
							e.printStackTrace();
							if (mHandler != null) {
								Message message = mHandler.obtainMessage();
								message.what = 1110;
								Bundle bundle = new Bundle();
								bundle.putInt("indexUrl", indexUrl);
								bundle.putInt("resid", R.string.error_exception_httphost);
								message.setData(bundle);
								mHandler.sendMessage(message);
							}
						} finally {
							// Closes the wrapped body on every path; a close error is only
							// printed.
							if (body != null) {
								try {
									body.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
				}
			});
  		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = 1110;
				Bundle bundle = new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				bundle.putInt("resid", R.string.error_exception_httphost);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
		}
	}



	private void getOkhttpLoginHeader200(Response response) {
		LogsOut.v(TAG, "下载节目头结果："+response.headers().toString());
	}




	/**
	 * With no account saved under register_eidt1, copies the livingPL asset into the app files
	 * directory, parses it as JsonLiveAll, stores it through SeparateS1Product and sends what 200
	 * with indexUrl. It returns true on that path even when reading fails, and false when an
	 * account exists.
	 */
	private boolean isReadNative(int index) {
		String account=MySharedPreferences.getString(mContext, "register_eidt1", "");
		if(com.blankj.utilcode.util.StringUtils.isTrimEmpty(account)) {
			LogsOut.v(TAG, "本地没有账号");
			InputStream is = null;
			try {
				File file;
				is = mContext.getResources().getAssets().open("livingPL");
				file = new java.io.File(mContext.getFilesDir() + "/" + Contant.nativeLivingPL
				);
				FileIOUtils.writeFileFromIS(file, is);
				String json = FileIOUtils.readFile2String(file.toString());
				JsonLiveAll allProduct = GsonUtil.parseJsonWithGson(json, JsonLiveAll.class);
				if (allProduct != null) {
					LogsOut.v(TAG, "数据解析成功");
					SeparateS1Product.setmJsonData(allProduct);
					if (mHandler != null) {
						Message msg = mHandler.obtainMessage();
						msg.what = 200;
						Bundle bundle2 = new Bundle();
						bundle2.putInt("indexUrl", index);
						msg.setData(bundle2);
						mHandler.sendMessage(msg);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Clears queued messages and detaches the handler before interrupting the worker; an already
	 * enqueued OkHttp call still completes but finds mHandler null and sends nothing.
	 */
	public void clear() {
		LogsOut.v(TAG, "清除數據");
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}
	}

	/**
	 * Without a connection it sends what 0 at once; otherwise it replaces any running worker with
	 * a new thread that reads the URL list from the login info.
	 */
	public void toLiveGetForPostV4(int index){
		boolean success = NetworkUtil.isConnectingToInternet(mContext);
		if (success) {
			if (loginThread != null && loginThread.isAlive()) {
				loginThread.interrupt();
				loginThread = null;
			}
			loginThread = new Thread() {
				public void run() {
					String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
					// A null array or an index outside it sends no message at all, so the caller
					// gets no reply.
					if (urls != null && urls.length > index && index >= 0) {
						// Example: base B, category id 7 gives
						// B/api/v1/live/channel?cid=7&mode=dynamic.
						String url =urls[index]+ "/api/v1/live/channel?cid="+categorys.getId()+"&mode=dynamic";
						httpPostData(index, url);
					}
				}
			};
			loginThread.start();
		} else {
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = 0;
				Bundle bundle = new Bundle();
				bundle.putInt("indexUrl", index);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
		}
	}
}
