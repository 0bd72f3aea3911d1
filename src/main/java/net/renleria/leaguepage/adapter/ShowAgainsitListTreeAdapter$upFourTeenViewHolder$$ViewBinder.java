package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the 55 fields of an upFourTeenViewHolder to views found by id inside source. All are
 * required, so the layout must contain every id or binding throws IllegalStateException on the
 * first one missing. Assignments run in order, so fields bound before a failure stay set.
 */
public class ShowAgainsitListTreeAdapter$upFourTeenViewHolder$$ViewBinder<T extends ShowAgainsitListTreeAdapter.upFourTeenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // first_round_linear, right, right1 and the down_home_1..7 and down_away_1..7 ids are also
    // bound by the UpTwoViewHolder binder. Lookups are scoped to source, so the same id in two
    // layouts does not clash, but each layout must still define it.
    view = finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
    // The upper part has four blocks, each an l/t pair followed by one view (up_four_one to
    // up_four_four). They sit under two groups: up_four_group_one after the second block and
    // up_four_group_two after the fourth.
    view = finder.findRequiredView(source, R.id.up_four_group_one_l1, "field 'up_four_group_one_l1'");
    target.up_four_group_one_l1 = finder.castView(view, R.id.up_four_group_one_l1, "field 'up_four_group_one_l1'");
    view = finder.findRequiredView(source, R.id.up_four_group_one_t1, "field 'up_four_group_one_t1'");
    target.up_four_group_one_t1 = finder.castView(view, R.id.up_four_group_one_t1, "field 'up_four_group_one_t1'");
    view = finder.findRequiredView(source, R.id.up_four_one, "field 'up_four_one'");
    target.up_four_one = finder.castView(view, R.id.up_four_one, "field 'up_four_one'");
    view = finder.findRequiredView(source, R.id.up_four_group_one_l2, "field 'up_four_group_one_l2'");
    target.up_four_group_one_l2 = finder.castView(view, R.id.up_four_group_one_l2, "field 'up_four_group_one_l2'");
    view = finder.findRequiredView(source, R.id.up_four_group_one_t2, "field 'up_four_group_one_t2'");
    target.up_four_group_one_t2 = finder.castView(view, R.id.up_four_group_one_t2, "field 'up_four_group_one_t2'");
    view = finder.findRequiredView(source, R.id.up_four_two, "field 'up_four_two'");
    target.up_four_two = finder.castView(view, R.id.up_four_two, "field 'up_four_two'");
    view = finder.findRequiredView(source, R.id.up_four_group_one, "field 'up_four_group_one'");
    target.up_four_group_one = finder.castView(view, R.id.up_four_group_one, "field 'up_four_group_one'");
    view = finder.findRequiredView(source, R.id.up_four_group_one_l3, "field 'up_four_group_one_l3'");
    target.up_four_group_one_l3 = finder.castView(view, R.id.up_four_group_one_l3, "field 'up_four_group_one_l3'");
    view = finder.findRequiredView(source, R.id.up_four_group_one_t3, "field 'up_four_group_one_t3'");
    target.up_four_group_one_t3 = finder.castView(view, R.id.up_four_group_one_t3, "field 'up_four_group_one_t3'");
    view = finder.findRequiredView(source, R.id.up_four_three, "field 'up_four_three'");
    target.up_four_three = finder.castView(view, R.id.up_four_three, "field 'up_four_three'");
    view = finder.findRequiredView(source, R.id.up_four_group_one_l4, "field 'up_four_group_one_l4'");
    target.up_four_group_one_l4 = finder.castView(view, R.id.up_four_group_one_l4, "field 'up_four_group_one_l4'");
    view = finder.findRequiredView(source, R.id.up_four_group_one_t4, "field 'up_four_group_one_t4'");
    target.up_four_group_one_t4 = finder.castView(view, R.id.up_four_group_one_t4, "field 'up_four_group_one_t4'");
    view = finder.findRequiredView(source, R.id.up_four_four, "field 'up_four_four'");
    target.up_four_four = finder.castView(view, R.id.up_four_four, "field 'up_four_four'");
    view = finder.findRequiredView(source, R.id.up_four_group_two, "field 'up_four_group_two'");
    target.up_four_group_two = finder.castView(view, R.id.up_four_group_two, "field 'up_four_group_two'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    // rightLine, leftLine, left1Line and right1Line are plain View fields, so they take the found
    // view without castView.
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
    view = finder.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = finder.castView(view, R.id.down_homescore_1, "field 'downHomescore1'");
    // left and leftLine exist only in this holder. They split the lower part into a left half and
    // a right half.
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.leftLine = view;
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
    // The same id down_awayscore_1 feeds downAwayscore1 here but down_awayscore_1 in the
    // UpTwoViewHolder binder. Code that reaches this view cannot use one field name for both
    // holders.
    view = finder.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = finder.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'");
    view = finder.findRequiredView(source, R.id.left1, "field 'left1'");
    target.left1 = finder.castView(view, R.id.left1, "field 'left1'");
    view = finder.findRequiredView(source, R.id.left1_line, "field 'left1Line'");
    target.left1Line = view;
    // Second lower block: seven home views (down_home_21..27) with downHomescore21, then right1,
    // then seven away views with down_awayscore_21. It mirrors the first block's ids with numbers
    // offset by 20.
    view = finder.findRequiredView(source, R.id.down_home_21, "field 'down_home_21'");
    target.down_home_21 = finder.castView(view, R.id.down_home_21, "field 'down_home_21'");
    view = finder.findRequiredView(source, R.id.down_home_22, "field 'down_home_22'");
    target.down_home_22 = finder.castView(view, R.id.down_home_22, "field 'down_home_22'");
    view = finder.findRequiredView(source, R.id.down_home_23, "field 'down_home_23'");
    target.down_home_23 = finder.castView(view, R.id.down_home_23, "field 'down_home_23'");
    view = finder.findRequiredView(source, R.id.down_home_24, "field 'down_home_24'");
    target.down_home_24 = finder.castView(view, R.id.down_home_24, "field 'down_home_24'");
    view = finder.findRequiredView(source, R.id.down_home_25, "field 'down_home_25'");
    target.down_home_25 = finder.castView(view, R.id.down_home_25, "field 'down_home_25'");
    view = finder.findRequiredView(source, R.id.down_home_26, "field 'down_home_26'");
    target.down_home_26 = finder.castView(view, R.id.down_home_26, "field 'down_home_26'");
    view = finder.findRequiredView(source, R.id.down_home_27, "field 'down_home_27'");
    target.down_home_27 = finder.castView(view, R.id.down_home_27, "field 'down_home_27'");
    // As with downHomescore1, the snake-case id feeds a camel-case field. Changing either side
    // means changing the assignment, the cast and the quoted name.
    view = finder.findRequiredView(source, R.id.down_homescore_21, "field 'downHomescore21'");
    target.downHomescore21 = finder.castView(view, R.id.down_homescore_21, "field 'downHomescore21'");
    view = finder.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = finder.castView(view, R.id.right1, "field 'right1'");
    view = finder.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
    target.right1Line = view;
    view = finder.findRequiredView(source, R.id.down_away_21, "field 'down_away_21'");
    target.down_away_21 = finder.castView(view, R.id.down_away_21, "field 'down_away_21'");
    view = finder.findRequiredView(source, R.id.down_away_22, "field 'down_away_22'");
    target.down_away_22 = finder.castView(view, R.id.down_away_22, "field 'down_away_22'");
    view = finder.findRequiredView(source, R.id.down_away_23, "field 'down_away_23'");
    target.down_away_23 = finder.castView(view, R.id.down_away_23, "field 'down_away_23'");
    view = finder.findRequiredView(source, R.id.down_away_24, "field 'down_away_24'");
    target.down_away_24 = finder.castView(view, R.id.down_away_24, "field 'down_away_24'");
    view = finder.findRequiredView(source, R.id.down_away_25, "field 'down_away_25'");
    target.down_away_25 = finder.castView(view, R.id.down_away_25, "field 'down_away_25'");
    view = finder.findRequiredView(source, R.id.down_away_26, "field 'down_away_26'");
    target.down_away_26 = finder.castView(view, R.id.down_away_26, "field 'down_away_26'");
    view = finder.findRequiredView(source, R.id.down_away_27, "field 'down_away_27'");
    target.down_away_27 = finder.castView(view, R.id.down_away_27, "field 'down_away_27'");
    view = finder.findRequiredView(source, R.id.down_awayscore_21, "field 'down_awayscore_21'");
    target.down_awayscore_21 = finder.castView(view, R.id.down_awayscore_21, "field 'down_awayscore_21'");
  }

  /**
   * Drops the holder's references without detaching views, so any field used after this is null.
   * The list must match bind field for field, or a missed field keeps its view reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.first_round_linear = null;
    target.up_four_group_one_l1 = null;
    target.up_four_group_one_t1 = null;
    target.up_four_one = null;
    target.up_four_group_one_l2 = null;
    target.up_four_group_one_t2 = null;
    target.up_four_two = null;
    target.up_four_group_one = null;
    target.up_four_group_one_l3 = null;
    target.up_four_group_one_t3 = null;
    target.up_four_three = null;
    target.up_four_group_one_l4 = null;
    target.up_four_group_one_t4 = null;
    target.up_four_four = null;
    target.up_four_group_two = null;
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
    target.left = null;
    target.leftLine = null;
    target.down_away_1 = null;
    target.down_away_2 = null;
    target.down_away_3 = null;
    target.down_away_4 = null;
    target.down_away_5 = null;
    target.down_away_6 = null;
    target.down_away_7 = null;
    target.downAwayscore1 = null;
    target.left1 = null;
    target.left1Line = null;
    target.down_home_21 = null;
    target.down_home_22 = null;
    target.down_home_23 = null;
    target.down_home_24 = null;
    target.down_home_25 = null;
    target.down_home_26 = null;
    target.down_home_27 = null;
    target.downHomescore21 = null;
    target.right1 = null;
    target.right1Line = null;
    target.down_away_21 = null;
    target.down_away_22 = null;
    target.down_away_23 = null;
    target.down_away_24 = null;
    target.down_away_25 = null;
    target.down_away_26 = null;
    target.down_away_27 = null;
    target.down_awayscore_21 = null;
  }
}
