package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;

/**
 * RecyclerView adapter for the against-list tree. upSixSetData fills one ViewHolder's four upper
 * group slots from a single ShowAgainistPlanModel.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Every team click calls startActivity on this context. If it is not an Activity, Android
     * needs FLAG_ACTIVITY_NEW_TASK on the intent, and this class never sets that flag.
     */
    private Context mContext;

    /**
     * The same display options apply to every logo load, including the blank loads used for empty
     * slots.
     */
    private DisplayImageOptions options;

    /**
     * Binds the four upper group slots: team names, logos, click handlers that open
     * each team's page, and the score text views of each group.
     */
    private void upSixSetData(ViewHolder upSixTeenViewHolder, ShowAgainistPlanModel againistPlanModel, int position){
        // This one Intent is shared by all eight click listeners below. Each listener must put
        // "teamId" and set the class right before startActivity, so the last click decides the
        // extra that is sent. Moving the putExtra after startActivity would open the previous
        // team.
        final Intent intent=new Intent();
        // The first-round row appears only when the match round is exactly 1. Every other value,
        // including 0, hides it with GONE, so it takes no space.
        if (againistPlanModel.getMatchRound()==1){
            upSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else {
            upSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // The code reads groups 0 through 3 without a size check, so getAgGroupList must hold at
        // least four entries. Only the first bound schedule of a group is used; any later
        // schedules are ignored. A null or empty list counts as an unplayed slot.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // The listeners read the model when clicked, not when bound. They always open the team
            // currently held by the captured model object.
            upSixTeenViewHolder.up_eight_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is sent as a String by appending "". For example, a home team id of
                    // 57 becomes the extra "57".
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Group 0 fills names t1/t2 and logos l1/l2. In general, group i uses t(2i+1)/t(2i+2)
            // and l(2i+1)/l(2i+2). For example, group 2 uses t5/t6 and l5/l6.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo URL is the fixed prefix followed directly by the logo path. For example, a
            // path of "a.png" loads the prefix URL ending in "140_a.png".
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l2, options);
            // The score views go in a fixed order: home 1–7 first, then away 1–7. The same order
            // is used in both branches and for every group, so showScheduleScore and
            // goneScheduleScore see matching positions.
            List<TextView> textViews=new ArrayList<>();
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
            // The last argument is the group index. It must match the group whose schedules were
            // checked above.
            showScheduleScore(textViews,againistPlanModel,0);
        }else {
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l2, options);
            List<TextView> textViews=new ArrayList<>();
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
        // This block works like group 0 with index 1: click targets up_eight_three/four, names and
        // logos t3/t4 and l3/l4, and score views numbered 11–17.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            upSixTeenViewHolder.up_eight_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l4, options);
            List<TextView> textViews=new ArrayList<>();
            // Group 1's score views are numbered 11–17. Group i uses i*10+1 to i*10+7, so group 3
            // uses 31–37.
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
            showScheduleScore(textViews,againistPlanModel,1);
        }else {
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l4, options);
            List<TextView> textViews=new ArrayList<>();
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
        // This block repeats the same pattern with index 2: click targets up_eight_five/six, slots
        // 5/6, and score views 21–27.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            upSixTeenViewHolder.up_eight_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l6, options);
            List<TextView> textViews=new ArrayList<>();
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
            showScheduleScore(textViews,againistPlanModel,2);
        }else {
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l6, options);
            List<TextView> textViews=new ArrayList<>();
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

        // This block repeats the same pattern with index 3: click targets up_eight_seven/eight,
        // slots 7/8, and score views 31–37. This is the highest index read, which is why four
        // groups are required.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            upSixTeenViewHolder.up_eight_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l8, options);
            List<TextView> textViews=new ArrayList<>();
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
            showScheduleScore(textViews,againistPlanModel,3);
        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l8, options);
            List<TextView> textViews=new ArrayList<>();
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
}
