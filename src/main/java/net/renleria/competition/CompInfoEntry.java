/*
 * A Serializable holder for a competition id, a season id, an admission-confirmation flag and a
 * theme colour, exposed through plain getters and setters.
 */
package net.renleria.competition;

import java.io.Serializable;

public class CompInfoEntry implements Serializable {
    private int competition; //赛事Id
    private int competitionSeason; //赛季Id
    private boolean confirmAdmissionInformation; //是否需要确认入场信息
    private String color; //赛事主题色


    /**
     * Returns the stored colour unchanged, with no '#' prefix and no default, so it can be null,
     * unlike CompInfoDtoEntry.getColor().
     */
    public String getColor() {
        return color;
    }

    public int getCompetition() {
        return competition;
    }

    public int getCompetitionSeason() {
        return competitionSeason;
    }

    public boolean isConfirmAdmissionInformation() {
        return confirmAdmissionInformation;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompetition(int competition) {
        this.competition = competition;
    }

    public void setCompetitionSeason(int competitionSeason) {
        this.competitionSeason = competitionSeason;
    }

    public void setConfirmAdmissionInformation(boolean confirmAdmissionInformation) {
        this.confirmAdmissionInformation = confirmAdmissionInformation;
    }
}
