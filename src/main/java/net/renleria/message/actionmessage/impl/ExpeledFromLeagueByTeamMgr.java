/*
 * Informational notice with every default, so answers fail and navigation does nothing.
 */
package net.renleria.message.actionmessage.impl;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class ExpeledFromLeagueByTeamMgr extends DefaultActionMessage {
    public ExpeledFromLeagueByTeamMgr(Message msg) {
        super(msg);
    }
}
