/*
 * Loads one title's detail over HTTP on a worker thread, copies its fields into the Live object
 * the caller supplied, and then publishes that object as the current live item.
 * toMovieDetailGetForPost shows a loading dialog and checks connectivity. It then replaces any
 * running worker and builds the request URL from the chosen vod server and the title's type.
 * httpPostData makes the blocking call, merges the result and reports to the handler. clear drops
 * pending messages and the handler, so results that finish afterwards are not sent.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.List;

/**
 * Fetches one title's detail from the vod server at the given index and merges it into the Live
 * passed in. The handler receives what 200 after a merge, 1110 on a parse failure, a non-200
 * status or an exception, and 0 when there is no network. Each message carries "indexUrl" in its
 * bundle.
 */
public class HttpPostMovieDetailGet implements DtvMsgWhat {
	private static final String	TAG			= "HttpPostMovieDetailGet";
	/**
	 * The caller's object, changed in place on the worker thread, so the caller sees the merged
	 * fields by the time the 200 message arrives.
	 */
	Live						mMovieDetail;
	private Handler				mHandler;
	private Context				mContext;
	/**
	 * Worker of the latest request; starting a new request interrupts the previous one if it is
	 * still alive.
	 */
	private Thread				getThread;
	OkHttpClient okHttpClient;


	public HttpPostMovieDetailGet(Context context, Handler handler, Live mMovieDetail) {
		this.mContext = context;
		this.mHandler = handler;
		this.mMovieDetail = mMovieDetail;
	}

	/**
	 * Header values are read on each call, so a token changed after construction is still picked
	 * up.
	 */
	private Headers addHeadOkhttp() {
		Headers.Builder headersBuilder = new Headers.Builder();
		headersBuilder.set("x-hid", Contant.getXHid(mContext));
		headersBuilder.set("x-version", Contant.getXVserion(mContext));
		headersBuilder.set("x-token", SeparateS1Product.getToken());
		Headers headers = headersBuilder.build();
		// Only the header names are logged so the token stays out of the log
		LogsOut.v(TAG, "登陆头：x-hid, x-version, x-token");
		return headers;
	}
	
