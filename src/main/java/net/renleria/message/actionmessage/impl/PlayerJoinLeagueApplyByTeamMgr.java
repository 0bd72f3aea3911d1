/*
 * Notice the parser builds for two action ids, 9 and 25. It cannot be answered and on navigation
 * opens LeagueActivity for the message's league id.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.LeagueActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class PlayerJoinLeagueApplyByTeamMgr extends DefaultActionMessage {
    public PlayerJoinLeagueApplyByTeamMgr(Message msg) {
        super(msg);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        activity.startActivity(LeagueActivity.newIntent(activity,message.getLeagueId()));
    }
}
