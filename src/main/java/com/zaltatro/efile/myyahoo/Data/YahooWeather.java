/*
 * Runs one weather query per call. It reads settings from the shared instance and builds the
 * request URL on the calling thread. A new thread then fetches, parses the JSON into a fresh
 * WeatherInfo and optionally downloads icons. The result, or the failure followed by a null
 * result, is posted to the main thread. Settings live on the single instance and are copied when a
 * query starts.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.myyahoo.Dao.NetDownloadUtils;
import com.zaltatro.efile.myyahoo.YahooWeatherExceptionListener;
import com.zaltatro.efile.myyahoo.YahooWeatherInfoListener;
import com.zaltatro.efile.myyahoo.YahooWeatherLog;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 天气查询：asks the weather service (preference weather_url) for a place on a thread of its own
 * and reports on the main thread, to the exception listener on failure and then always to the
 * info listener (null on failure). One instance serves the whole app.
 *
 * GET {weather_url}/weather?place=NAME&unit=c|f&type=forecast|current
 * 200 {"place":"Paris","country":"France","condition":{"text":"Sunny","temp":21,"code":32},
 *      "forecast":[{"day":"Mon","date":"15 Jan 2024","text":"Sunny","high":23,"low":12,
 *      "wind":"10 km/h","code":32}, ...]}   (forecast: today first; needed for type=forecast)
 * 404 when the place is unknown. Icons: GET {weather_url}/weather/icon/CODE.png
 */
public class YahooWeather {
	private static final String TAG = "YahooWeather";
	public static final String KEY_WEATHER_URL = "weather_url";
	public static final String DEF_WEATHER_URL = "http://weather.example";

	/**
	 * Failure kinds that pick the exception-listener method. A 404 is FAIL_FIND_LOCATION, any
	 * other non-2xx reply or an IOException is FAIL_CONNECTION, and bad or incomplete JSON is
	 * FAIL_PARSING.
	 */
	private static final int FAIL_CONNECTION = 0;
	private static final int FAIL_PARSING = 1;
	private static final int FAIL_FIND_LOCATION = 2;

	public enum UNIT {
		CELSIUS, FAHRENHEIT
	}

	public enum SEARCH_MODE {
		PLACE_NAME
	}

	public enum RequestType {
		CUR_WEATHER, FORECAST
	}

	/**
	 * Created when the class loads, so both getInstance overloads return this object and settings
	 * made through one apply to the other.
	 */
	private static YahooWeather mInstance = new YahooWeather();

	private int mConnectTimeout = 5000;
	private int mSocketTimeout = 5000;
	private UNIT mUnit = UNIT.CELSIUS;
	private SEARCH_MODE mSearchMode = SEARCH_MODE.PLACE_NAME;
	private RequestType mRequestType = RequestType.FORECAST;
	private boolean mNeedDownloadIcons;
	private YahooWeatherExceptionListener mExceptionListener;

	public static YahooWeather getInstance() {
		return mInstance;
	}

	/**
	 * Timeouts in milliseconds, for connecting and for reading the reply.
	 */
	public static YahooWeather getInstance(int connectTimeout, int socketTimeout, boolean isDebuggable) {
		// These change the shared instance for every later query from anywhere in the app.
		mInstance.mConnectTimeout = connectTimeout;
		mInstance.mSocketTimeout = socketTimeout;
		YahooWeatherLog.setDebuggable(isDebuggable);
		return mInstance;
	}

	public UNIT getUnit() {
		return mUnit;
	}

	public void setExceptionListener(YahooWeatherExceptionListener exceptionListener) {
		mExceptionListener = exceptionListener;
	}

	public void setNeedDownloadIcons(boolean needDownloadIcons) {
		mNeedDownloadIcons = needDownloadIcons;
	}

	public void setSearchMode(SEARCH_MODE searchMode) {
		mSearchMode = searchMode;
	}

	public void setRequestType(RequestType requestType) {
		mRequestType = requestType;
	}

