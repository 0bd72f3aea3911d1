/*
 * Serializable bean pairing recovery-button data (type, label, note, status) with one media item's
 * cover URL, part name, video URL, duration, source id and source type. It holds no logic, and
 * each field is reached only through a plain getter and setter, so the meaning of the numeric
 * codes is set by whatever fills and reads it.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class LiveRoomPlaybackEntry implements Serializable {

	private int buttonType;
	private String recoverButtonLabel;
	private String recoverNote;
	/**
	 * Boxed, unlike the other numeric fields, so it stays null until set and getStatus can return
	 * null. Unboxing that into an int throws NullPointerException.
	 */
	private Integer status;

	private String coverUrl;
	private String partName;
	private String videoUrl;
	/**
	 * Kept as a double so fractional values survive, for example 12.5 rather than 12.
	 */
	private double duration;
	private int sourceId;
	private int sourceType;

	public int getButtonType() {
		return buttonType;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public double getDuration() {
		return duration;
	}

	public String getPartName() {
		return partName;
	}

	public String getRecoverButtonLabel() {
		return recoverButtonLabel;
	}

	public String getRecoverNote() {
		return recoverNote;
	}

	public int getSourceId() {
		return sourceId;
	}

	public int getSourceType() {
		return sourceType;
	}

	public Integer getStatus() {
		return status;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setButtonType(int buttonType) {
		this.buttonType = buttonType;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public void setRecoverButtonLabel(String recoverButtonLabel) {
		this.recoverButtonLabel = recoverButtonLabel;
	}

	public void setRecoverNote(String recoverNote) {
		this.recoverNote = recoverNote;
	}

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
