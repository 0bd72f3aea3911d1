/*
 * An empty signal object; getInstance returns a new one on each call.
 */
package net.renleria.account.event;

public class RefreshContributionEvent {
    public static RefreshContributionEvent getInstance(){
        return new RefreshContributionEvent();
    }
}
