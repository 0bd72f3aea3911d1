package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.admin.model.AgainistPlanModel;

/**
 * List adapter for against-plan rows. The binding here fills one down-sixteen row from four
 * groups, each showing two teams, two logos and fourteen score cells.
 */
public class ShowAaginistListAdapter extends BaseAdapter {
    /**
     * Used as the starting point for every MyTeamActivity launch from a team tap.
     */
    private Context context;
    /**
     * Passed to every logo load in this row, including the loads made when a group has no
     * schedule.
     */
    private DisplayImageOptions options;

    

    /**
     * Binds one down-sixteen row: fills team names, logos, click handlers and score cells for each group.
     */
    private void downSixTeenSetData(DownSixTeenViewHolder downSixTeenViewHolder, AgainistPlanModel againistPlanModel, int position) {
        // One Intent is shared by all eight team listeners in this row. Each click writes its own
        // "teamId" and target class before starting, and putExtra replaces any earlier value under
        // that key. So the screen opens for the team just tapped, not for one bound earlier.
        final Intent intent = new Intent();
        // Visibility is set both ways because a holder can be reused for a different row. Only
        // round 1 shows first_round_linear.
        if(againistPlanModel.getMatchRound() == 1) {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // This row needs getAgGroupList() to hold at least four groups, indexes 0 to 3; fewer
        // throws IndexOutOfBoundsException while binding. The null test runs first so size() is
        // never called on a null list. Only the first schedule of each group is shown, and any
        // later ones are ignored.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // For group 0, down_six_one opens the home team and down_six_two opens the away team
            // of the first schedule.
            downSixTeenViewHolder.down_six_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from the model when the click happens, not when the row is
                    // bound. String concatenation turns it into text, so an id of 42 is sent as
                    // "42".
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // Each logo URL is the fixed prefix followed by the team's logo path exactly as the
            // model gives it. Nothing here encodes or checks that path.
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            // Score cells go in a fixed order: home 1 to 7, then away 1 to 7, fourteen views in
            // all. The last argument, 0, picks the group whose first schedule supplies the scores.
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
            // With no schedule, the bare prefix is still loaded so the logo view gets a new
            // request instead of keeping an image from an earlier binding. What then shows depends
            // on the options.
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            // These are the same fourteen views in the same order as the branch above, so both
            // branches cover exactly this group's cells.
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

        // Group 1 follows the same pattern with its own views: down_six_three and down_six_four,
        // t3/t4, l3/l4, and score cells home 11 to 17 then away 11 to 17.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            downSixTeenViewHolder.down_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());

            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l4, options);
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
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l4, options);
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

        // Group 2 uses down_six_five and down_six_six, t5/t6, l5/l6, and score cells home 21 to 27
        // then away 21 to 27.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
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
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l6, options);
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

        // Group 3 uses down_six_seven and down_six_eigth, t7/t8, l7/l8, and score cells home 31 to
        // 37 then away 31 to 37.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_eigth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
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
            showScheduleScore(textViews, againistPlanModel, 3);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l8, options);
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
