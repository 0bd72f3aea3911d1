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

/**
 * Adapter for the against-plan list. It binds each plan's first group into a two-team row: names,
 * logos, click-through to each team, and the score slots.
 */
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private DisplayImageOptions options;

    /**
     * Binds a row for the "up" layout. Only the first group and its first bound schedule are
     * shown. getAgGroupList() must hold at least one element, or get(0) throws before any view is
     * touched.
     */
    private void upTwoOnlySetData(UpTwoOnlyViewHolder upTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, int position) {
        // One Intent is shared by both click handlers. putExtra replaces the earlier "teamId", so
        // each click sends only the team that was tapped.
        final Intent intent = new Intent();
        // A null or empty schedule list takes the else branch, which blanks the row instead of
        // indexing into it.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is concatenated into a String extra, so an id of 42 is sent as "42".
                    // The receiving screen has to read "teamId" as a String.
                    intent.putExtra("teamId", "" +
                            againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);
            // Home slots 1 to 7 come first, then away slots 1 to 7. This order is the only thing
            // tying each view to its side, so keep it when adding or removing slots.
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoOnlyViewHolder.down_home_1);
            textViews.add(upTwoOnlyViewHolder.down_home_2);
            textViews.add(upTwoOnlyViewHolder.down_home_3);
            textViews.add(upTwoOnlyViewHolder.down_home_4);
            textViews.add(upTwoOnlyViewHolder.down_home_5);
            textViews.add(upTwoOnlyViewHolder.down_home_6);
            textViews.add(upTwoOnlyViewHolder.down_home_7);
            textViews.add(upTwoOnlyViewHolder.down_away_1);
            textViews.add(upTwoOnlyViewHolder.down_away_2);
            textViews.add(upTwoOnlyViewHolder.down_away_3);
            textViews.add(upTwoOnlyViewHolder.down_away_4);
            textViews.add(upTwoOnlyViewHolder.down_away_5);
            textViews.add(upTwoOnlyViewHolder.down_away_6);
            textViews.add(upTwoOnlyViewHolder.down_away_7);
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // Holders are recycled. Without this reset, names, logos and scores from the
            // previously bound plan would stay visible. Loading the bare prefix replaces any
            // earlier image request on these views.
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoOnlyViewHolder.down_home_1);
            textViews.add(upTwoOnlyViewHolder.down_home_2);
            textViews.add(upTwoOnlyViewHolder.down_home_3);
            textViews.add(upTwoOnlyViewHolder.down_home_4);
            textViews.add(upTwoOnlyViewHolder.down_home_5);
            textViews.add(upTwoOnlyViewHolder.down_home_6);
            textViews.add(upTwoOnlyViewHolder.down_home_7);
            textViews.add(upTwoOnlyViewHolder.down_away_1);
            textViews.add(upTwoOnlyViewHolder.down_away_2);
            textViews.add(upTwoOnlyViewHolder.down_away_3);
            textViews.add(upTwoOnlyViewHolder.down_away_4);
            textViews.add(upTwoOnlyViewHolder.down_away_5);
            textViews.add(upTwoOnlyViewHolder.down_away_6);
            textViews.add(upTwoOnlyViewHolder.down_away_7);
            // Uses the same fourteen-view order as the branch above, so both branches address the
            // same slots.
            goneScheduleScore(textViews);

        }
    }

    /**
     * Same binding as the "up" row, applied to the "down" layout's views. It has the same
     * precondition: at least one group, with only its first bound schedule used.
     */
    private void downTwoOnlySetData(DownTwoOnlyViewHolder downTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, int position) {
        final Intent intent = new Intent();
        // A null or empty schedule list clears the row in the else branch.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" +
                            againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downTwoOnlyViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, options);
            // The home-then-away order must match the list built in the "up" binding.
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(downTwoOnlyViewHolder.down_home_1);
            textViews.add(downTwoOnlyViewHolder.down_home_2);
            textViews.add(downTwoOnlyViewHolder.down_home_3);
            textViews.add(downTwoOnlyViewHolder.down_home_4);
            textViews.add(downTwoOnlyViewHolder.down_home_5);
            textViews.add(downTwoOnlyViewHolder.down_home_6);
            textViews.add(downTwoOnlyViewHolder.down_home_7);
            textViews.add(downTwoOnlyViewHolder.down_away_1);
            textViews.add(downTwoOnlyViewHolder.down_away_2);
            textViews.add(downTwoOnlyViewHolder.down_away_3);
            textViews.add(downTwoOnlyViewHolder.down_away_4);
            textViews.add(downTwoOnlyViewHolder.down_away_5);
            textViews.add(downTwoOnlyViewHolder.down_away_6);
            textViews.add(downTwoOnlyViewHolder.down_away_7);
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // This clears data left from a recycled binding before the row is shown with no
            // schedule.
            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", downTwoOnlyViewHolder.down_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(downTwoOnlyViewHolder.down_home_1);
            textViews.add(downTwoOnlyViewHolder.down_home_2);
            textViews.add(downTwoOnlyViewHolder.down_home_3);
            textViews.add(downTwoOnlyViewHolder.down_home_4);
            textViews.add(downTwoOnlyViewHolder.down_home_5);
            textViews.add(downTwoOnlyViewHolder.down_home_6);
            textViews.add(downTwoOnlyViewHolder.down_home_7);
            textViews.add(downTwoOnlyViewHolder.down_away_1);
            textViews.add(downTwoOnlyViewHolder.down_away_2);
            textViews.add(downTwoOnlyViewHolder.down_away_3);
            textViews.add(downTwoOnlyViewHolder.down_away_4);
            textViews.add(downTwoOnlyViewHolder.down_away_5);
            textViews.add(downTwoOnlyViewHolder.down_away_6);
            textViews.add(downTwoOnlyViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
    }

}
