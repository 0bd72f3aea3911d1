package norvetra.ui.liveSchedule;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

public class ToLiveActivity$$ViewBinder<T extends ToLiveActivity> implements ButterKnife.ViewBinder<T> {
   @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_time, "field 'matchText'");
    target.matchText = finder.castView(view, R.id.match_time, "field 'matchText'");
    view = finder.findRequiredView(source, R.id.home_team_name, "field 'homeText'");
    target.homeText = finder.castView(view, R.id.home_team_name, "field 'homeText'");
    view = finder.findRequiredView(source, R.id.away_team_name, "field 'awayText'");
    target.awayText = finder.castView(view, R.id.away_team_name, "field 'awayText'");
    view = finder.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'toLive'");
    target.startLive = finder.castView(view, R.id.start_live, "field 'startLive'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toLive();
        }
      });
    view = finder.findRequiredView(source, R.id.save_to_live, "field 'save_to_live' and method 'qieLive'");
    target.save_to_live = finder.castView(view, R.id.save_to_live, "field 'save_to_live'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.qieLive();
        }
      });
    view = finder.findRequiredView(source, R.id.open_qie, "field 'open_qie' and method 'openQie'");
    target.open_qie = finder.castView(view, R.id.open_qie, "field 'open_qie'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openQie();
        }
      });
    view = finder.findRequiredView(source, R.id.qq_live_edit, "field 'qq_live_edit'");
    target.qq_live_edit = finder.castView(view, R.id.qq_live_edit, "field 'qq_live_edit'");
    view = finder.findRequiredView(source, R.id.to_qq_qun, "field 'to_qq_qun' and method 'toQQ'");
    target.to_qq_qun = finder.castView(view, R.id.to_qq_qun, "field 'to_qq_qun'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toQQ();
        }
      });
  }

  @Override public void unbind(T target) {
    target.matchText = null;
    target.homeText = null;
    target.awayText = null;
    target.startLive = null;
    target.save_to_live = null;
    target.open_qie = null;
    target.qq_live_edit = null;
    target.to_qq_qun = null;
  }
}
