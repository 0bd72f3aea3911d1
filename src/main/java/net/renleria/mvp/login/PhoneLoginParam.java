/*
 * Holds the phone, hashed password and device number that PhoneLogin turns into JSON as the phone
 * login request. The fields are public and also have plain getters and setters.
 */
package net.renleria.mvp.login;

import java.io.Serializable;

public class PhoneLoginParam implements Serializable{
    public String phone;
    /**
     * PhoneLogin fills this with the MD5 hash, not the raw password.
     */
    public String password;
    public String deviceNumber;
    public PhoneLoginParam(String phone, String password, String deviceNumber) {
        this.phone = phone;
        this.password = password;
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
