/*
 * Downloads an update descriptor XML from a URL kept in shared preferences (falling back to the
 * app_update string resource), parses it with a pull parser into an UpdateInfo, and keeps the
 * result in a static field that other classes read through getUpdateInfo and may replace through
 * setUpdateInfo. The fetch runs only while external storage is mounted; otherwise the last stored
 * info is returned unchanged. The HTTP read blocks, and Android does not allow network calls on
 * the main thread, so pullUpdateXml has to be called from a background thread.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.os.Environment;
import android.util.Xml;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/*
 * XML解析
 *
 */
public class GetServerUrl {
	private static final String TAG = "GetServerUrl";
	/**
	 * Last fully parsed result; it stays null until a parse finishes or setUpdateInfo is called.
	 */
	private static UpdateInfo updateInfo;
	
	/**
	 * Never returns null: before any info is stored, each call builds and returns a new empty
	 * UpdateInfo rather than a kept one.
	 */
	public static UpdateInfo getUpdateInfo() {
		if(updateInfo == null) {
			return new UpdateInfo();
		} else {
			return updateInfo;
		}
	}
	
	/**
	 * Returns the newly parsed info, the previously stored info (possibly null) when storage is
	 * not mounted, or null when the download or parse throws, in which case the stored info is
	 * left as it was.
	 */
	public static UpdateInfo pullUpdateXml(Context context){
		String path = com.zaltatro.efile.utils.MySharedPreferences.getString(context, "update_url", context.getResources().getString(R.string.app_update));
		LogsOut.v(TAG, "update path=" + path);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			StringBuffer sb = new StringBuffer();
			URL url = null;
			BufferedReader br = null;
			InputStream in = null;
			HttpURLConnection urlCon = null;
	        try {
	        	url = new URL(path);
				urlCon = (HttpURLConnection)url.openConnection();
				in = urlCon.getInputStream();
				br = new BufferedReader(new InputStreamReader(in));
				String line = null;
				// Lines are joined without their line breaks before parsing.
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				String info = sb.toString();
				LogsOut.v(TAG, "info=" + info);
				XmlPullParser xmlPullParse = Xml.newPullParser();
				xmlPullParse.setInput(new StringReader(info));
				int event = xmlPullParse.getEventType();
				// This local object shadows the static field, so readers keep seeing the old info
				// until the assignment after the loop.
				UpdateInfo updateInfo = new UpdateInfo();
				List<String> keyList = new ArrayList<String>();
				List<String> valueList = new ArrayList<String>();
				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if ("version".equals(xmlPullParse.getName())) {
							// nextText reads the element's text and leaves the parser on its end
							// tag, so the next() at the end of the loop moves past that tag.
							String version = xmlPullParse.nextText();
							updateInfo.setVersion(version);
						} else if ("newota".equals(xmlPullParse.getName())) {
							String newota = xmlPullParse.nextText();
							updateInfo.setNewota(newota);
						} else if ("force".equals(xmlPullParse.getName())) {
							String force = xmlPullParse.nextText();
							updateInfo.setForce(force);
						} else if ("url".equals(xmlPullParse.getName())) {
							String urlTag = xmlPullParse.nextText();
							updateInfo.setUrl(urlTag);
						} else if ("md5".equals(xmlPullParse.getName())) {
							String md5 = xmlPullParse.nextText();
							updateInfo.setMd5(md5);
						} else if ("description".equals(xmlPullParse.getName())) {
							String description = xmlPullParse.nextText();
							updateInfo.setDescription(description);
						} else if ("usediff".equals(xmlPullParse.getName())) {
							String usediff = xmlPullParse.nextText();
							updateInfo.setUsediff(usediff);
						} else if ("qrurl".equals(xmlPullParse.getName())) {
							String qrurl = xmlPullParse.nextText();
							updateInfo.setQrurl(qrurl);
						} else if ("log".equals(xmlPullParse.getName())) {
							// Each log element adds one key, made from its first attribute
							// followed by the version_tip string; its text becomes the value with
							// every ';' part ending in " \n", e.g. "fix a;fix b" becomes "fix a
							// \nfix b \n".
							String version = xmlPullParse.getAttributeValue(0) + " "
									+ context.getResources().getString(R.string.version_tip);
							String log = xmlPullParse.nextText();
							keyList.add(version);
							if(log != null){
								String[] logs = log.split(";");
								StringBuffer sbBuffer = new StringBuffer();
								for(String item : logs) {
									sbBuffer.append(item + " \n");
								}
								valueList.add(sbBuffer.toString());
							}
							LogsOut.v(TAG, "version=" + version + ";" + log);
							// The same two list objects are set again after every log element, so
							// the info holds all entries collected so far.
							updateInfo.setKeyList(keyList);
							updateInfo.setValueList(valueList);
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					}
					event = xmlPullParse.next();
				}
				// Published whole, so screens that read it meanwhile keep the last complete info.
				GetServerUrl.updateInfo = updateInfo;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				try {
					if(br != null)
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					if(in != null)
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				if(urlCon != null) {
					urlCon.disconnect();
				}
			}
		}
	    // Reads the static field, not the local parse result; after a successful parse both are
	    // the same object.
	    LogsOut.v(TAG, "updateInfo=" + updateInfo);
		return updateInfo;
	}

	public static void setUpdateInfo(UpdateInfo updateInfo) {
		GetServerUrl.updateInfo = updateInfo;
	}
	
}
