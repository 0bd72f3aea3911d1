/*
 * Carries one int code set at construction; same shape as RefreshMemberListEvent, told apart only
 * by class.
 */
package net.renleria.woaobi.entry;

public class RefreshRechargeListEvent {
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RefreshRechargeListEvent(int code) {
        this.code = code;
    }

    public int code;
}
