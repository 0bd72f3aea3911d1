package net.renleria.network.pojo.authentication;

/**
 * Body of the referee/coach authentication apply call.
 */
public class AuthenticationJudgeAndCoachRequestParam implements java.io.Serializable {

    private int authId;
    private int provinceId;
    private int cityId;
    private int districtId;
    private int levelId;
    private int roleType;
    private int applyMode;
    private String issuedBy;
    private String[] pics;

    public AuthenticationJudgeAndCoachRequestParam() {
    }

    public AuthenticationJudgeAndCoachRequestParam(int authId, int provinceId, int cityId, int districtId, int levelId, int roleType, int applyMode, String issuedBy, String[] pics) {
        this.authId = authId;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.levelId = levelId;
        this.roleType = roleType;
        this.applyMode = applyMode;
        this.issuedBy = issuedBy;
        this.pics = pics;
    }

    public int getAuthId() {
        return authId;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getApplyMode() {
        return applyMode;
    }

    public void setApplyMode(int applyMode) {
        this.applyMode = applyMode;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public String[] getPics() {
        return pics;
    }

    public void setPics(String[] pics) {
        this.pics = pics;
    }
}
