/*
 * Action message with all default behaviour: answers fail with UnsupportedOperationException and
 * navigation does nothing.
 */
package net.renleria.message.actionmessage.impl;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class UnknownActionMessage extends DefaultActionMessage {

    public UnknownActionMessage(Message msg) {
        super(msg);
    }
}
