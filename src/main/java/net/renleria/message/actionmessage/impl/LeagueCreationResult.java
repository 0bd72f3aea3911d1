/*
 * Result notice that the parser builds with success true or false. Only a successful result
 * navigates, opening LeagueActivity for the message's league id; a failed one does nothing.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.LeagueActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class LeagueCreationResult extends DefaultActionMessage {
    public final boolean success;

    public LeagueCreationResult(Message message, boolean succ) {
        super(message);
        success = succ;
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        if (success) {
            activity.startActivity(LeagueActivity.newIntent(activity, message.getLeagueId()));
        }
    }
}
