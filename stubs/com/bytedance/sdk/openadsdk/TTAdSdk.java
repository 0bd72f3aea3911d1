// Stand-in for Pangle (com.bytedance.sdk.openadsdk, not served), an ad network: only the version.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public interface TTAdManager {
        String getSDKVersion();
    }

    public static TTAdManager getAdManager() {
        return () -> "stand-in";
    }
}
