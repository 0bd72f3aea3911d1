/*
 * Assigns all 13 view fields of GameDayOfWeekActivity from its layout by id, and nulls them again
 * in unbind. No listeners are attached, so the activity sets its own click handlers after binding.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameDayOfWeekActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public GameDayOfWeekActivity target;

  @UiThread
  public GameDayOfWeekActivity_ViewBinding(GameDayOfWeekActivity target) {
    // Looks up each view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDayOfWeekActivity_ViewBinding(GameDayOfWeekActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the description string names the field in
    // the error raised when one is missing.
    target.gameListView = Utils.findRequiredViewAsType(source, R.id.game_ofweek_list, "field 'gameListView'", ListView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDayOfWeekActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views.
    target.gameListView = null;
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
  }
}
