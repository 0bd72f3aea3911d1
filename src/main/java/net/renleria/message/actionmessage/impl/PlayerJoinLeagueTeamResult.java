/*
 * Result notice the parser builds for ids 3 and 13 with success true and for id 14 with false;
 * both outcomes open LeagueActivity for the league id.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.LeagueActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class PlayerJoinLeagueTeamResult extends DefaultActionMessage {
    public final boolean success;

    public PlayerJoinLeagueTeamResult(Message message, boolean succ) {
        super(message);
        success = succ;
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        activity.startActivity(LeagueActivity.newIntent(activity,message.getLeagueId()));
    }
}
