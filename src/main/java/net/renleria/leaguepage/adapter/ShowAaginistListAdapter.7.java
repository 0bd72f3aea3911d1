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
 * RecyclerView adapter over AgainistPlanModel rows; each row's getItemType() picks its view type.
 * The Activity-level onClick is empty, so all clicks come from per-view listeners set while
 * binding.
 */
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<AgainistPlanModel> teams;
    private DisplayImageOptions options;


    /**
     * Binds the two groups of the "up four" layout. Requires getAgGroupList() to hold at least two
     * entries, since indexes 0 and 1 are read without a size check. Only the first bound schedule
     * of each group is shown.
     */
    private void upFourSetData(final upFourTeenViewHolder holder, final AgainistPlanModel againistPlanModel, int position) {

        // One Intent is shared by all four listeners; each click overwrites "teamId" before
        // starting, so the last clicked team is what gets sent.
        final Intent intent = new Intent();

        // Both branches set visibility because holders are recycled; setting only VISIBLE would
        // leave the first-round block showing on later rounds.
        if (againistPlanModel.getMatchRound() == 1) {
            holder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            holder.first_round_linear.setVisibility(View.GONE);
        }

        // A null or empty schedule list takes the else branch, which blanks the slots instead of
        // throwing on get(0).
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            holder.up_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating with "" stores the id as a String extra, not a numeric one.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            holder.up_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            holder.up_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo path is appended to a fixed size prefix; a null path would be appended as
            // the text "null".
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.up_four_group_one_l1, options);
            holder.up_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.up_four_group_one_l2, options);

            // Seven home cells, then seven away cells; showScheduleScore receives them in this
            // order, so reordering shifts scores between teams.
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

            //上4组队1
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // Clearing text and loading the bare prefix replaces whatever a recycled holder showed
            // for an earlier row.
            holder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l1, options);
            holder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l2, options);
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
            // Hides every score cell when group 0 has no schedule.
            goneScheduleScore(textViews);

        }

        // Same pattern for group 1, using the third and fourth team slots and the 21–27 score
        // cells.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            holder.up_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.up_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.up_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.up_four_group_one_l3, options);
            holder.up_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.up_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_21);
            textViews.add(holder.down_home_22);
            textViews.add(holder.down_home_23);
            textViews.add(holder.down_home_24);
            textViews.add(holder.down_home_25);
            textViews.add(holder.down_home_26);
            textViews.add(holder.down_home_27);
            textViews.add(holder.down_away_21);
            textViews.add(holder.down_away_22);
            textViews.add(holder.down_away_23);
            textViews.add(holder.down_away_24);
            textViews.add(holder.down_away_25);
            textViews.add(holder.down_away_26);
            textViews.add(holder.down_away_27);

            // Index 1 selects the second group's schedule, matching the cells listed above.
            showScheduleScore(textViews, againistPlanModel, 1);

        } else {
            holder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l3, options);
            holder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_21);
            textViews.add(holder.down_home_22);
            textViews.add(holder.down_home_23);
            textViews.add(holder.down_home_24);
            textViews.add(holder.down_home_25);
            textViews.add(holder.down_home_26);
            textViews.add(holder.down_home_27);
            textViews.add(holder.down_away_21);
            textViews.add(holder.down_away_22);
            textViews.add(holder.down_away_23);
            textViews.add(holder.down_away_24);
            textViews.add(holder.down_away_25);
            textViews.add(holder.down_away_26);
            textViews.add(holder.down_away_27);
            goneScheduleScore(textViews);

        }

    }

    /**
     * Types 0–7 and 9–13 pass through unchanged. Any other value, including 8 itself and
     * negatives, becomes 8, so 8 is the fallback layout. For example, itemType 14 gives 8 and
     * itemType 9 gives 9.
     */
    @Override
    public int getItemViewType(int position) {
        // Throws if position is outside the list, so the list must not shrink without a matching
        // notify call.
        AgainistPlanModel againist = teams.get(position);
        int t = againist.getItemType();
        int r;
        switch (t) {
            case 0:
                r = 0;
                break;
            case 1:
                r = 1;
                break;
            case 2:
                r = 2;
                break;
            case 3:
                r = 3;
                break;
            case 4:
                r = 4;
                break;
            case 5:
                r = 5;
                break;
            case 6:
                r = 6;
                break;
            case 7:
                r = 7;
                break;
            case 9:
                r = 9;
                break;
            case 10:
                r = 10;
                break;
            case 11:
                r = 11;
                break;
            case 12:
                r = 12;
                break;

            case 13:
                r = 13;
                break;


            default:
                r = 8;
        }
        return r;
    }


    @Override
    public void onClick(View v) {
    }

}
