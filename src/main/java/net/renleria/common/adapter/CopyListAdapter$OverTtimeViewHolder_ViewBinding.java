package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CHOverScrollView;

/**
 * Binds the overtime-row holder's views: one scroll view, home and away cells numbered 5 to 10,
 * over and score cells for both sides, and six titles.
 */
public class CopyListAdapter$OverTtimeViewHolder_ViewBinding implements Unbinder {
  private CopyListAdapter.OverTtimeViewHolder target;

  @UiThread
  public CopyListAdapter$OverTtimeViewHolder_ViewBinding(CopyListAdapter.OverTtimeViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails bind when the id is absent, and castView fails when the view is not
    // the field's declared type. A layout change must keep every id and its view type.
    view = Utils.findRequiredView(source, R.id.item_scroll, "field 'itemScroll'");
    target.itemScroll = Utils.castView(view, R.id.item_scroll, "field 'itemScroll'", CHOverScrollView.class);
    // Home cells are bound in the same order and numbering as the away cells below: 5 through 10,
    // then over, then score.
    view = Utils.findRequiredView(source, R.id.home_part_5, "field 'homePart5'");
    target.homePart5 = Utils.castView(view, R.id.home_part_5, "field 'homePart5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_part_6, "field 'homePart6'");
    target.homePart6 = Utils.castView(view, R.id.home_part_6, "field 'homePart6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_part_7, "field 'homePart7'");
    target.homePart7 = Utils.castView(view, R.id.home_part_7, "field 'homePart7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_part_8, "field 'homePart8'");
    target.homePart8 = Utils.castView(view, R.id.home_part_8, "field 'homePart8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_part_9, "field 'homePart9'");
    target.homePart9 = Utils.castView(view, R.id.home_part_9, "field 'homePart9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_part_10, "field 'homePart10'");
    target.homePart10 = Utils.castView(view, R.id.home_part_10, "field 'homePart10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_over, "field 'homeOver'");
    target.homeOver = Utils.castView(view, R.id.home_over, "field 'homeOver'", CHOverScrollView.class);
    view = Utils.findRequiredView(source, R.id.home_score, "field 'homeScore'");
    target.homeScore = Utils.castView(view, R.id.home_score, "field 'homeScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_part_5, "field 'awayPart5'");
    target.awayPart5 = Utils.castView(view, R.id.away_part_5, "field 'awayPart5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_part_6, "field 'awayPart6'");
    target.awayPart6 = Utils.castView(view, R.id.away_part_6, "field 'awayPart6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_part_7, "field 'awayPart7'");
    target.awayPart7 = Utils.castView(view, R.id.away_part_7, "field 'awayPart7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_part_8, "field 'awayPart8'");
    target.awayPart8 = Utils.castView(view, R.id.away_part_8, "field 'awayPart8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_part_9, "field 'awayPart9'");
    target.awayPart9 = Utils.castView(view, R.id.away_part_9, "field 'awayPart9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_part_10, "field 'awayPart10'");
    target.awayPart10 = Utils.castView(view, R.id.away_part_10, "field 'awayPart10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_over, "field 'awayOver'");
    target.awayOver = Utils.castView(view, R.id.away_over, "field 'awayOver'", CHOverScrollView.class);
    view = Utils.findRequiredView(source, R.id.away_score, "field 'awayScore'");
    target.awayScore = Utils.castView(view, R.id.away_score, "field 'awayScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p1_title, "field 'p1Title'");
    target.p1Title = Utils.castView(view, R.id.p1_title, "field 'p1Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p2_title, "field 'p2Title'");
    target.p2Title = Utils.castView(view, R.id.p2_title, "field 'p2Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p3_title, "field 'p3Title'");
    target.p3Title = Utils.castView(view, R.id.p3_title, "field 'p3Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p4_title, "field 'p4Title'");
    target.p4Title = Utils.castView(view, R.id.p4_title, "field 'p4Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p5_title, "field 'p5Title'");
    target.p5Title = Utils.castView(view, R.id.p5_title, "field 'p5Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p6_title, "field 'p6Title'");
    target.p6Title = Utils.castView(view, R.id.p6_title, "field 'p6Title'", TextView.class);
  }

  /**
   * Drops every reference taken in bind, so the holder keeps no views after unbinding. The fields
   * cleared here must match those set in bind one to one.
   */
  @Override
  @CallSuper
  public void unbind() {
    CopyListAdapter.OverTtimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScroll = null;
    target.homePart5 = null;
    target.homePart6 = null;
    target.homePart7 = null;
    target.homePart8 = null;
    target.homePart9 = null;
    target.homePart10 = null;
    target.homeOver = null;
    target.homeScore = null;
    target.awayPart5 = null;
    target.awayPart6 = null;
    target.awayPart7 = null;
    target.awayPart8 = null;
    target.awayPart9 = null;
    target.awayPart10 = null;
    target.awayOver = null;
    target.awayScore = null;
    target.p1Title = null;
    target.p2Title = null;
    target.p3Title = null;
    target.p4Title = null;
    target.p5Title = null;
    target.p6Title = null;
  }
}
