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

public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Binds one set of seven home cells (down_home_1 to 7) and seven away cells (down_away_1 to
     * 7), plus two TextView and CircleImageView pairs paired by the t1/l1 and t2/l2 suffixes.
     */
    static class DownTwoViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same IDs (first_round_linear, right, down_home_1 and others) appear in several
         * holders. Each holder looks them up only inside its own item view, so sharing an ID
         * across layouts causes no clash.
         */
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.down_two_one)
        LinearLayout down_two_one;
        @Bind(R.id.down_two_two)
        LinearLayout down_two_two;
        @Bind(R.id.down_two_group)
        LinearLayout down_two_group;
        @Bind(R.id.right_line)
        View right_line;
        @Bind(R.id.down_two_group_t1)
        TextView down_two_group_t1;
        @Bind(R.id.down_two_group_t2)
        TextView down_two_group_t2;
        @Bind(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;
        @Bind(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @Bind(R.id.down_homescore_1)
        LinearLayout down_homescore_1;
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
        @Bind(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.right1_line)
        View right1Line;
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

        DownTwoViewHolder(View view) {
            super(view);
            // Every @Bind field here is required, so bind throws at construction if the inflated
            // layout lacks one of these IDs. A layout edit that removes a view must also remove
            // its field or mark it @Nullable. The fields stay null until this call, which is why
            // it runs in the constructor before any use.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds one CircleImageView and TextView pair along with the line and down_one containers. The
     * line ID is shared with UpOneViewHolder, but each holder resolves it inside its own layout.
     */
    static class DownOneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @Bind(R.id.champion_team_text)
        TextView champion_team_text;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.down_one)
        LinearLayout down_one;

        DownOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is the smallest holder: one TextView, one line View and one CircleImageView. Its layout
     * must provide text2, line and imageView6, or construction fails.
     */
    static class UpOneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.imageView6)
        CircleImageView imageView6;


        UpOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Mirrors DownTwoViewHolder's seven home and seven away cells, with its own pair of group text
     * and image views. The right and right1 IDs are bound as ImageView as in DownTwoViewHolder.
     */
    static class UpTwoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.up_two_one)
        LinearLayout up_two_one;
        @Bind(R.id.up_two_two)
        LinearLayout up_two_two;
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
        /**
         * down_homescore_1 is bound to a camelCase field while down_awayscore_1 keeps underscores.
         * Both still bind by ID, so code that reads them must use the field names as written.
         */
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @Bind(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @Bind(R.id.up_two_group)
        LinearLayout up_two_group;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right_line)
        View rightLine;
        @Bind(R.id.up_two_group_t1)
        TextView up_two_group_t1;
        @Bind(R.id.up_two_group_t2)
        TextView up_two_group_t2;
        @Bind(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;
        @Bind(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.right1_line)
        View right1Line;


        UpTwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds two sets of seven home and away cells, with suffixes 1 to 7 and 21 to 27, each with
     * its own score container. Two groups of four TextView and CircleImageView pairs are matched
     * by suffix.
     */
    static class upFourTeenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.up_four_four)
        RelativeLayout up_four_four;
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

        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;

        @Bind(R.id.up_four_one)
        RelativeLayout up_four_one;
        @Bind(R.id.up_four_group_one)
        LinearLayout up_four_group_one;
        @Bind(R.id.left_line)
        View leftLine;
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.up_four_group_one_t1)
        TextView up_four_group_one_t1;
        @Bind(R.id.up_four_group_one_t2)
        TextView up_four_group_one_t2;
        @Bind(R.id.up_four_group_one_l1)
        CircleImageView up_four_group_one_l1;
        @Bind(R.id.up_four_group_one_l2)
        CircleImageView up_four_group_one_l2;
        @Bind(R.id.up_four_three)
        RelativeLayout up_four_three;
        @Bind(R.id.up_four_group_two)
        LinearLayout up_four_group_two;
        @Bind(R.id.left1)
        ImageView left1;
        @Bind(R.id.left1_line)
        View left1Line;
        @Bind(R.id.up_four_group_one_t3)
        TextView up_four_group_one_t3;
        @Bind(R.id.up_four_group_one_t4)
        TextView up_four_group_one_t4;
        @Bind(R.id.up_four_group_one_l3)
        CircleImageView up_four_group_one_l3;
        @Bind(R.id.up_four_group_one_l4)
        CircleImageView up_four_group_one_l4;

        @Bind(R.id.up_four_two)
        RelativeLayout up_four_two;
        @Bind(R.id.right_line)
        View rightLine;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right1_line)
        View right1Line;
        @Bind(R.id.right1)
        ImageView right1;

        @Bind(R.id.down_awayscore_21)
        LinearLayout down_awayscore_21;
        @Bind(R.id.down_homescore_21)
        LinearLayout downHomescore21;


        upFourTeenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Inside this adapter the bare name ViewHolder means this nested class, not
     * RecyclerView.ViewHolder. The adapter's type parameter, and any code meaning the base holder
     * type, must keep the qualified RecyclerView.ViewHolder form.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.up_sixteen_group_one)
        RelativeLayout up_sixteen_group_one;
        @Bind(R.id.up_sixteen_group_two)
        RelativeLayout up_sixteen_group_two;
        @Bind(R.id.up_sixteen_group_three)
        RelativeLayout up_sixteen_group_three;
        @Bind(R.id.up_sixteen_group_four)
        RelativeLayout up_sixteen_group_four;

        /**
         * Eight TextView and CircleImageView pairs, where t1 to t8 line up with l1 to l8 by
         * suffix. Code that fills slot n must touch both members of pair n.
         */
        @Bind(R.id.up_sixteen_group_one_t1)
        TextView up_sixteen_group_one_t1;
        @Bind(R.id.up_sixteen_group_one_t2)
        TextView up_sixteen_group_one_t2;
        @Bind(R.id.up_sixteen_group_one_t3)
        TextView up_sixteen_group_one_t3;
        @Bind(R.id.up_sixteen_group_one_t4)
        TextView up_sixteen_group_one_t4;
        @Bind(R.id.up_sixteen_group_one_t5)
        TextView up_sixteen_group_one_t5;
        @Bind(R.id.up_sixteen_group_one_t6)
        TextView up_sixteen_group_one_t6;
        @Bind(R.id.up_sixteen_group_one_t7)
        TextView up_sixteen_group_one_t7;
        @Bind(R.id.up_sixteen_group_one_t8)
        TextView up_sixteen_group_one_t8;
        @Bind(R.id.up_sixteen_group_one_l1)
        CircleImageView up_sixteen_group_one_l1;
        @Bind(R.id.up_sixteen_group_one_l2)
        CircleImageView up_sixteen_group_one_l2;
        @Bind(R.id.up_sixteen_group_one_l3)
        CircleImageView up_sixteen_group_one_l3;
        @Bind(R.id.up_sixteen_group_one_l4)
        CircleImageView up_sixteen_group_one_l4;
        @Bind(R.id.up_sixteen_group_one_l5)
        CircleImageView up_sixteen_group_one_l5;
        @Bind(R.id.up_sixteen_group_one_l6)
        CircleImageView up_sixteen_group_one_l6;
        @Bind(R.id.up_sixteen_group_one_l7)
        CircleImageView up_sixteen_group_one_l7;
        @Bind(R.id.up_sixteen_group_one_l8)
        CircleImageView up_sixteen_group_one_l8;

        /**
         * Four sets of seven home and away cells use the suffixes 1 to 7, 11 to 17, 21 to 27 and
         * 31 to 37. The score containers bound below follow the same 1, 11, 21 and 31 suffixes.
         */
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

        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @Bind(R.id.down_awayscore_11)
        LinearLayout downAwayscore11;
        @Bind(R.id.down_homescore_11)
        LinearLayout downHomescore11;
        @Bind(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @Bind(R.id.down_homescore_21)
        LinearLayout down_homescore_21;
        @Bind(R.id.down_homescore_31)
        LinearLayout downHomescore31;
        /**
         * In this holder right, right1, right2, right3 and the left views are typed as plain View,
         * while other holders bind right and right1 as ImageView. ButterKnife casts to the
         * declared field type, so narrowing a type here only works if this layout really has that
         * widget class at the ID.
         */
        @Bind(R.id.right)
        View right;
        @Bind(R.id.right1)
        View right1;
        @Bind(R.id.right2)
        View right2;

        /**
         * These eight containers are declared out of numeric order (six, eight, seven, five). Only
         * the ID names their slot, so the declaration order has no effect on binding.
         */
        @Bind(R.id.up_eight_one)
        RelativeLayout up_eight_one;
        @Bind(R.id.up_eight_two)
        RelativeLayout up_eight_two;
        @Bind(R.id.up_eight_three)
        RelativeLayout up_eight_three;
        @Bind(R.id.up_eight_four)
        RelativeLayout up_eight_four;
        @Bind(R.id.up_eight_six)
        RelativeLayout up_eight_six;
        @Bind(R.id.up_eight_eight)
        RelativeLayout up_eight_eight;
        @Bind(R.id.up_eight_seven)
        RelativeLayout up_eight_seven;
        @Bind(R.id.up_eight_five)
        RelativeLayout up_eight_five;
        @Bind(R.id.right3)
        View right3;

        @Bind(R.id.down_awayscore_31)
        LinearLayout down_awayscore_31;

        /**
         * The down_six_score rows, the four hor_line views and to_line1 are bound as plain
         * containers and View, so only visibility or layout changes apply to them without a cast.
         */
        @Bind(R.id.down_six_score)
        LinearLayout down_six_score;
        @Bind(R.id.down_six_score_1)
        LinearLayout downSixScore1;
        @Bind(R.id.down_six_score_2)
        LinearLayout downSixScore2;
        @Bind(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        @Bind(R.id.hor_line1)
        View horLine1;
        @Bind(R.id.hor_line2)
        View horLine2;
        @Bind(R.id.hor_line3)
        View horLine3;
        @Bind(R.id.hor_line4)
        View horLine4;
        @Bind(R.id.left)
        View left;
        @Bind(R.id.left1)
        View left1;
        @Bind(R.id.left2)
        View left2;
        @Bind(R.id.left3)
        View left3;
        @Bind(R.id.to_line1)
        View toLine1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
