/*
 * Holds a user's id, nickname, head path, tips and gender as a Serializable value object, filled
 * by the constructors or plain setters; one constructor copies the same five values from a
 * ContactData.
 */
package net.renleria.db;

import java.io.Serializable;

import net.renleria.model.ContactData;

public class UserData implements Serializable {
    public Long userId;
    public String userNick;
    public String headPath;
    public String tips;
    public String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
        public String getUserNick() {
        return this.userNick;
    }
    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public UserData() {
    }

    /**
     * Sets only userId; the other four fields stay null.
     */
    public UserData(Long userId) {
        this.userId = userId;
    }

    public UserData(Long userId, String userNick, String headPath, String tips, String gender) {
        this.userId = userId;
        this.userNick = userNick;
        this.headPath = headPath;
        this.tips = tips;
        this.gender = gender;
    }

    /**
     * Copies field by field. getUserId() is converted with longValue(), so a null contactData or a
     * null user id throws NullPointerException instead of leaving userId null.
     */
    public UserData(ContactData contactData) {
        this.userId = contactData.getUserId().longValue();
        this.userNick = contactData.getUserNick();
        this.headPath = contactData.getHeadPath();
        this.tips = contactData.getTips();
        this.gender = contactData.getGender();
    }
}
