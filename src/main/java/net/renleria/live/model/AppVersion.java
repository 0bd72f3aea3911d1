/*
 * Serializable bean for version and update details: server version strings and their names, an
 * Android minimum build, a download address, a description of the new version, two update flags,
 * an update type and a phone type. Every accessor reads or writes its field directly except
 * getUpdateType, which falls back to 2 when no type has been set. As a result, callers never get
 * null from that getter. The boolean and int fields read false and 0 until set.
 */
package net.renleria.live.model;

import java.io.Serializable;

public class AppVersion implements Serializable{
	
	private String onlineServerVersion;
	
	private String onlineServerVersionName;
	
	private String serverVersion;
	
	private String serverVersionName;
	
	private String androidMinBuildVersion;
	
	private String downloadUrl;
	
	private String newVersionDesc;
	
	private boolean androidIsUpdate;
	
	private boolean androidForceUpdate;
	
	/**
	 * Kept as Integer so that "never set" can be held as null; the getter maps that null to 2
	 * instead of exposing it.
	 */
	private Integer updateType;
	
	/**
	 * Primitive int, so an unset phone type reads as 0.
	 */
	private int phoneType;
	
	public String getAndroidMinBuildVersion() {
		return androidMinBuildVersion;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getNewVersionDesc() {
		return newVersionDesc;
	}

	public String getOnlineServerVersion() {
		return onlineServerVersion;
	}

	public String getOnlineServerVersionName() {
		return onlineServerVersionName;
	}

	public int getPhoneType() {
		return phoneType;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public String getServerVersionName() {
		return serverVersionName;
	}

	public Integer getUpdateType() {
		// For example, a fresh object returns 2, after setUpdateType(1) it returns 1, and after
		// setUpdateType(null) it returns 2 again, so the stored null is never visible through this
		// getter.
		return this.updateType != null? this.updateType : 2;
	}

	public boolean isAndroidForceUpdate() {
		return androidForceUpdate;
	}

	public boolean isAndroidIsUpdate() {
		return androidIsUpdate;
	}

	public void setAndroidForceUpdate(boolean androidForceUpdate) {
		this.androidForceUpdate = androidForceUpdate;
	}

	public void setAndroidIsUpdate(boolean androidIsUpdate) {
		this.androidIsUpdate = androidIsUpdate;
	}

	public void setAndroidMinBuildVersion(String androidMinBuildVersion) {
		this.androidMinBuildVersion = androidMinBuildVersion;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setNewVersionDesc(String newVersionDesc) {
		this.newVersionDesc = newVersionDesc;
	}

	public void setOnlineServerVersion(String onlineServerVersion) {
		this.onlineServerVersion = onlineServerVersion;
	}

	public void setOnlineServerVersionName(String onlineServerVersionName) {
		this.onlineServerVersionName = onlineServerVersionName;
	}

	public void setPhoneType(int phoneType) {
		this.phoneType = phoneType;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public void setServerVersionName(String serverVersionName) {
		this.serverVersionName = serverVersionName;
	}

	public void setUpdateType(Integer updateType) {
		this.updateType = updateType;
	}
}
