package net.renleria.schedulelive.db;

/**
 * A portrait taken for a person of a schedule (portraitType 0 player, 1 worker), kept at filePath.
 */
public class LivePortrait implements java.io.Serializable {

    private Long id;
    private Long scheduleId;
    private Long userId;
    private Integer portraitType;
    private String filePath;

    public LivePortrait() {
    }

    public LivePortrait(Long id, Long scheduleId, Long userId, Integer portraitType, String filePath) {
        this.id = id;
        this.scheduleId = scheduleId;
        this.userId = userId;
        this.portraitType = portraitType;
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getPortraitType() {
        return portraitType;
    }

    public void setPortraitType(Integer portraitType) {
        this.portraitType = portraitType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
