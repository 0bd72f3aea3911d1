/*
 * Summarises one message entry: its text, an int type, a name, an unread count, and two optional
 * first-item objects, a MessageData and a BasketballMessage. It can be built empty and filled
 * through setters, or built at once with the six-argument constructor. Serializing an instance
 * also serializes whichever of the two objects is set, so those types must be serializable.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.db.MessageData;

public class MessageItem implements Serializable {

    public String message;
    public int messageType;
    public String messName;
    /**
     * notRead is an int that starts at 0, and nothing here keeps it non-negative.
     */
    public int notRead;
    public MessageData Mes_First_Obj;
    public BasketballMessage Bas_First_Obj;

    public BasketballMessage getBas_First_Obj() {
        return Bas_First_Obj;
    }

    public MessageData getMes_First_Obj() {
        return Mes_First_Obj;
    }

    public String getMessName() {
        return messName;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getNotRead() {
        return notRead;
    }

    public void setBas_First_Obj(BasketballMessage bas_First_Obj) {
        Bas_First_Obj = bas_First_Obj;
    }

    public void setMes_First_Obj(MessageData mes_First_Obj) {
        Mes_First_Obj = mes_First_Obj;
    }

    public void setMessName(String messName) {
        this.messName = messName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }

    @Override
    public String toString() {
        // Prints Mes_First_Obj under the label LeagueCreate_First_Obj and Bas_First_Obj under
        // League_First_Obj, so log searches must use these labels rather than the field names.
        return "MessageItem{" +
                "message='" + message + '\'' +
                ", messageType=" + messageType +
                ", messName='" + messName + '\'' +
                ", notRead=" + notRead +
                ", LeagueCreate_First_Obj=" + Mes_First_Obj +
                ", League_First_Obj=" + Bas_First_Obj +
                '}';
    }

    /**
     * The argument order matches the field declaration order.
     */
    public MessageItem(String message, int messageType, String messName, int notRead, MessageData mes_First_Obj, BasketballMessage bas_First_Obj) {
        this.message = message;
        this.messageType = messageType;
        this.messName = messName;
        this.notRead = notRead;
        Mes_First_Obj = mes_First_Obj;
        Bas_First_Obj = bas_First_Obj;
    }

    public MessageItem() {
    }


}
