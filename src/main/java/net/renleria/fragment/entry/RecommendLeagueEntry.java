/*
 * Holds one recommended league's display data: its id, area, emblem URL, name, status, enrollment
 * and schedule time windows, and a related CompetitionSpecialEntry. Every field has a plain getter
 * and setter with no checks, and all times stay as the strings they were set to. Because the class
 * is Serializable, specialRelateVO must be serializable whenever that field is non-null.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

import net.renleria.model.CompetitionSpecialEntry;

public class RecommendLeagueEntry implements Serializable {
    /**
     * Stored as a long here, while PageInfoParam keeps leagueId as a String, so passing a value
     * from one to the other needs a conversion.
     */
    private long leagueId;
    private String areaId;
    private String emblemUrl;
    /**
     * 联赛名称
     */
    private String leagueName;
    /**
     * 报名截止时间
     */
    private String enrollEndTime;
    /**
     * 报名开始的时间
     */
    private String enrollStartTime;
    /**
     * 赛程开始时间
     */
    private String scheduleStartTime;
    /**
     * 赛程结束时间
     */
    private String scheduleEndTime;
    /**
     * Kept as a free-form string; this class enforces no set of allowed values.
     */
    private String status;

    /**
     * The setter assigns the object it is given rather than a copy, so the caller and this entry
     * share one instance.
     */
    private CompetitionSpecialEntry specialRelateVO;



    public String getAreaId() {
        return areaId;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public CompetitionSpecialEntry getSpecialRelateVO() {
        return specialRelateVO;
    }

    public String getStatus() {
        return status;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setSpecialRelateVO(CompetitionSpecialEntry specialRelateVO) {
        this.specialRelateVO = specialRelateVO;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
