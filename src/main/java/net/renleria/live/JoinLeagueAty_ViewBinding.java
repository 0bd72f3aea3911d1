/*
 * Wires a JoinLeagueAty screen to its layout. The constructor looks up each view by id and stores
 * it in a field of the target, attaches click handlers that forward to the target's methods, and
 * reads two strings from resources into it. The one-argument constructor searches the window's
 * decor view, so it only works after the activity's content view is set. unbind undoes this: it
 * nulls the target's view fields and detaches the listeners it attached, using the views kept in
 * this class's own fields. It can run once, and a second call throws.
 */
package net.renleria.live;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import net.renleria.R;

public class JoinLeagueAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  public JoinLeagueAty target;

  /**
   * Each *View field keeps a view that got a click listener, so that unbind can remove that
   * listener; views bound without a listener are not kept here.
   */
  public View joinShareView;

  public View entryStartTimeView;

  public View entryEndTimeView;

  public View entryAccountView;

  public View remarkView;

  public View teamLayView;

  public View joinSqView;

  @UiThread
  public JoinLeagueAty_ViewBinding(JoinLeagueAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinLeagueAty_ViewBinding(final JoinLeagueAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Clickable views are found first and then cast, so the same View object fills the target
    // field and is also kept for unbind; the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.join_share_lay, "field 'joinShareLay' and method 'shareSQ'");
    target.joinShareLay = Utils.castView(view, R.id.join_share_lay, "field 'joinShareLay'", LinearLayout.class);
    joinShareView = view;
    // DebouncingOnClickListener ignores further clicks for a short time after it handles one, so a
    // quick double tap calls shareSQ once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareSQ();
      }
    });
    target.entryStatus = Utils.findRequiredViewAsType(source, R.id.apply_status_lay, "field 'entryStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.entry_start_time, "field 'entryStartTime' and method 'enitStartTime'");
    target.entryStartTime = Utils.castView(view, R.id.entry_start_time, "field 'entryStartTime'", LinearLayout.class);
    entryStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enitStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.enrtry_end_time, "field 'entryEndTime' and method 'enitEndTime'");
    target.entryEndTime = Utils.castView(view, R.id.enrtry_end_time, "field 'entryEndTime'", LinearLayout.class);
    entryEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, enitEndTime receives the clicked view as its argument.
        target.enitEndTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.palyer_count_lay, "field 'entryAccount' and method 'entryPlayerCount'");
    target.entryAccount = Utils.castView(view, R.id.palyer_count_lay, "field 'entryAccount'", LinearLayout.class);
    entryAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entryPlayerCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_lay, "field 'remark' and method 'entryRemark'");
    target.remark = Utils.castView(view, R.id.remark_lay, "field 'remark'", LinearLayout.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entryRemark();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_count_lay, "field 'teamLay' and method 'entryTeamCount'");
    target.teamLay = Utils.castView(view, R.id.team_count_lay, "field 'teamLay'", LinearLayout.class);
    teamLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entryTeamCount();
      }
    });
    target.wxShare = Utils.findRequiredViewAsType(source, R.id.share_lay, "field 'wxShare'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.playerCount = Utils.findRequiredViewAsType(source, R.id.team_player_count, "field 'playerCount'", TextView.class);
    target.specialRemark = Utils.findRequiredViewAsType(source, R.id.team_apply_remark, "field 'specialRemark'", TextView.class);
    target.teamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'teamCount'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'applyStatus'", SwitchButton.class);
    // join_sq_lay fills no field on the target and only gets a listener; clicks on it call the
    // same enitEndTime(v) as the end-time row, with this view as the argument.
    view = Utils.findRequiredView(source, R.id.join_sq_lay, "method 'enitEndTime'");
    joinSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enitEndTime(v);
      }
    });
    // The strings are read once at bind time and the target keeps plain copies of them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.joinLeague = res.getString(R.string.tx_joinLeague);
    target.tx_share = res.getString(R.string.tx_share);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinLeagueAty target = this.target;
    // Clearing target before anything else makes a second unbind fail at once with
    // IllegalStateException instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.joinShareLay = null;
    target.entryStatus = null;
    target.entryStartTime = null;
    target.entryEndTime = null;
    target.entryAccount = null;
    target.remark = null;
    target.teamLay = null;
    target.wxShare = null;
    target.startTime = null;
    target.endTime = null;
    target.playerCount = null;
    target.specialRemark = null;
    target.teamCount = null;
    target.applyStatus = null;

    // The anonymous listeners capture the activity, so removing them before the references are
    // dropped stops the views from keeping the activity reachable.
    joinShareView.setOnClickListener(null);
    joinShareView = null;
    entryStartTimeView.setOnClickListener(null);
    entryStartTimeView = null;
    entryEndTimeView.setOnClickListener(null);
    entryEndTimeView = null;
    entryAccountView.setOnClickListener(null);
    entryAccountView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    teamLayView.setOnClickListener(null);
    teamLayView = null;
    joinSqView.setOnClickListener(null);
    joinSqView = null;
  }
}
