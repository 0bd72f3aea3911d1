package net.renleria.leaguepage.adapter;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.live.db.Schedule;

/**
 * Adapter for the groups of an AgainistPlanModel. A group's score slots come as one list of
 * TextViews in two rows of seven: indices 0 to 6 are the top team, 7 to 13 the bottom team, with
 * one column per game.
 */
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    //设置比分
    private void showScheduleScore(List<TextView> viewList, AgainistPlanModel planModel, int position) {
        // position picks the group from the plan's group list. Each element must be an
        // AgainstGroup or this cast throws.
        AgainstGroup againstGroup = (AgainstGroup) planModel.getAgGroupList().get(position);
        List<Schedule> schedules = againstGroup.getBindSchedules();
        // The first game fixes which team is on top and which is at the bottom for every game of
        // the group. An empty schedule list throws here before any view is touched.
        Schedule schedule = schedules.get(0);
        Long homeTeamId = schedule.getHomeTeamId();
        Long awayTeamId = schedule.getAwayTeamId();
        // There is one case per game count from 1 to 7. Any other count matches no case, so every
        // slot keeps its previous visibility and text, including whatever a reused holder carried
        // over.
        switch (schedules.size()) {
            case 1: {
                for (TextView textView : viewList) {
                    // Slots are matched by view id, not by reference, so every view in the list
                    // needs its own id. Two views sharing an id would both take the first matching
                    // branch. Game k goes to index k on top and index 7 + k at the bottom, so with
                    // 3 games indices 0-2 and 7-9 are shown.
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        // Passing the top team's id rather than a slot lets getScroe find that
                        // team's score even in a game where it plays away.
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else {
                        // Slots past the game count are hidden on every call, so a holder reused
                        // from a group with more games shows no stale columns.
                        textView.setVisibility(GONE);
                    }
                }
                // This runs only after every shown slot for this game count has its text.
                setWinColorRed(1, viewList);
            }
            break;

            // Each following case adds one column to the previous case. For n games the list is
            // read up to index 6 + n, so it needs at least 7 + n entries; even one game reads
            // index 7.
            case 2: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(2, viewList);
            }
            break;

            case 3: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(3, viewList);
            }
            break;

            case 4: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(4, viewList);
            }
            break;

            case 5: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else if (textView.getId() == viewList.get(4).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 4, true);
                    } else if (textView.getId() == viewList.get(11).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 4, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(5, viewList);
            }
            break;

            case 6: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else if (textView.getId() == viewList.get(4).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 4, true);
                    } else if (textView.getId() == viewList.get(11).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 4, false);
                    } else if (textView.getId() == viewList.get(5).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 5, true);
                    } else if (textView.getId() == viewList.get(12).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 5, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(6, viewList);
            }
            break;

            case 7: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else if (textView.getId() == viewList.get(4).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 4, true);
                    } else if (textView.getId() == viewList.get(11).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 4, false);
                    } else if (textView.getId() == viewList.get(5).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 5, true);
                    } else if (textView.getId() == viewList.get(12).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 5, false);
                    } else if (textView.getId() == viewList.get(6).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 6, true);
                    } else if (textView.getId() == viewList.get(13).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 6, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(7, viewList);
            }
            break;
        }
    }

    // Writes the given team's score in one game; the top row ends with " :", the bottom row starts with a space
    private void getScroe(Long teamId, TextView view, List<Schedule> schedules, int posi, boolean isHome) {
        // posi must be below schedules.size(). The caller only passes indices under the game
        // count.
        Schedule agSchedule = schedules.get(posi);
        // The team is looked up by id in each game because home and away can swap between games of
        // the same group. teamId must not be null, or equals throws.
        if (teamId.equals(agSchedule.getHomeTeamId())) {
            // isHome only picks the row format, not which score is read. With 85 points the top
            // row shows "85 :" and the bottom row shows " 85".
            if (isHome) {
                view.setText(agSchedule.getHomeTeamScore() + " :");
            } else {
                view.setText(" " + agSchedule.getHomeTeamScore());
            }
        } else if (teamId.equals(agSchedule.getAwayTeamId())) {
            if (isHome) {
                view.setText(agSchedule.getAwayTeamScore() + " :");
            } else {
                view.setText(" " + agSchedule.getAwayTeamScore());
            }
        }
    }

}
