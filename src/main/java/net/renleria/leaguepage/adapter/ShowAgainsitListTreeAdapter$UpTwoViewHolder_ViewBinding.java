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
 * Binds the 28 fields of an UpTwoViewHolder to views found by resource id inside source. Every
 * view is required, so the layout must contain all 28 ids or binding stops with an exception.
 */
public class ShowAgainsitListTreeAdapter$UpTwoViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.UpTwoViewHolder target;

  @UiThread
  public ShowAgainsitListTreeAdapter$UpTwoViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.UpTwoViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source. The quoted
    // text only names the field in that error message. Fields assigned before a failed lookup stay
    // set, so a caught failure leaves the holder partly bound.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    // castView converts to the field's declared type. If the layout widget does not match that
    // type, it throws IllegalStateException here instead of failing later at first use.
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
    view = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    // rightLine is declared as a plain View, so it is assigned without a cast. The same applies to
    // right1Line below.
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
    // The id down_homescore_1 fills the camel-case field downHomescore1. Renaming either one means
    // updating both the assignment and the quoted name.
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
   * Clears only the holder's references and leaves the views in their hierarchy. Any field read
   * after this is null. Every field assigned in bind must also be cleared here, so keep the two
   * lists in step.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.UpTwoViewHolder target = this.target;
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
