/*
 * Carries a single support count as a string, null until set, to be parsed before any arithmetic.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class NonMatchSupEntry implements Serializable {
    public String supportCount;

    public String getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(String supportCount) {
        this.supportCount = supportCount;
    }
}
