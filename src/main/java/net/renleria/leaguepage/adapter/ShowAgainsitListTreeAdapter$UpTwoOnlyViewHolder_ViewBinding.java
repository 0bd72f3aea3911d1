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
 * Binds UpTwoOnlyViewHolder fields. The holder uses snake_case field names, and each description
 * string repeats that exact name so errors point at the right field.
 */
public class ShowAgainsitListTreeAdapter$UpTwoOnlyViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.UpTwoOnlyViewHolder target;

  /**
   * Lookups stop at the first id missing from the layout, so every id below must exist in any
   * layout bound to this holder.
   */
  @UiThread
  public ShowAgainsitListTreeAdapter$UpTwoOnlyViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.UpTwoOnlyViewHolder target, View source) {
    this.target = target;

    View view;
    // The first_round_linear and up_two_group ids are shared with TwoTeamOnlyViewHolder's binder.
    // Changing them in a layout affects both holders.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_l1, "field 'up_two_group_l1'");
    target.up_two_group_l1 = Utils.castView(view, R.id.up_two_group_l1, "field 'up_two_group_l1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t1, "field 'up_two_group_t1'");
    target.up_two_group_t1 = Utils.castView(view, R.id.up_two_group_t1, "field 'up_two_group_t1'", TextView.class);
    // The ids keep the spelling up_tow_onlly. The id, the field and the description must all match
    // as written.
    view = Utils.findRequiredView(source, R.id.up_tow_onlly_one, "field 'up_tow_onlly_one'");
    target.up_tow_onlly_one = Utils.castView(view, R.id.up_tow_onlly_one, "field 'up_tow_onlly_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_l2, "field 'up_two_group_l2'");
    target.up_two_group_l2 = Utils.castView(view, R.id.up_two_group_l2, "field 'up_two_group_l2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t2, "field 'up_two_group_t2'");
    target.up_two_group_t2 = Utils.castView(view, R.id.up_two_group_t2, "field 'up_two_group_t2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_tow_onlly_two, "field 'up_tow_onlly_two'");
    target.up_tow_onlly_two = Utils.castView(view, R.id.up_tow_onlly_two, "field 'up_tow_onlly_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group, "field 'up_two_group'");
    target.up_two_group = Utils.castView(view, R.id.up_two_group, "field 'up_two_group'", LinearLayout.class);
    // The right and right1 views are cast to the declared field types. rightLine and right1Line
    // are stored uncast, so those fields only need to accept a View.
    view = Utils.findRequiredView(source, R.id.right, "field 'right'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    // The description uses camelCase rightLine even though its id is right_line, because it names
    // the field, not the id.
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
    // Only the first score view per side is bound. Like the team views, it is looked up by a fixed
    // numbered id.
    view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
    target.down_homescore_1 = Utils.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'", LinearLayout.class);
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
   * Clears every field bound above, including the uncast line views. Any field added to bind must
   * be nulled here too, or the holder keeps that view referenced after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.UpTwoOnlyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_round_linear = null;
    target.up_two_group_l1 = null;
    target.up_two_group_t1 = null;
    target.up_tow_onlly_one = null;
    target.up_two_group_l2 = null;
    target.up_two_group_t2 = null;
    target.up_tow_onlly_two = null;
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
    target.down_homescore_1 = null;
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
