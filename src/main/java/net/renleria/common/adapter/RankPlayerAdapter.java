/*
 * Lists ranked players in a ListView, one row per PlayerRankStatistics, showing the rank, avatar,
 * name, team and the one statistic chosen by statistics, with its unit. The list order is the
 * ranking: position 0 shows rank 1, and the first three rows get a different rank background and
 * an orange value colour. Only the first row can show a date header, built from that player's
 * match time according to period. Tapping a row opens the player's home page, and rows are
 * recycled through the PlayerRankHolder kept in the view tag.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.pojo.PlayerRankStatistics;
import net.renleria.network.service.RankService;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

public class RankPlayerAdapter  extends BaseAdapter{

    public Context context;
    public List<PlayerRankStatistics> players;
    /**
     * Selects which getter fills the value column in getView; it is read on every bind, so it
     * applies to all rows alike.
     */
    public RankService.STATISTICS statistics;
    /**
     * Selects how the first row's time header is built: weekly, monthly or as a single day.
     */
    public RankService.PERIOD period;
    public RankPlayerAdapter(Context context, List<PlayerRankStatistics>players,RankService.STATISTICS statistics,RankService.PERIOD period) {
        this.players = players;
        this.context = context;
        this.statistics = statistics;
        this.period = period;
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public PlayerRankStatistics getItem(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a
        // player.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayerRankHolder holder;

        if (convertView == null){
            // A fresh row gets a new holder, which binds the views and loads the font once;
            // recycled rows reuse the holder from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.daily_rank_item, parent, false);
            holder = new PlayerRankHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (PlayerRankHolder) convertView.getTag();
        }
        final PlayerRankStatistics playerRankStatistics = players.get(position);
        // The listener is set again on every bind so a recycled row opens the player now at this
        // position, captured through the final local.
        convertView.setOnClickListener(v -> {
            context.startActivity(UserHomePageActivity.newIntent(context, playerRankStatistics.getUserId(), playerRankStatistics.getPlayerName(), true));
        });
        // Rank is one-based; for example position 4 shows 5.
        holder.raning_text.setText("" + (position + 1));

        // Positions 0, 1 and 2 take ic_backdrop; every later row takes ic_backdrop_one.
        holder.raning_text.setBackgroundResource( position <= 2 ? R.drawable.ic_backdrop :R.drawable.ic_backdrop_one);

        // The avatar is the player's head path appended to a fixed image prefix; with both caches
        // off it is fetched anew on each bind, and a failed load shows head_default.
        Glide.with(context)
                .load("https://gatewayapi.hoops.example/official/140_" + playerRankStatistics.getHeadPath())
                .error(R.drawable.head_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.user_icon);
        holder.user_name.setText(playerRankStatistics.getPlayerName());
        holder.user_team.setText(playerRankStatistics.getTeamName());
        switch (statistics){
            case SCORE:
                holder.score.setText(playerRankStatistics.getScore() + "");
                holder.unit_text.setText("分");
                break;

            case RS:
                holder.score.setText(playerRankStatistics.getBackBoard() + "");
                holder.unit_text.setText("个");
                break;
            case A:
                holder.score.setText(playerRankStatistics.getAssist() + "");
                holder.unit_text.setText("个");
                break;
            case S:
                holder.score.setText(playerRankStatistics.getSteal() + "");
                holder.unit_text.setText("个");
                break;
            case B:
                holder.score.setText(playerRankStatistics.getBlockCount() + "");
                holder.unit_text.setText("个");
                break;
            case Y3:
                holder.score.setText(playerRankStatistics.getThreePoint() + "");
                holder.unit_text.setText("个");
                break;
        }
        int color = ContextCompat.getColor(context, position <= 2 ? R.color.cl_renleria_orange : R.color.text_gray);
        holder.score.setTextColor(color);
        holder.unit_text.setTextColor(color);
        String matchTime = playerRankStatistics.getMatchTime();
        // An empty or null match time hides the header on any row; otherwise only position 0 shows
        // it, and later rows hide it so a recycled first row does not carry it down the list.
        if (TextUtils.isEmpty(matchTime)){
            holder.time.setVisibility(View.GONE);
        }else {
            if (position == 0){
                holder.time.setVisibility(View.VISIBLE);
                if (period == RankService.PERIOD.WEEK){
                    holder.time.setText(AppUtils.getWeekly(matchTime));
                }else if (period == RankService.PERIOD.MONTH){
                    // The month branch ignores matchTime and shows AppUtils.getMontly() followed
                    // by the month suffix.
                    holder.time.setText(AppUtils.getMontly() + "月");
                }else {
                    // Any period other than WEEK and MONTH shows the formatted day, with the
                    // weekday appended after a space when getWeek returns one.
                    String time = AppUtils.ymdTimeFormat(matchTime);
                    String week = AppUtils.getWeek(time);
                    if (week != null){
                        holder.time.setText(time + " " + week);
                    }else {
                        holder.time.setText(time);
                    }
                }
            }else {
                holder.time.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    public static class PlayerRankHolder{

        public static final String FONT_PATH = "fonts/futura_condensed.otf";
        @BindView(R.id.raning_text)
        public TextView raning_text;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.user_icon)
        public CircleImageView user_icon;
        @BindView(R.id.user_name)
        public TextView user_name;
        @BindView(R.id.user_team)
        public TextView user_team;
        @BindView(R.id.score)
        public TextView score;
        @BindView(R.id.unit_text)
        public TextView unit_text;
        public PlayerRankHolder(View view){
            ButterKnife.bind(this, view);
            // The typeface is created from assets for each new holder, after bind, so score and
            // raning_text are already set.
            Typeface tp = Typeface.createFromAsset(view.getContext().getAssets(), FONT_PATH);
            score.setTypeface(tp);
            raning_text.setTypeface(tp);
        }
    }
}
