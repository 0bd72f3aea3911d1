/*
 * Serializable request body that carries a token, a device number and two optional Boolean flags.
 * Callers fill it through one of three constructors or the setters, and no value is checked.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

/**
 * 此类来封装请求参数
 * */

public class BodyRes implements Serializable{

    public String token;
    public String deviceNumber;

    public BodyRes(String token, String deviceNumber) {
        this.token = token;
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Returns null rather than false when the flag was never set, because the field is a Boolean
     * wrapper. Unboxing that result into a boolean throws NullPointerException.
     */
    public Boolean getOnlyNotExpired() {
        return onlyNotExpired;
    }

    public Boolean getPaid() {
        return isPaid;
    }

    public String getToken() {
        return token;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setOnlyNotExpired(Boolean onlyNotExpired) {
        this.onlyNotExpired = onlyNotExpired;
    }

    public void setPaid(Boolean paid) {
        isPaid = paid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean onlyNotExpired;

    public Boolean isPaid;

    public BodyRes() {

    }

    public BodyRes(Boolean isPaid) {
        this.isPaid = isPaid;
    }
}
