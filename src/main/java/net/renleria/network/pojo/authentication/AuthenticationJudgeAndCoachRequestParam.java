package net.renleria.network.pojo.authentication;

/**
 * Body of the referee/coach authentication apply call (also what the server returns of an earlier application).
 */
public class AuthenticationJudgeAndCoachRequestParam implements java.io.Serializable {

    private int id;
    private int provinceId;
    private int cityId;
    private int districtId;
    private int levelId;
    private int roleType;
    private int applyMode;
    private String unit;
    private String[] cardPic;

    /** Returned with an earlier application: the place and level as text. */
    public String addrFullName;

    public String levelName;

    public AuthenticationJudgeAndCoachRequestParam() {
    }

    public AuthenticationJudgeAndCoachRequestParam(int id, int provinceId, int cityId, int districtId, int levelId, int roleType, int applyMode, String unit, String[] cardPic) {
        this.id = id;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.levelId = levelId;
        this.roleType = roleType;
        this.applyMode = applyMode;
        this.unit = unit;
        this.cardPic = cardPic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String[] getCardPic() {
        return cardPic;
    }

    public void setCardPic(String[] cardPic) {
        this.cardPic = cardPic;
    }

    public String getAddrFullName() {
        return addrFullName;
    }

    public String getLevelName() {
        return levelName;
    }
}
