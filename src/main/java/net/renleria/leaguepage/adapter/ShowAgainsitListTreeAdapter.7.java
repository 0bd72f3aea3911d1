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

public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;

    private List<ShowAgainistPlanModel> list;
    private List<ShowAgainistPlanModel> mDataSet;

    private DisplayImageOptions options;

    // Binds the two upper groups of four teams; a group without a bound schedule is shown empty.
    private void upFourSetData(final upFourTeenViewHolder upFourTeenViewHolder, final ShowAgainistPlanModel againistPlanModel, final int position) {
        // One Intent is shared by all four click listeners. Each click overwrites the same
        // "teamId" extra and sets the target class again before starting, so reusing it never
        // sends an earlier team's id.
        final Intent intent = new Intent();


        if (againistPlanModel.getMatchRound() == 1) {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        // The list needs at least two entries, because group 1 is read below with no size check.
        // Only the first bound schedule of each group is shown; any later ones are ignored.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {


            upFourTeenViewHolder.up_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is sent as a String built by concatenation, so the receiving activity
                    // must read "teamId" as a String extra.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            upFourTeenViewHolder.up_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });


            upFourTeenViewHolder.up_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo address is the fixed prefix followed by the stored logo path, so the stored
            // value must be a relative path, not a full URL.
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l2, options);

            // Order matters: seven home views, then seven away views. showScheduleScore gets group
            // index 0, so these are the boxes for the first group.
            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_1);
            textViews.add(upFourTeenViewHolder.down_home_2);
            textViews.add(upFourTeenViewHolder.down_home_3);
            textViews.add(upFourTeenViewHolder.down_home_4);
            textViews.add(upFourTeenViewHolder.down_home_5);
            textViews.add(upFourTeenViewHolder.down_home_6);
            textViews.add(upFourTeenViewHolder.down_home_7);
            textViews.add(upFourTeenViewHolder.down_away_1);
            textViews.add(upFourTeenViewHolder.down_away_2);
            textViews.add(upFourTeenViewHolder.down_away_3);
            textViews.add(upFourTeenViewHolder.down_away_4);
            textViews.add(upFourTeenViewHolder.down_away_5);
            textViews.add(upFourTeenViewHolder.down_away_6);
            textViews.add(upFourTeenViewHolder.down_away_7);

            showScheduleScore(textViews, againistPlanModel,0);

        } else {
            // Holders are recycled, so the names and logos are overwritten here. Otherwise a row
            // could keep the previous team's data when its group has no schedule.
            upFourTeenViewHolder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l2, options);

            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_1);
            textViews.add(upFourTeenViewHolder.down_home_2);
            textViews.add(upFourTeenViewHolder.down_home_3);
            textViews.add(upFourTeenViewHolder.down_home_4);
            textViews.add(upFourTeenViewHolder.down_home_5);
            textViews.add(upFourTeenViewHolder.down_home_6);
            textViews.add(upFourTeenViewHolder.down_home_7);
            textViews.add(upFourTeenViewHolder.down_away_1);
            textViews.add(upFourTeenViewHolder.down_away_2);
            textViews.add(upFourTeenViewHolder.down_away_3);
            textViews.add(upFourTeenViewHolder.down_away_4);
            textViews.add(upFourTeenViewHolder.down_away_5);
            textViews.add(upFourTeenViewHolder.down_away_6);
            textViews.add(upFourTeenViewHolder.down_away_7);

            goneScheduleScore(textViews);

        }


        // This is the same layout as group 0, for the second group. It uses the views numbered 3/4
        // and the 2x score boxes.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {

            upFourTeenViewHolder.up_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            upFourTeenViewHolder.up_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            upFourTeenViewHolder.up_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l4, options);


            // Same order as for group 0: seven home views, then seven away views, passed with
            // group index 1.
            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_21);
            textViews.add(upFourTeenViewHolder.down_home_22);
            textViews.add(upFourTeenViewHolder.down_home_23);
            textViews.add(upFourTeenViewHolder.down_home_24);
            textViews.add(upFourTeenViewHolder.down_home_25);
            textViews.add(upFourTeenViewHolder.down_home_26);
            textViews.add(upFourTeenViewHolder.down_home_27);
            textViews.add(upFourTeenViewHolder.down_away_21);
            textViews.add(upFourTeenViewHolder.down_away_22);
            textViews.add(upFourTeenViewHolder.down_away_23);
            textViews.add(upFourTeenViewHolder.down_away_24);
            textViews.add(upFourTeenViewHolder.down_away_25);
            textViews.add(upFourTeenViewHolder.down_away_26);
            textViews.add(upFourTeenViewHolder.down_away_27);

            showScheduleScore(textViews, againistPlanModel,1);


        } else {

            upFourTeenViewHolder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_21);
            textViews.add(upFourTeenViewHolder.down_home_22);
            textViews.add(upFourTeenViewHolder.down_home_23);
            textViews.add(upFourTeenViewHolder.down_home_24);
            textViews.add(upFourTeenViewHolder.down_home_25);
            textViews.add(upFourTeenViewHolder.down_home_26);
            textViews.add(upFourTeenViewHolder.down_home_27);
            textViews.add(upFourTeenViewHolder.down_away_21);
            textViews.add(upFourTeenViewHolder.down_away_22);
            textViews.add(upFourTeenViewHolder.down_away_23);
            textViews.add(upFourTeenViewHolder.down_away_24);
            textViews.add(upFourTeenViewHolder.down_away_25);
            textViews.add(upFourTeenViewHolder.down_away_26);
            textViews.add(upFourTeenViewHolder.down_away_27);

            goneScheduleScore(textViews);
        }
    }


    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Removes itemCount items starting at position.
     */
    protected void removeAll(int position, int itemCount) {
        // The same index is removed each time because every removal shifts later items left. With
        // position 2 and itemCount 3, the original items 2, 3 and 4 are removed. position +
        // itemCount must not exceed the size.
        for (int i = 0; i < itemCount; i++) {
            mDataSet.remove(position);
        }
        // The removal is reported as one range after the list has changed, so RecyclerView sees a
        // count that matches the new size.
        notifyItemRangeRemoved(position, itemCount);
    }

    /**
     * Returns the index of the first item whose uuid matches, ignoring case, or -1 if none
     * matches. The argument must not be null, since equalsIgnoreCase is called on it.
     */
    protected int getCurrentPosition(String uuid) {
        for (int i = 0; i < mDataSet.size(); i++) {
            if (uuid.equalsIgnoreCase(mDataSet.get(i).getUuid()))
                return i;
        }
        return -1;
    }

    /**
     * Item types 0–7 and 9–13 are returned unchanged. Any other type, 8 included, falls back to 8,
     * so 8 is the catch-all view type.
     */
    @Override
    public int getItemViewType(int position) {
        ShowAgainistPlanModel againist = mDataSet.get(position);
        int i;
        switch (againist.getItemType()) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 3;
                break;
            case 4:
                i = 4;
                break;
            case 5:
                i = 5;
                break;
            case 6:
                i = 6;
                break;
            case 7:
                i = 7;
                break;
            case 9:
                i = 9;
                break;
            case 10:
                i = 10;
                break;
            case 11:
                i = 11;
                break;
            case 12:
                i = 12;
                break;
            case 13:
                i = 13;
                break;
            default:
                i = 8;
                break;
        }
        return i;
    }

    /**
     * Inserts the items in their given order starting at position, which must lie between 0 and
     * the current size. An empty list inserts nothing and reports a range of zero.
     */
    public void addAll(List<ShowAgainistPlanModel> list, int position) {
        mDataSet.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }



}
