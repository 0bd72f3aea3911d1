/*
 * Result notice that holds a success flag but keeps all default behaviour, so answers fail and
 * navigation does nothing.
 */
package net.renleria.message.actionmessage.impl;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class LeagueStuffInvitationResult extends DefaultActionMessage {
    public final boolean success;

    public LeagueStuffInvitationResult(Message message, boolean succ) {
        super(message);
        success = succ;
    }
}
