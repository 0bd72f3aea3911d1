/*
 * Notice built for action id 24. It cannot be answered and opens LeagueAttendanceActivity with the
 * league id turned into a String by concatenation with an empty string.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;
import net.renleria.mvp.leagueSet.LeagueAttendanceActivity;

public class UserAcceptStuffInvitation extends DefaultActionMessage {
    public UserAcceptStuffInvitation(Message message) {
        super(message);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        activity.startActivity(LeagueAttendanceActivity.newIntent(activity,message.getLeagueId()+""));
    }
}
