/*
 * Serializable request body carrying an app build code, a device id, a timestamp and a nested
 * bucket name.
 */
package net.renleria.model;

import java.io.Serializable;

public class TencentCosWoaoAuthorizationParam implements Serializable {
    private String appBuildCode;
    private String deviceId;
    private BucketParam param;
    /**
     * A primitive long, so a timestamp that was never set reads as 0 rather than null.
     */
    private long timestamp;

    /**
     * Has only a one-argument constructor and no no-argument form, so code that builds it must
     * supply the bucket name up front.
     */
    public static class BucketParam implements Serializable {
        private String bucket;

        public BucketParam(String bucket) {
            this.bucket = bucket;
        }

        public String getBucket() {
            return this.bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }
    }

    public String getAppBuildCode() {
        return this.appBuildCode;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public BucketParam getParam() {
        return this.param;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setAppBuildCode(String appBuildCode) {
        this.appBuildCode = appBuildCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setParam(BucketParam bucketParam) {
        this.param = bucketParam;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
