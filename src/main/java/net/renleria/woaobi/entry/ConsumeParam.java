/*
 * Wraps one consume order as an int order type plus one typed payload, chosen by which constructor
 * is called. Each constructor sets orderType and a single payload field, leaving the other five
 * null. Nothing checks that the type matches the payload, so new ConsumeParam(SCHEDULE_LIVE,
 * replayParam) compiles. The static constants supply the order type values callers pass in.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

/**
 * orderType 订单类型
 * 14003 支持比赛 支持球员
 * 14004 购买赛程直播权限
 * 14006 购买赛程录播权限
 * 14009 购买赛程录播下载权限
 * 14010 购买精彩亮点权限
 * 14011 购买整场精彩亮点权限
 * 14015 购买联盟后台
 * 14017 购买亮点视频
 */

public class ConsumeParam implements Serializable{

    /**
     * Declared as Integer, so each constant unboxes when passed to an int constructor parameter or
     * compared with the int orderType.
     */
    public static final Integer SCHEDULE_SUPPORT = 14003;  //支持比赛 or 队员
    public static final Integer SCHEDULE_LIVE = 14004;    //观看直播
    public static final Integer SCHEDULE_REPLAY = 14006;    //观看录播
    public static final Integer SCHEDULE_REPLAY_DOWNLOAD = 14009; //下载录播
    public static final Integer USER_HIGHLIGHT_ORDER = 14010;    //精彩瞬间
    public static final Integer SCHEDULE_WHOLE_HIGHLIGHT_ORDER = 14011;   //整场亮点
    public static final Integer LEAGUE_ACCOUNT_ORDER = 14015;   //联盟VIP
    public static final Integer HIGHLIGHT_VIDEO_ORDER = 14017;   //亮点视频

    /**
     * Unlike the constants above, this value is not among the order types listed in the class
     * comment.
     */
    public static final Integer COIN_NOT_ENOUGH = 616;   //奥币不足

    /**
     * The overloads differ only in the payload type of the second argument, so its static type
     * picks the constructor; a bare null there matches all six and does not compile.
     */
    public ConsumeParam(int orderType,SupportParam supportParam) {
        this.orderType = orderType;
        this.supportParam = supportParam;
    }

    public ConsumeParam(int orderType, BuyScheduleReplayParam buyScheduleReplayParam) {
        this.orderType = orderType;
        this.buyScheduleReplayParam = buyScheduleReplayParam;
    }

    public ConsumeParam(int orderType, BuyScheduleLiveParam buyScheduleLiveParam) {
        this.orderType = orderType;
        this.buyScheduleLiveParam = buyScheduleLiveParam;
    }

    public ConsumeParam(int orderType, BuyHighlightsCollectionParam buyHighlightsCollectionParam) {
        this.orderType = orderType;
        this.buyHighlightsCollectionParam = buyHighlightsCollectionParam;
    }

    public ConsumeParam(int orderType, BuyHighlightVideoParam buyHighlightVideoParam) {
        this.orderType = orderType;
        this.buyHighlightVideoParam = buyHighlightVideoParam;
    }

    public ConsumeParam(int orderType, OpenLeagueVipParam openLeagueVipParam) {
        this.orderType = orderType;
        this.openLeagueVipParam = openLeagueVipParam;
    }

    /**
     * Always set by a constructor; setOrderType can later change it without touching any payload
     * field.
     */
    public int orderType;

    /**
     * Filled only by the SupportParam constructor or its setter; null otherwise.
     */
    public SupportParam supportParam;

    public BuyScheduleLiveParam buyScheduleLiveParam;

    public BuyScheduleReplayParam buyScheduleReplayParam;

    public BuyHighlightsCollectionParam buyHighlightsCollectionParam;

    public BuyHighlightVideoParam buyHighlightVideoParam;

    public OpenLeagueVipParam openLeagueVipParam;

    public BuyHighlightVideoParam getBuyHighlightVideoParam() {
        return buyHighlightVideoParam;
    }

    /**
     * Setters assign one payload without clearing the others, so calling a second payload setter
     * leaves two payloads non-null.
     */
    public void setBuyHighlightVideoParam(BuyHighlightVideoParam buyHighlightVideoParam) {
        this.buyHighlightVideoParam = buyHighlightVideoParam;
    }

    public OpenLeagueVipParam getOpenLeagueVipParam() {
        return openLeagueVipParam;
    }

    public void setOpenLeagueVipParam(OpenLeagueVipParam openLeagueVipParam) {
        this.openLeagueVipParam = openLeagueVipParam;
    }

    public SupportParam getSupportParam() {
        return supportParam;
    }

    public void setSupportParam(SupportParam supportParam) {
        this.supportParam = supportParam;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public BuyScheduleLiveParam getBuyScheduleLiveParam() {
        return buyScheduleLiveParam;
    }

    public void setBuyScheduleLiveParam(BuyScheduleLiveParam buyScheduleLiveParam) {
        this.buyScheduleLiveParam = buyScheduleLiveParam;
    }

    public BuyScheduleReplayParam getBuyScheduleReplayParam() {
        return buyScheduleReplayParam;
    }

    public void setBuyScheduleReplayParam(BuyScheduleReplayParam buyScheduleReplayParam) {
        this.buyScheduleReplayParam = buyScheduleReplayParam;
    }

    public BuyHighlightsCollectionParam getBuyHighlightsCollectionParam() {
        return buyHighlightsCollectionParam;
    }

    public void setBuyHighlightsCollectionParam(BuyHighlightsCollectionParam buyHighlightsCollectionParam) {
        this.buyHighlightsCollectionParam = buyHighlightsCollectionParam;
    }
}
