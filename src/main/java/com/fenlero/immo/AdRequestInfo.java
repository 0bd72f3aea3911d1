package com.fenlero.immo;

/**
 * 一次广告请求的埋点信息
 */
public class AdRequestInfo {

    public String posId;
    public String requestId;
    public String errCode;
    public String errMsg;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setError(String errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "posId: " + posId + ", requestId: " + requestId + ", errCode: " + errCode + ", errMsg: " + errMsg;
    }
}
