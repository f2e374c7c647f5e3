/*
 * Lets the user look up a weather forecast by city name, shows today's conditions plus the next
 * three days, and saves the chosen city. A search starts in searchByPlaceName, which shows the
 * progress dialog and queries the shared YahooWeather instance; the result comes back through
 * gotWeatherInfo or one of the onFail callbacks, each of which dismisses the dialog. Past searches
 * are kept in a SQLite "records" table, and the five newest are shown in the list; the saved city
 * sits under "city" in the "weather" preferences. A connectivity receiver searches again whenever
 * the network comes back. The db field is shared and reassigned by several helpers.
 */
package com.zaltatro.efile.myyahoo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatro.efile.R;
import com.zaltatro.efile.myyahoo.Dao.BitmapUtil;
import com.zaltatro.efile.myyahoo.Dao.InputStreamUtil;
import com.zaltatro.efile.myyahoo.Dao.NetDownloadUtils;
import com.zaltatro.efile.myyahoo.Data.RecordSQLiteOpenHelper;
import com.zaltatro.efile.myyahoo.Data.WeatherInfo;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class SetWeatherActivity extends Activity implements YahooWeatherInfoListener,YahooWeatherExceptionListener{
	private static final String LOG_TAG = "SetWeatherActivity";
	/**
	 * 搜索天气的类
	 */
	private YahooWeather mYahooWeather = YahooWeather.getInstance(5000, 5000, true);
	
	/**
	 * 天气的文字描述布局
	 */
	private LinearLayout mWeatherInfosLayout;
	
	/**
	 * 天气的文字描述
	 */
	private Weather_TextView mTvWeather;
	
	/**
	 * 天气图标
	 */
	private Weather_ImageView mImgWeather;
	
	/**
	 * 设置城市的文本
	 */
	private EditText mEtAreaOfCity;
	/**
	 * 输入框的搜索按钮
	 */
	private Button mBtSearch;
	
	/**
	 * 搜索等待框
	 */
	private ProgressDialog mProgressDialog;
	
	private InputMethodManager imm;
	
	/**
	 * 待设置的天气更新的目标城市
	 */
	private String currCity;
	
	/**
	 * Holds the trimmed text of the city field. It is re-read before each search and before each
	 * save, so it can differ from currCity, which is the city named in the last result.
	 */
	private String locationCity;//输入或设置的城市地点或每次进入时获取的地点
	
	/**
	 * Set only by the search button and cleared in gotWeatherInfo, so only a search the user
	 * started leads to the local broadcast.
	 */
	private boolean isPressSearch;//是否按下搜索键开始搜索天气
	
	private BroadcastReceiver mIntentReceiver;

	private Button mBtn_clear;

	private String title;
	private LinearLayout mLine_weather;

	private Data_ListView listView;

	/**
	 * Newest history name, written by queryData whenever at least one row matches.
	 * loadbByIPorRecord uses it as the fallback city.
	 */
	private String lastQueryName;

	private LinearLayout mLine_list;

	/**
	 * Created when the field is initialised. hasData replaces it with a new helper, and onDestroy
	 * closes it and sets it to null.
	 */
	private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);

	private SQLiteDatabase db;

	private Button mBtSetCity;

	
	private SharedPreferences weatherSP = null;
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yahoo_weather);
		// Set before any finish, so that result code 5 is delivered whatever the user did.
		setResult(5, new Intent());
		mYahooWeather.setExceptionListener(this);
		
		weatherSP = getSharedPreferences("weather", Context.MODE_PRIVATE);
		// 天气描述
		mTvWeather = (Weather_TextView) findViewById(R.id.textview_weather);
		// 天气图标
		mImgWeather = (Weather_ImageView) findViewById(R.id.imageview_weather);
		
		listView =  (Data_ListView) findViewById(R.id.listView);
		
		mBtn_clear = (Button) findViewById(R.id.btn_clear);

		mLine_weather = (LinearLayout) findViewById(R.id.line_weather);
		
		mLine_list = (LinearLayout) findViewById(R.id.line_list);
		// 天气描述的布局
		mWeatherInfosLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
		
		// 城市编辑文本
		mEtAreaOfCity = (EditText) findViewById(R.id.edittext_area);
		// Pre-fills the field with the saved city, or with an empty string when none has been
		// saved.
		mEtAreaOfCity.setText(querySPData(""));
		// 搜索按钮
		mBtSearch = (Button) findViewById(R.id.search_button);
		
		mBtSetCity = (Button) findViewById(R.id.weather_bt_set);
		
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0); //强制隐藏键盘 		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// Searches only when a network is available and the trimmed text is not empty; otherwise a
		// toast explains why nothing happened.
		mBtSearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				YahooWeatherLog.d(LOG_TAG, "开始搜索天气");
				if (isNetAvailable()) {
					imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0); //强制隐藏键盘 
					locationCity = mEtAreaOfCity.getText().toString().trim();
					if (!TextUtils.isEmpty(locationCity)) {
						isPressSearch = true;
						searchByPlaceName(locationCity);	
					}else {
						Toast.makeText(getApplicationContext(), getString(R.string.not_inputted), Toast.LENGTH_SHORT).show();
					}
				}else {
					Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
				} 
			}
		});
        mBtSetCity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCity();
			}
		});
        // Tapping or focusing the city field opens the full history list (an empty filter), so the
        // user can pick a past city.
        mEtAreaOfCity.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
			 imm.showSoftInput(v, 0) ; 
			 mEtAreaOfCity.setSelectAllOnFocus(true);
			 queryData("");
			}
		});
        mEtAreaOfCity.setOnFocusChangeListener(new OnFocusChangeListener() {			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v.hasFocus()) {
					queryData("");
					mEtAreaOfCity.setSelectAllOnFocus(true);
				}
			}
		});
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        
        // When a connection becomes available, searches the typed city again; if the field is
        // empty, it falls back to the saved city, the history or the IP lookup.
        mIntentReceiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				// 网络变更的时候重新刷新天气
				String action = intent.getAction();
				if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) || action.equals(Intent.ACTION_BOOT_COMPLETED)) {
					ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
					if (netInfo != null && netInfo.isAvailable()) {
						// 网络连接
						locationCity = mEtAreaOfCity.getText().toString().trim();
						if (!TextUtils.isEmpty(locationCity)) {
								searchByPlaceName(locationCity);
						}else {
							loadbByIPorRecord();
						}
					}
				}
			}
		};
		registerReceiver(mIntentReceiver, filter);
		
		mBtn_clear.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				deleteData();
				 mEtAreaOfCity.setText("");
			}
		});
		// Picking a history row only copies its name into the field and moves focus to the search
		// button; the user still has to press search.
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				TextView item = (TextView) view.findViewById(R.id.item);
				String icity = item.getText().toString();
				mEtAreaOfCity.setText(icity);
				mBtSearch.requestFocus();
			}
		});
		
		// With a network, shows the history and, if the WeatherInfo singleton already holds a
		// result with a city, draws it straight away without a new query.
		if (isNetAvailable()) {
			queryData("");
			WeatherInfo instance = WeatherInfo.getInstance();
			if (instance != null && instance.getLocationCity()!= null) {
				gotWeatherInfo(instance);
				System.out.println("getInstance="+instance+"--"+instance.getLocationCity()+";");
			}
		} else {
			Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Deletes every history row and replaces the adapter with an empty one, so the list clears at
	 * once.
	 */
	private void deleteData(){
		db=helper.getWritableDatabase();
		db.execSQL("delete from records");
		String[] emptyStrings = new String[]{};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.weather_list_item,emptyStrings);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		db.close();
	}
	/**
	 * The argument is ignored; returns the stored "city" value, or an empty string when none has
	 * been saved.
	 */
	private String querySPData(String name){
		String city = weatherSP.getString("city","");
		return city;
	}
	public boolean isNetAvailable(){
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isAvailable()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 如果之前有记录，则自动加载之前的记录，否则默认加载IP地址的城市
	 */
	public void loadbByIPorRecord(){
		String citySP = querySPData("");
		if (citySP == null || "".equals(citySP)) {
			queryData("");
			if (lastQueryName == null || "".equals(lastQueryName)) {
					// The IP lookup runs on a worker thread because it does network I/O.
					new Thread(){
						private String ipJson,ipCity,ipJson2;
						@Override
						public void run() {
							try {
								InputStream getHttpConnection = NetDownloadUtils.getInstance().getHttpConnection(com.zaltatro.efile.utils.MySharedPreferences.getString(SetWeatherActivity.this, "ipinfo_url", "http://whois.pconline.com.cn/ipJson.jsp"));
								if (getHttpConnection != null) {
									ipJson2 = new String(InputStreamUtil.getTextStream(getHttpConnection).getBytes(), "utf-8");
									// Takes the city as the text between fixed offsets after the
									// "city" key and before the "cityCode" key. If no stream was
									// returned, ipCity stays null and no search starts.
									ipCity = ipJson2.substring(ipJson2.indexOf("city")+7,ipJson2.indexOf("cityCode")-3);
								}
								if (ipCity!=null && !"".equals(ipCity)) {
									// The history and the progress dialog are the UI thread's.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// The IP city is added to history only if it is not
											// there yet, so repeated lookups do not create
											// duplicate rows.
											if (!hasData(ipCity.trim())) {
												insertData(ipCity.trim());
											}
											searchByPlaceName(ipCity.trim());
										}
									});
								}
								if (getHttpConnection!=null) {
									getHttpConnection.close();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							super.run();
						}
					}.start();
				}else {
					searchByPlaceName(lastQueryName);
				}
		}else {
			searchByPlaceName(citySP);
		}
	}
	
    public String unicodeToString(String string) {

        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(string);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            string = string.replace(matcher.group(1), ch + "");
        }
        return string;
    }
	
	private void insertData(String strings){
		db=helper.getWritableDatabase();
		// Uses a bound parameter, so quotes in a city name need no escaping.
		db.execSQL("insert into records(name) values(?)", new Object[]{strings});
		db.close();
	}
	
	/**
	 * @param condition
	 * 如果为空,显示所有记录
	 */
	private void queryData(String condition) {
		if (helper==null) {
			return;
		}
		SQLiteDatabase rdb = helper.getReadableDatabase();
		db = rdb;
		if (db!=null) {
			Cursor cursor = db.rawQuery("select id as _id,name from records where name like ? order by id desc limit 0,5 ", new String[]{"%"+condition+"%"});
			List<String> list = new ArrayList<String>();
			if (cursor != null && cursor.moveToFirst()) {
				// The first row is the newest, which makes it lastQueryName. With no rows, the old
				// value is kept.
				lastQueryName = cursor.getString(cursor.getColumnIndex("name"));
			    do {
			          list.add(cursor.getString(cursor.getColumnIndex("name")));
			    }while(cursor.moveToNext()); 
			}
			String[] strings = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				strings[i] = list.get(i);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.weather_list_item,strings);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// Shows the history area even when the list is empty.
			mLine_list.setVisibility(View.VISIBLE);
			if (cursor!=null) {
				cursor.close();
			}
		}
	}
	/**
	 * 根据条件筛选数据库数据
	 */
	private boolean hasData(String name){
		// Replaces the shared helper with a new one; later calls go through this new helper.
		helper = new RecordSQLiteOpenHelper(this);
		db = helper.getWritableDatabase();
		Cursor cursor = null;
		if (db != null) {
			cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{name});
			if (cursor != null) {
				boolean next = cursor.moveToNext();
				cursor.close();
				return next;
			}
		}	
		return true;
	}
	/**
	 * 当天气信息出来的时候跟新组件UI
	 */
	@Override
	public void gotWeatherInfo(WeatherInfo weatherInfo) {
		// Runs for every result delivered to this listener; with a null result it only dismisses
		// the dialog.
		YahooWeatherLog.d(LOG_TAG, "gotWeatherInfo " + weatherInfo);
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		if (weatherInfo != null) {
			String unit;
			currCity = weatherInfo.getLocationCity();
			// Reads the unit from the YahooWeather singleton so the labels match how the
			// temperatures were requested.
			if (YahooWeather.getInstance().getUnit() == YahooWeather.UNIT.CELSIUS) {
				unit = "ºC";
			} else {
				unit = "ºF";
			}           
            
            mLine_weather.setVisibility(View.VISIBLE);
            mEtAreaOfCity.setSelectAllOnFocus(true);
            
            locationCity = mEtAreaOfCity.getText().toString().trim();
			if (!TextUtils.isEmpty(locationCity)) {
                SharedPreferences.Editor edit = weatherSP.edit();
                edit.putString("city", locationCity);
                edit.commit();
                // An existing name is deleted and inserted again, which gives it the highest id
                // and moves it to the top of the newest-first history; a new name is simply
                // inserted.
                if (hasData(mEtAreaOfCity.getText().toString().trim())) {
                	db = helper.getWritableDatabase();
					deleteOldItem(locationCity);
					insertData(locationCity);
					db.close();
				}else {
					if (locationCity != null) {
						insertData(locationCity);
					}
				}
                imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0); //强制隐藏键盘
			}
            imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0); //强制隐藏键盘
            
                
			try {
				// If getTitle throws, title keeps its earlier value, which is null before the
				// first success and then shows as "null" in the text.
				title = weatherInfo.getTitle();
			} catch (Exception e) {
				System.out.println("title error");
			}         
			// Index 0 is today; the loop below reads indices 1 to 3, so the list needs at least
			// four entries.
			WeatherInfo.ForecastInfo todayForecast = (WeatherInfo.ForecastInfo) weatherInfo.getForecastInfoList().get(0);
			
			mTvWeather.setText(title+"\n" + todayForecast.getForecastDay() + " " + todayForecast.getForecastDate() + "\n" 
					+"weather:  "
					+ todayForecast.getForecastText() + "\n"
					+ "temperature : "
					+ todayForecast.getForecastTempLow() + unit
					+ "~" + todayForecast.getForecastTempHigh() + unit + "\n" +
					"wind speed:  " + todayForecast.getForecastWindSpeed());
			
			Bitmap img;
            // A local drawable is preferred when BitmapUtil maps the forecast code to a resource
            // (any value other than -1); otherwise the downloaded condition icon is used.
            if (BitmapUtil.getLocalBitmap(todayForecast.getForecastCode())!=-1) {
				img = ((BitmapDrawable) getResources()
						.getDrawable(BitmapUtil.getLocalBitmap(todayForecast.getForecastCode()))).getBitmap();
			}else {
				img = todayForecast.getForecastConditionIcon();
			}
			mImgWeather.setImageBitmap(img);
			
			mWeatherInfosLayout.removeAllViews();
			// Builds one view for each of the next three days; removeAllViews above stops repeated
			// results from piling up.
			for (int i = 1; i < 4; i++) {
				LinearLayout weatherInfoItem = (LinearLayout) getLayoutInflater().inflate(R.layout.weather_forecastinfo, null);
				TextView tvForecastItem = (TextView)weatherInfoItem.findViewById(R.id.textview_forecast_info);
                WeatherInfo.ForecastInfo forecastInfo = (WeatherInfo.ForecastInfo) weatherInfo.getForecastInfoList().get(i);
                if (forecastInfo.getForecastDay() != null) {
                	tvForecastItem.setText(forecastInfo.getForecastDay()+" "+forecastInfo.getForecastDate()+"\n"+forecastInfo.getForecastText()
                    		+ "\n" + forecastInfo.getForecastTempLow() + unit
        					+ "~" + forecastInfo.getForecastTempHigh() + unit + "\n");
                	
				}
                ImageView ivForecastItem = (ImageView)weatherInfoItem.findViewById(R.id.imageview_forecast_info);
                // A day gets an icon only if its downloaded icon is not null, even when a local
                // drawable exists for its code.
                if (forecastInfo.getForecastConditionIcon() != null) {
                	if (BitmapUtil.getLocalBitmap(forecastInfo.getForecastCode())!=-1) {
							Bitmap iconBitmap = drawable2Bitmap(getResources()
									.getDrawable(BitmapUtil.getLocalBitmap(forecastInfo.getForecastCode())));
							ivForecastItem.setImageBitmap(iconBitmap);
                	}else if (forecastInfo.getForecastConditionIcon() != null) {
						Bitmap iconBitmap = forecastInfo.getForecastConditionIcon();
						ivForecastItem.setImageBitmap(iconBitmap);
					}
				}
    					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    					layoutParams.weight=240;
    			    	    layoutParams.leftMargin = 50;
    			    	    layoutParams.rightMargin = 50;
                weatherInfoItem.setLayoutParams(layoutParams);
                mWeatherInfosLayout.addView(weatherInfoItem);
			}
			
			// Reloads the list so the city just saved shows first.
			queryData("");
			WeatherInfo instance = WeatherInfo.getInstance();
			if (isPressSearch) {
                    isPressSearch = false;
                     //点击搜索天气按钮的时候，发送广播
                    YahooWeatherLog.d(LOG_TAG, "发送广播SetWeatherActivity");
                    // The intent is handed to LocalBroadcastManager's sendBroadcast rather than to Context.sendBroadcast.
                    Intent intent = new Intent("com.daqi.myyahoo.SetWeatherActivity");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
			}
		}
		
	}
	
	/**
	 * Returns the bitmap a BitmapDrawable already wraps. A NinePatchDrawable is drawn onto a new
	 * bitmap at its intrinsic size, ARGB_8888 unless it is opaque, otherwise RGB_565. Any other
	 * drawable gives null.
	 */
	public static Bitmap drawable2Bitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		if (drawable instanceof NinePatchDrawable) {
			//取 drawable 的长宽    
		        int w = drawable.getIntrinsicWidth();    
		        int h = drawable.getIntrinsicHeight();    
		          
		        //取 drawable 的颜色格式    
		        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888    
		                : Bitmap.Config.RGB_565;    
		        //建立对应 bitmap    
		        Bitmap bitmap = Bitmap.createBitmap(w, h, config);    
		        //建立对应 bitmap 的画布    
		        Canvas canvas = new Canvas(bitmap);    
		        drawable.setBounds(0, 0, w, h);    
		        //把 drawable 内容画到画布中    
		        drawable.draw(canvas);    
		        return bitmap;    
		}
		return null;
	}
	
	
	/**
	 * A failed location lookup leaves the dialog and the screen unchanged.
	 */
	@Override
	public void onFailFindLocation(String exception) {
	}

	/**
	 * Dismisses the progress dialog and shows the error text as a toast.
	 */
	@Override
	public void onFailConnection(String exception) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		Toast.makeText(getApplicationContext(), exception, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailParsing(String exception) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		Toast.makeText(getApplicationContext(), exception, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 刷新天气
	 */
	private void initWeather() {
		YahooWeatherLog.d(LOG_TAG, "刷新天气");
		// Passes this activity as both context and listener, so WeatherUtils results also arrive
		// in gotWeatherInfo.
		WeatherUtils weatherUtils = new WeatherUtils();
		weatherUtils.initWeather(this, this, true);
	}
	
	/**
	 * 设置城市
	 */
	public void setCity() {
		if (TextUtils.isEmpty(currCity)) {
			Toast.makeText(getApplicationContext(), getString(R.string.not_inputted), Toast.LENGTH_SHORT).show();
		}else {
			SharedPreferences.Editor edit = weatherSP.edit();
            edit.putString("city", locationCity);
            edit.commit();
            String city = weatherSP.getString("city","");
            if (currCity.equals(city)) {
            	Toast.makeText(getApplicationContext(), getString(R.string.weather_set_success), Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(getApplicationContext(), getString(R.string.weather_set_failure), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	/**
	 * Removes every row with this exact name, not just the newest.
	 */
	public void deleteOldItem(String key){
		SQLiteDatabase rdb = helper.getReadableDatabase();
		rdb.execSQL("delete from records where name=?", new Object[]{ key});
		rdb.close();
	}
	/**
	 * 根据城市名字搜索天气.
	 */
	private void searchByPlaceName(String name) {
		YahooWeatherLog.d(LOG_TAG, "开始搜索天气数据："+name);
		showLoadDialog();
		mYahooWeather.setNeedDownloadIcons(true);
		mYahooWeather.setSearchMode(YahooWeather.SEARCH_MODE.PLACE_NAME);
		mYahooWeather.setRequestType(YahooWeather.RequestType.FORECAST);
		mYahooWeather.queryYahooWeatherByPlaceName(getApplicationContext(), name, this);
	}
	/**
	 * Creates the dialog once and reuses it, so the callbacks always dismiss the same instance.
	 */
	private void showLoadDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(SetWeatherActivity.this);
			mProgressDialog.setMessage(getString(R.string.update_loading));
		}
		mProgressDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver from onCreate and closes the shared database and helper; the
		// helper is set to null, so queryData returns early after this.
		super.onDestroy();
		imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0); //强制隐藏键盘
		if (mIntentReceiver != null) {
			unregisterReceiver(mIntentReceiver);
		}
		if (db!=null) {
			db.close();
			db=null;
		}
		if (helper!=null) {
			helper.close();
			helper = null;
		}
	}

	private Handler click_handler = new Handler();
	/**
	 * When run, searches the trimmed city text, and does nothing if the field is empty.
	 */
	private Runnable click_runnable = new Runnable() {
		@Override
		public void run() {
			locationCity = mEtAreaOfCity.getText().toString().trim();
			if (!TextUtils.isEmpty(locationCity)) {
					searchByPlaceName(locationCity);
			}
		}
	};
}
