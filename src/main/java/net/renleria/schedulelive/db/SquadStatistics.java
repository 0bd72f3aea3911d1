/*
 * Holds one squad's statistics for a schedule as plain nullable fields, with no database code of
 * its own. Every value can be set through the 36-argument constructor, through setters, or
 * directly, since all fields are public; each getter and setter only reads or writes its matching
 * field. Its accessor names for the shared statistics, such as getR0 and getPct1, are the same
 * ones SquadPlayerStatisticsDao calls on SquadPlayerStatistics, though here they are backed by
 * fields with a stat prefix.
 */
package net.renleria.schedulelive.db;

public class SquadStatistics {

    /**
     * Nothing in this class assigns the id, so it stays null unless a constructor, the setter or a
     * direct field write supplies one.
     */
    public Long squadStatisticsId;
    public Long squadId;
    public String squadName;
    public Long scheduleId;
    public Long teamId;
    public String teamName;
    public String matchTime;
    /**
     * Every numeric field is a boxed Integer or Long, so null can mark a value that was never set,
     * kept apart from 0.
     */
    public Integer score;
    /**
     * statR0 through statP are reached through getR0 through getP; the accessor names drop the
     * stat prefix, so getR reads statR and there is no field named r.
     */
    public Integer statR0;
    public Integer statR;
    public Integer statRs;
    public Integer statA;
    public Integer statT;
    public Integer statS;
    public Integer statB;
    public Integer statP;
    public Integer statY1;
    public Integer statX1;
    /**
     * pct1, pct2 and pct3 are Strings, unlike the Integer counts around them, and are stored and
     * returned as given, with nothing computed from statY1, statX1 or the other counts.
     */
    public String pct1;
    public Integer statY;
    public Integer statX;
    public String pct2;
    public Integer statY3;
    public Integer statX3;
    public String pct3;
    public Integer efficiency;
    /**
     * part1 to part10 are ten separate Integer fields with one getter and one setter each, not an
     * array, so code that visits all of them must name each one in turn; nothing here checks their
     * values.
     */
    public Integer part1;
    public Integer part2;
    public Integer part3;
    public Integer part4;
    public Integer part5;
    public Integer part6;
    public Integer part7;
    public Integer part8;
    public Integer part9;
    public Integer part10;

    /**
     * Leaves every field null, for values to be filled in afterwards through setters or field
     * writes.
     */
    public SquadStatistics() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public SquadStatistics(Long squadStatisticsId) {
        this.squadStatisticsId = squadStatisticsId;
    }

    /**
     * Arguments follow the field order, with matchTime seventh, before score, so a call must list
     * all 36 values in exactly that order. Because many neighbouring parameters share the Integer
     * type, a swapped pair such as statY1 and statX1 still compiles and lands in the wrong fields.
     */
    public SquadStatistics(Long squadStatisticsId, Long squadId, String squadName, Long scheduleId, Long teamId, String teamName, String matchTime, Integer score, Integer statR0, Integer statR, Integer statRs, Integer statA, Integer statT, Integer statS, Integer statB, Integer statP, Integer statY1, Integer statX1, String pct1, Integer statY, Integer statX, String pct2, Integer statY3, Integer statX3, String pct3, Integer efficiency, Integer part1, Integer part2, Integer part3, Integer part4, Integer part5, Integer part6, Integer part7, Integer part8, Integer part9, Integer part10) {
        this.squadStatisticsId = squadStatisticsId;
        this.squadId = squadId;
        this.squadName = squadName;
        this.scheduleId = scheduleId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.matchTime = matchTime;
        this.score = score;
        this.statR0 = statR0;
        this.statR = statR;
        this.statRs = statRs;
        this.statA = statA;
        this.statT = statT;
        this.statS = statS;
        this.statB = statB;
        this.statP = statP;
        this.statY1 = statY1;
        this.statX1 = statX1;
        this.pct1 = pct1;
        this.statY = statY;
        this.statX = statX;
        this.pct2 = pct2;
        this.statY3 = statY3;
        this.statX3 = statX3;
        this.pct3 = pct3;
        this.efficiency = efficiency;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.part10 = part10;
    }

