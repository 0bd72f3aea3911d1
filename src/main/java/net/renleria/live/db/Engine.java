package net.renleria.live.db;

/**
 * Entity mapped to table "ENGINE" (greenDAO 2, see EngineDao).
 */
public class Engine implements java.io.Serializable {

    private Long engineId;
    private Long userId;
    private String userName;
    private String headPath;
    private Long engineTypeId;
    private String engineType;
    private String engineGroup;
    private String joinTime;
    private String remark;
    private Long sort;
    private Long leagueId;
    private Long seasonId;

    public Engine() {
    }

    public Engine(Long engineId) {
        this.engineId = engineId;
    }

    public Engine(Long engineId, Long userId, String userName, String headPath, Long engineTypeId, String engineType, String engineGroup, String joinTime, String remark, Long sort, Long leagueId, Long seasonId) {
        this.engineId = engineId;
        this.userId = userId;
        this.userName = userName;
        this.headPath = headPath;
        this.engineTypeId = engineTypeId;
        this.engineType = engineType;
        this.engineGroup = engineGroup;
        this.joinTime = joinTime;
        this.remark = remark;
        this.sort = sort;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    public Long getEngineId() {
        return engineId;
    }

    public void setEngineId(Long engineId) {
        this.engineId = engineId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public Long getEngineTypeId() {
        return engineTypeId;
    }

    public void setEngineTypeId(Long engineTypeId) {
        this.engineTypeId = engineTypeId;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getEngineGroup() {
        return engineGroup;
    }

    public void setEngineGroup(String engineGroup) {
        this.engineGroup = engineGroup;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }
}
