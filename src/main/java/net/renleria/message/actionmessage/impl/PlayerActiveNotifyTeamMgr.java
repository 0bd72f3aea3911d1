/*
 * Notice that keeps the default refusing answers and overrides navigation with an empty body, so
 * tapping it opens nothing.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class PlayerActiveNotifyTeamMgr extends DefaultActionMessage {
    public PlayerActiveNotifyTeamMgr(Message msg) {
        super(msg);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {

    }
}
