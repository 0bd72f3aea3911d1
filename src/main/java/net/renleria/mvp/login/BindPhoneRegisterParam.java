package net.renleria.mvp.login;

import java.io.Serializable;

/**
 * Serializable request data for binding a phone to a third-party (WeChat or QQ) sign-in and
 * registering the account: the phone part as in BindUserPhoneParam, platformType 1 WeChat, 2 QQ,
 * and the third-party profile.
 */
public class BindPhoneRegisterParam implements Serializable {

    public String phone;
    public String nationCode;
    public String verifyCode;
    public String password;
    public int bindPhoneType;
    public int platformType;
    public String openId;
    public String unionId;
    public String nickName;
    public String sex;
    public String headImgUrl;
    public String city;
    public String province;
    public String country;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBindPhoneType(int bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
