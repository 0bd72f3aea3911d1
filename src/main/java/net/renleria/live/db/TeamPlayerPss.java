/*
 * Serializable holder for a list of RankPlayerStatistics, reachable through the public field pss
 * or through its getter and setter.
 */
package net.renleria.live.db;

import java.io.Serializable;
import java.util.List;

public class TeamPlayerPss implements Serializable {
    public List<RankPlayerStatistics> pss;

    public List<RankPlayerStatistics> getPss() {
        return pss;
    }

    public void setPss(List<RankPlayerStatistics> pss) {
        this.pss = pss;
    }
}
