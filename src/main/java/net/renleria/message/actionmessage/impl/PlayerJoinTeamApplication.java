/*
 * An answerable team application whose navigation follows the handle result that agree or reject
 * writes. Pending and rejected messages open the sender's home page, while an agreed one picks a
 * screen by audience role.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;
import android.content.Intent;

import net.renleria.TeamMemberActivity;
import net.renleria.admin.TeamsActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.ApplicationMessage;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;

public class PlayerJoinTeamApplication extends ApplicationMessage {

    public PlayerJoinTeamApplication(Message msg) {
        super(msg);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        // Reject writes handle result 2, so a rejected application still shows the applicant's
        // page, as a pending one does.
        if (isPending()|| 2 == message.getHandleResult()) {
            activity.startActivity(UserHomePageActivity.newIntent(activity, message.getFromUserId(), "", true));
        } else if(1 == message.getHandleResult()){
            // Role 1 opens TeamsActivity for the league and season; role 2 opens
            // TeamMemberActivity with the team id as a String extra. Any other role opens nothing.
            if(1 == message.getAudienceRole()){
                activity.startActivity(TeamsActivity.newIntent(activity,message.getLeagueId(),message.getSeasonId()));
            }else if(2 == message.getAudienceRole()){
                activity.startActivity(new Intent(activity,TeamMemberActivity.class).putExtra("doType","member").putExtra("teamId",""+message.getTeamId()));
            }
        }
    }
}
