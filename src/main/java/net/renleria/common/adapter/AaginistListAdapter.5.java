package net.renleria.common.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.live.db.Schedule;
import net.renleria.view.CircleImageView;

public class AaginistListAdapter extends BaseAdapter {

    /**
     * These display options are passed to every team logo load in this adapter.
     */
    private DisplayImageOptions options;

    //2升二
    class DownTwoViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;
        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }

    //二升二
    class DownTwoOnlyViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;
        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }

    //2升1
    class DownOneViewHolder {
        private LinearLayout first_round_linear;
        private TextView champion_team_text;
        private CircleImageView champion_image_icon;
    }

    //二升一
    class TwoTeamOnlyViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout up_two_group;
        //对阵帶logo
        private CircleImageView up_two_group_l1;
        private TextView up_two_group_t1;
        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t2;
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }


    /**
     * Fills a TwoTeamOnlyViewHolder from the first group of the plan. The else branch runs when
     * that group's schedule list is null or empty.
     */
    private void TwoTeamOnlySetData(TwoTeamOnlyViewHolder upTwoOnlyViewHolder,
                                    final AgainistPlanModel againistPlanModel, final int position) {


        //设置对阵内容
        upTwoOnlyViewHolder.up_two_group.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startAtActivity(againistPlanModel, position, 0);

            }
        });


        // This assumes getAgGroupList() is non-null with at least one group. Only that group's
        // first bound schedule supplies the two team names and logos.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            //ui
            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The team's logo path is appended to a fixed address prefix. Every logo load in this
            // adapter uses the shared options.
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);


            // The order is seven home views and then seven away views. All three set methods pass
            // the list to showScheduleScore in this same order.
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
            //ui
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);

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

            // With no bound schedule, the same fourteen score views are passed to
            // goneScheduleScore instead of showScheduleScore.
            goneScheduleScore(textViews);

        }

    }

    /**
     * Same steps as TwoTeamOnlySetData, applied to the down_two_group views.
     */
    private void downTwoOnlySetData(DownTwoOnlyViewHolder downTwoOnlyViewHolder,
                                    final AgainistPlanModel againistPlanModel, final int position) {

        //设置对阵内容
        downTwoOnlyViewHolder.down_two_group.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startAtActivity(againistPlanModel, position, 0);

            }
        });


        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            //ui
            downTwoOnlyViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, options);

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

            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoOnlyViewHolder.down_two_group_l2, options);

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


    /**
     * Same as downTwoOnlySetData, and it also switches first_round_linear by the match round.
     */
    private void downTwoSetData(DownTwoViewHolder downTwoViewHolder,
                                final AgainistPlanModel againistPlanModel, final int position) {

        // Visibility is set both ways on each bind. Setting only VISIBLE would leave it showing on
        // reused views whose round is not 1.
        if (againistPlanModel.getMatchRound() == 1) {
            downTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        //设置对阵内容
        downTwoViewHolder.down_two_group.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startAtActivity(againistPlanModel, position, 0);

            }
        });


        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            //ui
            downTwoViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoViewHolder.down_two_group_l1, options);
            downTwoViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList<TextView>();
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
            showScheduleScore(textViews, againistPlanModel, 0);


        } else {

            downTwoViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoViewHolder.down_two_group_l1, options);
            downTwoViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList<TextView>();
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
     * Works out the champion from the first group's schedules, counted from the side of the first
     * schedule's home team. If the group list or its schedule list is null or empty, the holder's
     * views are not touched and keep whatever they last showed.
     */
    private void downOneSetData(final DownOneViewHolder downOneHolder,
                                AgainistPlanModel againistPlanModel, int position) {


        //展示冠军
        //多场对局 win counts

        if (againistPlanModel.getAgGroupList() != null
                && againistPlanModel.getAgGroupList().size() > 0) {

            // An empty or null list ends here with no change to the views.
            List<Schedule> bindSchedules =
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules();
            if (bindSchedules != null
                    && bindSchedules.size() > 0) {

                int winCounts = 0;
                int loseCounts = 0;
                // Every schedule is judged against this id, so which team counts as "ours" depends
                // only on the order of bindSchedules. For example, A hosts B 80-70, B hosts A
                // 90-85, and A hosts B 60-50 give win 2, lose 1, so A is shown.
                Long firstId = bindSchedules.get(0).getHomeTeamId();
                bindSchedules.get(0).getAwayTeamId();
                for (Schedule schedule : bindSchedules) {

                    // A missing score counts as 0. Equal scores, including two missing ones, add
                    // to neither counter, so unplayed games do not affect the result.
                    if ((schedule.getHomeTeamScore() == null ? 0 : schedule.getHomeTeamScore())
                            > (schedule.getAwayTeamScore() == null ? 0 : schedule.getAwayTeamScore())) {

                        //主队赢
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            winCounts++;
                        } else {
                            loseCounts++;
                        }
                    } else if ((schedule.getHomeTeamScore() == null ? 0 : schedule.getHomeTeamScore())
                            < (schedule.getAwayTeamScore() == null ? 0 : schedule.getAwayTeamScore())) {

                        //客队赢
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            loseCounts++;
                        } else {
                            winCounts++;
                        }

                    }
                }


                // The champion must have strictly more wins. The names and logo come from
                // bindSchedules.get(0): its home team when wins lead, its away team when losses
                // lead.
                if (winCounts > loseCounts) {
                    //获胜就是bindSchedules主队

                    //ui
                    downOneHolder.champion_team_text.setText(bindSchedules.get(0).getHomeTeamName());
                    ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + bindSchedules.get(0).getHomeTeamLogoUrl(), downOneHolder.champion_image_icon, options);

                } else if (winCounts < loseCounts) {
                    //获胜就是bindSchedules客队

                    //ui
                    downOneHolder.champion_team_text.setText(bindSchedules.get(0).getAwayTeamName());
                    ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + bindSchedules.get(0).getAwayTeamLogoUrl(), downOneHolder.champion_image_icon, options);

                } else {
                    //待定

                    //ui
                    downOneHolder.champion_team_text.setText("待定");
                    // With equal counts, or no decided games at all, the icon gets the default
                    // drawable rather than a loaded logo.
                    downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);

                }


            }
        }


    }


}
