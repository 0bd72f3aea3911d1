package net.renleria.woaobi.entry;

import java.io.Serializable;

/**
 * Month filter of the withdraw records, sent as JSON.
 */
public class MonthParam implements Serializable {

    public String month;

    public MonthParam(String month) {
        this.month = month;
    }
}
