// Stand-in for Baidu mobads (com.baidu.mobads.sdk.api, not served), an ad network: SDK facts.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
