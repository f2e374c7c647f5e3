/*
 * Holds one update description from the server plus the live download progress. It is serializable
 * so it can travel in a Bundle, and observable so the update dialog's data binding can follow it.
 * The server fields have plain setters that notify nothing, so later changes to them show only
 * when the object is bound again. The three progress setters each call notifyPropertyChanged, so
 * the dialog's sizes and percentage refresh as the download reports.
 */
package com.zaltatro.efile.controls.update;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class UpdateInfo extends BaseObservable implements Serializable {
	private String version;
	/**
	 * newota is parsed as an integer version code and compared with the installed versionCode.
	 */
	private String newota;
	private String force;
	private String url;
	/**
	 * md5 both checks the downloaded package and names its file, <md5>.apk in the external cache
	 * directory.
	 */
	private String md5;
	private String description;
	private String usediff;
	private String qrurl;// 二维码地址
	private List<String> keyList;
	private List<String> valueList;
	/**
	 * Progress starts at zero bytes and "0%"; updateSizePer also carries the error text when the
	 * package check fails.
	 */
	private long updateSizeMax = 0;
	private long updateSizeCurr = 0;
	private String updateSizePer = "0%";


	public String getDescription() {
		return description;
	}

	public String getForce() {
		return force;
	}

	public List<String> getKeyList() {
		return keyList;
	}

	public String getMd5() {
		return md5;
	}

	public String getNewota() {
		return newota;
	}

	public String getQrurl() {
		return qrurl;
	}

	public long getUpdateSizeCurr() {
		return updateSizeCurr;
	}

	public long getUpdateSizeMax() {
		return updateSizeMax;
	}

	public String getUpdateSizePer() {
		return updateSizePer;
	}

	public String getUrl() {
		return url;
	}

	public String getUsediff() {
		return usediff;
	}

	public List<String> getValueList() {
		return valueList;
	}

	public String getVersion() {
		return version;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setForce(String force) {
		this.force = force;
	}

	public void setKeyList(List<String> keyList) {
		this.keyList = keyList;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setNewota(String newota) {
		this.newota = newota;
	}

	public void setQrurl(String qrurl) {
		this.qrurl = qrurl;
	}

	public void setUpdateSizeCurr(long updateSizeCurr) {
		this.updateSizeCurr = updateSizeCurr;
		notifyPropertyChanged(85);// 绑定属性 updateSizeCurr
	}

	public void setUpdateSizeMax(long updateSizeMax) {
		this.updateSizeMax = updateSizeMax;
		notifyPropertyChanged(86);// 绑定属性 updateSizeMax
	}

	public void setUpdateSizePer(String updateSizePer) {
		this.updateSizePer = updateSizePer;
		notifyPropertyChanged(87);// 绑定属性 updateSizePer
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUsediff(String usediff) {
		this.usediff = usediff;
	}

	public void setValueList(List<String> valueList) {
		this.valueList = valueList;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "UpdateInfo{" +
				"version='" + version + '\'' +
				", newota='" + newota + '\'' +
				", force='" + force + '\'' +
				", url='" + url + '\'' +
				", md5='" + md5 + '\'' +
				", description='" + description + '\'' +
				", usediff='" + usediff + '\'' +
				", qrurl='" + qrurl + '\'' +
				", keyList=" + keyList +
				", valueList=" + valueList +
				", updateSizeMax=" + updateSizeMax +
				", updateSizeCurr=" + updateSizeCurr +
				", updateSizePer='" + updateSizePer + '\'' +
				'}';
	}
}
