/*
 * An answerable application whose agree and reject come from ApplicationMessage, while navigation
 * is overridden to do nothing, including the parent's id 53 branch.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.ApplicationMessage;

public class EnablePlayerRequestingJoinTeam extends ApplicationMessage {
    public EnablePlayerRequestingJoinTeam(Message msg) {
        super(msg);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
    }
}
