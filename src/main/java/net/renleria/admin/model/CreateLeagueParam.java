/*
 * Gathers the input for creating a league: names, emblem URL, schedule start and end strings,
 * address names with their ids, type and unit strings, sponsor fields, int-coded options, three
 * requirement flags, and team and schedule counts. The only constructor fills a subset, and the
 * remaining fields are meant to be filled through setters. Every field is public, so a setter and
 * a direct write have the same effect. No method validates values, so empty strings, reversed
 * dates and zero counts are all stored as given.
 */
package net.renleria.admin.model;

import java.io.Serializable;

public class CreateLeagueParam implements Serializable {
    public String leagueName; //联赛名称
    public String leagueFormat; //联赛形式
    public String emblemUrl; //联赛标志图片

    //赛程日期
    public String scheduleStartTime;
    /**
     * Stored as a raw String. No parsing or check against scheduleStartTime is done, so an end
     * before the start is accepted.
     */
    public String scheduleEndTime;
    public String province; //联赛地址：省
    /**
     * Region ids are Strings here, while LocationEvent keeps its ids as int. Moving values between
     * the two classes needs a conversion.
     */
    public String provinceId; //联赛地址编号：省ID
    public String city;//联赛地址：市
    public String cityId;//联赛地址编号：市ID
    public String district; //联赛地址：区/县
    public String districtId; //联赛地址：区/县ID

    public String leagueType; //联赛类型
    public String unit; //联赛负责单位
    public String subjectName; //联赛冠名商
    public String subject; //联赛冠名商ID

    /**
     * A bare int with no range check. The meaning of each number is decided outside this class.
     */
    public int joinSex;
    public int ageStage;
    public int matchScope;
    public boolean insuranceRequired; //运动保险
    /**
     * Together with insuranceRequired and equipmentRequired, this flag is never set by the
     * constructor and starts false.
     */
    public boolean trainingRequired;
    public boolean equipmentRequired;

    public int matchFormat; //联赛赛制
    /**
     * Not set by the constructor, so it stays 0 until setTeamCount runs. The same holds for
     * scheduleCount.
     */
    public int teamCount; //比赛球队数量
    public int  scheduleCount;

    public int getAgeStage() {
        return ageStage;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public int getJoinSex() {
        return joinSex;
    }

    public String getLeagueFormat() {
        return leagueFormat;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueType() {
        return leagueType;
    }

    public int getMatchFormat() {
        return matchFormat;
    }

    public int getMatchScope() {
        return matchScope;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public int getScheduleCount() {
        return scheduleCount;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isEquipmentRequired() {
        return equipmentRequired;
    }

    public boolean isInsuranceRequired() {
        return insuranceRequired;
    }

    public boolean isTrainingRequired() {
        return trainingRequired;
    }

    public void setAgeStage(int ageStage) {
        this.ageStage = ageStage;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setEquipmentRequired(boolean equipmentRequired) {
        this.equipmentRequired = equipmentRequired;
    }

    public void setInsuranceRequired(boolean insuranceRequired) {
        this.insuranceRequired = insuranceRequired;
    }

    public void setJoinSex(int joinSex) {
        this.joinSex = joinSex;
    }

    public void setLeagueFormat(String leagueFormat) {
        this.leagueFormat = leagueFormat;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueType(String leagueType) {
        this.leagueType = leagueType;
    }

    public void setMatchFormat(int matchFormat) {
        this.matchFormat = matchFormat;
    }

    public void setMatchScope(int matchScope) {
        this.matchScope = matchScope;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setScheduleCount(int scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setTrainingRequired(boolean trainingRequired) {
        this.trainingRequired = trainingRequired;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Sets seventeen of the fields in a fixed order, and each region name comes before its id. It
     * leaves subjectName and subject null, the three requirement flags false, and teamCount and
     * scheduleCount 0. Because this is the only declared constructor, Java provides no no-argument
     * one, so every instance must be built with all seventeen arguments. The first thirteen
     * arguments are all Strings, so swapping, for example, city and cityId compiles and stores the
     * wrong values without any error.
     */
    public CreateLeagueParam(String leagueName, String leagueFormat,
                             String emblemUrl, String scheduleStartTime,
                             String scheduleEndTime, String province,
                             String provinceId, String city,
                             String cityId, String district,
                             String districtId, String leagueType,
                             String unit, int joinSex,
                             int ageStage, int matchScope,
                             int matchFormat) {
        this.leagueName = leagueName;
        this.leagueFormat = leagueFormat;
        this.emblemUrl = emblemUrl;
        this.scheduleStartTime = scheduleStartTime;
        this.scheduleEndTime = scheduleEndTime;
        this.province = province;
        this.provinceId = provinceId;
        this.city = city;
        this.cityId = cityId;
        this.district = district;
        this.districtId = districtId;
        this.leagueType = leagueType;
        this.unit = unit;
        this.joinSex = joinSex;
        this.ageStage = ageStage;
        this.matchScope = matchScope;
        this.matchFormat = matchFormat;
    }
}
