/*
 * Holds one past or current competition's id, logo, name, ioc, match time, sport name and live
 * flag, each read and written directly with no defaults.
 */
package net.renleria.model;

import java.io.Serializable;

public class HistoryCompEntry implements Serializable {
    /**
     * Primitive, so an entry whose id was never set reports 0.
     */
    private long competitionId;

    private String competitionLogo;

    private String competitionName;

    private String ioc;

    /**
     * Defaults to false, which isLiving() reports the same way as an event that has ended.
     */
    private boolean living;

    /**
     * Match time is plain text; nothing here parses it or checks it against the live flag.
     */
    private String matchTime;
    private String sportProjectName;

    //isLiving  true代表正在比赛中   false代表赛事已结束
    public long getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionLogo() {
        return competitionLogo;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public String getIoc() {
        return ioc;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportProjectName() {
        return sportProjectName;
    }

    public boolean isLiving() {
        return living;
    }

    public void setCompetitionId(long competitionId) {
        this.competitionId = competitionId;
    }

    public void setCompetitionLogo(String competitionLogo) {
        this.competitionLogo = competitionLogo;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setIoc(String ioc) {
        this.ioc = ioc;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setSportProjectName(String sportProjectName) {
        this.sportProjectName = sportProjectName;
    }
}
