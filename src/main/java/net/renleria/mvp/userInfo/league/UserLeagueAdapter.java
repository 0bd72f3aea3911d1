/*
 * Shows a user's leagues as RecyclerView rows. setData swaps in a new list and redraws every row,
 * and getItemCount reports zero rows when the list is null or empty. onCreateViewHolder inflates
 * the item_pop_league row, and ItemViewHolder binds its views. onBindViewHolder then fills a row
 * from the UserLeague at that position: emblem, name, location, a status badge and a schedule date
 * range. Tapping the row opens LeagueActivity for that league.
 */
package net.renleria.mvp.userInfo.league;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class UserLeagueAdapter extends RecyclerView.Adapter<UserLeagueAdapter.ItemViewHolder> {

    @Override
    public int getItemCount() {
        // leagues stays null until setData is first called, so the count must handle that case
        // before RecyclerView asks for any position.
        if (!CollectionUtil.isEmpty(leagues))
            return leagues.size();
        else return 0;
    }

    public Context context;
    public List<UserLeague> leagues;

    public UserLeagueAdapter(Context context) {
        this.context = context;
    }

    public void setData(final List<UserLeague> leagues) {
        // The caller's list is kept, not copied, so changes made to it later appear only after
        // another setData or notify call.
        this.leagues = leagues;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final UserLeague userLeague = leagues.get(position);
        // A null entry skips all binding, so the holder's views keep whatever they last showed.
        if (userLeague != null) {
            // The league id string is parsed with Long.valueOf when the row is tapped; a value
            // that is not a decimal long throws NumberFormatException then.
            holder.itemView.setOnClickListener(v -> context.startActivity(LeagueActivity.newIntent(context, Long.valueOf(userLeague.getLeagueId()))));
            // Visibility is set again on every bind because holders are recycled and may arrive
            // with a hidden view.
            holder.leagueFanSchedule.setVisibility(View.VISIBLE);
            holder.leagueFanSchedule.setText(userLeague.getLocationName());
            // With no logo URL the default drawable is loaded through Glide, replacing any pending
            // request, so a recycled row never keeps another league's logo.
            if (!TextUtils.isEmpty(userLeague.getEmblemUrl()))
                Glide.with(context)
                        .load(userLeague.getEmblemUrl())
                        .centerCrop()
                        .dontAnimate()
                        .error(R.drawable.league_default)
                        .placeholder(R.drawable.league_default)
                        .into(holder.leagueIcon);
            else
                Glide.with(context)
                        .load(R.drawable.league_default)
                        .dontAnimate()
                        .into(holder.leagueIcon);
            holder.leagueName.setText(userLeague.getLeagueName());
            // A null status, or a status outside the four cases, hides gameStatic.
            if (userLeague.getStatus() != null) {
                holder.gameStatic.setVisibility(View.VISIBLE);
                // The badge text is reset to white on every visible badge, before the switch picks
                // the background.
                holder.gameStatic.setTextColor(context.getResources().getColor(R.color.renleria_common_color_white));
                // Matching is exact and case-sensitive. For example, "on" gets the red background
                // and the ongoing-season text, while "On" falls through to default and hides the
                // badge.
                switch (userLeague.getStatus()) {
                    case "before":
                        holder.gameStatic.setBackgroundResource(R.drawable.not_start_status);
                        holder.gameStatic.setText(R.string.coming);
                        break;
                    case "on":
                        holder.gameStatic.setBackgroundResource(R.drawable.concern_red);
                        holder.gameStatic.setText(R.string.season_ongoning);
                        break;
                    case "after":
                        holder.gameStatic.setBackgroundResource(R.drawable.concern_uploaded);
                        holder.gameStatic.setText(R.string.ic_uploaded);
                        break;
                    case "applying":
                        holder.gameStatic.setBackgroundResource(R.drawable.concern_uncom);
                        holder.gameStatic.setText(R.string.applying);
                        break;
                    default:
                        holder.gameStatic.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.gameStatic.setVisibility(View.GONE);
            }
            // Both schedule ends must be present. With only one end set, the row shows the unset
            // string instead of a half range. Otherwise each end goes through ymdDotFormat and the
            // two are joined with " - ".
            String timeStr = "";
            if (TextUtils.isEmpty(userLeague.getScheduleStartTime())
                    || TextUtils.isEmpty(userLeague.getScheduleEndTime())) {
                timeStr = StringUtil.getStringId(R.string.unset);
            } else {
                timeStr = AppUtils.ymdDotFormat(userLeague.getScheduleStartTime()) + " - " +
                        AppUtils.ymdDotFormat(userLeague.getScheduleEndTime());
            }
            holder.tvTime.setText(timeStr);
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // without adding it to the parent, because RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pop_league, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * An inner class, so each holder also holds a reference to its adapter. ButterKnife.bind fills
     * the annotated fields from itemView when the holder is constructed.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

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

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
