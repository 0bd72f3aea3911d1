/*
 * Holds one camera device record as a serializable object: identity, firmware, status, power
 * level, live streams and games. Several values are stored boxed so that an absent value stays
 * null. Their getters turn null into a fixed default: not live, camera type 1 and newest true.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

public class CameraDeviceEntry implements Serializable {

    private int id;
    private String name;
    private String serialNumber;
    private String firmWareVersion;
    private int devStatus;
    /**
     * Compared with 1 by online(), so any other value, such as 0 or 2, counts as offline.
     */
    private int isOnline;
    /**
     * Boxed so that a missing value can be null; getLive() and live() both report null as false,
     * so neither returns null.
     */
    private Boolean isLive;
    private Boolean newest;
    private Integer cameraType;
    private Integer powerPercent;
    private List<LiveInfosEntry> liveInfos;
    private List<CameraDeviceSideEntry> games;
    private int type;
    private int relationId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LiveInfosEntry> getLiveInfos() {
        return liveInfos;
    }

    public void setLiveInfos(List<LiveInfosEntry> liveInfos) {
        this.liveInfos = liveInfos;
    }

    public List<CameraDeviceSideEntry> getGames() {
        return games;
    }

    public void setGames(List<CameraDeviceSideEntry> games) {
        this.games = games;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Unlike the other boxed getters, this one applies no default, so callers get null when no
     * level was set.
     */
    public Integer getPowerPercent() {
        return powerPercent;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPowerPercent(Integer powerPercent) {
        this.powerPercent = powerPercent;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFirmWareVersion() {
        return firmWareVersion;
    }

    public void setFirmWareVersion(String firmWareVersion) {
        this.firmWareVersion = firmWareVersion;
    }

    public int getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(int devStatus) {
        this.devStatus = devStatus;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getLive() {
        return isLive != null && isLive;
    }

    public void setLive(Boolean live) {
        isLive = live;
    }

    public Integer getCameraType() {
        // A missing type reads as 1, so a record without one is treated the same as a record
        // explicitly set to 1.
        return cameraType == null ? 1 : cameraType;
    }

    public void setCameraType(Integer cameraType) {
        this.cameraType = cameraType;
    }

    public Boolean isNewest() {
        // A missing flag counts as newest: null returns true, while an explicit false still
        // returns false.
        if (newest == null) {
            return true;
        }
        return newest;
    }

    public void setNewest(Boolean newest) {
        this.newest = newest;
    }

    public boolean online() {
        return isOnline == 1;
    }

    public boolean live() {
        return getLive();
    }

}
