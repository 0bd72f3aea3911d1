package net.renleria.leaguepage.adapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * These holders each look views up by R.id inside their own itemView. Because ids are global, the
 * same id (down_home_1, right, first_round_linear and others) is bound in several holders. In each
 * holder it resolves to whatever view carries that id in that holder's inflated layout.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    static class TitleViewHolder extends BaseViewHolder {
        /**
         * Bound fields stay non-private because the generated ButterKnife binder assigns them
         * directly.
         */
        @Bind(R.id.stage_season_name)
        TextView stageSeasonName;

        TitleViewHolder(View itemView) {
            super(itemView);
            // bind must run after super(itemView) and before any field is read; until then every
            // @Bind field is null. Each @Bind here is required, so if the inflated layout lacks
            // one of these ids, bind throws rather than leaving the field null.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The declared field type must match the view class in the layout, or bind fails with a
     * ClassCastException. For example, right and right1 must really be ImageViews here.
     */
    static class DownTwoOnlyViewHolder extends BaseViewHolder {
        @Bind(R.id.down_home_1)
        TextView down_home_1;
        @Bind(R.id.down_home_2)
        TextView down_home_2;

        @Bind(R.id.down_home_3)
        TextView down_home_3;

        @Bind(R.id.down_home_4)
        TextView down_home_4;

        @Bind(R.id.down_home_5)
        TextView down_home_5;

        @Bind(R.id.down_home_6)
        TextView down_home_6;

        @Bind(R.id.down_home_7)
        TextView down_home_7;

        @Bind(R.id.down_homescore_1)
        LinearLayout down_homescore_1;

        @Bind(R.id.down_away_1)
        TextView down_away_1;

        @Bind(R.id.down_away_2)
        TextView down_away_2;

        @Bind(R.id.down_away_3)
        TextView down_away_3;

        @Bind(R.id.down_away_4)
        TextView down_away_4;

        @Bind(R.id.down_away_5)
        TextView down_away_5;

        @Bind(R.id.down_away_6)
        TextView down_away_6;

        @Bind(R.id.down_away_7)
        TextView down_away_7;

        @Bind(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;

        @Bind(R.id.right)
        ImageView right;

        @Bind(R.id.right1)
        ImageView right1;

        @Bind(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;

        @Bind(R.id.down_two_group_t1)
        TextView down_two_group_t1;

        @Bind(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @Bind(R.id.down_two_group_t2)
        TextView down_two_group_t2;

        @Bind(R.id.down_two_group)
        LinearLayout down_two_group;
        /**
         * These lines are declared as plain View, so any view type under these ids binds.
         */
        @Bind(R.id.right_line)
        View right_line;

        @Bind(R.id.right1_line)
        View right1_line;

        @Bind(R.id.down_two_only_one)
        LinearLayout down_two_only_one;

        @Bind(R.id.down_two_only_two)
        LinearLayout down_two_only_two;

        /**
         * first_round_linear is bound in every holder except the title and null holders, so each
         * of those other layouts must contain it.
         */
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;

        DownTwoOnlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder binds the same score ids as DownTwoOnlyViewHolder, but its group views use
     * up_two_* ids. The two containers use up_tow_onlly_one and up_tow_onlly_two exactly as
     * spelled, so the XML ids and these annotations must change together.
     */
    static class UpTwoOnlyViewHolder extends BaseViewHolder {
        @Bind(R.id.down_home_1)
        TextView down_home_1;
        @Bind(R.id.down_home_2)
        TextView down_home_2;

        @Bind(R.id.down_home_3)
        TextView down_home_3;

        @Bind(R.id.down_home_4)
        TextView down_home_4;

        @Bind(R.id.down_home_5)
        TextView down_home_5;

        @Bind(R.id.down_home_6)
        TextView down_home_6;

        @Bind(R.id.down_home_7)
        TextView down_home_7;

        @Bind(R.id.down_homescore_1)
        LinearLayout down_homescore_1;

        @Bind(R.id.down_away_1)
        TextView down_away_1;

        @Bind(R.id.down_away_2)
        TextView down_away_2;

        @Bind(R.id.down_away_3)
        TextView down_away_3;

        @Bind(R.id.down_away_4)
        TextView down_away_4;

        @Bind(R.id.down_away_5)
        TextView down_away_5;

        @Bind(R.id.down_away_6)
        TextView down_away_6;

        @Bind(R.id.down_away_7)
        TextView down_away_7;

        @Bind(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;

        @Bind(R.id.right)
        ImageView right;

        @Bind(R.id.right1)
        ImageView right1;

        @Bind(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;

        @Bind(R.id.up_two_group_t1)
        TextView up_two_group_t1;

        @Bind(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @Bind(R.id.up_two_group_t2)
        TextView up_two_group_t2;

        @Bind(R.id.up_two_group)
        LinearLayout up_two_group;
        @Bind(R.id.right_line)
        View rightLine;

        @Bind(R.id.right1_line)
        View right1Line;

        @Bind(R.id.up_tow_onlly_one)
        LinearLayout up_tow_onlly_one;

        @Bind(R.id.up_tow_onlly_two)
        LinearLayout up_tow_onlly_two;

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;

        UpTwoOnlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This layout must carry two rows of seven home and away TextViews: ids ending 1 to 7 and ids
     * ending 21 to 27, 28 score views in all. It also needs four group avatar and name pairs.
     */
    static class DownFourViewHolder extends BaseViewHolder {
        @Bind(R.id.down_home_1)
        TextView down_home_1;
        @Bind(R.id.down_away_1)
        TextView down_away_1;
        @Bind(R.id.down_home_2)
        TextView down_home_2;
        @Bind(R.id.down_away_2)
        TextView down_away_2;
        @Bind(R.id.down_four_one)
        RelativeLayout down_four_one;
        @Bind(R.id.down_four_two)
        RelativeLayout down_four_two;
        @Bind(R.id.down_four_group_one_l1)
        CircleImageView down_four_group_one_l1;
        @Bind(R.id.down_four_group_one_t1)
        TextView down_four_group_one_t1;
        @Bind(R.id.down_four_group_one_l2)
        CircleImageView down_four_group_one_l2;
        @Bind(R.id.down_four_group_one_t2)
        TextView down_four_group_one_t2;
        @Bind(R.id.down_four_group_one_l3)
        CircleImageView down_four_group_one_l3;
        @Bind(R.id.down_four_group_one_t3)
        TextView down_four_group_one_t3;
        @Bind(R.id.down_four_group_one_l4)
        CircleImageView down_four_group_one_l4;
        @Bind(R.id.down_four_group_one_t4)
        TextView down_four_group_one_t4;
        @Bind(R.id.down_four_group_one)
        LinearLayout down_four_group_one;
        @Bind(R.id.down_four_group_two)
        LinearLayout down_four_group_two;
        @Bind(R.id.down_four_three)
        RelativeLayout down_four_three;
        @Bind(R.id.down_four_four)
        RelativeLayout down_four_four;
        @Bind(R.id.down_home_3)
        TextView down_home_3;
        @Bind(R.id.down_home_4)
        TextView down_home_4;
        @Bind(R.id.down_home_5)
        TextView down_home_5;
        @Bind(R.id.down_home_6)
        TextView down_home_6;
        @Bind(R.id.down_home_7)
        TextView down_home_7;
        @Bind(R.id.down_homescore_1)
        LinearLayout down_homescore_1;
        @Bind(R.id.hor_line1)
        View hor_line1;
        @Bind(R.id.down_away_3)
        TextView down_away_3;

        @Bind(R.id.down_away_4)
        TextView down_away_4;

        @Bind(R.id.down_away_5)
        TextView down_away_5;

        @Bind(R.id.down_away_6)
        TextView down_away_6;

        @Bind(R.id.down_away_7)
        TextView down_away_7;

        /**
         * The field name differs from the id (downAwayscore1 for down_awayscore_1); only the id
         * decides what gets bound.
         */
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;


        /**
         * left and right are paired with left1 and right1, and all four must be ImageViews in this
         * layout, unlike the plain View fields DownSixTeenViewHolder uses for the same ids.
         */
        @Bind(R.id.left)
        ImageView left;

        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.left1)
        ImageView left1;

        @Bind(R.id.left1_line)
        View left1Line;

        @Bind(R.id.right1_line)
        View right1Line;

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.down_home_21)
        TextView down_home_21;
        @Bind(R.id.down_homescore_21)
        LinearLayout downHomescore21;
        @Bind(R.id.down_away_21)
        TextView down_away_21;
        @Bind(R.id.down_away_22)
        TextView down_away_22;
        @Bind(R.id.down_away_23)
        TextView down_away_23;
        @Bind(R.id.down_away_24)
        TextView down_away_24;
        @Bind(R.id.down_away_25)
        TextView down_away_25;
        @Bind(R.id.down_away_26)
        TextView down_away_26;
        @Bind(R.id.down_away_27)
        TextView down_away_27;
        @Bind(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @Bind(R.id.view1)
        View view1;
        @Bind(R.id.down_home_22)
        TextView down_home_22;
        @Bind(R.id.down_home_23)
        TextView down_home_23;
        @Bind(R.id.down_home_24)
        TextView down_home_24;
        @Bind(R.id.down_home_25)
        TextView down_home_25;
        @Bind(R.id.down_home_26)
        TextView down_home_26;
        @Bind(R.id.down_home_27)
        TextView down_home_27;

        DownFourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike the other holders this one is not static, so every instance holds a reference to the
     * enclosing adapter. It can only be created from inside the adapter or through an adapter
     * instance (adapter.new DownSixTeenViewHolder(view)).
     */
    class DownSixTeenViewHolder extends BaseViewHolder {

        /**
         * Only group one has its eight avatar and name pairs bound; groups two to four are bound
         * as containers alone.
         */
        @Bind(R.id.down_sixteen_group_one)
        RelativeLayout down_sixteen_group_one;
        @Bind(R.id.down_sixteen_group_one_l1)
        CircleImageView down_sixteen_group_one_l1;
        @Bind(R.id.down_sixteen_group_one_t1)
        TextView down_sixteen_group_one_t1;
        @Bind(R.id.down_sixteen_group_one_l2)
        CircleImageView down_sixteen_group_one_l2;
        @Bind(R.id.down_sixteen_group_one_t2)
        TextView down_sixteen_group_one_t2;
        @Bind(R.id.down_sixteen_group_one_l3)
        CircleImageView down_sixteen_group_one_l3;
        @Bind(R.id.down_sixteen_group_one_t3)
        TextView down_sixteen_group_one_t3;
        @Bind(R.id.down_sixteen_group_one_l4)
        CircleImageView down_sixteen_group_one_l4;
        @Bind(R.id.down_sixteen_group_one_t4)
        TextView down_sixteen_group_one_t4;
        @Bind(R.id.down_sixteen_group_one_l5)
        CircleImageView down_sixteen_group_one_l5;
        @Bind(R.id.down_sixteen_group_one_t5)
        TextView down_sixteen_group_one_t5;
        @Bind(R.id.down_sixteen_group_one_l6)
        CircleImageView down_sixteen_group_one_l6;
        @Bind(R.id.down_sixteen_group_one_t6)
        TextView down_sixteen_group_one_t6;
        @Bind(R.id.down_sixteen_group_one_l7)
        CircleImageView down_sixteen_group_one_l7;
        @Bind(R.id.down_sixteen_group_one_t7)
        TextView down_sixteen_group_one_t7;
        @Bind(R.id.down_sixteen_group_one_l8)
        CircleImageView down_sixteen_group_one_l8;
        @Bind(R.id.down_sixteen_group_one_t8)
        TextView down_sixteen_group_one_t8;
        @Bind(R.id.down_sixteen_group_two)
        RelativeLayout down_sixteen_group_two;
        @Bind(R.id.down_sixteen_group_three)
        RelativeLayout down_sixteen_group_three;
        @Bind(R.id.down_sixteen_group_four)
        RelativeLayout down_sixteen_group_four;
        /**
         * Eight containers, down_six_one to down_six_eight. The last field is spelled
         * down_six_eigth but binds the id down_six_eight.
         */
        @Bind(R.id.down_six_one)
        RelativeLayout down_six_one;
        @Bind(R.id.down_six_two)
        RelativeLayout down_six_two;
        @Bind(R.id.down_six_three)
        RelativeLayout down_six_three;
        @Bind(R.id.down_six_four)
        RelativeLayout down_six_four;
        @Bind(R.id.down_six_five)
        RelativeLayout down_six_five;
        @Bind(R.id.down_six_six)
        RelativeLayout down_six_six;
        @Bind(R.id.down_six_seven)
        RelativeLayout down_six_seven;
        @Bind(R.id.down_six_eight)
        RelativeLayout down_six_eigth;

        @Bind(R.id.to_line1)
        View toLine1;
        @Bind(R.id.hor_line1)
        View hor_line1;
        /**
         * right1, left1, right and left are typed View here, so this layout may use any view class
         * for them, unlike the ImageView fields in the other holders.
         */
        @Bind(R.id.right1)
        View right1;
        @Bind(R.id.left1)
        View left1;

        @Bind(R.id.right)
        View right;
        @Bind(R.id.left)
        View left;
        @Bind(R.id.line_lay1)
        RelativeLayout line_lay1;
        @Bind(R.id.hor_line01)
        View hor_line01;
        @Bind(R.id.to_line01)
        View toLine01;
        @Bind(R.id.line_lay01)
        RelativeLayout lineLay01;
        /**
         * The down3_ and down4_ sets repeat the left, right, hor_line1 and to_line1 pattern under
         * their own prefixes. Each set needs all of its ids in the layout.
         */
        @Bind(R.id.down3_left)
        View down3Left;
        @Bind(R.id.down3_hor_line1)
        View down3HorLine1;
        @Bind(R.id.down3_right)
        View down3Right;
        @Bind(R.id.down3_to_line1)
        View down3ToLine1;
        @Bind(R.id.down3_line_lay1)
        RelativeLayout down3_line_lay1;
        @Bind(R.id.down4_left)
        View down4Left;
        @Bind(R.id.down4_hor_line1)
        View down4_hor_line1;
        @Bind(R.id.down4_right)
        View down4Right;
        @Bind(R.id.down4_to_line1)
        View down4ToLine1;
        @Bind(R.id.down4_line_lay1)
        RelativeLayout down4_line_lay1;
        @Bind(R.id.down_six_score)
        LinearLayout down_six_score;
        @Bind(R.id.down_six_score_1)
        LinearLayout down_six_score_1;
        @Bind(R.id.down_six_score_2)
        LinearLayout down_six_score_2;
        @Bind(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        /**
         * Score ids here form a grid: suffix n, 1n, 2n and 3n for n = 1 to 7. That gives 4 × 7 =
         * 28 home and 28 away TextViews, plus four homescore and four awayscore containers
         * (suffixes 1, 11, 21, 31). Every one must exist in the layout.
         */
        @Bind(R.id.down_home_1)
        TextView down_home_1;
        @Bind(R.id.down_away_1)
        TextView down_away_1;
        @Bind(R.id.down_home_11)
        TextView down_home_11;
        @Bind(R.id.down_away_11)
        TextView down_away_11;
        @Bind(R.id.down_home_21)
        TextView down_home_21;
        @Bind(R.id.down_away_21)
        TextView down_away_21;
        @Bind(R.id.down_home_31)
        TextView down_home_31;
        @Bind(R.id.down_away_31)
        TextView down_away_31;
        @Bind(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @Bind(R.id.down_homescore_1)
        LinearLayout down_homescore_1;

        @Bind(R.id.down_home_2)
        TextView down_home_2;

        @Bind(R.id.down_away_2)
        TextView down_away_2;

        @Bind(R.id.down_home_12)
        TextView down_home_12;

        @Bind(R.id.down_away_12)
        TextView down_away_12;

        @Bind(R.id.down_home_22)
        TextView down_home_22;

        @Bind(R.id.down_away_22)
        TextView down_away_22;
        @Bind(R.id.down_home_32)
        TextView down_home_32;

        @Bind(R.id.down_away_32)
        TextView down_away_32;

        @Bind(R.id.down_awayscore_11)
        LinearLayout down_awayscore_11;
        @Bind(R.id.down_homescore_11)
        LinearLayout down_homescore_11;

        @Bind(R.id.down_home_3)
        TextView down_home_3;

        @Bind(R.id.down_away_3)
        TextView down_away_3;

        @Bind(R.id.down_home_13)
        TextView down_home_13;

        @Bind(R.id.down_away_13)
        TextView down_away_13;

        @Bind(R.id.down_home_23)
        TextView down_home_23;

        @Bind(R.id.down_away_23)
        TextView down_away_23;
        @Bind(R.id.down_home_33)
        TextView down_home_33;

        @Bind(R.id.down_away_33)
        TextView down_away_33;
        @Bind(R.id.down_awayscore_21)
        LinearLayout down_awayscore_21;
        @Bind(R.id.down_homescore_21)
        LinearLayout down_homescore_21;

        @Bind(R.id.down_home_4)
        TextView down_home_4;

        @Bind(R.id.down_away_4)
        TextView down_away_4;
        @Bind(R.id.down_home_14)
        TextView down_home_14;

        @Bind(R.id.down_away_14)
        TextView down_away_14;

        @Bind(R.id.down_home_24)
        TextView down_home_24;

        @Bind(R.id.down_away_24)
        TextView down_away_24;
        @Bind(R.id.down_home_34)
        TextView down_home_34;

        @Bind(R.id.down_away_34)
        TextView down_away_34;
        @Bind(R.id.down_awayscore_31)
        LinearLayout downAwayscore31;
        @Bind(R.id.down_homescore_31)
        LinearLayout down_homescore_31;

        @Bind(R.id.down_home_5)
        TextView down_home_5;

        @Bind(R.id.down_away_5)
        TextView down_away_5;
        @Bind(R.id.down_home_15)
        TextView down_home_15;

        @Bind(R.id.down_away_15)
        TextView down_away_15;

        @Bind(R.id.down_home_25)
        TextView down_home_25;

        @Bind(R.id.down_away_25)
        TextView down_away_25;
        @Bind(R.id.down_home_35)
        TextView down_home_35;

        @Bind(R.id.down_away_35)
        TextView down_away_35;
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.down_home_6)
        TextView down_home_6;
        @Bind(R.id.down_away_6)
        TextView down_away_6;
        @Bind(R.id.down_home_16)
        TextView down_home_16;
        @Bind(R.id.down_away_16)
        TextView down_away_16;
        @Bind(R.id.down_home_26)
        TextView down_home_26;
        @Bind(R.id.down_away_26)
        TextView down_away_26;
        @Bind(R.id.down_home_36)
        TextView down_home_36;
        @Bind(R.id.down_away_36)
        TextView down_away_36;
        @Bind(R.id.down_home_7)
        TextView down_home_7;
        @Bind(R.id.down_away_7)
        TextView down_away_7;
        @Bind(R.id.down_home_17)
        TextView down_home_17;
        @Bind(R.id.down_away_17)
        TextView down_away_17;
        @Bind(R.id.down_home_27)
        TextView down_home_27;
        @Bind(R.id.down_away_27)
        TextView down_away_27;
        @Bind(R.id.down_home_37)
        TextView down_home_37;
        @Bind(R.id.down_away_37)
        TextView down_away_37;


        DownSixTeenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The layout for this holder needs only null_lay; no score or group ids are looked up.
     */
    static class NullViewHolder extends BaseViewHolder {
        @Bind(R.id.null_lay)
        LinearLayout nullLay;

        NullViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder binds the same score ids and up_two_group ids as UpTwoOnlyViewHolder, under
     * camelCase field names. Its two containers use aga_two_one and aga_two_two instead, so a
     * layout made for UpTwoOnlyViewHolder would fail to bind here.
     */
    static class TwoTeamOnlyViewHolder extends BaseViewHolder {
        @Bind(R.id.down_home_1)
        TextView downHome1;
        @Bind(R.id.down_home_2)
        TextView downHome2;
        @Bind(R.id.down_home_3)
        TextView downHome3;
        @Bind(R.id.down_home_4)
        TextView downHome4;
        @Bind(R.id.down_home_5)
        TextView downHome5;
        @Bind(R.id.down_home_6)
        TextView downHome6;
        @Bind(R.id.down_home_7)
        TextView downHome7;
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @Bind(R.id.down_away_1)
        TextView downAway1;
        @Bind(R.id.down_away_2)
        TextView downAway2;
        @Bind(R.id.down_away_3)
        TextView downAway3;
        @Bind(R.id.down_away_4)
        TextView downAway4;
        @Bind(R.id.down_away_5)
        TextView downAway5;
        @Bind(R.id.down_away_6)
        TextView downAway6;
        @Bind(R.id.down_away_7)
        TextView downAway7;
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @Bind(R.id.up_two_group_l1)
        CircleImageView upTwoGroupL1;
        @Bind(R.id.up_two_group_t1)
        TextView upTwoGroupT1;
        @Bind(R.id.up_two_group_l2)
        CircleImageView upTwoGroupL2;
        @Bind(R.id.up_two_group_t2)
        TextView upTwoGroupT2;
        @Bind(R.id.up_two_group)
        LinearLayout upTwoGroup;


        @Bind(R.id.aga_two_one)
        LinearLayout agaTwoOne;
        @Bind(R.id.aga_two_two)
        LinearLayout agaTwoTwo;
        @Bind(R.id.first_round_linear)
        LinearLayout firstRoundLinear;

        TwoTeamOnlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
