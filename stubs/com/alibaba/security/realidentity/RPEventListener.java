// Stand-in for Alibaba real-person verification (com.alibaba.security.realidentity, not served): the
// end of a verification.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult auditResult, String code, String msg);
}
