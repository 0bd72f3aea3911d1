/*
 * Binds one league schedule row, made of a stage header, two team lines with logo, name and score,
 * and a status area with the time colour, a status label and a popularity count. newInstance
 * inflates the row layout, and the constructor binds the public view fields through ButterKnife.
 * bindData splits a pair into the schedule and its live info and passes them, with the schedule of
 * the row above, to bindSchedule. bindSchedule decides whether the stage header shows by comparing
 * with that previous schedule, then fills the detail through bindStageName and bindScores. It
 * styles the status views from two lookups in Constants.ScheduleStatus.
 */
package net.renleria.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.model.Constants;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.LiveMessageAction;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

/**
 * Fields are public so the binding class can assign them, and each one must exist in the inflated
 * layout because every lookup there is a required one.
 */
public class BaseScheduleWithStageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row holding the popularity count; only the END, VIDEO_LIVE and playback branches can show
     * it.
     */
    @BindView(R.id.hotLayout)
    public LinearLayout hotLayout;

    @BindView(R.id.hot)
    public TextView hot;

    @BindView(R.id.match_time)
    public TextView mMatchTime;

    @BindView(R.id.title_layout)
    public LinearLayout mTitleLayout;

    @BindView(R.id.text_after)
    public TextView mTextAfter;

    @BindView(R.id.after_schedule_ll)
    public LinearLayout mAfterScheduleLl;

    @BindView(R.id.ten_text)
    public TextView mTenText;

    @BindView(R.id.toast_ten_text_lay)
    public LinearLayout mToastTenTextLay;


    /**
     * Stage header; each branch of bindSchedule sets its visibility, so a recycled row never
     * carries over the previous row's header state.
     */
    @BindView(R.id.stage_name)
    public TextView mStageName;

    @BindView(R.id.home_team_icon)
    public CircleImageView mHomeTeamIcon;

    @BindView(R.id.away_team_icon)
    public CircleImageView mAwayTeamIcon;

    @BindView(R.id.home_team_name)
    public TextView mHomeTeamName;

    @BindView(R.id.away_team_name)
    public TextView mAwayTeamName;

    @BindView(R.id.home_team_score)
    public TextView mHomeTeamScore;

    @BindView(R.id.away_team_score)
    public TextView mAwayTeamScore;

    @BindView(R.id.home_leading)
    public ImageView mHomeLeading;

    @BindView(R.id.away_leading)
    public ImageView mAwayLeading;

    @BindView(R.id.match_time_detail)
    public TextView mMatchTimeDetail;

    @BindView(R.id.match_status)
    public TextView mMatchStatus;

    @BindView(R.id.divider_line)
    public View mDividerLine;

    @BindView(R.id.no_match_time)
    public TextView mNoMatchTime;
    @BindView(R.id.schedule_layout)
    public LinearLayout mSchedulLayout;

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; the parent is
     * still passed so the root layout parameters resolve.
     */
    public static BaseScheduleWithStageViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.league_schedule_item, parent, false);
        return new BaseScheduleWithStageViewHolder(view);
    }

    /**
     * The fields stay null until ButterKnife.bind runs, so this binding must finish before any
     * bindData call.
     */
    public BaseScheduleWithStageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * preSch is the schedule shown in the row above, or null for the first row; data.first must be
     * non-null, while data.second may be null when there is no live info.
     */
    public void bindData(Pair<Schedule, ScheduleLive> data, Schedule preSch) {
        bindSchedule(data.first, data.second, preSch);
    }

    private void bindSchedule(Schedule schedule, ScheduleLive live, Schedule preSchedule) {



        // A leagueId of 0 marks a schedule without a league, which gets the fixed label instead of
        // a stage name. Stage names are compared only when both rows have a league, so consecutive
        // rows in the same stage show the header once: previous stage A and current stage A hides
        // it, while current stage B shows it.
        if(preSchedule != null){
            if (schedule.getLeagueId() == 0 || preSchedule.getLeagueId() == 0) {
                if (schedule.getLeagueId() != 0) {
                    bindStageName(schedule);
                } else {
                    mStageName.setVisibility(View.VISIBLE);
                    mStageName.setText("约战");
                }
            } else {
                // getStageName must be non-null here or equals throws; a league row that follows a
                // non-league row takes the earlier branch and always shows its header.
                if(schedule.getStageName().equals(preSchedule.getStageName())){
                    mStageName.setVisibility(View.GONE);
                }else {
                    bindStageName(schedule);
                }
            }
        }else {
            // The first row always gets a header: the stage name for a league match, the fixed
            // label otherwise.
            if (schedule.getLeagueId() != 0) {
                bindStageName(schedule);
            } else {
                mStageName.setVisibility(View.VISIBLE);
                mStageName.setText("约战");
            }
        }


        // Both logos are requested again on every bind, so a recycled row loads this match's
        // images.
        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(mHomeTeamIcon);
        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(mAwayTeamIcon);

        mHomeTeamName.setText(schedule.getHomeTeamName());
        mAwayTeamName.setText(schedule.getAwayTeamName());

        // Forfeit side and match format only matter to bindScores when the format is 3VS3.
        String forfeitTeam = schedule.getForfeit();
        String matchFormat = schedule.getMatchFormat();

        // getMatchStatus must be non-null. Any status other than "before" shows the scores. The
        // higher side is coloured as the winner and gets the only visible leading marker, so 3:1
        // marks home. A draw such as 2:2 uses black for both scores and hides both markers.
        if (!schedule.getMatchStatus().equals("before")) {
            if (schedule.getHomeTeamScore() > schedule.getAwayTeamScore()) {
                bindScores(schedule.getHomeTeamScore() + "", schedule.getAwayTeamScore() + "", R.color.cl_win_score, R.color.text_gray, forfeitTeam, matchFormat);
                mHomeLeading.setVisibility(View.VISIBLE);
                mAwayLeading.setVisibility(View.GONE);
            }
            else if (schedule.getHomeTeamScore() < schedule.getAwayTeamScore()) {
                bindScores(schedule.getHomeTeamScore() + "", schedule.getAwayTeamScore() + "", R.color.text_gray, R.color.cl_win_score, forfeitTeam, matchFormat);
                mHomeLeading.setVisibility(View.GONE);
                mAwayLeading.setVisibility(View.VISIBLE);
            } else {
                bindScores(schedule.getHomeTeamScore() + "", schedule.getAwayTeamScore() + "", R.color.text_black, R.color.text_black, forfeitTeam, matchFormat);
                mHomeLeading.setVisibility(View.GONE);
                mAwayLeading.setVisibility(View.GONE);
            }

        } else {
            // Before the match both scores are empty strings, but a 3VS3 forfeit still prints its
            // W and L(F) texts.
            bindScores("", "", R.color.cl_win_score, R.color.text_gray, forfeitTeam, matchFormat);
            mHomeLeading.setVisibility(View.GONE);
            mAwayLeading.setVisibility(View.GONE);
        }

        // Only COMING, LIVE and END set a time colour here; any other result leaves the view's
        // current colour as it is.
        Constants.ScheduleStatus.DISPLAY_MATCH_STATUS realStatus = Constants.ScheduleStatus.getRealMatchStatus(schedule);
        switch (realStatus) {
            case COMING:
                mMatchTimeDetail.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_head2));
                break;
            case LIVE:
                mMatchTimeDetail.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_head2));
                break;
            case END:
                mMatchTimeDetail.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_gray));
                break;
        }

        // Without live info, status 3 is assumed
        Constants.ScheduleStatus.DISPLAY_MATCH_STATUS scheduleStatus = Constants.ScheduleStatus.getDisplayMatchStatus(schedule, live == null ? 3 : live.getLiveStatus());

        // This second lookup also takes the live status. It sets the status label and its colour,
        // and decides the popularity row.
        switch (scheduleStatus) {
            case COMING:
                mMatchStatus.setText("开始");
                mMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
                hotLayout.setVisibility(View.GONE);
                break;
            case LIVE:
                // The part number goes through LiveMessageAction.onPartContent into the time
                // detail only when it is positive; otherwise the time detail keeps its current
                // text.
                if(schedule.getPart() > 0){
                    mMatchTimeDetail.setText(LiveMessageAction.onPartContent(schedule.getPart()+""));
                }
                mMatchStatus.setText(R.string.renleria_common_text_live);
                hotLayout.setVisibility(View.GONE);
                mMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cl_win_score));
                break;
            case END:
                mMatchStatus.setText("已结束");
                mMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_gray));
                // The popularity row shows only for a non-null, non-empty count string. END,
                // VIDEO_LIVE and the playback cases each set its visibility, while COMING and LIVE
                // hide it.
                if(schedule.getOnlineHotCount() != null && !schedule.getOnlineHotCount().isEmpty()){
                    hotLayout.setVisibility(View.VISIBLE);
                    hot.setText(schedule.getOnlineHotCount());
                }else {
                    hotLayout.setVisibility(View.GONE);
                }

                break;
            // VIDEO_LIVE takes the part text handling of LIVE together with the popularity row
            // handling of END.
            case VIDEO_LIVE:
                if(schedule.getPart() > 0){
                    mMatchTimeDetail.setText(LiveMessageAction.onPartContent(schedule.getPart()+""));
                }
                mMatchStatus.setText(R.string.renleria_common_video_live);
                mMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cl_win_score));
                if(schedule.getOnlineHotCount() != null && !schedule.getOnlineHotCount().isEmpty()){
                    hotLayout.setVisibility(View.VISIBLE);
                    hot.setText(schedule.getOnlineHotCount());
                }else {
                    hotLayout.setVisibility(View.GONE);
                }
                break;
            // Both playback cases share one label, one colour and the same popularity row rule.
            case PLAYBACK:
            case MULTIPLE_PLAYBACK:
                mMatchStatus.setText(R.string.video_back);
                mMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.living_bg));
                if(schedule.getOnlineHotCount() != null && !schedule.getOnlineHotCount().isEmpty()){
                    hotLayout.setVisibility(View.VISIBLE);
                    hot.setText(schedule.getOnlineHotCount());
                }else {
                    hotLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * A season status of 3 prefixes the season name, so season "S1" with stage "Final" gives "S1 -
     * Final". A null or empty season name falls back to the stage name alone, which is also the
     * text for every other season status.
     */
    private void bindStageName(Schedule schedule){
        mStageName.setVisibility(View.VISIBLE);
        if(schedule.getSeasonStatus() == 3){
            String seasonName = schedule.getSeasonName();
            if(TextUtils.isEmpty(seasonName)){
                mStageName.setText(schedule.getStageName());
            }else{
                mStageName.setText(seasonName + " - " + schedule.getStageName());
            }
        }else{
            mStageName.setText(schedule.getStageName());
        }
    }

    /**
     * Only the 3VS3 format uses the forfeit value. "HOME" gives home "L(F)" and away "W ", and
     * "AWAY" gives the reverse. Any other value, null included since TextUtils.equals accepts
     * null, shows the passed scores. The colours are colour resource ids and are resolved through
     * the item's context in every case.
     */
    private void bindScores(String homeScore, String awayScore, int homeScoreColor, int awayScoreColor, String forfeitTeam, String matchFormat) {
        if (TextUtils.equals(matchFormat, "3VS3")) {
            if (TextUtils.equals(forfeitTeam, "HOME")) {
                mHomeTeamScore.setText("L(F)");
                mAwayTeamScore.setText("W ");
            } else if (TextUtils.equals(forfeitTeam, "AWAY")) {
                mHomeTeamScore.setText("W ");
                mAwayTeamScore.setText("L(F)");
            } else {
                mHomeTeamScore.setText(homeScore);
                mAwayTeamScore.setText(awayScore);
            }
        } else {
            mHomeTeamScore.setText(homeScore);
            mAwayTeamScore.setText(awayScore);
        }
        mHomeTeamScore.setTextColor(ContextCompat.getColor(itemView.getContext(), homeScoreColor));
        mAwayTeamScore.setTextColor(ContextCompat.getColor(itemView.getContext(), awayScoreColor));
    }
}
