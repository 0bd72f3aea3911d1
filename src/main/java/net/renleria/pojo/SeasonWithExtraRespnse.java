/*
 * Extends Season with one boolean flag, which defaults to false, and its getter and setter.
 * Everything else is inherited.
 */
package net.renleria.pojo;

import net.renleria.live.db.Season;

public class SeasonWithExtraRespnse extends Season {
    public boolean isRelateNewEnrollSystem;

    public boolean isRelateNewEnrollSystem() {
        return isRelateNewEnrollSystem;
    }

    public void setRelateNewEnrollSystem(boolean relateNewEnrollSystem) {
        isRelateNewEnrollSystem = relateNewEnrollSystem;
    }
}
