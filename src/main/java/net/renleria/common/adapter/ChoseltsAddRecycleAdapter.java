/*
 * Lists leagues and teams in one RecyclerView: a LeagueAndTeam entry is shown as a league row when
 * it has a League and as a team row otherwise. onBindViewHolder picks the kind, sets an
 * accessibility description, and adds a click handler that reports the position to the listener
 * from setOnItemClickListener. bindItem then fills the shared row layout. Both kinds reuse the
 * same icon, name, one-line summary and applying badge, while the static image and the attention
 * button stay hidden.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.League;
import net.renleria.model.LeagueAndTeam;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.pojo.SearchTeam;
import net.renleria.view.CircleImageView;

public class ChoseltsAddRecycleAdapter extends RecyclerView.Adapter<ChoseltsAddRecycleAdapter.ViewHolder> {

    /**
     * Each entry is expected to hold either a League or a SearchTeam; the League is checked first.
     */
    public List<LeagueAndTeam> items;  //数据源中的字段为该类型的数据

    public OnViewItemClickListener itemClickListener;
    public Context context;


    public ChoseltsAddRecycleAdapter(Context context, List<LeagueAndTeam> items) {
        this.context = context;
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_recommend)
        public TextView mHomeRecommend;
        @BindView(R.id.league_icon)
        public CircleImageView mLeagueIcon;
        @BindView(R.id.league_name)
        public TextView mLeagueName;
        @BindView(R.id.league_fan_schedule)
        public TextView mLeagueFanSchedule;
        @BindView(R.id.league_applying)
        public TextView mLeagueApplying;
        @BindView(R.id.static_image)
        public ImageView mStaticImage;
        @BindView(R.id.game_static)
        public TextView mGameStatic;
        @BindView(R.id.league_attention_btn)
        public LinearLayout mLeagueAttentionBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建每行的视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_list_item_white, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setOnItemClickListener(OnViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(items.get(position).getLeague() != null){
            bindItem(position,holder,true);
            holder.itemView.setContentDescription(context.getString(R.string.my_admin_leagues));
        }else {
            bindItem(position,holder,false);
            holder.itemView.setContentDescription(context.getString(R.string.my_admin_teams));
        }
        // The lambda captures the position at bind time. setOnItemClickListener must be called
        // before any row is clicked, because the handler calls the listener directly.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v,position));
    }

    /**
     * Resets the visibilities that the other row kind may have changed, since one holder can be
     * reused for league and team rows; mLeagueApplying is hidden in the team branch for the same
     * reason.
     */
    private void bindItem(int i,ViewHolder holder,boolean isLeague){
        holder.mStaticImage.setVisibility(View.GONE);
        holder.mLeagueFanSchedule.setVisibility(View.VISIBLE);

        LeagueAndTeam leagueAndTeam = items.get(i);
        String text;
        // The summary joins the team, match and fan counts and reads each null count as 0; for 3
        // teams, 5 matches and no fan count it reads "3球队 5 比赛 0粉丝".
        if(isLeague) {
            League league = leagueAndTeam.getLeague();
            if(league != null){
                if(league.getTeamCount() != null){
                    text = league.getTeamCount() + "球队";
                }else{
                    text = "0球队";
                }

                text += " ";
                if(league.getScheduleCount() != null){
                    text += league.getScheduleCount() + " 比赛";
                }else{
                    text += "0比赛";
                }
                text += " ";
                if(league.getFansCount() != null){
                    text += league.getFansCount() + "粉丝";
                }else{
                    text += "0粉丝";
                }
                holder.mLeagueFanSchedule.setText(text);

                // The icon is loaded from a path built from the emblem name and shows the default
                // circle while loading and on failure; dontAnimate displays the image without a
                // transition.
                RequestBuilder requestBuilder = Glide.with(context)
                        .load("https://api.example/official/140_" + league.getEmblemUrl())
                        .error(R.drawable.league_default_circle)
                        .placeholder(R.drawable.league_default_circle);


                ((RequestBuilder) requestBuilder.dontAnimate())
                        .into(holder.mLeagueIcon);

                // The short name is used first; the full name appears only when no short name is
                // set.
                if(league.getLeagueShortName() != null){
                    holder.mLeagueName.setText(league.getLeagueShortName());
                }else{
                    holder.mLeagueName.setText(league.getLeagueName());
                }
                // The applying badge appears only when isPass is explicitly false; a null isPass
                // is treated like an approved league.
                if(league.getIsPass() != null && league.getIsPass() == false){
                    holder.mLeagueApplying.setBackgroundResource(R.drawable.concern_red);
                    holder.mLeagueApplying.setText(R.string.league_create_applying);
                    holder.mLeagueApplying.setVisibility(View.VISIBLE);
                }else{
                    holder.mLeagueApplying.setVisibility(View.GONE);
                }
            }
        }else{
            holder.mLeagueApplying.setVisibility(View.GONE);
            SearchTeam team = leagueAndTeam.getSearchTeam();
            if(team != null){
                // A team's summary is its city followed by the player count. A null city gives a
                // leading space and a null count gives 0, so Lyon with 12 players reads "Lyon
                // 12人".
                if(team.getCity() != null){
                    text = team.getCity() + " ";
                }else{
                    text = " ";
                }
                if(team.getPlayerCount() != null){
                    text += team.getPlayerCount() + "人";
                }else{
                    text += "0人";
                }

                holder.mLeagueFanSchedule.setText(text);
                holder.mLeagueName.setText(team.getTeamName());

                RequestBuilder requestBuilder = Glide.with(context)
                        .load("https://api.example/official/140_" + team.getLogoUrl())
                        .error(R.drawable.team_default_circle)
                        .placeholder(R.drawable.team_default_circle);

                ((RequestBuilder) requestBuilder.dontAnimate())
                        .into(holder.mLeagueIcon);
            }
        }
        // The attention button is hidden on rows of both kinds.
        holder.mLeagueAttentionBtn.setVisibility(View.GONE);
    }

}
