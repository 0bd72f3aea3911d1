/*
 * Holds four string values passed in together through the one constructor. The fields are public
 * and the getters and setters read and write them directly, so a direct field write and a setter
 * call have the same effect.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class OpenVipBody  implements Serializable {

    public String amount;
    public String leagueId;
    public String priceConfigId;
    public String sourcePlatform;

    /**
     * All four parameters are String, so swapping two arguments still compiles; the order is
     * amount, leagueId, priceConfigId, sourcePlatform.
     */
    public OpenVipBody(String amount, String leagueId, String priceConfigId, String sourcePlatform) {
        this.amount = amount;
        this.leagueId = leagueId;
        this.priceConfigId = priceConfigId;
        this.sourcePlatform = sourcePlatform;
    }

    public String getAmount() {
        return amount;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getPriceConfigId() {
        return priceConfigId;
    }

    public String getSourcePlatform() {
        return sourcePlatform;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setPriceConfigId(String priceConfigId) {
        this.priceConfigId = priceConfigId;
    }

    public void setSourcePlatform(String sourcePlatform) {
        this.sourcePlatform = sourcePlatform;
    }
}
