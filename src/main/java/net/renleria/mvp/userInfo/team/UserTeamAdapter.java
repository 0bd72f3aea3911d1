/*
 * RecyclerView adapter that shows UserTeam rows through TeamViewHolder and hands one shared click
 * listener to every row. setData replaces the list and redraws all rows with notifyDataSetChanged.
 * A null or empty list gives zero rows.
 */
package net.renleria.mvp.userInfo.team;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.util.CollectionUtil;

public class UserTeamAdapter extends RecyclerView.Adapter<TeamViewHolder> {

    public OnViewItemClickListener itemListener;
    public List<UserTeam> teams;

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TeamViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        UserTeam team = teams.get(position);
        // A null entry still counts as a row but is not bound, so its holder keeps whatever it
        // last showed.
        if(team != null){
            holder.bindData(team,position,itemListener);
        }
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(teams))
            return teams.size();
        else
            return 0;
    }

    public void setData(List<UserTeam> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    /**
     * The new listener reaches only rows bound after this call, because each holder receives it in
     * bindData.
     */
    public void setItemListener(OnViewItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
