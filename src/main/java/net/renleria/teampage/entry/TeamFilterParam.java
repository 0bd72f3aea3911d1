/*
 * Mutable, serializable filter criteria for a team query: a query id, a team id, a tab type, and
 * lists of season and stage ids. It has the same fields as TeamFilterShareParam but no constructor
 * that sets them.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;
import java.util.List;

public class TeamFilterParam implements Serializable {
    
    private String queryId;
    
    /**
     * The setters store the caller's list reference, so later changes to that list show here; null
     * means the list was never set.
     */
    private List<Long> seasonIds;
    
    private List<Long> stageIds;
    
    private String teamId;

    private String type;  //tab名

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
