/*
 * Serializable holder for a user's career data: a map of League objects and a map of Season
 * objects keyed by String, one PlayerDetail, a list of PrizeWinnerUsers, and a block of vs5_, vs3_
 * and pct values that are all kept as Strings. It can be filled in one step through the long
 * constructor, or field by field through the setters or the public fields. Nothing is parsed,
 * checked or derived, so each value reads back exactly as it was stored. toString prints every
 * field for logging.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import net.renleria.live.db.League;
import net.renleria.live.db.Season;

/**
 * Java serialization of an instance succeeds only if the League, Season, PlayerDetail and
 * PrizeWinnerUsers objects reachable from its fields are themselves serializable; otherwise
 * writeObject throws NotSerializableException.
 */
public class UserCareerModel implements Serializable {
    /**
     * Public and also reachable through getLeagueMap/setLeagueMap; both paths share the same
     * reference, and the setter stores the passed map itself, so later changes to that map show
     * through this object.
     */
    public Map<String,League> leagueMap;

    @Override
    public String toString() {
        // Map and list fields are printed through their own toString, while each String field is
        // wrapped in single quotes, so an unset String prints as 'null' with quotes and an unset
        // map prints as bare null.
        return "UserCareerModel{" +
                "leagueMap=" + leagueMap +
                ", seasonMap=" + seasonMap +
                ", playDetail=" + playDetail +
                ", pwus=" + pwus +
                ", vs5_rs_per='" + vs5_rs_per + '\'' +
                ", vs5_b_per='" + vs5_b_per + '\'' +
                ", vs5_count='" + vs5_count + '\'' +
                ", vs5_score_per='" + vs5_score_per + '\'' +
                ", vs5_a_per='" + vs5_a_per + '\'' +
                ", vs5_y3_per='" + vs5_y3_per + '\'' +
                ", vs5_s_per='" + vs5_s_per + '\'' +
                ", vs3_count='" + vs3_count + '\'' +
                ", vs3_s_per='" + vs3_s_per + '\'' +
                ", vs3_a_per='" + vs3_a_per + '\'' +
                ", vs3_rs_per='" + vs3_rs_per + '\'' +
                ", vs3_score_per='" + vs3_score_per + '\'' +
                ", vs3_y3_per='" + vs3_y3_per + '\'' +
                ", vs3_b_per='" + vs3_b_per + '\'' +
                ", pct1='" + pct1 + '\'' +
                ", pct2='" + pct2 + '\'' +
                ", pct3='" + pct3 + '\'' +
                '}';
    }

    /**
     * Sets every field in one call. The String parameters are positional, and their order differs
     * from the field declaration order (vs5_rs_per comes before vs5_count, vs3_count before
     * vs3_s_per). A caller that swaps two of them still compiles and stores values in the wrong
     * fields.
     */
    public UserCareerModel(Map<String, League> leagueMap, Map<String, Season> seasonMap, PlayerDetail playDetail, List<PrizeWinnerUsers> pwus,
                           String vs5_rs_per, String vs5_b_per, String vs5_count, String vs5_score_per, String vs5_a_per, String vs5_y3_per, String vs5_s_per,
                           String vs3_count, String vs3_s_per, String vs3_a_per, String vs3_rs_per, String vs3_score_per, String vs3_y3_per, String vs3_b_per, String pct1, String pct2, String pct3) {
        this.leagueMap = leagueMap;
        this.seasonMap = seasonMap;
        this.playDetail = playDetail;
        this.pwus = pwus;
        this.vs5_rs_per = vs5_rs_per;
        this.vs5_b_per = vs5_b_per;
        this.vs5_count = vs5_count;
        this.vs5_score_per = vs5_score_per;
        this.vs5_a_per = vs5_a_per;
        this.vs5_y3_per = vs5_y3_per;
        this.vs5_s_per = vs5_s_per;
        this.vs3_count = vs3_count;
        this.vs3_s_per = vs3_s_per;
        this.vs3_a_per = vs3_a_per;
        this.vs3_rs_per = vs3_rs_per;
        this.vs3_score_per = vs3_score_per;
        this.vs3_y3_per = vs3_y3_per;
        this.vs3_b_per = vs3_b_per;
        this.pct1 = pct1;
        this.pct2 = pct2;
        this.pct3 = pct3;
    }

    /**
     * Leaves every field null, so each getter returns null until the matching setter or field
     * assignment runs.
     */
    public UserCareerModel() {
    }

