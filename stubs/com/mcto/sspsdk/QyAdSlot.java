// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// an ad request slot.
package com.mcto.sspsdk;

public class QyAdSlot {
    public static Builder newQyBannerAdSlot() { return new Builder(); }

    public static Builder newQySplashAdSlot() { return new Builder(); }

    public static Builder newQyAwardAdSlot() { return new Builder(); }

    public static class Builder {
        public Builder codeId(String codeId) { return this; }

        public Builder bannerStyle(QyBannerStyle style) { return this; }

        public Builder supportNegativeFeedback(boolean support) { return this; }

        public Builder supportPreRequest(boolean support) { return this; }

        public Builder timeout(int timeout) { return this; }

        public Builder rewardVideoAdOrientation(int orientation) { return this; }

        public QyAdSlot build() {
            return new QyAdSlot();
        }
    }
}
