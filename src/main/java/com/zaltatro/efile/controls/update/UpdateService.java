/*
 * Downloads the update in the background and installs it. Each start creates one HttpPostUpdate
 * when none is active, and a failure replaces it with a fresh one and a higher retry count, up to
 * 50 retries. A success checks the file named after the server md5: a match goes to the system
 * installer and the service stops, while a mismatch deletes the file and posts the error on
 * BusUtils. httpPostUpdate is the single active downloader, and null means none.
 */
package com.zaltatro.efile.controls.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateService extends Service implements UpdateInterface {

	public static final String TAG = "UpdateService:wqm:";
	HttpPostUpdate httpPostUpdate = null;

	// 将文件转成md5字符串
	private String createMd5(String filename) {
		// Returns null when the file is missing or unreadable; otherwise the file is hashed 1024
		// bytes at a time and printed as lowercase hex.
		File file = new File(filename);
		byte[] buffer = new byte[1024];
		int len;
		if (file.exists() == false) {
			return null;
		}
		MessageDigest md5;
		FileInputStream is = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			is = new FileInputStream(file);
			while ((len = is.read(buffer, 0, buffer.length)) != -1) {
				md5.update(buffer, 0, len);
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// As a positive BigInteger the digest loses leading zero digits, so one starting with byte
		// 0x0a prints 31 characters, not 32.
		return new BigInteger(1, md5.digest()).toString(16);
	}

	/**
	 * 检查升级包的md5码
	 * 
	 * @param md5
	 * @param filePath
	 * @return true:校验正确
	 */
	public boolean checkMd5(String md5, String filePath) {

		String str;
		LogsOut.v(TAG, "md5=" + md5 + ";file=" + filePath);
		// 查看升级包文件是否存在
		File file = new File(filePath);
		// Fails without hashing when the package is missing or the server gave no md5.
		if (file.exists() == false)
			return false;
		if (md5 == null) {// 无md5码
			return false;
		} else {// md5码存在,比较md5码
			// Both values are left-padded with zeros to 32 characters, e.g. a 31-character hash
			// gets one leading zero, so dropped zeros on either side don't cause a mismatch.
			if (md5 != null && md5.length() < 32) {
				StringBuffer result = new StringBuffer();
				for (int i = 0; i < 32 - md5.length(); i++) {
					result.append("0");
				}
				result.append(md5);
				md5 = result.toString();
			}
			str = createMd5(filePath);// 获得APK应有的md5
			if (str != null && str.length() < 32) {
				StringBuffer result = new StringBuffer();
				for (int i = 0; i < 32 - str.length(); i++) {
					result.append("0");
				}
				result.append(str);
				str = result.toString();
			}
			// 比较确定升级包的md5是否和服务器一致
			if (StringUtils.equals(md5, str)) {// 两个md5码一致
				LogsOut.v(TAG, "升级包md5检测通过");
				return true;
			} else {// 两个md5码不一致
				LogsOut.v(TAG, "升级包md5检测失败:md5=" + md5 + ";str=" + str);
				return false;
			}
		}
	}

	@Override
	public void downloadFail(int retries) {
		LogsOut.v(TAG, "下载失败");
		// Counts start at 0 from onStartCommand, so a failure reported with 49 starts one more
		// attempt with 50, and a failure reported with 50 ends downloading.
		if (retries < 50) {// 下载失败，判断重试次数
			if (httpPostUpdate != null) {// 停掉之前的下载
				httpPostUpdate.clear();
				httpPostUpdate = null;
			}
			httpPostUpdate = new HttpPostUpdate(this, this);// 重新下载
			httpPostUpdate.toUpdateGetForPostV4(retries + 1);
		} else {
			httpPostUpdate = null;
		}
	}

	@Override
	public void downloadSuccess() {
		LogsOut.v(TAG, "文件下载完成");
		if (GetServerUrl.getUpdateInfo() != null) {
			String filePath = this.getExternalCacheDir() + "/" + GetServerUrl.getUpdateInfo().getMd5() + ".apk";
			boolean ischk = checkMd5(GetServerUrl.getUpdateInfo().getMd5(), filePath);
			if (ischk) {// 更新包正确，启动安装
				installApk23(filePath);
			} else {// 更新包校验出错，删除
				File file = new File(filePath);
				if (file.exists()) {
					try {
						file.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (GetServerUrl.getUpdateInfo() != null) {
					// The error text goes into the progress field so the bound dialog shows it;
					// the sticky post also reaches subscribers that register later.
					GetServerUrl.getUpdateInfo().setUpdateSizePer(getResources().getString(R.string.update_errormd5));
					BusUtils.postSticky("TagOneParam", GetServerUrl.getUpdateInfo());
				}
			}
		}
		// Cleared on either outcome so a later start begins a new download.
		httpPostUpdate = null;
	}

	@Override
	public void startUpdateActivity(Bundle bundle) {

	}

	@Override
	public void showUpdateToast(String info) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.w(TAG, " onBind");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.w(TAG, "in onCreate");
		// Deletes a package left from an earlier run before any download; update info with an md5
		// must already be loaded.
		String filePath = this.getExternalCacheDir() + "/" + GetServerUrl.getUpdateInfo().getMd5() + ".apk";
		File file2 = new File(filePath);
		if (file2.exists()) {
			try {
				file2.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.w(TAG, "server in onDestroy" + this);
		if (httpPostUpdate != null) {
			httpPostUpdate.clear();
			httpPostUpdate = null;
		}
	}

	public void installApk23(String path) {
		File prepareToinstallFile = new File(path);
		LogsOut.v(TAG, "install file.getPath=" + prepareToinstallFile.getPath());

		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 从Service启动Activity需要新任务
		Uri apkUri = null;
		if (Build.VERSION.SDK_INT >= 24) {// 7.0
			// From API 24 the file is shared as a content URI through the FileProvider authority
			// package + ".fileprovider", which a provider of this app must declare, and the
			// installer gets read access to it.
			apkUri = FileProvider.getUriForFile(getBaseContext(), getPackageName() + ".fileprovider", prepareToinstallFile);
			installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件
			LogsOut.v(TAG, ">n install file.getPath=" + prepareToinstallFile.getPath());
		} else {
			apkUri = Uri.fromFile(prepareToinstallFile);
			LogsOut.v(TAG, " else install file.getPath=" + prepareToinstallFile.getPath());
		}
		installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		startActivity(installIntent);
		LogsOut.v(TAG, "install compleced file.getPath=" + prepareToinstallFile.getPath());
		stopSelf();// 关闭service
	}

	@Override
	public void onRebind(Intent intent) {
		Log.w(TAG, " onRebind");
		super.onRebind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogsOut.v(TAG, "启动升级服务");
		if (httpPostUpdate == null) {
			httpPostUpdate = new HttpPostUpdate(UpdateService.this, UpdateService.this);
			httpPostUpdate.toUpdateGetForPostV4(0);
		}
		// If the process is killed, the system recreates the service and redelivers the intent,
		// which begins a new download.
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		Log.w(TAG, " onTaskRemoved");
	}

}
