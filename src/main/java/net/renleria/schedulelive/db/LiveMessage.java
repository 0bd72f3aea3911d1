package net.renleria.schedulelive.db;

/**
 * A text message of a schedule's live feed, built from a live record; idemfactor makes its upload idempotent.
 */
public class LiveMessage implements java.io.Serializable {

    private Long id;
    private String message;
    private Long scheduleId;
    private String liveTime;
    private Integer homeTeamScore;
    private Integer awayTeamScore;
    private String status;
    private String teamName;
    private String livingRecordId;
    private Long messageId;
    private String idemfactor;
    private Integer part;

    public LiveMessage() {
    }

    public LiveMessage(Long id) {
        this.id = id;
    }

    public LiveMessage(Long id, String message, Long scheduleId, String liveTime, Integer homeTeamScore, Integer awayTeamScore, String status, String teamName, String livingRecordId, Long messageId, String idemfactor, Integer part) {
        this.id = id;
        this.message = message;
        this.scheduleId = scheduleId;
        this.liveTime = liveTime;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.status = status;
        this.teamName = teamName;
        this.livingRecordId = livingRecordId;
        this.messageId = messageId;
        this.idemfactor = idemfactor;
        this.part = part;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(Integer homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public Integer getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(Integer awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLivingRecordId() {
        return livingRecordId;
    }

    public void setLivingRecordId(String livingRecordId) {
        this.livingRecordId = livingRecordId;
    }

    public Long getMessageId() {
        // An unsent message reads (and is stored as) 0: C_LiveMessage picks the unsent ones by messageId 0.
        return messageId == null ? 0L : messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public String getIdemfactor() {
        return idemfactor;
    }

    public void setIdemfactor(String idemfactor) {
        this.idemfactor = idemfactor;
    }

    public Integer getPart() {
        return part;
    }

    public void setPart(Integer part) {
        this.part = part;
    }
}
