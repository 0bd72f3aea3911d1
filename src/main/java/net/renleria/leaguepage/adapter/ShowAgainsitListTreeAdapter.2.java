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
import net.renleria.live.db.Schedule;

/**
 * Binds the matchup tree rows. Each two-team-only layout is filled from schedule 0 of group 0 in
 * its ShowAgainistPlanModel.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter <BaseViewHolder> {
    private Context mContext;
    private DisplayImageOptions options;

    /**
     * Fills a TwoTeamOnlyViewHolder. With bound schedules it shows both teams, wires their clicks
     * to MyTeamActivity and shows the scores. Otherwise it blanks the names and logos and hides
     * the scores.
     */
    private void TwoTeamOnlySetData(final TwoTeamOnlyViewHolder upTwoOnlyViewHolder,
                                    final ShowAgainistPlanModel againistPlanModel, final int position) {
        // One Intent is shared by both click listeners below. Each click overwrites "teamId"
        // before starting the activity, so a later click never carries the id from an earlier one.
        final Intent intent = new Intent();

        // Only bindSchedules is checked for null or empty. getAgGroupList() must be non-null and
        // hold at least one group, or get(0) throws before this check runs.
        if (null != againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            upTwoOnlyViewHolder.agaTwoOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is read again when the click happens, not when the row is bound,
                    // so the id is whatever schedule 0 holds at click time.
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    // mContext must be an Activity. Starting an activity from a non-Activity
                    // context without FLAG_ACTIVITY_NEW_TASK throws at runtime.
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoOnlyViewHolder.agaTwoTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            upTwoOnlyViewHolder.upTwoGroupT1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo path is appended to the sized-image prefix, so a logo of "a.png" is
            // requested as ".../140_a.png". A null logo is appended as the text "null".
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL1, options);

            upTwoOnlyViewHolder.upTwoGroupT2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL2, options);

            // The list holds 14 views: home slots 1–7 at indices 0–6, then away slots 1–7 at
            // indices 7–13. Reordering the adds changes which view each index addresses.
            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
            textViews.add(upTwoOnlyViewHolder.downHome1);
            textViews.add(upTwoOnlyViewHolder.downHome2);
            textViews.add(upTwoOnlyViewHolder.downHome3);
            textViews.add(upTwoOnlyViewHolder.downHome4);
            textViews.add(upTwoOnlyViewHolder.downHome5);
            textViews.add(upTwoOnlyViewHolder.downHome6);
            textViews.add(upTwoOnlyViewHolder.downHome7);

            textViews.add(upTwoOnlyViewHolder.downAway1);
            textViews.add(upTwoOnlyViewHolder.downAway2);
            textViews.add(upTwoOnlyViewHolder.downAway3);
            textViews.add(upTwoOnlyViewHolder.downAway4);
            textViews.add(upTwoOnlyViewHolder.downAway5);
            textViews.add(upTwoOnlyViewHolder.downAway6);
            textViews.add(upTwoOnlyViewHolder.downAway7);
            // Only the first bound schedule is shown. Index 0 matches the single schedule read for
            // the names, logos and team ids above.
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // Names are cleared because RecyclerView reuses holders, and a reused row would
            // otherwise still show the previous row's teams.
            upTwoOnlyViewHolder.upTwoGroupT1.setText("");
            // The bare prefix is passed so the ImageLoader request still replaces the old logo on
            // a reused view; what appears then depends on options.
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.upTwoGroupL1, options);
            upTwoOnlyViewHolder.upTwoGroupT2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.upTwoGroupL2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
            textViews.add(upTwoOnlyViewHolder.downHome1);
            textViews.add(upTwoOnlyViewHolder.downHome2);
            textViews.add(upTwoOnlyViewHolder.downHome3);
            textViews.add(upTwoOnlyViewHolder.downHome4);
            textViews.add(upTwoOnlyViewHolder.downHome5);
            textViews.add(upTwoOnlyViewHolder.downHome6);
            textViews.add(upTwoOnlyViewHolder.downHome7);

            textViews.add(upTwoOnlyViewHolder.downAway1);
            textViews.add(upTwoOnlyViewHolder.downAway2);
            textViews.add(upTwoOnlyViewHolder.downAway3);
            textViews.add(upTwoOnlyViewHolder.downAway4);
            textViews.add(upTwoOnlyViewHolder.downAway5);
            textViews.add(upTwoOnlyViewHolder.downAway6);
            textViews.add(upTwoOnlyViewHolder.downAway7);
            // The same 14 views are collected in the same order as the populated branch, so both
            // branches address the same slots.
            goneScheduleScore(textViews);

        }
    }

    /**
     * Same binding as TwoTeamOnlySetData, for the DownTwoOnlyViewHolder layout and its field
     * names.
     */
    private void downTwoOnlySetData(final DownTwoOnlyViewHolder downTwoOnlyViewHolder,
                                    final ShowAgainistPlanModel againistPlanModel, final int position) {
        // Shared by both listeners; "teamId" is overwritten on each click before the start.
        final Intent intent = new Intent();
        // Only bindSchedules is guarded; agGroupList must already hold group 0.
        if (null != againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            downTwoOnlyViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, options);

            downTwoOnlyViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            // Index 0 matches the single schedule used for names, logos and ids.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // Cleared so a reused holder does not keep the previous row's team names.
            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", downTwoOnlyViewHolder.down_two_group_l1, options);

            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", downTwoOnlyViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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

    /**
     * Same binding as TwoTeamOnlySetData, for the UpTwoOnlyViewHolder layout. Its score views are
     * named down_home_* and down_away_* like the lower layout.
     */
    private void upTwoOnlySetData(final UpTwoOnlyViewHolder upTwoOnlyViewHolder,
                                  final ShowAgainistPlanModel againistPlanModel, final int position) {
        // Shared by both listeners; "teamId" is overwritten on each click before the start.
        final Intent intent = new Intent();

        // Only bindSchedules is guarded; agGroupList must already hold group 0.
        if (null != againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            // Index 0 matches the single schedule used for names, logos and ids.
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // Cleared so a reused holder does not keep the previous row's team names.
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            goneScheduleScore(textViews);
        }

    }


}
