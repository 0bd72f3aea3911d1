/*
 * Holds the enrollment and scheduling details of a league as a Serializable value object, reached
 * from LeagueDetailEntry through its leaguePageData field. Each accessor reads or writes one field
 * directly with no checks. The nested vipInfo and the programs list are kept by reference, so they
 * are shared with whoever set them.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class LeagueEnrollInfoEntry implements Serializable {
    /**
     * Identifiers here use mixed types: competitionId and leagueSeasonId are String while leagueId
     * is a primitive long. Matching them against LeagueDetailEntry ids, such as its Long seasonId,
     * requires conversion.
     */
    private String competitionId;
    private String contractor;
    /**
     * endTime and startTime, like the enrollment times below, are unchecked strings; no ordering
     * between start and end is enforced.
     */
    private String endTime;
    /**
     * 赛事报名截止时间
     */
    private String enrollEndTime;
    /**
     * 赛事报名开始时间
     */
    private String enrollStartTime;
    /**
     * 赛事报名状态
     */
    private int enrollState;
    private String executableUnit;
    private String introduction;
    private long leagueId;
    private String leagueSeasonId;
    /**
     * Team and player limits are strings, so this class accepts a minimum greater than a maximum,
     * or a non-numeric value, and the caller must catch it.
     */
    private String maxTeamCount;
    private String maxTeamPlayerCount;
    private String minTeamPlayerCount;
    private String officialOperator;
    private String organizer;
    private String pageChose;
    private String patron;
    /**
     * Stored and returned as the same list instance; null until setPrograms is called.
     */
    private List<String> programs;
    private String remark;
    private String sponsor;
    private String startTime;
    /**
     * 赛程状态
     */
    private String status;
    private LeagueCompVipEntry vipInfo;
    /**
     * 该联赛是否创建了赛事
     */
    private boolean isRelatedToComp;

    public String getCompetitionId() {
        return competitionId;
    }

    public String getContractor() {
        return contractor;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public int getEnrollState() {
        return enrollState;
    }

    public String getExecutableUnit() {
        return executableUnit;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueSeasonId() {
        return leagueSeasonId;
    }

    public String getMaxTeamCount() {
        return maxTeamCount;
    }

    public String getMaxTeamPlayerCount() {
        return maxTeamPlayerCount;
    }

    public String getMinTeamPlayerCount() {
        return minTeamPlayerCount;
    }

    public String getOfficialOperator() {
        return officialOperator;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getPageChose() {
        return pageChose;
    }

    public String getPatron() {
        return patron;
    }

    public List<String> getPrograms() {
        return programs;
    }

    public String getRemark() {
        return remark;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public LeagueCompVipEntry getVipInfo() {
        return vipInfo;
    }

    public boolean isRelatedToComp() {
        return isRelatedToComp;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public void setEnrollState(int enrollState) {
        this.enrollState = enrollState;
    }

    public void setExecutableUnit(String executableUnit) {
        this.executableUnit = executableUnit;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueSeasonId(String leagueSeasonId) {
        this.leagueSeasonId = leagueSeasonId;
    }

    public void setMaxTeamCount(String maxTeamCount) {
        this.maxTeamCount = maxTeamCount;
    }

    public void setMaxTeamPlayerCount(String maxTeamPlayerCount) {
        this.maxTeamPlayerCount = maxTeamPlayerCount;
    }

    public void setMinTeamPlayerCount(String minTeamPlayerCount) {
        this.minTeamPlayerCount = minTeamPlayerCount;
    }

    public void setOfficialOperator(String officialOperator) {
        this.officialOperator = officialOperator;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setPageChose(String pageChose) {
        this.pageChose = pageChose;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public void setPrograms(List<String> programs) {
        this.programs = programs;
    }

    /**
     * Writes the field without this because the parameter name relatedToComp differs from the
     * field name isRelatedToComp.
     */
    public void setRelatedToComp(boolean relatedToComp) {
        isRelatedToComp = relatedToComp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVipInfo(LeagueCompVipEntry vipInfo) {
        this.vipInfo = vipInfo;
    }
}
