/*
 * Holds a tab type as an int; getmTabType and setmTabType read and write the tabType field.
 */
package net.renleria.account.event;

public class StopRefreshAnimEvent {
    public int tabType;

    public StopRefreshAnimEvent(int mTabType) {
        this.tabType = mTabType;
    }

    public int getmTabType() {
        return tabType;
    }

    public void setmTabType(int mTabType) {
        this.tabType = mTabType;
    }
}
