package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CHOverScrollView;

/**
 * Binds the overtime-row holder's views: one scroll view, home and away cells numbered 5 to 10,
 * over and score cells for both sides, and six titles.
 */
public class CopyListAdapter$OverTtimeViewHolder$$ViewBinder<T extends CopyListAdapter.OverTtimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails bind when the id is absent, and castView fails when the view is not
    // the field's declared type. A layout change must keep every id and its view type.
    view = finder.findRequiredView(source, R.id.item_scroll, "field 'itemScroll'");
    target.itemScroll = finder.castView(view, R.id.item_scroll, "field 'itemScroll'");
    // Home cells are bound in the same order and numbering as the away cells below: 5 through 10,
    // then over, then score.
    view = finder.findRequiredView(source, R.id.home_part_5, "field 'homePart5'");
    target.homePart5 = finder.castView(view, R.id.home_part_5, "field 'homePart5'");
    view = finder.findRequiredView(source, R.id.home_part_6, "field 'homePart6'");
    target.homePart6 = finder.castView(view, R.id.home_part_6, "field 'homePart6'");
    view = finder.findRequiredView(source, R.id.home_part_7, "field 'homePart7'");
    target.homePart7 = finder.castView(view, R.id.home_part_7, "field 'homePart7'");
    view = finder.findRequiredView(source, R.id.home_part_8, "field 'homePart8'");
    target.homePart8 = finder.castView(view, R.id.home_part_8, "field 'homePart8'");
    view = finder.findRequiredView(source, R.id.home_part_9, "field 'homePart9'");
    target.homePart9 = finder.castView(view, R.id.home_part_9, "field 'homePart9'");
    view = finder.findRequiredView(source, R.id.home_part_10, "field 'homePart10'");
    target.homePart10 = finder.castView(view, R.id.home_part_10, "field 'homePart10'");
    view = finder.findRequiredView(source, R.id.home_over, "field 'homeOver'");
    target.homeOver = finder.castView(view, R.id.home_over, "field 'homeOver'");
    view = finder.findRequiredView(source, R.id.home_score, "field 'homeScore'");
    target.homeScore = finder.castView(view, R.id.home_score, "field 'homeScore'");
    view = finder.findRequiredView(source, R.id.away_part_5, "field 'awayPart5'");
    target.awayPart5 = finder.castView(view, R.id.away_part_5, "field 'awayPart5'");
    view = finder.findRequiredView(source, R.id.away_part_6, "field 'awayPart6'");
    target.awayPart6 = finder.castView(view, R.id.away_part_6, "field 'awayPart6'");
    view = finder.findRequiredView(source, R.id.away_part_7, "field 'awayPart7'");
    target.awayPart7 = finder.castView(view, R.id.away_part_7, "field 'awayPart7'");
    view = finder.findRequiredView(source, R.id.away_part_8, "field 'awayPart8'");
    target.awayPart8 = finder.castView(view, R.id.away_part_8, "field 'awayPart8'");
    view = finder.findRequiredView(source, R.id.away_part_9, "field 'awayPart9'");
    target.awayPart9 = finder.castView(view, R.id.away_part_9, "field 'awayPart9'");
    view = finder.findRequiredView(source, R.id.away_part_10, "field 'awayPart10'");
    target.awayPart10 = finder.castView(view, R.id.away_part_10, "field 'awayPart10'");
    view = finder.findRequiredView(source, R.id.away_over, "field 'awayOver'");
    target.awayOver = finder.castView(view, R.id.away_over, "field 'awayOver'");
    view = finder.findRequiredView(source, R.id.away_score, "field 'awayScore'");
    target.awayScore = finder.castView(view, R.id.away_score, "field 'awayScore'");
    view = finder.findRequiredView(source, R.id.p1_title, "field 'p1Title'");
    target.p1Title = finder.castView(view, R.id.p1_title, "field 'p1Title'");
    view = finder.findRequiredView(source, R.id.p2_title, "field 'p2Title'");
    target.p2Title = finder.castView(view, R.id.p2_title, "field 'p2Title'");
    view = finder.findRequiredView(source, R.id.p3_title, "field 'p3Title'");
    target.p3Title = finder.castView(view, R.id.p3_title, "field 'p3Title'");
    view = finder.findRequiredView(source, R.id.p4_title, "field 'p4Title'");
    target.p4Title = finder.castView(view, R.id.p4_title, "field 'p4Title'");
    view = finder.findRequiredView(source, R.id.p5_title, "field 'p5Title'");
    target.p5Title = finder.castView(view, R.id.p5_title, "field 'p5Title'");
    view = finder.findRequiredView(source, R.id.p6_title, "field 'p6Title'");
    target.p6Title = finder.castView(view, R.id.p6_title, "field 'p6Title'");
  }

  /**
   * Drops every reference taken in bind, so the holder keeps no views after unbinding. The fields
   * cleared here must match those set in bind one to one.
   */
  @Override public void unbind(T target) {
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
