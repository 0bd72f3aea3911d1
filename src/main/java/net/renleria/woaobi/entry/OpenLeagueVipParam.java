/*
 * Payload for ConsumeParam with four int fields set together by its constructor.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

/**
 * 购买联盟账户VIP
 */
public class OpenLeagueVipParam implements Serializable{

    public int amount;
    public int leagueId;
    public int sourcePlatform;
    public int priceConfigId;

    /**
     * Parameter order differs from field order: the third argument is priceConfigId and the fourth
     * is sourcePlatform.
     */
    public OpenLeagueVipParam(int amount, int leagueId, int priceConfigId, int sourcePlatform) {
        this.amount = amount;
        this.leagueId = leagueId;
        this.priceConfigId = priceConfigId;
        this.sourcePlatform = sourcePlatform;

    }
}
