package net.renleria.live.db;

/**
 * Entity mapped to table "ADD_PLAYER" (greenDAO 2, see AddPlayerDao).
 */
public class AddPlayer implements java.io.Serializable {

    private Long addPlayerId;
    private Long seasonId;
    private Long teamId;
    private Long userId;
    private String playerName;
    private Integer jerseyNum;
    private String remark;
    private String headPath;

    public AddPlayer() {
    }

    public AddPlayer(Long addPlayerId) {
        this.addPlayerId = addPlayerId;
    }

    public AddPlayer(Long addPlayerId, Long seasonId, Long teamId, Long userId, String playerName, Integer jerseyNum, String remark, String headPath) {
        this.addPlayerId = addPlayerId;
        this.seasonId = seasonId;
        this.teamId = teamId;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNum = jerseyNum;
        this.remark = remark;
        this.headPath = headPath;
    }

    public Long getAddPlayerId() {
        return addPlayerId;
    }

    public void setAddPlayerId(Long addPlayerId) {
        this.addPlayerId = addPlayerId;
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

    public Integer getJerseyNum() {
        return jerseyNum;
    }

    public void setJerseyNum(Integer jerseyNum) {
        this.jerseyNum = jerseyNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
}
