package com.ak.torch.core.report;

import com.ak.base.log.Log2;

/** Stand-in for the Torch ad SDK's report channel (com.ak.torch.core.report.AdReporter): no ad server, the report is logged. */
public final class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportClose(int closeType, String requestId, String adKey, String adSpaceId) {
        Log2.debug("close report: type " + closeType + ", request " + requestId + ", ad " + adKey + ", space " + adSpaceId);
    }
}
