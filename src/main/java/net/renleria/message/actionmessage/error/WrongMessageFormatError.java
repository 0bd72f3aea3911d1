/*
 * Checked exception that carries the offending Message, puts its toString output in the exception
 * text, and exposes the object through getMsg.
 */
package net.renleria.message.actionmessage.error;

import net.renleria.message.Message;

public class WrongMessageFormatError extends Exception {
    public final Message mMessage;

    public WrongMessageFormatError(Message msg) {
        super(String.format("WrongMessageFormatError[%s]", msg.toString()));
        mMessage = msg;
    }

    public Message getMsg() {
        return mMessage;
    }
}