    public Map<String,League> getLeagueMap() {
        return leagueMap;
    }
    public String getVs5_score_per() {
        return vs5_score_per;
    }
    public String getVs3_count() {
        return vs3_count;
    }
    public String getVs3_s_per() {
        return vs3_s_per;
    }
    public String getVs3_a_per() {
        return vs3_a_per;
    }
    public String getVs3_rs_per() {
        return vs3_rs_per;
    }
    public String getVs3_score_per() {
        return vs3_score_per;
    }
    public String getVs5_rs_per() {
        return vs5_rs_per;
    }
    public String getVs5_b_per() {
        return vs5_b_per;
    }
    public String getVs5_count() {
        return vs5_count;
    }
    public String getVs5_y3_per() {
        return vs5_y3_per;
    }
    public String getVs5_s_per() {
        return vs5_s_per;
    }
    public String getVs5_a_per() {
        return vs5_a_per;
    }
    public String getVs3_b_per() {
        return vs3_b_per;
    }
    public String getVs3_y3_per() {
        return vs3_y3_per;
    }
    public String getPct1() {
        return pct1;
    }

    public String getPct2() {
        return pct2;
    }

    public String getPct3() {
        return pct3;
    }

    public PlayerDetail getPlayDetail() {
        return playDetail;
    }

    public List<PrizeWinnerUsers> getPwus() {
        return pwus;
    }
    public Map<String,Season> getSeasonMap() {
        return seasonMap;
    }
    public void setLeagueMap(Map<String,League> leagueMap) {
        this.leagueMap = leagueMap;
    }
    public void setVs5_score_per(String vs5_score_per) {
        this.vs5_score_per = vs5_score_per;
    }
    public void setVs3_count(String vs3_count) {
        this.vs3_count = vs3_count;
    }
    public void setVs3_s_per(String vs3_s_per) {
        this.vs3_s_per = vs3_s_per;
    }
    public void setVs3_a_per(String vs3_a_per) {
        this.vs3_a_per = vs3_a_per;
    }
    public void setVs3_rs_per(String vs3_rs_per) {
        this.vs3_rs_per = vs3_rs_per;
    }
    public void setVs3_score_per(String vs3_score_per) {
        this.vs3_score_per = vs3_score_per;
    }
    public void setVs5_rs_per(String vs5_rs_per) {
        this.vs5_rs_per = vs5_rs_per;
    }
    public void setVs5_b_per(String vs5_b_per) {
        this.vs5_b_per = vs5_b_per;
    }
    public void setVs5_count(String vs5_count) {
        this.vs5_count = vs5_count;
    }
    public void setVs5_y3_per(String vs5_y3_per) {
        this.vs5_y3_per = vs5_y3_per;
    }
    public void setVs5_s_per(String vs5_s_per) {
        this.vs5_s_per = vs5_s_per;
    }
    public void setVs5_a_per(String vs5_a_per) {
        this.vs5_a_per = vs5_a_per;
    }
    public void setVs3_b_per(String vs3_b_per) {
        this.vs3_b_per = vs3_b_per;
    }
    public void setVs3_y3_per(String vs3_y3_per) {
        this.vs3_y3_per = vs3_y3_per;
    }
    public void setPct1(String pct1) {
        this.pct1 = pct1;
    }

    public void setPct2(String pct2) {
        this.pct2 = pct2;
    }

    public void setPct3(String pct3) {
        this.pct3 = pct3;
    }
    public void setPlayDetail(PlayerDetail playDetail) {
        this.playDetail = playDetail;
    }

    public void setPwus(List<PrizeWinnerUsers> pwus) {
        this.pwus = pwus;
    }
    public void setSeasonMap(Map<String,Season> seasonMap) {
        this.seasonMap = seasonMap;
    }

    /**
     * Declared after the accessors but, like every field here, public, so callers can bypass
     * setSeasonMap.
     */
    public Map<String,Season> seasonMap;
    public PlayerDetail playDetail;
    public List<PrizeWinnerUsers> pwus;
    /**
     * Every vs5_ value, vs5_count included, is held as a String, so any arithmetic on it needs
     * parsing by the caller and must allow for null when unset.
     */
    public String vs5_rs_per;
    public String vs5_b_per;
    public String vs5_count;
    public String vs5_score_per;
    public String vs5_a_per;
    public String vs5_y3_per;
    public String vs5_s_per;

    /**
     * The vs3_ group mirrors the vs5_ group field for field, and is also all Strings.
     */
    public String vs3_count;
    public String vs3_s_per;
    public String vs3_a_per;
    public String vs3_rs_per;
    public String vs3_score_per;
    public String vs3_y3_per;
    public String vs3_b_per;

    /**
     * pct1 to pct3 are stored and returned verbatim, like the other String values.
     */
    public String pct1;
    public String pct2;
    public String pct3;
}
