package net.renleria.mvp.screeningLeague;

import java.io.Serializable;

/**
 * One row of the choice popups: a title or a choosable entry (place, league or season).
 * type 2 is a place row (code/value), 3 a league, 4 a season; choice marks the chosen row.
 */
public class ChoicePopupItem implements Serializable {

    public int type;
    public boolean choice;
    public int id;
    public String name;
    public String value;
    public String code;
    public int leagueId;
    public String leagueName;
    public String leagueFormat;
    public int seasonId;
    public String seasonName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueFormat() {
        return leagueFormat;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }
}
