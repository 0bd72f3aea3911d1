/*
 * Shows a list of match plans in a RecyclerView, drawing each plan as either a single-group card
 * or a multi-team card. setPlanModels swaps in the list and redraws it. getItemViewType maps each
 * plan's item type to 9 or 12, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row according to its holder class. The three extra strings given to
 * the constructor are passed unchanged to each click handler and to the multi-team holder.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.leaguepage.adapter.MoreTeamViewHolder;
import net.renleria.leaguepage.adapter.SingleViewHolder;
import net.renleria.manager.EncounterManager;
import net.renleria.util.CollectionUtil;

public class EncounterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AgainistPlanModel> planModels;
    public String extraC;
    public String extraD;
    public String extraE;

    public EncounterAdapter(Context context, String extraC, String extraD, String extraE) {
        this.context = context;
        this.extraC = extraC;
        this.extraD = extraD;
        this.extraE = extraE;
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be attached before
        // setPlanModels is ever called.
        if (!CollectionUtil.isEmpty(planModels)) {
            return planModels.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 9 keeps its own view type; any other value, for example 3 or 12, becomes 12,
        // the multi-team layout.
        int type = this.planModels.get(position).getItemType();
        if (type != 9) {
            return 12;
        }
        return 9;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AgainistPlanModel planModel = planModels.get(position);
        if (planModel != null) {
            if (holder instanceof SingleViewHolder) {
                final SingleViewHolder viewHolder = (SingleViewHolder) holder;
                // Only the first group of the plan is used. The schedule list and group id are
                // captured as finals, so the click handler below sends the values read at bind
                // time.
                final List bindSchedules = planModel.getAgGroupList().get(0).getBindSchedules();
                final String groupId = planModel.getAgGroupList().get(0).getAgainstGroupId() + "";
                viewHolder.twoTeamOnlySetData(bindSchedules, planModel.getItemType());
                viewHolder.itemView.setOnClickListener(v -> {
                    //点击子条目跳转的处理
                    EncounterManager.getInstance().startAtActivity(bindSchedules, position, groupId, extraC, extraD, extraE, context);
                });
            } else if (holder instanceof MoreTeamViewHolder) {
                MoreTeamViewHolder viewHolder = (MoreTeamViewHolder) holder;
                viewHolder.moreTeamSetData(context, position, planModel, extraC, extraD, extraE);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 9 gets the multi-team layout, which covers both values
        // getItemViewType can return.
        if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_team_encounter_item_layout, null);
            return new SingleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_team_encounter_item_layout, null);
            return new MoreTeamViewHolder(view);
        }
    }


    /**
     * Stores the caller's list reference as it is and redraws every row.
     */
    public void setPlanModels(List<AgainistPlanModel> planModels) {
        this.planModels = planModels;
        this.notifyDataSetChanged();
    }
}
