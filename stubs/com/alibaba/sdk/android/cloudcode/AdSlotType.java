// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// ad kinds.
package com.alibaba.sdk.android.cloudcode;

public enum AdSlotType {
    SPLASH, BANNER, INTERSTITIAL
}
