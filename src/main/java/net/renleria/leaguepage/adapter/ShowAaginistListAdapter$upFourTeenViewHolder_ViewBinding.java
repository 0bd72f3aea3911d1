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
 * Binds the views of one upFourTeenViewHolder layout onto the holder's fields. The generic bound
 * lets the same binder serve any subclass of that holder.
 */
public class ShowAaginistListAdapter$upFourTeenViewHolder_ViewBinding implements Unbinder {
  private ShowAaginistListAdapter.upFourTeenViewHolder target;

  @UiThread
  public ShowAaginistListAdapter$upFourTeenViewHolder_ViewBinding(final ShowAaginistListAdapter.upFourTeenViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The quoted field name appears
    // only in that error. Every id below must exist in the layout this holder inflates; one
    // missing id fails the whole bind instead of leaving a single field null.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    // castView converts to the field's declared type and throws, naming the field, if the widget
    // in the layout is of another type.
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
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
    // Assigned without castView because this field takes the plain View as found. The same holds
    // for leftLine, left1Line and right1Line.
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
    // Field names do not always follow the id names: downHomescore1 is bound from
    // down_homescore_1, while down_awayscore_21 keeps its id's spelling. When renaming a field,
    // change both the assignment and the quoted name so errors point at the right field.
    view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = Utils.castView(view, R.id.down_homescore_1, "field 'downHomescore1'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = Utils.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left1, "field 'left1'");
    target.left1 = Utils.castView(view, R.id.left1, "field 'left1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left1_line, "field 'left1Line'");
    target.left1Line = view;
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
   * Clears every field that bind assigned so the holder no longer references the layout's views. A
   * field added to bind must also be nulled here, or its view stays reachable after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAaginistListAdapter.upFourTeenViewHolder target = this.target;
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
