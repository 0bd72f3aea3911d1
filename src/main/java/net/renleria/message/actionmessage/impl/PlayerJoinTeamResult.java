/*
 * Result notice whose outcome is one of three constants chosen by the parser for ids 22, 26 and
 * 27. Every outcome opens MyTeamActivity for the team id.
 */
package net.renleria.message.actionmessage.impl;

import android.app.Activity;

import net.renleria.MyTeamActivity;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.base.DefaultActionMessage;

public class PlayerJoinTeamResult extends DefaultActionMessage {
    /**
     * RESULT_AGREED and RESULT_REJECTED equal the 1 and 2 that ApplicationMessage writes as handle
     * results.
     */
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_AGREED = 1;
    public static final int RESULT_REJECTED = 2;
    public final int result;

    public PlayerJoinTeamResult(Message msg, int result) {
        super(msg);
        this.result = result;
    }
    @Override
    public void navigateToDetail(Activity activity, int uid) {
        activity.startActivity(MyTeamActivity.newIntent(activity,message.getTeamId()));
    }
}
