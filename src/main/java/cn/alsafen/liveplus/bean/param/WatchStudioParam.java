/*
 * Serializable holder that bundles an item id, an integer item type and a user id, all given when
 * the object is built and each replaceable later through its own setter.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

public class WatchStudioParam implements Serializable {
	private long itemId;
	private int itemType;
	private long userId;
	/**
	 * @param itemId
	 * @param itemType
	 * @param userId
	 */
	public WatchStudioParam(long itemId, int itemType, long userId) {
		super();
		this.itemId = itemId;
		this.itemType = itemType;
		this.userId = userId;
	}
	public long getItemId() {
		return itemId;
	}
	public int getItemType() {
		return itemType;
	}
	public long getUserId() {
		return userId;
	}
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	
}
