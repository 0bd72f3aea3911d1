package net.renleria.common.adapter;

import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import net.renleria.view.CircleImageView;

/**
 * Every holder is a non-static inner class, so each instance keeps a reference to its adapter and
 * can only be created through an adapter instance. Their fields are private, yet any code in this
 * top-level class can read and assign them directly.
 */
public class AaginistListAdapter extends BaseAdapter{

    /**两队单败复活**/
    class UpTwoViewHolder {
        //左侧上面
        private LinearLayout up_two_group;
        /**
         * Each away text view is declared beside the home text view with the same number. Add or
         * remove them as a pair so the two sides stay matched.
         */
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;

        //右侧第一轮
        private LinearLayout first_round_linear;
        //右侧第二轮
        private TextView down_away_1;
        private TextView down_home_1;
        private TextView down_away_2;
        private TextView down_home_2;
        private TextView down_away_3;
        private TextView down_home_3;

        //右侧第三轮
        private TextView down_away_4;
        private TextView down_home_4;

        //右侧第四轮决赛
        private TextView down_away_5;
        private TextView down_home_5;


        //右侧第五轮
        private TextView down_away_6;
        private TextView down_home_6;
        //右侧决赛
        private TextView down_away_7;
        private TextView down_home_7;
    }

    /**两队单败 无复活赛**/
    class UpTwoOnlyViewHolder {
        //左侧上面
        private LinearLayout up_two_group;
        /**
         * This holder declares exactly the same fields as UpTwoViewHolder: the group container,
         * two icons, two labels, the first-round container and away/home pairs 1 to 7.
         */
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;

        //右侧第一轮
        private LinearLayout first_round_linear;
        //右侧第二轮
        private TextView down_away_1;
        private TextView down_home_1;

        //右侧第三轮
        private TextView down_away_2;
        private TextView down_home_2;
        //右侧第四轮决赛
        private TextView down_away_3;
        private TextView down_home_3;


        //右侧第五轮
        private TextView down_away_4;
        private TextView down_home_4;
        //右侧决赛
        private TextView down_away_5;
        private TextView down_home_5;

        private TextView down_away_6;
        private TextView down_home_6;
        private TextView down_away_7;
        private TextView down_home_7;
    }

    /** 16进4单败复活赛**/
    class DownFourTeenViewHolder {
        //左侧上面第一组
        private LinearLayout down_four_group_one;
        private CircleImageView down_four_group_one_l1;
        private CircleImageView down_four_group_one_l2;
        private TextView down_four_group_one_t1;
        private TextView down_four_group_one_t2;

        //左侧下面第二组
        private LinearLayout down_four_group_two;
        /**
         * The second group's views keep the group_one prefix and continue its numbering at 3 and
         * 4. Across both groups the icons run l1 to l4 and the labels run t1 to t4.
         */
        private CircleImageView down_four_group_one_l3;
        private CircleImageView down_four_group_one_l4;
        private TextView down_four_group_one_t3;
        private TextView down_four_group_one_t4;

        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_7;
        private TextView down_home_7;
        //左侧第二轮 左下主场
        private TextView down_away_6;
        private TextView down_home_6;

        //右侧第三轮  左上客场
        private TextView down_away_5;
        private TextView down_home_5;
        //左侧第三轮 左下客场
        private TextView down_away_4;
        private TextView down_home_4;

        //右侧第四轮  左上主场
        private TextView down_away_3;
        private TextView down_home_3;
        //左侧第四轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;

        //右侧第五轮 复活赛
        private TextView down_away_1;
        private TextView down_home_1;
        //右侧第六轮 决赛
        private TextView down_away_27;
        private TextView down_home_27;
        //左侧第五轮 复活赛
        private TextView down_away_26;
        private TextView down_home_26;
        //左侧第六轮 决赛
        private TextView down_away_21;
        private TextView down_home_21;

        //右侧第七轮  决赛总
        private TextView down_away_25;
        private TextView down_home_25;
        //左侧第七轮  决赛总
        private TextView down_away_22;
        private TextView down_home_22;
        //决赛总
        private TextView down_away_24;
        private TextView down_home_24;
        private TextView down_away_23;
        private TextView down_home_23;
    }

    /** 16进4单败 无复活赛**/
    class UpFourTeenViewHolder {
        //左侧上面第一组
        private LinearLayout up_four_group_one;
        private CircleImageView up_four_group_one_l1;
        private CircleImageView up_four_group_one_l2;
        private TextView up_four_group_one_t1;
        private TextView up_four_group_one_t2;

