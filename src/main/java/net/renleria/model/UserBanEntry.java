/*
 * Serializable ban record holding a deadline, a reason and a ban type, whose getters replace null
 * with empty defaults.
 */
package net.renleria.model;

import java.io.Serializable;

public class UserBanEntry implements Serializable {
    private String banType;
    private Long deadLine;
    private String reason;

    public UserBanEntry(Long deadLine, String reason, String banType) {
        this.deadLine = deadLine;
        this.reason = reason;
        this.banType = banType;
    }

    public String getBanType() {
        String banType = this.banType;
        return banType == null ? "" : banType;
    }

    /**
     * Returns 0 when no deadline is set, so through this getter an absent deadline cannot be told
     * apart from an explicit 0L.
     */
    public Long getDeadLine() {
        Long deadLine = this.deadLine;
        if (deadLine != null) {
            return deadLine.longValue();
        }
        return 0L;
    }

    public String getReason() {
        String reason = this.reason;
        return reason == null ? "" : reason;
    }

    public void setBanType(String banType) {
        this.banType = banType;
    }

    public void setDeadLine(Long deadLine) {
        this.deadLine = deadLine;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Reads the raw fields rather than the getters, so a null deadline prints as deadLine=null
     * where getDeadLine would give 0.
     */
    @Override
    public String toString() {
        return "UserBanEntry{deadLine=" + this.deadLine + ", reason='" + this.reason + '\'' + ", banType='" + this.banType + '\'' + '}';
    }
}
