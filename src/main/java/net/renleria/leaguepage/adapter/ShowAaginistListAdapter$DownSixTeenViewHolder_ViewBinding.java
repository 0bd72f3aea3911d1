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
 * Binds one holder's views by id from the source view. The target fields are set directly,
 * so they cannot be private in DownSixTeenViewHolder. The layout repeats one block four times,
 * then adds one container at the end.
 */
public class ShowAaginistListAdapter$DownSixTeenViewHolder_ViewBinding implements Unbinder {
    private ShowAaginistListAdapter.DownSixTeenViewHolder target;

    /**
     * Every lookup here is required. If the layout under source lacks any of these ids,
     * findRequiredView throws and names the field from its message argument. Binding runs top to
     * bottom, so a failure partway leaves the earlier fields assigned and all later ones
     * untouched.
     */
    @UiThread
    public ShowAaginistListAdapter$DownSixTeenViewHolder_ViewBinding(ShowAaginistListAdapter.DownSixTeenViewHolder target, View source) {
        this.target = target;

        // One local is reused for each lookup. It always holds the view just found before it is
        // cast or stored.
        View view;
        // Each pair of lines finds the view and then casts it to the declared type of the field.
        // If the view with that id is of a type the field cannot hold, castView fails and names
        // the field rather than letting a bare cast error escape.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one_t1, "field 'down_sixteen_group_one_t1'");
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
        // Only four ids per block are stored without castView: a horizontal line, left, right and
        // a to-line view. Their fields are declared as plain View, so any view type in the layout
        // fits. Giving one of them a narrower type would also require a castView here.
        view = Utils.findRequiredView(source, R.id.hor_line1, "field 'hor_line1'");
        target.hor_line1 = view;
        view = Utils.findRequiredView(source, R.id.left, "field 'left'");
        target.left = view;
        view = Utils.findRequiredView(source, R.id.right, "field 'right'");
        target.right = view;
        // The id uses underscores (to_line1) and the field uses camel case (toLine1). Matching is
        // by the id constant and the field name written here, never by converting one name into
        // the other.
        view = Utils.findRequiredView(source, R.id.to_line1, "field 'toLine1'");
        target.toLine1 = view;
        // Home fields 1 to 7 belong to the first block. Each later block shifts the numbers by
        // ten, so block n uses 10*(n-1)+1 to 10*(n-1)+7. For example, the third block uses
        // down_home_21 through down_home_27. The away fields follow the same numbering.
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
        // Each block has exactly one home score and one away score field. Their suffix is the
        // block's first home number: 1, 11, 21 and 31.
        view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
        target.down_homescore_1 = Utils.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'", LinearLayout.class);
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
        // The block total score has no suffix in the first block, then _1, _2 and _3 in the next
        // three. Its suffix is therefore one less than the block number, unlike the home and away
        // fields.
        view = Utils.findRequiredView(source, R.id.down_six_score, "field 'down_six_score'");
        target.down_six_score = Utils.castView(view, R.id.down_six_score, "field 'down_six_score'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.line_lay1, "field 'line_lay1'");
        target.line_lay1 = Utils.castView(view, R.id.line_lay1, "field 'line_lay1'", RelativeLayout.class);
        // The container for the first block is bound after its children. Order does not matter for
        // finding views, because every lookup starts from the same source.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_one, "field 'down_sixteen_group_one'");
        target.down_sixteen_group_one = Utils.castView(view, R.id.down_sixteen_group_one, "field 'down_sixteen_group_one'", RelativeLayout.class);
        // The t and l fields continue the numbering across blocks, two per block. Block n uses
        // indices 2n-1 and 2n, so the second block starts at t3 and l3, and the fourth block ends
        // at t8 and l8.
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
        // The second block's line views use a 01 suffix (hor_line01, left1, right1, to_line01)
        // instead of a block number. The third and fourth blocks switch to a down3 and down4
        // prefix.
        view = Utils.findRequiredView(source, R.id.hor_line01, "field 'hor_line01'");
        target.hor_line01 = view;
        view = Utils.findRequiredView(source, R.id.left1, "field 'left1'");
        target.left1 = view;
        view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
        target.right1 = view;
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
        // The second block's line layout field is camel case lineLay01, while the other blocks
        // keep underscore names for the same role.
        view = Utils.findRequiredView(source, R.id.line_lay01, "field 'lineLay01'");
        target.lineLay01 = Utils.castView(view, R.id.line_lay01, "field 'lineLay01'", RelativeLayout.class);
        // This closes the second block. The fields of each block are bound in a fixed order: t and
        // l pairs, line views, home names, home score, away names, away score, block score, line
        // layout, container.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_two, "field 'down_sixteen_group_two'");
        target.down_sixteen_group_two = Utils.castView(view, R.id.down_sixteen_group_two, "field 'down_sixteen_group_two'", RelativeLayout.class);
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
        // The third block names its line views with a down3 prefix. The fourth block does the same
        // with down4.
        view = Utils.findRequiredView(source, R.id.down3_hor_line1, "field 'down3HorLine1'");
        target.down3HorLine1 = view;
        view = Utils.findRequiredView(source, R.id.down3_left, "field 'down3Left'");
        target.down3Left = view;
        view = Utils.findRequiredView(source, R.id.down3_right, "field 'down3Right'");
        target.down3Right = view;
        view = Utils.findRequiredView(source, R.id.down3_to_line1, "field 'down3ToLine1'");
        target.down3ToLine1 = view;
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
        view = Utils.findRequiredView(source, R.id.down3_line_lay1, "field 'down3_line_lay1'");
        target.down3_line_lay1 = Utils.castView(view, R.id.down3_line_lay1, "field 'down3_line_lay1'", RelativeLayout.class);
        // This closes the third block. Its index values are t5 to t8 across this block and the
        // next, home 21 to 27 here, and a score suffix of 2.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_three, "field 'down_sixteen_group_three'");
        target.down_sixteen_group_three = Utils.castView(view, R.id.down_sixteen_group_three, "field 'down_sixteen_group_three'", RelativeLayout.class);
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
        // The id is down_six_eight but the field and the message text spell it down_six_eigth. The
        // string only names the field in the failure message, so renaming the field means changing
        // both the string and the assignment, not the id.
        view = Utils.findRequiredView(source, R.id.down_six_eight, "field 'down_six_eigth'");
        target.down_six_eigth = Utils.castView(view, R.id.down_six_eight, "field 'down_six_eigth'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.down4_hor_line1, "field 'down4_hor_line1'");
        target.down4_hor_line1 = view;
        view = Utils.findRequiredView(source, R.id.down4_left, "field 'down4Left'");
        target.down4Left = view;
        view = Utils.findRequiredView(source, R.id.down4_right, "field 'down4Right'");
        target.down4Right = view;
        view = Utils.findRequiredView(source, R.id.down4_to_line1, "field 'down4ToLine1'");
        target.down4ToLine1 = view;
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
        // The id keeps the underscore form down_awayscore_31 while the field is camel case
        // downAwayscore31, unlike the three earlier away score fields. Unbind must clear the same
        // camel case name.
        view = Utils.findRequiredView(source, R.id.down_awayscore_31, "field 'downAwayscore31'");
        target.downAwayscore31 = Utils.castView(view, R.id.down_awayscore_31, "field 'downAwayscore31'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_six_score_3, "field 'down_six_score_3'");
        target.down_six_score_3 = Utils.castView(view, R.id.down_six_score_3, "field 'down_six_score_3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down4_line_lay1, "field 'down4_line_lay1'");
        target.down4_line_lay1 = Utils.castView(view, R.id.down4_line_lay1, "field 'down4_line_lay1'", RelativeLayout.class);
        // This closes the fourth and last repeated block. Home numbers run 31 to 37 and the score
        // suffix is 3.
        view = Utils.findRequiredView(source, R.id.down_sixteen_group_four, "field 'down_sixteen_group_four'");
        target.down_sixteen_group_four = Utils.castView(view, R.id.down_sixteen_group_four, "field 'down_sixteen_group_four'", RelativeLayout.class);
        // The only view outside the four blocks, and the last one bound. If any earlier id is
        // missing, this field is never set.
        view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
        target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    }

    /**
     * Clears every field that bind assigns, in the same order, so the holder stops referring to
     * the views. A field added to or removed from bind has to be matched here, or a view reference
     * outlives the unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShowAaginistListAdapter.DownSixTeenViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.downAwayscore31 = null;
        target.down_six_score_3 = null;
        target.down4_line_lay1 = null;
        target.down_sixteen_group_four = null;
        // Last field cleared. After unbind, none of the fields listed here refers to a view until
        // bind runs again.
        target.first_round_linear = null;
    }
}
