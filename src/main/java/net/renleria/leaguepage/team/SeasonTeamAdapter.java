/*
 * Shows season teams in a RecyclerView as rows with a circular logo and a name; tapping a row
 * opens MyTeamActivity for that team's id. The list is held by reference, so the caller changes it
 * in place and then notifies the adapter.
 */
package net.renleria.leaguepage.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.live.db.SeasonTeam;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class SeasonTeamAdapter extends RecyclerView.Adapter<SeasonTeamAdapter.VH> {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<SeasonTeam> teams;

    public SeasonTeamAdapter(Context context, List<SeasonTeam> teams) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.teams = teams;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        SeasonTeam team = teams.get(position);
        holder.text.setText(team.getSeasonTeamName());

        // The listener is set on every bind and captures this position's team, so a recycled row
        // opens the team it now shows.
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(MyTeamActivity.newIntent(context, team.getTeamId()));
        });

        // Loads the team's logo URL into the circle view through LogoGlide on every bind.
        LogoGlide.team(team.getLogoUrl()).into(holder.circle);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflater.inflate(R.layout.item_circle_text, parent, false));
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.schedule_league_icon) CircleImageView circle;
        @BindView(R.id.text) TextView text;

        public VH(View itemView) {
            super(itemView);
            // ButterKnife fills circle and text once per holder here, so each bind only sets
            // content.
            ButterKnife.bind(this, itemView);
        }
    }
}
