/*
 * Notice that cannot be answered and opens TeamMemberActivity for the message's team.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;
import android.content.Intent;

import net.renleria.TeamMemberActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class PlayerJoinTeamResultNotifyTeamMgr extends DefaultActionMessage {
    public PlayerJoinTeamResultNotifyTeamMgr(Message msg) {
        super(msg);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        // The team id is passed as a String built by concatenation with an empty string, next to
        // doType "member". PlayerJoinTeamApplication builds the same intent.
        activity.startActivity(new Intent(activity,TeamMemberActivity.class).putExtra("doType","member").putExtra("teamId",""+message.getTeamId()));
    }
}
