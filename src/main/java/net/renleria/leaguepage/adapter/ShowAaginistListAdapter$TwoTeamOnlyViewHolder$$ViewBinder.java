package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds each field of TwoTeamOnlyViewHolder to a view in its item layout by id. The fields are
 * assigned directly, so they must be visible from this package.
 */
public class ShowAaginistListAdapter$TwoTeamOnlyViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.TwoTeamOnlyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is missing from source, findRequiredView throws with
   * the quoted field name, so the layout must contain all 24 ids. The quoted text only labels that
   * error; it does not affect the lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_round_linear, "field 'firstRoundLinear'");
    // castView checks the found view against the field's declared type. A layout widget that
    // doesn't match the field type fails here at bind time rather than at first use.
    target.firstRoundLinear = finder.castView(view, R.id.first_round_linear, "field 'firstRoundLinear'");
    view = finder.findRequiredView(source, R.id.up_two_group_l1, "field 'upTwoGroupL1'");
    target.upTwoGroupL1 = finder.castView(view, R.id.up_two_group_l1, "field 'upTwoGroupL1'");
    view = finder.findRequiredView(source, R.id.up_two_group_t1, "field 'upTwoGroupT1'");
    target.upTwoGroupT1 = finder.castView(view, R.id.up_two_group_t1, "field 'upTwoGroupT1'");
    view = finder.findRequiredView(source, R.id.aga_two_one, "field 'agaTwoOne'");
    target.agaTwoOne = finder.castView(view, R.id.aga_two_one, "field 'agaTwoOne'");
    // The home side takes seven slots and one score view. The away side repeats the same pattern
    // from down_away_1.
    view = finder.findRequiredView(source, R.id.down_home_1, "field 'downHome1'");
    target.downHome1 = finder.castView(view, R.id.down_home_1, "field 'downHome1'");
    view = finder.findRequiredView(source, R.id.down_home_2, "field 'downHome2'");
    target.downHome2 = finder.castView(view, R.id.down_home_2, "field 'downHome2'");
    view = finder.findRequiredView(source, R.id.down_home_3, "field 'downHome3'");
    target.downHome3 = finder.castView(view, R.id.down_home_3, "field 'downHome3'");
    view = finder.findRequiredView(source, R.id.down_home_4, "field 'downHome4'");
    target.downHome4 = finder.castView(view, R.id.down_home_4, "field 'downHome4'");
    view = finder.findRequiredView(source, R.id.down_home_5, "field 'downHome5'");
    target.downHome5 = finder.castView(view, R.id.down_home_5, "field 'downHome5'");
    view = finder.findRequiredView(source, R.id.down_home_6, "field 'downHome6'");
    target.downHome6 = finder.castView(view, R.id.down_home_6, "field 'downHome6'");
    view = finder.findRequiredView(source, R.id.down_home_7, "field 'downHome7'");
    target.downHome7 = finder.castView(view, R.id.down_home_7, "field 'downHome7'");
    view = finder.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
    target.downHomescore1 = finder.castView(view, R.id.down_homescore_1, "field 'downHomescore1'");
    view = finder.findRequiredView(source, R.id.down_away_1, "field 'downAway1'");
    target.downAway1 = finder.castView(view, R.id.down_away_1, "field 'downAway1'");
    view = finder.findRequiredView(source, R.id.down_away_2, "field 'downAway2'");
    target.downAway2 = finder.castView(view, R.id.down_away_2, "field 'downAway2'");
    view = finder.findRequiredView(source, R.id.down_away_3, "field 'downAway3'");
    target.downAway3 = finder.castView(view, R.id.down_away_3, "field 'downAway3'");
    view = finder.findRequiredView(source, R.id.down_away_4, "field 'downAway4'");
    target.downAway4 = finder.castView(view, R.id.down_away_4, "field 'downAway4'");
    view = finder.findRequiredView(source, R.id.down_away_5, "field 'downAway5'");
    target.downAway5 = finder.castView(view, R.id.down_away_5, "field 'downAway5'");
    view = finder.findRequiredView(source, R.id.down_away_6, "field 'downAway6'");
    target.downAway6 = finder.castView(view, R.id.down_away_6, "field 'downAway6'");
    view = finder.findRequiredView(source, R.id.down_away_7, "field 'downAway7'");
    target.downAway7 = finder.castView(view, R.id.down_away_7, "field 'downAway7'");
    view = finder.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
    target.downAwayscore1 = finder.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'");
    view = finder.findRequiredView(source, R.id.up_two_group_l2, "field 'upTwoGroupL2'");
    target.upTwoGroupL2 = finder.castView(view, R.id.up_two_group_l2, "field 'upTwoGroupL2'");
    view = finder.findRequiredView(source, R.id.up_two_group_t2, "field 'upTwoGroupT2'");
    target.upTwoGroupT2 = finder.castView(view, R.id.up_two_group_t2, "field 'upTwoGroupT2'");
    view = finder.findRequiredView(source, R.id.aga_two_two, "field 'agaTwoTwo'");
    target.agaTwoTwo = finder.castView(view, R.id.aga_two_two, "field 'agaTwoTwo'");
    view = finder.findRequiredView(source, R.id.up_two_group, "field 'upTwoGroup'");
    target.upTwoGroup = finder.castView(view, R.id.up_two_group, "field 'upTwoGroup'");
  }

  /**
   * Clears every field set in bind so the holder holds no view references once unbound. A field
   * added to bind must also be nulled here, and reading any field after unbind gives null.
   */
  @Override public void unbind(T target) {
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
