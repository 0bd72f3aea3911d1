/*
 * Carries one int type as a notification object; unlike the entry classes it is not Serializable.
 */
package net.renleria.woaobi.entry;

public class RefreshByProductTypeEvent {
    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static RefreshByProductTypeEvent getInstance(int type) {
        return new RefreshByProductTypeEvent(type);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RefreshByProductTypeEvent(int type) {
        this.type = type;
    }

    public int type;
}
