/*
 * Serializable bean for a league group within a stage and season, holding ids, names, display
 * texts, a sort key, a list of StageGroup records and two flags. Accessors come first and fields
 * follow. Every getter returns the stored value and every setter assigns without checks. Most
 * numeric and flag fields are boxed, so they stay null until set, while selected is a primitive
 * that starts false.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.live.db.StageGroup;

public  class StageLeagueGroup implements Serializable {

    public String getDataType() {
        return dataType;
    }

    public String getGroupPhotoUrl() {
        return groupPhotoUrl;
    }

    public String getHistoryName() {
        return historyName;
    }

    public Long getLeagueGroupId() {
        return leagueGroupId;
    }

    public String getLeagueGroupName() {
        return leagueGroupName;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getRemark() {
        return remark;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public String getShowName() {
        return showName;
    }

    public Long getSort() {
        return sort;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object's contents.
     */
    public List<StageGroup> getStageGroups() {
        return stageGroups;
    }

    public Long getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    /**
     * Returns the boxed isStatistics field, which is null until set; unboxing it into a boolean at
     * the call site then throws NullPointerException.
     */
    public Boolean getStatistics() {
        return isStatistics;
    }

    public Long getSuperLeagueGroupId() {
        return superLeagueGroupId;
    }

    public String getType() {
        return type;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setGroupPhotoUrl(String groupPhotoUrl) {
        this.groupPhotoUrl = groupPhotoUrl;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }

    public void setLeagueGroupId(Long leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    public void setLeagueGroupName(String leagueGroupName) {
        this.leagueGroupName = leagueGroupName;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public void setStageGroups(List<StageGroup> stageGroups) {
        this.stageGroups = stageGroups;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Bean-style name for the isStatistics field, so tools map it to a property called statistics.
     */
    public void setStatistics(Boolean statistics) {
        isStatistics = statistics;
    }

    public void setSuperLeagueGroupId(Long superLeagueGroupId) {
        this.superLeagueGroupId = superLeagueGroupId;
    }

    public void setType(String type) {
        this.type = type;
    }


    private String dataType;
    private String groupPhotoUrl;
    private String historyName;
    private Long leagueGroupId;
    private String leagueGroupName;
    private Long leagueId;
    private String matchType;
    private String remark;
    private Long seasonId;
    private String showName;
    private Long sort;
    /**
     * Primitive, unlike the boxed flag below, so it is false on a new instance and cannot be null.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Written with the full package name, but it is the same StageGroup type as the import. Java
     * serialization of this object succeeds only if the list at runtime and its elements are
     * serializable.
     */
    private List<net.renleria.live.db.StageGroup> stageGroups;
    private Long stageId;
    private String stageName;
    private Boolean isStatistics;
    private Long superLeagueGroupId;
    private String type;

}
