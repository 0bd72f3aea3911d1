/*
 * Fills one league row with its icon, short name, location, coloured status badge and schedule
 * date range, and makes the row open that league's page when tapped. newInstance inflates the row
 * layout for a parent list. bindData must run on every bind, because it sets all five views again
 * and replaces the click listener that a recycled row carries over.
 */
package net.renleria.allleague;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.network.pojo.HomeLeagueResponse;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class LeagueItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.league_icon)
    public CircleImageView leagueIcon;
    @BindView(R.id.league_name)
    public TextView leagueName;
    @BindView(R.id.league_fan_schedule)
    public TextView leagueFanSchedule;
    @BindView(R.id.game_static)
    public TextView gameStatic;
    @BindView(R.id.match_time)
    public TextView tvTime;

    public LeagueItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView adds the row itself.
     */
    public static LeagueItemViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_league, parent, false);
        return new LeagueItemViewHolder(view);
    }

    public void bindData(HomeLeagueResponse data, Context context) {
        // The listener is replaced on each bind so that a recycled row opens the league it now
        // shows; it records an analytics event before starting the league screen.
        this.itemView.setOnClickListener(v -> {
            JAnalyticsManager.getInstance().onCountEvent(context,"01014");
            context.startActivity(LeagueActivity.newIntent(context, Long.valueOf(data.getLeagueId())));
        });
        // The location text is built from province, city and district by the formatter.
        leagueFanSchedule.setText(RenleriaNameFormatUtil.locationFormat(data.getProvince(),data.getCity(),data.getDistrict()));
        LogoGlide.league(data.getEmblemUrl()).into(leagueIcon);
        leagueName.setText(data.getLeagueShortName());
        // The badge gets 3 dp of padding left and right and 2 dp top and bottom, converted to
        // pixels for this screen.
        int m = DisplayUtil.dip2px(context, 3);
        int n = DisplayUtil.dip2px(context, 2);
        gameStatic.setPadding(m, n, m, n);
        gameStatic.setTextColor(ContextCompat.getColor(context, R.color.cl_main_bg));
        // A null status hides the badge.
        if (data.getStatus() != null) {
            // Made visible before the switch because a recycled row may have had it hidden.
            gameStatic.setVisibility(View.VISIBLE);
            // "after" and "end" share the finished badge. Any other status hides the badge.
            switch (data.getStatus()) {
                case "before"://未开始
                    gameStatic.setBackgroundResource(R.drawable.not_start_status);
                    gameStatic.setText(R.string.coming);
                    break;
                case "on"://进行中
                    gameStatic.setBackgroundResource(R.drawable.concern_red);
                    gameStatic.setText(R.string.season_ongoning);
                    break;
                case "after"://已结束
                case "end"://已结束
                    gameStatic.setBackgroundResource(R.drawable.concern_uploaded);
                    gameStatic.setText(R.string.ic_uploaded);
                    break;
                case "applying"://报名中
                    gameStatic.setBackgroundResource(R.drawable.concern_uncom);
                    gameStatic.setText(R.string.applying);
                    break;
                default:
                    gameStatic.setVisibility(View.GONE);
                    break;
            }
        } else {
            gameStatic.setVisibility(View.GONE);
        }
        String matchTime;
        // The range needs both ends: if either is empty the unset label is shown, otherwise both
        // dates are formatted by AppUtils.ymdDotFormat and joined with a dash.
        if (!TextUtils.isEmpty(data.getScheduleStartTime()) && !TextUtils.isEmpty(data.getScheduleEndTime())) {
            matchTime = AppUtils.ymdDotFormat(data.getScheduleStartTime()) + " - " + AppUtils.ymdDotFormat(data.getScheduleEndTime());
        } else {
            matchTime = StringUtil.getStringId(R.string.unset);
        }
        tvTime.setText(matchTime);
    }

}
