/*
 * Bare serializable holder with four public fields and no accessors; timestamp defaults to 0 until
 * assigned.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 广告检测参数
 *
 */

public class AppAuthorizationParam implements Serializable {

    public String appBuildCode;
    public String deviceId;
    public String param;
    public long timestamp;
}
