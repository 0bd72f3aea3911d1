// Stand-in for Alibaba real-person verification (com.alibaba.security.realidentity, not served), an
// identity service: the audit results.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
