package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the 28 fields of an UpTwoViewHolder to views found by resource id inside source. Every
 * view is required, so the layout must contain all 28 ids or binding stops with an exception.
 */
public class ShowAgainsitListTreeAdapter$UpTwoViewHolder$$ViewBinder<T extends ShowAgainsitListTreeAdapter.UpTwoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source. The quoted
    // text only names the field in that error message. Fields assigned before a failed lookup stay
    // set, so a caught failure leaves the holder partly bound.
    view = finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    // castView converts to the field's declared type. If the layout widget does not match that
    // type, it throws IllegalStateException here instead of failing later at first use.
    target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
    view = finder.findRequiredView(source, R.id.up_two_group_l1, "field 'up_two_group_l1'");
    target.up_two_group_l1 = finder.castView(view, R.id.up_two_group_l1, "field 'up_two_group_l1'");
    view = finder.findRequiredView(source, R.id.up_two_group_t1, "field 'up_two_group_t1'");
    target.up_two_group_t1 = finder.castView(view, R.id.up_two_group_t1, "field 'up_two_group_t1'");
    view = finder.findRequiredView(source, R.id.up_two_one, "field 'up_two_one'");
    target.up_two_one = finder.castView(view, R.id.up_two_one, "field 'up_two_one'");
    view = finder.findRequiredView(source, R.id.up_two_group_l2, "field 'up_two_group_l2'");
    target.up_two_group_l2 = finder.castView(view, R.id.up_two_group_l2, "field 'up_two_group_l2'");
    view = finder.findRequiredView(source, R.id.up_two_group_t2, "field 'up_two_group_t2'");
    target.up_two_group_t2 = finder.castView(view, R.id.up_two_group_t2, "field 'up_two_group_t2'");
    view = finder.findRequiredView(source, R.id.up_two_two, "field 'up_two_two'");
    target.up_two_two = finder.castView(view, R.id.up_two_two, "field 'up_two_two'");
    view = finder.findRequiredView(source, R.id.up_two_group, "field 'up_two_group'");
    target.up_two_group = finder.castView(view, R.id.up_two_group, "field 'up_two_group'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    // rightLine is declared as a plain View, so it is assigned without a cast. The same applies to
    // right1Line below.
    target.rightLine = view;
    view = finder.findRequiredView(source, R.id.down_home_1, "field 'down_home_1'");
    target.down_home_1 = finder.castView(view, R.id.down_home_1, "field 'down_home_1'");
    view = finder.findRequiredView(source, R.id.down_home_2, "field 'down_home_2'");
    target.down_home_2 = finder.castView(view, R.id.down_home_2, "field 'down_home_2'");
    view = finder.findRequiredView(source, R.id.down_home_3, "field 'down_home_3'");
    target.down_home_3 = finder.castView(view, R.id.down_home_3, "field 'down_home_3'");
    view = finder.findRequiredView(source, R.id.down_home_4, "field 'down_home_4'");
    target.down_home_4 = finder.castView(view, R.id.down_home_4, "field 'down_home_4'");
    view = finder.findRequiredView(source, R.id.down_home_5, "field 'down_home_5'");
    target.down_home_5 = finder.castView(view, R.id.down_home_5, "field 'down_home_5'");
    view = finder.findRequiredView(source, R.id.down_home_6, "field 'down_home_6'");
    target.down_home_6 = finder.castView(view, R.id.down_home_6, "field 'down_home_6'");
    view = finder.findRequiredView(source, R.id.down_home_7, "field 'down_home_7'");
    target.down_home_7 = finder.castView(view, R.id.down_home_7, "field 'down_home_7'");
    // The id down_homescore_1 fills the camel-case field downHomescore1. Renaming either one means
    // updating both the assignment and the quoted name.
    view = finder.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = finder.castView(view, R.id.down_homescore_1, "field 'downHomescore1'");
    view = finder.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = finder.castView(view, R.id.right1, "field 'right1'");
    view = finder.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
    target.right1Line = view;
    view = finder.findRequiredView(source, R.id.down_away_1, "field 'down_away_1'");
    target.down_away_1 = finder.castView(view, R.id.down_away_1, "field 'down_away_1'");
    view = finder.findRequiredView(source, R.id.down_away_2, "field 'down_away_2'");
    target.down_away_2 = finder.castView(view, R.id.down_away_2, "field 'down_away_2'");
    view = finder.findRequiredView(source, R.id.down_away_3, "field 'down_away_3'");
    target.down_away_3 = finder.castView(view, R.id.down_away_3, "field 'down_away_3'");
    view = finder.findRequiredView(source, R.id.down_away_4, "field 'down_away_4'");
    target.down_away_4 = finder.castView(view, R.id.down_away_4, "field 'down_away_4'");
    view = finder.findRequiredView(source, R.id.down_away_5, "field 'down_away_5'");
    target.down_away_5 = finder.castView(view, R.id.down_away_5, "field 'down_away_5'");
    view = finder.findRequiredView(source, R.id.down_away_6, "field 'down_away_6'");
    target.down_away_6 = finder.castView(view, R.id.down_away_6, "field 'down_away_6'");
    view = finder.findRequiredView(source, R.id.down_away_7, "field 'down_away_7'");
    target.down_away_7 = finder.castView(view, R.id.down_away_7, "field 'down_away_7'");
    view = finder.findRequiredView(source, R.id.down_awayscore_1, "field 'down_awayscore_1'");
    target.down_awayscore_1 = finder.castView(view, R.id.down_awayscore_1, "field 'down_awayscore_1'");
  }

  /**
   * Clears only the holder's references and leaves the views in their hierarchy. Any field read
   * after this is null. Every field assigned in bind must also be cleared here, so keep the two
   * lists in step.
   */
  @Override public void unbind(T target) {
    target.first_round_linear = null;
    target.up_two_group_l1 = null;
    target.up_two_group_t1 = null;
    target.up_two_one = null;
    target.up_two_group_l2 = null;
    target.up_two_group_t2 = null;
    target.up_two_two = null;
    target.up_two_group = null;
    target.right = null;
    target.rightLine = null;
    target.down_home_1 = null;
    target.down_home_2 = null;
    target.down_home_3 = null;
    target.down_home_4 = null;
    target.down_home_5 = null;
    target.down_home_6 = null;
    target.down_home_7 = null;
    target.downHomescore1 = null;
    target.right1 = null;
    target.right1Line = null;
    target.down_away_1 = null;
    target.down_away_2 = null;
    target.down_away_3 = null;
    target.down_away_4 = null;
    target.down_away_5 = null;
    target.down_away_6 = null;
    target.down_away_7 = null;
    target.down_awayscore_1 = null;
  }
}
