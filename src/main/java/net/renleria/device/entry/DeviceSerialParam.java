/*
 * Carries a device serial number and schedule ID, plus optional push, game and sport settings,
 * with a nested ParamDTO for live stream parameters. Callers pick one of several constructors, and
 * each fills a different set of fields while leaving the rest null. Remaining fields are read or
 * changed through plain getters and setters. The three constructors that take gameSide also derive
 * gameGroup and gameType from it, so those fields match gameSide only until a setter changes one
 * of them. Both the outer class and ParamDTO implement Serializable, so an instance and its nested
 * ParamDTO can be serialized together.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 设备信息传递
 */
public class DeviceSerialParam implements Serializable{

    /**
     * Set by every constructor whose first argument is scheduleId, and null after the one-argument
     * and two-argument serial constructors.
     */
    private String scheduleId;

    private String serialNumber;

    private String pushAddress;

    private String type;

    /**
     * Boolean wrapper rather than boolean, so an unset value reads as null, which callers must
     * tell apart from false.
     */
    private Boolean shootRec;

    /**
     * Set to "1" by each constructor that takes gameSide; every other constructor leaves it null.
     */
    private String gameGroup;
    /**
     * Derived from gameSide by the constructors that take it, never passed in directly.
     */
    private String gameType;
    private String gameSide;
    private String subject;

    private String gameTitle;
    private String location;

    /**
     * Integer wrapper, so it stays null unless the four-argument constructor or setSportType
     * supplies a value.
     */
    private Integer sportType;

    public String getGameGroup() {
        return gameGroup;
    }

    public String getGameSide() {
        return gameSide;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getGameType() {
        return gameType;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the same ParamDTO instance that was passed in, so changes made through it are seen
     * here; null when no constructor or setter supplied one.
     */
    public ParamDTO getParamDTO() {
        return paramDTO;
    }

    public void setParamDTO(ParamDTO paramDTO) {
        this.paramDTO = paramDTO;
    }

    /**
     * Declared below its accessors; Java resolves fields by name, so the order has no effect.
     */
    private ParamDTO paramDTO;

    public String getPushAddress() {
        return pushAddress;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Boolean getShootRec() {
        return shootRec;
    }

    public Integer getSportType() {
        return sportType;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public void setGameGroup(String gameGroup) {
        this.gameGroup = gameGroup;
    }

    public void setGameSide(String gameSide) {
        this.gameSide = gameSide;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setLocation(String location) {
        this.location = location;
    }
    public void setPushAddress(String pushAddress) {
        this.pushAddress = pushAddress;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShootRec(Boolean shootRec) {
        this.shootRec = shootRec;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves every field null so that all values can be filled in later through setters.
     */
    public DeviceSerialParam() {
    }

    public DeviceSerialParam(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public DeviceSerialParam(String serialNumber, ParamDTO paramDTO) {
        this.serialNumber = serialNumber;
        this.paramDTO = paramDTO;
    }

    /**
     * The only constructor that sets sportType; the game fields stay null.
     */
    public DeviceSerialParam(String scheduleId, String serialNumber, ParamDTO paramDTO, Integer sportType) {
        this.scheduleId = scheduleId;
        this.serialNumber = serialNumber;
        this.paramDTO = paramDTO;
        this.sportType = sportType;
    }

    public DeviceSerialParam(String scheduleId, String serialNumber) {
        this.scheduleId = scheduleId;
        this.serialNumber = serialNumber;
    }

    /**
     * Sets gameGroup to "1" and derives gameType from gameSide. For example, gameSide "3" gives
     * gameType "1", and gameSide "1" gives gameType "2". pushAddress and subject stay null.
     */
    public DeviceSerialParam(String scheduleId, String serialNumber, String gameSide) {
        this.scheduleId = scheduleId;
        this.serialNumber = serialNumber;
        this.gameGroup = "1";
        // gameSide must not be null, because calling equals on it would throw a
        // NullPointerException. The comparison is exact and case-sensitive, so " 3" falls to the
        // else branch.
        if(gameSide.equals("3"))
            this.gameType = "1";
        else
            this.gameType = "2";
        this.gameSide = gameSide;
    }

    /**
     * Same derivation as the three-argument form, with pushAddress also stored; subject stays
     * null.
     */
    public DeviceSerialParam(String scheduleId, String serialNumber, String pushAddress, String gameSide) {
        this.scheduleId = scheduleId;
        this.serialNumber = serialNumber;
        this.pushAddress = pushAddress;
        this.gameGroup = "1";
        if(gameSide.equals("3"))
            this.gameType = "1";
        else
            this.gameType = "2";
        this.gameSide = gameSide;
    }

    /**
     * Same derivation as the four-argument form, with subject also stored; this is the only
     * constructor that fills subject.
     */
    public DeviceSerialParam(String scheduleId, String serialNumber, String pushAddress, String gameSide, String subject) {
        this.scheduleId = scheduleId;
        this.serialNumber = serialNumber;
        this.pushAddress = pushAddress;
        this.gameGroup = "1";
        if(gameSide.equals("3"))
            this.gameType = "1";
        else
            this.gameType = "2";
        this.gameSide = gameSide;
        this.subject = subject;
    }

    /**
     * 直播参数
     */
    public static class ParamDTO implements Serializable{
        // 直播ID
        private String gameCode;

        //比赛场馆Code
        private String courtCode;

        //比赛场馆类型1场地1，如果有第二个场地，则填写固定值为2
        private int courtType;

        //主客场与直播参数也相关，其余与直播无关
        private String gameSide;

        // 比赛类型
        private int gameType;

        // 主队名称
        private String homeTeam;

        // 客队名称
        private String visitingTeam;

        // 推流地址
        private List<String> pushStream;

        /**
         * Takes six values but fixes courtType and gameType at 1. There is no no-argument
         * constructor, so every ParamDTO starts from these values and setters change them
         * afterwards. The pushStream list is kept as the same reference, not copied.
         */
        public ParamDTO(String gameCode, String courtCode, String gameSide, String homeTeam, String visitingTeam, List<String> pushStream) {
            this.gameCode = gameCode;
            this.courtCode = courtCode;
            this.courtType = 1;
            this.gameSide = gameSide;
            this.gameType = 1;
            this.homeTeam = homeTeam;
            this.visitingTeam = visitingTeam;
            this.pushStream = pushStream;
        }

        public String getCourtCode() {
            return courtCode;
        }

        public int getCourtType() {
            return courtType;
        }

        public String getGameCode() {
            return gameCode;
        }

        public String getGameSide() {
            return gameSide;
        }

        public int getGameType() {
            return gameType;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        /**
         * Returns the held list itself, so adding or removing elements through it changes this
         * object.
         */
        public List<String> getPushStream() {
            return pushStream;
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

        public void setGameSide(String gameSide) {
            this.gameSide = gameSide;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public void setPushStream(List<String> pushStream) {
            this.pushStream = pushStream;
        }

        public void setVisitingTeam(String visitingTeam) {
            this.visitingTeam = visitingTeam;
        }
    }
}
