/*
 * Carries a device status snapshot: identity, firmware version, storage totals, power, status
 * codes, network state and running games. NetStatus reports which interface is in use and the
 * state of each interface. Games describes each running game with its court, teams, side and start
 * time. The outer class and Games override toString for logging, but NetStatus does not.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoResponse implements Serializable {

    private String deviceId;
    private String firmwareversion;
    /**
     * Stored as a long alongside free; this class computes nothing from the pair, such as used
     * space.
     */
    private long total;
    private long free;
    private int powerPercent;
    private int devStatus;

    /**
     * A primitive int, so an absent value reads as 0. This differs from CameraDeviceEntry, where a
     * missing camera type defaults to 1.
     */
    private int cameraType;
    private int liveType;

    /**
     * May be null when absent; toString then prints null.
     */
    private NetStatus netStatus;
    /**
     * May be null or empty. toString prints it through List.toString, which calls Games.toString
     * for each element.
     */
    private List<Games> games;

    @Override
    public String toString() {
        // Prints liveType before cameraType, which differs from the field order. NetStatus has no
        // toString of its own, so netStatus prints in the default Object form: the class name, an
        // @ sign and a hexadecimal hash code.
        return "DeviceInfoResponse{" +
                "deviceId='" + deviceId + '\'' +
                ", firmwareversion='" + firmwareversion + '\'' +
                ", total=" + total +
                ", free=" + free +
                ", powerPercent=" + powerPercent +
                ", devStatus=" + devStatus +
                ", liveType=" + liveType +
                ", cameraType=" + cameraType +
                ", netStatus=" + netStatus +
                ", games=" + games +
                '}';
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getDevStatus() {
        return devStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirmwareversion() {
        return firmwareversion;
    }

    public long getFree() {
        return free;
    }

    public List<Games> getGames() {
        return games;
    }

    public int getLiveType() {
        return liveType;
    }

    public NetStatus getNetStatus() {
        return netStatus;
    }

    public int getPowerPercent() {
        return powerPercent;
    }

    public long getTotal() {
        return total;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public void setDevStatus(int devStatus) {
        this.devStatus = devStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirmwareversion(String firmwareversion) {
        this.firmwareversion = firmwareversion;
    }

    public void setFree(long free) {
        this.free = free;
    }

    public void setGames(List<Games> games) {
        this.games = games;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setNetStatus(NetStatus netStatus) {
        this.netStatus = netStatus;
    }

    public void setPowerPercent(int powerPercent) {
        this.powerPercent = powerPercent;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Network state: a string naming the interface in use, int status codes for eth0, wlan0 and
     * ppp0, and the wlan0 SSID. The meaning of each code is not defined here.
     */
    public static class NetStatus implements Serializable {

        private String useNetCard;
        /**
         * Primitive, like the other two status codes, so a missing status reads as 0.
         */
        private int eth0Status;
        private int wlan0Status;
        private String wlan0Ssid;
        private int ppp0Status;

        public int getEth0Status() {
            return eth0Status;
        }

        public int getPpp0Status() {
            return ppp0Status;
        }

        public String getUseNetCard() {
            return useNetCard;
        }

        public String getWlan0Ssid() {
            return wlan0Ssid;
        }

        public int getWlan0Status() {
            return wlan0Status;
        }

        public void setEth0Status(int eth0Status) {
            this.eth0Status = eth0Status;
        }

        public void setPpp0Status(int ppp0Status) {
            this.ppp0Status = ppp0Status;
        }

        public void setUseNetCard(String useNetCard) {
            this.useNetCard = useNetCard;
        }

        public void setWlan0Ssid(String wlan0Ssid) {
            this.wlan0Ssid = wlan0Ssid;
        }

        public void setWlan0Status(int wlan0Status) {
            this.wlan0Status = wlan0Status;
        }
    }

    /**
     * One game on the device. Its fields match by name those of
     * DeviceCmdParam.DeviceStartLiveParam, except that pushStream is absent and startTime is
     * added.
     */
    public static class Games implements Serializable {

        private String gameCode;
        private String courtCode;
        private int courtType;
        private int gameType;
        private int gameSide;
        private String homeTeam;
        private String visitingTeam;
        /**
         * A long, so a missing value reads as 0; its unit is not set by this class.
         */
        private long startTime;

        public String getCourtCode() {
            return courtCode;
        }

        public int getCourtType() {
            return courtType;
        }

        public String getGameCode() {
            return gameCode;
        }

        public int getGameSide() {
            return gameSide;
        }

        public int getGameType() {
            return gameType;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getVisitingTeam() {
            return visitingTeam;
        }

        public void setCourtCode(String courtCode) {
            this.courtCode = courtCode;
        }

        public void setCourtType(int courtType) {
            this.courtType = courtType;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public void setGameSide(int gameSide) {
            this.gameSide = gameSide;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setVisitingTeam(String visitingTeam) {
            this.visitingTeam = visitingTeam;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order, with string fields wrapped in single quotes,
            // so a null string prints as 'null'.
            return "Games{" +
                    "gameCode='" + gameCode + '\'' +
                    ", courtCode='" + courtCode + '\'' +
                    ", courtType=" + courtType +
                    ", gameType=" + gameType +
                    ", gameSide=" + gameSide +
                    ", homeTeam='" + homeTeam + '\'' +
                    ", visitingTeam='" + visitingTeam + '\'' +
                    ", startTime=" + startTime +
                    '}';
        }
    }
}
