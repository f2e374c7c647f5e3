/*
 * Resolves which city to fetch Yahoo weather for and starts that query. It keeps city names in a
 * local SQLite records table. On a background thread it prefers the newest stored name. With none
 * stored, it seeds the table once from a bundled city list, then looks the city up through an
 * IP-location service, falling back to the newest stored record on failure. The chosen name goes
 * to the shared YahooWeather instance, set for forecast or current weather by the flag from
 * initWeather, whose listener receives the result. The helper field must be set, by initWeather or
 * hasData, before queryData or insertData can work.
 */
package com.zaltatro.efile.myyahoo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zaltatro.efile.myyahoo.Dao.InputStreamUtil;
import com.zaltatro.efile.myyahoo.Dao.NetDownloadUtils;
import com.zaltatro.efile.myyahoo.Data.RecordSQLiteOpenHelper;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherUtils {
    private static final String TAG = "WeatherUtils";
    private SharedPreferences weatherSP;
    /**
     * Holds the city parsed from the IP lookup; written on the worker thread.
     */
    String ipCity = null;
    private boolean isForecast;
    private RecordSQLiteOpenHelper  helper = null;
    private SQLiteDatabase db;
    private YahooWeather mYahooWeather = YahooWeather.getInstance(5000, 5000, true);
    int seacher_count=0;
    /**
     * 查询该城市记录是否存在
     * @param cityName
     * @return boolean
     */
    private boolean hasData(Context context, String cityName) {
        // Opens a fresh helper, replacing the field that insertData then reuses, and reports
        // whether a row has exactly this name; the database is closed before returning. If no
        // cursor comes back it returns true, so the caller skips the insert.
        helper = new RecordSQLiteOpenHelper(context);
        db = helper.getWritableDatabase();
        if (db != null) {
            Cursor c = db.rawQuery("select id as _id,name from records where name =?",
                    new String[]{cityName});
            if (c != null) {
                boolean res=c.moveToNext();
                c.close();
                db.close();
                return res;
            }
        }
        db.close();
        return true;
    }
    /**
     * 插入该城市的记录
     * @param cityName
     */
    private void insertData(String cityName) {
        // Relies on helper already being set; writeProperties always calls hasData first, which
        // sets it.
        db = helper.getWritableDatabase();
			db.execSQL("insert into records(name) values(?)", new Object[]{cityName});
			db.close();
		}

		/**
		 * 查询该城市的记录
		 * @param cityName
		 * @return String
		 */
		private String queryData(String cityName) {
			// Returns null when no helper was ever created, and an empty string when no row
			// matches.
			if (null == helper) {
				return null;
			}
			db = helper.getReadableDatabase();
			String city = "";
			if (db != null) {
				// The pattern is wrapped in %, so queryData("") matches every row and, ordered by
				// id descending, yields the most recently inserted name: rows 1 Paris and 2 Rome
				// give Rome.
				Cursor cursor = db.rawQuery("select id as _id,name from records where name like ?"
                        + " order by id desc limit 0,5 ", new String[]{"%" + cityName + "%"});
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						city = cursor.getString(cursor
								.getColumnIndex("name"));
						while (cursor.moveToNext()) {
						}
					}
					cursor.close();
				}
				db.close();
			}
			return city;
		}

    /**
     * 按城市名查询天气
     *
     */
    private void searchByPlaceName(Context context,String cityName,YahooWeatherInfoListener listener) {
        mYahooWeather.setNeedDownloadIcons(true);
        mYahooWeather.setSearchMode(YahooWeather.SEARCH_MODE.PLACE_NAME);

        // isForecast comes from the latest initWeather call and selects forecast versus current
        // conditions.
        if (isForecast) {
            mYahooWeather.setRequestType(YahooWeather.RequestType.FORECAST);
        } else {
            mYahooWeather.setRequestType(YahooWeather.RequestType.CUR_WEATHER);
        }
        mYahooWeather.queryYahooWeatherByPlaceName(context, cityName, listener);
    }

    public void initWeather(Context context,YahooWeatherInfoListener listener, boolean isForecast) {
        helper = new RecordSQLiteOpenHelper(context);
        this.isForecast = isForecast;
        // Loading starts only when an active network is available; otherwise nothing is queried
        // and the listener is never called.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            loadbByIPorRecord(context,listener);
        }
    }

    public void loadbByIPorRecord(final Context context,final YahooWeatherInfoListener listener) {
        // Read on the calling thread before the worker starts; the same lookup is repeated inside
        // run as a second attempt.
        final String lastQueryName = queryData("");
        new Thread(){
            public void run() {
                super.run();
                if(lastQueryName != null && !"".equals(lastQueryName)){
                    searchByPlaceName(context,lastQueryName, listener);
                }else{
                    String lastquery = queryData("");
                    if( lastquery != null && !"".equals(lastquery)){
                        searchByPlaceName(context,lastquery,listener);
                    }else {
                        SharedPreferences weatherspref = context.getSharedPreferences("weather", Context.MODE_PRIVATE);
                        boolean isFirst = weatherspref.getBoolean("isfirst", true);
                        // The isfirst flag in the weather preferences limits loading the bundled
                        // city list to the first time this branch runs.
                        if (isFirst) {
                            writeProperties(context);
                            weatherspref.edit().putBoolean("isfirst", false).commit();
                        }
                        InputStream is2 = null;
                        String ipJson2 = null;
                        try {
                            is2 = NetDownloadUtils.getInstance().getHttpConnection(com.zaltatro.efile.utils.MySharedPreferences.getString(context, "ipinfo_url", "http://whois.pconline.com.cn/ipJson.jsp"));
                            if (is2 != null) {
                                Log.i("hyt","is2 != null");
                                ipJson2 = new String(InputStreamUtil.getTextStream(is2).getBytes(), "utf-8");
                                Log.i("hyt","ipJson2  "+ipJson2);
                                // Cuts the city value out of the JSON text: for a fragment
                                // "city":"X","cityCode", indexOf("city") + 7 skips city":" and
                                // indexOf("cityCode") - 3 backs off ",", leaving X. If cityCode is
                                // absent, the end index is negative and substring throws, landing
                                // in the catch.
                                ipCity = ipJson2.substring(ipJson2.indexOf("city") + 7, ipJson2.indexOf("cityCode") - 3);
                            }
                            Log.i("hyt","ipCity  "+ipCity);
                            // A found city is saved under "city" in the weather preferences before
                            // querying; an empty result falls back to the newest stored record.
                            if(ipCity != null && !"".equals(ipCity)){
                                SharedPreferences weatherSP = context.getSharedPreferences("weather", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = weatherSP.edit();
                                edit.putString("city", ipCity);
                                edit.commit();
                                searchByPlaceName(context,ipCity.trim(), listener);
                            } else {
                                searchByPlaceName(context,queryData(""),listener);
                            }
                        } catch (Exception e) {
                            // Any failure in fetching or parsing falls back to the newest stored
                            // record, which also overwrites the saved city.
                            e.printStackTrace();
                            String cityName=queryData("");
                            Log.i("hyt","e  "+cityName);
                            SharedPreferences weatherSP = context.getSharedPreferences("weather", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = weatherSP.edit();
                            edit.putString("city", cityName);
                            edit.commit();
                            searchByPlaceName(context,cityName,listener);

                        } finally {
                            if (is2 != null) {
                                try {
                                    is2.close();
                                } catch (Exception e) {

                                }
                            }
                        }
                    }

                }
            };
        }.start();

    }

    public String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    public void writeProperties(Context mContext) {
        String properties="";
        try {
            // Reads a comma-separated city list from the bundled properties asset.
            properties=InputStreamUtil.getTextStreamUTF(this.getClass().getResourceAsStream("/assets/property.properties"));
            if(properties!=null){
                String cities[] = properties.split(",");
                int len=cities.length;
                // Walks the list backwards so the first city is inserted last, gets the highest id
                // and is what queryData("") returns: "Paris, Rome" inserts Rome, then Paris.
                for(int i=len-1;i>=0;i--){
                    if (!hasData(mContext,cities[i].trim()) && !(cities[i].trim()==null)&& !"".equals(cities[i].trim()) && !" ".equals(cities[i].trim())) {
                        insertData(cities[i].trim());
                    }
                    // At index 0 the first listed city is also stored as the saved city
                    // preference.
                    if(i==0 && !(cities[i]==null)&& !"".equals(cities[i]) && !" ".equals(cities[i].trim())){
                        SharedPreferences weatherSP = mContext.getSharedPreferences("weather", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = weatherSP.edit();
                        edit.putString("city", cities[i].trim());
                        edit.commit();
                    }
                }
            }else{
                // With no asset text, or on any exception, New York is seeded if not already
                // present.
                if (!hasData(mContext,"New York")) {
                    insertData("New York");
                }
            }
        } catch (Exception e) {
            if (!hasData(mContext,"New York")) {
                insertData("New York");
            }

        }
    }
}
