/*
 * Keeps a replay coin price as a String and whether the replay is already paid; the price getter
 * falls back to a fixed price.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class SchedulePlaybackCoinPriceEntry implements Serializable {
    private String coinReplayDownloadPrice;           //观看回放金币价格
    private boolean alreadyPaidReplay;                  //是否已购买回放

    /**
     * Returns "29" only when the field is null; any other string passes through unchanged.
     */
    public String getCoinReplayDownloadPrice() {
        return coinReplayDownloadPrice == null ? "29" : coinReplayDownloadPrice;
    }

    public boolean isAlreadyPaidReplay() {
        return alreadyPaidReplay;
    }

    public void setAlreadyPaidReplay(boolean alreadyPaidReplay) {
        this.alreadyPaidReplay = alreadyPaidReplay;
    }

    public void setCoinReplayDownloadPrice(String coinReplayDownloadPrice) {
        this.coinReplayDownloadPrice = coinReplayDownloadPrice;
    }
}
