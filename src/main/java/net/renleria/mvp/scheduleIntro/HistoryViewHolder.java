/*
 * Fills one finished-match row of a RecyclerView from a NewSchedule. instance inflates
 * living_history_item and wraps it, and the constructor binds the views, so setInfo can run again
 * each time the holder is recycled. setInfo loads both logos with Glide and splits the match time
 * into two labels. It compares the scores to pick colours and leading markers, and wires a tap
 * that opens ScheduleDetailActivity. updateScores is the shared tail of every score branch and
 * turns 3VS3 forfeits into W/L text.
 */
package net.renleria.mvp.scheduleIntro;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.view.CircleImageView;

public class HistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.home_team_name)
    public TextView mHomeTeamName;
    @BindView(R.id.away_team_name)
    public TextView mAwayTeamName;
    @BindView(R.id.home_team_score)
    public TextView mHomeTeamScore;
    @BindView(R.id.away_team_score)
    public TextView mAwayTeamScore;
    @BindView(R.id.match_time_detail)
    public TextView mMatchTimeDetail;
    @BindView(R.id.match_status)
    public TextView mMatchStatus;
    @BindView(R.id.divider_line)
    public View mDividerLine;
    @BindView(R.id.schedule_layout)
    public LinearLayout mScheduleLayout;
    @BindView(R.id.home_team_icon)
    public CircleImageView mHomeTeamIcon;
    @BindView(R.id.away_team_icon)
    public CircleImageView mAwayTeamIcon;
    @BindView(R.id.home_leading)
    public ImageView mHomeLeading;
    @BindView(R.id.away_leading)
    public ImageView mAwayLeading;
    public Context context;

    public HistoryViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Fills the @BindView fields from itemView; every other method reads those fields, so
        // binding has to happen here.
        ButterKnife.bind(this, itemView);
    }

    public static HistoryViewHolder instance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_history_item, parent, false);
        return new HistoryViewHolder(view, parent.getContext());
    }

    public void setInfo(final NewSchedule schedule, boolean mDividerVisible) {

        // A true flag hides the divider with GONE, so it takes no space; false shows it.
        if (mDividerVisible) {
            mDividerLine.setVisibility(View.GONE);
        } else {
            mDividerLine.setVisibility(View.VISIBLE);
        }


        String homeIconUrl = schedule.getHomeLogo();
        String awayIconUrl = schedule.getAwayLogo();
        // Both logos load through the application context, and a failed or missing URL shows
        // league_default_circle instead.
        Glide.with(RenleriaApplication.context())
                .load(homeIconUrl).error(R.drawable.league_default_circle).dontAnimate().into(mHomeTeamIcon);
        Glide.with(RenleriaApplication.context())
                .load(awayIconUrl).error(R.drawable.league_default_circle).dontAnimate().into(mAwayTeamIcon);
        mHomeTeamName.setText(schedule.getHomeName());
        mAwayTeamName.setText(schedule.getAwayName());
        // The time string must hold at least 16 characters: characters 0 to 10 go to the detail
        // label and 11 to 15 to the status label; a shorter string throws
        // StringIndexOutOfBoundsException.
        mMatchTimeDetail.setText(schedule.getMatchTime().substring(0, 11));
        mMatchStatus.setText(schedule.getMatchTime().substring(11,16));

        String forfeit = schedule.getForfeit();
        String matchFormat = schedule.getMatchFormat();
        int homeScore = schedule.getHomeScore();
        int awayScore = schedule.getAwayScore();
        // The higher score gets cl_win_score and its leading marker while the other side turns
        // grey: 3 to 1 colours home as winner and shows only mHomeLeading. A tie leaves both black
        // with neither marker.
        if (homeScore > awayScore) {
            updateScores(homeScore, awayScore, R.color.cl_win_score, R.color.text_gray, forfeit, matchFormat);
            mHomeLeading.setVisibility(View.VISIBLE);
            mAwayLeading.setVisibility(View.INVISIBLE);

        } else if (homeScore < (schedule.getAwayScore())) {
            updateScores(homeScore, awayScore, R.color.text_gray, R.color.cl_win_score, forfeit, matchFormat);
            mHomeLeading.setVisibility(View.INVISIBLE);
            mAwayLeading.setVisibility(View.VISIBLE);
        } else {
            updateScores(homeScore, awayScore, R.color.text_black, R.color.text_black, forfeit, matchFormat);
            mHomeLeading.setVisibility(View.INVISIBLE);
            mAwayLeading.setVisibility(View.INVISIBLE);
        }

        // The id goes out as a String extra under scheduleId; the lambda captures this schedule,
        // so each setInfo call replaces the listener for the recycled row.
        mScheduleLayout.setOnClickListener(v -> context.startActivity(new Intent(context, ScheduleDetailActivity.class)
                .putExtra("scheduleId", schedule.getId() + "")));

    }

    /**
     * cl1 and cl2 are colour resource ids for home and away, applied after the text in every
     * branch. Forfeit rows therefore keep the colours chosen from the numeric scores: a HOME
     * forfeit at 0 to 0 shows L(F) and W, both in black.
     */
    private void updateScores(int homeScore, int awayScore, int cl1, int cl2, String forfeit, String matchFormat) {
        if (TextUtils.equals(matchFormat, "3VS3")) { //3×3 显示W/L
            if (TextUtils.equals(forfeit, "HOME")) {
                mHomeTeamScore.setText("L(F)");
                mAwayTeamScore.setText("W ");
            } else if (TextUtils.equals(forfeit, "AWAY")) {
                mHomeTeamScore.setText("W ");
                mAwayTeamScore.setText("L(F)");
            } else {
                mHomeTeamScore.setText( "" + homeScore);
                mAwayTeamScore.setText( "" + awayScore);
            }
        } else {
            mHomeTeamScore.setText( "" + homeScore);
            mAwayTeamScore.setText("" + awayScore);
        }
        mHomeTeamScore.setTextColor(ContextCompat.getColor(context, cl1));
        mAwayTeamScore.setTextColor(ContextCompat.getColor(context, cl2));
    }
}
