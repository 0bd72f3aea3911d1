package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.live.db.Schedule;
import net.renleria.view.CircleImageView;

/**
 * Binds a bracket view of groups and their schedules to RecyclerView rows. The holders shown here
 * cover rounds with two groups, one group, and the final single-result row.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private DisplayImageOptions options;

    /**
     * Needs at least two entries in getAgGroupList(), because groups 0 and 1 are both read without
     * a size check. Only the first schedule of each group supplies the team names, logos and click
     * targets.
     */
    private void downFourSetData(final DownFourViewHolder downFourTeenViewHolder,final ShowAgainistPlanModel againistPlanModel,int position) {
        // One Intent is shared by all four click listeners. Each click writes its own "teamId"
        // extra before starting MyTeamActivity, so the last value written is always the clicked
        // team's.
        final Intent intent = new Intent();

        // Round 1 is the only round that shows first_round_linear. It is set on every bind, both
        // ways, so a recycled holder never keeps the previous row's visibility.
        if(againistPlanModel.getMatchRound()==1){
            downFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            downFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        // Group 0 fills the first two team slots. A null or empty schedule list falls through to
        // the reset branch below.
        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules()!=null&&againistPlanModel.getAgGroupList().get(0).getBindSchedules().size()>0){

            downFourTeenViewHolder.down_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });


            downFourTeenViewHolder.down_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l1, options);


            downFourTeenViewHolder.down_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l2, options);

            // The order is fixed: seven home views, then seven away views. The last argument of
            // showScheduleScore is the group index checked above, so these views receive group 0's
            // data.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_1);
            textViews.add(downFourTeenViewHolder.down_home_2);
            textViews.add(downFourTeenViewHolder.down_home_3);
            textViews.add(downFourTeenViewHolder.down_home_4);
            textViews.add(downFourTeenViewHolder.down_home_5);
            textViews.add(downFourTeenViewHolder.down_home_6);
            textViews.add(downFourTeenViewHolder.down_home_7);

            textViews.add(downFourTeenViewHolder.down_away_1);
            textViews.add(downFourTeenViewHolder.down_away_2);
            textViews.add(downFourTeenViewHolder.down_away_3);
            textViews.add(downFourTeenViewHolder.down_away_4);
            textViews.add(downFourTeenViewHolder.down_away_5);
            textViews.add(downFourTeenViewHolder.down_away_6);
            textViews.add(downFourTeenViewHolder.down_away_7);
            showScheduleScore(textViews, againistPlanModel,0);
        }else{
            // This resets the slots that a recycled holder may still show from another row. The
            // names are cleared and the logo request uses the bare URL prefix with no file name.
            downFourTeenViewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l1, options);


            downFourTeenViewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l2, options);


            // The same fourteen views, in the same order, as in the filled branch, so
            // goneScheduleScore covers every score cell of group 0.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_1);
            textViews.add(downFourTeenViewHolder.down_home_2);
            textViews.add(downFourTeenViewHolder.down_home_3);
            textViews.add(downFourTeenViewHolder.down_home_4);
            textViews.add(downFourTeenViewHolder.down_home_5);
            textViews.add(downFourTeenViewHolder.down_home_6);
            textViews.add(downFourTeenViewHolder.down_home_7);

            textViews.add(downFourTeenViewHolder.down_away_1);
            textViews.add(downFourTeenViewHolder.down_away_2);
            textViews.add(downFourTeenViewHolder.down_away_3);
            textViews.add(downFourTeenViewHolder.down_away_4);
            textViews.add(downFourTeenViewHolder.down_away_5);
            textViews.add(downFourTeenViewHolder.down_away_6);
            textViews.add(downFourTeenViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }

        // Group 1 fills the third and fourth team slots. Its score views are the 21–27 set, which
        // keeps them apart from group 0's 1–7 set.
        if(againistPlanModel.getAgGroupList().get(1).getBindSchedules()!=null&&againistPlanModel.getAgGroupList().get(1).getBindSchedules().size()>0){

            downFourTeenViewHolder.down_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l3, options);

            downFourTeenViewHolder.down_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l4, options);

            // Seven home views, then seven away views. Index 1 tells showScheduleScore to use the
            // second group.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_21);
            textViews.add(downFourTeenViewHolder.down_home_22);
            textViews.add(downFourTeenViewHolder.down_home_23);
            textViews.add(downFourTeenViewHolder.down_home_24);
            textViews.add(downFourTeenViewHolder.down_home_25);
            textViews.add(downFourTeenViewHolder.down_home_26);
            textViews.add(downFourTeenViewHolder.down_home_27);


            textViews.add(downFourTeenViewHolder.down_away_21);
            textViews.add(downFourTeenViewHolder.down_away_22);
            textViews.add(downFourTeenViewHolder.down_away_23);
            textViews.add(downFourTeenViewHolder.down_away_24);
            textViews.add(downFourTeenViewHolder.down_away_25);
            textViews.add(downFourTeenViewHolder.down_away_26);
            textViews.add(downFourTeenViewHolder.down_away_27);
            showScheduleScore(textViews, againistPlanModel,1);
        }else{
            downFourTeenViewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l3, options);


            downFourTeenViewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l4, options);


            // Same fourteen views and order as the filled branch above, reset together when group
            // 1 has no schedules.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_21);
            textViews.add(downFourTeenViewHolder.down_home_22);
            textViews.add(downFourTeenViewHolder.down_home_23);
            textViews.add(downFourTeenViewHolder.down_home_24);
            textViews.add(downFourTeenViewHolder.down_home_25);
            textViews.add(downFourTeenViewHolder.down_home_26);
            textViews.add(downFourTeenViewHolder.down_home_27);


            textViews.add(downFourTeenViewHolder.down_away_21);
            textViews.add(downFourTeenViewHolder.down_away_22);
            textViews.add(downFourTeenViewHolder.down_away_23);
            textViews.add(downFourTeenViewHolder.down_away_24);
            textViews.add(downFourTeenViewHolder.down_away_25);
            textViews.add(downFourTeenViewHolder.down_away_26);
            textViews.add(downFourTeenViewHolder.down_away_27);
            goneScheduleScore(textViews);
        }
    }

    /**
     * Single-group variant of downFourSetData. It needs at least one entry in getAgGroupList() and
     * reads only group 0.
     */
    private void downTwoSetData(final DownTwoViewHolder downTwoViewHolder, final ShowAgainistPlanModel againistPlanModel, int position) {

        // Shared by both listeners; each click sets "teamId" before starting the activity, so the
        // extra always matches the clicked team.
        final Intent intent = new Intent();

        if(againistPlanModel.getMatchRound()==1){
            downTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            downTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules()!=null&&againistPlanModel.getAgGroupList().get(0).getBindSchedules().size()>0){

            downTwoViewHolder.down_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downTwoViewHolder.down_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });


            downTwoViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoViewHolder.down_two_group_l1, options);


            downTwoViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoViewHolder.down_two_group_l2, options);

            // Home views 1–7, then away views 1–7. Index 0 selects group 0 for the scores.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downTwoViewHolder.down_home_1);
            textViews.add(downTwoViewHolder.down_home_2);
            textViews.add(downTwoViewHolder.down_home_3);
            textViews.add(downTwoViewHolder.down_home_4);
            textViews.add(downTwoViewHolder.down_home_5);
            textViews.add(downTwoViewHolder.down_home_6);
            textViews.add(downTwoViewHolder.down_home_7);

            textViews.add(downTwoViewHolder.down_away_1);
            textViews.add(downTwoViewHolder.down_away_2);
            textViews.add(downTwoViewHolder.down_away_3);
            textViews.add(downTwoViewHolder.down_away_4);
            textViews.add(downTwoViewHolder.down_away_5);
            textViews.add(downTwoViewHolder.down_away_6);
            textViews.add(downTwoViewHolder.down_away_7);
            showScheduleScore(textViews, againistPlanModel,0);
        }else{
            // Clears a recycled holder's names and logos when group 0 has no schedules.
            downTwoViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downTwoViewHolder.down_two_group_l1, options);


            downTwoViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downTwoViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(downTwoViewHolder.down_home_1);
            textViews.add(downTwoViewHolder.down_home_2);
            textViews.add(downTwoViewHolder.down_home_3);
            textViews.add(downTwoViewHolder.down_home_4);
            textViews.add(downTwoViewHolder.down_home_5);
            textViews.add(downTwoViewHolder.down_home_6);
            textViews.add(downTwoViewHolder.down_home_7);

            textViews.add(downTwoViewHolder.down_away_1);
            textViews.add(downTwoViewHolder.down_away_2);
            textViews.add(downTwoViewHolder.down_away_3);
            textViews.add(downTwoViewHolder.down_away_4);
            textViews.add(downTwoViewHolder.down_away_5);
            textViews.add(downTwoViewHolder.down_away_6);
            textViews.add(downTwoViewHolder.down_away_7);
            goneScheduleScore(textViews);

        }
    }

    /**
     * Picks the champion by counting wins across every schedule of group 0. If the group list or
     * its schedules are null or empty, the holder's views are left as they were.
     */
    private void downOneSetData(DownOneViewHolder downOneHolder,ShowAgainistPlanModel againistPlanModel,int position){
        if(againistPlanModel.getAgGroupList()!=null&&againistPlanModel.getAgGroupList().size()>0){
            List<Schedule> schedules = againistPlanModel.getAgGroupList().get(0).getBindSchedules();
            if(schedules!=null&&schedules.size()>0){
                // wins of the first schedule's home team against wins of its away team
                int homeWinCounts=0;
                int awayWinCounts=0;
                // The first schedule fixes the two sides. Later schedules may swap home and away,
                // so each win is credited by team id rather than by side.
                Long firstId = schedules.get(0).getHomeTeamId();
                schedules.get(0).getAwayTeamId();
                // Example: A hosts B and wins 80–70, giving home 1. B hosts A and wins 90–85; B is
                // not firstId, so away becomes 1. A hosts B and loses 60–75, so away becomes 2. B
                // is shown as champion.
                for(Schedule schedule:schedules){
                    // A missing score counts as 0, so a game with both scores missing is a 0–0
                    // draw.
                    int home_score = (schedule.getHomeTeamScore()!=null?schedule.getHomeTeamScore():0);
                    int away_score = (schedule.getAwayTeamScore()!=null?schedule.getAwayTeamScore():0);

                    // Equal scores credit neither side.
                    if(home_score > away_score){
                        // Ids are compared as strings, so two distinct Long objects with the same
                        // value still match.
                        if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
                            homeWinCounts++;
                        }else {
                            awayWinCounts++;
                        }
                    }else if(home_score < away_score){
                        if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
                            awayWinCounts++;
                        }else {
                            homeWinCounts++;
                        }
                    }
                }
                // Winner names and logos come from schedules.get(0), matching the sides fixed by
                // firstId.
                if(homeWinCounts>awayWinCounts){
                    downOneHolder.champion_team_text.setText(schedules.get(0).getHomeTeamName());
                    ImageLoader.getInstance().displayImage("http://images.example/140_" + schedules.get(0).getHomeTeamLogoUrl(), downOneHolder.champion_image_icon, options
                            );

                }else if(homeWinCounts<awayWinCounts){
                    downOneHolder.champion_team_text.setText(schedules.get(0).getAwayTeamName());
                    ImageLoader.getInstance().displayImage("http://images.example/140_" + schedules.get(0).getAwayTeamLogoUrl(), downOneHolder.champion_image_icon, options);
                }else{
                    // Equal win counts, including no decided games at all, show a pending label
                    // with the default logo.
                    downOneHolder.champion_team_text.setText("待定");
                    downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);
                }
            }
        }
    }

    /**
     * Row holder for the single-result layout. ButterKnife binds its fields from the item view by
     * resource id.
     */
    static class DownOneViewHolder extends BaseViewHolder {
        @Bind(R.id.down_one)
        LinearLayout down_one;
        @Bind(R.id.champion_team_text)
        TextView champion_team_text;
        @Bind(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;

        DownOneViewHolder(View view) {
            super(view);
            // Must run in the constructor so the @Bind fields are filled before any bind method
            // reads them.
            ButterKnife.bind(this, view);
        }

    }
}
