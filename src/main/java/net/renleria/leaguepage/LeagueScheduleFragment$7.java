package net.renleria.leaguepage;

import android.view.View;

/**
 * Cancel button of the password dialog; it only dismisses the dialog.
 */
public class LeagueScheduleFragment$7 implements View.OnClickListener {
    public final LeagueScheduleFragment fragment;

    public LeagueScheduleFragment$7(LeagueScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LeagueScheduleFragment.getVerifyDialog(fragment).dismiss();
    }
}
