/*
 * Extends the express ad slot with splash settings: a timeout, a skip time and a floating icon
 * resource id, each 0 until set.
 */
package com.norrinix.loader.adspace;

public class ReaperSplashAdSpace extends ReaperExpressAdSpace {
   /**
    * 开屏广告超时时间
    */
    public long timeout;

    /**
     * 开屏广告跳过时间
     */
    public int skipTime;

    /**
     * 悬浮图标资源 ID
     */
    public int floatIconRes;

    public ReaperSplashAdSpace(String posId) {
        super(posId);
    }

    public int getFloatIconRes() {
        return floatIconRes;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be part of a chain and must be called
     * as its own statement.
     */
    public void setFloatIconRes(int floatIconRes) {
        this.floatIconRes = floatIconRes;
    }

    public ReaperSplashAdSpace setSkipTime(int skipTime) {
        this.skipTime = skipTime;

        return this;
    }

    public ReaperSplashAdSpace setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Prints only the splash fields and the id; the inherited view width and height are left out.
     */
    @Override
    public String toString() {
        return "ReaperSplashAdSpace{" +
                "timeout=" + timeout +
                ", skipTime=" + skipTime +
                ", floatIconRes=" + floatIconRes +
                ", mPosId='" + mPosId + '\'' +
                '}';
    }
}
