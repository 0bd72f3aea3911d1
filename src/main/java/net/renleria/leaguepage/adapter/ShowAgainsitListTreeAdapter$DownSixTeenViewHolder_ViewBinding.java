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
 * Binds the view fields of ShowAgainsitListTreeAdapter.DownSixTeenViewHolder to views looked up by
 * resource id. Fields are assigned directly, so every bound field in the holder must stay visible
 * to this class in the same package. Any field added, renamed or removed there must change in bind
 * and unbind together.
 */
public class ShowAgainsitListTreeAdapter$DownSixTeenViewHolder_ViewBinding implements Unbinder {
    private ShowAgainsitListTreeAdapter.DownSixTeenViewHolder target;

    /**
     * Fills every field of target from views found under source. findRequiredView throws IllegalStateException when an id is absent, and castView
     * throws it when the view is not of the field's type. Both messages quote the description
     * string. Binding stops at the first failure, so earlier fields stay set and later ones stay
     * null; the layout must contain every id listed here.
     */
    @UiThread
    public ShowAgainsitListTreeAdapter$DownSixTeenViewHolder_ViewBinding(ShowAgainsitListTreeAdapter.DownSixTeenViewHolder target, View source) {
        this.target = target;

        // One local is reused for every lookup. Each find must come right before the assignment
        // that consumes it, or a field would receive the previous view.
        View view;
        // First block: two t/l pairs, each followed by its down_six view. The same shape repeats
        // for t3/l3 through t8/l8 in the later blocks.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t1, "field 'down_sixteen_group_one_t1'");
        // castView's target type is taken from the field's declared type. Changing that type in
        // the holder changes what this cast checks, with no edit needed here.
        target.down_sixteen_group_one_t1 = Utils.castView(view, R.id.down_sixteen_group_one_t1, "field 'down_sixteen_group_one_t1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l1, "field 'down_sixteen_group_one_l1'");
        target.down_sixteen_group_one_l1 = Utils.castView(view, R.id.down_sixteen_group_one_l1, "field 'down_sixteen_group_one_l1'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_six_one, "field 'down_six_one'");
        target.down_six_one = Utils.castView(view, R.id.down_six_one, "field 'down_six_one'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l2, "field 'down_sixteen_group_one_l2'");
        target.down_sixteen_group_one_l2 = Utils.castView(view, R.id.down_sixteen_group_one_l2, "field 'down_sixteen_group_one_l2'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t2, "field 'down_sixteen_group_one_t2'");
        target.down_sixteen_group_one_t2 = Utils.castView(view, R.id.down_sixteen_group_one_t2, "field 'down_sixteen_group_one_t2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_six_two, "field 'down_six_two'");
        target.down_six_two = Utils.castView(view, R.id.down_six_two, "field 'down_six_two'", RelativeLayout.class);
        // These four fields take the found view with no castView. This only compiles while they
        // are declared as plain View, so a narrower type there needs a cast added here.
        view = Utils.findRequiredView(source, R.id.hor_line1, "field 'hor_line1'");
        target.hor_line1 = view;
        view = Utils.findRequiredView(source, R.id.left, "field 'left'");
        target.left = view;
        view = Utils.findRequiredView(source, R.id.right, "field 'right'");
        target.right = view;
        // The description names the field toLine1, not the id to_line1. The message follows the
        // field, so a field rename must update this string as well.
        view = Utils.findRequiredView(source, R.id.to_line1, "field 'toLine1'");
        target.toLine1 = view;
        // Home slots 1 to 7 of the first block. The later blocks use 11 to 17, 21 to 27 and 31 to
        // 37, so block n counts from n*10+1, and the first block from 1.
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
        // One score view for the home side and one for the away side per block. The numbering is
        // 1, 11, 21 and 31, matching the first slot of each block.
        view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
        target.down_homescore_1 = Utils.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'", LinearLayout.class);
        // Away slots follow the same numbering as the home slots above.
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
        // down_six_score, down_six_score_1, _2 and _3 are the per-block score views. Only the
        // first carries no suffix.
        view = Utils.findRequiredView(source, R.id.down_six_score, "field 'down_six_score'");
        target.down_six_score = Utils.castView(view, R.id.down_six_score, "field 'down_six_score'", LinearLayout.class);
        // Containers for the block, bound after its children. The order has no effect on the
        // lookups, which all search source independently.
        view = Utils.findRequiredView(source, R.id.line_lay1, "field 'line_lay1'");
        target.line_lay1 = Utils.castView(view, R.id.line_lay1, "field 'line_lay1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one, "field 'down_sixteen_group_one'");
        target.down_sixteen_group_one = Utils.castView(view, R.id.down_sixteen_group_one, "field 'down_sixteen_group_one'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t3, "field 'down_sixteen_group_one_t3'");
        target.down_sixteen_group_one_t3 = Utils.castView(view, R.id.down_sixteen_group_one_t3, "field 'down_sixteen_group_one_t3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l3, "field 'down_sixteen_group_one_l3'");
        target.down_sixteen_group_one_l3 = Utils.castView(view, R.id.down_sixteen_group_one_l3, "field 'down_sixteen_group_one_l3'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_six_three, "field 'down_six_three'");
        target.down_six_three = Utils.castView(view, R.id.down_six_three, "field 'down_six_three'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l4, "field 'down_sixteen_group_one_l4'");
        target.down_sixteen_group_one_l4 = Utils.castView(view, R.id.down_sixteen_group_one_l4, "field 'down_sixteen_group_one_l4'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t4, "field 'down_sixteen_group_one_t4'");
        target.down_sixteen_group_one_t4 = Utils.castView(view, R.id.down_sixteen_group_one_t4, "field 'down_sixteen_group_one_t4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_six_four, "field 'down_six_four'");
        target.down_six_four = Utils.castView(view, R.id.down_six_four, "field 'down_six_four'", RelativeLayout.class);
        // Second block: same layout as the first, with t3/l3, t4/l4 and the 01-suffixed line
        // views.
        view = Utils.findRequiredView(source, R.id.hor_line01, "field 'hor_line01'");
        target.hor_line01 = view;
        view = Utils.findRequiredView(source, R.id.left1, "field 'left1'");
        target.left1 = view;
        view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
        target.right1 = view;
        // Field toLine01 and id to_line01 differ in spelling, and the description follows the
        // field.
        view = Utils.findRequiredView(source, R.id.to_line01, "field 'toLine01'");
        target.toLine01 = view;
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
        view = Utils.findRequiredView(source, R.id.down_homescore_11, "field 'down_homescore_11'");
        target.down_homescore_11 = Utils.castView(view, R.id.down_homescore_11, "field 'down_homescore_11'", LinearLayout.class);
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

        view = Utils.findRequiredView(source, R.id.down_awayscore_11, "field 'down_awayscore_11'");
        target.down_awayscore_11 = Utils.castView(view, R.id.down_awayscore_11, "field 'down_awayscore_11'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_six_score_1, "field 'down_six_score_1'");
        target.down_six_score_1 = Utils.castView(view, R.id.down_six_score_1, "field 'down_six_score_1'", LinearLayout.class);
        // Field lineLay01 is bound from id line_lay01, and the description uses the field name.
        view = Utils.findRequiredView(source, R.id.line_lay01, "field 'lineLay01'");
        target.lineLay01 = Utils.castView(view, R.id.line_lay01, "field 'lineLay01'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_two, "field 'down_sixteen_group_two'");
        target.down_sixteen_group_two = Utils.castView(view, R.id.down_sixteen_group_two, "field 'down_sixteen_group_two'", RelativeLayout.class);
        // Third block, using t5/l5 and t6/l6 and the down3 line views.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t5, "field 'down_sixteen_group_one_t5'");
        target.down_sixteen_group_one_t5 = Utils.castView(view, R.id.down_sixteen_group_one_t5, "field 'down_sixteen_group_one_t5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l5, "field 'down_sixteen_group_one_l5'");
        target.down_sixteen_group_one_l5 = Utils.castView(view, R.id.down_sixteen_group_one_l5, "field 'down_sixteen_group_one_l5'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_six_five, "field 'down_six_five'");
        target.down_six_five = Utils.castView(view, R.id.down_six_five, "field 'down_six_five'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l6, "field 'down_sixteen_group_one_l6'");
        target.down_sixteen_group_one_l6 = Utils.castView(view, R.id.down_sixteen_group_one_l6, "field 'down_sixteen_group_one_l6'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t6, "field 'down_sixteen_group_one_t6'");
        target.down_sixteen_group_one_t6 = Utils.castView(view, R.id.down_sixteen_group_one_t6, "field 'down_sixteen_group_one_t6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_six_six, "field 'down_six_six'");
        target.down_six_six = Utils.castView(view, R.id.down_six_six, "field 'down_six_six'", RelativeLayout.class);
        // The id is down3_hor_line1 and the field is down3HorLine1. Like the other line views it
        // stays an uncast View.
        view = Utils.findRequiredView(source, R.id.down3_hor_line1, "field 'down3HorLine1'");

        target.down3HorLine1 = view;
        view = Utils.findRequiredView(source, R.id.down3_left, "field 'down3Left'");
        target.down3Left = view;
        view = Utils.findRequiredView(source, R.id.down3_right, "field 'down3Right'");
        target.down3Right = view;
        view = Utils.findRequiredView(source, R.id.down3_to_line1, "field 'down3ToLine1'");
        target.down3ToLine1 = view;
        // Home slots 21 to 27 of the third block.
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
        view = Utils.findRequiredView(source, R.id.down_awayscore_21, "field 'down_awayscore_21'");
        target.down_awayscore_21 = Utils.castView(view, R.id.down_awayscore_21, "field 'down_awayscore_21'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_six_score_2, "field 'down_six_score_2'");
        target.down_six_score_2 = Utils.castView(view, R.id.down_six_score_2, "field 'down_six_score_2'", LinearLayout.class);
        // down3_line_lay1 is the third block's line container. The second block used lineLay01 and
        // the first used line_lay1.
        view = Utils.findRequiredView(source, R.id.down3_line_lay1, "field 'down3_line_lay1'");
        target.down3_line_lay1 = Utils.castView(view, R.id.down3_line_lay1, "field 'down3_line_lay1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_three, "field 'down_sixteen_group_three'");
        target.down_sixteen_group_three = Utils.castView(view, R.id.down_sixteen_group_three, "field 'down_sixteen_group_three'", RelativeLayout.class);
        // Fourth block, using t7/l7 and t8/l8 and the down4 line views.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t7, "field 'down_sixteen_group_one_t7'");
        target.down_sixteen_group_one_t7 = Utils.castView(view, R.id.down_sixteen_group_one_t7, "field 'down_sixteen_group_one_t7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l7, "field 'down_sixteen_group_one_l7'");
        target.down_sixteen_group_one_l7 = Utils.castView(view, R.id.down_sixteen_group_one_l7, "field 'down_sixteen_group_one_l7'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_six_seven, "field 'down_six_seven'");
        target.down_six_seven = Utils.castView(view, R.id.down_six_seven, "field 'down_six_seven'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_l8, "field 'down_sixteen_group_one_l8'");
        target.down_sixteen_group_one_l8 = Utils.castView(view, R.id.down_sixteen_group_one_l8, "field 'down_sixteen_group_one_l8'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t8, "field 'down_sixteen_group_one_t8'");
        target.down_sixteen_group_one_t8 = Utils.castView(view, R.id.down_sixteen_group_one_t8, "field 'down_sixteen_group_one_t8'", TextView.class);
        // The id is down_six_eight but the field is down_six_eigth, and the description carries
        // the field's spelling. Renaming either side means editing the id reference and the field
        // name separately.
        view = Utils.findRequiredView(source, R.id.down_six_eight, "field 'down_six_eigth'");
        target.down_six_eigth = Utils.castView(view, R.id.down_six_eight, "field 'down_six_eigth'", RelativeLayout.class);
        // Fourth-block line views, again plain View with no cast.
        view = Utils.findRequiredView(source, R.id.down4_hor_line1, "field 'down4_hor_line1'");
        target.down4_hor_line1 = view;
        view = Utils.findRequiredView(source, R.id.down4_left, "field 'down4Left'");
        target.down4Left = view;
        view = Utils.findRequiredView(source, R.id.down4_right, "field 'down4Right'");
        target.down4Right = view;
        view = Utils.findRequiredView(source, R.id.down4_to_line1, "field 'down4ToLine1'");
        target.down4ToLine1 = view;
        // Home slots 31 to 37 of the fourth block.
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
        view = Utils.findRequiredView(source, R.id.down_homescore_31, "field 'down_homescore_31'");
        target.down_homescore_31 = Utils.castView(view, R.id.down_homescore_31, "field 'down_homescore_31'", LinearLayout.class);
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
        // The field is downAwayscore31 while its siblings use snake case, such as
        // down_awayscore_21. The id stays down_awayscore_31.
        view = Utils.findRequiredView(source, R.id.down_awayscore_31, "field 'downAwayscore31'");
        target.downAwayscore31 = Utils.castView(view, R.id.down_awayscore_31, "field 'downAwayscore31'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_six_score_3, "field 'down_six_score_3'");

        target.down_six_score_3 = Utils.castView(view, R.id.down_six_score_3, "field 'down_six_score_3'", LinearLayout.class);
        // down4_line_lay1 is the fourth block's line container, bound before the group view as in
        // the earlier blocks.
        view = Utils.findRequiredView(source, R.id.down4_line_lay1, "field 'down4_line_lay1'");
        target.down4_line_lay1 = Utils.castView(view, R.id.down4_line_lay1, "field 'down4_line_lay1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_four, "field 'down_sixteen_group_four'");
        target.down_sixteen_group_four = Utils.castView(view, R.id.down_sixteen_group_four, "field 'down_sixteen_group_four'", RelativeLayout.class);
        // Bound last, so it is reached only when every earlier id was found and cast. A missing id
        // above leaves this field null.
        view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
        target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    }

    /**
     * Drops every reference set by bind, so the holder no longer keeps the found views after
     * unbinding. It does not touch the views themselves. Each field assigned in bind needs a
     * matching line here, or that reference outlives the unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShowAgainsitListTreeAdapter.DownSixTeenViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared in the same order as bind assigns them. That order is only for matching the two
        // lists line by line; clearing does not depend on it.
        target.down_sixteen_group_one_t1 = null;
        target.down_sixteen_group_one_l1 = null;
        target.down_six_one = null;
        target.down_sixteen_group_one_l2 = null;
        target.down_sixteen_group_one_t2 = null;
        target.down_six_two = null;
        target.hor_line1 = null;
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
        target.down_homescore_1 = null;
        target.down_away_1 = null;
        target.down_away_2 = null;
        target.down_away_3 = null;
        target.down_away_4 = null;
        target.down_away_5 = null;
        target.down_away_6 = null;
        target.down_away_7 = null;
        target.down_awayscore_1 = null;
        target.down_six_score = null;
        target.line_lay1 = null;
        target.down_sixteen_group_one = null;
        target.down_sixteen_group_one_t3 = null;
        target.down_sixteen_group_one_l3 = null;
        target.down_six_three = null;
        target.down_sixteen_group_one_l4 = null;
        target.down_sixteen_group_one_t4 = null;
        target.down_six_four = null;
        target.hor_line01 = null;
        target.left1 = null;
        target.right1 = null;
        target.toLine01 = null;
        target.down_home_11 = null;
        target.down_home_12 = null;
        target.down_home_13 = null;
        target.down_home_14 = null;
        target.down_home_15 = null;
        target.down_home_16 = null;
        target.down_home_17 = null;
        target.down_homescore_11 = null;
        target.down_away_11 = null;
        target.down_away_12 = null;
        target.down_away_13 = null;
        target.down_away_14 = null;
        target.down_away_15 = null;
        target.down_away_16 = null;
        target.down_away_17 = null;
        target.down_awayscore_11 = null;
        target.down_six_score_1 = null;
        target.lineLay01 = null;
        target.down_sixteen_group_two = null;
        target.down_sixteen_group_one_t5 = null;
        target.down_sixteen_group_one_l5 = null;
        target.down_six_five = null;
        target.down_sixteen_group_one_l6 = null;
        target.down_sixteen_group_one_t6 = null;
        target.down_six_six = null;
        // The down3 line fields are cleared like the others even though bind never cast them.
        target.down3HorLine1 = null;
        target.down3Left = null;
        target.down3Right = null;
        target.down3ToLine1 = null;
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
        target.down_awayscore_21 = null;
        target.down_six_score_2 = null;
        target.down3_line_lay1 = null;
        target.down_sixteen_group_three = null;
        target.down_sixteen_group_one_t7 = null;
        target.down_sixteen_group_one_l7 = null;
        target.down_six_seven = null;
        target.down_sixteen_group_one_l8 = null;
        target.down_sixteen_group_one_t8 = null;
        // Uses the field spelling down_six_eigth, matching the bind side, not the id name.
        target.down_six_eigth = null;
        target.down4_hor_line1 = null;
        target.down4Left = null;
        target.down4Right = null;
        target.down4ToLine1 = null;
        target.down_home_31 = null;
        target.down_home_32 = null;
        target.down_home_33 = null;
        target.down_home_34 = null;
        target.down_home_35 = null;
        target.down_home_36 = null;
        target.down_home_37 = null;
        target.down_homescore_31 = null;
        target.down_away_31 = null;
        target.down_away_32 = null;
        target.down_away_33 = null;
        target.down_away_34 = null;
        target.down_away_35 = null;
        target.down_away_36 = null;
        target.down_away_37 = null;
        // Field downAwayscore31 keeps its camel-case name here as well.
        target.downAwayscore31 = null;
        target.down_six_score_3 = null;
        target.down4_line_lay1 = null;
        target.down_sixteen_group_four = null;
        // Last field, matching the last assignment in bind. A field added to bind belongs here
        // too.
        target.first_round_linear = null;
    }
}
