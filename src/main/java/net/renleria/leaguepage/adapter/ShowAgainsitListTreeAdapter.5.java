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
 * 显示赛程
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private DisplayImageOptions options;

    /**
     * Binds a card from the first group's first bound schedule only. The group list must hold at
     * least one entry, because only the schedule list is checked for null or empty.
     */
    private void upTwoSetData(UpTwoViewHolder upTwoViewHolder, final ShowAgainistPlanModel againistPlanModel, int position) {
        // One Intent is shared by both click listeners. Each click overwrites "teamId" before
        // starting the activity, so the extra always matches the team that was tapped.
        final Intent intent = new Intent();
        // Only round 1 shows the first-round header. It is hidden explicitly otherwise because
        // RecyclerView reuses holders.
        if (againistPlanModel.getMatchRound() == 1) {
            upTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            upTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            upTwoViewHolder.up_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is concatenated with "" so the extra is stored as a String, not a
                    // number.
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoViewHolder.up_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoViewHolder.up_two_group_l1, options);
            upTwoViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoViewHolder.up_two_group_l2, options);
            // Seven home score views, then seven away views. The same order is built in both
            // branches; index 0 passes the first schedule.
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoViewHolder.down_home_1);
            textViews.add(upTwoViewHolder.down_home_2);
            textViews.add(upTwoViewHolder.down_home_3);
            textViews.add(upTwoViewHolder.down_home_4);
            textViews.add(upTwoViewHolder.down_home_5);
            textViews.add(upTwoViewHolder.down_home_6);
            textViews.add(upTwoViewHolder.down_home_7);
            textViews.add(upTwoViewHolder.down_away_1);
            textViews.add(upTwoViewHolder.down_away_2);
            textViews.add(upTwoViewHolder.down_away_3);
            textViews.add(upTwoViewHolder.down_away_4);
            textViews.add(upTwoViewHolder.down_away_5);
            textViews.add(upTwoViewHolder.down_away_6);
            textViews.add(upTwoViewHolder.down_away_7);
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            upTwoViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.images.example/140_", upTwoViewHolder.up_two_group_l1, options);
            upTwoViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.images.example/140_", upTwoViewHolder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoViewHolder.down_home_1);
            textViews.add(upTwoViewHolder.down_home_2);
            textViews.add(upTwoViewHolder.down_home_3);
            textViews.add(upTwoViewHolder.down_home_4);
            textViews.add(upTwoViewHolder.down_home_5);
            textViews.add(upTwoViewHolder.down_home_6);
            textViews.add(upTwoViewHolder.down_home_7);
            textViews.add(upTwoViewHolder.down_away_1);
            textViews.add(upTwoViewHolder.down_away_2);
            textViews.add(upTwoViewHolder.down_away_3);
            textViews.add(upTwoViewHolder.down_away_4);
            textViews.add(upTwoViewHolder.down_away_5);
            textViews.add(upTwoViewHolder.down_away_6);
            textViews.add(upTwoViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
    }

}
