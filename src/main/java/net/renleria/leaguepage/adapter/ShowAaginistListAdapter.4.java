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
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.live.db.Schedule;
import net.renleria.view.CircleImageView;

public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private DisplayImageOptions options;

    /**
     * 冠军的ViewHolder
     */
    static class DownOneViewHolder extends RecyclerView.ViewHolder {
          @Bind(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @Bind(R.id.champion_team_text)
        TextView champion_team_text;
        @Bind(R.id.line)
        View line;

        @Bind(R.id.first_round_linear)
       LinearLayout first_round_linear;


        @Bind(R.id.down_one)
        LinearLayout down_one;

        DownOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills the four-team layout from groups 0 and 1. The group list must hold at least two
     * groups, since indexes 0 and 1 are read without a size check.
     */
    private void downFourSetData(DownFourViewHolder downFourTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {


        // One Intent is shared by every click listener of this item; each click overwrites
        // "teamId" before starting the activity, so the id sent is the one put by the last click.
        final Intent intent = new Intent();
        // Both branches set visibility because holders are reused and may still carry the other
        // state.
        if (againistPlanModel.getMatchRound() == 1) {
            downFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }


        // Only the first schedule of each group supplies the names, logos and click targets.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            downFourTeenViewHolder.down_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is joined to an empty string, so MyTeamActivity gets "teamId" as a
                    // String extra, and the text "null" if the id is null.
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });


            downFourTeenViewHolder.down_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo path is appended to a fixed image prefix; the same prefix is used for every
            // logo in this adapter.
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l1, options);
            downFourTeenViewHolder.down_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l2, options);

            // Order is home 1 to 7, then away 1 to 7; the empty branch builds the same list so the
            // same fourteen cells are filled or hidden.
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

            // The last argument is the group index and must match the group checked above.
            showScheduleScore(textViews, againistPlanModel, 0);


        } else {
            // With no schedules both names are cleared and the logo request carries only the
            // prefix with no file part, so the slots don't keep a previous item's team names.
            downFourTeenViewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l1, options);
            downFourTeenViewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l2, options);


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


        // Same as the group 0 block, but for group 1, the third and fourth team slots and the
        // score cells numbered 21 to 27.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downFourTeenViewHolder.down_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l3, options);
            downFourTeenViewHolder.down_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l4, options);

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

            // Group index 1 goes with the 21 to 27 cells built just above.
            showScheduleScore(textViews, againistPlanModel, 1);

        } else {
            downFourTeenViewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l3, options);
            downFourTeenViewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l4, options);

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
     * Fills the two-team layout. Only group 0 is read, so a single group is enough here, but the
     * group list must be non-empty.
     */
    private void downTwoSetData(DownTwoViewHolder downRenleriaViewHolder, final AgainistPlanModel againistPlanModel, final int position) {

        final Intent intent = new Intent();
        // Both branches set visibility because holders are reused and may still carry the other
        // state.
        if (againistPlanModel.getMatchRound() == 1) {
            downRenleriaViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downRenleriaViewHolder.first_round_linear.setVisibility(View.GONE);
        }


        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            // Shares the one Intent above; each click puts its own "teamId" before starting
            // MyTeamActivity.
            downRenleriaViewHolder.down_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });
            downRenleriaViewHolder.down_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downRenleriaViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                    .get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel
                    .getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downRenleriaViewHolder.down_two_group_l1, options);
            downRenleriaViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                    .get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel
                    .getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downRenleriaViewHolder.down_two_group_l2, options);


            // Same fourteen-cell order as in the four-team layout: home 1 to 7, then away 1 to 7.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downRenleriaViewHolder.down_home_1);
            textViews.add(downRenleriaViewHolder.down_home_2);
            textViews.add(downRenleriaViewHolder.down_home_3);
            textViews.add(downRenleriaViewHolder.down_home_4);
            textViews.add(downRenleriaViewHolder.down_home_5);
            textViews.add(downRenleriaViewHolder.down_home_6);
            textViews.add(downRenleriaViewHolder.down_home_7);
            textViews.add(downRenleriaViewHolder.down_away_1);
            textViews.add(downRenleriaViewHolder.down_away_2);
            textViews.add(downRenleriaViewHolder.down_away_3);
            textViews.add(downRenleriaViewHolder.down_away_4);
            textViews.add(downRenleriaViewHolder.down_away_5);
            textViews.add(downRenleriaViewHolder.down_away_6);
            textViews.add(downRenleriaViewHolder.down_away_7);

            showScheduleScore(textViews,againistPlanModel,0);


        } else {
            // With no schedules the names are cleared and only the prefix is passed as the logo
            // URL, as in the four-team layout.
            downRenleriaViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downRenleriaViewHolder.down_two_group_l1, options);
            downRenleriaViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downRenleriaViewHolder.down_two_group_l2, options);


            List<TextView> textViews = new ArrayList<>();
            textViews.add(downRenleriaViewHolder.down_home_1);
            textViews.add(downRenleriaViewHolder.down_home_2);
            textViews.add(downRenleriaViewHolder.down_home_3);
            textViews.add(downRenleriaViewHolder.down_home_4);
            textViews.add(downRenleriaViewHolder.down_home_5);
            textViews.add(downRenleriaViewHolder.down_home_6);
            textViews.add(downRenleriaViewHolder.down_home_7);
            textViews.add(downRenleriaViewHolder.down_away_1);
            textViews.add(downRenleriaViewHolder.down_away_2);
            textViews.add(downRenleriaViewHolder.down_away_3);
            textViews.add(downRenleriaViewHolder.down_away_4);
            textViews.add(downRenleriaViewHolder.down_away_5);
            textViews.add(downRenleriaViewHolder.down_away_6);
            textViews.add(downRenleriaViewHolder.down_away_7);

            goneScheduleScore(textViews);
        }

    }


    /**
     * Picks the champion from group 0: the team that won more of its schedules is shown, and a
     * level count shows the pending label with the default logo.
     */
    private void downOneSetData(DownOneViewHolder downOneHolder, final AgainistPlanModel againistPlanModel, int position) {
        // With no groups, or no schedules in group 0, nothing is written, so a reused holder keeps
        // whatever it showed before.
        if (againistPlanModel.getAgGroupList() != null && againistPlanModel.getAgGroupList().size() > 0) {
            List<Schedule> schedulesDownOne = againistPlanModel.getAgGroupList().get(0).getBindSchedules();
            if (schedulesDownOne != null && schedulesDownOne.size() > 0) {
                int first_win_counts = 0;
                int second_win_counts = 0;
                // The home team of the first schedule counts as the first team, and any other home
                // team counts as its opponent, so all schedules in group 0 are taken to be between
                // the same two teams.
                Long firstId = schedulesDownOne.get(0).getHomeTeamId();
                schedulesDownOne.get(0).getAwayTeamId();
                for (Schedule schedule : schedulesDownOne) {
                    // A missing score counts as 0, so a schedule with no scores yet, or a drawn
                    // one, adds a win to neither side.
                    if ((schedule.getHomeTeamScore() != null ? schedule.getHomeTeamScore() : 0) >
                            (schedule.getAwayTeamScore() != null ? schedule.getAwayTeamScore() : 0)) {
                        // Ids are compared as strings, which compares their values; comparing the
                        // two Long objects with == would compare references instead.
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            first_win_counts++;
                        } else {
                            second_win_counts++;
                        }
                    } else if ((schedule.getHomeTeamScore() != null ? schedule.getHomeTeamScore() : 0) <
                            (schedule.getAwayTeamScore() != null ? schedule.getAwayTeamScore() : 0)) {
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            second_win_counts++;
                        } else {
                            first_win_counts++;
                        }
                    }

                }
                // Example: of three schedules, the first team wins two and the opponent one, so 2
                // > 1 and the first schedule's home team is shown. Name and logo always come from
                // the first schedule, because that is where the first team was taken from.
                if (first_win_counts > second_win_counts) {
                    downOneHolder.champion_team_text.setText(schedulesDownOne.get(0).getHomeTeamName());
                    ImageLoader.getInstance().displayImage("http://img.example/140_" + schedulesDownOne.get(0)
                            .getHomeTeamLogoUrl(), downOneHolder.champion_image_icon, options);
                } else if (first_win_counts < second_win_counts) {
                    downOneHolder.champion_team_text.setText(schedulesDownOne.get(0).getAwayTeamName());
                    ImageLoader.getInstance().displayImage("http://img.example/140_" + schedulesDownOne.get(0)
                            .getAwayTeamLogoUrl(), downOneHolder.champion_image_icon, options);
                } else {
                    // Equal win counts, including 0 to 0 before any result, land here.
                    downOneHolder.champion_team_text.setText("待定");
                    downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);
                }
            }

        }
    }
}
