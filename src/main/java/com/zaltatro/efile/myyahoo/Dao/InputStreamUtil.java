package com.zaltatro.efile.myyahoo.Dao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream as text. The stream is left open for the caller to close.
 */
public class InputStreamUtil {

	private static byte[] readBytes(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = is.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}

	/**
	 * 按系统默认编码读取
	 */
	public static String getTextStream(InputStream is) throws IOException {
		return new String(readBytes(is));
	}

	/**
	 * 按 UTF-8 读取
	 */
	public static String getTextStreamUTF(InputStream is) throws IOException {
		return new String(readBytes(is), "UTF-8");
	}
}
