package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds UpTwoViewHolder. It matches UpTwoOnlyViewHolder except that up_two_one and up_two_two
 * replace the up_tow_onlly_* views, and the home score field is named differently.
 */
public class ShowAaginistListAdapter$UpTwoViewHolder_ViewBinding implements Unbinder {
  private ShowAaginistListAdapter.UpTwoViewHolder target;

  /**
   * Each id must exist in the item layout, and each found view must fit its field's type.
   * Otherwise findRequiredView or castView throws, naming the quoted field.
   */
  @UiThread
  public ShowAaginistListAdapter$UpTwoViewHolder_ViewBinding(final ShowAaginistListAdapter.UpTwoViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_l1, "field 'up_two_group_l1'");
    target.up_two_group_l1 = Utils.castView(view, R.id.up_two_group_l1, "field 'up_two_group_l1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t1, "field 'up_two_group_t1'");
    target.up_two_group_t1 = Utils.castView(view, R.id.up_two_group_t1, "field 'up_two_group_t1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_two_one, "field 'up_two_one'");
    target.up_two_one = Utils.castView(view, R.id.up_two_one, "field 'up_two_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_l2, "field 'up_two_group_l2'");
    target.up_two_group_l2 = Utils.castView(view, R.id.up_two_group_l2, "field 'up_two_group_l2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t2, "field 'up_two_group_t2'");
    target.up_two_group_t2 = Utils.castView(view, R.id.up_two_group_t2, "field 'up_two_group_t2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_two_two, "field 'up_two_two'");
    target.up_two_two = Utils.castView(view, R.id.up_two_two, "field 'up_two_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group, "field 'up_two_group'");
    target.up_two_group = Utils.castView(view, R.id.up_two_group, "field 'up_two_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    // right_line and right1_line go straight into View-typed fields, so no cast check is made for
    // them.
    view = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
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
    // Only this field is camelCase (downHomescore1) among snake_case neighbours. Renaming it means
    // changing this assignment, its quoted label and the matching line in unbind together.
    view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = Utils.castView(view, R.id.down_homescore_1, "field 'downHomescore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = Utils.castView(view, R.id.right1, "field 'right1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
    target.right1Line = view;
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
    view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'down_awayscore_1'");
    target.down_awayscore_1 = Utils.castView(view, R.id.down_awayscore_1, "field 'down_awayscore_1'", LinearLayout.class);
  }

  /**
   * Clears every field bound above, including downHomescore1, so no view reference outlives the
   * unbind. Any field read after this returns null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAaginistListAdapter.UpTwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
