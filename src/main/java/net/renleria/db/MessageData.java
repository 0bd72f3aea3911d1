/*
 * Holds one message row: its id, the circle it belongs to, the sender, a message type, the text
 * and the send time. Every field is a wrapper object, so a database NULL arrives as null.
 * MessageDataDao fills instances through the six-argument constructor or the setters, and reads
 * them back through the getters when writing rows.
 */
package net.renleria.db;

import java.io.Serializable;
import java.util.Date;

public class MessageData implements Serializable {
    /**
     * 消息
     */
    private Long id;
    /**
     * 圈子 唯一标志
     */
    private Integer circleId;
    /**
     * 发送人
     */
    private Integer sUserId;
    /**
     * 消息类型
     */
    private Integer msgType;
    /**
     * 消息内容
     */
    private String context;
    /**
     * 消息发送时间
     */
    private java.util.Date sentTime;

    /**
     * Leaves every field null, so MessageDataDao.readEntity(Cursor, MessageData, int) can then
     * fill the instance through the setters.
     */
    public MessageData() {
    }

    public Integer getCircleId() {
        return circleId;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Integer getSUserId() {
        return sUserId;
    }

    public void setSUserId(Integer sUserId) {
        this.sUserId = sUserId;
    }

    public java.util.Date getSentTime() {
        return sentTime;
    }

    /**
     * MessageDataDao stores this value as epoch milliseconds from getTime() and rebuilds the Date
     * from that long.
     */
    public void setSentTime(java.util.Date sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * Parameter order matches cursor columns offset+0 to offset+5 as read by
     * MessageDataDao.readEntity, so reordering parameters would put values into the wrong fields.
     */
    public MessageData(Long id, Integer circleId, Integer sUserId, Integer msgType, String context, java.util.Date sentTime) {
        this.id = id;
        this.circleId = circleId;
        this.sUserId = sUserId;
        this.msgType = msgType;
        this.context = context;
        this.sentTime = sentTime;
    }

    /**
     * Every other field stays null, so bindValues leaves those columns unbound and they are stored
     * as NULL.
     */
    public MessageData(Long id) {
        this.id = id;
    }


}
