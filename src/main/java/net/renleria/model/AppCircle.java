/*
 * Serializable circle record of id, name, tips, member count and level, built either empty and
 * filled by setters or in one step by the five-argument constructor.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 联赛圈的model
 *
 */

public class AppCircle implements Serializable {
    private Integer circleId;
    private String circleName;
    private String tips;
    /**
     * member and level are boxed Integers, so they are null until set and must be null-checked
     * before unboxing to int.
     */
    private Integer member;
    private Integer level;

    public AppCircle() {
    }

    public Integer getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMember() {
        return member;
    }

    public String getTips() {
        return tips;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMember(Integer member) {
        this.member = member;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Argument order matches field order: circleId, circleName, tips, member, level.
     */
    public AppCircle(Integer circleId, String circleName, String tips, Integer member, Integer level) {
        this.circleId = circleId;
        this.circleName = circleName;
        this.tips = tips;
        this.member = member;
        this.level = level;
    }
}
