package net.renleria.mvp.userInfo.myData.unused.career;

import java.io.Serializable;

/**
 * One honor row: the honor won, the league and season it was won in, and its image.
 */
public class HonorData implements Serializable {

    public String leagueName;
    public String seasonName;
    public String honoe;
    public String head;

    public String getLeagueName() {
        return leagueName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getHonoe() {
        return honoe;
    }

    public String getHead() {
        return head;
    }
}
