/*
 * Groups a user string, a live-studio ID and a type code into one serializable parameter object.
 * The constructor fills all three fields. The public fields can also be read or changed directly
 * or through the accessors.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

public class ActionUserParam implements Serializable {

	public String user;
	public int liveStudio;//直播室ID
	public int type;//类型

	public ActionUserParam(String user, int liveStudio, int type) {
		super();
		this.user = user;
		this.liveStudio = liveStudio;
		this.type = type;
	}

	public int getLiveStudio() {
		return liveStudio;
	}

	public int getType() {
		return type;
	}

	public String getUser() {
		return user;
	}

	public void setLiveStudio(int liveStudio) {
		this.liveStudio = liveStudio;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser(String user) {
		this.user = user;
	}

}
