/*
 * Fills a player-statistics poster panel from one PlayerStatistics record. The constructor binds
 * every view field and the throw format string against a given view hierarchy through ButterKnife,
 * so that hierarchy must hold each bound id before intiDetailData runs. intiDetailData writes the
 * counting stats, then fills three shooting rows (hits-over-attempts text, progress bar,
 * percentage) with identical normalisation steps, and finally hands point-weighted made counts to
 * the score circle. The match type string switches both two row labels and the circle weights.
 */
package net.renleria.playerposter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import net.renleria.R;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.util.AppUtils;
import net.renleria.util.StringUtil;
import net.renleria.view.poster.CircleScaleView;

public class DetailPoster {
    @BindView(R.id.poster_detail_score_circle)
    public CircleScaleView mScoreCircleView;
    @BindView(R.id.poster_detail_score_text_view)
    public TextView mScoreTextView;
    @BindView(R.id.poster_detail_rebound_text)
    public TextView mReboundTextView;
    @BindView(R.id.poster_detail_assistant_text)
    public TextView mAssistantTextView;
    @BindView(R.id.poster_detail_steal_text)
    public TextView mStealTextView;
    @BindView(R.id.poster_detail_block_shot_text)
    public TextView mBlocksShotTextView;
    @BindView(R.id.poster_two_pointer_label_text_view)
    public TextView mPosterTwoPointLabelTextView;
    @BindView(R.id.poster_two_pointer_progress_bar)
    public ProgressBar mTwoPointProgressBar;
    @BindView(R.id.poster_two_pointer_throw_text)
    public TextView mTwoPointThrowTextView;
    @BindView(R.id.poster_two_pointer_percent_text)
    public TextView mTwoPointPercentTextView;
    @BindView(R.id.poster_three_pointer_label_text_view)
    public TextView mPosterThreePointLabelTextView;
    @BindView(R.id.poster_three_pointer_progress_bar)
    public ProgressBar mThreePointProgressBar;
    @BindView(R.id.poster_three_pointer_throw_text)
    public TextView mThreePointThrowTextView;
    @BindView(R.id.poster_three_pointer_percent_text)
    public TextView mThreePointPercentTextView;
    @BindView(R.id.poster_free_throw_pointer_progress_bar)
    public ProgressBar mFreeThrowProgressBar;
    @BindView(R.id.poster_free_throw_pointer_throw_text)
    public TextView mFreeThrowTextView;
    @BindView(R.id.poster_free_throe_pointer_percent_text)
    public TextView mFreeThrowPercentTextView;
    /**
     * Takes two integers in each row, hits first and attempts second, for example 6 and 10.
     */
    @BindString(R.string.renleria_common_throw_format_string)
    public String mThrowFormatString;

