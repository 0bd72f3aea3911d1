package net.renleria.leaguepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import net.renleria.live.db.Schedule;

/**
 * Adapter whose rows can show the scores of up to seven bound games, one line of slots per team.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    // textViews 0..6 hold the home scores of each game, 7..13 the matching away scores
    private void showScheduleScore(List<TextView> textViews, ShowAgainistPlanModel againistPlanModel, int position) {
        // The passed model is only used to reach its group list. The entry at position holds the
        // games bound for this row.
        ShowAgainistPlanModel model = ((ShowAgainistPlanModel) againistPlanModel.getAgGroupList().get(position));
        List<Schedule> bindSchedules = model.getBindSchedules();
        // An empty bindSchedules throws here, so at least one game must be bound before this runs.
        Schedule firstSchedule = bindSchedules.get(0);
        // Both rows are keyed by the teams of the first game, not by each game's own home and
        // away. getScroe looks the team up in every game, so the rows stay fixed even when sides
        // swap. If game 0 is A home, B away and game 1 is B home, A away, slots 0..6 still show
        // A's score in both games and slots 7..13 show B's.
        Long homeId = firstSchedule.getHomeTeamId();
        Long awayTeamId = firstSchedule.getAwayTeamId();
        // Only sizes 1 to 7 are handled. Any other size matches no case, so visibility and text
        // keep their previous values and setWinColorRed is not called.
        switch (bindSchedules.size()) {
            case 1:
                for (TextView textView : textViews) {
                    // Views are matched by view id, not by list position, so each view in
                    // textViews needs its own id. Two views sharing an id would both take the
                    // first matching branch. For n games textViews must hold at least 7 + n views,
                    // since slot 6 + n is read.
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }
                    else {
                        // Slots for games that do not exist are hidden with GONE, so the score row
                        // collapses instead of leaving blank space.
                        textView.setVisibility(View.GONE);
                    }
                }
                // Runs after every visible slot has its text, and gets the same game count as the
                // case label.
                setWinColorRed(1,textViews);
                break;
            // Each larger case adds the next pair of slots. Two games show slots 0 and 1 with 7
            // and 8, and every other view is hidden.
            case 2:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);

                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(2,textViews);
                break;
            case 3:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(3,textViews);
                break;
            case 4:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(4,textViews);
                break;
            case 5:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 4, true);
                    }  else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 4, false);
                    }  else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(5,textViews);
                break;
            case 6:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 4, true);
                    }  else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 4, false);
                    }  else if (textView.getId() == textViews.get(5).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 5, true);
                    }  else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 5, false);
                    }else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(6,textViews);
                break;
            // Seven games fill slots 0 to 6 and 7 to 13, so with a 14-view list no view is hidden.
            case 7:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 4, true);
                    }  else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 4, false);
                    }  else if (textView.getId() == textViews.get(5).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 5, true);
                    }  else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 5, false);
                    }else if (textView.getId() == textViews.get(6).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 6, true);
                    }  else if (textView.getId() == textViews.get(13).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 6, false);
                    }  else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(7,textViews);
                break;

        }

    }

    /**
     * Writes one team's score for the game at index into textView. When iteamId is true the score
     * is formatted for the left column as "score :", and when false for the right column as "
     * score". For example, a score of 98 becomes "98 :" or " 98", so a pair reads "98 : 87".
     */
    private void getScroe(Long teamId, TextView textView, List<Schedule> bindSchedules, int index, boolean iteamId) {
        Schedule schedule = bindSchedules.get(index);
        // Long.equals compares values, so two separately boxed copies of the same id still match.
        // A == check would compare references and could fail for ids outside the small cached
        // range. If teamId matches neither team of this game, the text is left as it was, which in
        // a recycled row is the previous binding's text.
        if (teamId.equals(schedule.getHomeTeamId())) {
            if (iteamId) {
                textView.setText(schedule.getHomeTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getHomeTeamScore());
            }
        }
        else if (teamId.equals(schedule.getAwayTeamId())) {
            if (iteamId) {
                textView.setText(schedule.getAwayTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getAwayTeamScore());
            }
        }
    }

}
