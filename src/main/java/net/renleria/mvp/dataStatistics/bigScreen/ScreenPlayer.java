/*
 * Carries one player's line for the big-screen view. It holds counting statistics, which are
 * score, twoPoint, threePoint and freeThrow with their lose counterparts, rebounds, assist, steal,
 * block, foul, fault and efficiency, plus identity and display fields. Every field is public and
 * each accessor only returns or assigns it, with no checks, so negative or mutually inconsistent
 * values pass through unchanged.
 */
package net.renleria.mvp.dataStatistics.bigScreen;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives one from the field layout,
 * and any added or removed field changes it.
 */
public class ScreenPlayer implements Serializable {
    public int assist;
    public int block;
    public int dRebound;
    /**
     * efficiency is stored as given. No method here computes it from the other counts.
     */
    public int efficiency;
    public int fault;
    public int foul;
    public int freeThrow;
    /**
     * headPath and playerName are null until set, while the int counters start at 0.
     */
    public String headPath;
    /**
     * The fields are named isFirst and isPlay, but their accessors isFirst()/setFirst() and
     * isPlay()/setPlay() follow bean naming for properties called first and play. Tools that read
     * fields and tools that read accessors therefore see different names.
     */
    public boolean isFirst;
    public boolean isPlay;
    public int loseFreeThrow;
    public int loseThreePoint;
    public int loseTwoPoint;
    public int luckyNumber;
    public String playerName;
    /**
     * rebound is independent of dRebound and oRebound, and score is independent of the shot
     * counts. Each setter changes only its own field, so keeping totals equal to their parts is up
     * to the caller.
     */
    public int rebound;
    public int score;
    public int steal;
    public int threePoint;
    public int twoPoint;
    /**
     * userId is a long, while ScreenTeamInfo.teamId is an int.
     */
    public long userId;
    public int oRebound;
    public ScreenPlayer() {
    }

    public int getAssist() {
        return this.assist;
    }

    public int getBlock() {
        return this.block;
    }

    public int getEfficiency() {
        return this.efficiency;
    }

    public int getFault() {
        return this.fault;
    }

    public int getFoul() {
        return this.foul;
    }

    public int getFreeThrow() {
        return this.freeThrow;
    }

    public String getHeadPath() {
        return this.headPath;
    }

    public int getLoseFreeThrow() {
        return this.loseFreeThrow;
    }

    public int getLoseThreePoint() {
        return this.loseThreePoint;
    }

    public int getLoseTwoPoint() {
        return this.loseTwoPoint;
    }

    public int getLuckyNumber() {
        return this.luckyNumber;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public int getRebound() {
        return this.rebound;
    }

    public int getScore() {
        return this.score;
    }

    public int getSteal() {
        return this.steal;
    }

    public int getThreePoint() {
        return this.threePoint;
    }

    public int getTwoPoint() {
        return this.twoPoint;
    }

    public long getUserId() {
        return this.userId;
    }

    /**
     * The lowercase prefix in getdRebound and getoRebound makes bean introspection report the
     * properties as dRebound and oRebound, matching the field names.
     */
    public int getdRebound() {
        return this.dRebound;
    }

    public int getoRebound() {
        return this.oRebound;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    public boolean isPlay() {
        return this.isPlay;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setEfficiency(int efficiency) {
        this.efficiency = efficiency;
    }

    public void setFault(int fault) {
        this.fault = fault;
    }

    public void setFirst(boolean first) {
        this.isFirst = first;
    }

    public void setFoul(int foul) {
        this.foul = foul;
    }

    public void setFreeThrow(int freeThrow) {
        this.freeThrow = freeThrow;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setLoseFreeThrow(int loseFreeThrow) {
        this.loseFreeThrow = loseFreeThrow;
    }

    public void setLoseThreePoint(int loseThreePoint) {
        this.loseThreePoint = loseThreePoint;
    }

    public void setLoseTwoPoint(int loseTwoPoint) {
        this.loseTwoPoint = loseTwoPoint;
    }

    public void setLuckyNumber(int luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setPlay(boolean play) {
        this.isPlay = play;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSteal(int steal) {
        this.steal = steal;
    }

    public void setThreePoint(int threePoint) {
        this.threePoint = threePoint;
    }

    public void setTwoPoint(int twoPoint) {
        this.twoPoint = twoPoint;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setdRebound(int dRebound) {
        this.dRebound = dRebound;
    }

    public void setoRebound(int oRebound) {
        this.oRebound = oRebound;
    }
}
