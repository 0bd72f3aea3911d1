/*
 * Pairs an advert ID with a device identifier in one serializable object. The single constructor
 * sets both fields, so neither stays at its default unless null is passed in.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

public class ClickAdvertParam implements Serializable {

	public int advertisingId;//广告ID
	public String equipmentUnique;//手机设备机器码，唯一

	public int getAdvertisingId() {
		return advertisingId;
	}

	public String getEquipmentUnique() {
		return equipmentUnique;
	}

	public void setAdvertisingId(int advertisingId) {
		this.advertisingId = advertisingId;
	}

	public void setEquipmentUnique(String equipmentUnique) {
		this.equipmentUnique = equipmentUnique;
	}

	/**
	 * advertisingId is a primitive int, so it can never be null, though it can be 0.
	 */
	public ClickAdvertParam(int advertisingId, String equipmentUnique) {
		super();
		this.advertisingId = advertisingId;
		this.equipmentUnique = equipmentUnique;
	}

}
