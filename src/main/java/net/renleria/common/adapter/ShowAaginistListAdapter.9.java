package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.view.CircleImageView;

public class ShowAaginistListAdapter extends BaseAdapter {

    /**
     * Used at click time to start MyTeamActivity for the chosen team.
     */
    private Context context;
    /**
     * Applied to every logo load in the row, including the loads for empty slots.
     */
    private DisplayImageOptions options;

    /**
     * Binds the four first-level pairings of a sixteen-team row. Group g (0 to 3) fills team names
     * t(2g+1) and t(2g+2), logos l(2g+1) and l(2g+2), the next two up_eight click targets in
     * order, and score views numbered 10g+1 to 10g+7. For g = 2 that is t5/t6, l5/l6,
     * up_eight_five/six, and down_home_21..27 with down_away_21..27. The ag group list must hold
     * at least four entries, or get(3) throws IndexOutOfBoundsException while the row is bound.
     */
    private void upSixSetData(final UpSixTeenViewHolder upSixTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        // One Intent is shared by all eight click listeners of this row. Each click overwrites the
        // "teamId" extra and sets the target class again before starting, so the extra always
        // holds the team that was just clicked.
        final Intent intent = new Intent();
        // The first-round header is visible only when the match round is 1. Every other round sets
        // it to GONE, so it takes no space, and a recycled row never keeps a header from an
        // earlier position.
        if (againistPlanModel.getMatchRound() == 1) {

            upSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {

            upSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // A group counts as filled only when its schedule list is non-null and non-empty. Only the
        // first schedule of the group is shown; any further schedules are not read here.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating onto "" stores the id as a String extra rather than a number.
                    // The id is read when the click happens, from the model captured when the row
                    // was bound.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The team's logo url is appended directly after the fixed prefix, with no separator
            // added, and the same display options are used as for every other logo.
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l2, options);
            // The order is seven home score views, then seven away views. showScheduleScore gets
            // this list with group index 0. The else branch builds the same list in the same
            // order, so hiding covers exactly the views that showing would fill.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_1);
            textViews.add(upSixTeenViewHolder.down_home_2);
            textViews.add(upSixTeenViewHolder.down_home_3);
            textViews.add(upSixTeenViewHolder.down_home_4);
            textViews.add(upSixTeenViewHolder.down_home_5);
            textViews.add(upSixTeenViewHolder.down_home_6);
            textViews.add(upSixTeenViewHolder.down_home_7);
            textViews.add(upSixTeenViewHolder.down_away_1);
            textViews.add(upSixTeenViewHolder.down_away_2);
            textViews.add(upSixTeenViewHolder.down_away_3);
            textViews.add(upSixTeenViewHolder.down_away_4);
            textViews.add(upSixTeenViewHolder.down_away_5);
            textViews.add(upSixTeenViewHolder.down_away_6);
            textViews.add(upSixTeenViewHolder.down_away_7);
            // The group index passed here must match the group whose names and logos were just
            // bound. Otherwise the scores shown would belong to a different pairing.
            showScheduleScore(textViews, againistPlanModel, 0);


        } else {

            // With no schedule, both names are cleared and both logo views get a new load of the
            // bare prefix. A recycled row therefore shows no text from the teams it displayed
            // before.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_1);
            textViews.add(upSixTeenViewHolder.down_home_2);
            textViews.add(upSixTeenViewHolder.down_home_3);
            textViews.add(upSixTeenViewHolder.down_home_4);
            textViews.add(upSixTeenViewHolder.down_home_5);
            textViews.add(upSixTeenViewHolder.down_home_6);
            textViews.add(upSixTeenViewHolder.down_home_7);
            textViews.add(upSixTeenViewHolder.down_away_1);
            textViews.add(upSixTeenViewHolder.down_away_2);
            textViews.add(upSixTeenViewHolder.down_away_3);
            textViews.add(upSixTeenViewHolder.down_away_4);
            textViews.add(upSixTeenViewHolder.down_away_5);
            textViews.add(upSixTeenViewHolder.down_away_6);
            textViews.add(upSixTeenViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
        // Group 1 follows the same steps as group 0, mapped to t3/t4, l3/l4, up_eight_three/four
        // and the score views numbered 11 to 17.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l4, options);
            // Same order as for group 0: home views 11 to 17, then away views 11 to 17, passed
            // with group index 1.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_11);
            textViews.add(upSixTeenViewHolder.down_home_12);
            textViews.add(upSixTeenViewHolder.down_home_13);
            textViews.add(upSixTeenViewHolder.down_home_14);
            textViews.add(upSixTeenViewHolder.down_home_15);
            textViews.add(upSixTeenViewHolder.down_home_16);
            textViews.add(upSixTeenViewHolder.down_home_17);
            textViews.add(upSixTeenViewHolder.down_away_11);
            textViews.add(upSixTeenViewHolder.down_away_12);
            textViews.add(upSixTeenViewHolder.down_away_13);
            textViews.add(upSixTeenViewHolder.down_away_14);
            textViews.add(upSixTeenViewHolder.down_away_15);
            textViews.add(upSixTeenViewHolder.down_away_16);
            textViews.add(upSixTeenViewHolder.down_away_17);
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {

            upSixTeenViewHolder.up_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_11);
            textViews.add(upSixTeenViewHolder.down_home_12);
            textViews.add(upSixTeenViewHolder.down_home_13);
            textViews.add(upSixTeenViewHolder.down_home_14);
            textViews.add(upSixTeenViewHolder.down_home_15);
            textViews.add(upSixTeenViewHolder.down_home_16);
            textViews.add(upSixTeenViewHolder.down_home_17);
            textViews.add(upSixTeenViewHolder.down_away_11);
            textViews.add(upSixTeenViewHolder.down_away_12);
            textViews.add(upSixTeenViewHolder.down_away_13);
            textViews.add(upSixTeenViewHolder.down_away_14);
            textViews.add(upSixTeenViewHolder.down_away_15);
            textViews.add(upSixTeenViewHolder.down_away_16);
            textViews.add(upSixTeenViewHolder.down_away_17);
            goneScheduleScore(textViews);
        }
        // Group 2 follows the same steps, mapped to t5/t6, l5/l6, up_eight_five/six and the score
        // views numbered 21 to 27.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l6, options);
            // Home views 21 to 27, then away views 21 to 27, passed with group index 2.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_21);
            textViews.add(upSixTeenViewHolder.down_home_22);
            textViews.add(upSixTeenViewHolder.down_home_23);
            textViews.add(upSixTeenViewHolder.down_home_24);
            textViews.add(upSixTeenViewHolder.down_home_25);
            textViews.add(upSixTeenViewHolder.down_home_26);
            textViews.add(upSixTeenViewHolder.down_home_27);
            textViews.add(upSixTeenViewHolder.down_away_21);
            textViews.add(upSixTeenViewHolder.down_away_22);
            textViews.add(upSixTeenViewHolder.down_away_23);
            textViews.add(upSixTeenViewHolder.down_away_24);
            textViews.add(upSixTeenViewHolder.down_away_25);
            textViews.add(upSixTeenViewHolder.down_away_26);
            textViews.add(upSixTeenViewHolder.down_away_27);
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {

            upSixTeenViewHolder.up_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l6, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_21);
            textViews.add(upSixTeenViewHolder.down_home_22);
            textViews.add(upSixTeenViewHolder.down_home_23);
            textViews.add(upSixTeenViewHolder.down_home_24);
            textViews.add(upSixTeenViewHolder.down_home_25);
            textViews.add(upSixTeenViewHolder.down_home_26);
            textViews.add(upSixTeenViewHolder.down_home_27);
            textViews.add(upSixTeenViewHolder.down_away_21);
            textViews.add(upSixTeenViewHolder.down_away_22);
            textViews.add(upSixTeenViewHolder.down_away_23);
            textViews.add(upSixTeenViewHolder.down_away_24);
            textViews.add(upSixTeenViewHolder.down_away_25);
            textViews.add(upSixTeenViewHolder.down_away_26);
            textViews.add(upSixTeenViewHolder.down_away_27);
            goneScheduleScore(textViews);
        }
        // Group 3 follows the same steps, mapped to t7/t8, l7/l8, up_eight_seven/eight and the
        // score views numbered 31 to 37. This is the highest index read, so four groups is the
        // minimum list size.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l8, options);
            // Home views 31 to 37, then away views 31 to 37, passed with group index 3.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_31);
            textViews.add(upSixTeenViewHolder.down_home_32);
            textViews.add(upSixTeenViewHolder.down_home_33);
            textViews.add(upSixTeenViewHolder.down_home_34);
            textViews.add(upSixTeenViewHolder.down_home_35);
            textViews.add(upSixTeenViewHolder.down_home_36);
            textViews.add(upSixTeenViewHolder.down_home_37);
            textViews.add(upSixTeenViewHolder.down_away_31);
            textViews.add(upSixTeenViewHolder.down_away_32);
            textViews.add(upSixTeenViewHolder.down_away_33);
            textViews.add(upSixTeenViewHolder.down_away_34);
            textViews.add(upSixTeenViewHolder.down_away_35);
            textViews.add(upSixTeenViewHolder.down_away_36);
            textViews.add(upSixTeenViewHolder.down_away_37);
            showScheduleScore(textViews, againistPlanModel, 3);
        } else {

            upSixTeenViewHolder.up_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l8, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_31);
            textViews.add(upSixTeenViewHolder.down_home_32);
            textViews.add(upSixTeenViewHolder.down_home_33);
            textViews.add(upSixTeenViewHolder.down_home_34);
            textViews.add(upSixTeenViewHolder.down_home_35);
            textViews.add(upSixTeenViewHolder.down_home_36);
            textViews.add(upSixTeenViewHolder.down_home_37);
            textViews.add(upSixTeenViewHolder.down_away_31);
            textViews.add(upSixTeenViewHolder.down_away_32);
            textViews.add(upSixTeenViewHolder.down_away_33);
            textViews.add(upSixTeenViewHolder.down_away_34);
            textViews.add(upSixTeenViewHolder.down_away_35);
            textViews.add(upSixTeenViewHolder.down_away_36);
            textViews.add(upSixTeenViewHolder.down_away_37);
            goneScheduleScore(textViews);
        }

    }

    /**
     * Holds the single text view of a title row.
     */
    class TitleViewHolder {

        private TextView stage_season_name;
    }

    /**
     * 只有两队
     */
    class TwoTeamOnlyViewHolder {

        /**
         * Shown or hidden in the same way as in the sixteen-team row: visible only for round 1.
         */
        private LinearLayout first_round_linear;
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;
        private LinearLayout aga_two_one;
        private LinearLayout aga_two_two;
        private LinearLayout up_two_group;
        /**
         * Seven home score views, with the seven away views below, in the same numbering as group
         * 0 of the sixteen-team row.
         */
        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }

    /**
     * Same score layout as the two-team holder: seven home and seven away score views, two named
     * team slots with logos, and two containers for the two teams.
     */
    class UpTwoOnlyViewHolder {

        private LinearLayout first_round_linear;
        private LinearLayout up_tow_onlly_one;
        private LinearLayout up_tow_onlly_two;
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;
        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }

}
