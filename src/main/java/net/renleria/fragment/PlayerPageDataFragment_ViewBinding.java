/*
 * Connects the data fragment to its layout: each bound field is found by id and assigned, and six
 * views are wired to the fragment's onViewClick. Three of those views (the stats, record and
 * referee sections) are both fields and click targets; the league, team and schedule entries are
 * click targets only. The clickable views are also kept here so that unbind can detach their
 * listeners after the fragment's fields are cleared.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class PlayerPageDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  public PlayerPageDataFragment target;

  /**
   * Kept only so that unbind can remove the listener; the fragment holds no reference to the three
   * click-only views.
   */
  public View viewGameData;

  public View viewHighestRecord;

  public View viewUserConference;

  public View viewMyLeague;

  public View viewMyTeam;

  public View viewMyGame;

  @UiThread
  public PlayerPageDataFragment_ViewBinding(final PlayerPageDataFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or, for typed lookups, if
    // the view is not of the requested class, so the layout and the field types must stay in step.
    target.mLeagueNum = Utils.findRequiredViewAsType(source, R.id.user_league_num, "field 'mLeagueNum'", TextView.class);
    target.mTeamNum = Utils.findRequiredViewAsType(source, R.id.user_team_num, "field 'mTeamNum'", TextView.class);
    target.mGameNum = Utils.findRequiredViewAsType(source, R.id.user_game_num, "field 'mGameNum'", TextView.class);
    // The description names both the field and the method, so a failure message points at both
    // uses of this view.
    viewGameData = Utils.findRequiredView(source, R.id.ll_game_data, "field 'mMyData' and method 'onViewClick'");
    target.mMyData = Utils.castView(viewGameData, R.id.ll_game_data, "field 'mMyData'", LinearLayout.class);
    // ButterKnife's debouncing listener ignores further clicks that arrive right after one has
    // been handled.
    viewGameData.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same handler, which switches on the clicked view's id.
        target.onViewClick(clicked);
      }
    });
    target.mHighestRecord = Utils.findRequiredViewAsType(source, R.id.my_current_highest_record, "field 'mHighestRecord'", TextView.class);
    viewHighestRecord = Utils.findRequiredView(source, R.id.ll_data_highest_record, "field 'mLlRecord' and method 'onViewClick'");
    target.mLlRecord = Utils.castView(viewHighestRecord, R.id.ll_data_highest_record, "field 'mLlRecord'", LinearLayout.class);
    viewHighestRecord.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content_layout, "field 'mBottomContent'", LinearLayout.class);
    viewUserConference = Utils.findRequiredView(source, R.id.ll_user_conference, "field 'mLlConference' and method 'onViewClick'");
    target.mLlConference = Utils.castView(viewUserConference, R.id.ll_user_conference, "field 'mLlConference'", LinearLayout.class);
    viewUserConference.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mConference = Utils.findRequiredViewAsType(source, R.id.user_conference, "field 'mConference'", TextView.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'mOne'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'mTwo'", TextView.class);
    target.mNumThree = Utils.findRequiredViewAsType(source, R.id.num_three, "field 'mNumThree'", TextView.class);
    target.mWhoDataTextView = Utils.findRequiredViewAsType(source, R.id.who_data, "field 'mWhoDataTextView'", TextView.class);
    target.mLlAHK = Utils.findRequiredViewAsType(source, R.id.ll_age_height_kg, "field 'mLlAHK'", LinearLayout.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'mAge'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.user_height, "field 'mHeight'", TextView.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.user_kg, "field 'mKg'", TextView.class);
    target.mSg = Utils.findRequiredViewAsType(source, R.id.user_sg, "field 'mSg'", TextView.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.user_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    // Not stored in any fragment field; only the click listener is attached.
    viewMyLeague = Utils.findRequiredView(source, R.id.user_my_league, "method 'onViewClick'");
    viewMyLeague.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    viewMyTeam = Utils.findRequiredView(source, R.id.user_my_team, "method 'onViewClick'");
    viewMyTeam.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    viewMyGame = Utils.findRequiredView(source, R.id.user_main_my_game, "method 'onViewClick'");
    viewMyGame.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerPageDataFragment target = this.target;
    // A second call fails here, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's null checks notice that the views are gone.
    target.mLeagueNum = null;
    target.mTeamNum = null;
    target.mGameNum = null;
    target.mMyData = null;
    target.mHighestRecord = null;
    target.mLlRecord = null;
    target.mBottomContent = null;
    target.mLlConference = null;
    target.mConference = null;
    target.mOne = null;
    target.mTwo = null;
    target.mNumThree = null;
    target.mWhoDataTextView = null;
    target.mLlAHK = null;
    target.mAge = null;
    target.mHeight = null;
    target.mKg = null;
    target.mSg = null;
    target.mWoaoEmptyView = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    viewGameData.setOnClickListener(null);
    viewGameData = null;
    viewHighestRecord.setOnClickListener(null);
    viewHighestRecord = null;
    viewUserConference.setOnClickListener(null);
    viewUserConference = null;
    viewMyLeague.setOnClickListener(null);
    viewMyLeague = null;
    viewMyTeam.setOnClickListener(null);
    viewMyTeam = null;
    viewMyGame.setOnClickListener(null);
    viewMyGame = null;
  }
}
