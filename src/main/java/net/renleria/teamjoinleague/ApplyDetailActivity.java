package net.renleria.teamjoinleague;

import android.content.Intent;
import android.os.Bundle;

import net.renleria.messageManage.ApplicationInfoActivity;

/**
 * A team's application opened from the league message list. That list passes the message id and
 * its row as strings and the role as "leagueAdmin" or "teamAdmin", and reads the handled row back
 * from the activity result; the application itself is shown and handled as ApplicationInfoActivity
 * does it.
 */
public class ApplyDetailActivity extends ApplicationInfoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra(EXTRA_MESSAGE_ID, Integer.parseInt(intent.getStringExtra("baseketballMessageId")));
        intent.putExtra(EXTRA_POSITION, Integer.parseInt(intent.getStringExtra("selectPosition")));
        intent.putExtra(EXTRA_ROLE, "teamAdmin".equals(intent.getStringExtra("adminType")) ? ROLE_TEAM_ADMIN : ROLE_LEAGUE_ADMIN);
        super.onCreate(savedInstanceState);
    }

    /**
     * An application that is no longer pending (handle result 0) counts as dealt with.
     */
    @Override
    public void finish() {
        if (teamApplicationInfo != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra("selectPosition", String.valueOf(position))
                    .putExtra("dealResult", teamApplicationInfo.getMessage().getHandleResult() != 0)
                    .putExtra("isRead", true));
        }
        super.finish();
    }
}
