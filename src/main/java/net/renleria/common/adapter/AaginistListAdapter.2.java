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
 * Adapter that builds one row per AgainistPlanModel in teams, picking one of thirteen layouts by
 * view type 0 to 12. For each type that has a holder, the holder caches that layout's child views
 * and is stored as the row's tag. When the list hands a row back for reuse, only the data is bound
 * again and no lookups are repeated.
 */
public class AaginistListAdapter extends BaseAdapter {

    /**
     * Inflater for every row layout. It is read without a null check, so it must be assigned
     * before the list first asks for a view, or getView throws NullPointerException.
     */
    private LayoutInflater from ;

    /**
     * Backing list, indexed directly by the list position. An item may be a plan for any of the
     * thirteen row types; the type comes from getItemViewType, not from this list.
     */
    private List<AgainistPlanModel> teams;

    /**
     * Two passes with the same case numbers. The first switch inflates, fills a holder and tags
     * the view. The second switch reads that holder back and rebinds it. A type added to one
     * switch must be added to the other with the same holder class.
     */
    @Override
    public View  getView(int position, View convertView, ViewGroup parent) {

        // Read once before the branch, so both the new-view path and the reuse path bind the same
        // model. A position outside the list throws IndexOutOfBoundsException here, before any
        // view is touched.
        AgainistPlanModel  againistPlanModel= teams.get(position);

        // Nothing to reuse: inflate the layout for this type and look up its children once.
        if(convertView == null){
            // There is no default case. A type outside 0 to 12 leaves convertView null, and that
            // null is what getView returns.
            switch (getItemViewType(position)) {
                case 0:
                    // No parent is passed, so the inflated layout's root becomes the row view
                    // itself.
                    convertView=from.inflate(R.layout.against_item_sixteen,null);
                    // Type 0 holder: eight name views t1 to t8 and eight icons l1 to l8. It also
                    // has four blocks of score views, each with seven home and seven away, so 4 ×
                    // 14 = 56 views.
                    UpSixTeenViewHolder  upSixTeenViewHolder = new UpSixTeenViewHolder();

                    // findViewById searches only inside this convertView. The same id, such as
                    // first_round_linear or down_home_1, can appear in several row layouts and
                    // still resolve to this row's own child.
                    upSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upSixTeenViewHolder.up_sixteen_group_one = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_one);
                    upSixTeenViewHolder.up_sixteen_group_two = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_two);
                    upSixTeenViewHolder.up_sixteen_group_three = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_three);
                    upSixTeenViewHolder.up_sixteen_group_four = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_four);
                    upSixTeenViewHolder.up_sixteen_group_one_t1 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t1);
                    upSixTeenViewHolder.up_sixteen_group_one_t2 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t2);
                    upSixTeenViewHolder.up_sixteen_group_one_t3 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t3);
                    upSixTeenViewHolder.up_sixteen_group_one_t4 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t4);
                    upSixTeenViewHolder.up_sixteen_group_one_t5 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t5);
                    upSixTeenViewHolder.up_sixteen_group_one_t6 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t6);
                    upSixTeenViewHolder.up_sixteen_group_one_t7 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t7);
                    upSixTeenViewHolder.up_sixteen_group_one_t8 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t8);

                    upSixTeenViewHolder.up_sixteen_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l1);
                    upSixTeenViewHolder.up_sixteen_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l2);
                    upSixTeenViewHolder.up_sixteen_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l3);
                    upSixTeenViewHolder.up_sixteen_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l4);
                    upSixTeenViewHolder.up_sixteen_group_one_l5 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l5);
                    upSixTeenViewHolder.up_sixteen_group_one_l6 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l6);
                    upSixTeenViewHolder.up_sixteen_group_one_l7 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l7);
                    upSixTeenViewHolder.up_sixteen_group_one_l8 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l8);

                    // Score view ids use the tens digit for the block and the units digit 1 to 7
                    // for the slot. Block 0 is ids 1 to 7, followed by blocks 11 to 17, 21 to 27
                    // and 31 to 37. An id missing from the layout leaves that holder field null.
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
                    upSixTeenViewHolder.down_away_33= (TextView) convertView.findViewById(R.id.down_away_33);
                    upSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    upSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    upSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    upSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    // Binding runs on the freshly built holder so that a brand new row shows data
                    // on first draw, not only after it is recycled.
                    upSixSetData(upSixTeenViewHolder,againistPlanModel,position);
                    // The recycled branch casts this tag back to UpSixTeenViewHolder. A different
                    // holder type stored here would make that cast throw ClassCastException.
                    convertView.setTag(upSixTeenViewHolder);
                    break;
                case 1:
                    // Type 1 holder: four names, four icons and two score blocks, so 2 × 14 = 28
                    // score views.
                    convertView=from.inflate(R.layout.against_item_four,null);
                    UpFourTeenViewHolder  upFourTeenViewHolder = new UpFourTeenViewHolder();

                    upFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upFourTeenViewHolder.up_four_group_one = (LinearLayout) convertView.findViewById(R.id.up_four_group_one);
                    upFourTeenViewHolder.up_four_group_two = (LinearLayout) convertView.findViewById(R.id.up_four_group_two);

                    upFourTeenViewHolder.up_four_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l1);
                    upFourTeenViewHolder.up_four_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l2);
                    upFourTeenViewHolder.up_four_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l3);
                    upFourTeenViewHolder.up_four_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l4);
                    upFourTeenViewHolder.up_four_group_one_t1 =(TextView) convertView.findViewById(R.id.up_four_group_one_t1);
                    upFourTeenViewHolder.up_four_group_one_t2 =(TextView) convertView.findViewById(R.id.up_four_group_one_t2);
                    upFourTeenViewHolder.up_four_group_one_t3 =(TextView) convertView.findViewById(R.id.up_four_group_one_t3);
                    upFourTeenViewHolder.up_four_group_one_t4 =(TextView) convertView.findViewById(R.id.up_four_group_one_t4);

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

                    // This layout has no 11 to 17 block; the second block uses ids 21 to 27. Only
                    // these two blocks are looked up for type 1.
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

                    // Bound before tagging, as in type 0, so the first draw already carries data.
                    upFourSetData(upFourTeenViewHolder,againistPlanModel,position);
                    convertView.setTag(upFourTeenViewHolder);
                    break;
                case 2:
                    // Type 2 holder: two names, two icons and one score block of 7 home plus 7
                    // away, so 14 score views.
                    convertView=from.inflate(R.layout.against_item_two,null);
                    UpTwoViewHolder upTwoViewHolder = new UpTwoViewHolder();
                    upTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);

                    upTwoViewHolder.up_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoViewHolder.up_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoViewHolder.up_two_group_t1 =(TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoViewHolder.up_two_group_t2 =(TextView) convertView.findViewById(R.id.up_two_group_t2);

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
                    upTwoSetData(upTwoViewHolder,againistPlanModel,position);
                    convertView.setTag(upTwoViewHolder);
                    break;
                case 3:
                    // Type 3 gets no holder, no binding and no tag. The row shows only what the
                    // layout itself contains, whatever the model holds.
                    convertView=from.inflate(R.layout.against_item_one,null);
                    break;
                case 4:
                    // Type 4 holder: a single name and icon. The view with id champion_team_icon
                    // is stored in the field champion_image_icon, so the id and the field name
                    // differ.
                    convertView=from.inflate(R.layout.down_against_item_one,null);
                    DownOneViewHolder downOneHolder = new DownOneViewHolder();
                    downOneHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downOneHolder.champion_team_text=(TextView) convertView.findViewById(R.id.champion_team_text);
                    downOneHolder.champion_image_icon=(CircleImageView)convertView.findViewById(R.id.champion_team_icon);
                    // The bind call gets the same model and position as every other type, although
                    // this holder has only three views.
                    downOneSetData(downOneHolder,againistPlanModel,position);
                    convertView.setTag(downOneHolder);
                    break;
                case 5:
                    // Type 5 mirrors type 2 with down_two_group ids in place of up_two_group: two
                    // names, two icons and 14 score views.
                    convertView=from.inflate(R.layout.down_against_item_two,null);
                    DownTwoViewHolder downTwoViewHolder = new DownTwoViewHolder();
                    downTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);

                    downTwoViewHolder.down_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoViewHolder.down_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoViewHolder.down_two_group_t1 =(TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoViewHolder.down_two_group_t2 =(TextView) convertView.findViewById(R.id.down_two_group_t2);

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
                    downTwoSetData(downTwoViewHolder,againistPlanModel,position);
                    convertView.setTag(downTwoViewHolder);
                    break;
                case 6:
                    // Type 6 mirrors type 1 with down_four ids: four names, four icons and the 1
                    // to 7 and 21 to 27 blocks, so 28 score views.
                    convertView=from.inflate(R.layout.down_against_item_four,null);
                    DownFourTeenViewHolder  downFourTeenViewHolder = new DownFourTeenViewHolder();

                    downFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downFourTeenViewHolder.down_four_group_one = (LinearLayout) convertView.findViewById(R.id.down_four_group_one);
                    downFourTeenViewHolder.down_four_group_two = (LinearLayout) convertView.findViewById(R.id.down_four_group_two);

                    downFourTeenViewHolder.down_four_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l1);
                    downFourTeenViewHolder.down_four_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l2);
                    downFourTeenViewHolder.down_four_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l3);
                    downFourTeenViewHolder.down_four_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l4);
                    downFourTeenViewHolder.down_four_group_one_t1 =(TextView) convertView.findViewById(R.id.down_four_group_one_t1);
                    downFourTeenViewHolder.down_four_group_one_t2 =(TextView) convertView.findViewById(R.id.down_four_group_one_t2);
                    downFourTeenViewHolder.down_four_group_one_t3 =(TextView) convertView.findViewById(R.id.down_four_group_one_t3);
                    downFourTeenViewHolder.down_four_group_one_t4 =(TextView) convertView.findViewById(R.id.down_four_group_one_t4);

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
                    downFourSetData(downFourTeenViewHolder,againistPlanModel,position);
                    convertView.setTag(downFourTeenViewHolder);
                    break;
                case 7:
                    // Type 7 mirrors type 0 with down_sixteen ids: eight names, eight icons and
                    // all four score blocks, so 56 score views.
                    convertView=from.inflate(R.layout.down_against_item_sixteen,null);
                    DownSixTeenViewHolder  downSixTeenViewHolder = new DownSixTeenViewHolder();

                    downSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downSixTeenViewHolder.down_sixteen_group_one = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_one);
                    downSixTeenViewHolder.down_sixteen_group_two = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_two);
                    downSixTeenViewHolder.down_sixteen_group_three = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_three);
                    downSixTeenViewHolder.down_sixteen_group_four = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_four);
                    downSixTeenViewHolder.down_sixteen_group_one_t1 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t1);
                    downSixTeenViewHolder.down_sixteen_group_one_t2 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t2);
                    downSixTeenViewHolder.down_sixteen_group_one_t3 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t3);
                    downSixTeenViewHolder.down_sixteen_group_one_t4 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t4);
                    downSixTeenViewHolder.down_sixteen_group_one_t5 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t5);
                    downSixTeenViewHolder.down_sixteen_group_one_t6 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t6);
                    downSixTeenViewHolder.down_sixteen_group_one_t7 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t7);
                    downSixTeenViewHolder.down_sixteen_group_one_t8 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t8);

                    downSixTeenViewHolder.down_sixteen_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l1);
                    downSixTeenViewHolder.down_sixteen_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l2);
                    downSixTeenViewHolder.down_sixteen_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l3);
                    downSixTeenViewHolder.down_sixteen_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l4);
                    downSixTeenViewHolder.down_sixteen_group_one_l5 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l5);
                    downSixTeenViewHolder.down_sixteen_group_one_l6 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l6);
                    downSixTeenViewHolder.down_sixteen_group_one_l7 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l7);
                    downSixTeenViewHolder.down_sixteen_group_one_l8 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l8);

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
                    downSixTeenViewHolder.down_away_33= (TextView) convertView.findViewById(R.id.down_away_33);
                    downSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    downSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    downSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    downSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    downSixTeenSetData(downSixTeenViewHolder,againistPlanModel,position);
                    convertView.setTag(downSixTeenViewHolder);
                    break;
                case 8:
                    // Type 8 has no first_round_linear. Its holder keys on final_linear, with one
                    // icon and text for each of the up and down side, plus one 14-view score
                    // block.
                    convertView=from.inflate(R.layout.against_item_final,null);
                    FinalViewHolder  finalViewHolder = new FinalViewHolder();

                    finalViewHolder.final_linear = (LinearLayout) convertView.findViewById(R.id.final_linear);
                    finalViewHolder.final_linear_up_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_up_icon);
                    finalViewHolder.final_linear_down_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_down_icon);
                    finalViewHolder.final_linear_up_text = (TextView) convertView.findViewById(R.id.final_linear_up_text);
                    finalViewHolder.final_linear_down_text = (TextView) convertView.findViewById(R.id.final_linear_down_text);

                    finalViewHolder. down_home_1 = (TextView)convertView.findViewById(R.id.down_home_1);
                    finalViewHolder. down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    finalViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    finalViewHolder.down_home_4= (TextView) convertView.findViewById(R.id.down_home_4);
                    finalViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    finalViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    finalViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    finalViewHolder.down_away_1 = (TextView)convertView.findViewById(R.id.down_away_1);
                    finalViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    finalViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    finalViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    finalViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    finalViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    finalViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);

                    finalSetData(finalViewHolder,againistPlanModel,position);
                    convertView.setTag(finalViewHolder);
                    break;
                case 9:
                    // Type 9 looks up exactly the same ids as type 2 but from its own layout, into
                    // the separate UpTwoOnlyViewHolder class. The reuse branch must cast to that
                    // class, not to UpTwoViewHolder, even though the fields match one for one.
                    convertView=from.inflate(R.layout.against_item_two_only,null);
                    UpTwoOnlyViewHolder  upTwoOnlyViewHolder = new UpTwoOnlyViewHolder();

                    upTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoOnlyViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);

                    upTwoOnlyViewHolder.up_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoOnlyViewHolder.up_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoOnlyViewHolder.up_two_group_t1 =(TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoOnlyViewHolder.up_two_group_t2 =(TextView) convertView.findViewById(R.id.up_two_group_t2);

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
                    upTwoOnlySetData(upTwoOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(upTwoOnlyViewHolder);
                    break;
                case 10:
                    // Type 10 pairs with type 9 the way type 5 pairs with type 2: the same ids as
                    // type 5, a different layout and its own holder class.
                    convertView=from.inflate(R.layout.down_against_item_two_only,null);
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = new DownTwoOnlyViewHolder();
                    downTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoOnlyViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);

                    downTwoOnlyViewHolder.down_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoOnlyViewHolder.down_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoOnlyViewHolder.down_two_group_t1 =(TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoOnlyViewHolder.down_two_group_t2 =(TextView) convertView.findViewById(R.id.down_two_group_t2);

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
                    downTwoOnlySetData(downTwoOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(downTwoOnlyViewHolder);
                    break;
                case 11:
                    // Type 11 gets no holder and no tag, like type 3. Its layout is shown as is
                    // and the model is not read.
                    convertView=from.inflate(R.layout.againist_null_item,null);
                    break;
                case 12:
                    // Type 12 again uses the up_two_group ids with its own layout and
                    // TwoTeamOnlyViewHolder. This is the third holder class over the same set of
                    // ids.
                    convertView=from.inflate(R.layout.against_twoteam_only,null);
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = new TwoTeamOnlyViewHolder();
                    twoTeamOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    twoTeamOnlyViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);

                    twoTeamOnlyViewHolder.up_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    twoTeamOnlyViewHolder.up_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    twoTeamOnlyViewHolder.up_two_group_t1 =(TextView) convertView.findViewById(R.id.up_two_group_t1);
                    twoTeamOnlyViewHolder.up_two_group_t2 =(TextView) convertView.findViewById(R.id.up_two_group_t2);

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
                    twoTeamOnlyViewHolder.down_away_6= (TextView) convertView.findViewById(R.id.down_away_6);
                    twoTeamOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    // This bind method name starts with a capital letter, unlike the other bind
                    // calls. Search for it under that exact name.
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
            }

        }else {
            // Reuse path. Each cast below assumes the list hands back only a view that was built
            // for the same type this position reports. If a view tagged for another type arrives,
            // the cast throws ClassCastException.
            switch (getItemViewType(position)) {
                case 0:
                    // Only data is rebound here. The child views were found once when this row was
                    // first inflated and are reused from the tag.
                    UpSixTeenViewHolder  upSixTeenViewHolder = (UpSixTeenViewHolder) convertView.getTag();
                    upSixSetData(upSixTeenViewHolder,againistPlanModel,position);
                    break;
                case 1:
                    UpFourTeenViewHolder  upFourTeenViewHolder = (UpFourTeenViewHolder) convertView.getTag();
                    upFourSetData(upFourTeenViewHolder,againistPlanModel,position);
                    break;
                case 2:
                    UpTwoViewHolder upTwoViewHolder = (UpTwoViewHolder)convertView.getTag();
                    upTwoSetData(upTwoViewHolder,againistPlanModel,position);
                    break;
                // Type 3 carries no tag, so there is nothing to rebind. A fresh copy of the layout
                // replaces the view that was passed in, and every redraw of this row inflates
                // again.
                case 3:
                    convertView=from.inflate(R.layout.against_item_one,null);
                    break;
                case 4:
                    DownOneViewHolder downOneHolder = (DownOneViewHolder) convertView.getTag();
                    downOneSetData(downOneHolder,againistPlanModel,position);
                    break;
                case 5:
                    DownTwoViewHolder downTwoViewHolder = (DownTwoViewHolder) convertView.getTag();
                    downTwoSetData(downTwoViewHolder,againistPlanModel,position);
                    break;
                case 6:
                    DownFourTeenViewHolder  downFourTeenViewHolder = (DownFourTeenViewHolder) convertView.getTag();
                    downFourSetData(downFourTeenViewHolder,againistPlanModel,position);
                    break;
                case 7:
                    DownSixTeenViewHolder downSixTeenViewHolder = (DownSixTeenViewHolder)convertView.getTag();
                    downSixTeenSetData(downSixTeenViewHolder,againistPlanModel,position);
                    break;
                case 8:
                    FinalViewHolder finalViewHolder = (FinalViewHolder)convertView.getTag();
                    finalSetData(finalViewHolder,againistPlanModel,position);
                    break;
                case 9:
                    UpTwoOnlyViewHolder upTwoOnlyViewHolder = (UpTwoOnlyViewHolder)convertView.getTag();
                    upTwoOnlySetData(upTwoOnlyViewHolder,againistPlanModel,position);
                    break;
                case 10:
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = (DownTwoOnlyViewHolder)convertView.getTag();
                    downTwoOnlySetData(downTwoOnlyViewHolder,againistPlanModel,position);
                    break;
                // Same as type 3: with no holder to reuse, the passed-in view is dropped and the
                // empty-row layout is inflated anew each time.
                case 11:
                    convertView=from.inflate(R.layout.againist_null_item,null);
                    break;
                case 12:
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = (TwoTeamOnlyViewHolder)convertView.getTag();
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
            }
        }
        // For a reused view with a type outside 0 to 12, the view is returned as it came in, still
        // showing whatever it was last bound to.
        return convertView;
    }

    /**
     * Holder for type 2 rows. It holds two name views and two icons for the pair, plus one block
     * of seven home and seven away score views. This is a non-static inner class, so each instance
     * also keeps a reference to the adapter that created it.
     */
    class UpTwoViewHolder{
        private LinearLayout first_round_linear;
        private LinearLayout up_two_group;
        /**
         * The fields are private, but getView fills them directly. Java lets the enclosing class
         * reach private members of its inner classes.
         */
        private TextView up_two_group_t1,up_two_group_t2;
        private TextView  down_home_1,down_home_2,down_home_3,down_home_4,down_home_5,down_home_6,down_home_7;
        private TextView  down_away_1,down_away_2,down_away_3,down_away_4,down_away_5,down_away_6,down_away_7;
        private CircleImageView up_two_group_l1,up_two_group_l2;
    }

    /**
     * Holder for type 4 rows. It holds only the row container and one name and one icon. No score
     * views are looked up for this type.
     */
    class DownOneViewHolder{
        private LinearLayout first_round_linear;
        private TextView champion_team_text;
        private CircleImageView champion_image_icon;

    }

    /**
     * Holder for type 5 rows. It has the same shape as UpTwoViewHolder but is filled from
     * down_two_group ids.
     */
    class DownTwoViewHolder{
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private TextView down_two_group_t1,down_two_group_t2;
        private TextView  down_home_1,down_home_2,down_home_3,down_home_4,down_home_5,down_home_6,down_home_7;
        private TextView  down_away_1,down_away_2,down_away_3,down_away_4,down_away_5,down_away_6,down_away_7;
        private CircleImageView down_two_group_l1,down_two_group_l2;

    }

    /**
     * Holder for type 8 rows. It keys on final_linear rather than first_round_linear, holds one
     * icon and one text for each of the two sides, and one 14-view score block.
     */
    class FinalViewHolder{

      private LinearLayout final_linear;
        private CircleImageView final_linear_up_icon;
        private CircleImageView final_linear_down_icon;
        private TextView final_linear_up_text;
        private TextView final_linear_down_text;
        private TextView  down_home_1,down_home_2,down_home_3,down_home_4,down_home_5,down_home_6,down_home_7;
        private TextView  down_away_1,down_away_2,down_away_3,down_away_4,down_away_5,down_away_6,down_away_7;

    }

    /**
     * Holder for type 9 rows. Its fields are identical to UpTwoViewHolder, but as a separate class
     * it is not interchangeable in the casts in getView.
     */
    class UpTwoOnlyViewHolder{
        private LinearLayout first_round_linear;
        private LinearLayout up_two_group;
        private TextView up_two_group_t1,up_two_group_t2;
        private TextView  down_home_1,down_home_2,down_home_3,down_home_4,down_home_5,down_home_6,down_home_7;
        private TextView  down_away_1,down_away_2,down_away_3,down_away_4,down_away_5,down_away_6,down_away_7;
        private CircleImageView up_two_group_l1,up_two_group_l2;
    }
    /**
     * Holder for type 10 rows. Its fields are identical to DownTwoViewHolder and it is likewise a
     * distinct class for the casts.
     */
    class DownTwoOnlyViewHolder{
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private TextView down_two_group_t1,down_two_group_t2;
        private TextView  down_home_1,down_home_2,down_home_3,down_home_4,down_home_5,down_home_6,down_home_7;
        private TextView  down_away_1,down_away_2,down_away_3,down_away_4,down_away_5,down_away_6,down_away_7;
        private CircleImageView down_two_group_l1,down_two_group_l2;
    }


        /**
         * Holder for type 12 rows. It is a third class over the up_two_group ids, alongside
         * UpTwoViewHolder and UpTwoOnlyViewHolder, and each type must cast to its own one.
         */
        class TwoTeamOnlyViewHolder{
        private LinearLayout first_round_linear;
        private LinearLayout up_two_group;
        private TextView up_two_group_t1,up_two_group_t2;
        private TextView  down_home_1,down_home_2,down_home_3,down_home_4,down_home_5,down_home_6,down_home_7;
        private TextView  down_away_1,down_away_2,down_away_3,down_away_4,down_away_5,down_away_6,down_away_7;
        private CircleImageView up_two_group_l1,up_two_group_l2;
    }
}
