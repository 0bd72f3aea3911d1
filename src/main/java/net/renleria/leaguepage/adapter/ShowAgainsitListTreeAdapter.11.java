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
 * RecyclerView adapter whose item views are built through one of the holder types below. Each type
 * binds a different set of ids, so a layout can only be paired with the holder whose ids it
 * contains.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder>  {

    /**
     * Every holder class is static, so it holds no reference to the adapter. It keeps only the
     * views found in the item view it was built with. Its fields are package-level rather than
     * private because ButterKnife assigns them directly.
     */
    static class DownTwoViewHolder  extends BaseViewHolder {
        /**
         * first_round_linear, right, right1, right_line, right1_line and the down_home/down_away
         * ids are shared by several holders. Each holder binds only against its own item view, so
         * the same id can mean a different view in each layout. Renaming an id in one layout means
         * checking every holder that binds it.
         */
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        /**
         * The away row is split into down_awayscore_1 plus seven cells, down_away_1 to
         * down_away_7, and the home row repeats that shape. Adding a cell needs a new id in the
         * layout and a matching field here.
         */
        @Bind(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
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
        @Bind(R.id.down_two_one)
        LinearLayout down_two_one;
        @Bind(R.id.down_two_two)
        LinearLayout down_two_two;
        @Bind(R.id.right_line)
        View right_line;
        @Bind(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;
        @Bind(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @Bind(R.id.down_two_group_t1)
        TextView down_two_group_t1;
        @Bind(R.id.down_two_group_t2)
        TextView down_two_group_t2;
        @Bind(R.id.down_two_group)
        LinearLayout down_two_group;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.right1_line)
        View right1Line;
        /**
         * The view passed in becomes this holder's item view, and every field below is looked up
         * inside it.
         */
        DownTwoViewHolder(View inflate) {
            super(inflate);
            // Binding has to run here, after super has stored the item view. Until it runs, every
            // @Bind field in this holder is null. Each field is required, so if the inflated
            // layout lacks one of these ids, binding throws straight away instead of returning a
            // half-filled holder.
            ButterKnife.bind( this,inflate );
        }
    }
    /**
     * Holder for a layout that has first_round_linear, down_one, line and the champion_team icon
     * and text. The icon id champion_team_icon is bound to a field named champion_image_icon.
     */
    static class DownOneViewHolder  extends BaseViewHolder{
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.down_one)
        LinearLayout down_one;
        @Bind(R.id.line)
        View line;

        @Bind(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @Bind(R.id.champion_team_text)
        TextView champion_team_text;
        DownOneViewHolder(View inflate) {
            super( inflate );
            ButterKnife.bind( this,inflate );
        }
    }


    /**
     * Smallest holder: one line, one text and one round image. It binds no score ids at all, so it
     * cannot be paired with a layout that needs the score rows filled in.
     */
    static class  UpOneViewHolder extends BaseViewHolder{
        @Bind(R.id.line)
        View line;

        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.imageView6)
        CircleImageView imageView6;
        UpOneViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind( this,inflate );
        }
    }

    /**
     * Binds two round images with two labels, and one home and one away score row with seven cells
     * each. It reuses the ids bound by DownTwoViewHolder, so the two layouts have to keep those
     * ids in step.
     */
    static class UpTwoViewHolder extends BaseViewHolder {
        @Bind(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;
        @Bind(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @Bind(R.id.up_two_group_t1)
        TextView up_two_group_t1;
        @Bind(R.id.up_two_group_t2)
        TextView up_two_group_t2;
        @Bind(R.id.up_two_one)
        LinearLayout up_two_one;
        @Bind(R.id.up_two_two)
        LinearLayout up_two_two;
        @Bind(R.id.up_two_group)
        LinearLayout up_two_group;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.right1_line)
        View right1Line;
        @Bind(R.id.right_line)
        View rightLine;
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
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
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;

        UpTwoViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind( this, inflate );
        }
    }



    /**
     * Binds four round images with four labels and lines on both the left and the right. It has
     * two pairs of score rows: the unsuffixed 1–7 cells and a second set numbered 21–27.
     */
    static class upFourTeenViewHolder extends BaseViewHolder{
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.up_four_one)
        RelativeLayout up_four_one;
        @Bind(R.id.up_four_two)
        RelativeLayout up_four_two;
        @Bind(R.id.up_four_three)
        RelativeLayout up_four_three;
        @Bind(R.id.up_four_four)
        RelativeLayout up_four_four;
        @Bind(R.id.up_four_group_one_l1)
        CircleImageView up_four_group_one_l1;
        @Bind(R.id.up_four_group_one_l2)
        CircleImageView up_four_group_one_l2;
        @Bind(R.id.up_four_group_one_l3)
        CircleImageView up_four_group_one_l3;
        @Bind(R.id.up_four_group_one_l4)
        CircleImageView up_four_group_one_l4;
        @Bind(R.id.up_four_group_one_t1)
        TextView up_four_group_one_t1;
        @Bind(R.id.up_four_group_one_t2)
        TextView up_four_group_one_t2;
        @Bind(R.id.up_four_group_one_t3)
        TextView up_four_group_one_t3;
        @Bind(R.id.up_four_group_one_t4)
        TextView up_four_group_one_t4;
        @Bind(R.id.up_four_group_one)
        LinearLayout up_four_group_one;
        @Bind(R.id.up_four_group_two)
        LinearLayout up_four_group_two;
        @Bind(R.id.right_line)
        View rightLine;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.right1)
        ImageView right1;
        @Bind(R.id.right1_line)
        View right1Line;
        @Bind(R.id.left_line)
        View leftLine;
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.left1)
        ImageView left1;
        @Bind(R.id.left1_line)
        View left1Line;
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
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
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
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
        /**
         * The second score pair keeps the same seven-cell shape as the first. Only the number
         * prefix changes, 21–27 instead of 1–7.
         */
        @Bind(R.id.down_homescore_21)
        LinearLayout downHomescore21;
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
        upFourTeenViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind( this,inflate );
        }
    }


    /**
     * Largest holder: eight round images with eight labels, eight up_eight containers and four
     * left and four right connector views. Its score cells are the 1–7 set, then 11–17 split
     * across three row containers, then 21–27 and 31–37.
     */
    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.up_sixteen_group_four)
        RelativeLayout up_sixteen_group_four;
        @Bind(R.id.up_sixteen_group_three)
        RelativeLayout up_sixteen_group_three;
        @Bind(R.id.up_sixteen_group_two)
        RelativeLayout up_sixteen_group_two;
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
        @Bind(R.id.hor_line1)
        View horLine1;
        /**
         * These are typed View, while the holders above bind the same left and right ids as
         * ImageView. The declared type only has to fit the view that this holder's own layout puts
         * under that id. Narrowing it to ImageView here would make the bind fail if that layout
         * uses a plain View.
         */
        @Bind(R.id.left)
        View left;
        @Bind(R.id.left1)
        View left1;
        @Bind(R.id.left2)
        View left2;
        @Bind(R.id.left3)
        View left3;
        @Bind(R.id.hor_line2)
        View horLine2;
        @Bind(R.id.hor_line3)
        View horLine3;
        @Bind(R.id.hor_line4)
        View horLine4;
        @Bind(R.id.right)
        View right;
        @Bind(R.id.right1)
        View right1;
        @Bind(R.id.right2)
        View right2;
        @Bind(R.id.right3)
        View right3;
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
        @Bind(R.id.up_sixteen_group_one)
        RelativeLayout up_sixteen_group_one;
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
        @Bind(R.id.to_line1)
        View toLine1;
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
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

        @Bind(R.id.up_eight_eight)
        RelativeLayout up_eight_eight;
        @Bind(R.id.up_eight_one)
        RelativeLayout up_eight_one;
        @Bind(R.id.up_eight_two)
        RelativeLayout up_eight_two;
        @Bind(R.id.up_eight_three)
        RelativeLayout up_eight_three;
        @Bind(R.id.up_eight_four)
        RelativeLayout up_eight_four;
        @Bind(R.id.up_eight_five)
        RelativeLayout up_eight_five;
        @Bind(R.id.up_eight_six)
        RelativeLayout up_eight_six;
        @Bind(R.id.up_eight_seven)
        RelativeLayout up_eight_seven;
        /**
         * Here the away cells are split across three containers: 11–13 under down_awayscore_11,
         * 14–15 under down_awayscore_21 and 16–17 under down_awayscore_31. The home side repeats
         * that split.
         */
        @Bind(R.id.down_awayscore_11)
        LinearLayout downAwayscore11;
        @Bind(R.id.down_away_11)
        TextView down_away_11;
        @Bind(R.id.down_away_12)
        TextView down_away_12;
        @Bind(R.id.down_away_13)
        TextView down_away_13;
        @Bind(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @Bind(R.id.down_away_14)
        TextView down_away_14;
        @Bind(R.id.down_away_15)
        TextView down_away_15;
        @Bind(R.id.down_awayscore_31)
        LinearLayout down_awayscore_31;
        @Bind(R.id.down_away_16)
        TextView down_away_16;
        @Bind(R.id.down_away_17)
        TextView down_away_17;
        @Bind(R.id.down_homescore_11)
        LinearLayout downHomescore11;
        @Bind(R.id.down_home_11)
        TextView down_home_11;
        @Bind(R.id.down_home_12)
        TextView down_home_12;
        @Bind(R.id.down_home_13)
        TextView down_home_13;
        @Bind(R.id.down_homescore_21)
        LinearLayout down_homescore_21;
        @Bind(R.id.down_home_14)
        TextView down_home_14;
        @Bind(R.id.down_home_15)
        TextView down_home_15;
        @Bind(R.id.down_homescore_31)
        LinearLayout downHomescore31;
        @Bind(R.id.down_home_16)
        TextView down_home_16;
        @Bind(R.id.down_home_17)
        TextView down_home_17;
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
        /**
         * Four further row containers from the down_six_score ids. Like every field here, each one
         * must exist in the layout this holder is built with.
         */
        @Bind(R.id.down_six_score_1)
        LinearLayout downSixScore1;
        @Bind(R.id.down_six_score_2)
        LinearLayout downSixScore2;
        @Bind(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        @Bind(R.id.down_six_score)
        LinearLayout down_six_score;
        /**
         * Unlike the other holders, this one names its parameter itemView. The binding rules are
         * the same.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this,itemView );
        }
    }
}
