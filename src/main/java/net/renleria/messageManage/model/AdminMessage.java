/*
 * Plain serializable holder for a single message row with its bound user, handling user, league,
 * level, title, content, type, time, read flag and the wxId and wxNickName pair. It has no logic,
 * only getters and setters filled field by field after the implicit no-arg constructor. Every
 * field is a boxed type or String, so each reads as null until set. No serialVersionUID is
 * declared, so Java serialization derives one from the class structure; adding, removing or
 * retyping a field stops instances serialized before the change from being read back.
 */
package net.renleria.messageManage.model;

import java.io.Serializable;

/**
 * 接管消息的总后台返回的model
 *
 */

public class AdminMessage implements Serializable {

    private Integer bindUserId;
    private String bindUserName;
    private String content;
    private Integer dealUserId;
    private String dealUserName;
    private Integer leagueId;
    private Integer level;
    private Integer messageId;
    /**
     * time is kept as raw text, with no parsing or format check anywhere in this class.
     */
    private String time;
    private String title;
    private String type;
    private Integer userId;
    private String userName;
    /**
     * isReaded is a Boolean, so null means not set, which differs from false; unboxing it to
     * boolean throws a NullPointerException when it is null.
     */
    private Boolean isReaded;
    private Integer wxId;
    private String wxNickName;

    public Integer getBindUserId() {
        return bindUserId;
    }

    public String getBindUserName() {
        return bindUserName;
    }

    public String getContent() {
        return content;
    }

    public Integer getDealUserId() {
        return dealUserId;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    /**
     * getIsReaded and getReaded read the same field, so a value written through either setter
     * shows through both getters.
     */
    public Boolean getIsReaded() {
        return isReaded;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public Boolean getReaded() {
        return isReaded;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getWxId() {
        return wxId;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setBindUserId(Integer bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setBindUserName(String bindUserName) {
        this.bindUserName = bindUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDealUserId(Integer dealUserId) {
        this.dealUserId = dealUserId;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public void setIsReaded(Boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    /**
     * setReaded writes the same isReaded field as setIsReaded; when both are called, the later
     * call wins.
     */
    public void setReaded(Boolean readed) {
        isReaded = readed;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWxId(Integer wxId) {
        this.wxId = wxId;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
