/*
 * Passed to ClickVerifier.verifyClick by NativeEventListener when an ad's click verify type is 1,
 * keeping a reference to that listener.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ClickVerifier;

public class ClickPolicyCallback implements ClickVerifier.ClickVerifyCallback {
    public final NativeEventListener outer;

    public ClickPolicyCallback(NativeEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void success() {
    }
}
