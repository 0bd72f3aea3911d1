/*
 * Fills a compact player-statistics poster. The constructor binds eight views from the given
 * layout through ButterKnife. initSimpleData then writes one PlayerStatistics record into those
 * views and passes three of its values to the circle view. The fields are null until binding runs,
 * so the constructor must finish before initSimpleData is called.
 */
package net.renleria.playerposter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.util.StringUtil;
import net.renleria.view.poster.CircleScaleView;

public class SimplePoster {
    @BindView(R.id.poster_simple_circle_view)
    public CircleScaleView mSimpleCircleView;
    @BindView(R.id.poster_simple_score_text_view)
    public TextView mSimpleScoreTextView;
    @BindView(R.id.poster_simple_two_point_score_text)
    public TextView mSimpleTwoPointScoreTextView;
    @BindView(R.id.poster_simple_two_point_score_label)
    public TextView mSimpleTwoPointScoreLabel;
    @BindView(R.id.poster_simple_three_point_score_text)
    public TextView mSimpleThreePointScoreTextView;
    @BindView(R.id.poster_simple_three_point_score_label)
    public TextView mSimpleThreePointScoreLabel;
    @BindView(R.id.poster_simple_ft_point_score_text)
    public TextView mSimpleFtPointScoreTextView;
    @BindView(R.id.poster_simple_foul_score_text)
    public TextView mSimpleFoulScoreTextView;

    public SimplePoster(View view) {
       ButterKnife.bind(this,view);
    }

    /**
     * matchSystem must not be null, because equals is called on it. Only the exact, case-sensitive
     * "3VS3" changes the labels. For any other value the labels keep whatever text they already
     * have.
     */
    public void initSimpleData(String matchSystem, PlayerStatistics statistics) {
        if (matchSystem.equals("3VS3")) {
            mSimpleTwoPointScoreLabel.setText(StringUtil.getStringId(R.string.label_1pt));
            // This passes the resource id straight to TextView.setText(int), which looks up the
            // string itself.
            mSimpleThreePointScoreLabel.setText(R.string.label_2pt);
        }
        // Each number is shown through String.valueOf, so a value of 12 becomes "12".
        mSimpleTwoPointScoreTextView.setText(String.valueOf(statistics.getY()));
        mSimpleThreePointScoreTextView.setText(String.valueOf(statistics.getY3()));
        mSimpleFtPointScoreTextView.setText(String.valueOf(statistics.getY1()));
        mSimpleFoulScoreTextView.setText(String.valueOf(statistics.getP()));
        mSimpleScoreTextView.setText(String.valueOf(statistics.getScore()));
        // The arguments go in the order getY3, getY1, getY, which is not the order of the text
        // views above. Keep this order if the circle view's parameters change.
        mSimpleCircleView.setCirclePercent(statistics.getY3(), statistics.getY1(), statistics.getY());
    }

}
