package net.renleria.mvp.login;

import java.io.Serializable;

/**
 * Serializable request data for moving the account to a new phone number. All three values come
 * from the constructor.
 */
public class ChangePhoneParam implements Serializable {

    public String phone;
    public String nationCode;
    public String verifyCode;

    public ChangePhoneParam(String phone, String nationCode, String verifyCode) {
        this.phone = phone;
        this.nationCode = nationCode;
        this.verifyCode = verifyCode;
    }
}
