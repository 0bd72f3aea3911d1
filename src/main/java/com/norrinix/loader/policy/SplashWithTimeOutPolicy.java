/*
 * Supplies a splash-ad request timeout on top of the composite parent policy, falling back to five
 * seconds when no positive value was set.
 */
package com.norrinix.loader.policy;

import com.norrinix.loader.listener.AdListener;

/**
 * 开屏超时策略
 *
 */
public class SplashWithTimeOutPolicy extends SupperPolicy {
    public static final long DEFAULT_TIMEOUT = 5 * 1000;
    public long timeOut;

    public SplashWithTimeOutPolicy(AdListener listener) {
        super(listener);
    }

    @Override
    public long getTimeOut() {
        // Zero or negative counts as unset, so setTimeOut(-1) makes this return 5000.
        if (timeOut <= 0) {
            return DEFAULT_TIMEOUT;
        }
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    @Override
    public String getTypeName() {
        return "POLICY_SPLASH_WITH_TIMEOUT";
    }
}
