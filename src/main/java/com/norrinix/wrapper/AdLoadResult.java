package com.norrinix.wrapper;

import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次联盟请求的结果：成功时带加载到的广告，失败时带失败阶段和错误
 */
public class AdLoadResult {
    public AdRequestPolicy policy;
    public List<AdInfo2> adInfos = new ArrayList<>();
    public boolean success;
    public boolean shown;
    public String stage;
    public String errorCode;
    public String errorMsg;

    public static AdLoadResult failure(AdRequestPolicy policy, String stage, String code, String msg) {
        AdLoadResult result = new AdLoadResult();
        result.policy = policy;
        result.stage = stage;
        result.errorCode = code;
        result.errorMsg = msg;
        return result;
    }

    public boolean isSuccess() {
        return success && !adInfos.isEmpty();
    }
}
