/*
 * Shows the update dialog bound to the UpdateInfo held by GetServerUrl and starts UpdateService,
 * which does the download. The service starts at once for a forced update, or when the update
 * button is pressed; the skip button only closes the activity. onCreate binds the layout before
 * initView wires the buttons, then registers with BusUtils, and onDestroy unregisters. A
 * permission result with request code 1 either starts the same service or opens this app's
 * settings page.
 */
package com.zaltatro.efile.controls.update;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.DialogUpdateBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;

public class UpdateActivity extends Activity implements DtvMsgWhat {
	private static final String TAG = "UpdateActivity:wqm";
	private DialogUpdateBinding binding;

	private void initView() {
		// 强制更新
		UpdateInfo updateInfo = GetServerUrl.getUpdateInfo();
		if (updateInfo != null && StringUtils.equals("1", GetServerUrl.getUpdateInfo().getForce())) {
			Intent updateService = new Intent(UpdateActivity.this, UpdateService.class);
			startService(updateService);// 启动后台服务升级
		}
		binding.updateButtonTrue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogsOut.v(TAG, "升级按钮");
				Intent downloadIntent;
				int currentVersion = Build.VERSION.SDK_INT;
				if (currentVersion >= 23) {
					LogsOut.v(TAG, "版本是：" + currentVersion);
					downloadIntent = new Intent(UpdateActivity.this, UpdateService.class);
				} else {
					downloadIntent = new Intent(UpdateActivity.this, UpdateService.class);
				}
				// Repeated presses don't start a second download, because onStartCommand makes a
				// new downloader only when none is active.
				startService(downloadIntent);// 启动后台服务升级
			}
		});
		binding.updateButtonTrue.requestFocus();
		binding.updateButtonSkip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogsOut.v(TAG, "取消升级");
				finish();
			}
		});
	}

	/**
	 * 用来判断服务是否运行.
	 *
	 * @param context
	 * @param className
	 *            判断的服务名字
	 * @return true 在运行 false 不在运行
	 */
	@SuppressWarnings("deprecation")
	public static boolean isServiceWorked(Context context, String className) {
		// True only when a running service has both the given class name and this app's package,
		// so a same-named service of another app doesn't count; at most 500 entries are scanned,
		// and a null manager or list gives false.
		boolean isWork = false;
		ActivityManager myManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		ArrayList<ActivityManager.RunningServiceInfo> runningService = null;
		if(myManager != null)
			runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(500);
		int length = 0;
		if (runningService != null)
			length = runningService.size();
		for (int i = 0; i < length; i++) {
			if (runningService.get(i).service.getClassName().equals(className)
					&& runningService.get(i).service.getPackageName().equals(context.getPackageName())) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The binding must exist before initView, which attaches the button listeners to it.
		binding = DataBindingUtil.setContentView(UpdateActivity.this, R.layout.dialog_update);
		binding.setUpdateInfo(GetServerUrl.getUpdateInfo());

		initView();

		BusUtils.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BusUtils.unregister(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		LogsOut.v(TAG, "onRequestPermissionsResult(),requestCode=" + requestCode);
		if (requestCode == 1) {
			// If request is cancelled, the result arrays are empty.
			if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(UpdateActivity.this, R.string.toast_permission_denied, Toast.LENGTH_LONG).show();
				// On denial the app details settings page opens so the permission can be granted
				// by hand.
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			} else {
				Intent updateService = new Intent(UpdateActivity.this, UpdateService.class);
				startService(updateService);// 启动后台服务升级
			}
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v(TAG, "onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void oneParamFun(UpdateInfo updateInfo) {
		LogsOut.v(TAG, "oneParamFun: -------" + updateInfo);
		// Binding a new object refreshes every field in the dialog, not only the three progress
		// properties UpdateInfo notifies on its own.
		binding.setUpdateInfo(updateInfo);
	}

}
