/*
 * Carries the id of the drawer item to select; getInstance just wraps the constructor.
 */
package net.renleria.account.event;

public class ReSelectDrawerViewEvent {
    public long selectedId;

    public ReSelectDrawerViewEvent(long selectedId) {
        this.selectedId = selectedId;
    }

    public static ReSelectDrawerViewEvent getInstance(long selectedId){
        return new ReSelectDrawerViewEvent(selectedId);
    }
}
