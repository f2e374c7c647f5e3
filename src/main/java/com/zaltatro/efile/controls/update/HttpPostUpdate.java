/*
 * Downloads the update APK named by the shared UpdateInfo on a background thread, resuming from
 * whatever part is already saved in the external cache. toUpdateGetForPostV4 checks connectivity
 * and starts at most one worker thread, which calls httpPostData with the URL taken from
 * GetServerUrl's info. Progress and failures are written into that shared UpdateInfo and posted as
 * a sticky bus event under "TagOneParam", while the listener is told of success or failure. The
 * startIndex field carries the resume offset from the download into the progress callbacks.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;

import com.blankj.utilcode.util.BusUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.json.JSONObject;

public class HttpPostUpdate implements DtvMsgWhat {
	private static final String TAG = "HttpPostUpdate:dev";

	private Context mContext;
	
	/**
	 * Worker started by toUpdateGetForPostV4; while it is alive, new starts are refused until
	 * clear interrupts and drops it.
	 */
	private Thread loginThread;
	
	private UpdateInterface mListener;
	
	OkHttpClient okHttpClient;
	
	/**
	 * Byte offset the current download resumes from; it is added to every progress figure so they
	 * describe the whole file, not just this response.
	 */
	long startIndex = 0;
	
	public HttpPostUpdate(Context context,  UpdateInterface listener) {
		LogsOut.v(TAG, "HttpPostUpdate,stp=");
		this.mContext = context;
		this.mListener =listener;
	}

	/**
	 * Builds a JSON body from an empty object and logs it before returning.
	 */
	private RequestBody addBodyOkhttp(){
		JSONObject jSONObject = new JSONObject();
		RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONObject.toString());
		LogsOut.v(TAG, "升级下载体：" + jSONObject.toString());
		return formBody;
	}
	
	/**
	 * Headers asking the server to close the connection after the reply.
	 */
	private Headers addHeadOkhttp(){
		Headers.Builder httpHeadersBuilder = new Headers.Builder();
		httpHeadersBuilder.set("Connection","close");
		httpHeadersBuilder.set("Accept-Encoding", "application/octet-stream");
		Headers httpHeaders = httpHeadersBuilder.build();
		LogsOut.v(TAG, "升级下载头：" + httpHeaders.toString());
		return httpHeaders;
	}
	
	private void getOkhttpLoginHeader200(Response response){
		Headers respHeaderMap = response.headers();
		LogsOut.v(TAG, "下载升级头结果：" + respHeaderMap.toString());
	}

	/**
	 * Compares canonical paths, which resolve '..' and symbolic links; the appended separator
	 * keeps a sibling such as /cache2/x from matching /cache. Throws IOException if a path cannot
	 * be resolved.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}

	/**
	 * Runs on the worker thread and blocks on the network. The file is named after the md5 in the
	 * shared info, so the same update resumes into the same file. Any exception, including a
	 * non-2xx code, calls downloadFail with tagType and puts the network_error text in the
	 * progress field.
	 */
	private void httpPostData(int tagType, String url) {
		LogsOut.v(TAG, "okhttp下载升级接口->url=" + url);
		InputStream is = null;
		RandomAccessFile randomFile = null;
		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

			File cacheDir = new File(String.valueOf(mContext.getExternalCacheDir()));
			String fileNameSave = mContext.getExternalCacheDir()+"/"+ GetServerUrl.getUpdateInfo().getMd5()+".apk";
			File file = new File(fileNameSave);
			if (!isInsideDir(cacheDir, file)) {
				throw new IOException("Invalid update file name: " + fileNameSave);
			}
			// Opening in "rwd" mode creates the file if it is missing, so the check below then
			// finds it and a new file starts at 0; each content write is also synced to the
			// device.
			randomFile = new RandomAccessFile(file, "rwd");
			// resume from the bytes already saved
			if (file.exists()) {
				startIndex = randomFile.length();
			} else {
				startIndex = 0;
			}

			Request.Builder request = new Request.Builder();

			request.url(url);

			// Asks only for bytes from startIndex to the end; e.g. with 400 bytes saved the header
			// is bytes=400-.
			request.header( "RANGE", "bytes=" +  startIndex + "-");
			request.get();
			Request request1 = request.build();
			Response response = okHttpClient.newCall(request1).execute();
			int code = response.code();
			LogsOut.v(TAG, "code="+code);
			if (code >= 100 && code < 300) {
				// Any 2xx reply other than 206 Partial Content is taken as the whole file, so the
				// saved part is discarded and writing starts again from 0.
				if (code != 206) {
					startIndex = 0;
					randomFile.setLength(0);
				}
				ResponseBody body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float speed, float percent) {
						if(GetServerUrl.getUpdateInfo() != null) {
							// E.g. 400 bytes saved, 600 in this response and 300 received so far:
							// current is 700, max 1000, shown as 70%.
							GetServerUrl.getUpdateInfo().setUpdateSizeMax(startIndex + totalBytes);
							GetServerUrl.getUpdateInfo().setUpdateSizeCurr(startIndex + numBytes);
							GetServerUrl.getUpdateInfo().setUpdateSizePer((int) (100 * (numBytes + startIndex) / (totalBytes + startIndex)) + "%");
							BusUtils.postSticky("TagOneParam", GetServerUrl.getUpdateInfo());
						}
                    }

                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
						if(GetServerUrl.getUpdateInfo() != null) {
							GetServerUrl.getUpdateInfo().setUpdateSizeMax(totalBytes + startIndex);
							BusUtils.postSticky("TagOneParam", GetServerUrl.getUpdateInfo());
						}
                    }

					@Override
					public void onUIProgressFinish() {
						super.onUIProgressFinish();
						// Success is signalled from the progress wrapper's finish callback rather
						// than by this method after its write loop.
						if(mListener != null)
							mListener.downloadSuccess();
					}

				});
				// Positions the write at the resume offset, which is 0 after a truncation.
				randomFile.seek(startIndex);
				byte[] b = new byte[50 * 1024];
				int s = 0;
				is = body.byteStream();
				// Copies in 50 KB chunks until the stream reports its end.
				while ((s = is.read(b)) > 0) {
					randomFile.write(b,0,s);
				}
				LogsOut.v(TAG, "文件下载完成");
			} else {
				// The response is closed here because its body is not read on this path.
				response.close();
				throw new IOException("HTTP " + code);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogsOut.v(TAG, "下载失败");
			if(mListener != null) mListener.downloadFail(tagType);
			if(GetServerUrl.getUpdateInfo() != null && mContext != null) {
				GetServerUrl.getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.network_error));
				BusUtils.postSticky("TagOneParam", GetServerUrl.getUpdateInfo());
			}
		} finally {
			if (randomFile != null){
				try {
					randomFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Interrupts the running worker and forgets it so a later call can start a new one.
	 */
	public void clear(){
		LogsOut.v(TAG, "清除數據");
		if(loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}
	}

	/**
	 * Without a connection it reports failure at once; with one it starts a worker unless one is
	 * still running, and that worker does nothing when the shared info has no non-blank URL.
	 */
	public void toUpdateGetForPostV4(final int tagType){
		if(NetworkUtil.isConnectingToInternet(mContext)) {
			if (loginThread != null && loginThread.isAlive()) {
				return;
			}

			loginThread = new Thread() {
				@Override
				public void run() {
					if(GetServerUrl.getUpdateInfo() != null && !com.blankj.utilcode.util.StringUtils.isTrimEmpty(GetServerUrl.getUpdateInfo().getUrl())) {
						String url = GetServerUrl.getUpdateInfo().getUrl();
						httpPostData(tagType, url);
					}
				}
			};
			loginThread.start();
		} else {
			if(mListener != null) mListener.downloadFail(tagType);
			if(GetServerUrl.getUpdateInfo() != null && mContext != null) {
				GetServerUrl.getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.network_error));
				BusUtils.postSticky("TagOneParam", GetServerUrl.getUpdateInfo());
			}
		}
	}
}
