/*
 * Serializable holder for a list of ChoicePopupItem entries, read and written through a public
 * field or its getter and setter.
 */
package net.renleria.mvp.screeningLeague;

import java.io.Serializable;
import java.util.List;

public class ChoiceLeagueData implements Serializable {

    public List<ChoicePopupItem> citylist;

    public List<ChoicePopupItem> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<ChoicePopupItem> citylist) {
        this.citylist = citylist;
    }
}
