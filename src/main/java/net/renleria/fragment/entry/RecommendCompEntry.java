/*
 * Holds one recommended competition's display data: a numeric id, name, logo, status, four time
 * fields and a related CompetitionSpecialEntry. All the times and the status are kept as raw
 * strings, so any parsing or comparison happens in callers. Because the class is Serializable,
 * specialRelateVO must also be serializable whenever it is non-null for an instance to be written
 * out.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

import net.renleria.model.CompetitionSpecialEntry;

public class RecommendCompEntry implements Serializable {
    /**
     * Defaults to 0 when never set, which callers cannot tell apart from a real id of 0.
     */
    private long cid;
    private String name;
    private String logo;
    private String enrollEndTime;
    private String enrollStartTime;
    private String raceStartTime;
    private String raceEndTime;
    private String compStatus;
    private String ioc;
    /**
     * setSpecialRelateVO stores the reference itself, so changes made through the caller's object
     * also show here.
     */
    private CompetitionSpecialEntry specialRelateVO;

    public long getCid() {
        return cid;
    }

    public String getCompStatus() {
        return compStatus;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public String getIoc() {
        return ioc;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getRaceEndTime() {
        return raceEndTime;
    }

    public String getRaceStartTime() {
        return raceStartTime;
    }

    public CompetitionSpecialEntry getSpecialRelateVO() {
        return specialRelateVO;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setCompStatus(String compStatus) {
        this.compStatus = compStatus;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public void setIoc(String ioc) {
        this.ioc = ioc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRaceEndTime(String raceEndTime) {
        this.raceEndTime = raceEndTime;
    }

    public void setRaceStartTime(String raceStartTime) {
        this.raceStartTime = raceStartTime;
    }

    public void setSpecialRelateVO(CompetitionSpecialEntry specialRelateVO) {
        this.specialRelateVO = specialRelateVO;
    }
}