        //左侧下面第二组
        private LinearLayout up_four_group_two;
        private CircleImageView up_four_group_one_l3;
        private CircleImageView up_four_group_one_l4;
        private TextView up_four_group_one_t3;
        private TextView up_four_group_one_t4;

        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_7;
        private TextView down_home_7;
        //左侧第二轮 左下主场
        private TextView down_away_6;
        private TextView down_home_6;

        //右侧第三轮  左上客场
        private TextView down_away_5;
        private TextView down_home_5;
        //左侧第三轮 左下客场
        private TextView down_away_4;
        private TextView down_home_4;

        //右侧第四轮  左上主场
        private TextView down_away_3;
        private TextView down_home_3;
        //左侧第四轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;

        /**
         * The suffixes here are 1 to 7 and 21 to 27, fourteen away/home pairs. That is the same
         * set DownFourTeenViewHolder declares, apart from the up_four prefix on the group views.
         * Declaration order does not follow the numbers, so look views up by name.
         */
        private TextView down_away_1;
        private TextView down_home_1;
        private TextView down_away_27;
        private TextView down_home_27;

        //右侧第六轮 决赛
        private TextView down_away_26;
        private TextView down_home_26;
        //左侧第六轮 决赛
        private TextView down_away_21;
        private TextView down_home_21;

        //右侧第七轮  决赛总
        private TextView down_away_25;
        private TextView down_home_25;
        //左侧第七轮  决赛总
        private TextView down_away_22;
        private TextView down_home_22;
        //决赛总
        private TextView down_away_24;
        private TextView down_home_24;
        private TextView down_away_23;
        private TextView down_home_23;
    }

    /**8进2单败复活**/
    class DownSixTeenViewHolder {
        //最左侧  第一组
        private RelativeLayout down_sixteen_group_one;
        /**
         * Group one holds two match slots, each with two icons and two labels: l1/l2 with t1/t2,
         * then l3/l4 with t3/t4, eight views in all.
         */
        private CircleImageView down_sixteen_group_one_l1;
        private CircleImageView down_sixteen_group_one_l2;
        private TextView down_sixteen_group_one_t1;
        private TextView down_sixteen_group_one_t2;

        private CircleImageView down_sixteen_group_one_l3;
        private CircleImageView down_sixteen_group_one_l4;
        private TextView down_sixteen_group_one_t3;
        private TextView down_sixteen_group_one_t4;

        //中间左侧  第二组
        private RelativeLayout down_sixteen_group_two;
        /**
         * Group two's views keep the group_one prefix and continue its numbering at 5 to 8. Groups
         * three and four below are held only as containers, with no icon or label fields declared
         * for them.
         */
        private CircleImageView down_sixteen_group_one_l5;
        private CircleImageView down_sixteen_group_one_l6;
        private TextView down_sixteen_group_one_t5;
        private TextView down_sixteen_group_one_t6;

        private CircleImageView down_sixteen_group_one_l7;
        private CircleImageView down_sixteen_group_one_l8;
        private TextView down_sixteen_group_one_t7;
        private TextView down_sixteen_group_one_t8;

        //中间右侧  第三组
        private RelativeLayout down_sixteen_group_three;

        //最右侧  第四组
        private RelativeLayout down_sixteen_group_four;


        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_1;
        private TextView down_home_1;
        /**
         * Suffixes here run 1 to 7, 11 to 17, 21 to 27 and 31 to 37, giving 28 away/home pairs and
         * 56 text views. Declaration order does not follow these numbers, so find a view by its
         * name, not its position.
         */
        private TextView down_away_11;
        private TextView down_home_11;

        //左侧第二轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;
        private TextView down_away_12;
        private TextView down_home_12;

        //right left second round
        private TextView down_away_3;
        private TextView down_home_3;
        private TextView down_away_13;
        private TextView down_home_13;

        //left right second round
        private TextView down_away_4;
        private TextView down_home_4;
        private TextView down_away_14;
        private TextView down_home_14;

        //right left third round
        private TextView down_away_5;
        private TextView down_home_5;
        private TextView down_away_15;
        private TextView down_home_15;
        private TextView down_away_25;
        private TextView down_home_25;

        //left right third round
        private TextView down_away_6;
        private TextView down_home_6;
        private TextView down_away_16;
        private TextView down_home_16;
        private TextView down_away_26;
        private TextView down_home_26;

        //left final round
        private TextView down_away_7;
        private TextView down_home_7;
        private TextView down_away_17;
        private TextView down_home_17;
        private TextView down_away_27;
        private TextView down_home_27;

