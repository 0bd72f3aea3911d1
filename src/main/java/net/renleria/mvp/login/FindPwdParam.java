package net.renleria.mvp.login;

import java.io.Serializable;

/**
 * Serializable request data for setting a new password with an SMS code. All four values come
 * from the constructor.
 */
public class FindPwdParam implements Serializable {

    public String phone;
    public String nationCode;
    public String verifyCode;
    public String password;

    public FindPwdParam(String phone, String nationCode, String verifyCode, String password) {
        this.phone = phone;
        this.nationCode = nationCode;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}
