/*
 * Serializable pair of two int prices, simplePrice and detailPrice, both public and defaulting to
 * 0, with plain getters and setters.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class LeaguePrice implements Serializable {
    public int simplePrice;
    public int detailPrice;

    public int getDetailPrice() {
        return detailPrice;
    }

    public int getSimplePrice() {
        return simplePrice;
    }

    public void setDetailPrice(int detailPrice) {
        this.detailPrice = detailPrice;
    }

    public void setSimplePrice(int simplePrice) {
        this.simplePrice = simplePrice;
    }
}
