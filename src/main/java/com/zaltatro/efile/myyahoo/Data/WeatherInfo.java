/*
 * Holds one place's weather, filled by the weather query's parser and shared through a static
 * slot. The query builds a fresh object, sets its fields and appends ForecastInfo entries to the
 * list from getForecastInfoList. For a forecast request, it then stores the object with
 * setInstance, and readers take it from getInstance. The two static accessors are synchronized on
 * the class, so swapping the slot and reading it do not interleave. The object's own fields are
 * plain and unguarded.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather of one place: current condition and the forecast by day (today first).
 * getInstance() is the last forecast result, or an empty WeatherInfo before the first one.
 */
public class WeatherInfo {
	/**
	 * Null until getInstance creates an empty object or setInstance stores a result.
	 */
	private static WeatherInfo instance;

	private String title;
	private String locationCity;
	private String currentText;
	private int currentTemp;
	private int currentCode;
	/**
	 * Stays null unless icons were requested for the query that built this object and that
	 * download worked.
	 */
	private Bitmap currentConditionIcon;
	/**
	 * Created with the object and never replaced, with no setter, so the parser fills it by adding
	 * through the getter.
	 */
	private List<ForecastInfo> forecastInfoList = new ArrayList<ForecastInfo>();

	/**
	 * Before any result, the first call returns an empty object: null strings, zero temperature
	 * and code, null icon and an empty forecast list. That object stays until setInstance replaces
	 * it.
	 */
	public static synchronized WeatherInfo getInstance() {
		if (instance == null) {
			instance = new WeatherInfo();
		}
		return instance;
	}

	/**
	 * Package-private, so only classes in this package can replace the shared result.
	 */
	static synchronized void setInstance(WeatherInfo weatherInfo) {
		instance = weatherInfo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLocationCity() {
		return locationCity;
	}

	public void setLocationCity(String locationCity) {
		this.locationCity = locationCity;
	}

	public String getCurrentText() {
		return currentText;
	}

	public void setCurrentText(String currentText) {
		this.currentText = currentText;
	}

	public int getCurrentTemp() {
		return currentTemp;
	}

	public void setCurrentTemp(int currentTemp) {
		this.currentTemp = currentTemp;
	}

	public int getCurrentCode() {
		return currentCode;
	}

	public void setCurrentCode(int currentCode) {
		this.currentCode = currentCode;
	}

	public Bitmap getCurrentConditionIcon() {
		return currentConditionIcon;
	}

	public void setCurrentConditionIcon(Bitmap currentConditionIcon) {
		this.currentConditionIcon = currentConditionIcon;
	}

	public List<ForecastInfo> getForecastInfoList() {
		return forecastInfoList;
	}

	@Override
	public String toString() {
		// Shows the forecast only as its entry count, e.g. forecast=5, and leaves out title and
		// icon.
		return "WeatherInfo{" +
				"locationCity='" + locationCity + '\'' +
				", currentText='" + currentText + '\'' +
				", currentTemp=" + currentTemp +
				", currentCode=" + currentCode +
				", forecast=" + forecastInfoList.size() +
				'}';
	}

	/**
	 * 一天的天气预报
	 */
	public static class ForecastInfo {
		private String forecastDay;
		private String forecastDate;
		private String forecastText;
		private int forecastTempHigh;
		private int forecastTempLow;
		private String forecastWindSpeed;
		private int forecastCode;
		/**
		 * Null unless icons were requested and the download for forecastCode returned a decodable
		 * image.
		 */
		private Bitmap forecastConditionIcon;

		public String getForecastDay() {
			return forecastDay;
		}

		public void setForecastDay(String forecastDay) {
			this.forecastDay = forecastDay;
		}

		public String getForecastDate() {
			return forecastDate;
		}

		public void setForecastDate(String forecastDate) {
			this.forecastDate = forecastDate;
		}

		public String getForecastText() {
			return forecastText;
		}

		public void setForecastText(String forecastText) {
			this.forecastText = forecastText;
		}

		public int getForecastTempHigh() {
			return forecastTempHigh;
		}

		public void setForecastTempHigh(int forecastTempHigh) {
			this.forecastTempHigh = forecastTempHigh;
		}

		public int getForecastTempLow() {
			return forecastTempLow;
		}

		public void setForecastTempLow(int forecastTempLow) {
			this.forecastTempLow = forecastTempLow;
		}

		public String getForecastWindSpeed() {
			return forecastWindSpeed;
		}

		public void setForecastWindSpeed(String forecastWindSpeed) {
			this.forecastWindSpeed = forecastWindSpeed;
		}

		public int getForecastCode() {
			return forecastCode;
		}

		public void setForecastCode(int forecastCode) {
			this.forecastCode = forecastCode;
		}

		public Bitmap getForecastConditionIcon() {
			return forecastConditionIcon;
		}

		public void setForecastConditionIcon(Bitmap forecastConditionIcon) {
			this.forecastConditionIcon = forecastConditionIcon;
		}
	}
}
