package com.zaltatro.efile.controls.update;

import android.content.Context;

import com.blankj.utilcode.util.e_2;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;

import e.a0;
import e.b0;
import e.r;
import e.u;
import e.v;
import e.y;
import e.z;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.json.JSONObject;

public class HttpPostUpdate implements DtvMsgWhat {
	private static final String TAG = "HttpPostUpdate:dev";

	private Context mContext;
	
	private Thread loginThread;
	
	private UpdateInterface mListener;
	
	v okHttpClient;
	
	long startIndex = 0;
	
	public HttpPostUpdate(Context context,  UpdateInterface listener) {
		LogsOut.v(TAG, "HttpPostUpdate,stp=");
		this.mContext = context;
		this.mListener =listener;
	}

	private z addBodyOkhttp(){
		JSONObject jSONObject = new JSONObject();
		z formBody = z.create(u.d("application/json; charset=utf-8"), jSONObject.toString());
		LogsOut.v(TAG, "升级下载体：" + jSONObject.toString());
		return formBody;
	}
	
	private r addHeadOkhttp(){
		r.a_2 httpHeadersBuilder = new r.a_2();
		httpHeadersBuilder.g("Connection","close");
		httpHeadersBuilder.g("Accept-Encoding", "application/octet-stream");
		r httpHeaders = httpHeadersBuilder.d();
		LogsOut.v(TAG, "升级下载头：" + httpHeaders.toString());
		return httpHeaders;
	}
	
	private void getOkhttpLoginHeader200(a0 response){
		r respHeaderMap = response.g();
		LogsOut.v(TAG, "下载升级头结果：" + respHeaderMap.toString());
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}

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
			randomFile = new RandomAccessFile(file, "rwd");
			// resume from the bytes already saved
			if (file.exists()) {
				startIndex = randomFile.length();
			} else {
				startIndex = 0;
			}

			y.a_2 request = new y.a_2();

			request.i(url);

			request.d( "RANGE", "bytes=" +  startIndex + "-");
			request.c();
			y request1 = request.b();
			a0 response = okHttpClient.a(request1).g();
			int code = response.c();
			LogsOut.v(TAG, "code="+code);
			if (code >= 100 && code < 300) {
				b0 body = ProgressHelper.withProgress(response.a(), new ProgressUIListener() {

                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float speed, float percent) {
						if(GetServerUrl.getUpdateInfo() != null) {
							GetServerUrl.getUpdateInfo().setUpdateSizeMax(startIndex + totalBytes);
							GetServerUrl.getUpdateInfo().setUpdateSizeCurr(startIndex + numBytes);
							GetServerUrl.getUpdateInfo().setUpdateSizePer((int) (100 * (numBytes + startIndex) / (totalBytes + startIndex)) + "%");
							e_2.l("TagOneParam", GetServerUrl.getUpdateInfo());
						}
                    }

                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
						if(GetServerUrl.getUpdateInfo() != null) {
							GetServerUrl.getUpdateInfo().setUpdateSizeMax(totalBytes + startIndex);
							e_2.l("TagOneParam", GetServerUrl.getUpdateInfo());
						}
                    }

					@Override
					public void onUIProgressFinish() {
						super.onUIProgressFinish();
						if(mListener != null)
							mListener.downloadSuccess();
					}

				});
				randomFile.seek(startIndex);
				byte[] b = new byte[50 * 1024];
				int s = 0;
				is = body.byteStream();
				while ((s = is.read(b)) > 0) {
					randomFile.write(b,0,s);
				}
				LogsOut.v(TAG, "文件下载完成");
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogsOut.v(TAG, "下载失败");
			if(mListener != null) mListener.downloadFail(tagType);
			if(GetServerUrl.getUpdateInfo() != null && mContext != null) {
				GetServerUrl.getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.network_error));
				e_2.l("TagOneParam", GetServerUrl.getUpdateInfo());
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

	public void clear(){
		LogsOut.v(TAG, "清除數據");
		if(loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}
	}

	public void toUpdateGetForPostV4(final int tagType){
		if(NetworkUtil.isConnectingToInternet(mContext)) {
			if (loginThread != null && loginThread.isAlive()) {
				loginThread.interrupt();
				loginThread = null;
			}

			loginThread = new Thread() {
				@Override
				public void run() {
					if(GetServerUrl.getUpdateInfo() != null && !com.blankj.utilcode.util.v.g(GetServerUrl.getUpdateInfo().getUrl())) {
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
				e_2.l("TagOneParam", GetServerUrl.getUpdateInfo());
			}
		}
	}
}
