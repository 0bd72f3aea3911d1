/*
 * Holds the summary of a circle for display, with member count and level kept as strings and two
 * boolean flags. It is built either from separate values or from a CircleData record. That
 * conversion stringifies the numeric values, leaves the image URL null and turns the nullable
 * pinned and blocked values into plain booleans.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.db.CircleData;

public class Circle implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * changing it breaks deserializing older data.
     */
    public static final long serialVersionUID = -2015536740823582739L;

    /**
     * Stores every argument as given; members and level are taken as already-formatted strings.
     */
    public Circle(Integer circleId, String circleName, String tips, String imageURL, String members, String level, boolean pinnedToTop, boolean blockedMsg) {
        this.circleId = circleId;
        this.circleName = circleName;
        this.tips = tips;
        this.imageURL = imageURL;
        this.members = members;
        this.level = level;
        this.PinnedToTop = pinnedToTop;
        this.BlockedMsg = blockedMsg;
    }

    public Integer getCircleId() {
        return this.circleId;
    }

    public String getCircleName() {
        return this.circleName;
    }

    public String getImageURL() {
        return this.imageURL;
    }

    public String getLevel() {
        return this.level;
    }

    public String getMembers() {
        return this.members;
    }

    public String getTips() {
        return this.tips;
    }

    public boolean isBlockedMsg() {
        return this.BlockedMsg;
    }

    public boolean isPinnedToTop() {
        return this.PinnedToTop;
    }

    public void setBlockedMsg(boolean blockedMsg) {
        this.BlockedMsg = blockedMsg;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setPinnedToTop(boolean pinnedToTop) {
        this.PinnedToTop = pinnedToTop;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Needs non-null circle id, member and level in the CircleData, or intValue and toString throw
     * NullPointerException. A member value of 12 becomes the string 12.
     */
    public Circle(CircleData circleData) {
        this.circleId = circleData.getCircleId().intValue();
        this.circleName = circleData.getCircleName();
        this.tips = circleData.getTips();
        // The image URL is not taken from CircleData and stays null until setImageURL assigns it.
        this.imageURL = null;
        this.members = circleData.getMember().toString();
        this.level = circleData.getLevel().toString();
        // Only presence is checked: any non-null pinned value counts as true, whatever that value
        // is, and null counts as false. The blocked flag on the next line works the same way.
        this.PinnedToTop = circleData.getIsPinned() != null;
        this.BlockedMsg = circleData.getIsBlock() != null;
    }

    public Integer circleId;
    public String circleName;
    public String tips;
    public String imageURL;
    public String members;
    public String level;
    /**
     * Its accessors are isPinnedToTop and setPinnedToTop; the blocked flag follows the same
     * pattern with isBlockedMsg and setBlockedMsg.
     */
    public boolean PinnedToTop;
    public boolean BlockedMsg;
}
