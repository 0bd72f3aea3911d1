/*
 * Shows one match as a RecyclerView row: team logos, names, scores, a leading marker and a status
 * label, all taken from the Schedule inside a News item. newInstance inflates
 * base_schedule_news_item, and the constructor has ButterKnife fill the annotated fields. bindData
 * passes the Schedule to bindSchedule, which works out score texts, colours and status, then
 * writes the scores through setScores. Holders are recycled, so each bind sets the visibility of
 * both leading markers in every branch and hides the period label first. Stale state from an
 * earlier row therefore never shows.
 */
package net.renleria.news.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.renleria.R;
import net.renleria.model.Constants;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.News;
import net.renleria.schedulelive.model.LiveMessageAction;
import net.renleria.util.LogoUrls;
import net.renleria.view.CircleImageView;

public class BaseScheduleViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.home_team_icon)
    public CircleImageView bHomeTeamIcon;
    @BindView(R.id.away_team_icon)
    public CircleImageView bAwayTeamIcon;
    @BindView(R.id.home_team_name)
    public TextView bHomeTeamName;
    @BindView(R.id.away_team_name)
    public TextView bAwayTeamName;
    @BindView(R.id.home_team_score)
    public TextView bHomeTeamScore;
    @BindView(R.id.away_team_score)
    public TextView bAwayTeamScore;
    @BindView(R.id.home_leading)
    public ImageView bHomeLeading;
    @BindView(R.id.away_leading)
    public ImageView bAwayLeading;
    /**
     * mPart holds the period text for live matches; it starts hidden on every bind and only the
     * live branches show it.
     */
    @BindView(R.id.match_status)
    public TextView bMatchStatus;    @BindView(R.id.match_part)
    public TextView mPart;





    /**
     * Inflates against the parent so layout params resolve, but with attachToRoot false because
     * the RecyclerView attaches the row itself.
     */
    public static BaseScheduleViewHolder newInstance(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_schedule_news_item, parent, false);
        return new BaseScheduleViewHolder(itemView);
    }

    public BaseScheduleViewHolder(View itemView) {
        super(itemView);

        // Fills all @BindView fields; bindData must not be called before this has run.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Requires a non-null schedule whose match status, match format and forfeit strings are
     * non-null, since equals is called on each of them.
     */
    private void bindSchedule(Schedule schedule) {
        // Both logos load from a fixed gateway base plus "140_" plus the formatted logo path. The
        // same default circle is the placeholder and the error image, and dontAnimate turns off
        // Glide's transition.
        Context context = itemView.getContext();

        //主队图标

        Glide.with(context).load("https://gateway.example/official/140_" + LogoUrls.logoUrlFormat(schedule.getHomeTeamLogoUrl())).
                error(R.drawable.team_default_circle).
                placeholder(R.drawable.team_default_circle).dontAnimate().
                into(bHomeTeamIcon);
        //客队图标
        Glide.with(context).load("https://gateway.example/official/140_" + LogoUrls.logoUrlFormat(schedule.getAwayTeamLogoUrl())).
                error(R.drawable.team_default_circle).
                placeholder(R.drawable.team_default_circle).dontAnimate().
                into(bAwayTeamIcon);

        bHomeTeamName.setText(schedule.getHomeTeamName());
        bAwayTeamName.setText(schedule.getAwayTeamName());


        // Scores stay empty strings for a match whose status is "before", so nothing shows in the
        // score fields.
        String homeScoreStr = "";
        String awayScoreStr = "";

        // Both colours start as text_black. A finished or running tie keeps these, because the
        // equal-score branch below never changes them.
        int homeColor = R.color.text_black, awayColor = R.color.text_black;

        //比赛结果
        if (schedule.getMatchStatus().equals("before")) {
            // A "before" match hides both leading markers; no team is marked ahead.
            bHomeLeading.setVisibility(View.GONE);
            bAwayLeading.setVisibility(View.GONE);
            homeColor = awayColor = R.color.text_black;
        } else {


            //胜负
            if (schedule.getMatchFormat().equals("3VS3")) {
                // Only 3VS3 matches use the forfeit field. "NORMAL" shows the numbers, "HOME"
                // shows home "L(F)" against away "W ", and any other value shows the reverse.
                if (schedule.getForfeit().equals("NORMAL")) {
                    homeScoreStr = "" + schedule.getHomeTeamScore();
                    awayScoreStr = "" + schedule.getAwayTeamScore();
                } else if (schedule.getForfeit().equals("HOME")) {
                    homeScoreStr = "L(F)";
                    awayScoreStr = "W ";
                } else {
                    homeScoreStr = "W ";
                    awayScoreStr = "L(F)";
                }

            } else {
                // Other formats show the numbers as text, e.g. 21 and 18 become "21" and "18".
                homeScoreStr = "" + schedule.getHomeTeamScore();
                awayScoreStr = "" + schedule.getAwayTeamScore();
            }
            // Colours and markers compare the numeric scores even when forfeit labels are shown.
            // For example, home 21 and away 18 gives home cl_win_score, away text_gray, and only
            // the home marker visible.
            if (schedule.getHomeTeamScore() > schedule.getAwayTeamScore()) {
                homeColor = R.color.cl_win_score;
                awayColor = R.color.text_gray;


                bHomeLeading.setVisibility(View.VISIBLE);
                bAwayLeading.setVisibility(View.GONE);

            } else if (schedule.getHomeTeamScore() < schedule.getAwayTeamScore()) {
                homeColor = R.color.text_gray;
                awayColor = R.color.cl_win_score;
                bHomeLeading.setVisibility(View.GONE);
                bAwayLeading.setVisibility(View.VISIBLE);
            } else {
                // Equal scores hide both markers and leave both colours black.
                bHomeLeading.setVisibility(View.GONE);
                bAwayLeading.setVisibility(View.GONE);
            }
        }
        // Runs once after every branch, so each bind rewrites both score texts and colours.
        setScores(homeScoreStr, awayScoreStr, homeColor, awayColor);

        String matchStatus;
        // Gray is kept only by the default branch; every named case sets its own colour.
        int statusColor = R.color.text_gray;
        // Reset on each bind because a recycled holder may still show the period from a previous
        // live row.
        mPart.setVisibility(View.GONE);
        // The display state comes from both the schedule and its video live status.
        // MULTIPLE_PLAYBACK falls through to share PLAYBACK's label and colour.
        switch (Constants.ScheduleStatus.getDisplayMatchStatus(
                schedule, schedule.getVideoLiveStatus())) {
            case MULTIPLE_PLAYBACK:
            case PLAYBACK:
                matchStatus = itemView.getContext().getString(R.string.video_back);
                statusColor = R.color.living_bg;
                break;
            case LIVE:
                if (schedule.getPart() >0 ) {
                    // The period number is turned into a string for onPartContent, e.g. part 2 is
                    // passed as "2". A part of 0 or less leaves the label hidden.
                    mPart.setText(LiveMessageAction.onPartContent("" + schedule.getPart()));
                    mPart.setVisibility(View.VISIBLE);
                }
                matchStatus = itemView.getContext().getString(R.string.renleria_common_text_live);
                statusColor = R.color.cl_win_score;
                break;
            case VIDEO_LIVE:
                if (schedule.getPart() >0 ) {
                    mPart.setText(LiveMessageAction.onPartContent("" + schedule.getPart()));
                    mPart.setVisibility(View.VISIBLE);
                }
                matchStatus = itemView.getContext().getString(R.string.renleria_common_video_live);
                statusColor = R.color.cl_win_score;
                break;
            case COMING:
                // COMING uses a literal label rather than a string resource.
                matchStatus = "开始";
                statusColor = R.color.text_head1;
                break;
            default:
                // Any status not listed, including enum values added later, shows this literal
                // label in gray.
                matchStatus = "已结束";
                break;
        }

        bMatchStatus.setText(matchStatus);
        bMatchStatus.setTextColor(ContextCompat.getColor(context,statusColor));
    }


    /**
     * Public entry point for the adapter; t.getSchedule() must return a non-null Schedule.
     */
    public void bindData(News t) {
        Schedule schedule = t.getSchedule();
        bindSchedule(schedule);
    }

    /**
     * Colour arguments are resource ids, resolved through ContextCompat.getColor against the row's
     * own context.
     */
    private void setScores(String hs, String as, int homeColor, int awayColor) {
        bHomeTeamScore.setText(hs);
        bHomeTeamScore.setTextColor(ContextCompat.getColor(itemView.getContext(), homeColor));

        bAwayTeamScore.setText(as);
        bAwayTeamScore.setTextColor(ContextCompat.getColor(itemView.getContext(), awayColor));


    }
}
