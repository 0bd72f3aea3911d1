package net.renleria.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.List;
import net.renleria.R;
import net.renleria.live.db.Schedule;

// Helpers that colour score text views by comparing home and away scores, hide unused score
// views, and fill in score text.
public class ShowAaginistListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Colours up to seven home/away score pairs. Home views sit at indices 0..6 and their away
     * opponents at 7..13, so pair k is (k, k + 7). A size of n reads indices up to n + 6, so the
     * list needs at least n + 7 entries; size 7 needs all 14. Any size outside 1..7 matches no
     * case and leaves every colour unchanged.
     */
    private void setWinColorRed(int size, List<TextView> textViews) {
        switch (size) {
            case 1:
                String homeScore1 = textViews.get(0).getText().toString();
                // Home text is expected in the form getScroe writes with homeOrAway true, "85 :",
                // so split(" ") gives ["85", ":"] and the score is element 0.
                String[] split = homeScore1.split(" ");
                String awayScore1 = textViews.get(7).getText().toString();
                // Away text is expected in the form getScroe writes with homeOrAway false, " 72".
                // The leading space makes split(" ") give ["", "72"], so the score is element 1,
                // not 0. Changing either text format means changing these indices too.
                String[] split2 = awayScore1.split(" ");
                // Any text not in those two forms makes Integer.parseInt throw
                // NumberFormatException, or makes the [1] lookup throw
                // ArrayIndexOutOfBoundsException, and the pairs after it stay uncoloured. With 85
                // against 72, view 0 turns red and view 7 gray.
                if (Integer.parseInt(split[0]) > Integer.parseInt(split2[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split[0]) < Integer.parseInt(split2[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    // A tie turns both views gray, so neither side is marked as the winner.
                    setgrayTextColor(textViews, 0, 7);
                }
                break;
            // Each larger case repeats the same comparison for one more pair. Case 2 covers pairs
            // (0,7) and (1,8).
            case 2:
                String homeScore21 = textViews.get(0).getText().toString();
                String[] homesp21 = homeScore21.split(" ");
                String awayScore21 = textViews.get(7).getText().toString();
                String[] awaysp21 = awayScore21.split(" ");

                String homeScore22 = textViews.get(1).getText().toString();
                String[] homesp22 = homeScore22.split(" ");
                String awayScore22 = textViews.get(8).getText().toString();
                String[] awaysp22 = awayScore22.split(" ");

                if (Integer.parseInt(homesp21[0]) > Integer.parseInt(awaysp21[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp21[0]) < Integer.parseInt(awaysp21[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                // The second pair is judged on its own. Each pair gets red or gray from its own
                // scores only, whatever the earlier pairs showed.
                if (Integer.parseInt(homesp22[0]) > Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp22[0]) < Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }
                break;
            case 3:
                String homeScore31 = textViews.get(0).getText().toString();
                String[] homesp31 = homeScore31.split(" ");
                String awayScore31 = textViews.get(7).getText().toString();
                String[] awaysp31 = awayScore31.split(" ");

                String homeScore32 = textViews.get(1).getText().toString();
                String[] homesp32 = homeScore32.split(" ");
                String awayScore32 = textViews.get(8).getText().toString();
                String[] awaysp32 = awayScore32.split(" ");

                String homeScore33 = textViews.get(2).getText().toString();
                String[] homesp33 = homeScore33.split(" ");
                String awayScore33 = textViews.get(9).getText().toString();
                String[] awaysp33 = awayScore33.split(" ");

                if (Integer.parseInt(homesp31[0]) > Integer.parseInt(awaysp31[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp31[0]) < Integer.parseInt(awaysp31[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp32[0]) > Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp32[0]) < Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp33[0]) > Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp33[0]) < Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }
                break;
            // Pairs (0,7) through (3,10).
            case 4:
                String homeScore41 = textViews.get(0).getText().toString();
                String[] homesp41 = homeScore41.split(" ");
                String awayScore41 = textViews.get(7).getText().toString();
                String[] awaysp41 = awayScore41.split(" ");

                String homeScore42 = textViews.get(1).getText().toString();
                String[] homesp42 = homeScore42.split(" ");
                String awayScore42 = textViews.get(8).getText().toString();
                String[] awaysp42 = awayScore42.split(" ");

                String homeScore43 = textViews.get(2).getText().toString();
                String[] homesp43 = homeScore43.split(" ");
                String awayScore43 = textViews.get(9).getText().toString();
                String[] awaysp43 = awayScore43.split(" ");

                String homeScore44 = textViews.get(3).getText().toString();
                String[] homesp44 = homeScore44.split(" ");
                String awayScore44 = textViews.get(10).getText().toString();
                String[] awaysp44 = awayScore44.split(" ");

                if (Integer.parseInt(homesp41[0]) > Integer.parseInt(awaysp41[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp41[0]) < Integer.parseInt(awaysp41[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp42[0]) > Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp42[0]) < Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp43[0]) > Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp43[0]) < Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(homesp44[0]) > Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp44[0]) < Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                break;
            // Pairs (0,7) through (4,11).
            case 5:
                String homeScore51 = textViews.get(0).getText().toString();
                String[] homesp51 = homeScore51.split(" ");
                String awayScore51 = textViews.get(7).getText().toString();
                String[] awaysp51 = awayScore51.split(" ");

                String homeScore52 = textViews.get(1).getText().toString();
                String[] homesp52 = homeScore52.split(" ");
                String awayScore52 = textViews.get(8).getText().toString();
                String[] awaysp52 = awayScore52.split(" ");

                String homeScore53 = textViews.get(2).getText().toString();
                String[] homesp53 = homeScore53.split(" ");
                String awayScore53 = textViews.get(9).getText().toString();
                String[] awaysp53 = awayScore53.split(" ");

                String homeScore54 = textViews.get(3).getText().toString();
                String[] homesp54 = homeScore54.split(" ");
                String awayScore54 = textViews.get(10).getText().toString();
                String[] awaysp54 = awayScore54.split(" ");

                String homeScore55 = textViews.get(4).getText().toString();
                String[] homesp55 = homeScore55.split(" ");
                String awayScore55 = textViews.get(11).getText().toString();
                String[] awaysp55 = awayScore55.split(" ");

                if (Integer.parseInt(homesp51[0]) > Integer.parseInt(awaysp51[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp51[0]) < Integer.parseInt(awaysp51[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp52[0]) > Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp52[0]) < Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp53[0]) > Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp53[0]) < Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(homesp54[0]) > Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp54[0]) < Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                if (Integer.parseInt(homesp55[0]) > Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(homesp55[0]) < Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViews, 11, 4);
                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                break;
            // Pairs (0,7) through (5,12).
            case 6:
                String homeScore61 = textViews.get(0).getText().toString();
                String[] homesp61 = homeScore61.split(" ");
                String awayScore61 = textViews.get(7).getText().toString();
                String[] awaysp61 = awayScore61.split(" ");

                String homeScore62 = textViews.get(1).getText().toString();
                String[] homesp62 = homeScore62.split(" ");
                String awayScore62 = textViews.get(8).getText().toString();
                String[] awaysp62 = awayScore62.split(" ");

                String homeScore63 = textViews.get(2).getText().toString();
                String[] homesp63 = homeScore63.split(" ");
                String awayScore63 = textViews.get(9).getText().toString();
                String[] awaysp63 = awayScore63.split(" ");

                String homeScore64 = textViews.get(3).getText().toString();
                String[] homesp64 = homeScore64.split(" ");
                String awayScore64 = textViews.get(10).getText().toString();
                String[] awaysp64 = awayScore64.split(" ");

                String homeScore65 = textViews.get(4).getText().toString();
                String[] homesp65 = homeScore65.split(" ");
                String awayScore65 = textViews.get(11).getText().toString();
                String[] awaysp65 = awayScore65.split(" ");

                String homeScore66 = textViews.get(5).getText().toString();
                String[] homesp66 = homeScore66.split(" ");
                String awayScore66 = textViews.get(12).getText().toString();
                String[] awaysp66 = awayScore66.split(" ");


                if (Integer.parseInt(homesp61[0]) > Integer.parseInt(awaysp61[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp61[0]) < Integer.parseInt(awaysp61[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp62[0]) > Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp62[0]) < Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp63[0]) > Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp63[0]) < Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(homesp64[0]) > Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp64[0]) < Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                if (Integer.parseInt(homesp65[0]) > Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(homesp65[0]) < Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViews, 11, 4);
                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                if (Integer.parseInt(homesp66[0]) > Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViews, 5, 12);
                } else if (Integer.parseInt(homesp66[0]) < Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViews, 12, 5);
                } else {
                    setgrayTextColor(textViews, 5, 12);
                }

                break;
            // Pairs (0,7) through (6,13), the full fourteen views.
            case 7:
                String homeScore71 = textViews.get(0).getText().toString();
                String[] homesp71 = homeScore71.split(" ");
                String awayScore71 = textViews.get(7).getText().toString();
                String[] awaysp71 = awayScore71.split(" ");

                String homeScore72 = textViews.get(1).getText().toString();
                String[] homesp72 = homeScore72.split(" ");
                String awayScore72 = textViews.get(8).getText().toString();
                String[] awaysp72 = awayScore72.split(" ");

                String homeScore73 = textViews.get(2).getText().toString();
                String[] homesp73 = homeScore73.split(" ");
                String awayScore73 = textViews.get(9).getText().toString();
                String[] awaysp73 = awayScore73.split(" ");

                String homeScore74 = textViews.get(3).getText().toString();
                String[] homesp74 = homeScore74.split(" ");
                String awayScore74 = textViews.get(10).getText().toString();
                String[] awaysp74 = awayScore74.split(" ");

                String homeScore75 = textViews.get(4).getText().toString();
                String[] homesp75 = homeScore75.split(" ");
                String awayScore75 = textViews.get(11).getText().toString();
                String[] awaysp75 = awayScore75.split(" ");

                String homeScore76 = textViews.get(5).getText().toString();
                String[] homesp76 = homeScore76.split(" ");
                String awayScore76 = textViews.get(12).getText().toString();
                String[] awaysp76 = awayScore76.split(" ");

                String homeScore77 = textViews.get(6).getText().toString();
                String[] homesp77 = homeScore77.split(" ");
                String awayScore77 = textViews.get(13).getText().toString();
                String[] awaysp77 = awayScore77.split(" ");


                if (Integer.parseInt(homesp71[0]) > Integer.parseInt(awaysp71[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp71[0]) < Integer.parseInt(awaysp71[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp72[0]) > Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp72[0]) < Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp73[0]) > Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp73[0]) < Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(homesp74[0]) > Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp74[0]) < Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                if (Integer.parseInt(homesp75[0]) > Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(homesp75[0]) < Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViews, 11, 4);
                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                if (Integer.parseInt(homesp76[0]) > Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViews, 5, 12);
                } else if (Integer.parseInt(homesp76[0]) < Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViews, 12, 5);
                } else {
                    setgrayTextColor(textViews, 5, 12);
                }

                if (Integer.parseInt(homesp77[0]) > Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViews, 6, 13);
                } else if (Integer.parseInt(homesp77[0]) < Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViews, 13, 6);
                } else {
                    setgrayTextColor(textViews, 6, 13);
                }

                break;
        }
    }

    /**
     * The view at the first index turns red and the one at the second turns gray. Callers pass the
     * higher score's index first.
     */
    private void setPositionTextColor(List<TextView> textViews, int redPo, int grayPo) {
        // Colours are read through context on every call, so context must be non-null before any
        // colouring runs.
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.red));
        textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    /**
     * Both views turn gray despite the parameter names. Argument order does not matter here.
     */
    private void setgrayTextColor(List<TextView> textViews, int redPo, int grayPo) {
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.text_gray));
        textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    /**
     * Keeps the first pair's views (entries 0 and 7) INVISIBLE, which still take up layout space.
     * Every other view becomes GONE and gives up its space. The list needs at least eight entries,
     * or the get(7) lookup throws.
     */
    private void goneScheduleScore(List<TextView> textViews) {
        for (TextView textView : textViews) {
            // Views are matched by id, not by position. Any other view whose id equals either of
            // these two ids also stays INVISIBLE. That includes the case where all of them have
            // View.NO_ID.
            if (textView.getId() == textViews.get(0).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }
            if (textView.getId() == textViews.get(7).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }

            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the score of the team with id firstId from the schedule at position. If firstId
     * equals the home team id, the home score wins, even if it also equals the away id. If it
     * matches neither team, the view's text is left unchanged. A null firstId throws
     * NullPointerException.
     */
    private void getScroe(Long firstId, TextView textView, List<Schedule> bindSchedules, int position, boolean homeOrAway) {
        Schedule schedule = bindSchedules.get(position);
        if (firstId.equals(schedule.getHomeTeamId())) {
            // True writes the left-column form "85 :", which setWinColorRed reads through element
            // 0 of split(" "). False writes the right-column form " 72", which it reads through
            // element 1.
            if (homeOrAway) {
                textView.setText(schedule.getHomeTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getHomeTeamScore());
            }
        } else if (firstId.equals(schedule.getAwayTeamId())) {
            if (homeOrAway) {
                textView.setText(schedule.getAwayTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getAwayTeamScore());
            }
        }
    }

}
