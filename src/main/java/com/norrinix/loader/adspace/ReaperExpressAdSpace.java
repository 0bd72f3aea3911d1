/*
 * Adds the width and height of the ad view to a basic ad slot; both default to 0, and the chained
 * setters store any int without checks.
 */
package com.norrinix.loader.adspace;

public class ReaperExpressAdSpace extends ReaperAdSpace {
    /**
     * 广告 View 的宽度
     */
    public int adViewWidth;

    /**
     * 广告 View 的高度
     */
    public int adViewHeight;

    public ReaperExpressAdSpace(String posId){
        super(posId);
    }

    public int getAdViewHeight() {
        return adViewHeight;
    }

    public int getAdViewWidth() {
        return adViewWidth;
    }

    /**
     * Returns this typed as ReaperExpressAdSpace, so in a chain on a subclass these setters must
     * come after the subclass's own setters.
     */
    public ReaperExpressAdSpace setAdViewHeight(int adViewHeight) {
        this.adViewHeight = adViewHeight;

        return this;
    }

    public ReaperExpressAdSpace setAdViewWidth(int adViewWidth) {
        this.adViewWidth = adViewWidth;

        return this;
    }

    @Override
    public String toString() {
        return "ReaperExpressAdSpace{" +
                "adViewWidth=" + adViewWidth +
                ", adViewHeight=" + adViewHeight +
                ", mPosId='" + mPosId + '\'' +
                '}';
    }
}
