/*
 * Serializable pair of a numeric special id and a jump-site string with plain accessors; specialId
 * is 0 and jumpSite is null until set.
 */
package net.renleria.model;

import java.io.Serializable;

public class CompetitionSpecialEntry implements Serializable{
    private int specialId;

    private String jumpSite;

    public String getJumpSite() {
        return jumpSite;
    }

    public int getSpecialId() {
        return specialId;
    }

    public void setJumpSite(String jumpSite) {
        this.jumpSite = jumpSite;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }
}
