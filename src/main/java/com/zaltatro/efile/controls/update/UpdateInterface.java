/*
 * Callbacks through which a downloader reports success or failure with its retry count, plus UI
 * requests.
 */
package com.zaltatro.efile.controls.update;

import android.os.Bundle;

public interface UpdateInterface {
	/**
	 * 下载成功
	 */
	void downloadSuccess();

	/**
	 * 下载失败
	 */
	void downloadFail(int i);

	/**
	 * 启动升级界面
	 */
	void startUpdateActivity(Bundle bundle);

	/**
	 * 显示升级的Toast
	 */
	void showUpdateToast(String info);

}
