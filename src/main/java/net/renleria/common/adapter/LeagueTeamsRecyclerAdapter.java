/*
 * Shows a list of teams, each with a name and a circular logo. The data comes from season teams
 * when that list is non-null, otherwise from plain team models. getItemCount and binding make the
 * same choice, so the list that is counted is the list that is indexed. Clicks on a row's layout
 * go to the listener set through setOnItemClickListener, with the position the row was bound at.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.R;
import net.renleria.db.TeamModel;
import net.renleria.live.db.SeasonTeam;
import net.renleria.view.CircleImageView;

public class LeagueTeamsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SeasonTeam> seasonTeams;
    public List<TeamModel> teams;
    public LayoutInflater inflater;
    public Context context;



    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class, so they are set as soon as the holder exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.league_logo)
        public CircleImageView leagueLogo;

        @BindView(R.id.league_short_name)
        public TextView leagueShortName;

        @BindView(R.id.league_name)
        public TextView leagueName;

        @BindView(R.id.league_applying)
        public TextView leagueApplying;

        @BindView(R.id.item_lay)
        public LinearLayout itemLay;



        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);


        }
    }

    public OnRecyclerViewItemClickListener itemClickListener;
    
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    

    public LeagueTeamsRecyclerAdapter(final Context context, List<SeasonTeam> seasonTeams,List<TeamModel> teams) {
        this.context = context;
        this.seasonTeams = seasonTeams;
        this.teams = teams;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leagues_auth_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The listener is attached on every bind and captures this bind's position. It replaces
        // any listener left from the item the row showed before.
        viewHolder.itemLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        // A non-null seasonTeams wins even when teams is also set.
        if (seasonTeams != null){
            SeasonTeam team = seasonTeams.get(position);
            viewHolder.leagueName.setText(team.getSeasonTeamName());
            // The local default logo is used when the url is null, is empty once spaces are
            // removed, or points at the server's default image. For example, "  " becomes "" and
            // gets the drawable, while "a b" becomes "ab" and goes to Glide.
            if (team.getLogoUrl() == null || team.getLogoUrl().replaceAll(" ", "").length() <= 0
                    || team.getLogoUrl().contains("default/default_logo.png")) {
                viewHolder.leagueLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.team_default_circle));
            } else {
                // The image path is the fixed host prefix plus "140_" plus the stored url. The
                // local circle is shown while loading and on error, and dontAnimate turns off
                // Glide's transition.
                Glide.with(context)
                        .load("https://images.example/official/140_" + team.getLogoUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.team_default_circle)
                        .error(R.drawable.team_default_circle).into(viewHolder.leagueLogo);
            }
        }else {
            TeamModel data = teams.get(position);
            viewHolder.leagueName.setText(data.getTeamName());
            if (data.getLogoUrl() == null || data.getLogoUrl().replaceAll(" ", "").length() <= 0
                    || data.getLogoUrl().contains("default/default_logo.png")) {
                viewHolder.leagueLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.team_default_circle));
            } else {

                Glide.with(context)
                        .load("https://images.example/official/140_" + data.getLogoUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.team_default_circle)
                        .error(R.drawable.team_default_circle).into(viewHolder.leagueLogo);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Follows the same choice as onBindViewHolder: seasonTeams when present, otherwise teams.
        return seasonTeams != null ? seasonTeams.size() : teams.size();
    }
}
