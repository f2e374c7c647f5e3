/*
 * Decides on a background thread whether the server has a newer build and reports to the caller's
 * Handler. checkVersion returns early unless the app_ischeckupdate string is "yes", then pulls the
 * update XML into info. When isNeedUpdate finds a higher server version code, it sends message 124
 * with the info in its Bundle. If the check came from the button and no update is found,
 * isNeedUpdate itself sends message 123 carrying the already-newest text.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

public class UpdateCheck implements DtvMsgWhat {
	private static final String TAG = "UpdateCheck";
	private Context mContext;
	private UpdateInfo info = null;
	private Thread checkThread;
	private Handler handler1;

	public UpdateCheck(Context context, Handler handler) {
		mContext = context;
		handler1 = handler;
	}

	public void checkVersion(final boolean isCheckByButton) {
		try {
			// A null context skips this gate, and an exception while reading the string is printed
			// and the check goes on.
			if (mContext != null && !StringUtils.equals("yes", mContext.getResources().getString(R.string.app_ischeckupdate))) {
				LogsOut.e(TAG, "不检测升级");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		checkThread = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					info = GetServerUrl.pullUpdateXml(mContext);
					// A failed pull leaves an empty UpdateInfo in info and sends no message, so
					// getInfo then returns an object whose string fields are null.
					if (info == null) {
						info = new UpdateInfo();
						return;
					}
					if (isNeedUpdate(isCheckByButton) && handler1 != null) {
						Message msg = handler1.obtainMessage();
						msg.what = 124;
						// obj tells the handler whether the user asked for this check.
						msg.obj = isCheckByButton;
						Bundle bundle = new Bundle();
						bundle.putSerializable("updateInfo", info);
						msg.setData(bundle);
						handler1.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		checkThread.start();
	}

	/*
	 * 获得APK版本号
	 */
	public String getAPKVersion(Context ct) {
		try {
			PackageManager pm = ct.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ct.getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return ct.getString(R.string.update_no_version);
		}
	}

	public int getAPKVersionCode(Context ct) {
		try {
			PackageManager pm = ct.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ct.getPackageName(), 0);
			return pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// With 0 as the fallback, any positive server version code counts as newer.
			return 0;
		}
	}

	public UpdateInfo getInfo() {
		return info;
	}

	/*
	 * 是否需要更新
	 */
	public boolean isNeedUpdate(boolean isParam) {
		if (info != null) {
			String openapkver = info.getNewota();
			try {
				if (openapkver != null && !"".equals(openapkver)) {
					// Version codes compare as integers, e.g. newota "12" against installed 10
					// means an update; a non-numeric newota throws, is caught, and gives false
					// with no message.
					int webApkVersion = Integer.parseInt(openapkver);
					int currApkVersion = getAPKVersionCode(mContext);
					LogsOut.v(TAG, "apk版本222：" + currApkVersion + ";最新版本：" + webApkVersion);
					if (webApkVersion > currApkVersion) {

						String appForceUpdate = info.getForce();
						if ("1".equalsIgnoreCase(appForceUpdate)) {// 强制更新
							return true;
						} else {
							return true;
						}

					} else {
						if (isParam) {
							if (handler1 != null && mContext != null) {
								Message msg = handler1.obtainMessage();
								msg.what = 123;
								msg.obj = mContext.getText(R.string.toast_newest);
								handler1.sendMessage(msg);
							}
						}
					}
				} else {
					if (isParam) {
						if (handler1 != null && mContext != null) {
							Message msg = handler1.obtainMessage();
							msg.what = 123;
							msg.obj = mContext.getText(R.string.toast_newest);
							handler1.sendMessage(msg);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
