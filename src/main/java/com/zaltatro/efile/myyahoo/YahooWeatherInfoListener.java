package com.zaltatro.efile.myyahoo;

import com.zaltatro.efile.myyahoo.Data.WeatherInfo;

/**
 * Receives the result of a weather query on the main thread; weatherInfo is null when the query
 * failed.
 */
public interface YahooWeatherInfoListener {
	public void gotWeatherInfo(WeatherInfo weatherInfo);
}