	/**
	 * May be called from any thread. The settings in force now are used; a forecast result also
	 * becomes WeatherInfo.getInstance().
	 */
	public void queryYahooWeatherByPlaceName(Context context, final String placeName, final YahooWeatherInfoListener listener) {
		// Read on every query, so a changed preference applies to the next call; the same base
		// also forms the icon URLs.
		final String baseUrl = MySharedPreferences.getString(context, KEY_WEATHER_URL, DEF_WEATHER_URL);
		// HttpUrl encodes the place name; for example, CELSIUS with FORECAST adds
		// unit=c&type=forecast. An unparsable base makes HttpUrl.get throw
		// IllegalArgumentException here, on the caller's thread, before any listener runs.
		final HttpUrl url = HttpUrl.get(baseUrl + "/weather").newBuilder()
				.addQueryParameter("place", placeName)
				.addQueryParameter("unit", mUnit == UNIT.CELSIUS ? "c" : "f")
				.addQueryParameter("type", mRequestType == RequestType.FORECAST ? "forecast" : "current")
				.build();
		// Copied now so setter calls made while the thread runs do not change how this result is
		// handled.
		final RequestType requestType = mRequestType;
		final boolean needDownloadIcons = mNeedDownloadIcons;
		// Bound to the main looper, so results and failures reach listeners on the UI thread
		// whichever thread called.
		final Handler handler = new Handler(Looper.getMainLooper());
		// newBuilder shares the app client's connection pool and dispatcher but applies these
		// timeouts only to this query.
		final OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
				.connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
				.readTimeout(mSocketTimeout, TimeUnit.MILLISECONDS)
				.build();
		new Thread(() -> {
			YahooWeatherLog.d(TAG, "query " + url);
			String body;
			// try-with-resources closes the response on every path, early returns included, so the
			// body must be read as a string inside it.
			try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
				// Checked before isSuccessful because 404 is also unsuccessful but needs its own
				// failure kind.
				if (response.code() == 404) {
					reportFailure(handler, FAIL_FIND_LOCATION, "Location not found: " + placeName, listener);
					return;
				}
				if (!response.isSuccessful()) {
					reportFailure(handler, FAIL_CONNECTION, "HTTP " + response.code(), listener);
					return;
				}
				body = response.body().string();
			} catch (IOException e) {
				YahooWeatherLog.printStack(e);
				reportFailure(handler, FAIL_CONNECTION, e.toString(), listener);
				return;
			}
			final WeatherInfo weatherInfo;
			try {
				weatherInfo = parse(body);
			} catch (JSONException e) {
				YahooWeatherLog.printStack(e);
				reportFailure(handler, FAIL_PARSING, e.toString(), listener);
				return;
			}
			// Icons are fetched one after another on this thread before the result is posted; five
			// forecast days mean six blocking requests. A failed icon is left null and does not
			// fail the query.
			if (needDownloadIcons) {
				weatherInfo.setCurrentConditionIcon(downloadIcon(baseUrl, weatherInfo.getCurrentCode()));
				for (WeatherInfo.ForecastInfo forecastInfo : weatherInfo.getForecastInfoList()) {
					forecastInfo.setForecastConditionIcon(downloadIcon(baseUrl, forecastInfo.getForecastCode()));
				}
			}
			// Only forecast results become the shared WeatherInfo; a current-only result reaches
			// the listener but is not stored.
			if (requestType == RequestType.FORECAST) {
				WeatherInfo.setInstance(weatherInfo);
			}
			handler.post(() -> listener.gotWeatherInfo(weatherInfo));
		}).start();
	}

	/**
	 * getString and getInt throw JSONException when a required key is missing or of the wrong
	 * type. The caller reports that as FAIL_PARSING. Only forecast is optional; without it the
	 * list stays empty.
	 */
	private WeatherInfo parse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		WeatherInfo weatherInfo = new WeatherInfo();
		weatherInfo.setLocationCity(json.getString("place"));
		// Example: place Paris and country France give title "Paris, France" and locationCity
		// "Paris".
		weatherInfo.setTitle(json.getString("place") + ", " + json.getString("country"));
		JSONObject condition = json.getJSONObject("condition");
		weatherInfo.setCurrentText(condition.getString("text"));
		weatherInfo.setCurrentTemp(condition.getInt("temp"));
		weatherInfo.setCurrentCode(condition.getInt("code"));
		JSONArray forecast = json.optJSONArray("forecast");
		if (forecast != null) {
			for (int i = 0; i < forecast.length(); i++) {
				JSONObject day = forecast.getJSONObject(i);
				WeatherInfo.ForecastInfo forecastInfo = new WeatherInfo.ForecastInfo();
				forecastInfo.setForecastDay(day.getString("day"));
				forecastInfo.setForecastDate(day.getString("date"));
				forecastInfo.setForecastText(day.getString("text"));
				forecastInfo.setForecastTempHigh(day.getInt("high"));
				forecastInfo.setForecastTempLow(day.getInt("low"));
				forecastInfo.setForecastWindSpeed(day.getString("wind"));
				forecastInfo.setForecastCode(day.getInt("code"));
				weatherInfo.getForecastInfoList().add(forecastInfo);
			}
		}
		return weatherInfo;
	}

	/**
	 * null when the icon cannot be had.
	 */
	private Bitmap downloadIcon(String baseUrl, int code) {
		try {
			// Goes through the app's shared client as is, without this query's timeouts.
			InputStream is = NetDownloadUtils.getInstance().getHttpConnection(baseUrl + "/weather/icon/" + code + ".png");
			if (is == null) {
				return null;
			}
			// decodeStream returns null for data it cannot decode, so a reply that is not an image
			// also yields a null icon.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (IOException e) {
			YahooWeatherLog.printStack(e);
			return null;
		}
	}

	private void reportFailure(Handler handler, final int type, final String message, final YahooWeatherInfoListener listener) {
		// mExceptionListener is read when this runs on the main thread, so the listener set at
		// that moment is the one called. gotWeatherInfo(null) follows in every case, even with no
		// exception listener.
		handler.post(() -> {
			YahooWeatherLog.e(TAG, message);
			if (mExceptionListener != null) {
				switch (type) {
					case FAIL_CONNECTION:
						mExceptionListener.onFailConnection(message);
						break;
					case FAIL_PARSING:
						mExceptionListener.onFailParsing(message);
						break;
					case FAIL_FIND_LOCATION:
						mExceptionListener.onFailFindLocation(message);
						break;
				}
			}
			listener.gotWeatherInfo(null);
		});
	}
}
