/*
 * Carries one boolean, isHome, set at construction and changeable through setHome. The only
 * constructor requires it, so there is no default value.
 */
package net.renleria.model;

import java.io.Serializable;

public class NotifyTeamFragmentRefreshEvent implements Serializable {

    public boolean isHome;

    public NotifyTeamFragmentRefreshEvent(boolean home) {
        isHome = home;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }
}
