/*
 * One season choice in a team filter, pairing a season id and name with that season's stage
 * choices. There is no no-argument constructor, so every instance starts with all three values
 * given.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;
import java.util.List;

public class TeamFilterSeasonEntry implements Serializable {
    
    public TeamFilterSeasonEntry(long seasonId, String seasonName, List<TeamFilterStageEntry> stages) {
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.stages = stages;
    }
    
    private long seasonId;
    
    private String seasonName;
    
    /**
     * Kept as passed in, so a null or empty list gives a season with no stage choices, and edits
     * to the caller's list show here.
     */
    private List<TeamFilterStageEntry> stages;

    public long getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public List<TeamFilterStageEntry> getStages() {
        return stages;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setStages(List<TeamFilterStageEntry> stages) {
        this.stages = stages;
    }
}
