/*
 * Carries one int code; its shape matches RefreshRechargeListEvent, so only the class tells the
 * two apart.
 */
package net.renleria.woaobi.entry;

public class RefreshMemberListEvent {
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RefreshMemberListEvent(int code) {
        this.code = code;
    }

    public int code;
}
