package net.renleria.common.adapter;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.view.CircleImageView;

/**
 * Adapter for list rows that each show the first bound schedule of one or two groups of an
 * AgainistPlanModel. Every bind sets every view, because BaseAdapter hands back recycled row views
 * that still hold the previous row's values.
 */
public class AaginistListAdapter extends BaseAdapter {

    /**
     * Shared by every logo load in this adapter, so changing it changes all team logos at once.
     */
    private DisplayImageOptions options;


    /**
     * Row holder for the two-team layout that also has a first-round header. It has 14 score
     * cells: home 1 to 7, then away 1 to 7.
     */
    class UpTwoViewHolder {

        ///////////第一行
        private LinearLayout first_round_linear;
        private LinearLayout    up_two_group;
        private CircleImageView up_two_group_l1;
        private TextView        up_two_group_t1;
        private CircleImageView up_two_group_l2;
        private TextView        up_two_group_t2;


        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }

    /**
     * Same fields as UpTwoViewHolder. upTwoOnlySetData never touches first_round_linear, so that
     * view keeps whatever visibility the layout gives it.
     */
    class UpTwoOnlyViewHolder {

        /////////第一行
        private LinearLayout first_round_linear;
        private LinearLayout up_two_group;
        private CircleImageView up_two_group_l1;
        private TextView        up_two_group_t1;
        private CircleImageView up_two_group_l2;
        private TextView        up_two_group_t2;


        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }

    /**
     * Binds a two-team row from group 0 only. getAgGroupList() must be non-null and hold at least
     * one group, or this throws. Only the bind-schedule list is null-checked.
     */
    private void upTwoSetData(final UpTwoViewHolder upTwoViewHolder, final AgainistPlanModel againistPlanModel,
                              final int position) {
        // The header shows only when matchRound is 1. The GONE branch is required so a recycled
        // row that last showed round 1 does not keep the header.
        if(againistPlanModel.getMatchRound() == 1){
            upTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            upTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so the click uses this row's model and position,
        // not those of the row that last used the view. The last argument 0 is the group index
        // read below.
        upTwoViewHolder.up_two_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });


        // Only the first bound schedule is shown. Any later schedules in the list are ignored
        // here.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            upTwoViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo value is appended to a fixed host prefix. A null logo becomes the text
            // "null" in the URL through string concatenation.
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoViewHolder.up_two_group_l1, options);

            upTwoViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoViewHolder.up_two_group_l2, options);

            // Order matters: the seven home cells come first, then the seven away cells. The else
            // branch builds the same 14 views in the same order.
            List<TextView> textViews = new ArrayList<>();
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
            // Passes group index 0, which matches the group read above.
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // With no schedule, the names are cleared and the logos reloaded, so a recycled row
            // cannot keep the previous row's teams.
            upTwoViewHolder.up_two_group_t1.setText("");
            // The bare prefix still triggers a load, which rebinds the image view instead of
            // leaving the previous logo in place.
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoViewHolder.up_two_group_l1, options);

            upTwoViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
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

            // Score cells are handed off here, so a recycled row does not show old scores.
            goneScheduleScore(textViews);
        }
    }

    /**
     * Same binding as upTwoSetData for group 0, except that the first-round header is not set. It
     * has the same precondition: at least one group in getAgGroupList().
     */
    private void upTwoOnlySetData(final UpTwoOnlyViewHolder upTwoOnlyViewHolder,
                                  final AgainistPlanModel againistPlanModel, final int position) {
        // Replaced on every bind for the same recycling reason. Group index 0.
        upTwoOnlyViewHolder.up_two_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });

        // Only the first bound schedule of group 0 is read.
        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<>();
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
        }else{
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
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

    /**
     * Binds a two-group row. getAgGroupList() must hold at least two groups, or the group-1 reads
     * throw. Each group is checked and filled on its own, so one half can show teams while the
     * other is cleared.
     */
    private void upFourSetData(final UpFourTeenViewHolder upFourTeenViewHolder, final AgainistPlanModel againistPlanModel,
                               final int position) {
        // Header visibility is set both ways for recycled views, the same as in upTwoSetData.
        if(againistPlanModel.getMatchRound() == 1){
            upFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            upFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        upFourTeenViewHolder.up_four_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });

        // The second half of the row opens group index 1. The first half opens group index 0.
        upFourTeenViewHolder.up_four_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 1);
            }
        });


        //第一组
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // Group 0 fills the t1/t2 and l1/l2 views and the down_*_1..7 score cells.
            upFourTeenViewHolder.up_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l2, options);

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
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            upFourTeenViewHolder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l2, options);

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

        //第二组
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            // Group 1 uses the t3/t4 and l3/l4 views that are also named up_four_group_one, with
            // the score cells down_*_21..27. Mixing these up with group 0's views would overwrite
            // the first half.
            upFourTeenViewHolder.up_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();
            // Same 14-cell order as group 0: home 21 to 27, then away 21 to 27.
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
            // Passes group index 1, matching the get(1) reads in this branch.
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            upFourTeenViewHolder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l4, options);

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


}
