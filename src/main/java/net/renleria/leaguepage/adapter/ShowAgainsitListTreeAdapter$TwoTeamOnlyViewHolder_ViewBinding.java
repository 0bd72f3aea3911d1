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
 * Binds the TwoTeamOnlyViewHolder fields to views inside the source layout. Every field set in
 * bind must also be cleared in unbind, and the two lists must stay in step.
 */
public class ShowAgainsitListTreeAdapter$TwoTeamOnlyViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.TwoTeamOnlyViewHolder target;

  /**
   * Each lookup throws on the first missing id, naming the field from its description string.
   * Views after it are not bound, so a partial layout fails on the first absent id rather than
   * binding some fields.
   */
  @UiThread
  public ShowAgainsitListTreeAdapter$TwoTeamOnlyViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.TwoTeamOnlyViewHolder target, View source) {
    this.target = target;

    View view;
    // The castView description must name the target field. It is only used in the error text when
    // the view's class does not fit the declared field type.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'firstRoundLinear'");
    target.firstRoundLinear = Utils.castView(view, R.id.first_round_linear, "field 'firstRoundLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_l1, "field 'upTwoGroupL1'");
    target.upTwoGroupL1 = Utils.castView(view, R.id.up_two_group_l1, "field 'upTwoGroupL1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t1, "field 'upTwoGroupT1'");
    target.upTwoGroupT1 = Utils.castView(view, R.id.up_two_group_t1, "field 'upTwoGroupT1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aga_two_one, "field 'agaTwoOne'");
    target.agaTwoOne = Utils.castView(view, R.id.aga_two_one, "field 'agaTwoOne'", LinearLayout.class);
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
    // Only one score view per side is bound here, although there are seven down_home and seven
    // down_away views. Adding more score ids needs both a bind line and an unbind line.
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
    // These ids are the same ones UpTwoOnlyViewHolder's binder looks up. Renaming one in a layout
    // breaks the binder that still uses the old id.
    view = Utils.findRequiredView(source, R.id.up_two_group_l2, "field 'upTwoGroupL2'");
    target.upTwoGroupL2 = Utils.castView(view, R.id.up_two_group_l2, "field 'upTwoGroupL2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_two_group_t2, "field 'upTwoGroupT2'");
    target.upTwoGroupT2 = Utils.castView(view, R.id.up_two_group_t2, "field 'upTwoGroupT2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aga_two_two, "field 'agaTwoTwo'");
    target.agaTwoTwo = Utils.castView(view, R.id.aga_two_two, "field 'agaTwoTwo'", LinearLayout.class);
    // This is the container looked up after its own children. Lookup order only decides which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.up_two_group, "field 'upTwoGroup'");
    target.upTwoGroup = Utils.castView(view, R.id.up_two_group, "field 'upTwoGroup'", LinearLayout.class);
  }

  /**
   * Nulls every field bound above so a recycled or detached holder keeps no views alive. A field
   * added to bind but left out here keeps its view referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.TwoTeamOnlyViewHolder target = this.target;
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
