/*
 * Binds a match summary into views looked up once in the constructor: team names, league name,
 * team icons tinted by vest colour, both scores, a live message line and an optional part label.
 * When a WaterLiveMessage is present it supplies the scores and message and partNameStr decides
 * the score background. Otherwise the scores come from the Schedule and a placeholder message is
 * shown.
 */
package net.renleria.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.TypefaceUtil;
import net.renleria.watermark.WaterMarkUtil;
import net.renleria.watermark.bean.WaterLiveMessage;

public class ScheduleWaterMarkLayout {

    public TextView score;
    public TextView messageView;
    public TextView home_team_name;
    public TextView away_team_name;
    public TextView league_name;

    public AppCompatImageView home_team_icon;
    public AppCompatImageView away_team_icon;

    public Context context;
    public View partNameDividerLine;
    public View scoreLay;
    public TextView partName;

    /**
     * The context is kept so bindData can load drawables, colours and the theme. Both score views
     * get the typeface from TypefaceUtil once, here.
     */
    public ScheduleWaterMarkLayout(View view) {
        this.context = view.getContext();
        league_name = view.findViewById(R.id.league_name);
        scoreLay = view.findViewById(R.id.score_lay);
        messageView = view.findViewById(R.id.live_message);
        home_team_icon = view.findViewById(R.id.home_team_icon);
        home_team_name = view.findViewById(R.id.home_team_name);
        away_team_icon = view.findViewById(R.id.away_team_icon);
        away_team_name = view.findViewById(R.id.away_team_name);
        score = view.findViewById(R.id.home_score);
        away_score = view.findViewById(R.id.away_score);
        partNameDividerLine = view.findViewById(R.id.part_name_divider_line);
        partName = view.findViewById(R.id.tv_part_name);
        score.setTypeface(TypefaceUtil.get(view.getContext()));
        away_score.setTypeface(TypefaceUtil.get(view.getContext()));
    }

    /**
     * This field is declared after the constructor but is assigned inside it; instance field
     * position does not affect that.
     */
    public TextView away_score;

    public void bindData(String homeTeamName, String awayTeamName, String leagueName, String homeVestColor, String awayVestColor,
                         WaterLiveMessage liveMessage, String partNameStr, Schedule schedule) {

        home_team_name.setText(homeTeamName);
        away_team_name.setText(awayTeamName);
        league_name.setText(leagueName);

        // Each icon gets its own drawable from VectorDrawableCompat.create, and each is tinted
        // with the colour resource picked for that team's vest.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.live_water_mask_team_icon, context.getTheme());
        vectorDrawableCompat.setTint(context.getResources().getColor(WaterMarkUtil.getTeamWaterMarkIconColor(homeVestColor)));
        home_team_icon.setImageDrawable(vectorDrawableCompat);

        vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.live_water_mask_team_icon, context.getTheme());
        vectorDrawableCompat.setTint(context.getResources().getColor(WaterMarkUtil.getTeamWaterMarkIconColor(awayVestColor)));
        away_team_icon.setImageDrawable(vectorDrawableCompat);

        // Scores and message come from the live message when one exists; the else branch reads the
        // schedule instead, so both arguments must not be null at the same time.
        if (liveMessage != null) {
            // Concatenating makes the argument a String, so the CharSequence overload of setText
            // is used rather than one taking a resource id.
            score.setText("" + liveMessage.getHomeTeamScore());
            away_score.setText("" + liveMessage.getAwayTeamScore());

            // A non-empty message is shown as is, except that one containing the fixed marker text
            // blanks the view. A null or empty message shows the placeholder text.
            if (!TextUtils.isEmpty(liveMessage.getMessage())) {
                if (liveMessage.getMessage().contains("双方首发")) {
                    messageView.setText("");
                } else {
                    messageView.setText(liveMessage.getMessage());
                }

            } else {
                messageView.setText("暂无直播记录");

            }

            // Any non-null part name, even an empty one, switches to the has-part background and
            // shows the label and divider; null hides both.
            if (partNameStr != null) {
                scoreLay.setBackgroundResource(R.drawable.live_water_mask_score_lay_has_part);
                partName.setVisibility(View.VISIBLE);
                partNameDividerLine.setVisibility(View.VISIBLE);
                partName.setText(partNameStr);
            } else {
                scoreLay.setBackgroundResource(R.drawable.live_water_mask_score_lay_no_part);
                partName.setVisibility(View.GONE);
                partNameDividerLine.setVisibility(View.GONE);
            }

        } else {
            // With no live message the view always shows the no-part state, the schedule's scores
            // and the placeholder message.
            scoreLay.setBackgroundResource(R.drawable.live_water_mask_score_lay_no_part);
            partName.setVisibility(View.GONE);
            partNameDividerLine.setVisibility(View.GONE);
            score.setText(schedule.getHomeTeamScore() + "");
            away_score.setText(schedule.getAwayTeamScore() + "");
            messageView.setText("暂无直播记录");
        }


    }

}
