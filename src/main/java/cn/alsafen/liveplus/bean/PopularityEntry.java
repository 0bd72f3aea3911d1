/*
 * Carries the current user's logo and rank text together with a list of PopularityRankingEntry
 * rows. The rank is a String, so ordering or arithmetic on it needs parsing first.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;
import java.util.List;

public class PopularityEntry implements Serializable {
    public String currentUserLogo;
    public String currentUserRank;
    public List<PopularityRankingEntry> ranking;

    public String getCurrentUserLogo() {
        return currentUserLogo;
    }

    public String getCurrentUserRank() {
        return currentUserRank;
    }

    /**
     * Returns the stored list reference itself, which is null until setRanking or a direct field
     * write supplies one.
     */
    public List<PopularityRankingEntry> getRanking() {
        return ranking;
    }

    public void setCurrentUserLogo(String currentUserLogo) {
        this.currentUserLogo = currentUserLogo;
    }

    public void setCurrentUserRank(String currentUserRank) {
        this.currentUserRank = currentUserRank;
    }

    public void setRanking(List<PopularityRankingEntry> ranking) {
        this.ranking = ranking;
    }
}
