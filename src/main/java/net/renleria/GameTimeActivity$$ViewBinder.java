package net.renleria;

import android.view.View;

import butterknife.ButterKnife;

public class GameTimeActivity$$ViewBinder<T extends net.renleria.GameTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each annotated view in source and assigns it to the matching field. findRequiredView
   * throws if the id is missing from the layout. The quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup before casting to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.home_name_title, "field 'homeNameTitle'");
    target.homeNameTitle = finder.castView(view, R.id.home_name_title, "field 'homeNameTitle'");
    view = finder.findRequiredView(source, R.id.score_title, "field 'scoreTitle'");
    target.scoreTitle = finder.castView(view, R.id.score_title, "field 'scoreTitle'");
    view = finder.findRequiredView(source, R.id.away_team_title, "field 'awayTeamTitle'");
    target.awayTeamTitle = finder.castView(view, R.id.away_team_title, "field 'awayTeamTitle'");
    view = finder.findRequiredView(source, R.id.schedule_title_lay, "field 'scheduleTitleLay'");
    target.scheduleTitleLay = finder.castView(view, R.id.schedule_title_lay, "field 'scheduleTitleLay'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.comfir_btn, "field 'comfirBtn'");
    target.comfirBtn = finder.castView(view, R.id.comfir_btn, "field 'comfirBtn'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.share_lay, "field 'shareLay'");
    target.shareLay = finder.castView(view, R.id.share_lay, "field 'shareLay'");
    view = finder.findRequiredView(source, R.id.print_lay, "field 'printLay'");
    target.printLay = finder.castView(view, R.id.print_lay, "field 'printLay'");
    view = finder.findRequiredView(source, R.id.add_lay, "field 'addLay'");
    target.addLay = finder.castView(view, R.id.add_lay, "field 'addLay'");
    view = finder.findRequiredView(source, R.id.sort_lay, "field 'sortLay'");
    target.sortLay = finder.castView(view, R.id.sort_lay, "field 'sortLay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gametime_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.gametime_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.leaguemsg_fail, "field 'leaguemsgFail'");
    target.leaguemsgFail = finder.castView(view, R.id.leaguemsg_fail, "field 'leaguemsgFail'");
  }

  /**
   * Clears every bound field so the activity holds no views after unbind. Keep this list in step
   * with bind().
   */
  @Override public void unbind(T target) {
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
