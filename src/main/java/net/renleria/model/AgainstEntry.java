/*
 * Serializable entry pairing a season group id and display name with a check flag, built through
 * the implicit no-arg constructor and then filled by setters.
 */
package net.renleria.model;

import java.io.Serializable;

public class AgainstEntry implements Serializable {

    private long seasonGroupId;
    private String seasonGroupShowName;
    /**
     * Starts false in every new entry until setCheck is called.
     */
    private boolean check;

    public long getSeasonGroupId() {
        return seasonGroupId;
    }

    public String getSeasonGroupShowName() {
        return seasonGroupShowName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setSeasonGroupId(long seasonGroupId) {
        this.seasonGroupId = seasonGroupId;
    }

    public void setSeasonGroupShowName(String seasonGroupShowName) {
        this.seasonGroupShowName = seasonGroupShowName;
    }
}
