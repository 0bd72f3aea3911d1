/*
 * Holds the stream details nested inside a LiveFeedEntry: cover image, location, title, platform
 * type and user, and ids for the live, room, schedule, source and user. Most ids are ints that
 * default to 0, while liveUid is a String that defaults to null. An unset id and an unset liveUid
 * must therefore be tested differently.
 */
package net.renleria.model;

import java.io.Serializable;

public class LiveFeedLiveEntry implements Serializable{

    public String liveLocation;
    public String coverImg;
    /**
     * status and type here are separate from LiveFeedEntry's own status and type, and the two
     * objects may hold different values.
     */
    public int status;
    /**
     * platformType and platformUserId are ints. Because 0 is both the default and a value a source
     * may send, 0 alone does not show that the field was set.
     */
    public int platformType;
    public int liveId;
    public String liveUid;
    public int type;
    public int sourceId;
    public int userId;
    /**
     * scheduleId is an int, while LiveFeedEntry.schedule is a String, and nothing links the two.
     */
    public int scheduleId;
    public int roomId;
    public String title;
    public int platformUserId;
    public String getLiveLocation() {
        return liveLocation;
    }

    public void setLiveLocation(String liveLocation) {
        this.liveLocation = liveLocation;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

	public int getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(int scheduleId) {
		this.scheduleId = scheduleId;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getPlatformUserId() {
		return platformUserId;
	}

	public void setPlatformUserId(int platformUserId) {
		this.platformUserId = platformUserId;
	}
	

}
