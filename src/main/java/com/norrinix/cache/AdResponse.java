package com.norrinix.cache;

import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.List;

/**
 * 一次广告请求的结果：成功时带广告列表，失败时带错误信息
 */
public class AdResponse {

    public String requestId;
    public AdRequestPolicy requestPolicy;
    public List<AdInfo2> adList;
    public ErrorInfo errorInfo;

    public AdResponse(String requestId, AdRequestPolicy requestPolicy, List<AdInfo2> adList, ErrorInfo errorInfo) {
        this.requestId = requestId;
        this.requestPolicy = requestPolicy;
        this.adList = adList;
        this.errorInfo = errorInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    public AdRequestPolicy getRequestPolicy() {
        return requestPolicy;
    }

    public boolean isSucceed() {
        return errorInfo == null;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public List<AdInfo2> getAdList() {
        return adList;
    }
}
