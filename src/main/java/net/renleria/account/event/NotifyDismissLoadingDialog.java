/*
 * Carries no data; each getInstance call returns a new, empty marker object.
 */
package net.renleria.account.event;

public class NotifyDismissLoadingDialog {
    public static NotifyDismissLoadingDialog getInstance(){
        return new NotifyDismissLoadingDialog();
    }
}
