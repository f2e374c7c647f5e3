package com.zaltatro.efile.myyahoo;

/**
 * Why a weather query failed, called on the main thread before gotWeatherInfo(null).
 */
public interface YahooWeatherExceptionListener {
	public void onFailConnection(String exception);

	public void onFailParsing(String exception);

	public void onFailFindLocation(String exception);
}
