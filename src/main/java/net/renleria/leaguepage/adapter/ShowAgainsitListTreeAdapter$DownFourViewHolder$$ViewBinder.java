package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds every view DownFourViewHolder uses from its row layout, and clears them again on unbind.
 * Any field added to bind must also be nulled in unbind.
 */
public class ShowAgainsitListTreeAdapter$DownFourViewHolder$$ViewBinder<T extends ShowAgainsitListTreeAdapter.DownFourViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // hor_line1, view1, left1Line and right1Line are declared as plain View. They take the found
    // view directly, with no castView type check.
    view = finder.findRequiredView(source, R.id.hor_line1, "field 'hor_line1'");
    target.hor_line1 = view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    // castView checks the found view against the field's declared type. If the layout widget and
    // the field type differ, binding fails here and the exception names the field.
    target.right = finder.castView(view, R.id.right, "field 'right'");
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
    view = finder.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
    target.down_homescore_1 = finder.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'");
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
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
    // The description names the field downAwayscore1, while the id is down_awayscore_1. Renaming
    // either one means editing both the id arguments and this quoted text, or errors will name the
    // wrong field.
    view = finder.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = finder.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'");
    view = finder.findRequiredView(source, R.id.left1, "field 'left1'");
    target.left1 = finder.castView(view, R.id.left1, "field 'left1'");
    view = finder.findRequiredView(source, R.id.left1_line, "field 'left1Line'");
    target.left1Line = view;
    // This second set of home and away slots mirrors the first, with suffixes 21 to 27 in place of
    // 1 to 7. When a slot is added to one set, keep the other in step.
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
    view = finder.findRequiredView(source, R.id.down_awayscore_21, "field 'downAwayscore21'");
    target.downAwayscore21 = finder.castView(view, R.id.down_awayscore_21, "field 'downAwayscore21'");
    // The down_four views come as a t, an l and a container for each of four positions, plus the
    // two group containers. Each lookup reads only its own id, so their order does not matter.
    view = finder.findRequiredView(source, R.id.down_four_group_one_t1, "field 'down_four_group_one_t1'");
    target.down_four_group_one_t1 = finder.castView(view, R.id.down_four_group_one_t1, "field 'down_four_group_one_t1'");
    view = finder.findRequiredView(source, R.id.down_four_group_one_l1, "field 'down_four_group_one_l1'");
    target.down_four_group_one_l1 = finder.castView(view, R.id.down_four_group_one_l1, "field 'down_four_group_one_l1'");
    view = finder.findRequiredView(source, R.id.down_four_one, "field 'down_four_one'");
    target.down_four_one = finder.castView(view, R.id.down_four_one, "field 'down_four_one'");
    view = finder.findRequiredView(source, R.id.down_four_group_one_t2, "field 'down_four_group_one_t2'");
    target.down_four_group_one_t2 = finder.castView(view, R.id.down_four_group_one_t2, "field 'down_four_group_one_t2'");
    view = finder.findRequiredView(source, R.id.down_four_group_one_l2, "field 'down_four_group_one_l2'");
    target.down_four_group_one_l2 = finder.castView(view, R.id.down_four_group_one_l2, "field 'down_four_group_one_l2'");
    view = finder.findRequiredView(source, R.id.down_four_two, "field 'down_four_two'");
    target.down_four_two = finder.castView(view, R.id.down_four_two, "field 'down_four_two'");
    view = finder.findRequiredView(source, R.id.down_four_group_one, "field 'down_four_group_one'");
    target.down_four_group_one = finder.castView(view, R.id.down_four_group_one, "field 'down_four_group_one'");
    view = finder.findRequiredView(source, R.id.down_four_group_one_l3, "field 'down_four_group_one_l3'");
    target.down_four_group_one_l3 = finder.castView(view, R.id.down_four_group_one_l3, "field 'down_four_group_one_l3'");
    view = finder.findRequiredView(source, R.id.down_four_group_one_t3, "field 'down_four_group_one_t3'");
    target.down_four_group_one_t3 = finder.castView(view, R.id.down_four_group_one_t3, "field 'down_four_group_one_t3'");
    view = finder.findRequiredView(source, R.id.down_four_three, "field 'down_four_three'");
    target.down_four_three = finder.castView(view, R.id.down_four_three, "field 'down_four_three'");
    view = finder.findRequiredView(source, R.id.down_four_group_one_l4, "field 'down_four_group_one_l4'");
    target.down_four_group_one_l4 = finder.castView(view, R.id.down_four_group_one_l4, "field 'down_four_group_one_l4'");
    view = finder.findRequiredView(source, R.id.down_four_group_one_t4, "field 'down_four_group_one_t4'");
    target.down_four_group_one_t4 = finder.castView(view, R.id.down_four_group_one_t4, "field 'down_four_group_one_t4'");
    view = finder.findRequiredView(source, R.id.down_four_four, "field 'down_four_four'");
    target.down_four_four = finder.castView(view, R.id.down_four_four, "field 'down_four_four'");
    view = finder.findRequiredView(source, R.id.down_four_group_two, "field 'down_four_group_two'");
    target.down_four_group_two = finder.castView(view, R.id.down_four_group_two, "field 'down_four_group_two'");
    // first_round_linear is also bound by DownOneViewHolder. Both layouts need a view with this
    // id, of the type each holder declares for it.
    view = finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
  }

  @Override
  public void unbind(T target) {
    target.hor_line1 = null;
    target.right = null;
    target.down_home_1 = null;
    target.down_home_2 = null;
    target.down_home_3 = null;
    target.down_home_4 = null;
    target.down_home_5 = null;
    target.down_home_6 = null;
    target.down_home_7 = null;
    target.down_homescore_1 = null;
    target.left = null;
    target.view1 = null;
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
    target.downAwayscore21 = null;
    target.down_four_group_one_t1 = null;
    target.down_four_group_one_l1 = null;
    target.down_four_one = null;
    target.down_four_group_one_t2 = null;
    target.down_four_group_one_l2 = null;
    target.down_four_two = null;
    target.down_four_group_one = null;
    target.down_four_group_one_l3 = null;
    target.down_four_group_one_t3 = null;
    target.down_four_three = null;
    target.down_four_group_one_l4 = null;
    target.down_four_group_one_t4 = null;
    target.down_four_four = null;
    target.down_four_group_two = null;
    target.first_round_linear = null;
  }
}
