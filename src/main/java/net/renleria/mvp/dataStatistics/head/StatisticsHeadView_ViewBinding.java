/*
 * Looks up the widgets of a StatisticsHeadView by id inside a source view, stores them in the
 * target's fields, and attaches click listeners that forward to the target's onClick,
 * onLeftArrowIconClick and onRightArrowIconClick. The views that carry listeners are also kept in
 * this object's own fields so that unbind can detach them later. The constructor must run before
 * unbind, and unbind works only once: it clears the target's fields and listeners, then refuses
 * any second call.
 */
package net.renleria.mvp.dataStatistics.head;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class StatisticsHeadView_ViewBinding implements Unbinder {
  /**
   * The view being bound. It stays set from construction until unbind, and null here means the
   * bindings were already cleared.
   */
  public StatisticsHeadView target;

  /**
   * This field and the next five hold each view given a listener, so unbind can remove that
   * listener without looking the view up again.
   */
  public View homeTeamColorView;

  public View awayTeamColorView;

  public View partLayoutView;

  public View leftIconView;

  public View rightIconView;

  public View scoreLayoutView;

  @UiThread
  public StatisticsHeadView_ViewBinding(StatisticsHeadView target) {
    // Uses the target itself as the search root, so every id below must be found inside the
    // StatisticsHeadView's own hierarchy.
    this(target, target);
  }

  @UiThread
  public StatisticsHeadView_ViewBinding(final StatisticsHeadView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvHomTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_score_home, "field 'mTvHomTotalScore'", TextView.class);
    target.mTvAwayTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_score_away, "field 'mTvAwayTotalScore'", TextView.class);
    target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'mHomeTeamName'", TextView.class);
    // The view is fetched once as a plain View so the same instance can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.home_team_color, "field 'mHomeTeamColor' and method 'onClick'");
    target.mHomeTeamColor = Utils.castView(view, R.id.home_team_color, "field 'mHomeTeamColor'", RelativeLayout.class);
    homeTeamColorView = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Home color, away color, part layout and score layout all call the same onClick, so the
        // target must tell them apart by the clicked view's id.
        target.onClick(v);
      }
    });
    target.mHomePauseNum = Utils.findRequiredViewAsType(source, R.id.tv_home_pause, "field 'mHomePauseNum'", TextView.class);
    target.mTvHomeFoulNum = Utils.findRequiredViewAsType(source, R.id.tv_home_foul, "field 'mTvHomeFoulNum'", TextView.class);
    target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_teamname, "field 'mAwayTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_team_color, "field 'mAwayTeamColor' and method 'onClick'");
    target.mAwayTeamColor = Utils.castView(view, R.id.away_team_color, "field 'mAwayTeamColor'", RelativeLayout.class);
    awayTeamColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAwayPauseNum = Utils.findRequiredViewAsType(source, R.id.tv_away_pause, "field 'mTvAwayPauseNum'", TextView.class);
    target.mTvAwayFoulNum = Utils.findRequiredViewAsType(source, R.id.tv_away_foul, "field 'mTvAwayFoulNum'", TextView.class);
    target.mTvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'mTvPartName'", TextView.class);
    target.mPartContent = Utils.findRequiredViewAsType(source, R.id.tv_part_lay, "field 'mPartContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_part_layout, "field 'mPartLayout' and method 'onClick'");
    target.mPartLayout = Utils.castView(view, R.id.tv_part_layout, "field 'mPartLayout'", LinearLayout.class);
    partLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The arrow icons get no field in the target, only a listener, and their handlers take no view
    // argument.
    view = Utils.findRequiredView(source, R.id.statistics_part_left_icon, "method 'onLeftArrowIconClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftArrowIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_part_right_icon, "method 'onRightArrowIconClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightArrowIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.score_layout, "method 'onClick'");
    scoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsHeadView target = this.target;
    // Clearing this.target first makes a second unbind throw IllegalStateException instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomTotalScore = null;
    target.mTvAwayTotalScore = null;
    target.mHomeTeamName = null;
    target.mHomeTeamColor = null;
    target.mHomePauseNum = null;
    target.mTvHomeFoulNum = null;
    target.mAwayTeamName = null;
    target.mAwayTeamColor = null;
    target.mTvAwayPauseNum = null;
    target.mTvAwayFoulNum = null;
    target.mTvPartName = null;
    target.mPartContent = null;
    target.mPartLayout = null;

    // The listeners capture target, so removing them also breaks the reference from each view back
    // to the target.
    homeTeamColorView.setOnClickListener(null);
    homeTeamColorView = null;
    awayTeamColorView.setOnClickListener(null);
    awayTeamColorView = null;
    partLayoutView.setOnClickListener(null);
    partLayoutView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    scoreLayoutView.setOnClickListener(null);
    scoreLayoutView = null;
  }
}
