/*
 * Holds the values for binding a phone to an account: number, nation code, verification code,
 * password and bind type. They sit in public fields with getters and setters and no validation.
 * Being Serializable, an instance can be put into an Intent extra or a Bundle.
 */
package net.renleria.mvp.login;

import java.io.Serializable;

public class BindUserPhoneParam implements Serializable {

    public String phone;
    public String nationCode;
    public String verifyCode;
    public String password;
    /**
     * Stays 0 until setBindPhoneType is called; no range is enforced here.
     */
    public int bindPhoneType;

    public int getBindPhoneType() {
        return bindPhoneType;
    }

    public void setBindPhoneType(int bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
