/*
 * An answerable application whose destination depends on its state. While it is pending,
 * navigation opens the sender's home page; once it is agreed or rejected, navigation opens
 * TeamsActivity for the league and season.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.admin.TeamsActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.ApplicationMessage;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;

public class PlayerJoinLeagueTeamApplication extends ApplicationMessage {
    public PlayerJoinLeagueTeamApplication(Message message) {
        super(message);
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        // A handle result outside 0, 1 and 2 matches neither branch and opens nothing.
        if(isPending()){
            activity.startActivity(UserHomePageActivity.newIntent(activity,message.getFromUserId(),"",true));
        } else if(isHandled()){
            activity.startActivity(TeamsActivity.newIntent(activity,message.getLeagueId(),message.getSeasonId()));
        }
    }
}
