package net.renleria.common.adapter;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.live.db.Schedule;

/**
 * 比赛日程Adapter
 */
public class AaginistListAdapter extends BaseAdapter {
    /**
     * Display options shared by every logo load in this adapter.
     */
    private DisplayImageOptions options;

    /**
     * Binds one row that shows two groups. agGroupList must hold at least two entries, because
     * get(0) and get(1) are read without a size check. The row position and the group index, 0 or
     * 1, are handed on when a group is tapped.
     */
    private void downFourSetData(DownFourTeenViewHolder downFourTeenViewHolder, final AgainistPlanModel ap, final int position) {
        //赛制标识
        if (ap.getMatchRound() == 1) {
            // Both branches set visibility because the holder's views are reused across rows.
            // Setting only one state would leave the previous row's choice in place.
            downFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // The listeners capture this row's ap and position and are replaced on every bind. A
        // reused view therefore never opens the data of the row it showed before.
        downFourTeenViewHolder.down_four_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(ap, position, 0);
            }
        });

        downFourTeenViewHolder.down_four_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(ap, position, 1);
            }
        });
        // Group 0 fills the first pair of names and logos and the down_home_1..7 and
        // down_away_1..7 cells. Names and logos come only from the first schedule of the group.
        if (ap.getAgGroupList().get(0).getBindSchedules() != null && ap.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downFourTeenViewHolder.down_four_group_one_t1.setText(ap.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // Each logo path is appended to a fixed URL prefix, and the same prefix is used for
            // both teams.
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l1, this.options);
            downFourTeenViewHolder.down_four_group_one_t2.setText(ap.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l2, this.options);
            // Order matters here. showScheduleScore reads the seven home cells at indices 0 to 6
            // and the matching away cells at 7 to 13, so cell i and cell i + 7 belong to the same
            // schedule.
            List<TextView> textViews = new ArrayList<TextView>();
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
            showScheduleScore(textViews, ap, 0);
        } else {
            // Without schedules, the names are blanked, the logo views get a new request and all
            // fourteen score cells are hidden. Nothing from an earlier row stays visible.
            downFourTeenViewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l1, this.options);
            downFourTeenViewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l2, this.options);
            List<TextView> textViews = new ArrayList<TextView>();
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
        // Same layout as group 0, using the t3 and t4 names, the l3 and l4 logos and the cells
        // numbered 21 to 27.
        if (ap.getAgGroupList().get(1).getBindSchedules() != null && ap.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downFourTeenViewHolder.down_four_group_one_t3.setText(ap.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l3, this.options);
            downFourTeenViewHolder.down_four_group_one_t4.setText(ap.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l4, this.options);
            List<TextView> textViews = new ArrayList<TextView>();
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
            showScheduleScore(textViews, ap, 1);
        } else {
            downFourTeenViewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l3, this.options);
            downFourTeenViewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l4, this.options);
            List<TextView> textViews = new ArrayList<TextView>();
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

    //显示四四制或四十四制的小节比分
    private void showScheduleScore(List<TextView> textViews, AgainistPlanModel ap, int index) {
        // This is only called when this group's schedule list is non-null and non-empty.
        List<Schedule> bindSchedules = ap.getAgGroupList().get(index).getBindSchedules();
        Schedule firstSc = bindSchedules.get(0);
        // The home and away columns follow the two teams of the first schedule, not the home side
        // of each later schedule. A team's scores therefore stay in one column when home and away
        // swap between legs.
        Long firstHome = firstSc.getHomeTeamId();
        Long firstAway = firstSc.getAwayTeamId();
        // Sizes 1 to 7 each show the first n home cells and the first n away cells, and set every
        // other cell to GONE. For example, 3 schedules show cells 0, 1, 2 and 7, 8, 9 and hide the
        // other eight. An empty list never gets this far, because get(0) above throws first.
        switch (bindSchedules.size()) {
            case 1:
                for (TextView textView : textViews) {
                    // Cells are matched by view id rather than by reference, so every cell in the
                    // list needs a distinct id. Two cells with the same id would both take the
                    // first branch that matches.
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            case 5:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 4, true);
                    } else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 4, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            case 6:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 4, true);
                    } else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 4, false);
                    } else if (textView.getId() == textViews.get(5).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 5, true);
                    } else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 5, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            case 7:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 4, true);
                    } else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 4, false);
                    } else if (textView.getId() == textViews.get(5).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 5, true);
                    } else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 5, false);
                    } else if (textView.getId() == textViews.get(6).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 6, true);
                    } else if (textView.getId() == textViews.get(13).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 6, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;

            // With more than seven schedules, no cell changes its visibility or text. A reused row
            // then keeps whatever the previous binding left in these cells.
            default:
                break;
        }
    }

    /**
     * Writes into textView the score that team firstId made in the schedule at position. The home
     * flag only picks the left-column or right-column format; it does not say which side the team
     * played on.
     */
    private void getScroe(Long firstId, TextView textView, List<Schedule> bindSchedules, int position, boolean home) {
        Schedule schedule = bindSchedules.get(position);
        // equals compares the Long values, while == would compare boxed references and can fail
        // for ids outside the small cached range. A null firstId throws here. If firstId is
        // neither team of this schedule, the cell text is left as it was.
        if (firstId.equals(schedule.getHomeTeamId())) {
            if (home) {
                // Home cells end with " :" and away cells start with a space, so two adjacent
                // cells read "85 : 78" for scores 85 and 78. Suppose leg 1 is A at home 80 against
                // B 70, and leg 2 is B at home 75 against A 72. The home column then reads "80 :"
                // and "72 :", and the away column " 70" and " 75".
                textView.setText(schedule.getHomeTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getHomeTeamScore());
            }
        } else if (firstId.equals(schedule.getAwayTeamId())) {
            if (home) {
                textView.setText(schedule.getAwayTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getAwayTeamScore());
            }
        }
    }

}
