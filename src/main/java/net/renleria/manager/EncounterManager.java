/*
 * Turns lists of Schedule results into rows of colored score text inside a LinearLayout, loads two
 * team logos with Glide, and opens AtAgainistScheduleActivity with the selected schedules.
 * showScheduleScore inflates one row per schedule and calls getScore once for each team in the
 * row. getScore picks each team's text and color from the forfeit state and the score comparison.
 * Those methods read the context field, which getInstance fills with the application context when
 * it builds the single instance. startAtActivity uses the Activity context it is given instead.
 */
package net.renleria.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AtAgainistScheduleActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.CircleImageView;

/**
 * Singleton that renders score rows and team logos and opens the against-schedule screen.
 * showScheduleScore, getScore and loadBitmap use the application context that init() sets.
 */
public class EncounterManager {

    public static EncounterManager instance;
    /**
     * Application context set by init. It is used to inflate rows, resolve colors and start Glide
     * requests, so those requests are tied to the application rather than to a screen.
     */
    public Context context;

    public static final int HOME_WIN = 0; //主队胜利
    public static final int AWAY_WIN = 1; //客队胜利
    public static final int DRAW = 2; //平分

    /**
     * Values for the size argument of showScheduleScore. Only 5 to 9 have a case there, so 11 and
     * 12 keep the layout's own text size.
     */
    public static final int SIZE_MODE_5 = 5;
    public static final int SIZE_MODE_6 = 6;
    public static final int SIZE_MODE_7 = 7;
    public static final int SIZE_MODE_8 = 8;
    public static final int SIZE_MODE_9 = 9;
    public static final int SIZE_MODE_11 = 11;
    public static final int SIZE_MODE_12 = 12;

