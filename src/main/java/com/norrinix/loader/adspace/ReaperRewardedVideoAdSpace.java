/*
 * Configures a rewarded-video ad slot: screen orientation, an optional ServerVerificationOptions
 * object, and deprecated reward name, reward amount and user id fields. Setters return this for
 * chaining, and toString prints every field including the inherited id.
 */
package com.norrinix.loader.adspace;

public class ReaperRewardedVideoAdSpace extends ReaperAdSpace{
    /**
     * 指定屏幕方向
     */
    public int orientation = ORIENTATION_PORTRAIT;

    /**
     * 激励视频 用户奖励名称
     */
    public String rewardName;

    /**
     * 激励视频 用户奖励数量
     */
    public int rewardAmount;

    /**
     * 用户 ID
     */
    public String userId;

    /**
     * 服务端校验设置
     */
    public ServerVerificationOptions serverVerificationOptions;

    /**
     * 竖版
     */
    public static final int ORIENTATION_PORTRAIT = 1;
    /**
     * 横版
     */
    public static final int ORIENTATION_LANDSCAPE = 2;

    public ReaperRewardedVideoAdSpace(String posId) {
        super(posId);
    }

    public int getOrientation() {
        return orientation;
    }

    @Deprecated
    public int getRewardAmount() {
        return rewardAmount;
    }

    @Deprecated
    public String getRewardName() {
        return rewardName;
    }

    /**
     * Null until setServerVerificationOptions is called; that object carries its own userId
     * alongside the deprecated userId field here.
     */
    public ServerVerificationOptions getServerVerificationOptions() {
        return serverVerificationOptions;
    }

    @Deprecated
    public String getUserID() {
        return userId;
    }

    public ReaperRewardedVideoAdSpace setOrientation(int orientation) {
        this.orientation = orientation;

        return this;
    }

    /**
     * Plain store with no range check; the reward amount stays 0 when it is never set.
     */
    @Deprecated
    public ReaperRewardedVideoAdSpace setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;

        return this;
    }

    @Deprecated
    public ReaperRewardedVideoAdSpace setRewardName(String rewardName) {
        this.rewardName = rewardName;

        return this;
    }

    public ReaperRewardedVideoAdSpace setServerVerificationOptions(ServerVerificationOptions serverVerificationOptions) {
        this.serverVerificationOptions = serverVerificationOptions;

        return this;
    }

    @Deprecated
    public ReaperRewardedVideoAdSpace setUserID(String userID) {
        this.userId = userID;

        return this;
    }

    @Override
    public String toString() {
        // Labels the userId field as userID and serverVerificationOptions as
        // mServerVerificationOptions, and prints null for either when it is unset.
        return "ReaperRewardedVideoAdSpace{" +
                "orientation=" + orientation +
                ", rewardName='" + rewardName + '\'' +
                ", rewardAmount=" + rewardAmount +
                ", userID='" + userId + '\'' +
                ", mServerVerificationOptions=" + serverVerificationOptions +
                ", mPosId='" + mPosId + '\'' +
                '}';
    }
}
