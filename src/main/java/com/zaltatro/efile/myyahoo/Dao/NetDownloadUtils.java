package com.zaltatro.efile.myyahoo.Dao;

import com.zaltatro.efile.controls.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking downloads of the weather part (IP place lookup, icons); run them off the main thread.
 */
public class NetDownloadUtils {
	private static NetDownloadUtils instance;

	public static synchronized NetDownloadUtils getInstance() {
		if (instance == null) {
			instance = new NetDownloadUtils();
		}
		return instance;
	}

	/**
	 * GETs url and returns the reply body as a stream, or null when the reply is not 2xx. Closing
	 * the stream ends the call.
	 */
	public InputStream getHttpConnection(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
		if (response.isSuccessful()) {
			return response.body().byteStream();
		}
		response.close();
		return null;
	}
}
