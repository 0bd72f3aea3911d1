/*
 * Renders one team's player statistics as cards in a RecyclerView, with every card tinted in
 * either the home or the away team's colours. The colours and drawables are read from the Schedule
 * once, in the constructor. setData swaps in the list and redraws everything. setClickPlayerId
 * marks one player, whose card gets a highlighted background on its next bind. Card clicks go to
 * the listener given through setOnItemClickListener.
 */
package net.renleria.mvp.dataStatistics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;

/**
 * Which side's colours a card uses is fixed by homeSide at construction. Later changes to the
 * Schedule do not reach cards already configured.
 */
public class PlayerStatisticsAdapter extends RecyclerView.Adapter{

    public boolean homeSide;
    /**
     * -1 means no player is highlighted; any other value is compared with getPlayerStatisticsId
     * during binding.
     */
    public long clickPlayerId = -1;
    public List<PlayerStatistics> statistics ;
    public String homeColor;
    public String awayColor;
    public int homeCircleDrawableId;
    public int homeRingDrawableId;
    public int awayCircleDrawableId;
    public int awayRingDrawableId;
    public int homeTextColorRes;
    public int awayTextColorRes;
    public MatchRules matchRules;
    public PlayerStatisticsAdapter(boolean home, Schedule schedule, MatchRules matchRules){
        this.homeSide = home;
        this.matchRules = matchRules;
        this.homeColor = schedule.getHomeTeamColor();
        this.awayColor = schedule.getAwayTeamColor();
        this.homeCircleDrawableId =schedule.getCircleDrawableId(true);
        this.awayCircleDrawableId= schedule.getCircleDrawableId(false);
        homeRingDrawableId=schedule.getRingDrawableId(true);
        awayRingDrawableId=schedule.getRingDrawableId(false);
        this.homeTextColorRes = schedule.getTeamColorResInt(true);
        this.awayTextColorRes = schedule.getTeamColorResInt(false);
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give a count of 0, so the adapter can exist before
        // setData is called.
        return !CollectionUtil.isEmpty(statistics) ? statistics.size() : 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When the list entry is null, the holder is left untouched and keeps whatever it last
        // showed.
        PlayerStatistics ps = statistics.get(position);
        if(ps!=null){
            CommonPlayerViewHolder h = (CommonPlayerViewHolder)holder;
            if(homeSide){
                h.set(ps, homeColor,homeTextColorRes ,homeRingDrawableId ,homeCircleDrawableId,position,matchRules);
            }else {
                h.set(ps, awayColor, awayTextColorRes,awayRingDrawableId ,awayCircleDrawableId,position,matchRules);
            }
            // The background is set in both branches because holders are recycled, and a stale
            // highlight would otherwise stay on a reused card.
            if(clickPlayerId!=-1&&(clickPlayerId==ps.getPlayerStatisticsId())){
                h.mCardView.setBackgroundResource(R.drawable.player_choice_color_2);
            }else {
                h.mCardView.setBackgroundResource(R.drawable.white_bg_2);
            }
            // The long id is narrowed with intValue, so only its low 32 bits become the view id.
            h.mCardView.setId(ps.getPlayerStatisticsId().intValue());
            // The lambda captures the position at bind time, so the listener receives the index
            // the card had when it was last bound.
            h.mCardView.setOnClickListener(view -> itemClickListener.onItemClick(view,position));
        }
    }
    public OnViewItemClickListener itemClickListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonPlayerViewHolder.instand(parent);
    }
    /**
     * This does not call notify, so the highlight only appears after the caller refreshes the
     * adapter.
     */
    public void setClickPlayerId(long playerId){
        this.clickPlayerId = playerId;
    }
    /**
     * The adapter keeps the caller's list reference rather than copying it, and then rebinds every
     * row.
     */
    public void setData(List<PlayerStatistics> statistics) {
        this.statistics = statistics;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnViewItemClickListener itemClickListener){
        this.itemClickListener =itemClickListener;
    }
}
