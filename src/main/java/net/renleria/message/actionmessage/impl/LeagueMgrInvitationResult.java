/*
 * Invitation result notice that opens AuthManegeAty for the message's league id whenever
 * navigation is requested; the stored success flag does not change where it goes.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.live.AuthManegeAty;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class LeagueMgrInvitationResult extends DefaultActionMessage {
    public final boolean success;

    public LeagueMgrInvitationResult(Message message, boolean succ) {
        super(message);
        success = succ;
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        activity.startActivity(AuthManegeAty.newIntent(activity,message.getLeagueId()));
    }
}
