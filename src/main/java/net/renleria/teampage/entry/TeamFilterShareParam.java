/*
 * Filter criteria for sharing a team view, with the same fields as TeamFilterParam. The
 * constructor fills only the team id, query id and type, and leaves both id lists null until their
 * setters run.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;
import java.util.List;

public class TeamFilterShareParam implements Serializable {

    private String queryId;
    
    private List<Long> seasonIds;
    
    private List<Long> stageIds;
    
    private String teamId;

    private String type;     //tab名

    /**
     * The argument order is teamId then queryId, which differs from the field order. Swapping the
     * two strings still compiles but stores each value in the other field.
     */
    public TeamFilterShareParam(String teamId, String queryId, String type) {
        this.teamId = teamId;
        this.queryId = queryId;
        this.type = type;
    }

    public String getQueryId() {
        return queryId;
    }

    public List<Long> getSeasonIds() {
        return seasonIds;
    }

    public List<Long> getStageIds() {
        return stageIds;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getType() {
        return type;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setSeasonIds(List<Long> seasonIds) {
        this.seasonIds = seasonIds;
    }

    public void setStageIds(List<Long> stageIds) {
        this.stageIds = stageIds;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
