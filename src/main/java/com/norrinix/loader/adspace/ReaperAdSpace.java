/*
 * Holds the ad slot id that every ad-space subtype shares; the constructor passes posId through
 * Preconditions.check before storing it.
 */
package com.norrinix.loader.adspace;

import com.fenlero.immo.Preconditions;

public class ReaperAdSpace {

    /**
     * 广告位 ID
     */
    public String mPosId;

    public ReaperAdSpace(String posId) {
        Preconditions.check(posId, "posId不能为null或\"\"");
        mPosId = posId;
    }

    public String getPosId() {
        return mPosId;
    }

    @Override
    public String toString() {
        return "ReaperAdSpace{" +
                "mPosId='" + mPosId + '\'' +
                '}';
    }
}
