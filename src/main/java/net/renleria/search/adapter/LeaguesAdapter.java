/*
 * Backs a RecyclerView with a list of LeagueInfo, each row shown by a BaseLeagueViewHolder that
 * receives its item through bindData. The list is either the one passed in or a new empty
 * ArrayList. The add and clear methods change it directly and call no notify method, so callers
 * have to tell the RecyclerView about changes themselves.
 */
package net.renleria.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.network.pojo.LeagueInfo;
import net.renleria.search.viewholder.BaseLeagueViewHolder;

public class LeaguesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseAdapterInterface<LeagueInfo> {

    public List<LeagueInfo> leagues;

    public LeaguesAdapter() {
        this(new ArrayList<>());
    }

    public LeaguesAdapter(List<LeagueInfo> data) {
        this.leagues = data;
    }

    @Override
    public void add(LeagueInfo data) {
        leagues.add(data);
    }

    @Override
    public void add(int position, LeagueInfo data) {
        leagues.add(position, data);
    }

    @Override
    public void addAll(List<LeagueInfo> data) {
        leagues.addAll(data);
    }

    @Override
    public void clearAll() {
        leagues.clear();
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseLeagueViewHolder instances.
        BaseLeagueViewHolder viewHolder = (BaseLeagueViewHolder) holder;
        viewHolder.bindData(leagues.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseLeagueViewHolder.newInstance(parent);
    }
}
