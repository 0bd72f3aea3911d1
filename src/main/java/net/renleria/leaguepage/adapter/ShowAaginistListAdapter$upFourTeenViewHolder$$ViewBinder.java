package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the views of one upFourTeenViewHolder layout onto the holder's fields. The generic bound
 * lets the same binder serve any subclass of that holder.
 */
public class ShowAaginistListAdapter$upFourTeenViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.upFourTeenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source. The quoted field name appears
    // only in that error. Every id below must exist in the layout this holder inflates; one
    // missing id fails the whole bind instead of leaving a single field null.
    view = (View) finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    // castView converts to the field's declared type and throws, naming the field, if the widget
    // in the layout is of another type.
    target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_l1, "field 'up_four_group_one_l1'");
    target.up_four_group_one_l1 = finder.castView(view, R.id.up_four_group_one_l1, "field 'up_four_group_one_l1'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_t1, "field 'up_four_group_one_t1'");
    target.up_four_group_one_t1 = finder.castView(view, R.id.up_four_group_one_t1, "field 'up_four_group_one_t1'");
    view = (View) finder.findRequiredView(source, R.id.up_four_one, "field 'up_four_one'");
    target.up_four_one = finder.castView(view, R.id.up_four_one, "field 'up_four_one'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_l2, "field 'up_four_group_one_l2'");
    target.up_four_group_one_l2 = finder.castView(view, R.id.up_four_group_one_l2, "field 'up_four_group_one_l2'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_t2, "field 'up_four_group_one_t2'");
    target.up_four_group_one_t2 = finder.castView(view, R.id.up_four_group_one_t2, "field 'up_four_group_one_t2'");
    view = (View) finder.findRequiredView(source, R.id.up_four_two, "field 'up_four_two'");
    target.up_four_two = finder.castView(view, R.id.up_four_two, "field 'up_four_two'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one, "field 'up_four_group_one'");
    target.up_four_group_one = finder.castView(view, R.id.up_four_group_one, "field 'up_four_group_one'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_l3, "field 'up_four_group_one_l3'");
    target.up_four_group_one_l3 = finder.castView(view, R.id.up_four_group_one_l3, "field 'up_four_group_one_l3'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_t3, "field 'up_four_group_one_t3'");
    target.up_four_group_one_t3 = finder.castView(view, R.id.up_four_group_one_t3, "field 'up_four_group_one_t3'");
    view = (View) finder.findRequiredView(source, R.id.up_four_three, "field 'up_four_three'");
    target.up_four_three = finder.castView(view, R.id.up_four_three, "field 'up_four_three'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_l4, "field 'up_four_group_one_l4'");
    target.up_four_group_one_l4 = finder.castView(view, R.id.up_four_group_one_l4, "field 'up_four_group_one_l4'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_one_t4, "field 'up_four_group_one_t4'");
    target.up_four_group_one_t4 = finder.castView(view, R.id.up_four_group_one_t4, "field 'up_four_group_one_t4'");
    view = (View) finder.findRequiredView(source, R.id.up_four_four, "field 'up_four_four'");
    target.up_four_four = finder.castView(view, R.id.up_four_four, "field 'up_four_four'");
    view = (View) finder.findRequiredView(source, R.id.up_four_group_two, "field 'up_four_group_two'");
    target.up_four_group_two = finder.castView(view, R.id.up_four_group_two, "field 'up_four_group_two'");
    view = (View) finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = (View) finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    // Assigned without castView because this field takes the plain View as found. The same holds
    // for leftLine, left1Line and right1Line.
    target.rightLine = view;
    view = (View) finder.findRequiredView(source, R.id.down_home_1, "field 'down_home_1'");
    target.down_home_1 = finder.castView(view, R.id.down_home_1, "field 'down_home_1'");
    view = (View) finder.findRequiredView(source, R.id.down_home_2, "field 'down_home_2'");
    target.down_home_2 = finder.castView(view, R.id.down_home_2, "field 'down_home_2'");
    view = (View) finder.findRequiredView(source, R.id.down_home_3, "field 'down_home_3'");
    target.down_home_3 = finder.castView(view, R.id.down_home_3, "field 'down_home_3'");
    view = (View) finder.findRequiredView(source, R.id.down_home_4, "field 'down_home_4'");
    target.down_home_4 = finder.castView(view, R.id.down_home_4, "field 'down_home_4'");
    view = (View) finder.findRequiredView(source, R.id.down_home_5, "field 'down_home_5'");
    target.down_home_5 = finder.castView(view, R.id.down_home_5, "field 'down_home_5'");
    view = (View) finder.findRequiredView(source, R.id.down_home_6, "field 'down_home_6'");
    target.down_home_6 = finder.castView(view, R.id.down_home_6, "field 'down_home_6'");
    view = (View) finder.findRequiredView(source, R.id.down_home_7, "field 'down_home_7'");
    target.down_home_7 = finder.castView(view, R.id.down_home_7, "field 'down_home_7'");
    // Field names do not always follow the id names: downHomescore1 is bound from
    // down_homescore_1, while down_awayscore_21 keeps its id's spelling. When renaming a field,
    // change both the assignment and the quoted name so errors point at the right field.
    view = (View) finder.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = finder.castView(view, R.id.down_homescore_1, "field 'downHomescore1'");
    view = (View) finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = (View) finder.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.leftLine = view;
    view = (View) finder.findRequiredView(source, R.id.down_away_1, "field 'down_away_1'");
    target.down_away_1 = finder.castView(view, R.id.down_away_1, "field 'down_away_1'");
    view = (View) finder.findRequiredView(source, R.id.down_away_2, "field 'down_away_2'");
    target.down_away_2 = finder.castView(view, R.id.down_away_2, "field 'down_away_2'");
    view = (View) finder.findRequiredView(source, R.id.down_away_3, "field 'down_away_3'");
    target.down_away_3 = finder.castView(view, R.id.down_away_3, "field 'down_away_3'");
    view = (View) finder.findRequiredView(source, R.id.down_away_4, "field 'down_away_4'");
    target.down_away_4 = finder.castView(view, R.id.down_away_4, "field 'down_away_4'");
    view = (View) finder.findRequiredView(source, R.id.down_away_5, "field 'down_away_5'");
    target.down_away_5 = finder.castView(view, R.id.down_away_5, "field 'down_away_5'");
    view = (View) finder.findRequiredView(source, R.id.down_away_6, "field 'down_away_6'");
    target.down_away_6 = finder.castView(view, R.id.down_away_6, "field 'down_away_6'");
    view = (View) finder.findRequiredView(source, R.id.down_away_7, "field 'down_away_7'");
    target.down_away_7 = finder.castView(view, R.id.down_away_7, "field 'down_away_7'");
    view = (View) finder.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = finder.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'");
    view = (View) finder.findRequiredView(source, R.id.left1, "field 'left1'");
    target.left1 = finder.castView(view, R.id.left1, "field 'left1'");
    view = (View) finder.findRequiredView(source, R.id.left1_line, "field 'left1Line'");
    target.left1Line = view;
    view = (View) finder.findRequiredView(source, R.id.down_home_21, "field 'down_home_21'");
    target.down_home_21 = finder.castView(view, R.id.down_home_21, "field 'down_home_21'");
    view = (View) finder.findRequiredView(source, R.id.down_home_22, "field 'down_home_22'");
    target.down_home_22 = finder.castView(view, R.id.down_home_22, "field 'down_home_22'");
    view = (View) finder.findRequiredView(source, R.id.down_home_23, "field 'down_home_23'");
    target.down_home_23 = finder.castView(view, R.id.down_home_23, "field 'down_home_23'");
    view = (View) finder.findRequiredView(source, R.id.down_home_24, "field 'down_home_24'");
    target.down_home_24 = finder.castView(view, R.id.down_home_24, "field 'down_home_24'");
    view = (View) finder.findRequiredView(source, R.id.down_home_25, "field 'down_home_25'");
    target.down_home_25 = finder.castView(view, R.id.down_home_25, "field 'down_home_25'");
    view = (View) finder.findRequiredView(source, R.id.down_home_26, "field 'down_home_26'");
    target.down_home_26 = finder.castView(view, R.id.down_home_26, "field 'down_home_26'");
    view = (View) finder.findRequiredView(source, R.id.down_home_27, "field 'down_home_27'");
    target.down_home_27 = finder.castView(view, R.id.down_home_27, "field 'down_home_27'");
    view = (View) finder.findRequiredView(source, R.id.down_homescore_21, "field 'downHomescore21'");
    target.downHomescore21 = finder.castView(view, R.id.down_homescore_21, "field 'downHomescore21'");
    view = (View) finder.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = finder.castView(view, R.id.right1, "field 'right1'");
    view = (View) finder.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
    target.right1Line = view;
    view = (View) finder.findRequiredView(source, R.id.down_away_21, "field 'down_away_21'");
    target.down_away_21 = finder.castView(view, R.id.down_away_21, "field 'down_away_21'");
    view = (View) finder.findRequiredView(source, R.id.down_away_22, "field 'down_away_22'");
    target.down_away_22 = finder.castView(view, R.id.down_away_22, "field 'down_away_22'");
    view = (View) finder.findRequiredView(source, R.id.down_away_23, "field 'down_away_23'");
    target.down_away_23 = finder.castView(view, R.id.down_away_23, "field 'down_away_23'");
    view = (View) finder.findRequiredView(source, R.id.down_away_24, "field 'down_away_24'");
    target.down_away_24 = finder.castView(view, R.id.down_away_24, "field 'down_away_24'");
    view = (View) finder.findRequiredView(source, R.id.down_away_25, "field 'down_away_25'");
    target.down_away_25 = finder.castView(view, R.id.down_away_25, "field 'down_away_25'");
    view = (View) finder.findRequiredView(source, R.id.down_away_26, "field 'down_away_26'");
    target.down_away_26 = finder.castView(view, R.id.down_away_26, "field 'down_away_26'");
    view = (View) finder.findRequiredView(source, R.id.down_away_27, "field 'down_away_27'");
    target.down_away_27 = finder.castView(view, R.id.down_away_27, "field 'down_away_27'");
    view = (View) finder.findRequiredView(source, R.id.down_awayscore_21, "field 'down_awayscore_21'");
    target.down_awayscore_21 = finder.castView(view, R.id.down_awayscore_21, "field 'down_awayscore_21'");
  }

  /**
   * Clears every field that bind assigned so the holder no longer references the layout's views. A
   * field added to bind must also be nulled here, or its view stays reachable after unbinding.
   */
  @Override
  public void unbind(T target) {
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
