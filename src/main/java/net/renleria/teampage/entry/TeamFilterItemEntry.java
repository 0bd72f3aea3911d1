package net.renleria.teampage.entry;

import java.io.Serializable;
import java.util.List;

/**
 * The filter choices of a team's data in one league or competition: its seasons, each with its stages.
 */
public class TeamFilterItemEntry implements Serializable {

    private List<TeamFilterSeasonEntry> seasons;

    public List<TeamFilterSeasonEntry> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<TeamFilterSeasonEntry> seasons) {
        this.seasons = seasons;
    }
}
