package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import java.util.List;
import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * RecyclerView adapter whose views are held in BaseViewHolder subclasses. The score helpers below
 * work on one flat list of TextViews: the home score views come first, then the away score views.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Used only to resolve color resources when score views are recolored.
     */
    private Context mContext;

    /**
     * 决赛，
     * 按已进行的场数（1-7）比较每场主客队比分，胜方标红，负方或平局置灰。
     * 主队比分在 0-6 位，对应客队比分在 7-13 位。
     *
     * @param state 已进行的场数
     * @param textViewList 主客队比分文本
     */
    private void setWinColorRed(int state, List<TextView> textViewList) {
        // Game k is always read from positions k-1 (home) and k+6 (away). Each case recolors every
        // game up to its own number, so a later state repaints the earlier games too.
        switch (state) {
            case 1: {
                String homeScore1 = textViewList.get(0).getText().toString();
                // The split uses a single space, so a leading space or a double space produces an
                // empty token. Integer.parseInt then throws NumberFormatException.
                String[] homesp1 = homeScore1.split(" ");
                String awayScore1 = textViewList.get(7).getText().toString();
                String[] awaysp1 = awayScore1.split(" ");
                // Home and away texts are read from different tokens: the home score is the first
                // token and the away score is the second. For example, home "98 A" gives 98 and
                // away "B 102" gives 102. The away side wins, so position 7 turns red and position
                // 0 turns gray. An away text with no space has no second token and throws
                // ArrayIndexOutOfBoundsException.
                if (Integer.parseInt(homesp1[0]) > Integer.parseInt(awaysp1[1])) {
                    // The first index gets the red color and the second gets gray. Swapping the
                    // arguments swaps winner and loser.
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp1[0]) < Integer.parseInt(awaysp1[1])) {
                    // This is the mirror of the branch above, with the away view at 7 in red and
                    // the home view at 0 in gray.
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    // A tie, including 0 against 0, grays both sides, so no side is shown as the
                    // winner.
                    setgrayTextColor(textViewList, 0, 7);
                }

            }
            break;
            // From here on each case repeats the blocks of the case before it and adds one more
            // game pair. A change to the comparison rule has to be made in every case.
            case 2: {

                String homeScore2 = textViewList.get(0).getText().toString();
                String[] homesp2 = homeScore2.split(" ");
                String awayScore2 = textViewList.get(7).getText().toString();
                String[] awaysp2 = awayScore2.split(" ");

                String homeScore22 = textViewList.get(1).getText().toString();
                String[] homesp22 = homeScore22.split(" ");
                String awayScore22 = textViewList.get(8).getText().toString();
                String[] awaysp22 = awayScore22.split(" ");

                if (Integer.parseInt(homesp2[0]) > Integer.parseInt(awaysp2[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp2[0]) < Integer.parseInt(awaysp2[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp22[0]) > Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViewList, 1, 8);

                } else if (Integer.parseInt(homesp22[0]) < Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }

            }
            break;
            case 3: {


                String homeScore3 = textViewList.get(0).getText().toString();
                String[] homesp3 = homeScore3.split(" ");
                String awayScore3 = textViewList.get(7).getText().toString();
                String[] awaysp3 = awayScore3.split(" ");

                String homeScore32 = textViewList.get(1).getText().toString();
                String[] homesp32 = homeScore32.split(" ");
                String awayScore32 = textViewList.get(8).getText().toString();
                String[] awaysp32 = awayScore32.split(" ");

                String homeScore33 = textViewList.get(2).getText().toString();
                String[] homesp33 = homeScore33.split(" ");
                String awayScore33 = textViewList.get(9).getText().toString();
                String[] awaysp33 = awayScore33.split(" ");

                if (Integer.parseInt(homesp3[0]) > Integer.parseInt(awaysp3[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp3[0]) < Integer.parseInt(awaysp3[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp32[0]) > Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp32[0]) < Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp33[0]) > Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViewList, 2, 9);

                } else if (Integer.parseInt(homesp33[0]) < Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
            }
            break;
            case 4: {


                String homeScore4 = textViewList.get(0).getText().toString();
                String[] homesp4 = homeScore4.split(" ");
                String awayScore4 = textViewList.get(7).getText().toString();
                String[] awaysp4 = awayScore4.split(" ");

                String homeScore42 = textViewList.get(1).getText().toString();
                String[] homesp42 = homeScore42.split(" ");
                String awayScore42 = textViewList.get(8).getText().toString();
                String[] awaysp42 = awayScore42.split(" ");

                String homeScore43 = textViewList.get(2).getText().toString();
                String[] homesp43 = homeScore43.split(" ");
                String awayScore43 = textViewList.get(9).getText().toString();
                String[] awaysp43 = awayScore43.split(" ");

                String homeScore44 = textViewList.get(3).getText().toString();
                String[] homesp44 = homeScore44.split(" ");
                String awayScore44 = textViewList.get(10).getText().toString();
                String[] awaysp44 = awayScore44.split(" ");

                if (Integer.parseInt(homesp4[0]) > Integer.parseInt(awaysp4[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp4[0]) < Integer.parseInt(awaysp4[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp42[0]) > Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp42[0]) < Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp43[0]) > Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp43[0]) < Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp44[0]) > Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViewList, 3, 10);

                } else if (Integer.parseInt(homesp44[0]) < Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
            }

            break;
            case 5: {


                String homeScore5 = textViewList.get(0).getText().toString();
                String[] homesp5 = homeScore5.split(" ");
                String awayScore5 = textViewList.get(7).getText().toString();
                String[] awaysp5 = awayScore5.split(" ");

                String homeScore52 = textViewList.get(1).getText().toString();
                String[] homesp52 = homeScore52.split(" ");
                String awayScore52 = textViewList.get(8).getText().toString();
                String[] awaysp52 = awayScore52.split(" ");

                String homeScore53 = textViewList.get(2).getText().toString();
                String[] homesp53 = homeScore53.split(" ");
                String awayScore53 = textViewList.get(9).getText().toString();
                String[] awaysp53 = awayScore53.split(" ");

                String homeScore54 = textViewList.get(3).getText().toString();
                String[] homesp54 = homeScore54.split(" ");
                String awayScore54 = textViewList.get(10).getText().toString();
                String[] awaysp54 = awayScore54.split(" ");

                String homeScore55 = textViewList.get(4).getText().toString();
                String[] homesp55 = homeScore55.split(" ");
                String awayScore55 = textViewList.get(11).getText().toString();
                String[] awaysp55 = awayScore55.split(" ");

                if (Integer.parseInt(homesp5[0]) > Integer.parseInt(awaysp5[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp5[0]) < Integer.parseInt(awaysp5[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp52[0]) > Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp52[0]) < Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp53[0]) > Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp53[0]) < Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp54[0]) > Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViewList, 3, 10);
                } else if (Integer.parseInt(homesp54[0]) < Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
                if (Integer.parseInt(homesp55[0]) > Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViewList, 4, 11);

                } else if (Integer.parseInt(homesp55[0]) < Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViewList, 11, 4);
                } else {
                    setgrayTextColor(textViewList, 4, 11);
                }
            }
            break;
            case 6: {


                String homeScore6 = textViewList.get(0).getText().toString();
                String[] homesp6 = homeScore6.split(" ");
                String awayScore6 = textViewList.get(7).getText().toString();
                String[] awaysp6 = awayScore6.split(" ");

                String homeScore62 = textViewList.get(1).getText().toString();
                String[] homesp62 = homeScore62.split(" ");
                String awayScore62 = textViewList.get(8).getText().toString();
                String[] awaysp62 = awayScore62.split(" ");

                String homeScore63 = textViewList.get(2).getText().toString();
                String[] homesp63 = homeScore63.split(" ");
                String awayScore63 = textViewList.get(9).getText().toString();
                String[] awaysp63 = awayScore63.split(" ");

                String homeScore64 = textViewList.get(3).getText().toString();
                String[] homesp64 = homeScore64.split(" ");
                String awayScore64 = textViewList.get(10).getText().toString();
                String[] awaysp64 = awayScore64.split(" ");

                String homeScore65 = textViewList.get(4).getText().toString();
                String[] homesp65 = homeScore65.split(" ");
                String awayScore65 = textViewList.get(11).getText().toString();
                String[] awaysp65 = awayScore65.split(" ");

                String homeScore66 = textViewList.get(5).getText().toString();
                String[] homesp66 = homeScore66.split(" ");
                String awayScore66 = textViewList.get(12).getText().toString();
                String[] awaysp66 = awayScore66.split(" ");

                if (Integer.parseInt(homesp6[0]) > Integer.parseInt(awaysp6[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp6[0]) < Integer.parseInt(awaysp6[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp62[0]) > Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp62[0]) < Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp63[0]) > Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp63[0]) < Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp64[0]) > Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViewList, 3, 10);
                } else if (Integer.parseInt(homesp64[0]) < Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
                if (Integer.parseInt(homesp65[0]) > Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViewList, 4, 11);
                } else if (Integer.parseInt(homesp65[0]) < Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViewList, 11, 4);
                } else {
                    setgrayTextColor(textViewList, 4, 11);
                }
                if (Integer.parseInt(homesp66[0]) > Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViewList, 5, 12);

                } else if (Integer.parseInt(homesp66[0]) < Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViewList, 12, 5);
                } else {
                    setgrayTextColor(textViewList, 5, 12);
                }
            }

            break;
            // Seven games read positions 0 to 13, so the list needs at least 14 views. A shorter
            // list throws IndexOutOfBoundsException before any color is set.
            case 7: {


                String homeScore7 = textViewList.get(0).getText().toString();
                String[] homesp7 = homeScore7.split(" ");
                String awayScore7 = textViewList.get(7).getText().toString();
                String[] awaysp7 = awayScore7.split(" ");

                String homeScore72 = textViewList.get(1).getText().toString();
                String[] homesp72 = homeScore72.split(" ");
                String awayScore72 = textViewList.get(8).getText().toString();
                String[] awaysp72 = awayScore72.split(" ");

                String homeScore73 = textViewList.get(2).getText().toString();
                String[] homesp73 = homeScore73.split(" ");
                String awayScore73 = textViewList.get(9).getText().toString();
                String[] awaysp73 = awayScore73.split(" ");

                String homeScore74 = textViewList.get(3).getText().toString();
                String[] homesp74 = homeScore74.split(" ");
                String awayScore74 = textViewList.get(10).getText().toString();
                String[] awaysp74 = awayScore74.split(" ");

                String homeScore75 = textViewList.get(4).getText().toString();
                String[] homesp75 = homeScore75.split(" ");
                String awayScore75 = textViewList.get(11).getText().toString();
                String[] awaysp75 = awayScore75.split(" ");

                String homeScore76 = textViewList.get(5).getText().toString();
                String[] homesp76 = homeScore76.split(" ");
                String awayScore76 = textViewList.get(12).getText().toString();
                String[] awaysp76 = awayScore76.split(" ");

                String homeScore77 = textViewList.get(6).getText().toString();
                String[] homesp77 = homeScore77.split(" ");
                String awayScore77 = textViewList.get(13).getText().toString();
                String[] awaysp77 = awayScore77.split(" ");

                if (Integer.parseInt(homesp7[0]) > Integer.parseInt(awaysp7[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp7[0]) < Integer.parseInt(awaysp7[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp72[0]) > Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp72[0]) < Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp73[0]) > Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp73[0]) < Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp74[0]) > Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViewList, 3, 10);
                } else if (Integer.parseInt(homesp74[0]) < Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
                if (Integer.parseInt(homesp75[0]) > Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViewList, 4, 11);
                } else if (Integer.parseInt(homesp75[0]) < Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViewList, 11, 4);
                } else {
                    setgrayTextColor(textViewList, 4, 11);
                }
                if (Integer.parseInt(homesp76[0]) > Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViewList, 5, 12);
                } else if (Integer.parseInt(homesp76[0]) < Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViewList, 12, 5);
                } else {
                    setgrayTextColor(textViewList, 5, 12);
                }
                if (Integer.parseInt(homesp77[0]) > Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViewList, 6, 13);

                } else if (Integer.parseInt(homesp77[0]) < Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViewList, 13, 6);
                } else {
                    setgrayTextColor(textViewList, 6, 13);
                }
            }
            break;
            // Any state outside 1 to 7, including 0 and negatives, changes no color. Views keep
            // whatever color they last had, which matters when a recycled holder is rebound.
            default:
                break;


        }

    }

    /**
     * Sets the winner and loser colors of one game. Colors are resolved through mContext, so it
     * must be set before this runs.
     */
    private void setPositionTextColor(List<TextView> textViewList, int redPosition, int grayPosition) {


        // The winner is marked with R.color.home_add_normal. This is the only place that color is
        // applied in this method set.
        textViewList.get(redPosition).setTextColor(mContext.getResources().getColor(R.color.home_add_normal));
        textViewList.get(grayPosition).setTextColor(mContext.getResources().getColor(R.color.text_gray));


    }

    /**
     * Despite the parameter names, both positions get the gray color. This is the tie case.
     */
    private void setgrayTextColor(List<TextView> textViewList, int redPosition, int grayPosition) {

        textViewList.get(redPosition).setTextColor(mContext.getResources().getColor(R.color.text_gray));
        textViewList.get(grayPosition).setTextColor(mContext.getResources().getColor(R.color.text_gray));

    }

    /**
     * 隐藏比分：首个主队（0 位）和客队（7 位）比分不可见但占位，其余比分隐藏
     * @param textViewList
     */
    private void goneScheduleScore(List<TextView> textViewList) {
        for (TextView te : textViewList) {
            // Views are matched by view id, not by reference. Any other view in the list that
            // shares the id of position 0 or 7 is also made invisible instead of gone. The list
            // needs at least 8 entries, or get(7) throws.
            if (te.getId() == textViewList.get(0).getId()) {
                // INVISIBLE keeps the first home and away score slots in the layout. This holds
                // the row height even when no scores are shown.
                te.setVisibility(View.INVISIBLE);

            } else if (te.getId() == textViewList.get(7).getId()) {
                te.setVisibility(View.INVISIBLE);

            }
            else {

                // Every other score view is GONE and takes no space. A view hidden here stays
                // hidden until something sets it visible again.
                te.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the views of one final row. Home score views down_home_1 to 7 and away score views
     * down_away_1 to 7 are the natural source of the 14-view list the score methods expect: home
     * views first, then away views, in game order.
     */
    static class FinalViewHolder extends BaseViewHolder {
        @Bind(R.id.final_linear_down_icon)
        CircleImageView finalLinearDownIcon;
        @Bind(R.id.final_linear_down_text)
        TextView finalLinearDownText;
        @Bind(R.id.final_linear_up_icon)
        CircleImageView finalLinearUpIcon;
        @Bind(R.id.final_linear_up_text)
        TextView finalLinearUpText;
        @Bind(R.id.final_linear)
        LinearLayout finalLinear;
        @Bind(R.id.final_one)
        LinearLayout finalOne;
        @Bind(R.id.down_home_1)
        TextView downHome1;
        @Bind(R.id.down_home_2)
        TextView downHome2;
        @Bind(R.id.down_home_3)
        TextView downHome3;
        @Bind(R.id.down_home_4)
        TextView downHome4;
        @Bind(R.id.down_home_5)
        TextView downHome5;
        @Bind(R.id.down_home_6)
        TextView downHome6;
        @Bind(R.id.down_home_7)
        TextView downHome7;
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @Bind(R.id.down_away_1)
        TextView downAway1;
        @Bind(R.id.down_away_2)
        TextView downAway2;
        @Bind(R.id.down_away_3)
        TextView downAway3;
        @Bind(R.id.down_away_4)
        TextView downAway4;
        @Bind(R.id.down_away_5)
        TextView downAway5;
        @Bind(R.id.down_away_6)
        TextView downAway6;
        @Bind(R.id.down_away_7)
        TextView downAway7;
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @Bind(R.id.down_six_score)
        LinearLayout downSixScore;
        @Bind(R.id.final_two)
        LinearLayout finalTwo;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.down_line)
        View downLine;

        /**
         * ButterKnife.bind fills the annotated fields from this item view, so they are null before
         * this line runs. Every bound id has to exist in the inflated layout, or binding fails.
         */
        FinalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
