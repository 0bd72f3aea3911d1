/*
 * Result notice the parser builds for id 8 with success true and id 7 with false. Both open
 * LeagueActivity for the league id, and the flag is not read here.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.LeagueActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class TeamJoinLeagueResult extends DefaultActionMessage {
    public final boolean success;

    public TeamJoinLeagueResult(Message message, boolean succ) {
        super(message);
        success = succ;
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        activity.startActivity(LeagueActivity.newIntent(activity,message.getLeagueId()));
    }
}
