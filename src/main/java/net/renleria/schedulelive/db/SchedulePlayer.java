package net.renleria.schedulelive.db;

/**
 * Entity mapped to table "LIVE_SCHEDULE_PLAYER" (greenDAO 2, see SchedulePlayerDao).
 */
public class SchedulePlayer implements java.io.Serializable {

    private Long id;
    private Long seasonId;
    private Long teamId;
    private Long scheduleId;
    private Long userId;
    private String playerName;
    private String headPath;
    private Integer luckyNumber;
    private Integer state;
    private Boolean isDelete;

    /** The team's name for display; not stored. */
    private String teamName;

    private static long lastLocalUserId;

    public SchedulePlayer() {
    }

    public SchedulePlayer(Long id) {
        this.id = id;
    }

    public SchedulePlayer(Long id, Long seasonId, Long teamId, Long scheduleId, Long userId, String playerName, String headPath, Integer luckyNumber, Integer state, Boolean isDelete) {
        this.id = id;
        this.seasonId = seasonId;
        this.teamId = teamId;
        this.scheduleId = scheduleId;
        this.userId = userId;
        this.playerName = playerName;
        this.headPath = headPath;
        this.luckyNumber = luckyNumber;
        this.state = state;
        this.isDelete = isDelete;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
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

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public Integer getLuckyNumber() {
        return luckyNumber;
    }

    public void setLuckyNumber(Integer luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * A new user id for a player added on this device who has no account: negative, so it never
     * meets a server id, and different on each call.
     */
    public static synchronized long getLocalUserId() {
        long id = -System.currentTimeMillis();
        if (id >= lastLocalUserId) {
            id = lastLocalUserId - 1;
        }
        lastLocalUserId = id;
        return id;
    }
}
