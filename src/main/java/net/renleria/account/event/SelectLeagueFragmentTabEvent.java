/*
 * Carries a tab index as a plain int with a getter and setter; the value is not range-checked.
 */
package net.renleria.account.event;

public class SelectLeagueFragmentTabEvent {
    public int tab;

    public SelectLeagueFragmentTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
