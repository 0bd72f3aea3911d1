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
 * Binds every view field of DownFourViewHolder from one inflated layout. It writes the holder's
 * fields directly, so those fields cannot be private and this class must stay in the same package
 * as the holder. Every field set in bind is cleared again in unbind, so adding or removing a field
 * means changing both methods.
 */
public class ShowAaginistListAdapter$DownFourViewHolder_ViewBinding implements Unbinder {
  private ShowAaginistListAdapter.DownFourViewHolder target;

  /**
   * Every lookup is required. If the layout passed as source lacks any of these ids,
   * findRequiredView throws and binding stops there. Fields assigned before that point stay set
   * and the rest stay untouched. The string passed with each id names the target field and only
   * shows up in the error message.
   */
  @UiThread
  public ShowAaginistListAdapter$DownFourViewHolder_ViewBinding(final ShowAaginistListAdapter.DownFourViewHolder target, View source) {
    this.target = target;

    // Reused for every lookup; each result is consumed only by the assignment right after it.
    View view;
    // hor_line1 is stored as a plain View with no cast, so a view of any type under this id is
    // accepted. The same holds for view1, left1Line and right1Line.
    view = Utils.findRequiredView(source, R.id.hor_line1, "field 'hor_line1'");
    target.hor_line1 = view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right'");
    // castView fails, naming the field, when the view under the id is not of the field's declared
    // type. Changing a widget type in the layout therefore requires the holder's field type to
    // change with it.
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
    target.down_homescore_1 = Utils.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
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
    // The id is down_awayscore_1 but the field is downAwayscore1. The description follows the
    // field name, so a failure reports the field, not the id.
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
    // The id is down_homescore_21 while the field is downHomescore21; the error text names the
    // field.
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
    view = Utils.findRequiredView(source, R.id.down_awayscore_21, "field 'downAwayscore21'");
    target.downAwayscore21 = Utils.castView(view, R.id.down_awayscore_21, "field 'downAwayscore21'", LinearLayout.class);
    // The down_four_group_one t/l pairs and the down_four_one to down_four_four views are bound in
    // layout order. Their sequence only matters for which fields are already set if a later lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.down_four_group_one_t1, "field 'down_four_group_one_t1'");
    target.down_four_group_one_t1 = Utils.castView(view, R.id.down_four_group_one_t1, "field 'down_four_group_one_t1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one_l1, "field 'down_four_group_one_l1'");
    target.down_four_group_one_l1 = Utils.castView(view, R.id.down_four_group_one_l1, "field 'down_four_group_one_l1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.down_four_one, "field 'down_four_one'");
    target.down_four_one = Utils.castView(view, R.id.down_four_one, "field 'down_four_one'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one_t2, "field 'down_four_group_one_t2'");
    target.down_four_group_one_t2 = Utils.castView(view, R.id.down_four_group_one_t2, "field 'down_four_group_one_t2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one_l2, "field 'down_four_group_one_l2'");
    target.down_four_group_one_l2 = Utils.castView(view, R.id.down_four_group_one_l2, "field 'down_four_group_one_l2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.down_four_two, "field 'down_four_two'");
    target.down_four_two = Utils.castView(view, R.id.down_four_two, "field 'down_four_two'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one, "field 'down_four_group_one'");
    target.down_four_group_one = Utils.castView(view, R.id.down_four_group_one, "field 'down_four_group_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one_l3, "field 'down_four_group_one_l3'");
    target.down_four_group_one_l3 = Utils.castView(view, R.id.down_four_group_one_l3, "field 'down_four_group_one_l3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one_t3, "field 'down_four_group_one_t3'");
    target.down_four_group_one_t3 = Utils.castView(view, R.id.down_four_group_one_t3, "field 'down_four_group_one_t3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_four_three, "field 'down_four_three'");
    target.down_four_three = Utils.castView(view, R.id.down_four_three, "field 'down_four_three'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one_l4, "field 'down_four_group_one_l4'");
    target.down_four_group_one_l4 = Utils.castView(view, R.id.down_four_group_one_l4, "field 'down_four_group_one_l4'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_one_t4, "field 'down_four_group_one_t4'");
    target.down_four_group_one_t4 = Utils.castView(view, R.id.down_four_group_one_t4, "field 'down_four_group_one_t4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_four_four, "field 'down_four_four'");
    target.down_four_four = Utils.castView(view, R.id.down_four_four, "field 'down_four_four'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.down_four_group_two, "field 'down_four_group_two'");
    target.down_four_group_two = Utils.castView(view, R.id.down_four_group_two, "field 'down_four_group_two'", LinearLayout.class);
    // The same id is also bound by DownOneViewHolder's binder, so both holder layouts must contain
    // a view with id first_round_linear.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
  }

  /**
   * Nulls each field bound above so the holder no longer references views of a released layout. It
   * only assigns null and reads no view, so calling it again leaves the same state.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAaginistListAdapter.DownFourViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
