/*
 * Serializable holder for one long stadium value, zero until setStadium assigns it.
 */
package net.renleria.model;

import java.io.Serializable;

public class StadiumIdEntry implements Serializable{
    private long stadium;

    public long getStadium() {
        return stadium;
    }

    public void setStadium(long stadium) {
        this.stadium = stadium;
    }
}
