/*
 * Holds one hot search item as a mutable bean: a match's two teams with ids, names, logo URLs and
 * scores, plus its league, schedule, subject, status values and a nested CompetitionSpecialEntry.
 * Each field is written and read only through its own setter and getter, with no checks or derived
 * values, so callers fill it and views read it back unchanged.
 */
package net.renleria.search.entry;

import java.io.Serializable;

import net.renleria.model.CompetitionSpecialEntry;

/**
 * Java serialization of an instance succeeds only if the object held in specialRelateVO is null or
 * itself Serializable; every other field is a primitive or a String.
 */
public class HotData implements Serializable {

    /**
     * Numeric fields left unset read as 0, so an unset id or score cannot be told apart from a
     * real zero, while unset String fields read as null.
     */
    private long awayTeamId;
    private String awayTeamName;
    private String awayTeamLogoUrl;
    private int awayTeamScore;
    private String emblemUrl;
    private String frontUrl;
    private long homeTeamId;
    private String homeTeamName;
    private String homeTeamLogoUrl;
    private int homeTeamScore;
    /**
     * The hot value is kept as a String, not a number, so any ordering or display by it is up to
     * the reading code.
     */
    private String hot;
    private long leagueId;
    private String leagueName;
    private String logo;
    private String matchStatus;
    private long scheduleId;
    /**
     * The setter stores the passed reference rather than a copy, so later changes to that entry
     * show through this item.
     */
    private CompetitionSpecialEntry specialRelateVO;
    /**
     * areaId is a String, unlike the long ids kept for teams, league, schedule and subject.
     */
    private String areaId;
    private long subjectId;
    private String subjectName;
    /**
     * videoLiveStatus is an int while matchStatus is a String, and the class does not relate the
     * two.
     */
    private int videoLiveStatus;

    public String getAreaId() {
        return areaId;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHot() {
        return hot;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    /**
     * Returns the stored reference itself, so changing the returned entry changes this item's data
     * too.
     */
    public CompetitionSpecialEntry getSpecialRelateVO() {
        return specialRelateVO;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getVideoLiveStatus() {
        return videoLiveStatus;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSpecialRelateVO(CompetitionSpecialEntry specialRelateVO) {
        this.specialRelateVO = specialRelateVO;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setVideoLiveStatus(int videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }
}
