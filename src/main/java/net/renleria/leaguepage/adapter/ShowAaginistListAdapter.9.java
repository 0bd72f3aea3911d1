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
 * The coloring helpers read context for color resources, so context must be assigned before
 * setWinColorRed runs; otherwise getResources() throws a NullPointerException.
 */
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;

    /**
     * Holder for one row. down_home_N and down_away_N are the home and away cells for period N,
     * from 1 to 7, and they are meant to be listed in that order when building the list passed to
     * setWinColorRed.
     */
    static class FinalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.down_home_1)
        TextView downHome1;
        @Bind(R.id.down_away_1)
        TextView downAway1;
        @Bind(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @Bind(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @Bind(R.id.down_home_2)
        TextView downHome2;
        @Bind(R.id.down_home_3)
        TextView downHome3;
        @Bind(R.id.down_home_4)
        TextView downHome4;
        @Bind(R.id.down_home_5)
        TextView downHome5;
        @Bind(R.id.down_away_2)
        TextView downAway2;
        @Bind(R.id.down_away_3)
        TextView downAway3;
        @Bind(R.id.down_away_4)
        TextView downAway4;
        @Bind(R.id.down_away_5)
        TextView downAway5;

        @Bind(R.id.down_home_6)
        TextView downHome6;

        @Bind(R.id.down_home_7)
        TextView downHome7;
        @Bind(R.id.down_away_6)
        TextView downAway6;
        @Bind(R.id.down_away_7)
        TextView downAway7;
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
        @Bind(R.id.line)
        View line;
        @Bind(R.id.down_six_score)
        LinearLayout downSixScore;
        @Bind(R.id.down_line)
        View downLine;
        @Bind(R.id.final_one)
        LinearLayout finalOne;
        @Bind(R.id.final_two)
        LinearLayout finalTwo;
        FinalViewHolder(View view) {
            super(view);
            // Binding has to run here, before any field is read. Every @Bind id above must exist
            // in the inflated row layout, because ButterKnife fails at bind time when a required
            // view is missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Colors the first size periods of each side. textViews must hold the home cells at indices 0
     * to 6 and the away cells at 7 to 13, so period i pairs index i with index i + 7. The higher
     * score is painted home_add_normal and the lower text_gray, and a tie paints both text_gray.
     * Cells at index size and above, and their partners, are not touched, so a recycled row keeps
     * whatever color they had before.
     */
    private void setWinColorRed(int size, List<TextView> textViews) {
        // Only sizes 1 to 7 do anything; 0, negatives and anything above 7 fall through and leave
        // every color unchanged. Size 7 reads index 13, so the list needs at least 14 entries, and
        // each smaller size needs at least size + 7. A shorter list throws
        // IndexOutOfBoundsException.
        switch (size) {
            case 1:
                String homeScore1 = textViews.get(0).getText().toString();
                // The home score is the first space-separated token and the away score is the
                // second. For example, "25 7".split(" ") gives ["25", "7"], so the home value is
                // 25, while " 18".split(" ") gives ["", "18"], so the away value is 18. A home
                // text that starts with a space yields "" and parseInt throws
                // NumberFormatException. An away text with no second token throws
                // ArrayIndexOutOfBoundsException.
                String[] split = homeScore1.split(" ");

                String awayScore1 = textViews.get(7).getText().toString();
                String[] split1 = awayScore1.split(" ");
                // Scores are compared as integers, not strings, so "9" correctly loses to "10".
                if (Integer.parseInt(split[0]) > Integer.parseInt(split1[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split[0]) < Integer.parseInt(split1[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    // A tie resets both cells to gray, so neither side keeps a highlight left over
                    // from an earlier bind of this view.
                    setgrayTextColor(textViews, 0, 7);
                }

                break;

            // Each case repeats the previous one and adds one more period, so period 2 pairs index
            // 1 with 8, period 3 pairs 2 with 9, and so on. Parsing happens inside each
            // comparison, so a bad text in period 2 throws after period 1 has already been
            // recolored.
            case 2:
                String homeScore21 = textViews.get(0).getText().toString();
                String[] split20 = homeScore21.split(" ");

                String awayScore21 = textViews.get(7).getText().toString();
                String[] split200 = awayScore21.split(" ");


                String homeScore22 = textViews.get(1).getText().toString();
                String[] split21 = homeScore22.split(" ");

                String awayScore22 = textViews.get(8).getText().toString();
                String[] split201 = awayScore22.split(" ");


                // The 第一节 comparison is period 1; its cells are at indices 0 and 7.
                if (Integer.parseInt(split20[0]) > Integer.parseInt(split200[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split20[0]) < Integer.parseInt(split200[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }
                if (Integer.parseInt(split21[0]) > Integer.parseInt(split201[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split21[0]) < Integer.parseInt(split201[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }


                break;


            case 3:

                String homeScore31 = textViews.get(0).getText().toString();
                String[] split30 = homeScore31.split(" ");

                String awayScore31 = textViews.get(7).getText().toString();
                String[] split300 = awayScore31.split(" ");


                String homeScore32 = textViews.get(1).getText().toString();
                String[] split31 = homeScore32.split(" ");

                String awayScore32 = textViews.get(8).getText().toString();
                String[] split301 = awayScore32.split(" ");

                String homeScore33 = textViews.get(2).getText().toString();
                String[] split32 = homeScore33.split(" ");

                String awayScore33 = textViews.get(9).getText().toString();
                String[] split302 = awayScore33.split(" ");
                if (Integer.parseInt(split30[0]) > Integer.parseInt(split300[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split30[0]) < Integer.parseInt(split300[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split31[0]) > Integer.parseInt(split301[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split31[0]) < Integer.parseInt(split301[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(split32[0]) > Integer.parseInt(split302[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(split32[0]) < Integer.parseInt(split302[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }
                break;


            case 4:
                String homeScore41 = textViews.get(0).getText().toString();
                String[] split40 = homeScore41.split(" ");

                String awayScore41 = textViews.get(7).getText().toString();
                String[] split400 = awayScore41.split(" ");


                String homeScore42 = textViews.get(1).getText().toString();
                String[] split41 = homeScore42.split(" ");

                String awayScore42 = textViews.get(8).getText().toString();
                String[] split401 = awayScore42.split(" ");


                String homeScore43 = textViews.get(2).getText().toString();
                String[] split42 = homeScore43.split(" ");

                String awayScore43 = textViews.get(9).getText().toString();
                String[] split402 = awayScore43.split(" ");


                String homeScore44 = textViews.get(3).getText().toString();
                String[] split43 = homeScore44.split(" ");

                String awayScore44 = textViews.get(10).getText().toString();
                String[] split403 = awayScore44.split(" ");


                if (Integer.parseInt(split40[0]) > Integer.parseInt(split400[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split40[0]) < Integer.parseInt(split400[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split41[0]) > Integer.parseInt(split401[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split41[0]) < Integer.parseInt(split401[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(split42[0]) > Integer.parseInt(split402[1])) {//第三节
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(split42[0]) < Integer.parseInt(split402[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(split43[0]) > Integer.parseInt(split403[1])) {//第四节
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(split43[0]) < Integer.parseInt(split403[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }


                break;


            case 5:


                String homeScore51 = textViews.get(0).getText().toString();
                String[] split50 = homeScore51.split(" ");

                String awayScore51 = textViews.get(7).getText().toString();
                String[] split500 = awayScore51.split(" ");


                String homeScore52 = textViews.get(1).getText().toString();
                String[] split51 = homeScore52.split(" ");

                String awayScore52 = textViews.get(8).getText().toString();
                String[] split501 = awayScore52.split(" ");


                String homeScore53 = textViews.get(2).getText().toString();
                String[] split52 = homeScore53.split(" ");

                String awayScore53 = textViews.get(9).getText().toString();
                String[] split502 = awayScore53.split(" ");


                String homeScore54 = textViews.get(3).getText().toString();
                String[] split53 = homeScore54.split(" ");

                String awayScore54 = textViews.get(10).getText().toString();
                String[] split503 = awayScore54.split(" ");


                String homeScore55 = textViews.get(4).getText().toString();
                String[] split54 = homeScore55.split(" ");

                String awayScore55 = textViews.get(11).getText().toString();
                String[] split504 = awayScore55.split(" ");

                if (Integer.parseInt(split50[0]) > Integer.parseInt(split500[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split50[0]) < Integer.parseInt(split500[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split51[0]) > Integer.parseInt(split501[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split51[0]) < Integer.parseInt(split501[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }


                if (Integer.parseInt(split52[0]) > Integer.parseInt(split502[1])) {//第三节
                    setPositionTextColor(textViews, 2, 9);

                } else if (Integer.parseInt(split52[0]) < Integer.parseInt(split502[1])) {
                    setPositionTextColor(textViews, 9, 2);

                } else {
                    setgrayTextColor(textViews, 2, 9);
                }


                if (Integer.parseInt(split53[0]) > Integer.parseInt(split503[1])) {//第四节
                    setPositionTextColor(textViews, 3, 10);

                } else if (Integer.parseInt(split53[0]) < Integer.parseInt(split503[1])) {
                    setPositionTextColor(textViews, 10, 3);

                } else {
                    setgrayTextColor(textViews, 3, 10);
                }


                // This 加时 comparison uses indices 4 and 11, the fifth pair in the list.
                if (Integer.parseInt(split54[0]) > Integer.parseInt(split504[1])) {//加时
                    setPositionTextColor(textViews, 4, 11);

                } else if (Integer.parseInt(split54[0]) < Integer.parseInt(split504[1])) {
                    setPositionTextColor(textViews, 11, 4);

                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                break;


            case 6:

                String homeScore61 = textViews.get(0).getText().toString();
                String[] split60 = homeScore61.split(" ");

                String awayScore61 = textViews.get(7).getText().toString();
                String[] split600 = awayScore61.split(" ");


                String homeScore62 = textViews.get(1).getText().toString();
                String[] split61 = homeScore62.split(" ");

                String awayScore62 = textViews.get(8).getText().toString();
                String[] split601 = awayScore62.split(" ");


                String homeScore63 = textViews.get(2).getText().toString();
                String[] split62 = homeScore63.split(" ");

                String awayScore63 = textViews.get(9).getText().toString();
                String[] split602 = awayScore63.split(" ");


                String homeScore64 = textViews.get(3).getText().toString();
                String[] split63 = homeScore64.split(" ");

                String awayScore64 = textViews.get(10).getText().toString();
                String[] split603 = awayScore64.split(" ");


                String homeScore65 = textViews.get(4).getText().toString();
                String[] split64 = homeScore65.split(" ");

                String awayScore65 = textViews.get(11).getText().toString();
                String[] split604 = awayScore65.split(" ");


                String homeScore66 = textViews.get(5).getText().toString();
                String[] split65 = homeScore66.split(" ");

                String awayScore66 = textViews.get(12).getText().toString();
                String[] split605 = awayScore66.split(" ");

                if (Integer.parseInt(split60[0]) > Integer.parseInt(split600[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split60[0]) < Integer.parseInt(split600[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split61[0]) > Integer.parseInt(split601[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split61[0]) < Integer.parseInt(split601[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }


                if (Integer.parseInt(split62[0]) > Integer.parseInt(split602[1])) {//第三节
                    setPositionTextColor(textViews, 2, 9);

                } else if (Integer.parseInt(split62[0]) < Integer.parseInt(split602[1])) {
                    setPositionTextColor(textViews, 9, 2);

                } else {
                    setgrayTextColor(textViews, 2, 9);
                }


                if (Integer.parseInt(split63[0]) > Integer.parseInt(split603[1])) {//第四节
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(split63[0]) < Integer.parseInt(split603[1])) {
                    setPositionTextColor(textViews, 10, 3);

                } else {
                    setgrayTextColor(textViews, 3, 10);
                }


                if (Integer.parseInt(split64[0]) > Integer.parseInt(split604[1])) {//加时
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(split64[0]) < Integer.parseInt(split604[1])) {
                    setPositionTextColor(textViews, 11, 4);

                } else {
                    setgrayTextColor(textViews, 4, 11);
                }


                // This 加时 comparison uses indices 5 and 12, the sixth pair in the list.
                if (Integer.parseInt(split65[0]) > Integer.parseInt(split605[1])) {//加时
                    setPositionTextColor(textViews, 5, 12);

                } else if (Integer.parseInt(split65[0]) < Integer.parseInt(split605[1])) {
                    setPositionTextColor(textViews, 12, 5);
                } else {
                    setgrayTextColor(textViews, 5, 12);
                }

                break;


            case 7:

                String homeScore71 = textViews.get(0).getText().toString();
                String[] split70 = homeScore71.split(" ");

                String awayScore71 = textViews.get(7).getText().toString();
                String[] split700 = awayScore71.split(" ");


                String homeScore72 = textViews.get(1).getText().toString();
                String[] split71 = homeScore72.split(" ");

                String awayScore72 = textViews.get(8).getText().toString();
                String[] split701 = awayScore72.split(" ");


                String homeScore73 = textViews.get(2).getText().toString();
                String[] split72 = homeScore73.split(" ");

                String awayScore73 = textViews.get(9).getText().toString();
                String[] split702 = awayScore73.split(" ");


                String homeScore74 = textViews.get(3).getText().toString();
                String[] split73 = homeScore74.split(" ");

                String awayScore74 = textViews.get(10).getText().toString();
                String[] split703 = awayScore74.split(" ");


                String homeScore75 = textViews.get(4).getText().toString();
                String[] split74 = homeScore75.split(" ");

                String awayScore75 = textViews.get(11).getText().toString();
                String[] split704 = awayScore75.split(" ");


                String homeScore76 = textViews.get(5).getText().toString();
                String[] split75 = homeScore76.split(" ");

                String awayScore76 = textViews.get(12).getText().toString();
                String[] split705 = awayScore76.split(" ");


                String homeScore77 = textViews.get(6).getText().toString();
                String[] split76 = homeScore77.split(" ");

                String awayScore77 = textViews.get(13).getText().toString();
                String[] split706 = awayScore77.split(" ");


                if (Integer.parseInt(split70[0]) > Integer.parseInt(split700[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split70[0]) < Integer.parseInt(split700[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split71[0]) > Integer.parseInt(split701[1])) {
                    setPositionTextColor(textViews, 1, 8);

                } else if (Integer.parseInt(split71[0]) < Integer.parseInt(split701[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(split72[0]) > Integer.parseInt(split702[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(split72[0]) < Integer.parseInt(split702[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(split73[0]) > Integer.parseInt(split703[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(split73[0]) < Integer.parseInt(split703[1])) {
                    setPositionTextColor(textViews, 10, 3);

                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                if (Integer.parseInt(split74[0]) > Integer.parseInt(split704[1])) {
                    setPositionTextColor(textViews, 4, 11);

                } else if (Integer.parseInt(split74[0]) < Integer.parseInt(split704[1])) {
                    setPositionTextColor(textViews, 11, 4);

                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                if (Integer.parseInt(split75[0]) > Integer.parseInt(split705[1])) {
                    setPositionTextColor(textViews, 5, 12);

                } else if (Integer.parseInt(split75[0]) < Integer.parseInt(split705[1])) {
                    setPositionTextColor(textViews, 12, 5);

                } else {
                    setgrayTextColor(textViews, 5, 12);

                }


                if (Integer.parseInt(split76[0]) > Integer.parseInt(split706[1])) {
                    setPositionTextColor(textViews, 6, 13);

                } else if (Integer.parseInt(split76[0]) < Integer.parseInt(split706[1])) {
                    setPositionTextColor(textViews, 13, 6);

                } else {
                    setgrayTextColor(textViews, 6, 13);
                }
                break;

        }
    }
/**
 * Argument order decides the winner. redPo gets home_add_normal and grayPo gets text_gray, which
 * is why the away-wins branches pass the away index first, as in (7, 0).
 */
private void setPositionTextColor(List<TextView> textViews, int redPo, int grayPo) {
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.home_add_normal));
    textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));

}

/**
 * Both cells get text_gray. The first parameter is not highlighted here despite its name, which
 * keeps ties visually neutral.
 */
private void setgrayTextColor(List<TextView> textViews, int redPo, int grayPo) {
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.text_gray));
    textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));

}

    /*
    *  Keeps the first home and away score cells as invisible placeholders and hides the rest.
    * */
    private void goneScheduleScore(List<TextView> textViews) {
        // Matching is by view id against cells 0 and 7, so the list needs at least 8 entries. Any
        // other cell that shares one of those two ids is also kept INVISIBLE rather than GONE.
        for (TextView textView : textViews) {
            if (textView.getId() == textViews.get(0).getId()) {
                // INVISIBLE keeps the cell's space in the layout, unlike GONE, so the row still
                // reserves room for one home and one away cell while showing no scores.
                textView.setVisibility(View.INVISIBLE);
            } else if (textView.getId() == textViews.get(7).getId()) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                // GONE drops these cells from layout entirely, so only the two placeholders take
                // up width.
                textView.setVisibility(View.GONE);
            }
        }
    }
}
