/*
 * Holds one recorded in-game event: two identifiers, the match and player it belongs to, the
 * player's name, number and card type, creation and event times, several status flags, and path,
 * platform, phone model and file-path details. It has no logic. Each getter and setter only reads
 * or writes its field, and the constructors either leave fields null or set all of them by
 * position. Every field is a boxed type, so null is a valid value throughout and callers must
 * check before unboxing.
 */
package net.renleria.db;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization, which writes every field
 * here because none is transient.
 */
public class GameLiveRecord implements Serializable {
    /**
     * The one-argument constructor sets this field on its own; it is separate from id, and nothing
     * in this class keeps the two in step.
     */
    private Long liveRecordId;
    private Long id;//服务端id
    private String idemFactor;//唯一标识
    private String action;//事件
    private Long ballGameMatch;//所属比赛id
    private Long matchPlayer;//所属球员id
    private String playerName;//球员名称
    private String cardNum;//球员号码
    private Integer cardType;
    /**
     * createTime is held as a String while actionTime is a Long, so the two cannot be compared
     * without parsing createTime.
     */
    private String createTime;
    private Long actionTime;//事件时间戳
    /**
     * These Boolean flags have three states: null when never set, which differs from false, and
     * unboxing a null into boolean throws a NullPointerException.
     */
    private Boolean deleted;
    private Boolean sync;//是否同步成功
    private Long videoRecordId;//所属视频录制id
    private Boolean generated;
    private Boolean uploaded;
    private String path;
    private String platform;
    private String phoneModel;
    private String filePathId;


    public String getAction() {
        return action;
    }

    public Long getActionTime() {
        return actionTime;
    }

    public Long getBallGameMatch() {
        return ballGameMatch;
    }

    public String getCardNum() {
        return cardNum;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getFilePathId() {
        return filePathId;
    }

    public Boolean getGenerated() {
        return generated;
    }

    public Long getId() {
        return id;
    }

    public String getIdemFactor() {
        return idemFactor;
    }

    public Long getLiveRecordId() {
        return liveRecordId;
    }

    public Long getMatchPlayer() {
        return matchPlayer;
    }

    public String getPath() {
        return path;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Boolean getSync() {
        return sync;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public Long getVideoRecordId() {
        return videoRecordId;
    }

    /**
     * Each setter stores the value it is given as is, with no validation or change tracking.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(Long actionTime) {
        this.actionTime = actionTime;
    }

    public void setBallGameMatch(Long ballGameMatch) {
        this.ballGameMatch = ballGameMatch;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setFilePathId(String filePathId) {
        this.filePathId = filePathId;
    }

    public void setGenerated(Boolean generated) {
        this.generated = generated;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdemFactor(String idemFactor) {
        this.idemFactor = idemFactor;
    }

    public void setLiveRecordId(Long liveRecordId) {
        this.liveRecordId = liveRecordId;
    }

    public void setMatchPlayer(Long matchPlayer) {
        this.matchPlayer = matchPlayer;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setSync(Boolean sync) {
        this.sync = sync;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setVideoRecordId(Long videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    /**
     * Leaves every field null, both identifiers included.
     */
    public GameLiveRecord() {
    }

    public GameLiveRecord(Long liveRecordId) {
        this.liveRecordId = liveRecordId;
    }

    /**
     * Arguments are assigned by position in field order; many neighbouring parameters share a
     * type, such as ballGameMatch and matchPlayer, which are both Long, so swapping two of them
     * still compiles and silently stores values in the wrong fields.
     */
    public GameLiveRecord(Long liveRecordId, Long id, String idemFactor, String action, Long ballGameMatch, Long matchPlayer, String playerName, String cardNum, Integer cardType, String createTime, Long actionTime, Boolean deleted, Boolean sync, Long videoRecordId, Boolean generated, Boolean uploaded, String path, String platform, String phoneModel, String filePathId) {
        this.liveRecordId = liveRecordId;
        this.id = id;
        this.idemFactor = idemFactor;
        this.action = action;
        this.ballGameMatch = ballGameMatch;
        this.matchPlayer = matchPlayer;
        this.playerName = playerName;
        this.cardNum = cardNum;
        this.cardType = cardType;
        this.createTime = createTime;
        this.actionTime = actionTime;
        this.deleted = deleted;
        this.sync = sync;
        this.videoRecordId = videoRecordId;
        this.generated = generated;
        this.uploaded = uploaded;
        this.path = path;
        this.platform = platform;
        this.phoneModel = phoneModel;
        this.filePathId = filePathId;
    }
}
