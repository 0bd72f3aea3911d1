package net.renleria.common.adapter;

import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import net.renleria.view.CircleImageView;

/*
 * Nested view-holder classes that keep references to the bracket row widgets.
 */
public class ShowAaginistListAdapter extends BaseAdapter
{
    /**
     * This is an inner, non-static class, so every holder instance keeps a reference to the
     * adapter that created it. All fields are null until the adapter assigns them. Nothing in this
     * class looks up, checks or clears views.
     */
    class FinalViewHolder
    {
        /**
         * Private fields of a nested class can still be read and written anywhere inside
         * ShowAaginistListAdapter. The adapter sets them directly, without accessors.
         */
        private LinearLayout final_one;
        private LinearLayout final_two;

        /**
         * There are two entrant slots, up and down, each a text plus icon pair. Every holder
         * repeats this pairing of one CircleImageView with one TextView for each slot.
         */
        private TextView final_linear_up_text;
        private CircleImageView final_linear_up_icon;

        private TextView final_linear_down_text;
        private CircleImageView final_linear_down_icon;

        /**
         * Fields pair up by suffix: down_away_n goes with down_home_n, for n from 1 to 7. Adding
         * or removing a field on one side without the other breaks that pairing. The same
         * seven-wide away/home block appears in every multi-slot holder below.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;


        /**
         * This is the only multi-slot holder without a first_round_linear field.
         */
        private LinearLayout final_linear;
    }

    /**
     * The smallest holder: one icon and one text, with no container layouts and no
     * first_round_linear. Code that toggles those layouts does not apply to this type.
     */
    class UpOneViewHolder
    {
        private CircleImageView champion_image_icon;
        private TextView champion_team_text;
    }

    /**
     * This holds the same icon and text pair as UpOneViewHolder, plus two container layouts. The
     * two classes share no supertype besides Object, so one cannot stand in for the other.
     */
    class DownOneViewHolder
    {
        private CircleImageView champion_image_icon;
        private TextView champion_team_text;
        private LinearLayout down_one;
        private LinearLayout first_round_linear;

    }

    /**
     * Two slots, l1/t1 and l2/t2, with one seven-wide away/home block. Unlike the down two-slot
     * holders, it has no group layout.
     */
    class UpTwoViewHolder
    {
        private LinearLayout first_round_linear;

        private LinearLayout up_two_one;
        private LinearLayout up_two_two;

        private CircleImageView up_two_group_l1;
        private TextView up_two_group_t1;

        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t2;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
    }

    /**
     * Field for field, this has the same shape as DownTwoViewHolder. The only difference is that
     * the two container names carry "_only". When the two-slot row changes, change both classes
     * together.
     */
    class DownTwoOnlyViewHolder
    {
        private LinearLayout first_round_linear;

        private LinearLayout down_two_only_one;
        private LinearLayout down_two_only_two;

        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;

        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        /**
         * down_two_group is declared here and in DownTwoViewHolder but not in UpTwoViewHolder.
         * Code written for the down variants cannot be pointed at the up variant unchanged.
         */
        private LinearLayout down_two_group;

    }

    class DownTwoViewHolder
    {
        private LinearLayout first_round_linear;
        private LinearLayout down_two_one;
        private LinearLayout down_two_two;

        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;

        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        private LinearLayout down_two_group;

    }

    /**
     * Four slots, l1..l4 with t1..t4, each inside one of four RelativeLayout containers. There are
     * two away/home blocks, with suffixes 1..7 and 21..27.
     */
    class UpFourTeenViewHolder
    {
        private LinearLayout first_round_linear;

        private RelativeLayout up_four_one;
        private RelativeLayout up_four_two;
        private RelativeLayout up_four_three;
        private RelativeLayout up_four_four;

        private CircleImageView up_four_group_one_l1;
        private TextView up_four_group_one_t1;

        private CircleImageView up_four_group_one_l2;
        private TextView up_four_group_one_t2;

        private CircleImageView up_four_group_one_l3;
        private TextView up_four_group_one_t3;

        private CircleImageView up_four_group_one_l4;
        private TextView up_four_group_one_t4;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        /**
         * This second block jumps from suffix 7 to 21, with no 11..17 block at this size. The
         * suffixes match the sixteen-slot holders, which also have 11..17 and 31..37. Code that
         * fills a suffix by number must skip the gap here.
         */
        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;
    }


    /**
     * This mirrors UpFourTeenViewHolder with down_ prefixes. Here the away_21 block is declared
     * before the home_1 block. That order has no effect, because fields are bound by name, not by
     * position.
     */
    class DownFourTeenViewHolder
    {
        private LinearLayout first_round_linear;

        private RelativeLayout down_four_one;
        private RelativeLayout down_four_two;
        private RelativeLayout down_four_three;
        private RelativeLayout down_four_four;

        private CircleImageView down_four_group_one_l1;
        private TextView down_four_group_one_t1;

        private CircleImageView down_four_group_one_l2;
        private TextView down_four_group_one_t2;