	/**
	 * Runs on the worker thread and blocks on execute(); indexUrl is only echoed back to the
	 * handler.
	 */
	private void httpPostData(final int indexUrl, final String url) {
		LogsOut.v(TAG, "okhttp下载详情接口->url=" + url);
		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request.Builder builder = new Request.Builder();
			builder.url(url);
			builder.headers(addHeadOkhttp());
			builder.get();
			Request httpRequest = builder.build();
			Response httpResponse = okHttpClient.newCall(httpRequest).execute();
			if (httpResponse.code() == 200) {
				// The progress listener does nothing; body.string() below reads the whole body
				// into memory before parsing.
				ResponseBody body = ProgressHelper.withProgress(httpResponse.body(), new ProgressUIListener() {
					@Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
					}
				});
				Live Data = GsonUtil.parseJsonWithGson(body.string(), Live.class);
				if (Data != null) {
					if (mMovieDetail != null) {
						mMovieDetail.setActor(Data.getActor());
						mMovieDetail.setAlias(Data.getAlias());
						mMovieDetail.setCountry(Data.getCountry());
						mMovieDetail.setDes(Data.getDes());

						mMovieDetail.setDirector(Data.getDirector());
						mMovieDetail.setGenre(Data.getGenre());
						mMovieDetail.setIcon(Data.getIcon());
						mMovieDetail.setLanguage(Data.getLanguage());
						mMovieDetail.setRelease(Data.getRelease());
						mMovieDetail.setScore(Data.getScore());

						mMovieDetail.setSubtitle(Data.getSubtitle());
						mMovieDetail.setTitle(Data.getTitle());
						mMovieDetail.setTotalEp(Data.getTotalEp());
						mMovieDetail.setUpdated(Data.getUpdated());
						// The server's episode list replaces the held one below, so playing state
						// is rebuilt onto these new objects.
						List<MovieDetailEp> epMap = Data.getEpMap();
						MovieDetailEp movieDetailEp = mMovieDetail.getPlayingMovieDetailEp();
						// Nothing played yet: every episode gets the title id and is cleared, then
						// index 0 is marked playing at progress 0; with three episodes, ep0 plays
						// and ep1 and ep2 do not.
						if (movieDetailEp == null) {// 没有正在或者已经播放过的数据
							LogsOut.v(TAG, "没有正在播放的数据");
							if (!ListUtil.isEmpty(epMap)) {
								for (int i = 0; i < epMap.size(); i++) {
									MovieDetailEp ep = epMap.get(i);
									ep.setIsPlaying(false);
									ep.setVodId(mMovieDetail.getId());// 关联影片id
									if (i == 0) {
										ep.setIsPlaying(true);
										ep.setCurrPlaybackProgress(0);// 记录当前播放进度
										mMovieDetail.setPlayingMovieDetailEp(ep);
									}
								}
								// The list is replaced only when the server sent at least one
								// episode; a null or empty list keeps the held one.
								mMovieDetail.setEpMap(epMap);
							}
						} else {
							LogsOut.v(TAG, "有已经播放的数据:" + movieDetailEp);
							// Resume case: ids are compared as strings with the held playing
							// episode, and the match inherits its saved progress, so the position
							// survives the swap to new objects. If no id matches, the old playing
							// episode stays set.
							if (!ListUtil.isEmpty(epMap)) {
								for (MovieDetailEp ep : epMap)
								{
									ep.setIsPlaying(false);
									ep.setVodId(mMovieDetail.getId());// 关联影片id
									if (com.blankj.utilcode.util.StringUtils.equals(ep.getId(), movieDetailEp.getId())) {
										ep.setIsPlaying(true);
										ep.setCurrPlaybackProgress(movieDetailEp.getCurrPlaybackProgress());// 记录当前播放进度
										mMovieDetail.setPlayingMovieDetailEp(ep);
									}
								}
								mMovieDetail.setEpMap(epMap);
							}
						}
						// Published before the handler hears of success, so a receiver of 200 can
						// read the current live item.
						SeparateS1Product.setCurrLive(mMovieDetail);
						LogsOut.v(TAG, "处理完成数据:" + mMovieDetail);
						if (mHandler != null) {
							Message msg = mHandler.obtainMessage();
							msg.what = 200;
							Bundle b = new Bundle();
							b.putInt("indexUrl", indexUrl);
							msg.setData(b);
							mHandler.sendMessage(msg);
						}
					}
				} else {
					if (mHandler != null) {
						Message msg = mHandler.obtainMessage();
						msg.what = 1110;
						msg.arg1 = indexUrl;
						Bundle b = new Bundle();
						b.putInt("indexUrl", indexUrl);
						msg.setData(b);
						mHandler.sendMessage(msg);
					}
				}
				body.close();
			} else {
				int code = httpResponse.code();
				httpResponse.close();
				// Turning a non-200 status into an exception sends it down the catch path, which
				// also adds a "resid" error string id.
				throw new java.io.IOException("HTTP " + code);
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

	/**
	 * Call when the owner goes away; after this, httpPostData finds mHandler null and sends
	 * nothing.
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
	
	/**
	 * index selects which vod server base URL is used; the dialog is shown before the connectivity
	 * check, so it appears even when offline.
	 */
	public void toMovieDetailGetForPost(final int index) {
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_download));
		MyLoadingDialog.show(mContext);
		if (NetworkUtil.isConnectingToInternet(mContext)) {
			if(getThread != null &&  getThread.isAlive()){
				getThread.interrupt();
				getThread=null;
			}
			getThread=new Thread() {
				public void run() {
					String[] lives = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
					// Series titles use the "series" path and all others "movie"; for a series
					// with id 7 the URL is base + "/api/v1/series/detail?id=7".
					boolean isSeriesType = SeparateS1Product.isSeriesType(mMovieDetail.getType());
					String directory = "movie";
					if (isSeriesType) {
						directory = "series";
					} else {
						SeparateS1Product.isVodType(mMovieDetail.getType());
					}
					// An index outside the server list makes no request and sends no message.
					if (lives != null && lives.length > index && index >= 0) {
						String urlLive = lives[index] + "/api/v1/" + directory + "/detail?id="
								+ mMovieDetail.getId();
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
