/*
 * Gathers one player's statistics into a serializable bean: thirty-nine string fields, a list of
 * strings and a map from string keys to float values. Eleven fields each have a partner with the
 * same name plus an _m suffix, and every field has its own getter and setter. Nothing is computed
 * or cross-checked: each getter returns exactly what was last stored. The list and the map are
 * held by reference, so changes made through them after a set or get show up in this object.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PlayerDetail implements Serializable{

    /**
     * Every figure is a string, so a missing value is null rather than zero, and callers must
     * parse before doing arithmetic; adding "3" and "4" as strings gives "34", not 7.
     */
    private String score ;
    private String y1 ;
    private String x3 ;
    private String y3 ;
    private String score_m ;
    private String y1_m ;
    private String x ;
    private String y3_m ;
    private String y_m ;
    private String a_m ;
    private String b_m ;
    private String rs_m ;
    private String s_m ;
    private String t_m ;
    private String p_m ;
    private String x1 ;
    private String y ;
    private String a ;
    private String b ;
    private String rs ;
    private String s ;
    private String t ;
    private String p ;
    private String r ;
    /**
     * Stored as given. Nothing here derives these from the other fields, so whoever fills the
     * object must keep them consistent.
     */
    private String pct1 ;
    private String pct2 ;
    private String pct3 ;
    private String efficiency ;
    private String efficiency_m ;
    /**
     * These counts are also strings, and no relation among them is enforced here.
     */
    private String techCount ;
    private String matchCount ;
    private String winCount ;
    private String loseCount ;
    private String tieCount ;
    private String refereeCount ;
    /**
     * Serializing this object also writes this list, so the stored List implementation must itself
     * be serializable (ArrayList is) or writeObject throws NotSerializableException.
     */
    private List<String> myLeague ;
    /**
     * Set separately from myLeague and never derived from its size, so the two agree only if the
     * code that fills them sets both.
     */
    private String leagueCount ;
    private String myLeaguePURL ;
    private String myLeagueEURL ;
    private String r0 ;
    /**
     * Values are boxed Float, so a key can map to null; unboxing such a value into a float throws
     * NullPointerException. The stored Map must also be serializable for this object to serialize.
     */
    private Map<String ,Float > playerAbility ;

    public String getA() {
        return a;
    }

    public String getA_m() {
        return a_m;
    }

    public String getB() {
        return b;
    }

    public String getB_m() {
        return b_m;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public String getEfficiency_m() {
        return efficiency_m;
    }

    public String getLeagueCount() {
        return leagueCount;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getMatchCount() {
        return matchCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes entries changes
     * this object's list.
     */
    public List<String> getMyLeague() {
        return myLeague;
    }

    public String getMyLeagueEURL() {
        return myLeagueEURL;
    }

    public String getMyLeaguePURL() {
        return myLeaguePURL;
    }

    public String getP() {
        return p;
    }

    public String getP_m() {
        return p_m;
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

    /**
     * Returns the stored map itself, so callers read and change the same entries this object
     * holds.
     */
    public Map<String, Float> getPlayerAbility() {
        return playerAbility;
    }

    public String getR() {
        return r;
    }

    public String getR0() {
        return r0;
    }

    public String getRefereeCount() {
        return refereeCount;
    }

    public String getRs() {
        return rs;
    }

    public String getRs_m() {
        return rs_m;
    }

    public String getS() {
        return s;
    }

    public String getS_m() {
        return s_m;
    }

    public String getScore() {
        return score;
    }

    public String getScore_m() {
        return score_m;
    }

    public String getT() {
        return t;
    }

    public String getT_m() {
        return t_m;
    }

    public String getTechCount() {
        return techCount;
    }

    public String getTieCount() {
        return tieCount;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getX() {
        return x;
    }

    public String getX1() {
        return x1;
    }

    public String getX3() {
        return x3;
    }

    public String getY() {
        return y;
    }

    public String getY1() {
        return y1;
    }

    public String getY1_m() {
        return y1_m;
    }

    public String getY3() {
        return y3;
    }

    public String getY3_m() {
        return y3_m;
    }

    public String getY_m() {
        return y_m;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setA_m(String a_m) {
        this.a_m = a_m;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setB_m(String b_m) {
        this.b_m = b_m;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public void setEfficiency_m(String efficiency_m) {
        this.efficiency_m = efficiency_m;
    }

    public void setLeagueCount(String leagueCount) {
        this.leagueCount = leagueCount;
    }

    public void setLoseCount(String loseCount) {
        this.loseCount = loseCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    /**
     * Keeps the caller's list by reference and accepts null, in which case getMyLeague returns
     * null.
     */
    public void setMyLeague(List<String> myLeague) {
        this.myLeague = myLeague;
    }

    public void setMyLeagueEURL(String myLeagueEURL) {
        this.myLeagueEURL = myLeagueEURL;
    }

    public void setMyLeaguePURL(String myLeaguePURL) {
        this.myLeaguePURL = myLeaguePURL;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setP_m(String p_m) {
        this.p_m = p_m;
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

    public void setPlayerAbility(Map<String, Float> playerAbility) {
        this.playerAbility = playerAbility;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setR0(String r0) {
        this.r0 = r0;
    }

    public void setRefereeCount(String refereeCount) {
        this.refereeCount = refereeCount;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public void setRs_m(String rs_m) {
        this.rs_m = rs_m;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setS_m(String s_m) {
        this.s_m = s_m;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_m(String score_m) {
        this.score_m = score_m;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setT_m(String t_m) {
        this.t_m = t_m;
    }

    public void setTechCount(String techCount) {
        this.techCount = techCount;
    }

    public void setTieCount(String tieCount) {
        this.tieCount = tieCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setX1(String x1) {
        this.x1 = x1;
    }

    public void setX3(String x3) {
        this.x3 = x3;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void setY1(String y1) {
        this.y1 = y1;
    }

    public void setY1_m(String y1_m) {
        this.y1_m = y1_m;
    }

    public void setY3(String y3) {
        this.y3 = y3;
    }

    public void setY3_m(String y3_m) {
        this.y3_m = y3_m;
    }

    public void setY_m(String y_m) {
        this.y_m = y_m;
    }
}
