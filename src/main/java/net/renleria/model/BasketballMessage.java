/*
 * Holds one message between two users: sender and receiver ids, the text, a time kept as a String,
 * read and handled flags, a type, three untyped extra ids, an action type, a handling result and a
 * nested HostUser. The class holds no logic beyond toString; every field is public and also has a
 * getter and setter, and nothing is validated or derived. The flags are boxed Booleans, so each
 * can be null as well as true or false.
 */
package net.renleria.model;

import java.io.Serializable;

public class BasketballMessage implements Serializable {

    public Integer getBasketballMessageId() {
        return this.basketballMessageId;
    }

    public Integer getFromUserId() {
        return this.fromUserId;
    }

    public String getFromUserName() {
        return this.fromUserName;
    }

    public Integer getToUserId() {
        return this.toUserId;
    }

    public String getContent() {
        return this.content;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Returns the boxed value as stored, so a caller that unboxes it in a condition throws
     * NullPointerException when the flag was never set.
     */
    public Boolean getIsReaded() {
        return this.isReaded;
    }

    /**
     * Same null rule as getIsReaded: the handled flag is null until it is assigned.
     */
    public Boolean getIsDealed() {
        return this.isDealed;
    }

    public String getType() {
        return this.type;
    }

    /**
     * The three extra ids carry no fixed meaning in this class; how to read them depends on the
     * message type the caller has stored.
     */
    public Integer getExtraId1() {
        return this.extraId1;
    }

    public Integer getExtraId2() {
        return this.extraId2;
    }

    public Integer getExtraId3() {
        return this.extraId3;
    }

    /**
     * Returns the stored HostUser reference itself, so changes made through it are visible in this
     * message.
     */
    public HostUser getHostUser() {
        return this.hostUser;
    }

    public void setBasketballMessageId(Integer basketballMessageId) {
        this.basketballMessageId = basketballMessageId;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIsReaded(Boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setIsDealed(Boolean isDealed) {
        this.isDealed = isDealed;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtraId1(Integer extraId1) {
        this.extraId1 = extraId1;
    }

    public void setExtraId2(Integer extraId2) {
        this.extraId2 = extraId2;
    }

    public void setExtraId3(Integer extraId3) {
        this.extraId3 = extraId3;
    }

    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getDealResult() {
        return this.dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public void setHostUser(HostUser hostUser) {
        this.hostUser = hostUser;
    }

    /**
     * Leaves all fields null, including both Boolean flags.
     */
    public BasketballMessage() {
    }

    /**
     * Builds the text by string concatenation, so a null field prints as null and hostUser is
     * printed through its own toString. String fields are wrapped in single quotes and numbers and
     * flags are not; for example, id 5 with content hi starts as
     * BasketballMessage{basketballMessageId=5, fromUserId=... and contains content='hi'.
     * fromUserName is not part of the output.
     */
    public String toString() {
        return "BasketballMessage{basketballMessageId=" + this.basketballMessageId + ", fromUserId=" + this.fromUserId + ", toUserId=" + this.toUserId + ", content='" + this.content + '\'' + ", time='" + this.time + '\'' + ", isReaded=" + this.isReaded + ", isDealed=" + this.isDealed + ", type='" + this.type + '\'' + ", extraId1=" + this.extraId1 + ", extraId2=" + this.extraId2 + ", extraId3=" + this.extraId3 + ", actionType='" + this.actionType + '\'' + ", dealResult='" + this.dealResult + '\'' + ", hostUser=" + this.hostUser + '}';
    }

    /**
     * Sets every field except fromUserName, which stays null until setFromUserName or the public
     * field assigns it. Most parameters are Integer or String, so arguments passed in the wrong
     * order still compile.
     */
    public BasketballMessage(Integer basketballMessageId, Integer fromUserId, Integer toUserId, String content, String time, Boolean isReaded, Boolean isDealed, String type, Integer extraId1, Integer extraId2, Integer extraId3, String actionType, String dealResult, HostUser hostUser) {
        this.basketballMessageId = basketballMessageId;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.content = content;
        this.time = time;
        this.isReaded = isReaded;
        this.isDealed = isDealed;
        this.type = type;
        this.extraId1 = extraId1;
        this.extraId2 = extraId2;
        this.extraId3 = extraId3;
        this.actionType = actionType;
        this.dealResult = dealResult;
        this.hostUser = hostUser;
    }

    public Integer basketballMessageId;
    public Integer fromUserId;
    /**
     * Assigned only by its setter or directly, since neither constructor takes it.
     */
    public String fromUserName;
    public Integer toUserId;
    public String content;
    /**
     * Stored as free text; nothing here parses it or checks its format.
     */
    public String time;
    public Boolean isReaded;
    public Boolean isDealed;
    public String type;
    public Integer extraId1;
    public Integer extraId2;
    public Integer extraId3;
    public String actionType;
    public String dealResult;
    /**
     * Holds whatever reference was passed in.
     */
    public HostUser hostUser;
}
