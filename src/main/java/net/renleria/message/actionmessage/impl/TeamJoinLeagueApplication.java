/*
 * An answerable application that opens ApplicationInfoActivity with the message id, a normalized
 * role and the caller's uid.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.ApplicationMessage;
import net.renleria.messageManage.ApplicationInfoActivity;

public class TeamJoinLeagueApplication extends ApplicationMessage {


    public TeamJoinLeagueApplication(Message msg) {
        super(msg);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        // Any role other than 2 is sent as 1, so both 0 and 3 become 1.
        int audienceRole  = message.getAudienceRole() != 2?1:2;
        activity.startActivity(ApplicationInfoActivity.newIntent(activity, message.getMessageId().intValue(),audienceRole,uid));
    }
}
