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

// The nested view holder classes bind the layout views for the different bracket layouts.
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Binds the up_two_group block (text views t1 and t2, images l1 and l2) and one score row
     * underneath it. That row has seven away and seven home text views with their
     * awayscore/homescore containers. Every id listed must exist in the inflated layout, since
     * ButterKnife throws when a required view is missing.
     */
    static class TwoTeamOnlyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.up_two_group_t1)
        TextView upTwoGroupT1;
        @Bind(R.id.up_two_group_t2)
        TextView upTwoGroupT2;
        @Bind(R.id.up_two_group_l1)
        CircleImageView upTwoGroupL1;
        @Bind(R.id.up_two_group_l2)
        CircleImageView upTwoGroupL2;
        @Bind(R.id.up_two_group)
        LinearLayout upTwoGroup;
        @Bind(R.id.aga_two_one)
        LinearLayout agaTwoOne;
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
        @Bind(R.id.aga_two_two)
        LinearLayout agaTwoTwo;
        @Bind(R.id.first_round_linear)
        LinearLayout firstRoundLinear;

        /**
         * ButterKnife.bind has to follow super(view) and runs once per holder. RecyclerView reuses
         * the holder with the same item view, so these fields stay valid for every later bind of
         * that holder.
         */
        TwoTeamOnlyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the null_lay container is bound. No other view in this layout can be reached through
     * the holder.
     */
    static class NullViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.null_lay)
        LinearLayout nullLay;

        NullViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only stage_season_name is bound here.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.stage_season_name)
        TextView stageSeasonName;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Many ids here repeat those in TwoTeamOnlyViewHolder and UpTwoOnlyViewHolder. That works
     * because each holder searches only inside its own item view, so an id only has to be unique
     * within one layout, not across the adapter.
     */
    static class DownTwoOnlyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.down_two_only_one)
        LinearLayout down_two_only_one;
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
        @Bind(R.id.down_two_only_two)
        LinearLayout down_two_only_two;
        @Bind(R.id.down_two_group_t1)
        TextView down_two_group_t1;
        @Bind(R.id.down_two_group_t2)
        TextView down_two_group_t2;
        @Bind(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;
        @Bind(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @Bind(R.id.down_two_group)
        LinearLayout down_two_group;
        /**
         * right and right1 are declared as ImageView here, as in UpTwoOnlyViewHolder and
         * DownFourViewHolder. ButterKnife casts to the declared type, so the layout must use an
         * ImageView or a subclass for these ids, or binding fails.
         */
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right_line)
        View right_line;

        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.right1_line)
        View right1_line;

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        DownTwoOnlyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This uses the same score row ids as DownTwoOnlyViewHolder. The up_tow_onlly_one and
     * up_tow_onlly_two ids must match the layout resources letter for letter. Renaming them on one
     * side only breaks the lookup.
     */
    static class UpTwoOnlyViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.up_tow_onlly_one)
        LinearLayout up_tow_onlly_one;
        @Bind(R.id.up_tow_onlly_two)
        LinearLayout up_tow_onlly_two;

        @Bind(R.id.up_two_group_t1)
        TextView up_two_group_t1;
        @Bind(R.id.up_two_group_t2)
        TextView up_two_group_t2;
        @Bind(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;
        @Bind(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @Bind(R.id.up_two_group)
        LinearLayout up_two_group;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right_line)
        View rightLine;

        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.right1_line)
        View right1Line;

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;

        UpTwoOnlyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unlike the other holders, this class is inner rather than static. It can only be constructed
     * through an adapter instance, and each holder keeps a reference to that adapter.
     */
    class DownSixTeenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.down_sixteen_group_one)
        RelativeLayout down_sixteen_group_one;
        @Bind(R.id.down_sixteen_group_one_t1)
        TextView down_sixteen_group_one_t1;
        @Bind(R.id.down_sixteen_group_one_t2)
        TextView down_sixteen_group_one_t2;
        @Bind(R.id.down_sixteen_group_one_l1)
        CircleImageView down_sixteen_group_one_l1;
        @Bind(R.id.down_sixteen_group_one_l2)
        CircleImageView down_sixteen_group_one_l2;
        @Bind(R.id.down_sixteen_group_one_t3)
        TextView down_sixteen_group_one_t3;
        @Bind(R.id.down_sixteen_group_one_t4)
        TextView down_sixteen_group_one_t4;
        @Bind(R.id.down_sixteen_group_one_l3)
        CircleImageView down_sixteen_group_one_l3;
        @Bind(R.id.down_sixteen_group_one_l4)
        CircleImageView down_sixteen_group_one_l4;

        @Bind(R.id.down_sixteen_group_one_t5)
        TextView down_sixteen_group_one_t5;
        @Bind(R.id.down_sixteen_group_one_t6)
        TextView down_sixteen_group_one_t6;
        @Bind(R.id.down_sixteen_group_one_l5)
        CircleImageView down_sixteen_group_one_l5;
        @Bind(R.id.down_sixteen_group_one_l6)
        CircleImageView down_sixteen_group_one_l6;

        @Bind(R.id.down_sixteen_group_one_t7)
        TextView down_sixteen_group_one_t7;
        @Bind(R.id.down_sixteen_group_one_t8)
        TextView down_sixteen_group_one_t8;
        @Bind(R.id.down_sixteen_group_one_l7)
        CircleImageView down_sixteen_group_one_l7;
        @Bind(R.id.down_sixteen_group_one_l8)
        CircleImageView down_sixteen_group_one_l8;


        /**
         * Score rows are numbered by group in tens. Group one uses suffixes 1 to 7, group two 11
         * to 17, group three 21 to 27 and group four 31 to 37. For example, down_home_24 is the
         * fourth home text view of the third group.
         */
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

        @Bind(R.id.down_sixteen_group_two)
        RelativeLayout down_sixteen_group_two;

        /**
         * The second group's awayscore and homescore containers end in 11, matching its row
         * suffixes 11 to 17.
         */
        @Bind(R.id.down_awayscore_11)
        LinearLayout down_awayscore_11;
        @Bind(R.id.down_away_11)
        TextView down_away_11;
        @Bind(R.id.down_away_12)
        TextView down_away_12;
        @Bind(R.id.down_away_13)
        TextView down_away_13;
        @Bind(R.id.down_away_14)
        TextView down_away_14;
        @Bind(R.id.down_away_15)
        TextView down_away_15;
        @Bind(R.id.down_away_16)
        TextView down_away_16;
        @Bind(R.id.down_away_17)
        TextView down_away_17;
        @Bind(R.id.down_home_11)
        TextView down_home_11;
        @Bind(R.id.down_home_12)
        TextView down_home_12;
        @Bind(R.id.down_home_13)
        TextView down_home_13;
        @Bind(R.id.down_home_14)
        TextView down_home_14;
        @Bind(R.id.down_home_15)
        TextView down_home_15;
        @Bind(R.id.down_home_16)
        TextView down_home_16;
        @Bind(R.id.down_home_17)
        TextView down_home_17;
        @Bind(R.id.down_homescore_11)
        LinearLayout down_homescore_11;

        @Bind(R.id.down_sixteen_group_three)
        RelativeLayout down_sixteen_group_three;

        @Bind(R.id.down_awayscore_21)
        LinearLayout down_awayscore_21;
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
        @Bind(R.id.down_home_21)
        TextView down_home_21;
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
        @Bind(R.id.down_homescore_21)
        LinearLayout down_homescore_21;

        @Bind(R.id.down_sixteen_group_four)
        RelativeLayout down_sixteen_group_four;


        /**
         * The fourth group's away container is named downAwayscore31 in camel case, unlike its
         * siblings. Look for that name when editing it together with down_homescore_31.
         */
        @Bind(R.id.down_awayscore_31)
        LinearLayout downAwayscore31;
        @Bind(R.id.down_away_31)
        TextView down_away_31;
        @Bind(R.id.down_away_32)
        TextView down_away_32;
        @Bind(R.id.down_away_33)
        TextView down_away_33;
        @Bind(R.id.down_away_34)
        TextView down_away_34;
        @Bind(R.id.down_away_35)
        TextView down_away_35;
        @Bind(R.id.down_away_36)
        TextView down_away_36;
        @Bind(R.id.down_away_37)
        TextView down_away_37;
        @Bind(R.id.down_home_31)
        TextView down_home_31;
        @Bind(R.id.down_home_32)
        TextView down_home_32;
        @Bind(R.id.down_home_33)
        TextView down_home_33;
        @Bind(R.id.down_home_34)
        TextView down_home_34;
        @Bind(R.id.down_home_35)
        TextView down_home_35;
        @Bind(R.id.down_home_36)
        TextView down_home_36;
        @Bind(R.id.down_home_37)
        TextView down_home_37;
        @Bind(R.id.down_homescore_31)
        LinearLayout down_homescore_31;

        /**
         * left, right, left1 and right1 are plain View fields here, so this layout may use any
         * view type for them. The other holders need an ImageView for the same ids.
         */
        @Bind(R.id.left)
        View left;
        @Bind(R.id.right)
        View right;
        @Bind(R.id.left1)
        View left1;
        @Bind(R.id.right1)
        View right1;
        @Bind(R.id.line_lay1)
        RelativeLayout line_lay1;

        @Bind(R.id.hor_line1)
        View hor_line1;
        @Bind(R.id.down_six_score)
        LinearLayout down_six_score;
        @Bind(R.id.down_six_six)
        RelativeLayout down_six_six;
        @Bind(R.id.down_six_seven)
        RelativeLayout down_six_seven;
        @Bind(R.id.to_line1)
        View toLine1;

        @Bind(R.id.down3_hor_line1)
        View down3HorLine1;
        @Bind(R.id.down_six_score_1)
        LinearLayout down_six_score_1;
        @Bind(R.id.down_six_one)
        RelativeLayout down_six_one;
        @Bind(R.id.down_six_two)
        RelativeLayout down_six_two;
        @Bind(R.id.down3_left)
        View down3Left;
        @Bind(R.id.down3_right)
        View down3Right;
        @Bind(R.id.down3_to_line1)
        View down3ToLine1;
        @Bind(R.id.down3_line_lay1)
        RelativeLayout down3_line_lay1;

        @Bind(R.id.down_six_score_2)
        LinearLayout down_six_score_2;
        @Bind(R.id.down_six_three)
        RelativeLayout down_six_three;
        @Bind(R.id.down_six_four)
        RelativeLayout down_six_four;
        @Bind(R.id.down4_left)
        View down4Left;
        @Bind(R.id.down4_right)
        View down4Right;
        @Bind(R.id.down4_to_line1)
        View down4ToLine1;
        @Bind(R.id.down4_line_lay1)
        RelativeLayout down4_line_lay1;

        @Bind(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        @Bind(R.id.down_six_five)
        RelativeLayout down_six_five;
        /**
         * The field is spelled down_six_eigth while its id is down_six_eight. Search by the id
         * when tracing it in the layout.
         */
        @Bind(R.id.down_six_eight)
        RelativeLayout down_six_eigth;
        @Bind(R.id.down4_hor_line1)
        View down4_hor_line1;

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;

        @Bind(R.id.hor_line01)
        View hor_line01;
        @Bind(R.id.to_line01)
        View toLine01;
        @Bind(R.id.line_lay01)
        RelativeLayout lineLay01;

        /**
         * A single bind fills every field above. If any listed id is absent from this item layout,
         * ButterKnife throws while the holder is being created.
         */
        DownSixTeenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This layout has two groups. Group one uses score suffixes 1 to 7 and group two uses 21 to
     * 27, the same ids that DownSixTeenViewHolder gives its third group. Suffixes 11 to 17 are
     * never bound here.
     */
    static class DownFourViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.down_four_group_one)
        LinearLayout down_four_group_one;
        @Bind(R.id.down_four_group_one_t1)
        TextView down_four_group_one_t1;
        @Bind(R.id.down_four_group_one_t2)
        TextView down_four_group_one_t2;
        @Bind(R.id.down_four_group_one_l1)
        CircleImageView down_four_group_one_l1;
        @Bind(R.id.down_four_group_one_l2)
        CircleImageView down_four_group_one_l2;
        @Bind(R.id.down_four_group_one_t3)
        TextView down_four_group_one_t3;
        @Bind(R.id.down_four_group_one_t4)
        TextView down_four_group_one_t4;
        @Bind(R.id.down_four_group_one_l3)
        CircleImageView down_four_group_one_l3;
        @Bind(R.id.down_four_group_one_l4)
        CircleImageView down_four_group_one_l4;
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
        @Bind(R.id.down_four_one)
        RelativeLayout down_four_one;
        @Bind(R.id.down_four_group_two)
        LinearLayout down_four_group_two;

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
        @Bind(R.id.down_home_21)
        TextView down_home_21;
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

        @Bind(R.id.down_four_two)
        RelativeLayout down_four_two;

        @Bind(R.id.view1)
        View view1;
        @Bind(R.id.hor_line1)
        View hor_line1;
        /**
         * The group one away container is bound as downAwayscore1, while the home container is
         * bound as down_homescore_1 above. Both ids belong to the first group.
         */
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @Bind(R.id.down_homescore_21)
        LinearLayout downHomescore21;
        @Bind(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @Bind(R.id.down_four_three)
        RelativeLayout down_four_three;
        @Bind(R.id.down_four_four)
        RelativeLayout down_four_four;
        /**
         * Unlike DownSixTeenViewHolder, these four are typed ImageView, so the layout behind this
         * holder must supply ImageViews for left, right, left1 and right1.
         */
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.left1)
        ImageView left1;
        @Bind(R.id.right1)
        ImageView right1;

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;

        /**
         * Only left1_line and right1_line are bound in this holder. A left_line or right_line view
         * in the layout has no field here.
         */
        @Bind(R.id.left1_line)
        View left1Line;
        @Bind(R.id.right1_line)
        View right1Line;

        /**
         * A single bind fills every field above. Any id listed here that is missing from the
         * inflated layout makes construction throw.
         */
        DownFourViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
