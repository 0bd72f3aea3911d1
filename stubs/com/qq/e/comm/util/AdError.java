// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: an ad error.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** What every load reports here: the ad network is not reachable, so there is no ad. */
    public static AdError noAd() {
        return new AdError(5004, "no ad: the ad network is not available");
    }
}
