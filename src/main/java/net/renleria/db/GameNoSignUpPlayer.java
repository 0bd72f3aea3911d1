/*
 * Holds one player record's fields as nullable wrapper types, with plain getters and setters and
 * no logic or validation. It implements Serializable and offers three constructors: one empty, one
 * taking only the id and one taking every field.
 */
package net.renleria.db;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape; adding or
 * removing members changes it, and instances serialized earlier then fail to load.
 */
public class GameNoSignUpPlayer implements Serializable{
    /**
     * Every field is an object type, so each starts as null and null means unset; all of these
     * types are themselves serializable.
     */
    private Long id;
    private Long member;
    private Long ballGameMatch;
    private Long game;
    private String name;
    private Long athleteId;
    private String logo;
    private String cardNum;
    private Integer cardType;
    private Long user;
    private String remark;
    private String createTime;
    private Boolean deleted;
    private Boolean enter;

    public GameNoSignUpPlayer() {
    }

    public Long getAthleteId() {
        return athleteId;
    }

    public Long getBallGameMatch() {
        return ballGameMatch;
    }

    public String getCardNum() {
        return cardNum;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The Boolean getters return the wrapper, so assigning getDeleted() or getEnter() to a
     * primitive boolean throws NullPointerException when the value was never set.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public Boolean getEnter() {
        return enter;
    }

    public Long getGame() {
        return game;
    }

    public Long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public Long getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public Long getUser() {
        return user;
    }

    public void setAthleteId(Long athleteId) {
        this.athleteId = athleteId;
    }

    public void setBallGameMatch(Long ballGameMatch) {
        this.ballGameMatch = ballGameMatch;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setEnter(Boolean enter) {
        this.enter = enter;
    }

    public void setGame(Long game) {
        this.game = game;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMember(Long member) {
        this.member = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    /**
     * Sets only id; the other thirteen fields stay null.
     */
    public GameNoSignUpPlayer(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow the fields' declaration order. Six are Long and five are String, so
     * swapping two of the same type at a call site still compiles.
     */
    public GameNoSignUpPlayer(Long id, Long member, Long ballGameMatch, Long game, String name, Long athleteId, String logo, String cardNum, Integer cardType, Long user, String remark, String createTime, Boolean deleted, Boolean enter) {
        this.id = id;
        this.member = member;
        this.ballGameMatch = ballGameMatch;
        this.game = game;
        this.name = name;
        this.athleteId = athleteId;
        this.logo = logo;
        this.cardNum = cardNum;
        this.cardType = cardType;
        this.user = user;
        this.remark = remark;
        this.createTime = createTime;
        this.deleted = deleted;
        this.enter = enter;
    }
}
