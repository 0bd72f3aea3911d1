package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds UpTwoOnlyViewHolder. Its ids overlap with the other holders (first_round_linear,
 * up_two_group_*, down_home_*, down_away_*), so each item layout that uses these holders must
 * define the ids it is bound to.
 */
public class ShowAaginistListAdapter$UpTwoOnlyViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.UpTwoOnlyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All 28 lookups are required; the first missing id throws and stops binding. Lookups run in the
   * order listed, so the exception names the earliest absent field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name matches the snake_case field in this holder. It only labels the error
    // message.
    view = finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
    view = finder.findRequiredView(source, R.id.up_two_group_l1, "field 'up_two_group_l1'");
    target.up_two_group_l1 = finder.castView(view, R.id.up_two_group_l1, "field 'up_two_group_l1'");
    view = finder.findRequiredView(source, R.id.up_two_group_t1, "field 'up_two_group_t1'");
    target.up_two_group_t1 = finder.castView(view, R.id.up_two_group_t1, "field 'up_two_group_t1'");
    // The id and the field are both spelled up_tow_onlly_*. The R.id name, the field and the
    // quoted label must stay identical for the lookup and the message to line up.
    view = finder.findRequiredView(source, R.id.up_tow_onlly_one, "field 'up_tow_onlly_one'");
    target.up_tow_onlly_one = finder.castView(view, R.id.up_tow_onlly_one, "field 'up_tow_onlly_one'");
    view = finder.findRequiredView(source, R.id.up_two_group_l2, "field 'up_two_group_l2'");
    target.up_two_group_l2 = finder.castView(view, R.id.up_two_group_l2, "field 'up_two_group_l2'");
    view = finder.findRequiredView(source, R.id.up_two_group_t2, "field 'up_two_group_t2'");
    target.up_two_group_t2 = finder.castView(view, R.id.up_two_group_t2, "field 'up_two_group_t2'");
    view = finder.findRequiredView(source, R.id.up_tow_onlly_two, "field 'up_tow_onlly_two'");
    target.up_tow_onlly_two = finder.castView(view, R.id.up_tow_onlly_two, "field 'up_tow_onlly_two'");
    view = finder.findRequiredView(source, R.id.up_two_group, "field 'up_two_group'");
    target.up_two_group = finder.castView(view, R.id.up_two_group, "field 'up_two_group'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // rightLine and right1Line are taken as plain View without a cast. Their quoted labels use
    // camelCase field names while the ids are snake_case, because the label names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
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
    view = finder.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
    target.down_homescore_1 = finder.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'");
    view = finder.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = finder.castView(view, R.id.right1, "field 'right1'");
    view = finder.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
    target.right1Line = view;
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
    view = finder.findRequiredView(source, R.id.down_awayscore_1, "field 'down_awayscore_1'");
    target.down_awayscore_1 = finder.castView(view, R.id.down_awayscore_1, "field 'down_awayscore_1'");
  }

  /**
   * Nulls all 28 fields bound above so the holder releases its views. This list must be kept in
   * step with bind when fields are added or renamed.
   */
  @Override public void unbind(T target) {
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