        private CircleImageView down_four_group_one_l3;
        private TextView down_four_group_one_t3;

        private CircleImageView down_four_group_one_l4;
        private TextView down_four_group_one_t4;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;
    }

    /**
     * Eight slots, l1..l8 with t1..t8, each inside one of eight RelativeLayout containers. There
     * are four away/home blocks, with suffixes 1..7, 11..17, 21..27 and 31..37. That makes 4 × 2 ×
     * 7 = 56 TextViews in the blocks alone.
     */
    class UpSixTeenViewHolder
    {
        private LinearLayout first_round_linear;
        private RelativeLayout up_eight_one;
        private RelativeLayout up_eight_two;
        private RelativeLayout up_eight_three;
        private RelativeLayout up_eight_four;
        private RelativeLayout up_eight_five;
        private RelativeLayout up_eight_six;
        private RelativeLayout up_eight_seven;
        private RelativeLayout up_eight_eight;

        private CircleImageView up_sixteen_group_one_l1;
        private TextView up_sixteen_group_one_t1;

        private CircleImageView up_sixteen_group_one_l2;
        private TextView up_sixteen_group_one_t2;

        private CircleImageView up_sixteen_group_one_l3;
        private TextView up_sixteen_group_one_t3;

        private CircleImageView up_sixteen_group_one_l4;
        private TextView up_sixteen_group_one_t4;

        private CircleImageView up_sixteen_group_one_l5;
        private TextView up_sixteen_group_one_t5;

        private CircleImageView up_sixteen_group_one_l6;
        private TextView up_sixteen_group_one_t6;

        private CircleImageView up_sixteen_group_one_l7;
        private TextView up_sixteen_group_one_t7;

        private CircleImageView up_sixteen_group_one_l8;
        private TextView up_sixteen_group_one_t8;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;


        private TextView down_away_11;
        private TextView down_away_12;
        private TextView down_away_13;
        private TextView down_away_14;
        private TextView down_away_15;
        private TextView down_away_16;
        private TextView down_away_17;

        private TextView down_home_11;
        private TextView down_home_12;
        private TextView down_home_13;
        private TextView down_home_14;
        private TextView down_home_15;
        private TextView down_home_16;
        private TextView down_home_17;


        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;

        private TextView down_away_31;
        private TextView down_away_32;
        private TextView down_away_33;
        private TextView down_away_34;
        private TextView down_away_35;
        private TextView down_away_36;
        private TextView down_away_37;

        private TextView down_home_31;
        private TextView down_home_32;
        private TextView down_home_33;
        private TextView down_home_34;
        private TextView down_home_35;
        private TextView down_home_36;
        private TextView down_home_37;
    }

    /**
     * Same shape as UpSixTeenViewHolder, with down_ names. The container fields are down_six_one
     * through down_six_eigth, and code that binds them must use those names exactly.
     */
    class DownSixTeenViewHolder
    {
        private LinearLayout first_round_linear;
        private RelativeLayout down_six_one;
        private RelativeLayout down_six_two;
        private RelativeLayout down_six_three;
        private RelativeLayout down_six_four;
        private RelativeLayout down_six_five;
        private RelativeLayout down_six_six;
        private RelativeLayout down_six_seven;
        private RelativeLayout down_six_eigth;

        private CircleImageView down_sixteen_group_one_l1;
        private TextView down_sixteen_group_one_t1;

        private CircleImageView down_sixteen_group_one_l2;
        private TextView down_sixteen_group_one_t2;

        private CircleImageView down_sixteen_group_one_l3;
        private TextView down_sixteen_group_one_t3;

        private CircleImageView down_sixteen_group_one_l4;
        private TextView down_sixteen_group_one_t4;

        private CircleImageView down_sixteen_group_one_l5;
        private TextView down_sixteen_group_one_t5;

        private CircleImageView down_sixteen_group_one_l6;
        private TextView down_sixteen_group_one_t6;

        private CircleImageView down_sixteen_group_one_l7;
        private TextView down_sixteen_group_one_t7;

        private CircleImageView down_sixteen_group_one_l8;
        private TextView down_sixteen_group_one_t8;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;


        private TextView down_away_11;
        private TextView down_away_12;
        private TextView down_away_13;
        private TextView down_away_14;
        private TextView down_away_15;
        private TextView down_away_16;
        private TextView down_away_17;

        private TextView down_home_11;
        private TextView down_home_12;
        private TextView down_home_13;
        private TextView down_home_14;
        private TextView down_home_15;
        private TextView down_home_16;
        private TextView down_home_17;


        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;

        private TextView down_away_31;
        private TextView down_away_32;
        private TextView down_away_33;
        private TextView down_away_34;
        private TextView down_away_35;
        private TextView down_away_36;
        private TextView down_away_37;

        private TextView down_home_31;
        private TextView down_home_32;
        private TextView down_home_33;
        private TextView down_home_34;
        private TextView down_home_35;
        private TextView down_home_36;
        private TextView down_home_37;

    }

}
