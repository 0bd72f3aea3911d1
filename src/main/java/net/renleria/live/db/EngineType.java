/*
 * Holds one ENGINE_TYPE row in five boxed fields, each of which may be null so that a NULL column
 * comes back as null. EngineTypeDao builds instances through the five-argument constructor,
 * refreshes them through the setters and reads them through the getters when binding.
 */
package net.renleria.live.db;

/**
 * Entity mapped to table ENGINE_TYPE.
 */
public class EngineType {

    /**
     * Stays null until the caller sets it or EngineTypeDao.updateKeyAfterInsert writes the row id
     * after an insert.
     */
    private Long engineTypeId;
    private String engineType;
    private String engineGroup;
    private Long leagueId;
    private Long seasonId;

    public EngineType() {
    }

    public EngineType(Long engineTypeId) {
        this.engineTypeId = engineTypeId;
    }

    public EngineType(Long engineTypeId, String engineType, String engineGroup, Long leagueId, Long seasonId) {
        this.engineTypeId = engineTypeId;
        this.engineType = engineType;
        this.engineGroup = engineGroup;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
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
