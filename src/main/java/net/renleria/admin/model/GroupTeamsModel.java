/*
 * Bundles three team lists for one grouping screen: stage group entries, all season teams, and the
 * season teams not yet chosen. No constructor is declared, so each list is null until its setter
 * runs. Nothing keeps the unchosen list consistent with the other two, so a caller that moves a
 * team must update both lists itself.
 */
package net.renleria.admin.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.StageGroupTeam;

public class GroupTeamsModel implements Serializable {
    /**
     * Holds StageGroupTeam entries, a different type from the SeasonTeam lists below.
     */
    public List<StageGroupTeam> sgts;
    public List<SeasonTeam> allSeasonTeams;
    public List<SeasonTeam> unChoosedTeams;

    /**
     * Returns the stored list itself, so changes made through the result change this model.
     */
    public List<SeasonTeam> getAllSeasonTeams() {
        return allSeasonTeams;
    }

    public List<StageGroupTeam> getSgts() {
        return sgts;
    }

    public List<SeasonTeam> getUnChoosedTeams() {
        return unChoosedTeams;
    }

    public void setAllSeasonTeams(List<SeasonTeam> allSeasonTeams) {
        this.allSeasonTeams = allSeasonTeams;
    }

    public void setSgts(List<StageGroupTeam> sgts) {
        this.sgts = sgts;
    }

    public void setUnChoosedTeams(List<SeasonTeam> unChoosedTeams) {
        this.unChoosedTeams = unChoosedTeams;
    }
}
