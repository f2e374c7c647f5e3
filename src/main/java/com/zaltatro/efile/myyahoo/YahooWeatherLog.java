/*
 * Wraps Android Log error and debug output and exception stack printing, each gated by the public
 * static isDebuggable flag, which is false until assigned, so nothing is emitted by default.
 */
package com.zaltatro.efile.myyahoo;

import android.util.Log;

public class YahooWeatherLog {
	public static final String TAG = "YahooWeatherLog";

	public static boolean isDebuggable;

	/**
	 * for debugging
	 * */
	public static void e(String tag, String msg) {
		if (!isDebuggable)
			return;

		Log.e(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (!isDebuggable)
			return;

		Log.d(tag, msg);
	}

	/**
	 * only for debugging
	 * */
	public static void printStack(Exception e) {

		if (!isDebuggable)
			return;
		e.printStackTrace();
	}

	public static void setDebuggable(boolean debuggable) {
	}

}
