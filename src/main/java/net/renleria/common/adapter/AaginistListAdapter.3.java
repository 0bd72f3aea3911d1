package net.renleria.common.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.view.CircleImageView;

/**
 * Fills each row's view holder from an AgainistPlanModel. Every image request uses the shared
 * options field.
 */
public class AaginistListAdapter extends BaseAdapter {
    private DisplayImageOptions options;

    /**
     * Holds one pairing of two names and two logos, plus seven home and seven away text views.
     * These text views are always handed over together to showScheduleScore or goneScheduleScore.
     */
    class FinalViewHolder {
        //总决赛
        private LinearLayout final_linear;
        private TextView final_linear_up_text;
        private CircleImageView final_linear_up_icon;
        private TextView final_linear_down_text;
        private CircleImageView final_linear_down_icon;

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
     * Reads only agGroupList entry 0 and the first of its bound schedules, so the list must not be
     * empty. An empty list throws IndexOutOfBoundsException and a null one throws
     * NullPointerException.
     */
    private void finalSetData(FinalViewHolder finalViewHolder, AgainistPlanModel againistPlanModel, int position) {
        // setOnClickListener replaces any earlier listener. A reused row therefore opens the model
        // and position bound last, not those of its earlier row.
        finalViewHolder.final_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);

            }
        });
        // A null list and an empty list of bound schedules both fall to the else branch. Only
        // schedule 0 is ever shown, even if more are bound.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            finalViewHolder.final_linear_up_text.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo name is appended to a fixed prefix. For example, a logo of "a.png" is
            // requested as the prefix followed by "a.png".
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), finalViewHolder.final_linear_down_icon, options);
            // The order is fixed: home 1 to 7 at indexes 0 to 6, then away 1 to 7 at indexes 7 to
            // 13. The else branch builds the same 14-view order, so keep both lists in step.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.down_home_1);
            textViews.add(finalViewHolder.down_home_2);
            textViews.add(finalViewHolder.down_home_3);
            textViews.add(finalViewHolder.down_home_4);
            textViews.add(finalViewHolder.down_home_5);
            textViews.add(finalViewHolder.down_home_6);
            textViews.add(finalViewHolder.down_home_7);

            textViews.add(finalViewHolder.down_away_1);
            textViews.add(finalViewHolder.down_away_2);
            textViews.add(finalViewHolder.down_away_3);
            textViews.add(finalViewHolder.down_away_4);
            textViews.add(finalViewHolder.down_away_5);
            textViews.add(finalViewHolder.down_away_6);
            textViews.add(finalViewHolder.down_away_7);
            // Group index 0 is the same entry whose team names and logos were set above.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // Each view is overwritten in this branch too. A reused holder would otherwise keep
            // the names, logos and score views from the row it showed before.
            finalViewHolder.final_linear_up_text.setText("");
            // This loads the bare prefix with no logo name appended. What appears then depends on
            // the display options, not on this code.
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", finalViewHolder.final_linear_down_icon, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.down_home_1);
            textViews.add(finalViewHolder.down_home_2);
            textViews.add(finalViewHolder.down_home_3);
            textViews.add(finalViewHolder.down_home_4);
            textViews.add(finalViewHolder.down_home_5);
            textViews.add(finalViewHolder.down_home_6);
            textViews.add(finalViewHolder.down_home_7);

            textViews.add(finalViewHolder.down_away_1);
            textViews.add(finalViewHolder.down_away_2);
            textViews.add(finalViewHolder.down_away_3);
            textViews.add(finalViewHolder.down_away_4);
            textViews.add(finalViewHolder.down_away_5);
            textViews.add(finalViewHolder.down_away_6);
            textViews.add(finalViewHolder.down_away_7);
            // The same 14 views go to goneScheduleScore, so no score view keeps a value from an
            // earlier bind.
            goneScheduleScore(textViews);
        }
    }

    /**
     * Needs getAgGroupList() to hold at least four entries, because groups 0 to 3 are read
     * unguarded. Fewer entries throw IndexOutOfBoundsException, and a null list throws
     * NullPointerException. Group i fills t(2i+1)/t(2i+2), l(2i+1)/l(2i+2) and the score views
     * with suffixes i1 to i7. For example, group 2 uses t5/t6, l5/l6 and down_home_21..27.
     */
    private void downSixTeenSetData(DownSixTeenViewHolder downSixTeenViewHolder, AgainistPlanModel againistPlanModel, int position) {
        // Both branches set the visibility. Only matchRound 1 shows the first-round layout; any
        // other value hides it, including on a reused holder.
        if (againistPlanModel.getMatchRound() == 1) {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // The third argument is the group index and matches the agGroupList entry each block
        // reads: one is 0, two is 1, three is 2, four is 3.
        downSixTeenViewHolder.down_sixteen_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);

            }
        });
        downSixTeenViewHolder.down_sixteen_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 1);
            }
        });

        downSixTeenViewHolder.down_sixteen_group_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 2);
            }
        });
        downSixTeenViewHolder.down_sixteen_group_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 3);
            }
        });

        // Group 0 fills t1/t2, l1/l2 and the score views with suffixes 1 to 7.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_1);
            textViews.add(downSixTeenViewHolder.down_home_2);
            textViews.add(downSixTeenViewHolder.down_home_3);
            textViews.add(downSixTeenViewHolder.down_home_4);
            textViews.add(downSixTeenViewHolder.down_home_5);
            textViews.add(downSixTeenViewHolder.down_home_6);
            textViews.add(downSixTeenViewHolder.down_home_7);

            textViews.add(downSixTeenViewHolder.down_away_1);
            textViews.add(downSixTeenViewHolder.down_away_2);
            textViews.add(downSixTeenViewHolder.down_away_3);
            textViews.add(downSixTeenViewHolder.down_away_4);
            textViews.add(downSixTeenViewHolder.down_away_5);
            textViews.add(downSixTeenViewHolder.down_away_6);
            textViews.add(downSixTeenViewHolder.down_away_7);
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_1);
            textViews.add(downSixTeenViewHolder.down_home_2);
            textViews.add(downSixTeenViewHolder.down_home_3);
            textViews.add(downSixTeenViewHolder.down_home_4);
            textViews.add(downSixTeenViewHolder.down_home_5);
            textViews.add(downSixTeenViewHolder.down_home_6);
            textViews.add(downSixTeenViewHolder.down_home_7);

            textViews.add(downSixTeenViewHolder.down_away_1);
            textViews.add(downSixTeenViewHolder.down_away_2);
            textViews.add(downSixTeenViewHolder.down_away_3);
            textViews.add(downSixTeenViewHolder.down_away_4);
            textViews.add(downSixTeenViewHolder.down_away_5);
            textViews.add(downSixTeenViewHolder.down_away_6);
            textViews.add(downSixTeenViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
        // Group 1 fills t3/t4, l3/l4 and the score views with suffixes 11 to 17.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            // The suffix tens digit is the group index, so group 1 uses 11 to 17 here. Passing
            // another group's views would put scores under the wrong pairing.
            textViews.add(downSixTeenViewHolder.down_home_11);
            textViews.add(downSixTeenViewHolder.down_home_12);
            textViews.add(downSixTeenViewHolder.down_home_13);
            textViews.add(downSixTeenViewHolder.down_home_14);
            textViews.add(downSixTeenViewHolder.down_home_15);
            textViews.add(downSixTeenViewHolder.down_home_16);
            textViews.add(downSixTeenViewHolder.down_home_17);

            textViews.add(downSixTeenViewHolder.down_away_11);
            textViews.add(downSixTeenViewHolder.down_away_12);
            textViews.add(downSixTeenViewHolder.down_away_13);
            textViews.add(downSixTeenViewHolder.down_away_14);
            textViews.add(downSixTeenViewHolder.down_away_15);
            textViews.add(downSixTeenViewHolder.down_away_16);
            textViews.add(downSixTeenViewHolder.down_away_17);
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_11);
            textViews.add(downSixTeenViewHolder.down_home_12);
            textViews.add(downSixTeenViewHolder.down_home_13);
            textViews.add(downSixTeenViewHolder.down_home_14);
            textViews.add(downSixTeenViewHolder.down_home_15);
            textViews.add(downSixTeenViewHolder.down_home_16);
            textViews.add(downSixTeenViewHolder.down_home_17);

            textViews.add(downSixTeenViewHolder.down_away_11);
            textViews.add(downSixTeenViewHolder.down_away_12);
            textViews.add(downSixTeenViewHolder.down_away_13);
            textViews.add(downSixTeenViewHolder.down_away_14);
            textViews.add(downSixTeenViewHolder.down_away_15);
            textViews.add(downSixTeenViewHolder.down_away_16);
            textViews.add(downSixTeenViewHolder.down_away_17);
            goneScheduleScore(textViews);
        }

        // Group 2 fills t5/t6, l5/l6 and the score views with suffixes 21 to 27.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l6, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_21);
            textViews.add(downSixTeenViewHolder.down_home_22);
            textViews.add(downSixTeenViewHolder.down_home_23);
            textViews.add(downSixTeenViewHolder.down_home_24);
            textViews.add(downSixTeenViewHolder.down_home_25);
            textViews.add(downSixTeenViewHolder.down_home_26);
            textViews.add(downSixTeenViewHolder.down_home_27);

            textViews.add(downSixTeenViewHolder.down_away_21);
            textViews.add(downSixTeenViewHolder.down_away_22);
            textViews.add(downSixTeenViewHolder.down_away_23);
            textViews.add(downSixTeenViewHolder.down_away_24);
            textViews.add(downSixTeenViewHolder.down_away_25);
            textViews.add(downSixTeenViewHolder.down_away_26);
            textViews.add(downSixTeenViewHolder.down_away_27);
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l6, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_21);
            textViews.add(downSixTeenViewHolder.down_home_22);
            textViews.add(downSixTeenViewHolder.down_home_23);
            textViews.add(downSixTeenViewHolder.down_home_24);
            textViews.add(downSixTeenViewHolder.down_home_25);
            textViews.add(downSixTeenViewHolder.down_home_26);
            textViews.add(downSixTeenViewHolder.down_home_27);

            textViews.add(downSixTeenViewHolder.down_away_21);
            textViews.add(downSixTeenViewHolder.down_away_22);
            textViews.add(downSixTeenViewHolder.down_away_23);
            textViews.add(downSixTeenViewHolder.down_away_24);
            textViews.add(downSixTeenViewHolder.down_away_25);
            textViews.add(downSixTeenViewHolder.down_away_26);
            textViews.add(downSixTeenViewHolder.down_away_27);
            goneScheduleScore(textViews);
        }

        // Group 3 fills t7/t8, l7/l8 and the score views with suffixes 31 to 37.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l8, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_31);
            textViews.add(downSixTeenViewHolder.down_home_32);
            textViews.add(downSixTeenViewHolder.down_home_33);
            textViews.add(downSixTeenViewHolder.down_home_34);
            textViews.add(downSixTeenViewHolder.down_home_35);
            textViews.add(downSixTeenViewHolder.down_home_36);
            textViews.add(downSixTeenViewHolder.down_home_37);
            textViews.add(downSixTeenViewHolder.down_away_31);
            textViews.add(downSixTeenViewHolder.down_away_32);
            textViews.add(downSixTeenViewHolder.down_away_33);
            textViews.add(downSixTeenViewHolder.down_away_34);
            textViews.add(downSixTeenViewHolder.down_away_35);
            textViews.add(downSixTeenViewHolder.down_away_36);
            textViews.add(downSixTeenViewHolder.down_away_37);

            // The group index 3 must match the entry read above and the 31 to 37 views just
            // listed.
            showScheduleScore(textViews, againistPlanModel, 3);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l8, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_31);
            textViews.add(downSixTeenViewHolder.down_home_32);
            textViews.add(downSixTeenViewHolder.down_home_33);
            textViews.add(downSixTeenViewHolder.down_home_34);
            textViews.add(downSixTeenViewHolder.down_home_35);
            textViews.add(downSixTeenViewHolder.down_home_36);
            textViews.add(downSixTeenViewHolder.down_home_37);
            textViews.add(downSixTeenViewHolder.down_away_31);
            textViews.add(downSixTeenViewHolder.down_away_32);
            textViews.add(downSixTeenViewHolder.down_away_33);
            textViews.add(downSixTeenViewHolder.down_away_34);
            textViews.add(downSixTeenViewHolder.down_away_35);
            textViews.add(downSixTeenViewHolder.down_away_36);
            textViews.add(downSixTeenViewHolder.down_away_37);
            goneScheduleScore(textViews);
        }


    }
}