    /**
     * Returns squadStatisticsId, the same field the one-argument constructor sets; callers reach
     * it through this exact accessor name.
     */
    public Long getSquadStatisiticsId() {
        return squadStatisticsId;
    }

    public void setSquadStatisiticsId(Long squadStatisticsId) {
        this.squadStatisticsId = squadStatisticsId;
    }

    public Long getSquadId() {
        return squadId;
    }

    public void setSquadId(Long squadId) {
        this.squadId = squadId;
    }

    public String getSquadName() {
        return squadName;
    }

    public void setSquadName(String squadName) {
        this.squadName = squadName;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getR0() {
        return statR0;
    }

    public void setR0(Integer statR0) {
        this.statR0 = statR0;
    }

    public Integer getR() {
        return statR;
    }

    public void setR(Integer statR) {
        this.statR = statR;
    }

    public Integer getRs() {
        return statRs;
    }

    public void setRs(Integer statRs) {
        this.statRs = statRs;
    }

    public Integer getA() {
        return statA;
    }

    public void setA(Integer statA) {
        this.statA = statA;
    }

    public Integer getT() {
        return statT;
    }

    public void setT(Integer statT) {
        this.statT = statT;
    }

    public Integer getS() {
        return statS;
    }

    public void setS(Integer statS) {
        this.statS = statS;
    }

    public Integer getB() {
        return statB;
    }

    public void setB(Integer statB) {
        this.statB = statB;
    }

    public Integer getP() {
        return statP;
    }

    public void setP(Integer statP) {
        this.statP = statP;
    }

    public Integer getY1() {
        return statY1;
    }

    public void setY1(Integer statY1) {
        this.statY1 = statY1;
    }

    public Integer getX1() {
        return statX1;
    }

    public void setX1(Integer statX1) {
        this.statX1 = statX1;
    }

    public String getPct1() {
        return pct1;
    }

    public void setPct1(String pct1) {
        this.pct1 = pct1;
    }

    public Integer getY() {
        return statY;
    }

    public void setY(Integer statY) {
        this.statY = statY;
    }

    public Integer getX() {
        return statX;
    }

    public void setX(Integer statX) {
        this.statX = statX;
    }

    public String getPct2() {
        return pct2;
    }

    public void setPct2(String pct2) {
        this.pct2 = pct2;
    }

    public Integer getY3() {
        return statY3;
    }

    public void setY3(Integer statY3) {
        this.statY3 = statY3;
    }

    public Integer getX3() {
        return statX3;
    }

    public void setX3(Integer statX3) {
        this.statX3 = statX3;
    }

    public String getPct3() {
        return pct3;
    }

    public void setPct3(String pct3) {
        this.pct3 = pct3;
    }

    public Integer getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(Integer efficiency) {
        this.efficiency = efficiency;
    }

    public Integer getPart1() {
        return part1;
    }

    public void setPart1(Integer part1) {
        this.part1 = part1;
    }

    public Integer getPart2() {
        return part2;
    }

    public void setPart2(Integer part2) {
        this.part2 = part2;
    }

    public Integer getPart3() {
        return part3;
    }

    public void setPart3(Integer part3) {
        this.part3 = part3;
    }

    public Integer getPart4() {
        return part4;
    }

    public void setPart4(Integer part4) {
        this.part4 = part4;
    }

    public Integer getPart5() {
        return part5;
    }

    public void setPart5(Integer part5) {
        this.part5 = part5;
    }

    public Integer getPart6() {
        return part6;
    }

    public void setPart6(Integer part6) {
        this.part6 = part6;
    }

    public Integer getPart7() {
        return part7;
    }

    public void setPart7(Integer part7) {
        this.part7 = part7;
    }

    public Integer getPart8() {
        return part8;
    }

    public void setPart8(Integer part8) {
        this.part8 = part8;
    }

    public Integer getPart9() {
        return part9;
    }

    public void setPart9(Integer part9) {
        this.part9 = part9;
    }

    public Integer getPart10() {
        return part10;
    }

    /**
     * part10 is the last field; its setter, like all the others, accepts null.
     */
    public void setPart10(Integer part10) {
        this.part10 = part10;
    }

}
