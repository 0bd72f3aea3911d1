package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds each field of TwoTeamOnlyViewHolder to a view in its item layout by id. The fields are
 * assigned directly, so they must be visible from this package.
 */
public class ShowAaginistListAdapter$TwoTeamOnlyViewHolder_ViewBinding implements Unbinder {
  private ShowAaginistListAdapter.TwoTeamOnlyViewHolder target;

  /**
   * Every lookup here is required. If an id is missing from source, findRequiredView throws with
   * the quoted field name, so the layout must contain all 24 ids. The quoted text only labels that
   * error; it does not affect the lookup.
   */
  @UiThread
  public ShowAaginistListAdapter$TwoTeamOnlyViewHolder_ViewBinding(final ShowAaginistListAdapter.TwoTeamOnlyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'firstRoundLinear'");
    // castView checks the found view against the field's declared type. A layout widget that
    // doesn't match the field type fails here at bind time rather than at first use.
    target.firstRoundLinear = Utils.castView(view, R.id.first_round_linear, "field 'firstRoundLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_l1, "field 'upTwoGroupL1'");
    target.upTwoGroupL1 = Utils.castView(view, R.id.up_two_group_l1, "field 'upTwoGroupL1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t1, "field 'upTwoGroupT1'");
    target.upTwoGroupT1 = Utils.castView(view, R.id.up_two_group_t1, "field 'upTwoGroupT1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aga_two_one, "field 'agaTwoOne'");
    target.agaTwoOne = Utils.castView(view, R.id.aga_two_one, "field 'agaTwoOne'", LinearLayout.class);
    // The home side takes seven slots and one score view. The away side repeats the same pattern
    // from down_away_1.
    view = Utils.findRequiredView(source, R.id.down_home_1, "field 'downHome1'");
    target.downHome1 = Utils.castView(view, R.id.down_home_1, "field 'downHome1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_2, "field 'downHome2'");
    target.downHome2 = Utils.castView(view, R.id.down_home_2, "field 'downHome2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_3, "field 'downHome3'");
    target.downHome3 = Utils.castView(view, R.id.down_home_3, "field 'downHome3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_4, "field 'downHome4'");
    target.downHome4 = Utils.castView(view, R.id.down_home_4, "field 'downHome4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_5, "field 'downHome5'");
    target.downHome5 = Utils.castView(view, R.id.down_home_5, "field 'downHome5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_6, "field 'downHome6'");
    target.downHome6 = Utils.castView(view, R.id.down_home_6, "field 'downHome6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_7, "field 'downHome7'");
    target.downHome7 = Utils.castView(view, R.id.down_home_7, "field 'downHome7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = Utils.castView(view, R.id.down_homescore_1, "field 'downHomescore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_away_1, "field 'downAway1'");
    target.downAway1 = Utils.castView(view, R.id.down_away_1, "field 'downAway1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_2, "field 'downAway2'");
    target.downAway2 = Utils.castView(view, R.id.down_away_2, "field 'downAway2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_3, "field 'downAway3'");
    target.downAway3 = Utils.castView(view, R.id.down_away_3, "field 'downAway3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_4, "field 'downAway4'");
    target.downAway4 = Utils.castView(view, R.id.down_away_4, "field 'downAway4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_5, "field 'downAway5'");
    target.downAway5 = Utils.castView(view, R.id.down_away_5, "field 'downAway5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_6, "field 'downAway6'");
    target.downAway6 = Utils.castView(view, R.id.down_away_6, "field 'downAway6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_7, "field 'downAway7'");
    target.downAway7 = Utils.castView(view, R.id.down_away_7, "field 'downAway7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = Utils.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_l2, "field 'upTwoGroupL2'");
    target.upTwoGroupL2 = Utils.castView(view, R.id.up_two_group_l2, "field 'upTwoGroupL2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t2, "field 'upTwoGroupT2'");
    target.upTwoGroupT2 = Utils.castView(view, R.id.up_two_group_t2, "field 'upTwoGroupT2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aga_two_two, "field 'agaTwoTwo'");
    target.agaTwoTwo = Utils.castView(view, R.id.aga_two_two, "field 'agaTwoTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group, "field 'upTwoGroup'");
    target.upTwoGroup = Utils.castView(view, R.id.up_two_group, "field 'upTwoGroup'", LinearLayout.class);
  }

  /**
   * Clears every field set in bind so the holder holds no view references once unbound. A field
   * added to bind must also be nulled here, and reading any field after unbind gives null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAaginistListAdapter.TwoTeamOnlyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstRoundLinear = null;
    target.upTwoGroupL1 = null;
    target.upTwoGroupT1 = null;
    target.agaTwoOne = null;
    target.downHome1 = null;
    target.downHome2 = null;
    target.downHome3 = null;
    target.downHome4 = null;
    target.downHome5 = null;
    target.downHome6 = null;
    target.downHome7 = null;
    target.downHomescore1 = null;
    target.downAway1 = null;
    target.downAway2 = null;
    target.downAway3 = null;
    target.downAway4 = null;
    target.downAway5 = null;
    target.downAway6 = null;
    target.downAway7 = null;
    target.downAwayscore1 = null;
    target.upTwoGroupL2 = null;
    target.upTwoGroupT2 = null;
    target.agaTwoTwo = null;
    target.upTwoGroup = null;
  }
}
