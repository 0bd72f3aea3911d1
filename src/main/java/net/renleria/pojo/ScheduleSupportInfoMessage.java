/*
 * Carries one schedule's support snapshot: a paid flag, home and away support counts, a price, a
 * viewer count, a VIP flag and a list of recent records. Every field has a plain getter and
 * setter. Serialization needs the BannerRecordResponse elements to be serializable at runtime.
 */
package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

public class ScheduleSupportInfoMessage implements Serializable {

    public boolean alreadyPaid;
    public int awaySupport;
    public int homeSupport;
    /**
     * An int here, while ScheduleBasicInfoResponse keeps price as a float. A value like 9.5 from
     * there only fits after rounding or truncation.
     */
    public int price;
    public int watchLiveUserCount;//观看人数
    public boolean vipSchedule;//是否是VIP赛程
    /**
     * Null until set. An empty list and null are different states.
     */
    public List<BannerRecordResponse> recentRecords;//最近记录

    public boolean isAlreadyPaid() {
        return alreadyPaid;
    }

    public void setAlreadyPaid(boolean alreadyPaid) {
        this.alreadyPaid = alreadyPaid;
    }

    public int getAwaySupport() {
        return awaySupport;
    }

    public void setAwaySupport(int awaySupport) {
        this.awaySupport = awaySupport;
    }

    public int getHomeSupport() {
        return homeSupport;
    }

    public void setHomeSupport(int homeSupport) {
        this.homeSupport = homeSupport;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getWatchLiveUserCount() {
        return watchLiveUserCount;
    }

    public void setWatchLiveUserCount(int watchLiveUserCount) {
        this.watchLiveUserCount = watchLiveUserCount;
    }

    public boolean isVipSchedule() {
        return vipSchedule;
    }

    public void setVipSchedule(boolean vipSchedule) {
        this.vipSchedule = vipSchedule;
    }

    public List<BannerRecordResponse> getRecentRecords() {
        return recentRecords;
    }

    public void setRecentRecords(List<BannerRecordResponse> recentRecords) {
        this.recentRecords = recentRecords;
    }
}
