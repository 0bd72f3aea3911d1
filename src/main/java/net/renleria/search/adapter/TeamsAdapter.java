/*
 * Holds a list of TeamModel rows and feeds it to a RecyclerView. Each row is created by
 * BaseTeamViewHolder.newInstance and filled through bindData. The list-editing methods only change
 * the backing list and send no change notice, so the view picks up an edit only after the caller
 * makes a RecyclerView notify call.
 */
package net.renleria.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.db.TeamModel;
import net.renleria.search.viewholder.BaseTeamViewHolder;

public class TeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseAdapterInterface<TeamModel> {

    /**
     * The one-argument constructor keeps the caller's list by reference, so an edit on either side
     * shows up on the other.
     */
    public List<TeamModel> teams;

    public TeamsAdapter(){
        this(new ArrayList<>());
    }
    public TeamsAdapter(List<TeamModel> teams){
        this.teams = teams;
    }

    @Override
    public void add(TeamModel item) {
        teams.add(item);
    }

    @Override
    public void add(int position, TeamModel item) {
        teams.add(position,item);
    }

    @Override
    public void addAll(List<TeamModel> allMember) {
        teams.addAll(allMember);
    }

    @Override
    public void clearAll() {
        teams.clear();
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only BaseTeamViewHolder, whatever the
        // view type.
        BaseTeamViewHolder teamViewHolder = (BaseTeamViewHolder) holder;
        teamViewHolder.bindData(teams.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseTeamViewHolder.newInstance(parent);
    }
}
