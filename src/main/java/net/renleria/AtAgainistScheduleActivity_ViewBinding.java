/*
 * Assigns all sixteen @BindView fields of AtAgainistScheduleActivity by finding each id in a
 * source view and checking its type, and sets the same fields back to null on unbind. Every lookup
 * is required, so a layout that lacks one of these ids, or holds a view of another type, makes the
 * constructor fail with a message naming the field. Because this happens inside ButterKnife.bind,
 * the failure comes before onCreate reaches readIntentExtras or setupListeners. Unlike
 * AtAfterScheduleActivity, the list, the refresh layout and the failure text are bound here, so
 * they exist when setupListeners uses them.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class AtAgainistScheduleActivity_ViewBinding implements Unbinder {
  public AtAgainistScheduleActivity target;

  @UiThread
  public AtAgainistScheduleActivity_ViewBinding(AtAgainistScheduleActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtAgainistScheduleActivity_ViewBinding(AtAgainistScheduleActivity target, View source) {
    // target is stored first so that unbind can reach the same activity later.
    this.target = target;

    target.homeNameTitle = Utils.findRequiredViewAsType(source, R.id.home_name_title, "field 'homeNameTitle'", TextView.class);
    target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView.class);
    target.awayTeamTitle = Utils.findRequiredViewAsType(source, R.id.away_team_title, "field 'awayTeamTitle'", TextView.class);
    target.scheduleTitleLay = Utils.findRequiredViewAsType(source, R.id.schedule_title_lay, "field 'scheduleTitleLay'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.comfirBtn = Utils.findRequiredViewAsType(source, R.id.comfir_btn, "field 'comfirBtn'", Button.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.shareLay = Utils.findRequiredViewAsType(source, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    target.printLay = Utils.findRequiredViewAsType(source, R.id.print_lay, "field 'printLay'", LinearLayout.class);
    target.addLay = Utils.findRequiredViewAsType(source, R.id.add_lay, "field 'addLay'", LinearLayout.class);
    target.sortLay = Utils.findRequiredViewAsType(source, R.id.sort_lay, "field 'sortLay'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list is bound from the league_after_schedule id, the same id AtAfterScheduleActivity
    // looks up by hand.
    target.leagueList = Utils.findRequiredViewAsType(source, R.id.league_after_schedule, "field 'leagueList'", ListView.class);
    target.atAaginistRefresh = Utils.findRequiredViewAsType(source, R.id.after_refresh, "field 'atAaginistRefresh'", RefreshLayout.class);
    target.loadfail = Utils.findRequiredViewAsType(source, R.id.loadfail, "field 'loadfail'", NetTextView.class);
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'mFilter'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtAgainistScheduleActivity target = this.target;
    // unbind works only once: the first call clears target, and a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity no longer holds references to any of the bound views.
    target.homeNameTitle = null;
    target.scoreTitle = null;
    target.awayTeamTitle = null;
    target.scheduleTitleLay = null;
    target.toolbarTitle = null;
    target.comfirBtn = null;
    target.saveBtn = null;
    target.shareLay = null;
    target.printLay = null;
    target.addLay = null;
    target.sortLay = null;
    target.toolbar = null;
    target.leagueList = null;
    target.atAaginistRefresh = null;
    target.loadfail = null;
    target.mFilter = null;
  }
}
