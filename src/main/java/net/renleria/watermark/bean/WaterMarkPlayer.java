/*
 * Holds one player's figures as a serializable bean: name, jersey number, score, efficiency, a
 * flag read through isFirst, a list of title strings, and further int fields named by letters.
 * Each getter returns its field, and each setter overwrites it without checks. The fields are
 * independent and can be filled in any order. The ints start at 0, and the name and list start at
 * null.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;
import java.util.List;

public class WaterMarkPlayer implements Serializable{

    private int a;
    private int b;
    private int efficiency;
    /**
     * The accessors are isFirst and setFirst, so JavaBeans introspection exposes this as a boolean
     * property named first. Renaming the field alone changes nothing for such tools, but renaming
     * the methods does.
     */
    private boolean isFirst;
    /**
     * This is an int, unlike the String in WaterMarkFirstPlayer, so a number written 07 is kept as
     * 7.
     */
    private int jerseyNumber;
    private int p;
    private String playerName;
    private int r;
    private int r0;
    private int rs;
    private int s;
    private int score;
    private int t;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made to the list elsewhere show up here. If the setter is given null, the field
     * stays null.
     */
    private List<String> titleContents;
    private int x;
    private int x1;
    private int x3;
    private int y;
    private int y1;
    private int y3;

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getEfficiency() {
        return efficiency;
    }

    public int getJerseyNumber() {
        return jerseyNumber;
    }

    public int getP() {
        return p;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getR() {
        return r;
    }

    public int getR0() {
        return r0;
    }

    public int getRs() {
        return rs;
    }

    public int getS() {
        return s;
    }

    public int getScore() {
        return score;
    }

    public int getT() {
        return t;
    }

    public List<String> getTitleContents() {
        return titleContents;
    }

    public int getX() {
        return x;
    }

    public int getX1() {
        return x1;
    }

    public int getX3() {
        return x3;
    }

    public int getY() {
        return y;
    }

    public int getY1() {
        return y1;
    }

    public int getY3() {
        return y3;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setEfficiency(int efficiency) {
        this.efficiency = efficiency;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setJerseyNumber(int jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setR0(int r0) {
        this.r0 = r0;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setTitleContents(List<String> titleContents) {
        this.titleContents = titleContents;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setX3(int x3) {
        this.x3 = x3;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public void setY3(int y3) {
        this.y3 = y3;
    }
}
