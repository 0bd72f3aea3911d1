package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds the views of one ShowAgainsitListTreeAdapter.ViewHolder and clears them again. It keeps
 * 110 fields in step between bind and unbind. The first block has 28 fields, the next three blocks
 * have 27 each, and up_sixteen_group_four is bound alone at the end (28 + 3 × 27 + 1 = 110). A
 * field added to one method and not the other is either left unset or kept after unbind.
 */
public class ShowAgainsitListTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.ViewHolder target;

  /**
   * Looks up every field's view under the given source.
   * All ids are required. The first one missing throws, and fields assigned before it stay set
   * while the rest stay as they were.
   */
  @UiThread
  public ShowAgainsitListTreeAdapter$ViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.ViewHolder target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each result is stored in its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException instead of returning null when the id is
    // absent from the source. The quoted text names the field in that error message, so a layout
    // without first_round_linear fails here at bind time.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    // castView casts to the declared type of the field. If the layout element has a different
    // type, it throws with the same field text rather than a raw ClassCastException.
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l1, "field 'up_sixteen_group_one_l1'");
    target.up_sixteen_group_one_l1 = Utils.castView(view, R.id.up_sixteen_group_one_l1, "field 'up_sixteen_group_one_l1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t1, "field 'up_sixteen_group_one_t1'");
    target.up_sixteen_group_one_t1 = Utils.castView(view, R.id.up_sixteen_group_one_t1, "field 'up_sixteen_group_one_t1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_one, "field 'up_eight_one'");
    target.up_eight_one = Utils.castView(view, R.id.up_eight_one, "field 'up_eight_one'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l2, "field 'up_sixteen_group_one_l2'");
    target.up_sixteen_group_one_l2 = Utils.castView(view, R.id.up_sixteen_group_one_l2, "field 'up_sixteen_group_one_l2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t2, "field 'up_sixteen_group_one_t2'");
    target.up_sixteen_group_one_t2 = Utils.castView(view, R.id.up_sixteen_group_one_t2, "field 'up_sixteen_group_one_t2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_two, "field 'up_eight_two'");
    target.up_eight_two = Utils.castView(view, R.id.up_eight_two, "field 'up_eight_two'", RelativeLayout.class);
    // hor_line1, left, right and to_line1 are stored as plain View with no cast. Their layout
    // elements can change type without breaking this method, as long as the fields stay typed
    // View.
    view = Utils.findRequiredView(source, R.id.hor_line1, "field 'horLine1'");
    target.horLine1 = view;
    view = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.left = view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right'");
    target.right = view;
    // Only the first block binds a to_line view. Blocks two to four go straight from their right
    // view to their home rows.
    view = Utils.findRequiredView(source, R.id.to_line1, "field 'toLine1'");
    target.toLine1 = view;
    // Each block binds seven home views, one home score, seven away views, one away score and one
    // six score. That is 17 fields in a fixed order. Later blocks prefix the same numbers with the
    // block digit, as in 11–17, 21–27 and 31–37.
    view = Utils.findRequiredView(source, R.id.down_home_1, "field 'down_home_1'");
    target.down_home_1 = Utils.castView(view, R.id.down_home_1, "field 'down_home_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_2, "field 'down_home_2'");
    target.down_home_2 = Utils.castView(view, R.id.down_home_2, "field 'down_home_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_3, "field 'down_home_3'");
    target.down_home_3 = Utils.castView(view, R.id.down_home_3, "field 'down_home_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_4, "field 'down_home_4'");
    target.down_home_4 = Utils.castView(view, R.id.down_home_4, "field 'down_home_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_5, "field 'down_home_5'");
    target.down_home_5 = Utils.castView(view, R.id.down_home_5, "field 'down_home_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_6, "field 'down_home_6'");
    target.down_home_6 = Utils.castView(view, R.id.down_home_6, "field 'down_home_6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_7, "field 'down_home_7'");
    target.down_home_7 = Utils.castView(view, R.id.down_home_7, "field 'down_home_7'", TextView.class);
    // The id uses snake case while the field is downHomescore1. The quoted text carries the field
    // name, so a field rename has to change that text too, or errors will name the old field.
    view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = Utils.castView(view, R.id.down_homescore_1, "field 'downHomescore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_away_1, "field 'down_away_1'");
    target.down_away_1 = Utils.castView(view, R.id.down_away_1, "field 'down_away_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_2, "field 'down_away_2'");
    target.down_away_2 = Utils.castView(view, R.id.down_away_2, "field 'down_away_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_3, "field 'down_away_3'");
    target.down_away_3 = Utils.castView(view, R.id.down_away_3, "field 'down_away_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_4, "field 'down_away_4'");
    target.down_away_4 = Utils.castView(view, R.id.down_away_4, "field 'down_away_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_5, "field 'down_away_5'");
    target.down_away_5 = Utils.castView(view, R.id.down_away_5, "field 'down_away_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_6, "field 'down_away_6'");
    target.down_away_6 = Utils.castView(view, R.id.down_away_6, "field 'down_away_6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_7, "field 'down_away_7'");
    target.down_away_7 = Utils.castView(view, R.id.down_away_7, "field 'down_away_7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = Utils.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'", LinearLayout.class);
    // This ends the first block. The next line binds up_sixteen_group_one, so each group container
    // comes after the views of the block before it, not before its own views.
    view = Utils.findRequiredView(source, R.id.down_six_score, "field 'down_six_score'");
    target.down_six_score = Utils.castView(view, R.id.down_six_score, "field 'down_six_score'", LinearLayout.class);
    // Lookups here do not depend on order, because every id is searched from the same source.
    // Order only decides which fields are already set when a missing id throws.
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one, "field 'up_sixteen_group_one'");
    target.up_sixteen_group_one = Utils.castView(view, R.id.up_sixteen_group_one, "field 'up_sixteen_group_one'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l3, "field 'up_sixteen_group_one_l3'");
    target.up_sixteen_group_one_l3 = Utils.castView(view, R.id.up_sixteen_group_one_l3, "field 'up_sixteen_group_one_l3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t3, "field 'up_sixteen_group_one_t3'");
    target.up_sixteen_group_one_t3 = Utils.castView(view, R.id.up_sixteen_group_one_t3, "field 'up_sixteen_group_one_t3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_three, "field 'up_eight_three'");
    target.up_eight_three = Utils.castView(view, R.id.up_eight_three, "field 'up_eight_three'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l4, "field 'up_sixteen_group_one_l4'");
    target.up_sixteen_group_one_l4 = Utils.castView(view, R.id.up_sixteen_group_one_l4, "field 'up_sixteen_group_one_l4'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t4, "field 'up_sixteen_group_one_t4'");
    target.up_sixteen_group_one_t4 = Utils.castView(view, R.id.up_sixteen_group_one_t4, "field 'up_sixteen_group_one_t4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_four, "field 'up_eight_four'");
    target.up_eight_four = Utils.castView(view, R.id.up_eight_four, "field 'up_eight_four'", RelativeLayout.class);
    // Second block, with the same shape as the first minus to_line. It has hor_line2, left1 and
    // right1, followed by the 11–17 home and away rows.
    view = Utils.findRequiredView(source, R.id.hor_line2, "field 'horLine2'");
    target.horLine2 = view;
    view = Utils.findRequiredView(source, R.id.left1, "field 'left1'");
    target.left1 = view;
    view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = view;
    view = Utils.findRequiredView(source, R.id.down_home_11, "field 'down_home_11'");
    target.down_home_11 = Utils.castView(view, R.id.down_home_11, "field 'down_home_11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_12, "field 'down_home_12'");
    target.down_home_12 = Utils.castView(view, R.id.down_home_12, "field 'down_home_12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_13, "field 'down_home_13'");
    target.down_home_13 = Utils.castView(view, R.id.down_home_13, "field 'down_home_13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_14, "field 'down_home_14'");
    target.down_home_14 = Utils.castView(view, R.id.down_home_14, "field 'down_home_14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_15, "field 'down_home_15'");
    target.down_home_15 = Utils.castView(view, R.id.down_home_15, "field 'down_home_15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_16, "field 'down_home_16'");
    target.down_home_16 = Utils.castView(view, R.id.down_home_16, "field 'down_home_16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_17, "field 'down_home_17'");
    target.down_home_17 = Utils.castView(view, R.id.down_home_17, "field 'down_home_17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_homescore_11, "field 'downHomescore11'");
    target.downHomescore11 = Utils.castView(view, R.id.down_homescore_11, "field 'downHomescore11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_away_11, "field 'down_away_11'");
    target.down_away_11 = Utils.castView(view, R.id.down_away_11, "field 'down_away_11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_12, "field 'down_away_12'");
    target.down_away_12 = Utils.castView(view, R.id.down_away_12, "field 'down_away_12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_13, "field 'down_away_13'");
    target.down_away_13 = Utils.castView(view, R.id.down_away_13, "field 'down_away_13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_14, "field 'down_away_14'");
    target.down_away_14 = Utils.castView(view, R.id.down_away_14, "field 'down_away_14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_15, "field 'down_away_15'");
    target.down_away_15 = Utils.castView(view, R.id.down_away_15, "field 'down_away_15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_16, "field 'down_away_16'");
    target.down_away_16 = Utils.castView(view, R.id.down_away_16, "field 'down_away_16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_17, "field 'down_away_17'");
    target.down_away_17 = Utils.castView(view, R.id.down_away_17, "field 'down_away_17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_awayscore_11, "field 'downAwayscore11'");
    target.downAwayscore11 = Utils.castView(view, R.id.down_awayscore_11, "field 'downAwayscore11'", LinearLayout.class);
    // The six score field is downSixScore1 here, while the first block uses down_six_score. Each
    // field keeps its own naming style, so references elsewhere must use these exact names.
    view = Utils.findRequiredView(source, R.id.down_six_score_1, "field 'downSixScore1'");
    target.downSixScore1 = Utils.castView(view, R.id.down_six_score_1, "field 'downSixScore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_two, "field 'up_sixteen_group_two'");
    target.up_sixteen_group_two = Utils.castView(view, R.id.up_sixteen_group_two, "field 'up_sixteen_group_two'", RelativeLayout.class);
    // The l and t fields keep counting across blocks: l1–l2 and t1–t2 come before the first
    // container, l3–l4 and t3–t4 before the second, and so on up to l8 and t8. The word "one" in
    // their names does not tie them to the first group.
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l5, "field 'up_sixteen_group_one_l5'");
    target.up_sixteen_group_one_l5 = Utils.castView(view, R.id.up_sixteen_group_one_l5, "field 'up_sixteen_group_one_l5'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t5, "field 'up_sixteen_group_one_t5'");
    target.up_sixteen_group_one_t5 = Utils.castView(view, R.id.up_sixteen_group_one_t5, "field 'up_sixteen_group_one_t5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_five, "field 'up_eight_five'");
    target.up_eight_five = Utils.castView(view, R.id.up_eight_five, "field 'up_eight_five'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l6, "field 'up_sixteen_group_one_l6'");
    target.up_sixteen_group_one_l6 = Utils.castView(view, R.id.up_sixteen_group_one_l6, "field 'up_sixteen_group_one_l6'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t6, "field 'up_sixteen_group_one_t6'");
    target.up_sixteen_group_one_t6 = Utils.castView(view, R.id.up_sixteen_group_one_t6, "field 'up_sixteen_group_one_t6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_six, "field 'up_eight_six'");
    target.up_eight_six = Utils.castView(view, R.id.up_eight_six, "field 'up_eight_six'", RelativeLayout.class);
    // Third block, with the same shape as the second: hor_line3, left2, right2, then the 21–27
    // rows.
    view = Utils.findRequiredView(source, R.id.hor_line3, "field 'horLine3'");
    target.horLine3 = view;
    view = Utils.findRequiredView(source, R.id.left2, "field 'left2'");
    target.left2 = view;
    view = Utils.findRequiredView(source, R.id.right2, "field 'right2'");
    target.right2 = view;
    view = Utils.findRequiredView(source, R.id.down_home_21, "field 'down_home_21'");
    target.down_home_21 = Utils.castView(view, R.id.down_home_21, "field 'down_home_21'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_22, "field 'down_home_22'");
    target.down_home_22 = Utils.castView(view, R.id.down_home_22, "field 'down_home_22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_23, "field 'down_home_23'");
    target.down_home_23 = Utils.castView(view, R.id.down_home_23, "field 'down_home_23'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_24, "field 'down_home_24'");
    target.down_home_24 = Utils.castView(view, R.id.down_home_24, "field 'down_home_24'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_25, "field 'down_home_25'");
    target.down_home_25 = Utils.castView(view, R.id.down_home_25, "field 'down_home_25'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_26, "field 'down_home_26'");
    target.down_home_26 = Utils.castView(view, R.id.down_home_26, "field 'down_home_26'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_27, "field 'down_home_27'");
    target.down_home_27 = Utils.castView(view, R.id.down_home_27, "field 'down_home_27'", TextView.class);
    // In this block the home score field keeps the id's snake case, down_homescore_21, while the
    // away score beside it is downAwayscore21.
    view = Utils.findRequiredView(source, R.id.down_homescore_21, "field 'down_homescore_21'");
    target.down_homescore_21 = Utils.castView(view, R.id.down_homescore_21, "field 'down_homescore_21'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_away_21, "field 'down_away_21'");
    target.down_away_21 = Utils.castView(view, R.id.down_away_21, "field 'down_away_21'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_22, "field 'down_away_22'");
    target.down_away_22 = Utils.castView(view, R.id.down_away_22, "field 'down_away_22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_23, "field 'down_away_23'");
    target.down_away_23 = Utils.castView(view, R.id.down_away_23, "field 'down_away_23'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_24, "field 'down_away_24'");
    target.down_away_24 = Utils.castView(view, R.id.down_away_24, "field 'down_away_24'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_25, "field 'down_away_25'");
    target.down_away_25 = Utils.castView(view, R.id.down_away_25, "field 'down_away_25'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_26, "field 'down_away_26'");
    target.down_away_26 = Utils.castView(view, R.id.down_away_26, "field 'down_away_26'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_27, "field 'down_away_27'");
    target.down_away_27 = Utils.castView(view, R.id.down_away_27, "field 'down_away_27'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_awayscore_21, "field 'downAwayscore21'");
    target.downAwayscore21 = Utils.castView(view, R.id.down_awayscore_21, "field 'downAwayscore21'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_six_score_2, "field 'downSixScore2'");
    target.downSixScore2 = Utils.castView(view, R.id.down_six_score_2, "field 'downSixScore2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_three, "field 'up_sixteen_group_three'");
    target.up_sixteen_group_three = Utils.castView(view, R.id.up_sixteen_group_three, "field 'up_sixteen_group_three'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l7, "field 'up_sixteen_group_one_l7'");
    target.up_sixteen_group_one_l7 = Utils.castView(view, R.id.up_sixteen_group_one_l7, "field 'up_sixteen_group_one_l7'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t7, "field 'up_sixteen_group_one_t7'");
    target.up_sixteen_group_one_t7 = Utils.castView(view, R.id.up_sixteen_group_one_t7, "field 'up_sixteen_group_one_t7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_seven, "field 'up_eight_seven'");
    target.up_eight_seven = Utils.castView(view, R.id.up_eight_seven, "field 'up_eight_seven'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l8, "field 'up_sixteen_group_one_l8'");
    target.up_sixteen_group_one_l8 = Utils.castView(view, R.id.up_sixteen_group_one_l8, "field 'up_sixteen_group_one_l8'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t8, "field 'up_sixteen_group_one_t8'");
    target.up_sixteen_group_one_t8 = Utils.castView(view, R.id.up_sixteen_group_one_t8, "field 'up_sixteen_group_one_t8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_eight, "field 'up_eight_eight'");
    target.up_eight_eight = Utils.castView(view, R.id.up_eight_eight, "field 'up_eight_eight'", RelativeLayout.class);
    // Fourth block, with the same shape: hor_line4, left3, right3, then the 31–37 rows. Here both
    // score fields, down_awayscore_31 and down_six_score_3, keep snake case.
    view = Utils.findRequiredView(source, R.id.hor_line4, "field 'horLine4'");
    target.horLine4 = view;
    view = Utils.findRequiredView(source, R.id.left3, "field 'left3'");
    target.left3 = view;
    view = Utils.findRequiredView(source, R.id.right3, "field 'right3'");
    target.right3 = view;
    view = Utils.findRequiredView(source, R.id.down_home_31, "field 'down_home_31'");
    target.down_home_31 = Utils.castView(view, R.id.down_home_31, "field 'down_home_31'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_32, "field 'down_home_32'");
    target.down_home_32 = Utils.castView(view, R.id.down_home_32, "field 'down_home_32'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_33, "field 'down_home_33'");
    target.down_home_33 = Utils.castView(view, R.id.down_home_33, "field 'down_home_33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_34, "field 'down_home_34'");
    target.down_home_34 = Utils.castView(view, R.id.down_home_34, "field 'down_home_34'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_35, "field 'down_home_35'");
    target.down_home_35 = Utils.castView(view, R.id.down_home_35, "field 'down_home_35'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_36, "field 'down_home_36'");
    target.down_home_36 = Utils.castView(view, R.id.down_home_36, "field 'down_home_36'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_37, "field 'down_home_37'");
    target.down_home_37 = Utils.castView(view, R.id.down_home_37, "field 'down_home_37'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_homescore_31, "field 'downHomescore31'");
    target.downHomescore31 = Utils.castView(view, R.id.down_homescore_31, "field 'downHomescore31'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_away_31, "field 'down_away_31'");
    target.down_away_31 = Utils.castView(view, R.id.down_away_31, "field 'down_away_31'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_32, "field 'down_away_32'");
    target.down_away_32 = Utils.castView(view, R.id.down_away_32, "field 'down_away_32'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_33, "field 'down_away_33'");
    target.down_away_33 = Utils.castView(view, R.id.down_away_33, "field 'down_away_33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_34, "field 'down_away_34'");
    target.down_away_34 = Utils.castView(view, R.id.down_away_34, "field 'down_away_34'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_35, "field 'down_away_35'");
    target.down_away_35 = Utils.castView(view, R.id.down_away_35, "field 'down_away_35'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_36, "field 'down_away_36'");
    target.down_away_36 = Utils.castView(view, R.id.down_away_36, "field 'down_away_36'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_37, "field 'down_away_37'");
    target.down_away_37 = Utils.castView(view, R.id.down_away_37, "field 'down_away_37'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_awayscore_31, "field 'down_awayscore_31'");
    target.down_awayscore_31 = Utils.castView(view, R.id.down_awayscore_31, "field 'down_awayscore_31'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_six_score_3, "field 'down_six_score_3'");
    target.down_six_score_3 = Utils.castView(view, R.id.down_six_score_3, "field 'down_six_score_3'", LinearLayout.class);
    // up_sixteen_group_four is the last lookup, and no block of views follows it in this binder.
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_four, "field 'up_sixteen_group_four'");
    target.up_sixteen_group_four = Utils.castView(view, R.id.up_sixteen_group_four, "field 'up_sixteen_group_four'", RelativeLayout.class);
  }

  /**
   * Sets every field bound above back to null, in the same order, so the holder stops referencing
   * the views. It does not touch the views themselves. Any use of these fields after unbind and
   * before the next bind gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must cover exactly the fields assigned in bind. The 110 assignments here match the
    // 110 lookups there.
    target.first_round_linear = null;
    target.up_sixteen_group_one_l1 = null;
    target.up_sixteen_group_one_t1 = null;
    target.up_eight_one = null;
    target.up_sixteen_group_one_l2 = null;
    target.up_sixteen_group_one_t2 = null;
    target.up_eight_two = null;
    // Plain View fields are cleared the same way as cast fields, because a null needs no cast.
    target.horLine1 = null;
    target.left = null;
    target.right = null;
    target.toLine1 = null;
    target.down_home_1 = null;
    target.down_home_2 = null;
    target.down_home_3 = null;
    target.down_home_4 = null;
    target.down_home_5 = null;
    target.down_home_6 = null;
    target.down_home_7 = null;
    target.downHomescore1 = null;
    target.down_away_1 = null;
    target.down_away_2 = null;
    target.down_away_3 = null;
    target.down_away_4 = null;
    target.down_away_5 = null;
    target.down_away_6 = null;
    target.down_away_7 = null;
    target.downAwayscore1 = null;
    target.down_six_score = null;
    target.up_sixteen_group_one = null;
    target.up_sixteen_group_one_l3 = null;
    target.up_sixteen_group_one_t3 = null;
    target.up_eight_three = null;
    target.up_sixteen_group_one_l4 = null;
    target.up_sixteen_group_one_t4 = null;
    target.up_eight_four = null;
    target.horLine2 = null;
    target.left1 = null;
    target.right1 = null;
    target.down_home_11 = null;
    target.down_home_12 = null;
    target.down_home_13 = null;
    target.down_home_14 = null;
    target.down_home_15 = null;
    target.down_home_16 = null;
    target.down_home_17 = null;
    target.downHomescore11 = null;
    target.down_away_11 = null;
    target.down_away_12 = null;
    target.down_away_13 = null;
    target.down_away_14 = null;
    target.down_away_15 = null;
    target.down_away_16 = null;
    target.down_away_17 = null;
    target.downAwayscore11 = null;
    target.downSixScore1 = null;
    target.up_sixteen_group_two = null;
    target.up_sixteen_group_one_l5 = null;
    target.up_sixteen_group_one_t5 = null;
    target.up_eight_five = null;
    target.up_sixteen_group_one_l6 = null;
    target.up_sixteen_group_one_t6 = null;
    target.up_eight_six = null;
    target.horLine3 = null;
    target.left2 = null;
    target.right2 = null;
    target.down_home_21 = null;
    target.down_home_22 = null;
    target.down_home_23 = null;
    target.down_home_24 = null;
    target.down_home_25 = null;
    target.down_home_26 = null;
    target.down_home_27 = null;
    target.down_homescore_21 = null;
    target.down_away_21 = null;
    target.down_away_22 = null;
    target.down_away_23 = null;
    target.down_away_24 = null;
    target.down_away_25 = null;
    target.down_away_26 = null;
    target.down_away_27 = null;
    target.downAwayscore21 = null;
    target.downSixScore2 = null;
    target.up_sixteen_group_three = null;
    target.up_sixteen_group_one_l7 = null;
    target.up_sixteen_group_one_t7 = null;
    target.up_eight_seven = null;
    target.up_sixteen_group_one_l8 = null;
    target.up_sixteen_group_one_t8 = null;
    target.up_eight_eight = null;
    target.horLine4 = null;
    target.left3 = null;
    target.right3 = null;
    target.down_home_31 = null;
    target.down_home_32 = null;
    target.down_home_33 = null;
    target.down_home_34 = null;
    target.down_home_35 = null;
    target.down_home_36 = null;
    target.down_home_37 = null;
    target.downHomescore31 = null;
    target.down_away_31 = null;
    target.down_away_32 = null;
    target.down_away_33 = null;
    target.down_away_34 = null;
    target.down_away_35 = null;
    target.down_away_36 = null;
    target.down_away_37 = null;
    target.down_awayscore_31 = null;
    target.down_six_score_3 = null;
    // Last entry, matching the final lookup in bind. Any field added after up_sixteen_group_four
    // in bind needs a matching line here.
    target.up_sixteen_group_four = null;
  }
}
