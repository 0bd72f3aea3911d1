package net.renleria.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.List;
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.view.CircleImageView;

/**
 * Adapter for a list of AgainistPlanModel rows, each drawn by one of fourteen view types numbered
 * 0 to 13. Each type pairs one layout with one holder class stored as the view's tag, and the
 * reuse branch of getView depends on that pairing.
 */
public class ShowAaginistListAdapter extends BaseAdapter {
    /**
     * There is one model per list position, read by index in getView. The list must be non-null
     * whenever rows are drawn, or List.get throws.
     */
    private List<AgainistPlanModel> teams;
    /**
     * This inflater is used for every row layout, always with a null root.
     */
    private LayoutInflater from;

    /**
     * Holder for type 11, the title row. Its text is set inline in getView.
     */
    class TitleViewHolder {
        private TextView stage_season_name;
    }

    /**
     * Holder for type 13. It has the same view set as UpTwoOnlyViewHolder plus the up_two_group
     * container, with aga_two_one and aga_two_two as its two containers.
     */
    class TwoTeamOnlyViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout up_two_group;
        private LinearLayout aga_two_one;
        private LinearLayout aga_two_two;
        private CircleImageView up_two_group_l1;
        private TextView up_two_group_t1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t2;
        /**
         * These are seven down_home and down_away pairs, numbered to match ids 1 to 7 in the
         * layout. Every two-team holder below carries the same fourteen fields.
         */
        private TextView down_home_1;
        private TextView down_away_1;
        private TextView down_home_2;
        private TextView down_away_2;
        private TextView down_home_3;
        private TextView down_away_3;
        private TextView down_home_4;
        private TextView down_away_4;
        private TextView down_home_5;
        private TextView down_away_5;
        private TextView down_home_6;
        private TextView down_away_6;
        private TextView down_home_7;
        private TextView down_away_7;
    }

    /**
     * Holder for type 9. Its container fields follow the up_tow_onlly ids.
     */
    class UpTwoOnlyViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout up_tow_onlly_one;
        private LinearLayout up_tow_onlly_two;
        private CircleImageView up_two_group_l1;
        private TextView up_two_group_t1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t2;
        private TextView down_home_1;
        private TextView down_away_1;
        private TextView down_home_2;
        private TextView down_away_2;
        private TextView down_home_3;
        private TextView down_away_3;
        private TextView down_home_4;
        private TextView down_away_4;
        private TextView down_home_5;
        private TextView down_away_5;
        private TextView down_home_6;
        private TextView down_away_6;
        private TextView down_home_7;
        private TextView down_away_7;
    }

    /**
     * Holder for type 10. It has the same shape as DownTwoViewHolder but different container
     * names.
     */
    class DownTwoOnlyViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private LinearLayout down_two_only_one;
        private LinearLayout down_two_only_two;
        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;
        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;
        private TextView down_home_1;
        private TextView down_away_1;
        private TextView down_home_2;
        private TextView down_away_2;
        private TextView down_home_3;
        private TextView down_away_3;
        private TextView down_home_4;
        private TextView down_away_4;
        private TextView down_home_5;
        private TextView down_away_5;
        private TextView down_home_6;
        private TextView down_away_6;
        private TextView down_home_7;
        private TextView down_away_7;
    }

    /**
     * Holder for type 8. It uses up and down icon and text pairs instead of l1 and l2 slots, plus
     * the seven numbered pairs.
     */
    class FinalViewHolder {
        private LinearLayout final_linear;
        private LinearLayout final_one;
        private LinearLayout final_two;
        private CircleImageView final_linear_up_icon;
        private TextView final_linear_up_text;
        private CircleImageView final_linear_down_icon;
        private TextView final_linear_down_text;
        private TextView down_home_1;
        private TextView down_away_1;
        private TextView down_home_2;
        private TextView down_away_2;
        private TextView down_home_3;
        private TextView down_away_3;
        private TextView down_home_4;
        private TextView down_away_4;
        private TextView down_home_5;
        private TextView down_away_5;
        private TextView down_home_6;
        private TextView down_away_6;
        private TextView down_home_7;
        private TextView down_away_7;
    }

    /**
     * Holder for type 5. Its containers are down_two_one and down_two_two.
     */
    class DownTwoViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private LinearLayout down_two_one;
        private LinearLayout down_two_two;
        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;
        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;
        private TextView down_home_1;
        private TextView down_away_1;
        private TextView down_home_2;
        private TextView down_away_2;
        private TextView down_home_3;
        private TextView down_away_3;
        private TextView down_home_4;
        private TextView down_away_4;
        private TextView down_home_5;
        private TextView down_away_5;
        private TextView down_home_6;
        private TextView down_away_6;
        private TextView down_home_7;
        private TextView down_away_7;
    }

    /**
     * Holder for type 2. Unlike the type 5 and type 13 holders, it has no group container field.
     */
    class UpTwoViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout up_two_one;
        private LinearLayout up_two_two;
        private CircleImageView up_two_group_l1;
        private TextView up_two_group_t1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t2;
        private TextView down_home_1;
        private TextView down_away_1;
        private TextView down_home_2;
        private TextView down_away_2;
        private TextView down_home_3;
        private TextView down_away_3;
        private TextView down_home_4;
        private TextView down_away_4;
        private TextView down_home_5;
        private TextView down_away_5;
        private TextView down_home_6;
        private TextView down_away_6;
        private TextView down_home_7;
        private TextView down_away_7;
    }

    /**
     * 冠军队伍的布局
     */
    class DownOneViewHolder {
        /**
         * Used only by type 4. Unlike the other holders, it carries no numbered pair views.
         */
        private LinearLayout first_round_linear;
        private LinearLayout down_one;
        private TextView champion_team_text;
        private CircleImageView champion_image_icon;
    }

    /**
     * 按条目类型加载布局并绑定数据，类型 3 和 12 只加载布局
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The model is read once for every type, even for 3 and 12, which never use it. Position
        // must lie within teams, or List.get throws IndexOutOfBoundsException. A null element is
        // passed as is to the SetData methods. For type 11 the getter calls on it would throw a
        // NullPointerException.
        AgainistPlanModel againistPlanModel = teams.get(position);
        // A null convertView means there is no row to recycle. The layout is then inflated and its
        // holder is filled once, here.
        if (convertView == null) {
            // The type number picks both the layout and the holder class. The same number must be
            // returned for a position whenever its view is recycled, because the reuse switch
            // casts the tag according to it.
            switch (getItemViewType(position)) {
                case 0: {
                    // Inflating with a null root leaves the layout_ attributes on the XML root
                    // unapplied, because there is no parent to build layout parameters from. Every
                    // case below inflates this way.
                    convertView = from.inflate(R.layout.against_item_sixteen, null);
                    UpSixTeenViewHolder upSixTeenViewHolder = new UpSixTeenViewHolder();
                    // The holder caches every view lookup once, so rebinding a recycled row needs
                    // no findViewById calls. findViewById returns null for an id that is not in
                    // the inflated layout. So each id listed here must exist in
                    // against_item_sixteen, or the matching field stays null when upSixSetData
                    // reads it.
                    upSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upSixTeenViewHolder.up_eight_one = (RelativeLayout) convertView.findViewById(R.id.up_eight_one);
                    upSixTeenViewHolder.up_eight_two = (RelativeLayout) convertView.findViewById(R.id.up_eight_two);
                    upSixTeenViewHolder.up_eight_three = (RelativeLayout) convertView.findViewById(R.id.up_eight_three);
                    upSixTeenViewHolder.up_eight_four = (RelativeLayout) convertView.findViewById(R.id.up_eight_four);
                    upSixTeenViewHolder.up_eight_five = (RelativeLayout) convertView.findViewById(R.id.up_eight_five);
                    upSixTeenViewHolder.up_eight_six = (RelativeLayout) convertView.findViewById(R.id.up_eight_six);
                    upSixTeenViewHolder.up_eight_seven = (RelativeLayout) convertView.findViewById(R.id.up_eight_seven);
                    upSixTeenViewHolder.up_eight_eight = (RelativeLayout) convertView.findViewById(R.id.up_eight_eight);
                    // There are eight team slots, t1 to t8 and l1 to l8, each text view paired
                    // with the CircleImageView of the same digit.
                    upSixTeenViewHolder.up_sixteen_group_one_t1 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t1);
                    upSixTeenViewHolder.up_sixteen_group_one_t2 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t2);
                    upSixTeenViewHolder.up_sixteen_group_one_t3 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t3);
                    upSixTeenViewHolder.up_sixteen_group_one_t4 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t4);
                    upSixTeenViewHolder.up_sixteen_group_one_t5 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t5);
                    upSixTeenViewHolder.up_sixteen_group_one_t6 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t6);
                    upSixTeenViewHolder.up_sixteen_group_one_t7 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t7);
                    upSixTeenViewHolder.up_sixteen_group_one_t8 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t8);
                    upSixTeenViewHolder.up_sixteen_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l1);
                    upSixTeenViewHolder.up_sixteen_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l2);
                    upSixTeenViewHolder.up_sixteen_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l3);
                    upSixTeenViewHolder.up_sixteen_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l4);
                    upSixTeenViewHolder.up_sixteen_group_one_l5 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l5);
                    upSixTeenViewHolder.up_sixteen_group_one_l6 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l6);
                    upSixTeenViewHolder.up_sixteen_group_one_l7 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l7);
                    upSixTeenViewHolder.up_sixteen_group_one_l8 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l8);
                    // The down_home and down_away views come in four blocks of seven pairs, with
                    // ids 1–7, 11–17, 21–27 and 31–37. That makes 4 × 7 × 2 = 56 views for this
                    // type.
                    upSixTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upSixTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upSixTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upSixTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upSixTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upSixTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upSixTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upSixTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upSixTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upSixTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upSixTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upSixTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upSixTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upSixTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    upSixTeenViewHolder.down_home_11 = (TextView) convertView.findViewById(R.id.down_home_11);
                    upSixTeenViewHolder.down_home_12 = (TextView) convertView.findViewById(R.id.down_home_12);
                    upSixTeenViewHolder.down_home_13 = (TextView) convertView.findViewById(R.id.down_home_13);
                    upSixTeenViewHolder.down_home_14 = (TextView) convertView.findViewById(R.id.down_home_14);
                    upSixTeenViewHolder.down_home_15 = (TextView) convertView.findViewById(R.id.down_home_15);
                    upSixTeenViewHolder.down_home_16 = (TextView) convertView.findViewById(R.id.down_home_16);
                    upSixTeenViewHolder.down_home_17 = (TextView) convertView.findViewById(R.id.down_home_17);
                    upSixTeenViewHolder.down_away_11 = (TextView) convertView.findViewById(R.id.down_away_11);
                    upSixTeenViewHolder.down_away_12 = (TextView) convertView.findViewById(R.id.down_away_12);
                    upSixTeenViewHolder.down_away_13 = (TextView) convertView.findViewById(R.id.down_away_13);
                    upSixTeenViewHolder.down_away_14 = (TextView) convertView.findViewById(R.id.down_away_14);
                    upSixTeenViewHolder.down_away_15 = (TextView) convertView.findViewById(R.id.down_away_15);
                    upSixTeenViewHolder.down_away_16 = (TextView) convertView.findViewById(R.id.down_away_16);
                    upSixTeenViewHolder.down_away_17 = (TextView) convertView.findViewById(R.id.down_away_17);
                    upSixTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    upSixTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    upSixTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    upSixTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    upSixTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    upSixTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    upSixTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    upSixTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    upSixTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    upSixTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    upSixTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    upSixTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    upSixTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    upSixTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);
                    upSixTeenViewHolder.down_home_31 = (TextView) convertView.findViewById(R.id.down_home_31);
                    upSixTeenViewHolder.down_home_32 = (TextView) convertView.findViewById(R.id.down_home_32);
                    upSixTeenViewHolder.down_home_33 = (TextView) convertView.findViewById(R.id.down_home_33);
                    upSixTeenViewHolder.down_home_34 = (TextView) convertView.findViewById(R.id.down_home_34);
                    upSixTeenViewHolder.down_home_35 = (TextView) convertView.findViewById(R.id.down_home_35);
                    upSixTeenViewHolder.down_home_36 = (TextView) convertView.findViewById(R.id.down_home_36);
                    upSixTeenViewHolder.down_home_37 = (TextView) convertView.findViewById(R.id.down_home_37);
                    upSixTeenViewHolder.down_away_31 = (TextView) convertView.findViewById(R.id.down_away_31);
                    upSixTeenViewHolder.down_away_32 = (TextView) convertView.findViewById(R.id.down_away_32);
                    upSixTeenViewHolder.down_away_33 = (TextView) convertView.findViewById(R.id.down_away_33);
                    upSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    upSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    upSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    upSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    upSixSetData(upSixTeenViewHolder, againistPlanModel, position);
                    // The reuse branch reads this tag back for type 0 and casts it to
                    // UpSixTeenViewHolder. The holder class set here and the cast there must
                    // match.
                    convertView.setTag(upSixTeenViewHolder);
                    break;
                }
                case 1: {
                    // Type 1 inflates against_item_four. It fills four containers, four image and
                    // text slots, and two blocks of seven down_home and down_away pairs, ids 1–7
                    // and 21–27, which is 28 views. This holder has no 11–17 block.
                    convertView = from.inflate(R.layout.against_item_four, null);
                    UpFourTeenViewHolder upFourTeenViewHolder = new UpFourTeenViewHolder();
                    upFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upFourTeenViewHolder.up_four_one = (RelativeLayout) convertView.findViewById(R.id.up_four_one);
                    upFourTeenViewHolder.up_four_two = (RelativeLayout) convertView.findViewById(R.id.up_four_two);
                    upFourTeenViewHolder.up_four_three = (RelativeLayout) convertView.findViewById(R.id.up_four_three);
                    upFourTeenViewHolder.up_four_four = (RelativeLayout) convertView.findViewById(R.id.up_four_four);
                    upFourTeenViewHolder.up_four_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l1);
                    upFourTeenViewHolder.up_four_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l2);
                    upFourTeenViewHolder.up_four_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l3);
                    upFourTeenViewHolder.up_four_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l4);
                    upFourTeenViewHolder.up_four_group_one_t1 = (TextView) convertView.findViewById(R.id.up_four_group_one_t1);
                    upFourTeenViewHolder.up_four_group_one_t2 = (TextView) convertView.findViewById(R.id.up_four_group_one_t2);
                    upFourTeenViewHolder.up_four_group_one_t3 = (TextView) convertView.findViewById(R.id.up_four_group_one_t3);
                    upFourTeenViewHolder.up_four_group_one_t4 = (TextView) convertView.findViewById(R.id.up_four_group_one_t4);
                    upFourTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upFourTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upFourTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upFourTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upFourTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upFourTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upFourTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upFourTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upFourTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upFourTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upFourTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upFourTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upFourTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upFourTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    upFourTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    upFourTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    upFourTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    upFourTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    upFourTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    upFourTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    upFourTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    upFourTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    upFourTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    upFourTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    upFourTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    upFourTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    upFourTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    upFourTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);
                    upFourSetData(upFourTeenViewHolder, againistPlanModel, position);
                    // This tag is read back as UpFourTeenViewHolder in the reuse branch for type
                    // 1.
                    convertView.setTag(upFourTeenViewHolder);
                    break;
                }
                case 2: {
                    // Type 2 fills two containers, two image and text slots, and one block of
                    // seven pairs, which is 14 views. UpTwoViewHolder and UpTwoOnlyViewHolder
                    // differ only in the names of their two containers.
                    convertView = from.inflate(R.layout.against_item_two, null);
                    UpTwoViewHolder upTwoViewHolder = new UpTwoViewHolder();
                    upTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoViewHolder.up_two_one = (LinearLayout) convertView.findViewById(R.id.up_two_one);
                    upTwoViewHolder.up_two_two = (LinearLayout) convertView.findViewById(R.id.up_two_two);
                    upTwoViewHolder.up_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoViewHolder.up_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoViewHolder.up_two_group_t1 = (TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoViewHolder.up_two_group_t2 = (TextView) convertView.findViewById(R.id.up_two_group_t2);
                    upTwoViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upTwoViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upTwoViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upTwoViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upTwoViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upTwoViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upTwoViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upTwoViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upTwoViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upTwoViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upTwoViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upTwoViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upTwoViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upTwoViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    upTwoSetData(upTwoViewHolder, againistPlanModel, position);
                    convertView.setTag(upTwoViewHolder);
                    break;
                }
                case 3:
                    // Type 3 only inflates against_item_one. No holder is built, no tag is set and
                    // the model is not bound.
                    convertView = from.inflate(R.layout.against_item_one, null);
                    break;
                case 4: {
                    convertView = from.inflate(R.layout.down_against_item_one, null);
                    // Type 4 fills no numbered pair views, only the champion text and image.
                    DownOneViewHolder downOneHolder = new DownOneViewHolder();
                    downOneHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downOneHolder.down_one = (LinearLayout) convertView.findViewById(R.id.down_one);
                    downOneHolder.champion_team_text = (TextView) convertView.findViewById(R.id.champion_team_text);
                    // champion_image_icon is bound to the id champion_team_icon, not to an id of
                    // the same name. Search by the id when the layout changes.
                    downOneHolder.champion_image_icon = (CircleImageView) convertView.findViewById(R.id.champion_team_icon);
                    downOneSetData(downOneHolder, againistPlanModel, position);
                    convertView.setTag(downOneHolder);
                    break;
                }
                case 5: {
                    convertView = from.inflate(R.layout.down_against_item_two, null);
                    DownTwoViewHolder downTwoViewHolder = new DownTwoViewHolder();
                    downTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);
                    downTwoViewHolder.down_two_one = (LinearLayout) convertView.findViewById(R.id.down_two_one);
                    downTwoViewHolder.down_two_two = (LinearLayout) convertView.findViewById(R.id.down_two_two);
                    downTwoViewHolder.down_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoViewHolder.down_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoViewHolder.down_two_group_t1 = (TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoViewHolder.down_two_group_t2 = (TextView) convertView.findViewById(R.id.down_two_group_t2);
                    downTwoViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downTwoViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downTwoViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downTwoViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downTwoViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downTwoViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downTwoViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downTwoViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downTwoViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downTwoViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downTwoViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downTwoViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downTwoViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downTwoViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    downTwoSetData(downTwoViewHolder, againistPlanModel, position);
                    convertView.setTag(downTwoViewHolder);
                    break;
                }
                case 6: {
                    // Type 6 mirrors type 1 with down_ ids: four containers, four slots, and pair
                    // blocks 1–7 and 21–27, which is 28 views.
                    convertView = from.inflate(R.layout.down_against_item_four, null);
                    DownFourTeenViewHolder downFourTeenViewHolder = new DownFourTeenViewHolder();
                    downFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downFourTeenViewHolder.down_four_one = (RelativeLayout) convertView.findViewById(R.id.down_four_one);
                    downFourTeenViewHolder.down_four_two = (RelativeLayout) convertView.findViewById(R.id.down_four_two);
                    downFourTeenViewHolder.down_four_three = (RelativeLayout) convertView.findViewById(R.id.down_four_three);
                    downFourTeenViewHolder.down_four_four = (RelativeLayout) convertView.findViewById(R.id.down_four_four);
                    downFourTeenViewHolder.down_four_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l1);
                    downFourTeenViewHolder.down_four_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l2);
                    downFourTeenViewHolder.down_four_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l3);
                    downFourTeenViewHolder.down_four_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l4);
                    downFourTeenViewHolder.down_four_group_one_t1 = (TextView) convertView.findViewById(R.id.down_four_group_one_t1);
                    downFourTeenViewHolder.down_four_group_one_t2 = (TextView) convertView.findViewById(R.id.down_four_group_one_t2);
                    downFourTeenViewHolder.down_four_group_one_t3 = (TextView) convertView.findViewById(R.id.down_four_group_one_t3);
                    downFourTeenViewHolder.down_four_group_one_t4 = (TextView) convertView.findViewById(R.id.down_four_group_one_t4);
                    downFourTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downFourTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downFourTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downFourTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downFourTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downFourTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downFourTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downFourTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downFourTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downFourTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downFourTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downFourTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downFourTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downFourTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    downFourTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    downFourTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    downFourTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    downFourTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    downFourTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    downFourTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    downFourTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    downFourTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    downFourTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    downFourTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    downFourTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    downFourTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    downFourTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    downFourTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);
                    downFourSetData(downFourTeenViewHolder, againistPlanModel, position);
                    convertView.setTag(downFourTeenViewHolder);
                    break;
                }
                case 7: {
                    // Type 7 mirrors type 0 with down_ ids: eight containers, eight slots, and
                    // four blocks of seven pairs, which is 56 views.
                    convertView = from.inflate(R.layout.down_against_item_sixteen, null);
                    DownSixTeenViewHolder downSixTeenViewHolder = new DownSixTeenViewHolder();
                    downSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downSixTeenViewHolder.down_six_one = (RelativeLayout) convertView.findViewById(R.id.down_six_one);
                    downSixTeenViewHolder.down_six_two = (RelativeLayout) convertView.findViewById(R.id.down_six_two);
                    downSixTeenViewHolder.down_six_three = (RelativeLayout) convertView.findViewById(R.id.down_six_three);
                    downSixTeenViewHolder.down_six_four = (RelativeLayout) convertView.findViewById(R.id.down_six_four);
                    downSixTeenViewHolder.down_six_five = (RelativeLayout) convertView.findViewById(R.id.down_six_five);
                    downSixTeenViewHolder.down_six_six = (RelativeLayout) convertView.findViewById(R.id.down_six_six);
                    downSixTeenViewHolder.down_six_seven = (RelativeLayout) convertView.findViewById(R.id.down_six_seven);
                    // The field spelled down_six_eigth holds the view with id down_six_eight.
                    downSixTeenViewHolder.down_six_eigth = (RelativeLayout) convertView.findViewById(R.id.down_six_eight);
                    downSixTeenViewHolder.down_sixteen_group_one_t1 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t1);
                    downSixTeenViewHolder.down_sixteen_group_one_t2 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t2);
                    downSixTeenViewHolder.down_sixteen_group_one_t3 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t3);
                    downSixTeenViewHolder.down_sixteen_group_one_t4 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t4);
                    downSixTeenViewHolder.down_sixteen_group_one_t5 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t5);
                    downSixTeenViewHolder.down_sixteen_group_one_t6 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t6);
                    downSixTeenViewHolder.down_sixteen_group_one_t7 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t7);
                    downSixTeenViewHolder.down_sixteen_group_one_t8 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t8);
                    downSixTeenViewHolder.down_sixteen_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l1);
                    downSixTeenViewHolder.down_sixteen_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l2);
                    downSixTeenViewHolder.down_sixteen_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l3);
                    downSixTeenViewHolder.down_sixteen_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l4);
                    downSixTeenViewHolder.down_sixteen_group_one_l5 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l5);
                    downSixTeenViewHolder.down_sixteen_group_one_l6 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l6);
                    downSixTeenViewHolder.down_sixteen_group_one_l7 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l7);
                    downSixTeenViewHolder.down_sixteen_group_one_l8 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l8);
                    downSixTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downSixTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downSixTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downSixTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downSixTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downSixTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downSixTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downSixTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downSixTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downSixTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downSixTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downSixTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downSixTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downSixTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    downSixTeenViewHolder.down_home_11 = (TextView) convertView.findViewById(R.id.down_home_11);
                    downSixTeenViewHolder.down_home_12 = (TextView) convertView.findViewById(R.id.down_home_12);
                    downSixTeenViewHolder.down_home_13 = (TextView) convertView.findViewById(R.id.down_home_13);
                    downSixTeenViewHolder.down_home_14 = (TextView) convertView.findViewById(R.id.down_home_14);
                    downSixTeenViewHolder.down_home_15 = (TextView) convertView.findViewById(R.id.down_home_15);
                    downSixTeenViewHolder.down_home_16 = (TextView) convertView.findViewById(R.id.down_home_16);
                    downSixTeenViewHolder.down_home_17 = (TextView) convertView.findViewById(R.id.down_home_17);
                    downSixTeenViewHolder.down_away_11 = (TextView) convertView.findViewById(R.id.down_away_11);
                    downSixTeenViewHolder.down_away_12 = (TextView) convertView.findViewById(R.id.down_away_12);
                    downSixTeenViewHolder.down_away_13 = (TextView) convertView.findViewById(R.id.down_away_13);
                    downSixTeenViewHolder.down_away_14 = (TextView) convertView.findViewById(R.id.down_away_14);
                    downSixTeenViewHolder.down_away_15 = (TextView) convertView.findViewById(R.id.down_away_15);
                    downSixTeenViewHolder.down_away_16 = (TextView) convertView.findViewById(R.id.down_away_16);
                    downSixTeenViewHolder.down_away_17 = (TextView) convertView.findViewById(R.id.down_away_17);
                    downSixTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    downSixTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    downSixTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    downSixTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    downSixTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    downSixTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    downSixTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    downSixTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    downSixTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    downSixTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    downSixTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    downSixTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    downSixTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    downSixTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);
                    downSixTeenViewHolder.down_home_31 = (TextView) convertView.findViewById(R.id.down_home_31);
                    downSixTeenViewHolder.down_home_32 = (TextView) convertView.findViewById(R.id.down_home_32);
                    downSixTeenViewHolder.down_home_33 = (TextView) convertView.findViewById(R.id.down_home_33);
                    downSixTeenViewHolder.down_home_34 = (TextView) convertView.findViewById(R.id.down_home_34);
                    downSixTeenViewHolder.down_home_35 = (TextView) convertView.findViewById(R.id.down_home_35);
                    downSixTeenViewHolder.down_home_36 = (TextView) convertView.findViewById(R.id.down_home_36);
                    downSixTeenViewHolder.down_home_37 = (TextView) convertView.findViewById(R.id.down_home_37);
                    downSixTeenViewHolder.down_away_31 = (TextView) convertView.findViewById(R.id.down_away_31);
                    downSixTeenViewHolder.down_away_32 = (TextView) convertView.findViewById(R.id.down_away_32);
                    downSixTeenViewHolder.down_away_33 = (TextView) convertView.findViewById(R.id.down_away_33);
                    downSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    downSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    downSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    downSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    downSixTeenSetData(downSixTeenViewHolder, againistPlanModel, position);
                    convertView.setTag(downSixTeenViewHolder);
                    break;
                }
                case 8: {
                    // The final row has no first_round_linear. Its outer layout is final_linear,
                    // with up and down icon and text slots instead of numbered ones.
                    convertView = from.inflate(R.layout.against_item_final, null);
                    FinalViewHolder finalViewHolder = new FinalViewHolder();
                    finalViewHolder.final_linear = (LinearLayout) convertView.findViewById(R.id.final_linear);
                    finalViewHolder.final_one = (LinearLayout) convertView.findViewById(R.id.final_one);
                    finalViewHolder.final_two = (LinearLayout) convertView.findViewById(R.id.final_two);
                    finalViewHolder.final_linear_up_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_up_icon);
                    finalViewHolder.final_linear_down_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_down_icon);
                    finalViewHolder.final_linear_up_text = (TextView) convertView.findViewById(R.id.final_linear_up_text);
                    finalViewHolder.final_linear_down_text = (TextView) convertView.findViewById(R.id.final_linear_down_text);
                    finalViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    finalViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    finalViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    finalViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    finalViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    finalViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    finalViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    finalViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    finalViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    finalViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    finalViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    finalViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    finalViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    finalViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    finalSetData(finalViewHolder, againistPlanModel, position);
                    convertView.setTag(finalViewHolder);
                    break;
                }
                case 9: {
                    // Type 9 uses the container ids up_tow_onlly_one and up_tow_onlly_two as
                    // spelled in the layout. Its team slots and pairs use the same ids as type 2.
                    convertView = from.inflate(R.layout.against_item_two_only, null);
                    UpTwoOnlyViewHolder upTwoOnlyViewHolder = new UpTwoOnlyViewHolder();
                    upTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoOnlyViewHolder.up_tow_onlly_one = (LinearLayout) convertView.findViewById(R.id.up_tow_onlly_one);
                    upTwoOnlyViewHolder.up_tow_onlly_two = (LinearLayout) convertView.findViewById(R.id.up_tow_onlly_two);
                    upTwoOnlyViewHolder.up_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoOnlyViewHolder.up_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoOnlyViewHolder.up_two_group_t1 = (TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoOnlyViewHolder.up_two_group_t2 = (TextView) convertView.findViewById(R.id.up_two_group_t2);
                    upTwoOnlyViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upTwoOnlyViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upTwoOnlyViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upTwoOnlyViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upTwoOnlyViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upTwoOnlyViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upTwoOnlyViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upTwoOnlyViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upTwoOnlyViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upTwoOnlyViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upTwoOnlyViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upTwoOnlyViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upTwoOnlyViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upTwoOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    upTwoOnlySetData(upTwoOnlyViewHolder, againistPlanModel, position);
                    convertView.setTag(upTwoOnlyViewHolder);
                    break;
                }
                case 10: {
                    // Type 10 shares the down_two_group ids with type 5, but its containers are
                    // down_two_only_one and down_two_only_two. The two holders are separate
                    // classes and are not cast into each other.
                    convertView = from.inflate(R.layout.down_against_item_two_only, null);
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = new DownTwoOnlyViewHolder();
                    downTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoOnlyViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);
                    downTwoOnlyViewHolder.down_two_only_one = (LinearLayout) convertView.findViewById(R.id.down_two_only_one);
                    downTwoOnlyViewHolder.down_two_only_two = (LinearLayout) convertView.findViewById(R.id.down_two_only_two);
                    downTwoOnlyViewHolder.down_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoOnlyViewHolder.down_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoOnlyViewHolder.down_two_group_t1 = (TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoOnlyViewHolder.down_two_group_t2 = (TextView) convertView.findViewById(R.id.down_two_group_t2);
                    downTwoOnlyViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downTwoOnlyViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downTwoOnlyViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downTwoOnlyViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downTwoOnlyViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downTwoOnlyViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downTwoOnlyViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downTwoOnlyViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downTwoOnlyViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downTwoOnlyViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downTwoOnlyViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downTwoOnlyViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downTwoOnlyViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downTwoOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    downTwoOnlySetData(downTwoOnlyViewHolder, againistPlanModel, position);
                    convertView.setTag(downTwoOnlyViewHolder);
                    break;
                }
                case 11: {
                    // The title row caches only its one text view. Its text is built inline here
                    // rather than in a SetData method.
                    convertView = from.inflate(R.layout.againist_title, null);
                    TitleViewHolder titleViewHolder = new TitleViewHolder();
                    titleViewHolder.stage_season_name = (TextView) convertView.findViewById(R.id.stage_season_name);
                    // The title is the stage name, a hyphen, then the season name. Each side falls
                    // back to its own fixed literal when its getter returns null, and the two
                    // sides are checked separately. For stage "A" and season "B" the text is
                    // "A-B". With the season null it is "A-" followed by the season fallback. An
                    // empty string is not null, so it is used as is and the text becomes "A-".
                    // Type 11 has no SetData method, so this expression is repeated in the reuse
                    // branch, and both copies must change together.
                    titleViewHolder.stage_season_name.setText(new StringBuilder()
                            .append(againistPlanModel.getStageName() != null ? againistPlanModel.getStageName()
                            : "\u5b63\u540e\u8d5b").append("-")
                            .append(againistPlanModel.getSeasonName() != null ? againistPlanModel.getSeasonName()
                            : "\u5206\u7ec4").toString());
                    convertView.setTag(titleViewHolder);
                    break;
                }
                case 12:
                    // Type 12 inflates againist_null_item with no holder and no tag.
                    convertView = from.inflate(R.layout.againist_null_item, null);
                    break;
                case 13: {
                    // Type 13 combines the up_two_group ids with the containers aga_two_one and
                    // aga_two_two, which keeps it separate from types 2 and 9.
                    convertView = from.inflate(R.layout.against_twoteam_only, null);
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = new TwoTeamOnlyViewHolder();
                    twoTeamOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    twoTeamOnlyViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);
                    twoTeamOnlyViewHolder.aga_two_one = (LinearLayout) convertView.findViewById(R.id.aga_two_one);
                    twoTeamOnlyViewHolder.aga_two_two = (LinearLayout) convertView.findViewById(R.id.aga_two_two);
                    twoTeamOnlyViewHolder.up_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    twoTeamOnlyViewHolder.up_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    twoTeamOnlyViewHolder.up_two_group_t1 = (TextView) convertView.findViewById(R.id.up_two_group_t1);
                    twoTeamOnlyViewHolder.up_two_group_t2 = (TextView) convertView.findViewById(R.id.up_two_group_t2);
                    twoTeamOnlyViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    twoTeamOnlyViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    twoTeamOnlyViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    twoTeamOnlyViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    twoTeamOnlyViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    twoTeamOnlyViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    twoTeamOnlyViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    twoTeamOnlyViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    twoTeamOnlyViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    twoTeamOnlyViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    twoTeamOnlyViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    twoTeamOnlyViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    twoTeamOnlyViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    twoTeamOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder, againistPlanModel, position);
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
                }
                default:
                    break;
            }
        } else {
            // Reuse branch. Each cast below assumes the recycled view was built by the same case
            // of the first switch for the same type number, because every case stores its own
            // holder class as the tag. A view built for another type would fail the cast with a
            // ClassCastException. Apart from types 3 and 12, nothing is inflated or looked up
            // here; only the binding method runs again.
            switch (getItemViewType(position)) {
                case 0: {
                    // This reads back the holder stored by the fresh branch for type 0, so the 56
                    // pair views are not looked up again.
                    UpSixTeenViewHolder upSixTeenViewHolder = (UpSixTeenViewHolder) convertView.getTag();
                    upSixSetData(upSixTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case 1: {
                    UpFourTeenViewHolder upFourTeenViewHolder = (UpFourTeenViewHolder) convertView.getTag();
                    upFourSetData(upFourTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case 2: {
                    UpTwoViewHolder upTwoViewHolder = (UpTwoViewHolder) convertView.getTag();
                    upTwoSetData(upTwoViewHolder, againistPlanModel, position);
                    break;
                }
                // Type 3 keeps no holder and no tag, so there is nothing to rebind. A new view is
                // inflated from against_item_one and returned instead of the recycled one.
                case 3:
                    convertView = from.inflate(R.layout.against_item_one, null);
                    break;
                case 4: {
                    DownOneViewHolder downOneHolder = (DownOneViewHolder) convertView.getTag();
                    downOneSetData(downOneHolder, againistPlanModel, position);
                    break;
                }
                case 5: {
                    DownTwoViewHolder downTwoViewHolder = (DownTwoViewHolder) convertView.getTag();
                    downTwoSetData(downTwoViewHolder, againistPlanModel, position);
                    break;
                }
                case 6: {
                    DownFourTeenViewHolder downFourTeenViewHolder = (DownFourTeenViewHolder) convertView.getTag();
                    downFourSetData(downFourTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case 7: {
                    DownSixTeenViewHolder downSixTeenViewHolder = (DownSixTeenViewHolder) convertView.getTag();
                    downSixTeenSetData(downSixTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case 8: {
                    FinalViewHolder finalViewHolder = (FinalViewHolder) convertView.getTag();
                    finalSetData(finalViewHolder, againistPlanModel, position);
                    break;
                }
                case 9: {
                    UpTwoOnlyViewHolder upTwoOnlyViewHolder = (UpTwoOnlyViewHolder) convertView.getTag();
                    upTwoOnlySetData(upTwoOnlyViewHolder, againistPlanModel, position);
                    break;
                }
                case 10: {
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = (DownTwoOnlyViewHolder) convertView.getTag();
                    downTwoOnlySetData(downTwoOnlyViewHolder, againistPlanModel, position);
                    break;
                }
                case 11: {
                    TitleViewHolder titleViewHolder = (TitleViewHolder) convertView.getTag();
                    // This builds the same text as the fresh branch for type 11, including both
                    // fallback literals. Keep the two copies in step.
                    titleViewHolder.stage_season_name.setText(new StringBuilder()
                            .append(againistPlanModel.getStageName() != null ? againistPlanModel.getStageName()
                            : "\u5b63\u540e\u8d5b").append("-")
                            .append(againistPlanModel.getSeasonName() != null ? againistPlanModel.getSeasonName()
                            : "\u5206\u7ec4").toString());
                    break;
                }
                // Type 12 works like type 3. No holder exists, a fresh view from
                // againist_null_item replaces the recycled one, and the model for this position is
                // never read.
                case 12:
                    convertView = from.inflate(R.layout.againist_null_item, null);
                    break;
                case 13: {
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = (TwoTeamOnlyViewHolder) convertView.getTag();
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder, againistPlanModel, position);
                    // The tag is set to the holder that was just read from it, so it stays the
                    // same object.
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
                }
                default:
                    break;
            }
        }
        // For types 3 and 12 this is always a newly inflated view, never the convertView passed
        // in. For the other types it is the recycled view, rebound.
        return convertView;
    }
}
