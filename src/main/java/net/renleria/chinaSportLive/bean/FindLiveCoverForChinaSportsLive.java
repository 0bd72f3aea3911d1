/*
 * Plain serializable holder for one live-broadcast cover. Callers fill it through the setters and
 * read the same values back through the getters, with no checks or conversion in between.
 */
package net.renleria.chinaSportLive.bean;

import java.io.Serializable;

/**
 * 直播封面
 */
public class FindLiveCoverForChinaSportsLive implements Serializable {

    private String coverImg;
    private long userId;
    private String title;
    /**
     * Until a setter runs, the string fields read as null and the numeric ones as 0. A 0 from
     * getType or getPlatformType may therefore mean the value was never set.
     */
    private int type; // 直播类型
    private int sourceId;
    private int platformType; // 平台类型
    private long liveUid;

    public String getCoverImg() {
        return coverImg;
    }

    public int getPlatformType() {
        return platformType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


}
