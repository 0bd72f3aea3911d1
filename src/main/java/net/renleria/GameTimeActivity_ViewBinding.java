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

import net.renleria.view.NetTextView;

public class GameTimeActivity_ViewBinding implements Unbinder {
  private GameTimeActivity target;

  /**
   * Looks up each annotated view in source and assigns it to the matching field. findRequiredView
   * throws if the id is missing from the layout. The quoted text names the field in that error.
   */
  @UiThread
  public GameTimeActivity_ViewBinding(GameTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTimeActivity_ViewBinding(final GameTimeActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup before casting to the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.home_name_title, "field 'homeNameTitle'");
    target.homeNameTitle = Utils.castView(view, R.id.home_name_title, "field 'homeNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_title, "field 'scoreTitle'");
    target.scoreTitle = Utils.castView(view, R.id.score_title, "field 'scoreTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_team_title, "field 'awayTeamTitle'");
    target.awayTeamTitle = Utils.castView(view, R.id.away_team_title, "field 'awayTeamTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schedule_title_lay, "field 'scheduleTitleLay'");
    target.scheduleTitleLay = Utils.castView(view, R.id.schedule_title_lay, "field 'scheduleTitleLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comfir_btn, "field 'comfirBtn'");
    target.comfirBtn = Utils.castView(view, R.id.comfir_btn, "field 'comfirBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.share_lay, "field 'shareLay'");
    target.shareLay = Utils.castView(view, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.print_lay, "field 'printLay'");
    target.printLay = Utils.castView(view, R.id.print_lay, "field 'printLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_lay, "field 'addLay'");
    target.addLay = Utils.castView(view, R.id.add_lay, "field 'addLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_lay, "field 'sortLay'");
    target.sortLay = Utils.castView(view, R.id.sort_lay, "field 'sortLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.gametime_listview, "field 'mListView'");
    target.mListView = Utils.castView(view, R.id.gametime_listview, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.leaguemsg_fail, "field 'leaguemsgFail'");
    target.leaguemsgFail = Utils.castView(view, R.id.leaguemsg_fail, "field 'leaguemsgFail'", NetTextView.class);
  }

  /**
   * Clears every bound field so the activity holds no views after unbind. Keep this list in step
   * with bind().
   */
  @Override
  @CallSuper
  public void unbind() {
    GameTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mListView = null;
    target.leaguemsgFail = null;
  }
}
