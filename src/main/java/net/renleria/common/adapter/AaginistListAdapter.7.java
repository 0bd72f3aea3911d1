package net.renleria.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AtAgainistScheduleActivity;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.live.db.Schedule;
import net.renleria.view.CircleImageView;

/**
 * Adapter for against-plan rows. The league, season and stage ids are passed to
 * AtAgainistScheduleActivity whenever a group is tapped.
 */
public class AaginistListAdapter extends BaseAdapter {

    private Context context;
    private String leagueId;
    private String seasonId;
    private String stageId;

    /**
     * Display options shared by every team-logo load in this adapter.
     */
    private DisplayImageOptions options;

    /**
     * Binds a row that shows four groups side by side. getAgGroupList() must hold at least four
     * entries, because indices 0 to 3 are read with no size check. Each group shows only the first
     * of its bound schedules.
     */
    private void upSixSetData(final UpSixTeenViewHolder upSixTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {

        // The first-round marker appears only when the match round is exactly 1. Every other round
        // hides it with GONE, which frees its space.
        if (againistPlanModel.getMatchRound() == 1) {
            upSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            upSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        // Each listener captures this row's position and a fixed group index from 0 to 3. That
        // index picks the group that startAtActivity opens.
        upSixTeenViewHolder.up_sixteen_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });

        upSixTeenViewHolder.up_sixteen_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 1);
            }
        });

        upSixTeenViewHolder.up_sixteen_group_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 2);
            }
        });

        upSixTeenViewHolder.up_sixteen_group_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 3);
            }
        });


        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // Group 0 fills t1/t2, l1/l2 and score cells 1 to 7. Bound schedules after the first
            // are not shown.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo URL is the fixed "140_" prefix followed by the logo value from the
            // schedule.
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l2, options);

            /**
             * 组别一队伍进行显示
             */
            List<TextView> textViews = new ArrayList<>();
            // The order matters: seven home cells, then seven away cells. goneScheduleScore treats
            // entry 0 and entry 7 as the first home and first away cells.
            textViews.add(upSixTeenViewHolder.down_home_1);
            textViews.add(upSixTeenViewHolder.down_home_2);
            textViews.add(upSixTeenViewHolder.down_home_3);
            textViews.add(upSixTeenViewHolder.down_home_4);
            textViews.add(upSixTeenViewHolder.down_home_5);
            textViews.add(upSixTeenViewHolder.down_home_6);
            textViews.add(upSixTeenViewHolder.down_home_7);

            textViews.add(upSixTeenViewHolder.down_away_1);
            textViews.add(upSixTeenViewHolder.down_away_2);
            textViews.add(upSixTeenViewHolder.down_away_3);
            textViews.add(upSixTeenViewHolder.down_away_4);
            textViews.add(upSixTeenViewHolder.down_away_5);
            textViews.add(upSixTeenViewHolder.down_away_6);
            textViews.add(upSixTeenViewHolder.down_away_7);

            // The group index passed here must match the group whose schedule was bound just
            // above.
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // Every field is reset when no schedule is bound. Without this, a reused row would
            // keep the teams of the position it last showed.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText("");
            // Loading the bare prefix still starts a new load for this view, so the logo from the
            // earlier binding is replaced.
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l2, options);

            // This list uses the same cells in the same order as the bound branch. The cells
            // hidden here are therefore the ones showScheduleScore would fill.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_1);
            textViews.add(upSixTeenViewHolder.down_home_2);
            textViews.add(upSixTeenViewHolder.down_home_3);
            textViews.add(upSixTeenViewHolder.down_home_4);
            textViews.add(upSixTeenViewHolder.down_home_5);
            textViews.add(upSixTeenViewHolder.down_home_6);
            textViews.add(upSixTeenViewHolder.down_home_7);

            textViews.add(upSixTeenViewHolder.down_away_1);
            textViews.add(upSixTeenViewHolder.down_away_2);
            textViews.add(upSixTeenViewHolder.down_away_3);
            textViews.add(upSixTeenViewHolder.down_away_4);
            textViews.add(upSixTeenViewHolder.down_away_5);
            textViews.add(upSixTeenViewHolder.down_away_6);
            textViews.add(upSixTeenViewHolder.down_away_7);

            /**
             * 组别一队伍全部移除
             */
            goneScheduleScore(textViews);
        }


        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            // Group 1 fills t3/t4, l3/l4 and score cells 11 to 17.
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l4, options);

            /**
             * 组别二队伍进行显示
             */
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_11);
            textViews.add(upSixTeenViewHolder.down_home_12);
            textViews.add(upSixTeenViewHolder.down_home_13);
            textViews.add(upSixTeenViewHolder.down_home_14);
            textViews.add(upSixTeenViewHolder.down_home_15);
            textViews.add(upSixTeenViewHolder.down_home_16);
            textViews.add(upSixTeenViewHolder.down_home_17);

            textViews.add(upSixTeenViewHolder.down_away_11);
            textViews.add(upSixTeenViewHolder.down_away_12);
            textViews.add(upSixTeenViewHolder.down_away_13);
            textViews.add(upSixTeenViewHolder.down_away_14);
            textViews.add(upSixTeenViewHolder.down_away_15);
            textViews.add(upSixTeenViewHolder.down_away_16);
            textViews.add(upSixTeenViewHolder.down_away_17);

            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l4, options);


            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_11);
            textViews.add(upSixTeenViewHolder.down_home_12);
            textViews.add(upSixTeenViewHolder.down_home_13);
            textViews.add(upSixTeenViewHolder.down_home_14);
            textViews.add(upSixTeenViewHolder.down_home_15);
            textViews.add(upSixTeenViewHolder.down_home_16);
            textViews.add(upSixTeenViewHolder.down_home_17);

            textViews.add(upSixTeenViewHolder.down_away_11);
            textViews.add(upSixTeenViewHolder.down_away_12);
            textViews.add(upSixTeenViewHolder.down_away_13);
            textViews.add(upSixTeenViewHolder.down_away_14);
            textViews.add(upSixTeenViewHolder.down_away_15);
            textViews.add(upSixTeenViewHolder.down_away_16);
            textViews.add(upSixTeenViewHolder.down_away_17);

            /**
             * 组别二队伍全部移除
             */
            goneScheduleScore(textViews);
        }


        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            // Group 2 fills t5/t6, l5/l6 and score cells 21 to 27.
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l6, options);

            /**
             * 组别三队伍进行显示
             */
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_21);
            textViews.add(upSixTeenViewHolder.down_home_22);
            textViews.add(upSixTeenViewHolder.down_home_23);
            textViews.add(upSixTeenViewHolder.down_home_24);
            textViews.add(upSixTeenViewHolder.down_home_25);
            textViews.add(upSixTeenViewHolder.down_home_26);
            textViews.add(upSixTeenViewHolder.down_home_27);


            textViews.add(upSixTeenViewHolder.down_away_21);
            textViews.add(upSixTeenViewHolder.down_away_22);
            textViews.add(upSixTeenViewHolder.down_away_23);
            textViews.add(upSixTeenViewHolder.down_away_24);
            textViews.add(upSixTeenViewHolder.down_away_25);
            textViews.add(upSixTeenViewHolder.down_away_26);
            textViews.add(upSixTeenViewHolder.down_away_27);


            showScheduleScore(textViews, againistPlanModel, 2);
        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l6, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_21);
            textViews.add(upSixTeenViewHolder.down_home_22);
            textViews.add(upSixTeenViewHolder.down_home_23);
            textViews.add(upSixTeenViewHolder.down_home_24);
            textViews.add(upSixTeenViewHolder.down_home_25);
            textViews.add(upSixTeenViewHolder.down_home_26);
            textViews.add(upSixTeenViewHolder.down_home_27);

            textViews.add(upSixTeenViewHolder.down_away_21);
            textViews.add(upSixTeenViewHolder.down_away_22);
            textViews.add(upSixTeenViewHolder.down_away_23);
            textViews.add(upSixTeenViewHolder.down_away_24);
            textViews.add(upSixTeenViewHolder.down_away_25);
            textViews.add(upSixTeenViewHolder.down_away_26);
            textViews.add(upSixTeenViewHolder.down_away_27);

            /**
             * 组别三队伍全部移除
             */
            goneScheduleScore(textViews);
        }

        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            // Group 3 fills t7/t8, l7/l8 and score cells 31 to 37.
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l8, options);

            /**
             * 组别四队伍进行显示
             */
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_31);
            textViews.add(upSixTeenViewHolder.down_home_32);
            textViews.add(upSixTeenViewHolder.down_home_33);
            textViews.add(upSixTeenViewHolder.down_home_34);
            textViews.add(upSixTeenViewHolder.down_home_35);
            textViews.add(upSixTeenViewHolder.down_home_36);
            textViews.add(upSixTeenViewHolder.down_home_37);


            textViews.add(upSixTeenViewHolder.down_away_31);
            textViews.add(upSixTeenViewHolder.down_away_32);
            textViews.add(upSixTeenViewHolder.down_away_33);
            textViews.add(upSixTeenViewHolder.down_away_34);
            textViews.add(upSixTeenViewHolder.down_away_35);
            textViews.add(upSixTeenViewHolder.down_away_36);
            textViews.add(upSixTeenViewHolder.down_away_37);

            showScheduleScore(textViews, againistPlanModel, 3);

        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l8, options);


            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_31);
            textViews.add(upSixTeenViewHolder.down_home_32);
            textViews.add(upSixTeenViewHolder.down_home_33);
            textViews.add(upSixTeenViewHolder.down_home_34);
            textViews.add(upSixTeenViewHolder.down_home_35);
            textViews.add(upSixTeenViewHolder.down_home_36);
            textViews.add(upSixTeenViewHolder.down_home_37);


            textViews.add(upSixTeenViewHolder.down_away_31);
            textViews.add(upSixTeenViewHolder.down_away_32);
            textViews.add(upSixTeenViewHolder.down_away_33);
            textViews.add(upSixTeenViewHolder.down_away_34);
            textViews.add(upSixTeenViewHolder.down_away_35);
            textViews.add(upSixTeenViewHolder.down_away_36);
            textViews.add(upSixTeenViewHolder.down_away_37);

            /**
             * 组别四队伍全部移除
             */
            goneScheduleScore(textViews);
        }


    }

    /**
     * Opens the schedule picker for one group of the row at position. type is the group index and
     * must be below the size of getAgGroupList().
     */
    private void startAtActivity(AgainistPlanModel againistPlanModel, int position, int type) {
        Intent intent = new Intent();
        intent.putExtra("leagueId", leagueId);
        // The position is sent as a String, so the receiver has to read it with getStringExtra,
        // not getIntExtra.
        intent.putExtra("position", position + "");
        intent.putExtra("seasonId", seasonId);
        intent.putExtra("stageId", stageId);
        // The group id is also turned into a String. A null id would arrive as the text "null".
        intent.putExtra("againstGroupId", againistPlanModel.getAgGroupList().get(type).getAgainstGroupId() + "");

        // "selectSchedules" is added only when the group has at least one bound schedule. With
        // none, the receiver gets null for that key.
        if (againistPlanModel.getAgGroupList().get(type).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(type).getBindSchedules().size() > 0) {

            // This cast succeeds only if the model's list really is an ArrayList, otherwise it
            // throws ClassCastException. putParcelableArrayListExtra also requires Schedule to be
            // Parcelable.
            ArrayList<Schedule> bindSchedules = (ArrayList<Schedule>) againistPlanModel.getAgGroupList().get(type).getBindSchedules();
            intent.putParcelableArrayListExtra("selectSchedules", bindSchedules);

        }
        // context must be an Activity, or the cast below throws. The result comes back to that
        // activity's onActivityResult with request code 1000.
        intent.setClass(context, AtAgainistScheduleActivity.class);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    /**
     * Holder for a two-team row. It has two names and logos, seven home and seven away score
     * cells, and the first-round marker. The adapter can read these private fields because the
     * class is nested inside it.
     */
    class TwoTeamOnlyViewHolder {
        private LinearLayout up_two_group;

        private TextView up_two_group_t1;

        private TextView up_two_group_t2;

        private CircleImageView up_two_group_l1;

        private CircleImageView up_two_group_l2;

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

        //首轮比赛标记
        private LinearLayout first_round_linear;
    }


    /**
     * Holder with the same cell layout as TwoTeamOnlyViewHolder, built around the down_two_group
     * container.
     */
    class DownTwoOnlyViewHolder {

        private LinearLayout down_two_group;

        private TextView down_two_group_t1;

        private TextView down_two_group_t2;

        private CircleImageView down_two_group_l1;

        private CircleImageView down_two_group_l2;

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

        //首轮比赛标记
        private LinearLayout first_round_linear;
    }

    /**
     * Holder whose fields match DownTwoOnlyViewHolder one for one.
     */
    class DownTwoViewHolder {

        private LinearLayout down_two_group;

        private TextView down_two_group_t1;

        private TextView down_two_group_t2;

        private CircleImageView down_two_group_l1;

        private CircleImageView down_two_group_l2;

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

        //首轮比赛标记
        private LinearLayout first_round_linear;
    }

    /**
     * Holder for the final. It has the upper and lower team texts and icons and fourteen score
     * cells. It has no first-round marker.
     */
    class FinalViewHolder {
        private LinearLayout final_linear;

        private TextView final_linear_up_text;

        private TextView final_linear_down_text;

        private CircleImageView final_linear_up_icon;

        private CircleImageView final_linear_down_icon;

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
     * Hides a group's score cells. The list must have at least eight entries, because entry 7 is
     * read directly.
     */
    private void goneScheduleScore(List<TextView> textViews) {
        for (TextView textView : textViews) {
            // Entries 0 and 7 become INVISIBLE instead of GONE, so one home cell and one away cell
            // keep their space and the layout does not collapse. Matching is by view id, not by
            // identity. Any other entry that shares the id of entry 0 or entry 7 is also kept
            // INVISIBLE.
            if (textView.getId() == textViews.get(0).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }
            if (textView.getId() == textViews.get(7).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }
            // All the remaining cells use GONE and take up no space.
            textView.setVisibility(View.GONE);
        }
    }


}
