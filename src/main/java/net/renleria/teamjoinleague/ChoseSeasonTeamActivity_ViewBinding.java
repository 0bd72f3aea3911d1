/*
 * Connects ChoseSeasonTeamActivity to its layout. The constructor looks up each annotated view by
 * id under a root view, stores it in the activity's field, and wires taps on the no-teams text and
 * the join-league row to the activity's onClick. unbind reverses this and may run only once.
 */
package net.renleria.teamjoinleague;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChoseSeasonTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private ChoseSeasonTeamActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View teamJoinLeagueView;

  private View noTeamTextView;

  @UiThread
  public ChoseSeasonTeamActivity_ViewBinding(ChoseSeasonTeamActivity target) {
    // With no root given, the window's decor view is searched, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseSeasonTeamActivity_ViewBinding(final ChoseSeasonTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.no_team_text, "field 'noTeamText' and method 'onClick'");
    target.noTeamText = Utils.castView(view, R.id.no_team_text, "field 'noTeamText'", TextView.class);
    noTeamTextView = view;
    // DebouncingOnClickListener drops taps that arrive before it resets after a handled one, so
    // rapid repeats reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_join_league, "field 'teamJoinLeague' and method 'onClick'");
    target.teamJoinLeague = Utils.castView(view, R.id.team_join_league, "field 'teamJoinLeague'", LinearLayout.class);
    teamJoinLeagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLay = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'refreshLay'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseSeasonTeamActivity target = this.target;
    // A second call fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etFilter = null;
    target.list = null;
    target.noTeamText = null;
    target.teamJoinLeague = null;
    target.refreshLay = null;

    noTeamTextView.setOnClickListener(null);
    noTeamTextView = null;
    teamJoinLeagueView.setOnClickListener(null);
    teamJoinLeagueView = null;
  }
}