    public DetailPoster(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Both matchType and entity must be non-null because methods are called on them directly. Only
     * the exact string "3VS3" relabels the two-point row as 1pt and the three-point row as 2pt.
     */
    public void intiDetailData(String matchType, final PlayerStatistics entity) {
        if (matchType.equals("3VS3")) {
            mPosterTwoPointLabelTextView.setText(StringUtil.getStringId(R.string.label_1pt));
            mPosterThreePointLabelTextView.setText(StringUtil.getStringId(R.string.label_2pt));
        }
        mScoreTextView.setText(String.valueOf(entity.getScore()));
        mReboundTextView.setText(String.valueOf(entity.getRs()));
        // These circle values are replaced at the end of the method by the weighted made counts.
        mScoreCircleView.setCirclePercent(10, 10, 20);
        mReboundTextView.setText(String.valueOf(entity.getRs()));
        mAssistantTextView.setText(String.valueOf(entity.getA()));
        mStealTextView.setText(String.valueOf(entity.getS()));
        mBlocksShotTextView.setText(String.valueOf(entity.getB()));
        // The "0.0" pattern always keeps one decimal digit, so 45.678 formats as "45.7" and 100 as
        // "100.0".
        DecimalFormat df = new DecimalFormat("0.0");
        int throwTemp, hitShotTemp;

        String twoPointPercentString = entity.getPct2();
        // Kept for the score circle call at the end, since hitShotTemp is reused by the later
        // rows.
        int average2PointPercentInt = entity.getY();

        hitShotTemp = entity.getY();
        // Attempts are getY plus getX; with Y=6 and X=4 the row shows the format filled with 6 and
        // 10, a bar with max 10 and progress 6.
        throwTemp = entity.getY() + entity.getX();

        if (throwTemp == 0) {
            mTwoPointProgressBar.setMax(100);
        }
        // A missing or "-" percentage is turned into "0" so it falls into the all-zero branch
        // below.
        if (TextUtils.isEmpty(twoPointPercentString) || TextUtils.equals(twoPointPercentString, "-")) {
            twoPointPercentString = "0";
        }
        // Only the exact string "0" matches; this branch ignores the counts and shows 0 and 0, an
        // empty bar out of 100 and "0.0%". A value such as "0.0" takes the else branch.
        if (TextUtils.equals("0", twoPointPercentString)) {
            mTwoPointThrowTextView.setText(String.format(mThrowFormatString, 0, 0));
            mTwoPointProgressBar.setMax(100);
            mTwoPointProgressBar.setProgress(0);
            mTwoPointPercentTextView.setText("0.0%");
        } else {
            mTwoPointThrowTextView.setText(String.format(mThrowFormatString, hitShotTemp, throwTemp));
            mTwoPointProgressBar.setMax(throwTemp);
            mTwoPointProgressBar.setProgress(hitShotTemp);
            // When AppUtils.isNumeric rejects the string it is reparsed with Double.valueOf and
            // given one decimal plus "%"; a string Double.valueOf cannot parse throws
            // NumberFormatException out of this method.
            if (!AppUtils.isNumeric(twoPointPercentString)) {
                twoPointPercentString = df.format(Double.valueOf(twoPointPercentString)) + "%";
            }
            // A full mark written as "100.0%" is shortened to "100%"; any other value is shown
            // unchanged.
            if (TextUtils.equals("100.0%", twoPointPercentString)) {
                mTwoPointPercentTextView.setText("100%");
            } else {
                mTwoPointPercentTextView.setText(twoPointPercentString);
            }
        }

        // The three-point row repeats the same steps using getPct3, getY3 and getX3.
        String threePointPercentString = entity.getPct3();
        int average3PointPercentInt = entity.getY3();

        hitShotTemp = entity.getY3();
        throwTemp = entity.getY3() + entity.getX3();

        if (throwTemp == 0) {
            mThreePointProgressBar.setMax(100);
        }
        if (TextUtils.isEmpty(threePointPercentString) || TextUtils.equals(threePointPercentString, "-")) {
            threePointPercentString = "0";
        }
        if (TextUtils.equals("0", threePointPercentString)) {
            mThreePointThrowTextView.setText(String.format(mThrowFormatString, 0, 0));
            mThreePointProgressBar.setMax(100);
            mThreePointProgressBar.setProgress(0);
            mThreePointPercentTextView.setText("0.0%");
        } else {
            mThreePointThrowTextView.setText(String.format(mThrowFormatString, hitShotTemp, throwTemp));
            mThreePointProgressBar.setMax(throwTemp);
            mThreePointProgressBar.setProgress(hitShotTemp);
            if (!AppUtils.isNumeric(threePointPercentString)) {
                threePointPercentString = df.format(Double.valueOf(threePointPercentString)) + "%";
            }
            if (TextUtils.equals("100.0%", threePointPercentString)) {
                mThreePointPercentTextView.setText("100%");
            } else {
                mThreePointPercentTextView.setText(threePointPercentString);
            }
        }

        // The free-throw row repeats them with getPct1, getY1 and getX1; its label is never
        // switched by match type.
        String freeThrowPercentString = entity.getPct1();
        int averageFreePercentInt = entity.getY1();

        hitShotTemp = entity.getY1();
        throwTemp = entity.getY1() + entity.getX1();

        if (throwTemp == 0) {
            mFreeThrowProgressBar.setMax(100);
        }
        if (TextUtils.isEmpty(freeThrowPercentString) || TextUtils.equals(freeThrowPercentString, "-")) {
            freeThrowPercentString = "0";
        }
        if (TextUtils.equals("0", freeThrowPercentString)) {
            mFreeThrowTextView.setText(String.format(mThrowFormatString, 0, 0));
            mFreeThrowProgressBar.setMax(100);
            mFreeThrowProgressBar.setProgress(0);
            mFreeThrowPercentTextView.setText("0.0%");
        } else {
            mFreeThrowTextView.setText(String.format(mThrowFormatString, hitShotTemp, throwTemp));
            mFreeThrowProgressBar.setMax(throwTemp);
            mFreeThrowProgressBar.setProgress(hitShotTemp);
            if (!AppUtils.isNumeric(freeThrowPercentString)) {
                freeThrowPercentString = df.format(Double.valueOf(freeThrowPercentString)) + "%";
            }
            if (TextUtils.equals("100.0%", freeThrowPercentString)) {
                mFreeThrowPercentTextView.setText("100%");
            } else {
                mFreeThrowPercentTextView.setText(freeThrowPercentString);
            }
        }
        // Made counts are weighted by point value: 2 and 1 for the relabelled rows in 3VS3, 3 and
        // 2 otherwise, free throws always 1. With Y3=4, Y1=5, Y=6 the circle gets (8, 5, 6) in
        // 3VS3 and (12, 5, 12) in other modes.
        if (matchType.equals("3VS3")) {
            mScoreCircleView.setCirclePercent(2 * average3PointPercentInt, averageFreePercentInt, average2PointPercentInt);
        } else {
            mScoreCircleView.setCirclePercent(3 * average3PointPercentInt, averageFreePercentInt, 2 * average2PointPercentInt);
        }
    }
}
