/*
 * A message that cannot be answered; on navigation it opens MyTeamActivity for the message's team
 * id and ignores the uid argument.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.MyTeamActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class BecameTeamMgr extends DefaultActionMessage {
    public BecameTeamMgr(Message msg) {
        super(msg);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        activity.startActivity(MyTeamActivity.newIntent(activity,message.getTeamId()));
    }
}
