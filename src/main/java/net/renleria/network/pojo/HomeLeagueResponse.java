/*
 * Holds one league record in eleven private fields. Each field is read and written through a plain
 * getter and setter pair with no checks, conversion or derived values. Setters may be called in
 * any order and none are required, so any field can stay null or zero.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

import net.renleria.model.CompetitionSpecialEntry;

/**
 * Java serialization also needs CompetitionSpecialEntry to be serializable, because that field is
 * not transient.
 */
public class HomeLeagueResponse implements Serializable {

    private String city;
    private String district;
    private String emblemUrl;
    /**
     * This is a primitive long, so an unset id reads as 0 rather than null, unlike every other
     * field.
     */
    private long leagueId;
    private String leagueName;
    private String leagueShortName;
    private String province;
    /**
     * Both schedule times are kept as raw strings; no format is parsed or checked, and start is
     * never compared with end.
     */
    private String scheduleEndTime;
    private String scheduleStartTime;
    private CompetitionSpecialEntry specialRelateVO;

    /**
     * Status is free text, and no set of allowed values is enforced.
     */
    private String status;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueShortName() {
        return leagueShortName;
    }

    public String getProvince() {
        return province;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueShortName(String leagueShortName) {
        this.leagueShortName = leagueShortName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    /**
     * Stores the given reference itself, so later changes to that object show through the getter.
     */
    public void setSpecialRelateVO(CompetitionSpecialEntry specialRelateVO) {
        this.specialRelateVO = specialRelateVO;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
