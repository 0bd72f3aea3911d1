package net.renleria.leaguepage.adapter;

import android.view.View;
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
 * Binds every view field of ShowAaginistListAdapter.ViewHolder by resource id and clears them all
 * again on unbind. The fields are assigned directly from this class, so none of them can be
 * private. Every field set in bind must also be nulled in unbind, and both lists have to change
 * together when the holder gains or loses a field.
 */
public class ShowAaginistListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowAaginistListAdapter.ViewHolder target;

  /**
   * Every lookup here is required, so there is no null check on any field afterwards. If the
   * layout behind source lacks one of these ids, findRequiredView throws at that lookup and
   * binding stops. Fields assigned before that point stay set and the rest stay as they were.
   */
  @UiThread
  public ShowAaginistListAdapter$ViewHolder_ViewBinding(final ShowAaginistListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The quoted string appears only in the exception message for a missing id or a wrong view
    // type. It names the holder field, not the id, so keep it in step with the field name if
    // either is renamed.
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l1, "field 'up_sixteen_group_one_l1'");
    target.up_sixteen_group_one_l1 = Utils.castView(view, R.id.up_sixteen_group_one_l1, "field 'up_sixteen_group_one_l1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t1, "field 'up_sixteen_group_one_t1'");
    target.up_sixteen_group_one_t1 = Utils.castView(view, R.id.up_sixteen_group_one_t1, "field 'up_sixteen_group_one_t1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_one, "field 'up_eight_one'");
    target.up_eight_one = Utils.castView(view, R.id.up_eight_one, "field 'up_eight_one'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l2, "field 'up_sixteen_group_one_l2'");
    target.up_sixteen_group_one_l2 = Utils.castView(view, R.id.up_sixteen_group_one_l2, "field 'up_sixteen_group_one_l2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t2, "field 'up_sixteen_group_one_t2'");
    target.up_sixteen_group_one_t2 = Utils.castView(view, R.id.up_sixteen_group_one_t2, "field 'up_sixteen_group_one_t2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_two, "field 'up_eight_two'");
    target.up_eight_two = Utils.castView(view, R.id.up_eight_two, "field 'up_eight_two'", RelativeLayout.class);
    // The field is declared as a plain View, so no castView is needed. Changing the field to a
    // subclass means adding a castView call here, or the assignment will not compile.
    view = Utils.findRequiredView(source, R.id.hor_line1, "field 'horLine1'");
    target.horLine1 = view;
    view = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.left = view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right'");
    target.right = view;
    // Only the first bracket block has a toLine1 view. The other three blocks bind a horizontal
    // line plus left and right views but have no matching field, so code that loops over the
    // blocks cannot expect one there.
    view = Utils.findRequiredView(source, R.id.to_line1, "field 'toLine1'");
    target.toLine1 = view;
    // The layout is bound as four blocks with the same shape: two l/t pairs each followed by an
    // up_eight view, a horizontal line, left and right, seven home views and a home score, seven
    // away views and an away score, and a six score. The first block numbers its home and away
    // views 1 to 7. Block b (counted from 1) uses b1 to b7, so the third block binds down_home_21
    // through down_home_27.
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
    view = Utils.findRequiredView(source, R.id.down_six_score, "field 'down_six_score'");
    target.down_six_score = Utils.castView(view, R.id.down_six_score, "field 'down_six_score'", LinearLayout.class);
    // Each up_sixteen_group container is looked up by its own id, independent of the views bound
    // before it. Moving these lines changes only which missing id gets reported first, not what
    // ends up in the fields.
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one, "field 'up_sixteen_group_one'");
    target.up_sixteen_group_one = Utils.castView(view, R.id.up_sixteen_group_one, "field 'up_sixteen_group_one'", RelativeLayout.class);
    // The l/t suffixes and up_eight names keep counting across blocks instead of restarting. Block
    // b (from 0) uses suffixes 2b+1 and 2b+2, so the second block uses l3/t3 and l4/t4 with
    // up_eight_three and up_eight_four.
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l3, "field 'up_sixteen_group_one_l3'");
    target.up_sixteen_group_one_l3 = Utils.castView(view, R.id.up_sixteen_group_one_l3, "field 'up_sixteen_group_one_l3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t3, "field 'up_sixteen_group_one_t3'");
    target.up_sixteen_group_one_t3 = Utils.castView(view, R.id.up_sixteen_group_one_t3, "field 'up_sixteen_group_one_t3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_three, "field 'up_eight_three'");
    target.up_eight_three = Utils.castView(view, R.id.up_eight_three, "field 'up_eight_three'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l4, "field 'up_sixteen_group_one_l4'");
    target.up_sixteen_group_one_l4 = Utils.castView(view, R.id.up_sixteen_group_one_l4, "field 'up_sixteen_group_one_l4'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t4, "field 'up_sixteen_group_one_t4'");
    target.up_sixteen_group_one_t4 = Utils.castView(view, R.id.up_sixteen_group_one_t4, "field 'up_sixteen_group_one_t4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_four, "field 'up_eight_four'");
    target.up_eight_four = Utils.castView(view, R.id.up_eight_four, "field 'up_eight_four'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hor_line2, "field 'horLine2'");
    target.horLine2 = view;
    view = Utils.findRequiredView(source, R.id.left1, "field 'left1'");
    target.left1 = view;
    view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = view;
    view = Utils.findRequiredView(source, R.id.down_home_11, "field 'down_home_11'");
    target.down_home_11 = Utils.castView(view, R.id.down_home_11, "field 'down_home_11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_12, "field 'down_home_12'");
    target.down_home_12 = Utils.castView(view, R.id.down_home_12, "field 'down_home_12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_13, "field 'down_home_13'");
    target.down_home_13 = Utils.castView(view, R.id.down_home_13, "field 'down_home_13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_14, "field 'down_home_14'");
    target.down_home_14 = Utils.castView(view, R.id.down_home_14, "field 'down_home_14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_15, "field 'down_home_15'");
    target.down_home_15 = Utils.castView(view, R.id.down_home_15, "field 'down_home_15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_16, "field 'down_home_16'");
    target.down_home_16 = Utils.castView(view, R.id.down_home_16, "field 'down_home_16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_17, "field 'down_home_17'");
    target.down_home_17 = Utils.castView(view, R.id.down_home_17, "field 'down_home_17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_homescore_11, "field 'downHomescore11'");
    target.downHomescore11 = Utils.castView(view, R.id.down_homescore_11, "field 'downHomescore11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_away_11, "field 'down_away_11'");
    target.down_away_11 = Utils.castView(view, R.id.down_away_11, "field 'down_away_11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_12, "field 'down_away_12'");
    target.down_away_12 = Utils.castView(view, R.id.down_away_12, "field 'down_away_12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_13, "field 'down_away_13'");
    target.down_away_13 = Utils.castView(view, R.id.down_away_13, "field 'down_away_13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_14, "field 'down_away_14'");
    target.down_away_14 = Utils.castView(view, R.id.down_away_14, "field 'down_away_14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_15, "field 'down_away_15'");
    target.down_away_15 = Utils.castView(view, R.id.down_away_15, "field 'down_away_15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_16, "field 'down_away_16'");
    target.down_away_16 = Utils.castView(view, R.id.down_away_16, "field 'down_away_16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_17, "field 'down_away_17'");
    target.down_away_17 = Utils.castView(view, R.id.down_away_17, "field 'down_away_17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_awayscore_11, "field 'downAwayscore11'");
    target.downAwayscore11 = Utils.castView(view, R.id.down_awayscore_11, "field 'downAwayscore11'", LinearLayout.class);
    // Field naming is mixed across blocks: down_six_score here is downSixScore1, but in the fourth
    // block it is down_six_score_3. The id names follow one pattern while the field names do not,
    // so check the field name rather than deriving it from the id.
    view = Utils.findRequiredView(source, R.id.down_six_score_1, "field 'downSixScore1'");
    target.downSixScore1 = Utils.castView(view, R.id.down_six_score_1, "field 'downSixScore1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_two, "field 'up_sixteen_group_two'");
    target.up_sixteen_group_two = Utils.castView(view, R.id.up_sixteen_group_two, "field 'up_sixteen_group_two'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l5, "field 'up_sixteen_group_one_l5'");
    target.up_sixteen_group_one_l5 = Utils.castView(view, R.id.up_sixteen_group_one_l5, "field 'up_sixteen_group_one_l5'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t5, "field 'up_sixteen_group_one_t5'");
    target.up_sixteen_group_one_t5 = Utils.castView(view, R.id.up_sixteen_group_one_t5, "field 'up_sixteen_group_one_t5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_five, "field 'up_eight_five'");
    target.up_eight_five = Utils.castView(view, R.id.up_eight_five, "field 'up_eight_five'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l6, "field 'up_sixteen_group_one_l6'");
    target.up_sixteen_group_one_l6 = Utils.castView(view, R.id.up_sixteen_group_one_l6, "field 'up_sixteen_group_one_l6'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t6, "field 'up_sixteen_group_one_t6'");
    target.up_sixteen_group_one_t6 = Utils.castView(view, R.id.up_sixteen_group_one_t6, "field 'up_sixteen_group_one_t6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_six, "field 'up_eight_six'");
    target.up_eight_six = Utils.castView(view, R.id.up_eight_six, "field 'up_eight_six'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hor_line3, "field 'horLine3'");
    target.horLine3 = view;
    view = Utils.findRequiredView(source, R.id.left2, "field 'left2'");
    target.left2 = view;
    view = Utils.findRequiredView(source, R.id.right2, "field 'right2'");
    target.right2 = view;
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
    // This block's home score field keeps the underscored form down_homescore_21, while the other
    // blocks use camel case such as downHomescore11. The description string follows the field, as
    // everywhere else here.
    view = Utils.findRequiredView(source, R.id.down_homescore_21, "field 'down_homescore_21'");
    target.down_homescore_21 = Utils.castView(view, R.id.down_homescore_21, "field 'down_homescore_21'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.down_six_score_2, "field 'downSixScore2'");
    target.downSixScore2 = Utils.castView(view, R.id.down_six_score_2, "field 'downSixScore2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_three, "field 'up_sixteen_group_three'");
    target.up_sixteen_group_three = Utils.castView(view, R.id.up_sixteen_group_three, "field 'up_sixteen_group_three'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l7, "field 'up_sixteen_group_one_l7'");
    target.up_sixteen_group_one_l7 = Utils.castView(view, R.id.up_sixteen_group_one_l7, "field 'up_sixteen_group_one_l7'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t7, "field 'up_sixteen_group_one_t7'");
    target.up_sixteen_group_one_t7 = Utils.castView(view, R.id.up_sixteen_group_one_t7, "field 'up_sixteen_group_one_t7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_seven, "field 'up_eight_seven'");
    target.up_eight_seven = Utils.castView(view, R.id.up_eight_seven, "field 'up_eight_seven'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_l8, "field 'up_sixteen_group_one_l8'");
    target.up_sixteen_group_one_l8 = Utils.castView(view, R.id.up_sixteen_group_one_l8, "field 'up_sixteen_group_one_l8'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_one_t8, "field 'up_sixteen_group_one_t8'");
    target.up_sixteen_group_one_t8 = Utils.castView(view, R.id.up_sixteen_group_one_t8, "field 'up_sixteen_group_one_t8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_eight_eight, "field 'up_eight_eight'");
    target.up_eight_eight = Utils.castView(view, R.id.up_eight_eight, "field 'up_eight_eight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hor_line4, "field 'horLine4'");
    target.horLine4 = view;
    view = Utils.findRequiredView(source, R.id.left3, "field 'left3'");
    target.left3 = view;
    view = Utils.findRequiredView(source, R.id.right3, "field 'right3'");
    target.right3 = view;
    view = Utils.findRequiredView(source, R.id.down_home_31, "field 'down_home_31'");
    target.down_home_31 = Utils.castView(view, R.id.down_home_31, "field 'down_home_31'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_32, "field 'down_home_32'");
    target.down_home_32 = Utils.castView(view, R.id.down_home_32, "field 'down_home_32'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_33, "field 'down_home_33'");
    target.down_home_33 = Utils.castView(view, R.id.down_home_33, "field 'down_home_33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_34, "field 'down_home_34'");
    target.down_home_34 = Utils.castView(view, R.id.down_home_34, "field 'down_home_34'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_35, "field 'down_home_35'");
    target.down_home_35 = Utils.castView(view, R.id.down_home_35, "field 'down_home_35'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_36, "field 'down_home_36'");
    target.down_home_36 = Utils.castView(view, R.id.down_home_36, "field 'down_home_36'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_home_37, "field 'down_home_37'");
    target.down_home_37 = Utils.castView(view, R.id.down_home_37, "field 'down_home_37'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_homescore_31, "field 'downHomescore31'");
    target.downHomescore31 = Utils.castView(view, R.id.down_homescore_31, "field 'downHomescore31'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_away_31, "field 'down_away_31'");
    target.down_away_31 = Utils.castView(view, R.id.down_away_31, "field 'down_away_31'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_32, "field 'down_away_32'");
    target.down_away_32 = Utils.castView(view, R.id.down_away_32, "field 'down_away_32'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_33, "field 'down_away_33'");
    target.down_away_33 = Utils.castView(view, R.id.down_away_33, "field 'down_away_33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_34, "field 'down_away_34'");
    target.down_away_34 = Utils.castView(view, R.id.down_away_34, "field 'down_away_34'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_35, "field 'down_away_35'");
    target.down_away_35 = Utils.castView(view, R.id.down_away_35, "field 'down_away_35'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_36, "field 'down_away_36'");
    target.down_away_36 = Utils.castView(view, R.id.down_away_36, "field 'down_away_36'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_away_37, "field 'down_away_37'");
    target.down_away_37 = Utils.castView(view, R.id.down_away_37, "field 'down_away_37'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_awayscore_31, "field 'down_awayscore_31'");
    target.down_awayscore_31 = Utils.castView(view, R.id.down_awayscore_31, "field 'down_awayscore_31'", LinearLayout.class);
    // castView checks the found view against the field's declared type. A layout change that gives
    // this id a different widget class fails here with this description in the message, not later
    // where the field is used.
    view = Utils.findRequiredView(source, R.id.down_six_score_3, "field 'down_six_score_3'");
    target.down_six_score_3 = Utils.castView(view, R.id.down_six_score_3, "field 'down_six_score_3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_sixteen_group_four, "field 'up_sixteen_group_four'");
    target.up_sixteen_group_four = Utils.castView(view, R.id.up_sixteen_group_four, "field 'up_sixteen_group_four'", RelativeLayout.class);
  }

  /**
   * Drops every view reference the holder took in bind, in the same order, so the holder no longer
   * keeps the views alive. After this, any use of these fields throws a NullPointerException until
   * bind runs again. The views themselves and source are left untouched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAaginistListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields bound without a cast, such as horLine1 and left, are cleared here too. Any field
    // missing from this list keeps its view after unbind.
    target.first_round_linear = null;
    target.up_sixteen_group_one_l1 = null;
    target.up_sixteen_group_one_t1 = null;
    target.up_eight_one = null;
    target.up_sixteen_group_one_l2 = null;
    target.up_sixteen_group_one_t2 = null;
    target.up_eight_two = null;
    target.horLine1 = null;
    target.left = null;
    target.right = null;
    target.toLine1 = null;
    target.down_home_1 = null;
    target.down_home_2 = null;
    target.down_home_3 = null;
    target.down_home_4 = null;
    target.down_home_5 = null;
    target.down_home_6 = null;
    target.down_home_7 = null;
    target.downHomescore1 = null;
    target.down_away_1 = null;
    target.down_away_2 = null;
    target.down_away_3 = null;
    target.down_away_4 = null;
    target.down_away_5 = null;
    target.down_away_6 = null;
    target.down_away_7 = null;
    target.downAwayscore1 = null;
    target.down_six_score = null;
    target.up_sixteen_group_one = null;
    target.up_sixteen_group_one_l3 = null;
    target.up_sixteen_group_one_t3 = null;
    target.up_eight_three = null;
    target.up_sixteen_group_one_l4 = null;
    target.up_sixteen_group_one_t4 = null;
    target.up_eight_four = null;
    target.horLine2 = null;
    target.left1 = null;
    target.right1 = null;
    target.down_home_11 = null;
    target.down_home_12 = null;
    target.down_home_13 = null;
    target.down_home_14 = null;
    target.down_home_15 = null;
    target.down_home_16 = null;
    target.down_home_17 = null;
    target.downHomescore11 = null;
    target.down_away_11 = null;
    target.down_away_12 = null;
    target.down_away_13 = null;
    target.down_away_14 = null;
    target.down_away_15 = null;
    target.down_away_16 = null;
    target.down_away_17 = null;
    target.downAwayscore11 = null;
    target.downSixScore1 = null;
    target.up_sixteen_group_two = null;
    target.up_sixteen_group_one_l5 = null;
    target.up_sixteen_group_one_t5 = null;
    target.up_eight_five = null;
    target.up_sixteen_group_one_l6 = null;
    target.up_sixteen_group_one_t6 = null;
    target.up_eight_six = null;
    target.horLine3 = null;
    target.left2 = null;
    target.right2 = null;
    target.down_home_21 = null;
    target.down_home_22 = null;
    target.down_home_23 = null;
    target.down_home_24 = null;
    target.down_home_25 = null;
    target.down_home_26 = null;
    target.down_home_27 = null;
    target.down_homescore_21 = null;
    target.down_away_21 = null;
    target.down_away_22 = null;
    target.down_away_23 = null;
    target.down_away_24 = null;
    target.down_away_25 = null;
    target.down_away_26 = null;
    target.down_away_27 = null;
    target.downAwayscore21 = null;
    target.downSixScore2 = null;
    target.up_sixteen_group_three = null;
    target.up_sixteen_group_one_l7 = null;
    target.up_sixteen_group_one_t7 = null;
    target.up_eight_seven = null;
    target.up_sixteen_group_one_l8 = null;
    target.up_sixteen_group_one_t8 = null;
    target.up_eight_eight = null;
    target.horLine4 = null;
    target.left3 = null;
    target.right3 = null;
    target.down_home_31 = null;
    target.down_home_32 = null;
    target.down_home_33 = null;
    target.down_home_34 = null;
    target.down_home_35 = null;
    target.down_home_36 = null;
    target.down_home_37 = null;
    target.downHomescore31 = null;
    target.down_away_31 = null;
    target.down_away_32 = null;
    target.down_away_33 = null;
    target.down_away_34 = null;
    target.down_away_35 = null;
    target.down_away_36 = null;
    target.down_away_37 = null;
    target.down_awayscore_31 = null;
    target.down_six_score_3 = null;
    target.up_sixteen_group_four = null;
  }
}
