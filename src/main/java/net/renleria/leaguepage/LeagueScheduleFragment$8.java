package net.renleria.leaguepage;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

/**
 * Keeps the confirm button enabled only while the password field has text. This matches the click
 * handler, which also ignores an empty password.
 */
public class LeagueScheduleFragment$8 implements TextWatcher {
    public final LeagueScheduleFragment fragment;

    public LeagueScheduleFragment$8(LeagueScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0)
            LeagueScheduleFragment.getVerifyDialog(fragment).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        else
            LeagueScheduleFragment.getVerifyDialog(fragment).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
