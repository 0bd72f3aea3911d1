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
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.live.db.Schedule;

/**
 * 淘汰赛比赛条
 */
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private DisplayImageOptions options;


    /**
     * Binds the two-team row from the first group only. An empty group list makes get(0) throw, so
     * callers must supply at least one group.
     */
    private void upTwoSetData(final UpTwoViewHolder holder, final AgainistPlanModel againistPlanModel, int position) {
        // Both click listeners share this one Intent. Each click overwrites "teamId" before
        // starting the activity, so the last tapped team wins.
        final Intent intent = new Intent();
        // Both branches set visibility because rows are recycled; without the GONE a later round
        // could keep a first-round header.
        if (againistPlanModel.getMatchRound() == 1) {
            holder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            holder.first_round_linear.setVisibility(View.GONE);
        }
        // The later get(0) calls need a non-null, non-empty schedule list; otherwise the row is
        // cleared instead.
        if (((AgainstGroup)againistPlanModel.getAgGroupList().get(0)).getBindSchedules() != null
                && ((AgainstGroup)againistPlanModel.getAgGroupList().get(0)).getBindSchedules().size() > 0) {
            holder.up_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes in as a String through "" + concatenation, not as a numeric
                    // extra.
                    intent.putExtra("teamId", ""
                            + ((Schedule) ((AgainstGroup)againistPlanModel.getAgGroupList().get(0))
                            .getBindSchedules().get(0)).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.up_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + ((Schedule) ((AgainstGroup)againistPlanModel.getAgGroupList().get(0))
                            .getBindSchedules().get(0)).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.up_two_group_t1.setText(((Schedule) ((AgainstGroup)againistPlanModel.getAgGroupList().get(0))
                    .getBindSchedules().get(0)).getHomeTeamName());
            ImageLoader.getInstance().displayImage(
                    "http://images.example/140_"
                            + ((Schedule) ((AgainstGroup)againistPlanModel.getAgGroupList().get(0))
                            .getBindSchedules().get(0)).getHomeTeamLogoUrl(),
                    holder.up_two_group_l1, options);
            holder.up_two_group_t2.setText(((Schedule) ((AgainstGroup)againistPlanModel.getAgGroupList().get(0))
                    .getBindSchedules().get(0)).getAwayTeamName());
            ImageLoader.getInstance().displayImage(
                    "http://images.example/140_"
                            + ((Schedule) ((AgainstGroup)againistPlanModel.getAgGroupList().get(0))
                            .getBindSchedules().get(0)).getAwayTeamLogoUrl(),
                    holder.up_two_group_l2, options);
            // Indices 0–6 hold home slots 1–7 and indices 7–13 hold away slots 1–7.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_1);
            textViews.add(holder.down_home_2);
            textViews.add(holder.down_home_3);
            textViews.add(holder.down_home_4);
            textViews.add(holder.down_home_5);
            textViews.add(holder.down_home_6);
            textViews.add(holder.down_home_7);
            textViews.add(holder.down_away_1);
            textViews.add(holder.down_away_2);
            textViews.add(holder.down_away_3);
            textViews.add(holder.down_away_4);
            textViews.add(holder.down_away_5);
            textViews.add(holder.down_away_6);
            textViews.add(holder.down_away_7);
            showScheduleScore(textViews, againistPlanModel,0);
        } else {
            // Blank names and the bare logo prefix overwrite whatever a recycled row showed for an
            // earlier match.
            holder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_",
                    holder.up_two_group_l1, options);
            holder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_",
                    holder.up_two_group_l2, options);
            // Same fourteen views in the same home-then-away order, here hidden because there is
            // no schedule to score.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_1);
            textViews.add(holder.down_home_2);
            textViews.add(holder.down_home_3);
            textViews.add(holder.down_home_4);
            textViews.add(holder.down_home_5);
            textViews.add(holder.down_home_6);
            textViews.add(holder.down_home_7);
            textViews.add(holder.down_away_1);
            textViews.add(holder.down_away_2);
            textViews.add(holder.down_away_3);
            textViews.add(holder.down_away_4);
            textViews.add(holder.down_away_5);
            textViews.add(holder.down_away_6);
            textViews.add(holder.down_away_7);
            goneScheduleScore(textViews);
        }
    }

}
