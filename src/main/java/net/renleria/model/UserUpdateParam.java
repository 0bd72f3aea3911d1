package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class UserUpdateParam implements java.io.Serializable {

    public String userNickName;
    public boolean needSensitiveCheck;
    public String activeCode2;
    public String sex;
    public String headPath;
    public String weight;
    public String height;
    public String birthday;
    public String userName;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String district;
    public String districtId;
    public String userId;
    public String gameSide;

    public UserUpdateParam() {
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public boolean isNeedSensitiveCheck() {
        return needSensitiveCheck;
    }

    public void setNeedSensitiveCheck(boolean needSensitiveCheck) {
        this.needSensitiveCheck = needSensitiveCheck;
    }

    public String getActiveCode2() {
        return activeCode2;
    }

    public void setActiveCode2(String activeCode2) {
        this.activeCode2 = activeCode2;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGameSide() {
        return gameSide;
    }

    public void setGameSide(String gameSide) {
        this.gameSide = gameSide;
    }
}
