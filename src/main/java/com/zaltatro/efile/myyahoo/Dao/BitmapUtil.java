package com.zaltatro.efile.myyahoo.Dao;

import android.content.Context;

import com.zaltatro.efile.utils.MyApplication;

/**
 * Local weather icons: the bitmap drawable weather_N of the app for condition code N.
 */
public class BitmapUtil {

	/**
	 * Returns the drawable id of the icon for code, or -1 when the app bundles none for it (the
	 * downloaded icon is used then).
	 */
	public static int getLocalBitmap(int code) {
		Context context = MyApplication.context();
		int id = context.getResources().getIdentifier("weather_" + code, "drawable", context.getPackageName());
		return id == 0 ? -1 : id;
	}
}
