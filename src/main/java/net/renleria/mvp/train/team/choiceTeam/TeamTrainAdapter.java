/*
 * Lists TeamTrain items in a RecyclerView. setData replaces the list and redraws every row, and
 * each row is made by TeamTrainHolder and bound with the current click listener.
 */
package net.renleria.mvp.train.team.choiceTeam;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.util.CollectionUtil;

public class TeamTrainAdapter extends RecyclerView.Adapter<TeamTrainHolder>{
    public List<TeamTrain> data;
    public OnViewItemClickListener itemListener;
    @Override
    public TeamTrainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TeamTrainHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(TeamTrainHolder holder, int position) {
        TeamTrain teamInfo = data.get(position);
        // A null entry is skipped, so a recycled row keeps whatever it showed before.
        if(teamInfo!=null)
            holder.bindData(teamInfo,position,itemListener);

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the adapter can be drawn before setData is
        // called.
        if(!CollectionUtil.isEmpty(data))
            return data.size();
        else
            return 0;
    }

    public void setData(List<TeamTrain> data) {
        this.data = data;
        // The caller's list is kept as is and every row is redrawn, with no per-item change
        // detection.
        this.notifyDataSetChanged();
    }

    public void setItemListener(OnViewItemClickListener itemListener) {
        // Each holder captures the listener when it is bound, so a listener set later reaches only
        // rows bound after that.
        this.itemListener = itemListener;
    }
}
