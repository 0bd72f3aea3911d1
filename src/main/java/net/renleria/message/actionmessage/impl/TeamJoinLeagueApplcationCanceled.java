/*
 * Informational notice that keeps every default, so answers fail and navigation opens nothing.
 */
package net.renleria.message.actionmessage.impl;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class TeamJoinLeagueApplcationCanceled extends DefaultActionMessage {
    public TeamJoinLeagueApplcationCanceled(Message msg) {
        super(msg);
    }
}
