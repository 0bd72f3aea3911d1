/*
 * Carries the arguments of one player-ranking request as a serializable bean: league, season,
 * stage and group filters, a parameter name, a type, a statistics type and paging. Each of the
 * three ids (season, stage and group) has a companion field ending in IdsStr. The full constructor
 * copies each id into its companion, while each setter changes only the field it names, so after
 * construction a pair stays equal only if both halves are set together.
 */
package net.renleria.model;

import java.io.Serializable;

public class PlayerRankDataParam implements Serializable {

    private String paramName;

    private String leagueId;

    private String seasonId;

    private String stageId;

    private String leagueGroupId;

    /**
     * Paging values are ints that default to 0 under the empty constructor; no range check is
     * made, so zero or negative values are stored as given.
     */
    private int pageIndex;

    private int pageSize;

    private String type;

    /**
     * 球员技术数据的类型 累计、场均等等
     */
    private String statisticsType;


    /**
     * The three IdsStr fields start equal to their single ids when the full constructor is used;
     * for example, seasonId "2" gives seasonIdsStr "2". A later setSeasonId("5") leaves
     * seasonIdsStr at "2" until setSeasonIdsStr is also called.
     */
    private String stageIdsStr;

    private String leagueGroupIdsStr;

    private String seasonIdsStr;

    /**
     * Leaves every string null, including the three IdsStr fields, and both paging values at 0.
     */
    public PlayerRankDataParam() {
    }

    public String getLeagueGroupId() {
        return leagueGroupId;
    }

    public String getLeagueGroupIdsStr() {
        return leagueGroupIdsStr;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getParamName() {
        return paramName;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonIdsStr() {
        return seasonIdsStr;
    }

    public String getStageId() {
        return stageId;
    }

    public String getStageIdsStr() {
        return stageIdsStr;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public String getType() {
        return type;
    }

    public void setLeagueGroupId(String leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    public void setLeagueGroupIdsStr(String leagueGroupIdsStr) {
        this.leagueGroupIdsStr = leagueGroupIdsStr;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonIdsStr(String seasonIdsStr) {
        this.seasonIdsStr = seasonIdsStr;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setStageIdsStr(String stageIdsStr) {
        this.stageIdsStr = stageIdsStr;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Parameter order differs from field order: paramName comes fifth, after the four ids. Runs of
     * string parameters still compile when swapped, so callers must follow this order exactly.
     */
    public PlayerRankDataParam(String leagueId, String seasonId, String stageId, String leagueGroupId, String paramName, int pageIndex, int pageSize, String type, String statisticsType) {
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.leagueGroupId = leagueGroupId;
        this.paramName = paramName;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
        this.statisticsType = statisticsType;
        // These three lines are the only place the companion fields are seeded from the single
        // ids; without them the fields would stay null after construction.
        this.stageIdsStr = stageId;
        this.leagueGroupIdsStr = leagueGroupId;
        this.seasonIdsStr = seasonId;
    }
}
