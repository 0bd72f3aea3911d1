package com.ak.torch.base.bean;

/** Stand-in for the Torch ad SDK's tracking data (com.ak.torch.base.bean.TkBean). */
public class TkBean {
    public String requestId;
    public String adKey;
    public String adSpaceId;

    public String getRequestId() {
        return requestId;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
