// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// an ad request slot.
package com.alibaba.sdk.android.cloudcode;

public class AdSlot {
    public static class Builder {
        public Builder slotId(String slotId) {
            return this;
        }

        public Builder slotType(AdSlotType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
