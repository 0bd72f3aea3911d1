/*
 * Holds a contact entry with user id, nickname, head image path, tips, gender and two follow
 * flags. Instances are ordered by ascending userId through compareTo, and the class holds no other
 * logic.
 */
package net.renleria.model;

import java.io.Serializable;

public class ContactData implements Comparable<ContactData>, Serializable {
    public String getGender() {
        return this.gender;
    }

    public String getHeadPath() {
        return this.headPath;
    }

    public String getTips() {
        return this.tips;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public String getUserNick() {
        return this.userNick;
    }

    public boolean isIsfollowed() {
        return this.isfollowed;
    }

    public boolean isIsunderfollowed() {
        return this.isunderfollowed;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setIsfollowed(boolean isfollowed) {
        this.isfollowed = isfollowed;
    }

    public void setIsunderfollowed(boolean isunderfollowed) {
        this.isunderfollowed = isunderfollowed;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    /**
     * Compares the boxed ids numerically: 3 against 7 gives a negative result, so id 3 sorts
     * first. A null userId on either side throws NullPointerException. A sorted set keyed on this
     * ordering treats two contacts with the same userId as duplicates and keeps only one of them.
     */
    public int compareTo(ContactData contactData) {
        return this.userId.compareTo(contactData.getUserId());
    }

    /**
     * Sets both follow flags to false; the text fields and userId stay null.
     */
    public ContactData() {
        this.isfollowed = false;
        this.isunderfollowed = false;
    }

    /**
     * Gender comes after tips in the parameter list, and the five text and id parameters are
     * stored as given.
     */
    public ContactData(Integer userId, String userNick, String headPath, String tips, String gender, boolean isfollowed, boolean isunderfollowed) {
        this.userId = userId;
        this.userNick = userNick;
        this.headPath = headPath;
        this.tips = tips;
        this.isfollowed = isfollowed;
        this.gender = gender;
        this.isunderfollowed = isunderfollowed;
    }

    public Integer userId;
    public String userNick;
    public String headPath;
    public String tips;
    public String gender;
    public boolean isfollowed;
    public boolean isunderfollowed;
}
