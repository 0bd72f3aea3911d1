/*
 * Renders one league row: newInstance inflates the row layout, the constructor binds the child
 * views through ButterKnife, and bindData fills them from a LeagueInfo. Binding sets the location
 * line, loads the emblem with Glide, picks a status badge from the status text, shows the schedule
 * date range and makes the row open that league's screen on tap. RecyclerView reuses holders, so
 * any view a bind leaves untouched keeps what the previous row set.
 */
package net.renleria.search.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoUrls;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class BaseLeagueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.league_icon)
    public CircleImageView mLeagueIcon;
    @BindView(R.id.guideline)
    public Guideline mGuideline;
    @BindView(R.id.league_name)
    public TextView mLeagueName;
    @BindView(R.id.match_time)
    public TextView mMatchTime;
    @BindView(R.id.game_static)
    public TextView mGameStatic;
    @BindView(R.id.league_fan_schedule)
    public TextView mLeagueFanSchedule;

    public BaseLeagueViewHolder(View itemView) {
        super(itemView);
        // This must run before any bind, because it assigns the @BindView fields, which stay null
        // until then.
        ButterKnife.bind(this, itemView);
    }

    private void bindLeagueInfo(LeagueInfo leagueInfo) {
        Context context = itemView.getContext();
        // Each bind replaces the listener, and its lambda captures this row's leagueInfo, so a
        // recycled row opens the league it now shows.
        itemView.setOnClickListener(view -> context.startActivity(LeagueActivity.newIntent(context, Long.valueOf(leagueInfo.getLeagueId()))));
        mLeagueFanSchedule.setVisibility(View.VISIBLE);

        mLeagueFanSchedule.setText(RenleriaNameFormatUtil.locationFormat(leagueInfo.getProvinceName(),leagueInfo.getCityName(),leagueInfo.getDistrictName()));

        // LogoUrls.leagueOrDef chooses the URL. The default circle drawable shows while loading
        // and also when the load fails, and dontAnimate turns off Glide's transition.
        Glide.with(context)
                .load(LogoUrls.leagueOrDef(leagueInfo.getEmblemUrl()))
                .centerCrop()
                .dontAnimate()
                .error(R.drawable.league_default_circle)
                .placeholder(R.drawable.league_default_circle)
                .into(mLeagueIcon);

        mLeagueName.setText(leagueInfo.getLeagueShortName());

        // A null status takes the else branch, which sets only the background and text, so the
        // badge keeps the visibility and text color left by an earlier bind.
        if (leagueInfo.getStatus() != null) {
            mGameStatic.setVisibility(View.VISIBLE);
            // A String switch compares with equals, so matching is case-sensitive: for example
            // "On" falls to default and shows the uploaded badge, the same as "after".
            switch (leagueInfo.getStatus()) {
                case "before":
                    mGameStatic.setTextColor(context.getResources().getColor(R.color.renleria_common_color_white));
                    mGameStatic.setBackgroundResource(R.drawable.not_start_status);
                    mGameStatic.setText(R.string.coming);
                    break;
                case "on":
                    mGameStatic.setTextColor(context.getResources().getColor(R.color.renleria_common_color_white));
                    mGameStatic.setBackgroundResource(R.drawable.concern_red);
                    mGameStatic.setText(R.string.season_ongoning);
                    break;
                case "applying":
                    mGameStatic.setTextColor(context.getResources().getColor(R.color.renleria_common_color_white));
                    mGameStatic.setBackgroundResource(R.drawable.concern_uncom);
                    mGameStatic.setText(R.string.applying);
                    break;
                case "after":
                    mGameStatic.setTextColor(context.getResources().getColor(R.color.renleria_common_color_white));
                    mGameStatic.setBackgroundResource(R.drawable.concern_uploaded);
                    mGameStatic.setText(R.string.ic_uploaded);
                    break;
                default:
                    mGameStatic.setTextColor(context.getResources().getColor(R.color.renleria_common_color_white));
                    mGameStatic.setBackgroundResource(R.drawable.concern_uploaded);
                    mGameStatic.setText(R.string.ic_uploaded);
            }

        } else {
            mGameStatic.setBackgroundResource(R.drawable.concern_uploaded);
            mGameStatic.setText(R.string.ic_uploaded);
        }

        // Both dates are needed. If either is null or empty the row shows the unset text, so a
        // start date with no end date gives unset rather than half a range.
        if (!TextUtils.isEmpty(leagueInfo.getScheduleStartTime()) && !TextUtils.isEmpty(leagueInfo.getScheduleEndTime())) {
            mMatchTime.setText(AppUtils.ymdDotFormat(leagueInfo.getScheduleStartTime()) + " - " +
                    AppUtils.ymdDotFormat(leagueInfo.getScheduleEndTime()));
        }
        else  mMatchTime.setText(context.getString(R.string.unset));
    }

    /**
     * The attachToRoot argument is false, so the parent's layout params apply but RecyclerView
     * attaches the row itself.
     */
    public static BaseLeagueViewHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_pop_league, parent, false);
        return new BaseLeagueViewHolder(itemView);
    }

    public void bindData(LeagueInfo cell) {
        bindLeagueInfo(cell);
    }
}
