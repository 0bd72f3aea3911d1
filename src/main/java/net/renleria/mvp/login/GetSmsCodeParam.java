/*
 * Carries a phone number, nation code and SMS type for an SMS code request. The constructor takes
 * all three, and the setters change them later without checks. Being Serializable, it can be put
 * into an Intent or a Bundle.
 */
package net.renleria.mvp.login;

import java.io.Serializable;

public class GetSmsCodeParam implements Serializable {

    public String phone;
    public String nationCode;
    /**
     * Kept as a String and passed through as given.
     */
    public String smsType;

    public GetSmsCodeParam(String phone, String nationCode, String smsType) {
        this.phone = phone;
        this.nationCode = nationCode;
        this.smsType = smsType;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
