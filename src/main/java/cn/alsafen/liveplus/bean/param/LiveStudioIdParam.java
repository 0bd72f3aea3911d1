/*
 * Serializable holder for a single studio id, read and replaced through its getter and setter.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

/**
 * No no-argument constructor is declared, so every instance gets its studio id when it is created.
 */
public class LiveStudioIdParam  implements Serializable{
	private long studioId;

	/**
	 * @param studioId
	 */
	public LiveStudioIdParam(long studioId) {
		super();
		this.studioId = studioId;
	}

	public long getStudioId() {
		return studioId;
	}

	public void setStudioId(long studioId) {
		this.studioId = studioId;
	}

}
