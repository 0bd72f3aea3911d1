/*
 * Carries the detail data of one league as a plain Serializable value object: each private field
 * has a getter and setter that read or write it directly, with no validation, conversion or
 * derived values. The enrollment side is nested as a LeagueEnrollInfoEntry in leaguePageData, so
 * serializing this object also writes that nested object and the lists it holds. Instances are
 * mutable and unsynchronized, so one instance shared between threads needs outside coordination.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.admin.model.CustomLabelsParam;

public class LeagueDetailEntry implements Serializable {

    /**
     * The primitive id fields (leagueId, provinceId, cityId and districtId) read as 0 until set,
     * so a zero id cannot be told apart from an unset one.
     */
    private long leagueId;
    private String leagueName;
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * The name fields province, city and district are stored apart from their numeric ids. The
     * setters keep no link between a name and its id, so changing one leaves the other as it was.
     */
    private String province;
    private String subject;
    private String subjectName;
    private String city;
    private String district;
    private String emblemUrl;
    private String status;
    private String backGround;
    /**
     * Both totals are kept as String, not numbers, so any arithmetic or comparison needs parsing
     * first, and the caller has to handle a null or non-numeric value.
     */
    private String totalScheduleCount;
    private String totalTeamCount;
    private String introduction;
    /**
     * Start and end times are free-form strings; nothing here checks their format or that the
     * start comes before the end.
     */
    private String scheduleStartTime;
    private String scheduleEndTime;
    private String organizer;
    private String sponsor;
    private String contractor;
    private String patron;
    private String executableUnit;
    private String officialOperator;
    /**
     * Unlike the other ids, seasonId is a boxed Long and stays null when never set; assigning
     * getSeasonId() to a long while it is null throws NullPointerException.
     */
    private Long seasonId;
    private long hot;
    private long pageId;
    /**
     * The list is stored and returned by reference, not copied, so a caller that changes the list
     * it passed in or got back also changes this object's contents.
     */
    private List<String> optionStr;
    //粉丝数量
    private long fansCount;
    //用户是否是联赛粉丝
    private boolean leagueFans;
    private String outerName;
    private String leagueFormat;
    private String outerPhone;
    /**
     * This class holds its own copies of contractor, organizer, sponsor, patron, executableUnit,
     * officialOperator and introduction. Setting a value here does not update the matching field
     * in the nested entry, or the reverse.
     */
    private LeagueEnrollInfoEntry leaguePageData;
    /**
     * Held by reference like optionStr; the getter returns null until setCustomLabels is called.
     */
    private List<CustomLabelsParam> customLabels;
    /**
     * showVip and showVipToast are independent fields; setting the flag does not fill in or clear
     * the toast text.
     */
    private boolean showVip;
    private String showVipToast;

    public String getBackGround() {
        return backGround;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getContractor() {
        return contractor;
    }

    public List<CustomLabelsParam> getCustomLabels() {
        return customLabels;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public String getExecutableUnit() {
        return executableUnit;
    }

    public long getFansCount() {
        return fansCount;
    }

    public long getHot() {
        return hot;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLeagueFormat() {
        return leagueFormat;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public LeagueEnrollInfoEntry getLeaguePageData() {
        return leaguePageData;
    }

    public String getOfficialOperator() {
        return officialOperator;
    }

    public List<String> getOptionStr() {
        return optionStr;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getOuterName() {
        return outerName;
    }

    public String getOuterPhone() {
        return outerPhone;
    }

    public long getPageId() {
        return pageId;
    }

    public String getPatron() {
        return patron;
    }

    public String getProvince() {
        return province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public String getShowVipToast() {
        return showVipToast;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTotalScheduleCount() {
        return totalScheduleCount;
    }

    public String getTotalTeamCount() {
        return totalTeamCount;
    }

    /**
     * Boolean accessors use the is prefix, so bean-style tools that derive names from accessors
     * see properties named leagueFans and showVip.
     */
    public boolean isLeagueFans() {
        return leagueFans;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public void setCustomLabels(List<CustomLabelsParam> customLabels) {
        this.customLabels = customLabels;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setExecutableUnit(String executableUnit) {
        this.executableUnit = executableUnit;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLeagueFans(boolean leagueFans) {
        this.leagueFans = leagueFans;
    }

    public void setLeagueFormat(String leagueFormat) {
        this.leagueFormat = leagueFormat;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeaguePageData(LeagueEnrollInfoEntry leaguePageData) {
        this.leaguePageData = leaguePageData;
    }

    public void setOfficialOperator(String officialOperator) {
        this.officialOperator = officialOperator;
    }

    public void setOptionStr(List<String> optionStr) {
        this.optionStr = optionStr;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setOuterName(String outerName) {
        this.outerName = outerName;
    }

    public void setOuterPhone(String outerPhone) {
        this.outerPhone = outerPhone;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public void setPatron(String patron) {
        this.patron = patron;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    /**
     * Accepts null, which puts seasonId back into its unset state.
     */
    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }

    public void setShowVipToast(String showVipToast) {
        this.showVipToast = showVipToast;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalScheduleCount(String totalScheduleCount) {
        this.totalScheduleCount = totalScheduleCount;
    }

    public void setTotalTeamCount(String totalTeamCount) {
        this.totalTeamCount = totalTeamCount;
    }
}
