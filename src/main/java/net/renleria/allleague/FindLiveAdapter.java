/*
 * Shows a list of live covers with one LiveViewHolder per cover. setData swaps in a new list and
 * redraws every row.
 */
package net.renleria.allleague;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.util.CollectionUtil;

public class FindLiveAdapter extends RecyclerView.Adapter<LiveViewHolder> {

    public Context context;
    public List<FindLiveCover> covers;

    public FindLiveAdapter(Context context, List<FindLiveCover> covers) {
        this.context = context;
        this.covers = covers;
    }

    /**
     * This constructor leaves covers null, so the list shows no rows until setData is called.
     */
    public FindLiveAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(covers)) {
            return covers.size();
        }
        return 0;
    }

    public void setData(List<FindLiveCover> covers) {
        // Only the reference is stored; later changes to the same list show only after another
        // notify.
        this.covers = covers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {
        FindLiveCover live = covers.get(position);
        // A null entry skips binding, so a recycled holder keeps whatever it showed before.
        if (live != null) {
            holder.setLive(live,position,false);
        }
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LiveViewHolder.newInstance(parent, context);
    }
}
