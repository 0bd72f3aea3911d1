package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.ImageView;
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
 * Binds the 55 fields of an upFourTeenViewHolder to views found by id inside source. All are
 * required, so the layout must contain every id or binding throws IllegalStateException on the
 * first one missing. Assignments run in order, so fields bound before a failure stay set.
 */
public class ShowAgainsitListTreeAdapter$upFourTeenViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.upFourTeenViewHolder target;

  @UiThread
  public ShowAgainsitListTreeAdapter$upFourTeenViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.upFourTeenViewHolder target, View source) {
    this.target = target;

    View view;
    // first_round_linear, right, right1 and the down_home_1..7 and down_away_1..7 ids are also
    // bound by the UpTwoViewHolder binder. Lookups are scoped to source, so the same id in two
    // layouts does not clash, but each layout must still define it.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    // The upper part has four blocks, each an l/t pair followed by one view (up_four_one to
    // up_four_four). They sit under two groups: up_four_group_one after the second block and
    // up_four_group_two after the fourth.
    view = Utils.findRequiredView(source, R.id.up_four_group_one_l1, "field 'up_four_group_one_l1'");
    target.up_four_group_one_l1 = Utils.castView(view, R.id.up_four_group_one_l1, "field 'up_four_group_one_l1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one_t1, "field 'up_four_group_one_t1'");
    target.up_four_group_one_t1 = Utils.castView(view, R.id.up_four_group_one_t1, "field 'up_four_group_one_t1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_four_one, "field 'up_four_one'");
    target.up_four_one = Utils.castView(view, R.id.up_four_one, "field 'up_four_one'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one_l2, "field 'up_four_group_one_l2'");
    target.up_four_group_one_l2 = Utils.castView(view, R.id.up_four_group_one_l2, "field 'up_four_group_one_l2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one_t2, "field 'up_four_group_one_t2'");
    target.up_four_group_one_t2 = Utils.castView(view, R.id.up_four_group_one_t2, "field 'up_four_group_one_t2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_four_two, "field 'up_four_two'");
    target.up_four_two = Utils.castView(view, R.id.up_four_two, "field 'up_four_two'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one, "field 'up_four_group_one'");
    target.up_four_group_one = Utils.castView(view, R.id.up_four_group_one, "field 'up_four_group_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one_l3, "field 'up_four_group_one_l3'");
    target.up_four_group_one_l3 = Utils.castView(view, R.id.up_four_group_one_l3, "field 'up_four_group_one_l3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one_t3, "field 'up_four_group_one_t3'");
    target.up_four_group_one_t3 = Utils.castView(view, R.id.up_four_group_one_t3, "field 'up_four_group_one_t3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_four_three, "field 'up_four_three'");
    target.up_four_three = Utils.castView(view, R.id.up_four_three, "field 'up_four_three'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one_l4, "field 'up_four_group_one_l4'");
    target.up_four_group_one_l4 = Utils.castView(view, R.id.up_four_group_one_l4, "field 'up_four_group_one_l4'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_one_t4, "field 'up_four_group_one_t4'");
    target.up_four_group_one_t4 = Utils.castView(view, R.id.up_four_group_one_t4, "field 'up_four_group_one_t4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_four_four, "field 'up_four_four'");
    target.up_four_four = Utils.castView(view, R.id.up_four_four, "field 'up_four_four'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_four_group_two, "field 'up_four_group_two'");
    target.up_four_group_two = Utils.castView(view, R.id.up_four_group_two, "field 'up_four_group_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    // rightLine, leftLine, left1Line and right1Line are plain View fields, so they take the found
    // view without castView.
    target.rightLine = view;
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
    view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = Utils.castView(view, R.id.down_homescore_1, "field 'downHomescore1'", LinearLayout.class);
    // left and leftLine exist only in this holder. They split the lower part into a left half and
    // a right half.
    view = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.leftLine = view;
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
    // The same id down_awayscore_1 feeds downAwayscore1 here but down_awayscore_1 in the
    // UpTwoViewHolder binder. Code that reaches this view cannot use one field name for both
    // holders.
    view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = Utils.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left1, "field 'left1'");
    target.left1 = Utils.castView(view, R.id.left1, "field 'left1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left1_line, "field 'left1Line'");
    target.left1Line = view;
    // Second lower block: seven home views (down_home_21..27) with downHomescore21, then right1,
    // then seven away views with down_awayscore_21. It mirrors the first block's ids with numbers
    // offset by 20.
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
    // As with downHomescore1, the snake-case id feeds a camel-case field. Changing either side
    // means changing the assignment, the cast and the quoted name.
    view = Utils.findRequiredView(source, R.id.down_homescore_21, "field 'downHomescore21'");
    target.downHomescore21 = Utils.castView(view, R.id.down_homescore_21, "field 'downHomescore21'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = Utils.castView(view, R.id.right1, "field 'right1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
    target.right1Line = view;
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
    view = Utils.findRequiredView(source, R.id.down_awayscore_21, "field 'down_awayscore_21'");
    target.down_awayscore_21 = Utils.castView(view, R.id.down_awayscore_21, "field 'down_awayscore_21'", LinearLayout.class);
  }

  /**
   * Drops the holder's references without detaching views, so any field used after this is null.
   * The list must match bind field for field, or a missed field keeps its view reachable after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.upFourTeenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
