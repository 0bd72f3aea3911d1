/*
 * Bundles four lists of season, season-group, stage and sports-centre records under capitalised
 * field names. Each list has a getter and a setter. Serializing an instance succeeds only if each
 * list and its elements are serializable at runtime.
 */
package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;

public class FilterData implements Serializable {
    public List<Season> Seasons;
    public List<SeasonGroup> SeasonGroups;
    public List<Stage> Stages;
    /**
     * The field is named like its element type SportsCenter. Inside this class the bare name
     * SportsCenter in an expression means the field.
     */
    public List<SportsCenter> SportsCenter;

    public void setSeasons(List<Season> seasons) {
        this.Seasons = seasons;
    }

    public void setSeasonGroups(List<SeasonGroup> seasonGroups) {
        this.SeasonGroups = seasonGroups;
    }

    public void setStages(List<Stage> stages) {
        // No this prefix is needed here, since the parameter stages differs from the field Stages
        // in case.
        Stages = stages;
    }

    public void setSportsCenter(List<SportsCenter> sportsCenter) {
        this.SportsCenter = sportsCenter;
    }

    public List<Season> getSeasons() {
        return Seasons;
    }

    public List<SeasonGroup> getSeasonGroups() {
        return SeasonGroups;
    }

    public List<Stage> getStages() {
        return Stages;
    }

    public List<SportsCenter> getSportsCenter() {
        return SportsCenter;
    }
}
