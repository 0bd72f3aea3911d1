/*
 * Adapts a list of NewLeague records for a ListView with two row layouts: a league row showing
 * emblem, short name, status badge, location and schedule dates, and a footer row that opens
 * ScreeningLeagueActivity. A record's leagueId picks the layout, so a record with id 0 acts as the
 * footer entry. getView asks getItemViewType for the layout, builds the matching holder for a
 * fresh row or takes it from the tag of a recycled one, then rebinds it. Footer binding goes
 * through the shared bottomHolder field, which getView sets before calling initBottomView.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.NewLeague;
import net.renleria.mvp.screeningLeague.ScreeningLeagueActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class RecommendAdapter extends BaseAdapter {

    //数据集合
    public List<NewLeague> leagues;
    //上下文
    public Context  context;
    //声明一个引用布局的服务对象
    public LayoutInflater inflater;
    /**
     * Holds the holder of whichever footer row getView handled last; initBottomView reads it, so
     * it must be assigned first.
     */
    public RankBottomHolder bottomHolder;

    /**
     * Row type values returned by getItemViewType; they must stay below getViewTypeCount so
     * ListView can keep a recycle pool for each.
     */
    public final int TYPE_LEAGUE=0;
    public final int TYPE_MORE = 1;


    public RecommendAdapter(Context context,List<NewLeague> leagues){
        this.context=context;
        this.leagues=leagues;
        // If context is null, LayoutInflater.from throws; the exception is printed and inflater
        // stays null.
        try{
            inflater=LayoutInflater.from(context);
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return leagues.size();
    }

    @Override
    public Object getItem(int arg0) {
        return leagues.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, league and footer, so ListView only hands getView a convertView of the type
        // being bound.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the last index yields 3; for a valid one a non-zero leagueId means
        // TYPE_LEAGUE and 0 means TYPE_MORE, so for example ids [12, 0] give types 0 then 1.
        int type = 3;
        if (position>leagues.size()-1){
            type = 3;
        }else {
            NewLeague league = leagues.get(position);
            long leagueId = league.getLeagueId();
            if (leagueId != 0) {
                return TYPE_LEAGUE;
            } else {
                return TYPE_MORE;
            }
        }
        return type;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;

        int type = getItemViewType(position);
        // Any type other than the two handled falls through the default and returns convertView as
        // it was passed.
        switch (type){
            case TYPE_LEAGUE:

                if(itemView == null){
                    itemView = inflater.inflate(R.layout.item_pop_league, parent, false);
                    ViewHolder holder = new ViewHolder();
                    holder.leagueIcon = (CircleImageView) itemView.findViewById(R.id.league_icon);
                    holder.leagueName = (TextView) itemView.findViewById(R.id.league_name);
                    holder.gameStatus = (TextView) itemView.findViewById(R.id.game_static);
                    holder.locationText = (TextView) itemView.findViewById(R.id.league_fan_schedule);
                    holder.matchTimeText = (TextView) itemView.findViewById(R.id.match_time);
                    // A fresh league row is bound directly through its new holder; recycled rows
                    // rebind through the holder stored in the tag.
                    bindLeagueView(position, holder);
                    itemView.setTag(holder);
                }else{
                    bindLeagueView(position,(ViewHolder) itemView.getTag());
                }
                break;

            case TYPE_MORE:
                if(itemView == null){
                    View talentView = inflater.inflate(R.layout.rank_more_item, null);

                    bottomHolder = new RankBottomHolder();
                    bottomHolder.layout = (LinearLayout) talentView.findViewById(R.id.bottom_layout);
                    bottomHolder.moreText = (TextView) talentView.findViewById(R.id.more);
                    // bottomHolder is assigned first because initBottomView reads the field, not a
                    // parameter.
                    initBottomView();
                    talentView.setTag(bottomHolder);

                    itemView = talentView;
                }else{
                    // A recycled footer row replaces bottomHolder with its own holder before
                    // rebinding.
                    bottomHolder = (RankBottomHolder) itemView.getTag();
                    initBottomView();
                }
                break;

            default:
        }
        return  itemView;
    }

    /**
     * Resets the footer text and its click listener on the holder in bottomHolder; tapping the
     * layout starts ScreeningLeagueActivity with no extras.
     */
    private void initBottomView(){
        bottomHolder.moreText.setText(context.getString(R.string.xlistview_footer_hint_normal));
        bottomHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ScreeningLeagueActivity.class));
            }
        });
    }

    /**
     * Every view of the league row is set on each call, from the record at position, so a recycled
     * row shows only this record's values.
     */
    private void bindLeagueView(int position,ViewHolder holder){
        holder.locationText.setVisibility(View.VISIBLE);
        NewLeague league = leagues.get(position);
        holder.locationText.setText(RenleriaNameFormatUtil.locationFormat(league.getProvinceName(),league.getCityName(),league.getDistrictName()));
        // An empty emblem URL loads the default icon through Glide, replacing any pending request.
        // The default also serves as placeholder and error image.
        if (!TextUtils.isEmpty(league.getEmblemUrl())){
            Glide.with(context)
                    .load(league.getEmblemUrl())
                    .dontAnimate()
                    .centerCrop()
                    .error(R.drawable.league_default)
                    .placeholder(R.drawable.league_default)
                    .into(holder.leagueIcon);
        }else {
            Glide.with(context)
                    .load(R.drawable.league_default)
                    .dontAnimate()
                    .into(holder.leagueIcon);
        }
        holder.leagueName.setText(league.getLeagueShortName());
        // A null status, or a status outside these four, hides gameStatus.
        if (league.getStatus() != null) {
            holder.gameStatus.setVisibility(View.VISIBLE);
            switch (league.getStatus()) {
                //未开始
                case "before":
                    holder.gameStatus.setBackgroundResource(R.drawable.not_start_status);
                    holder.gameStatus.setText(R.string.coming);
                    break;
                //进行中
                case "on":
                    holder.gameStatus.setBackgroundResource(R.drawable.concern_red);
                    holder.gameStatus.setText(R.string.season_ongoning);
                    break;
                //已结束
                case "after":
                    holder.gameStatus.setBackgroundResource(R.drawable.concern_uploaded);
                    holder.gameStatus.setText(R.string.ic_uploaded);
                    break;
                //报名中
                case "applying":
                    holder.gameStatus.setBackgroundResource(R.drawable.concern_uncom);
                    holder.gameStatus.setText(R.string.applying);
                    break;
                default:
                    holder.gameStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.gameStatus.setVisibility(View.GONE);
        }
        String leagueSchedule;
        // Dates appear only when both start and end are non-empty, as start - end in slash format;
        // if either is missing the whole range shows the unset string.
        if (!TextUtils.isEmpty(league.getScheduleStartTime()) && !TextUtils.isEmpty(league.getScheduleEndTime())){
            leagueSchedule = AppUtils.ymdSlashFormat(league.getScheduleStartTime()) + " - " + AppUtils.ymdSlashFormat(league.getScheduleEndTime());
        }else {
            leagueSchedule = context.getString(R.string.unset);
        }
        holder.matchTimeText.setText(leagueSchedule);
    }

    /**
     * Footer holder; its private constructor means only this adapter creates one, and as an inner
     * class each instance is tied to its adapter.
     */
    public class RankBottomHolder{
        public TextView moreText;
        public LinearLayout layout;

        private RankBottomHolder() {
        }

    }

    /**
     * League row holder, filled by getView from item_pop_league and read by bindLeagueView.
     */
    public static class ViewHolder{
        public CircleImageView leagueIcon;
        public TextView leagueName;
        public TextView gameStatus;
        public TextView locationText;
        public TextView matchTimeText;
    }

}
