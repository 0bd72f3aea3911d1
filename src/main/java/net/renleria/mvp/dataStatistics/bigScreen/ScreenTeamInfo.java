/*
 * Carries one team's totals for the big-screen view. It holds the same counting statistics as
 * ScreenPlayer, ten numbered part values, and teamId, teamName and logoUrl. It has no score field;
 * ScreenData keeps each side's score next to its ScreenTeamInfo. Every field is public and each
 * accessor only reads or assigns it, with no validation.
 */
package net.renleria.mvp.dataStatistics.bigScreen;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java computes one from the class
 * shape, and changing the field set breaks reading older serialized instances.
 */
public class ScreenTeamInfo implements Serializable {
    public int assist;
    public int block;
    public int dRebound;
    /**
     * Totals such as efficiency, assist and foul are stored, not summed. Nothing here adds up
     * ScreenPlayer values, so a team total can disagree with its player list unless whoever fills
     * both keeps them equal.
     */
    public int efficiency;
    public int fault;
    public int foul;
    public int freeThrow;
    /**
     * logoUrl and teamName are null until set, unlike the int fields, which start at 0.
     */
    public String logoUrl;
    public int loseFreeThrow;
    public int loseThreePoint;
    public int loseTwoPoint;
    /**
     * part1 to part10 are ten separate fields rather than an array, so code that walks them must
     * name each getter in turn. A part never set reads as 0, the same as a recorded zero.
     */
    public int part1;
    public int part10;
    public int part2;
    public int part3;
    public int part4;
    public int part5;
    public int part6;
    public int part7;
    public int part8;
    public int part9;
    /**
     * rebound is not kept equal to dRebound plus oRebound, because each setter changes only its
     * own field.
     */
    public int rebound;
    public int steal;
    /**
     * teamId is an int, while ScreenPlayer.userId is a long.
     */
    public int teamId;
    public String teamName;
    public int threePoint;
    public int twoPoint;
    public int oRebound;

    public ScreenTeamInfo() {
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

    public String getLogoUrl() {
        return this.logoUrl;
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

    public int getPart1() {
        return this.part1;
    }

    public int getPart10() {
        return this.part10;
    }

    public int getPart2() {
        return this.part2;
    }

    public int getPart3() {
        return this.part3;
    }

    public int getPart4() {
        return this.part4;
    }

    public int getPart5() {
        return this.part5;
    }

    public int getPart6() {
        return this.part6;
    }

    public int getPart7() {
        return this.part7;
    }

    public int getPart8() {
        return this.part8;
    }

    public int getPart9() {
        return this.part9;
    }

    public int getRebound() {
        return this.rebound;
    }

    public int getSteal() {
        return this.steal;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public int getThreePoint() {
        return this.threePoint;
    }

    public int getTwoPoint() {
        return this.twoPoint;
    }

    /**
     * The lowercase prefix in getdRebound and getoRebound keeps the bean property names dRebound
     * and oRebound the same as the field names.
     */
    public int getdRebound() {
        return this.dRebound;
    }

    public int getoRebound() {
        return this.oRebound;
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

    public void setFoul(int foul) {
        this.foul = foul;
    }

    public void setFreeThrow(int freeThrow) {
        this.freeThrow = freeThrow;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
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

    /**
     * Each setPartN assigns only its own field and accepts any int, including negatives. No total
     * across the parts is kept or updated.
     */
    public void setPart1(int part1) {
        this.part1 = part1;
    }

    public void setPart10(int part10) {
        this.part10 = part10;
    }

    public void setPart2(int part2) {
        this.part2 = part2;
    }

    public void setPart3(int part3) {
        this.part3 = part3;
    }

    public void setPart4(int part4) {
        this.part4 = part4;
    }

    public void setPart5(int part5) {
        this.part5 = part5;
    }

    public void setPart6(int part6) {
        this.part6 = part6;
    }

    public void setPart7(int part7) {
        this.part7 = part7;
    }

    public void setPart8(int part8) {
        this.part8 = part8;
    }

    public void setPart9(int part9) {
        this.part9 = part9;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
    }

    public void setSteal(int steal) {
        this.steal = steal;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setThreePoint(int threePoint) {
        this.threePoint = threePoint;
    }

    public void setTwoPoint(int twoPoint) {
        this.twoPoint = twoPoint;
    }

    public void setdRebound(int dRebound) {
        this.dRebound = dRebound;
    }

    public void setoRebound(int oRebound) {
        this.oRebound = oRebound;
    }
}