        //third place
        private TextView down_away_31;
        private TextView down_home_31;
        private TextView down_away_32;
        private TextView down_home_32;
        private TextView down_away_34;
        private TextView down_home_34;

        //right final round
        private TextView down_away_33;
        private TextView down_home_33;
        private TextView down_away_36;
        private TextView down_home_36;
        private TextView down_away_37;
        private TextView down_home_37;

        //final finals
        private TextView down_away_35;
        private TextView down_home_35;

        private TextView down_away_21;
        private TextView down_home_21;
        private TextView down_away_22;
        private TextView down_home_22;
        private TextView down_away_23;
        private TextView down_home_23;
        private TextView down_away_24;
        private TextView down_home_24;
    }

    /**8进2单败无复活赛**/
    class UpSixTeenViewHolder {
        //最左侧  第一组
        private RelativeLayout up_sixteen_group_one;
        private CircleImageView up_sixteen_group_one_l1;
        private CircleImageView up_sixteen_group_one_l2;
        private TextView up_sixteen_group_one_t1;
        private TextView up_sixteen_group_one_t2;

        private CircleImageView up_sixteen_group_one_l3;
        private CircleImageView up_sixteen_group_one_l4;
        private TextView up_sixteen_group_one_t3;
        private TextView up_sixteen_group_one_t4;

        //中间左侧  第二组
        private RelativeLayout up_sixteen_group_two;
        /**
         * As in the holder above, group two's views keep the group_one prefix and number 5 to 8.
         * Groups three and four are held only as containers.
         */
        private CircleImageView up_sixteen_group_one_l5;
        private CircleImageView up_sixteen_group_one_l6;
        private TextView up_sixteen_group_one_t5;
        private TextView up_sixteen_group_one_t6;

        private CircleImageView up_sixteen_group_one_l7;
        private CircleImageView up_sixteen_group_one_l8;
        private TextView up_sixteen_group_one_t7;
        private TextView up_sixteen_group_one_t8;

        //中间右侧  第三组
        private RelativeLayout up_sixteen_group_three;

        //最右侧  第四组
        private RelativeLayout up_sixteen_group_four;


        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_1;
        private TextView down_home_1;
        private TextView down_away_11;
        private TextView down_home_11;

        //左侧第二轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;
        private TextView down_away_12;
        private TextView down_home_12;

        /**
         * The away/home pairs declared here are the same 28 as in DownSixTeenViewHolder, under
         * different group comments, so code filling one holder can mirror the other name by name.
         */
        private TextView down_away_3;
        private TextView down_home_3;
        private TextView down_away_13;
        private TextView down_home_13;

        private TextView down_away_4;
        private TextView down_home_4;
        private TextView down_away_14;
        private TextView down_home_14;

        private TextView down_away_5;
        private TextView down_home_5;
        private TextView down_away_15;
        private TextView down_home_15;


        private TextView down_away_6;
        private TextView down_home_6;
        private TextView down_away_16;
        private TextView down_home_16;

        //左侧第六轮
        private TextView down_away_7;
        private TextView down_home_7;
        private TextView down_away_17;
        private TextView down_home_17;

        //两个三四名
        private TextView down_away_31;
        private TextView down_home_31;
        private TextView down_away_32;
        private TextView down_home_32;
        private TextView down_away_34;
        private TextView down_home_34;
        private TextView down_away_33;
        private TextView down_home_33;
        private TextView down_away_36;
        private TextView down_home_36;
        private TextView down_away_37;
        private TextView down_home_37;

        private TextView down_away_35;
        private TextView down_home_35;


        //两个第五轮
        private TextView down_away_21;
        private TextView down_home_21;
        private TextView down_away_22;
        private TextView down_home_22;

        private TextView down_away_23;
        private TextView down_home_23;
        private TextView down_away_24;
        private TextView down_home_24;
        private TextView down_away_25;
        private TextView down_home_25;
        private TextView down_away_26;
        private TextView down_home_26;
        private TextView down_away_27;
        private TextView down_home_27;
    }

    /**
     * 冠军只有一队
     */
    class DownOneViewHolder {

        /**
         * Unlike UpOneViewHolder, this holder also keeps the first-round container alongside the
         * champion label and icon.
         */
        private LinearLayout first_round_linear;
        private TextView champion_team_text;
        private CircleImageView champion_image_icon;

    }

    /**
     * 冠军只有一队
     */
    class UpOneViewHolder {

        /**
         * Only the champion label and icon are held here. This holder has no first-round container
         * field.
         */
        private TextView champion_team_text;
        private CircleImageView champion_image_icon;

    }
}
