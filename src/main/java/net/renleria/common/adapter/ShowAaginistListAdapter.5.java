package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.live.db.Schedule;

/**
 * List adapter for AgainistPlanModel rows. In the four-team round robin layout it shows two
 * groups, each with the teams of its first bound game and up to seven scores per side.
 */
public class ShowAaginistListAdapter extends  BaseAdapter{
    private Context context;
    private DisplayImageOptions options;


    /**
     * 四队循环赛
     *
     * @param viewHolder
     * @param agid
     * @param position
     */
    private void downFourSetData(final ShowAaginistListAdapter.DownFourTeenViewHolder viewHolder, final AgainistPlanModel agid, final int position) {
        // A single Intent serves all four click listeners. Reuse works because every click
        // rewrites the same "teamId" extra and the target class right before starting, which
        // replaces the value set by an earlier click.
        Intent intent = new Intent();
        // Both branches set visibility because adapter rows are reused. Setting only VISIBLE would
        // leave this block showing on a reused row whose round is not 1.
        if(agid.getMatchRound() == 1){
            viewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else {
            viewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Group 0 is drawn only when it has bound games; this check keeps get(0) here and in
        // showScheduleScore from failing. The group lookups use the fixed indexes 0 and 1, so
        // agGroupList needs at least two entries.
        if(agid.getAgGroupList().get(0).getBindSchedules() != null && agid.getAgGroupList().get(0).getBindSchedules().size() > 0){
            viewHolder.down_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is joined with "" so it travels as a String extra. MyTeamActivity has
                    // to read it with getStringExtra, not getLongExtra.
                    intent.putExtra("teamId", agid.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            viewHolder.down_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", agid.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            /**
             * 显示双方队名和logo
             */
            viewHolder.down_four_group_one_t1.setText(agid.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo value is appended after a fixed prefix. Both teams' names and logos come
            // from the first bound game only.
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
                viewHolder.down_four_group_one_l1, options);
            viewHolder.down_four_group_one_t2.setText(agid.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
                viewHolder.down_four_group_one_l2, options);

            // The order of this list matters. Entries 0–6 are the home scores and entries 7–13 the
            // away scores of games 1–7, and showScheduleScore pairs entry i with entry i + 7.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(viewHolder.down_home_1);
            textViews.add(viewHolder.down_home_2);
            textViews.add(viewHolder.down_home_3);
            textViews.add(viewHolder.down_home_4);
            textViews.add(viewHolder.down_home_5);
            textViews.add(viewHolder.down_home_6);
            textViews.add(viewHolder.down_home_7);
            textViews.add(viewHolder.down_away_1);
            textViews.add(viewHolder.down_away_2);
            textViews.add(viewHolder.down_away_3);
            textViews.add(viewHolder.down_away_4);
            textViews.add(viewHolder.down_away_5);
            textViews.add(viewHolder.down_away_6);
            textViews.add(viewHolder.down_away_7);


            /**
             * 显示组1的比分
             */
            showScheduleScore(textViews,agid,0);
        }else {
            // With no bound games the team names are set to empty text, and the logo views get the
            // bare prefix as their URL instead of a team's logo, so a reused row does not keep the
            // previous row's teams.
            viewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l1, options);
            viewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(viewHolder.down_home_1);
            textViews.add(viewHolder.down_home_2);
            textViews.add(viewHolder.down_home_3);
            textViews.add(viewHolder.down_home_4);
            textViews.add(viewHolder.down_home_5);
            textViews.add(viewHolder.down_home_6);
            textViews.add(viewHolder.down_home_7);
            textViews.add(viewHolder.down_away_1);
            textViews.add(viewHolder.down_away_2);
            textViews.add(viewHolder.down_away_3);
            textViews.add(viewHolder.down_away_4);
            textViews.add(viewHolder.down_away_5);
            textViews.add(viewHolder.down_away_6);
            textViews.add(viewHolder.down_away_7);
            // The same 14 views in the same order as the filled branch.
            goneScheduleScore(textViews);
        }

        // Group 1 follows the same rules as group 0, using the third and fourth clickable areas
        // and the second set of name, logo and score views.
        if(agid.getAgGroupList().get(1).getBindSchedules() != null && agid.getAgGroupList().get(1).getBindSchedules().size() > 0) {

            viewHolder.down_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", agid.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            viewHolder.down_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", agid.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            /**
             * 显示组2
             */
            viewHolder.down_four_group_one_t3.setText(agid.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(),
                viewHolder.down_four_group_one_l3, options);
            viewHolder.down_four_group_one_t4.setText(agid.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(),
                viewHolder.down_four_group_one_l4, options);

            /**
             * 显示组2的比分
             */
            List<TextView> textViews = new ArrayList<>();
            // The views numbered 21–27 belong to group 1 and are ordered like group 0's: home
            // scores first, away scores at entries 7–13.
            textViews.add(viewHolder.down_home_21);
            textViews.add(viewHolder.down_home_22);
            textViews.add(viewHolder.down_home_23);
            textViews.add(viewHolder.down_home_24);
            textViews.add(viewHolder.down_home_25);
            textViews.add(viewHolder.down_home_26);
            textViews.add(viewHolder.down_home_27);
            textViews.add(viewHolder.down_away_21);
            textViews.add(viewHolder.down_away_22);
            textViews.add(viewHolder.down_away_23);
            textViews.add(viewHolder.down_away_24);
            textViews.add(viewHolder.down_away_25);
            textViews.add(viewHolder.down_away_26);
            textViews.add(viewHolder.down_away_27);
            showScheduleScore(textViews,agid,1);
        }else {
            // Same clearing as for group 0 when group 1 has no bound games.
            viewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l3, options);
            viewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(viewHolder.down_home_21);
            textViews.add(viewHolder.down_home_22);
            textViews.add(viewHolder.down_home_23);
            textViews.add(viewHolder.down_home_24);
            textViews.add(viewHolder.down_home_25);
            textViews.add(viewHolder.down_home_26);
            textViews.add(viewHolder.down_home_27);
            textViews.add(viewHolder.down_away_21);
            textViews.add(viewHolder.down_away_22);
            textViews.add(viewHolder.down_away_23);
            textViews.add(viewHolder.down_away_24);
            textViews.add(viewHolder.down_away_25);
            textViews.add(viewHolder.down_away_26);
            textViews.add(viewHolder.down_away_27);
            goneScheduleScore(textViews);

        }

    }

    /**
     * 按该组已绑定的比赛场数显示比分，前7个为主队比分，后7个为客队比分，多余的隐藏
     */
    private void showScheduleScore(List<TextView> textViews, AgainistPlanModel agid, int groupNum){
        List<Schedule> bindSchedules = agid.getAgGroupList().get(groupNum).getBindSchedules();
        // Only called when the list is non-empty. get(0) throws IndexOutOfBoundsException on an
        // empty list, and the call throws NullPointerException on a null one.
        Schedule toGetTeamId = bindSchedules.get(0);
        // Every game in the group is scored against the home and away team ids of the first bound
        // game, not against each game's own home and away ids.
        Long firstHome = toGetTeamId.getHomeTeamId();
        Long firstAway = toGetTeamId.getAwayTeamId();
        // The number of bound games in this group decides how many score slots per side are shown,
        // from 1 to 7.
        int scheduleCnt = bindSchedules.size();

        // For n bound games (1 to 7), the home slots 0..n-1 and the away slots 7..7+n-1 are shown
        // and every other slot is hidden. With 3 games, slots 0, 1, 2 and 7, 8, 9 are shown, while
        // 3–6 and 10–13 are GONE. A count above 7 matches no case, so the views keep the
        // visibility and text they had before.
        switch (scheduleCnt){
            case 1: //只有1场比赛
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    // Slots are matched by view id, not by loop index, so all 14 views must carry
                    // distinct ids. A view whose id equals that of slot 0 or slot 7 would receive
                    // the first game's score in place of its own.
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        // The last argument marks the home column (true) or the away column
                        // (false). The index picks which bound game's score goes in this slot.
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                // Runs after the loop so it works on the scores just written for every shown slot.
                setWinColorRed(scheduleCnt,textViews);
                break;
            case 2: //只有2场比赛
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                setWinColorRed(scheduleCnt,textViews);

                break;
            case 3:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                setWinColorRed(scheduleCnt,textViews);
                break;
            case 4:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                setWinColorRed(scheduleCnt,textViews);
                break;
            case 5:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(4).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 4, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(11).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 4, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                setWinColorRed(scheduleCnt,textViews);
                break;
            case 6:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(4).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 4, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(11).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 4, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(5).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 5, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(12).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 5, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                setWinColorRed(scheduleCnt,textViews);
                break;
            case 7:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(4).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 4, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(11).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 4, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(5).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 5, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(12).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 5, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(6).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 6, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(13).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 6, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                setWinColorRed(scheduleCnt,textViews);
                break;
        }
    }

}
