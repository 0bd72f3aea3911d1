/*
 * Holds a build code and an optional device number; the one-argument constructor leaves
 * deviceNumber null, and only appBuildCode has a getter and setter.
 */
package net.renleria.model;

import java.io.Serializable;

public class AppBuildParam implements Serializable {
    public AppBuildParam(String appBuildCode) {
        this.appBuildCode = appBuildCode;
    }

    public AppBuildParam(String appBuildCode, String deviceNumber) {
        this.appBuildCode = appBuildCode;
        this.deviceNumber = deviceNumber;
    }

    public String getAppBuildCode() {
        return this.appBuildCode;
    }

    public void setAppBuildCode(String appBuildCode) {
        this.appBuildCode = appBuildCode;
    }

    public String appBuildCode;
    public String deviceNumber;
}
