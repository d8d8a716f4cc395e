package com.sytario.hrms.model;

/**
 * Holds a version string and a download link for each of two mobile platforms, plus an update
 * status, as plain strings with pass-through accessors.
 */
public class SetVersionInfo {

	private String AndroidUrl;
	/**
	 * Versions are strings, so any comparison is textual unless the caller parses them. As text,
	 * "10" sorts before "9".
	 */
	private String AndroidVersion;
	private String IOSUrl;
	private String IOSVersion;
	private String updateStatus;

	public String getAndroidVersion() {
		return AndroidVersion;
	}

	public void setAndroidVersion(String androidVersion) {
		AndroidVersion = androidVersion;
	}

	public String getIOSVersion() {
		return IOSVersion;
	}

	public void setIOSVersion(String iOSVersion) {
		IOSVersion = iOSVersion;
	}

	public String getAndroidUrl() {
		
		return AndroidUrl;
	}

	public void setAndroidUrl(String androidUrl) {
		AndroidUrl = androidUrl;
	}

	public String getIOSUrl() {
		return IOSUrl;
	}

	public void setIOSUrl(String iOSUrl) {
		IOSUrl = iOSUrl;
	}

	public String getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

}
