/*
 * Holds one record of five string identifiers (engine, league, season, engine type, user) as a
 * plain serializable bean, with a getter and setter per field and constructors for empty,
 * engine-only or full setup.
 */
package net.renleria.db;

import java.io.Serializable;

public class RecentEngine implements Serializable{
    private String engineId;
    private String leagueId;
    private String seasonId;
    private String engineTypeId;
    private String userId;
    /**
     * Leaves all five fields null until the setters fill them.
     */
    public RecentEngine() {
    }


    public String getEngineId() {
        return this.engineId;
    }

    public String getEngineTypeId() {
        return this.engineTypeId;
    }

    public String getLeagueId() {
        return this.leagueId;
    }

    public String getSeasonId() {
        return this.seasonId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public void setEngineTypeId(String engineTypeId) {
        this.engineTypeId = engineTypeId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets only the engine id, so the other four getters return null.
     */
    public RecentEngine(String engineId) {
        this.engineId = engineId;
    }

    /**
     * All parameters are Strings, so passing them in the wrong order still compiles; keep this
     * exact order.
     */
    public RecentEngine(String engineId, String leagueId, String seasonId, String engineTypeId, String userId) {
        this.engineId = engineId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.engineTypeId = engineTypeId;
        this.userId = userId;
    }
}
