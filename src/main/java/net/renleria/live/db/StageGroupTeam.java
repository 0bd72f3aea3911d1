/*
 * Holds one team's standing inside a stage group: its identifiers, season display name, sort
 * order, win, loss and forfeit counts, points, point change, ranking and a points remark.
 * StageGroupTeamDao writes these fields to the STAGE_GROUP_TEAM table through the getters and
 * reads rows back through either the full constructor or the setters. Every numeric field is a
 * boxed Long, so a NULL column stays null rather than becoming zero. The fields are also public,
 * so callers can bypass the accessors, and the class is Serializable so instances can be passed in
 * serialized form.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class StageGroupTeam implements Serializable {
    /**
     * 场次分组队伍编号
     */
    public Long stageGroupTeamId;
    /**
     * 场次编号
     */
    public Long stageId;
    /**
     * 联赛分组编号
     */
    public Long leagueGroupId;
    /**
     * 联赛场次编号
     */
    public Long seasonId;
    /**
     * 队伍编号
     */
    public Long teamId;
    /**
     * 联赛队伍昵称
     */
    public String seasonTeamName;
    /**
     * 分组排序
     */
    public Long sort;
    /**
     * 在该分组胜场数
     */
    public Long winCount;
    /**
     * 在该分组负场数
     */
    public Long loseCount;
    /**
     * 弃权次数
     */
    public Long giveUpCount;
    /**
     * 在该分组总积分
     */
    public Long point;
    /**
     * Stored in the POINT_CHANGE column, which is column 11 counting from zero; it is null when
     * that column is NULL.
     */
    public Long pointChange;
    /**
     * Stored in the RANKING column, which is column 12 counting from zero; it is null when that
     * column is NULL.
     */
    public Long ranking;
    /**
     * 积分备注
     */
    public String pointRemark;

    public Long getGiveUpCount() {
        return this.giveUpCount;
    }

    public void setGiveUpCount(Long giveUpCount) {
        this.giveUpCount = giveUpCount;
    }

    public Long getLeagueGroupId() {
        return this.leagueGroupId;
    }

    public void setLeagueGroupId(Long leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    public Long getLoseCount() {
        return this.loseCount;
    }

    public void setLoseCount(Long loseCount) {
        this.loseCount = loseCount;
    }

    public Long getPoint() {
        return this.point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    public Long getPointChange() {
        return this.pointChange;
    }

    public void setPointChange(Long pointChange) {
        this.pointChange = pointChange;
    }

    public String getPointRemark() {
        return this.pointRemark;
    }

    public void setPointRemark(String pointRemark) {
        this.pointRemark = pointRemark;
    }

    public Long getRanking() {
        return this.ranking;
    }

    public void setRanking(Long ranking) {
        this.ranking = ranking;
    }

    public Long getSeasonId() {
        return this.seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonTeamName() {
        return this.seasonTeamName;
    }

    public void setSeasonTeamName(String seasonTeamName) {
        this.seasonTeamName = seasonTeamName;
    }

    public Long getSort() {
        return this.sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public Long getStageGroupTeamId() {
        return this.stageGroupTeamId;
    }

    public void setStageGroupTeamId(Long stageGroupTeamId) {
        this.stageGroupTeamId = stageGroupTeamId;
    }

    public Long getStageId() {
        return this.stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public Long getTeamId() {
        return this.teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getWinCount() {
        return this.winCount;
    }

    public void setWinCount(Long winCount) {
        this.winCount = winCount;
    }

    /**
     * Leaves every field null; StageGroupTeamDao.readEntity(cursor, entity, offset) can then fill
     * such an instance through its setters.
     */
    public StageGroupTeam() {
    }

    /**
     * Sets only the primary key and leaves all other fields null.
     */
    public StageGroupTeam(Long stageGroupTeamId) {
        this.stageGroupTeamId = stageGroupTeamId;
    }

    /**
     * Parameter order matches the table's column order 0 to 13 that StageGroupTeamDao.readEntity
     * passes in. Most parameters are Long, so swapping two of them would still compile and would
     * silently store values in the wrong fields.
     */
    public StageGroupTeam(Long stageGroupTeamId, Long stageId, Long leagueGroupId, Long seasonId, Long teamId, String seasonTeamName, Long sort, Long winCount, Long loseCount, Long giveUpCount, Long point, Long pointChange, Long ranking, String pointRemark) {
        this.stageGroupTeamId = stageGroupTeamId;
        this.stageId = stageId;
        this.leagueGroupId = leagueGroupId;
        this.seasonId = seasonId;
        this.teamId = teamId;
        this.seasonTeamName = seasonTeamName;
        this.sort = sort;
        this.winCount = winCount;
        this.loseCount = loseCount;
        this.giveUpCount = giveUpCount;
        this.point = point;
        this.pointChange = pointChange;
        this.ranking = ranking;
        this.pointRemark = pointRemark;
    }
}
