/*
 * Checked exception thrown by the parser for an action id it has no case for; the id is kept both
 * in the exception text and in a field.
 */
package net.renleria.message.actionmessage.error;

public class UnsupportedActionMessageError extends Exception {
    public final int mActionId;

    public UnsupportedActionMessageError(int actionId) {
        super(String.format("Unsupported action message [%s]",actionId));
        mActionId = actionId;
    }

    public int getActionId() {
        return mActionId;
    }
}