    /**
     * Creates the single instance lazily, with the application context.
     */
    public static EncounterManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (EncounterManager.class) {
                if (instance == null) {
                    instance = new EncounterManager();
                    // Nothing else calls init(), so the instance takes the application context here.
                    instance.init();
                }
            }
        }
        return instance;
    }

    public void init() {
        this.context = RenleriaApplication.context();
    }

    /**
     * Clears ll and refills it with one score row per schedule, at most seven. A null or empty
     * list leaves ll empty. Each row's text size comes from size, and getScore fills the row's two
     * score views.
     */
    public void showScheduleScore(int size, List<Schedule> scheduleList, LinearLayout ll) {
        ll.removeAllViews();
        if (!CollectionUtil.isEmpty(scheduleList)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            boolean isLegal = true;
            // The position <= 6 bound caps the rows at seven. Schedules from index 7 on are not
            // shown.
            for (int position = 0; position < scheduleList.size() && position <= 6; position++) {
                Schedule schedule = scheduleList.get(position);
                Long homeTeamId = schedule.getHomeTeamId();
                Long awayTeamId = schedule.getAwayTeamId();
                View encounterLayout = LayoutInflater.from(context).inflate(R.layout.encounter_score_layout, null);
                TextView encounterHomeScore = (TextView) encounterLayout.findViewById(R.id.encounter_home_score);
                TextView encounterAwayScore = (TextView) encounterLayout.findViewById(R.id.encounter_away_score);
                // Size 2, 5 or 9 gives text size 14; 1 or 6 gives 10; 0 or 7 gives 7; 8 gives 16.
                // Any other value leaves the size set by the layout.
                switch (size) {
                    case DRAW:
                        encounterHomeScore.setTextSize(14);
                        encounterAwayScore.setTextSize(14);
                        break;
                    case SIZE_MODE_5:
                        encounterHomeScore.setTextSize(14);
                        encounterAwayScore.setTextSize(14);
                        break;
                    case AWAY_WIN:
                    case SIZE_MODE_6:
                        encounterHomeScore.setTextSize(10);
                        encounterAwayScore.setTextSize(10);
                        break;
                    case HOME_WIN:
                    case SIZE_MODE_7:
                        encounterHomeScore.setTextSize(7);
                        encounterAwayScore.setTextSize(7);
                        break;
                    case SIZE_MODE_8:
                        encounterHomeScore.setTextSize(16);
                        encounterAwayScore.setTextSize(16);
                        break;
                    case SIZE_MODE_9:
                        encounterHomeScore.setTextSize(14);
                        encounterAwayScore.setTextSize(14);
                        break;
                }
                //true左客右主，false为左主右客
                if (isLegal) {
                    // Rows alternate. At positions 0, 2, 4 and 6 the home team goes in the home
                    // score view with isHome true. At 1, 3 and 5 the teams swap views: the home
                    // team gets isHome false and the away team isHome true. Flipping isLegal after
                    // each row drives this.
                    getScore(homeTeamId, encounterHomeScore, schedule, true);
                    getScore(awayTeamId, encounterAwayScore, schedule, false);
                    isLegal = false;
                } else {
                    getScore(homeTeamId, encounterAwayScore, schedule, false);
                    getScore(awayTeamId, encounterHomeScore, schedule, true);
                    isLegal = true;
                }
                encounterLayout.setLayoutParams(params);
                ll.addView(encounterLayout);
            }
        }
    }

    /**
     * Writes one team's score into scoreText. teamId must be non-null, and it must equal the
     * schedule's home or away id, or the text is left unchanged. Both team scores must be
     * non-null, since toString and intValue are called on them. isHome only decides which side of
     * the number gets the padding or colon.
     */
    public void getScore(Long teamId, TextView scoreText, Schedule schedule, boolean isHome) {
        String forfeit = schedule.getForfeit();
        String homeForfeitState = "W ";
        String awayForfeitState = "W ";
        // Forfeits are shown only for a 3VS3 match. forfeit HOME shows the home team as L(F) and
        // the away team as W; AWAY is the reverse. Any other value, and every other format, shows
        // the plain scores.
        if (TextUtils.equals(schedule.getMatchFormat(), "3VS3")) {
            if (TextUtils.equals(forfeit, "HOME")) {
                homeForfeitState = "L(F)";
                awayForfeitState = "W ";
            } else if (TextUtils.equals(forfeit, "AWAY")) {
                homeForfeitState = "W ";
                awayForfeitState = "L(F)";
            } else {
                homeForfeitState = schedule.getHomeTeamScore().toString();
                awayForfeitState = schedule.getAwayTeamScore().toString();
            }
        } else {
            homeForfeitState = schedule.getHomeTeamScore().toString();
            awayForfeitState = schedule.getAwayTeamScore().toString();
        }
        int matchResult;
        // The winner comes from the numeric scores even when a forfeit label is shown, so a
        // label's color follows the stored scores.
        if (schedule.getHomeTeamScore().intValue() > schedule.getAwayTeamScore().intValue()) {
            matchResult = HOME_WIN; //主队胜利
        } else if (schedule.getHomeTeamScore().intValue() < schedule.getAwayTeamScore().intValue()) {
            matchResult = AWAY_WIN; //客队胜利
        } else {
            matchResult = DRAW;//平分
        }
        // The winner's text is orange; the loser's is gray with a colon. In a draw both are gray
        // and only the home team's text carries the colon. Example at position 0, home 3 away 1:
        // the home view gets "3 " in orange and the away view ": 1" in gray. With home 1 away 3
        // they become "1 :" in gray and " 3" in orange.
        if (teamId.equals(schedule.getHomeTeamId())) {
            scoreText.setText(isHome ?
                    (matchResult == HOME_WIN ? StringUtil.getSpannableString(0, homeForfeitState + " ",
                            R.color.cl_renleria_orange, context) : matchResult == AWAY_WIN ?
                            StringUtil.getSpannableString(0, homeForfeitState + " :", R.color.text_gray, context) :
                            StringUtil.getSpannableString(0, homeForfeitState + " :", R.color.text_gray, context)) :
                    (matchResult == HOME_WIN ? StringUtil.getSpannableString(0, " " + homeForfeitState,
                            R.color.cl_renleria_orange, context) : matchResult == AWAY_WIN ?
                            StringUtil.getSpannableString(0, ": " + homeForfeitState, R.color.text_gray, context) :
                            StringUtil.getSpannableString(0, ": " + homeForfeitState, R.color.text_gray, context)));
        } else if (teamId.equals(schedule.getAwayTeamId())) {
            // Mirrors the home branch: orange only when the away team won, gray with a colon when
            // it lost, and gray without a colon on a draw.
            scoreText.setText(isHome ?
                    (matchResult == HOME_WIN ? StringUtil.getSpannableString(0, awayForfeitState + " :",
                            R.color.text_gray, context) : matchResult == AWAY_WIN ?
                            StringUtil.getSpannableString(0, awayForfeitState + " ",
                                    R.color.cl_renleria_orange, context) :
                            StringUtil.getSpannableString(0, awayForfeitState + " ", R.color.text_gray, context)) :
                    (matchResult == HOME_WIN ? StringUtil.getSpannableString(0, ": " + awayForfeitState,
                            R.color.text_gray, context) : matchResult == AWAY_WIN ?
                            StringUtil.getSpannableString(0, " " + awayForfeitState,
                                    R.color.cl_renleria_orange, context) :
                            StringUtil.getSpannableString(0, " " + awayForfeitState, R.color.text_gray, context)));
        }
    }

    public void loadBitmap(String homeLogoUrl, String awayLogoUrl, CircleImageView homeLogo,
                           CircleImageView awayLogo) {
        // Both the memory and disk caches are skipped, so every call fetches the logo again. The
        // default circle logo shows while loading and also when a load fails.
        Glide.with(context)
                .load(homeLogoUrl)
                .error(R.drawable.default_unknown_team_logo_circle)
                .dontAnimate()
                .placeholder(R.drawable.default_unknown_team_logo_circle)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(homeLogo);
        Glide.with(context)
                .load(awayLogoUrl)
                .error(R.drawable.default_unknown_team_logo_circle)
                .dontAnimate()
                .placeholder(R.drawable.default_unknown_team_logo_circle)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(awayLogo);
    }

    /**
     * 跳转比分详情页
     *
     * @param groupId 哪一场比赛
     */
    public void startAtActivity(
            final List<Schedule> selectSchedules, final int awayTeam, final String groupId,
            final String leagueId, final String seasonId, final String stageId, Context context) {
        // awayTeam travels as a string under the key position, next to the league, season, stage
        // and group ids.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("leagueId", leagueId);
        resultIntent.putExtra("position", awayTeam + "");
        resultIntent.putExtra("seasonId", seasonId);
        resultIntent.putExtra("stageId", stageId);
        resultIntent.putExtra("againstGroupId", groupId);
        // The list is added only when it has entries. It is passed as a Serializable ArrayList, so
        // a non-empty list must be an ArrayList at runtime or the cast throws.
        if (!CollectionUtil.isEmpty(selectSchedules)) {
            resultIntent.putExtra("selectSchedules", (ArrayList<Schedule>) selectSchedules);
        }
        // This uses the context parameter, not the field. It must be an Activity for the cast
        // below, and the result comes back to that activity with request code 1000.
        resultIntent.setClass(context, AtAgainistScheduleActivity.class);
        ((Activity) context).startActivityForResult(resultIntent, 1000);
    }
}
