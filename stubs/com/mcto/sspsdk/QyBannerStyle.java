// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// banner styles.
package com.mcto.sspsdk;

public enum QyBannerStyle {
    QYBANNER_TITLEIN, QYBANNER_TITLEOUT
}
