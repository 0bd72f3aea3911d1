/*
 * Shows match plans as an expandable tree. Rows of type 11 are parents, type 9 rows are
 * single-group cards, and all other types use the multi-team card. Each parent holder receives
 * clickListener: expanding inserts the parent's child list right after the parent, and hiding
 * removes as many rows as that list holds. A parent's position is looked up by uuid at click time
 * rather than stored. setData must run before any expand or hide, because both index into items
 * directly.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.adapter.AgainstItemDataClickListener;
import net.renleria.leaguepage.adapter.AgainstParentViewHolder;
import net.renleria.leaguepage.adapter.BaseViewHolder;
import net.renleria.leaguepage.adapter.MoreTeamViewHolder;
import net.renleria.leaguepage.adapter.ShowAgainstPlanModel;
import net.renleria.leaguepage.adapter.SingleViewHolder;
import net.renleria.util.CollectionUtil;

public class EncounterTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    public Context context;
    public List<ShowAgainstPlanModel> items;
    public final int singleViewType = 9;
    public final int moreTeamViewType = 12;


    public EncounterTreeAdapter(Context context) {
        this.context = context;
    }


    /**
     * Scans from the top and returns the first row whose uuid matches the given one, ignoring
     * case, or -1 when nothing matches. The uuid argument must not be null.
     */
    public int indexOfUuid(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (uuid.equalsIgnoreCase(items.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts in place and reports only the new range, so existing rows keep their holders. The
     * index must lie between 0 and the current list size.
     */
    public void addAll(List<ShowAgainstPlanModel> newItems, int index) {
        items.addAll(index, newItems);
        notifyItemRangeInserted(index, newItems.size());
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(items)) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = this.items.get(position).getItemType();
        // Types 9 and 11 pass through as their own view types; any other value, say 5, becomes 12.
        if (itemType == singleViewType || itemType == 11) {
            return itemType;
        } else {
            return moreTeamViewType;
        }
    }

    public void setData(List<ShowAgainstPlanModel> showAgainstPlanModels) {
        this.items = showAgainstPlanModels;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ShowAgainstPlanModel planModel = items.get(position);
        if (planModel != null) {
            if (holder instanceof AgainstParentViewHolder) {
                AgainstParentViewHolder viewHolder = (AgainstParentViewHolder) holder;
                viewHolder.bindView(items.get(position), position, clickListener);
            } else if (holder instanceof SingleViewHolder) {
                SingleViewHolder viewHolder = (SingleViewHolder) holder;
                // Single-group rows show the bind schedules of the first group only.
                List data = planModel.getAgGroupList().get(0).getBindSchedules();
                viewHolder.twoTeamOnlySetData(data, planModel.getItemType());
            } else if (holder instanceof MoreTeamViewHolder) {
                MoreTeamViewHolder viewHolder = (MoreTeamViewHolder) holder;
                viewHolder.moreTeamTreeSetData(context, planModel);
            }
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == singleViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_team_encounter_item_layout, null);
            return new SingleViewHolder(view);
        } else if (viewType == 11) {
            // Parent rows are inflated against the parent with attachToRoot set to false, unlike
            // the other two layouts.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_parent, parent, false);
            return new AgainstParentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_team_encounter_item_layout, null);
            return new MoreTeamViewHolder(view);
        }
    }

    /**
     * One listener is shared by every parent holder. Both expand and hide assume that a parent's
     * children sit directly after the parent row.
     */
    public AgainstItemDataClickListener clickListener = new AgainstItemDataClickListener() {

        @Override
        public void onExpandChildren(ShowAgainstPlanModel bean) {


            int parentIndex = indexOfUuid(bean.getUuid());


            List<ShowAgainstPlanModel> showAgainstPlanModels = bean.getAgGroupList();


            if (showAgainstPlanModels == null) {

                return;
            }


            // With the parent at row 4 and three children, the children become rows 5 to 7.
            addAll(showAgainstPlanModels, parentIndex + 1);


        }

        @Override
        public void onHideChildren(ShowAgainstPlanModel bean) {


            int parentIndex = indexOfUuid(bean.getUuid());


            List<ShowAgainstPlanModel> showAgainstPlanModels = bean.getAgGroupList();


            if (showAgainstPlanModels == null) {

                return;
            }


            // Removes exactly as many rows as the parent's current child list holds, so that list
            // must keep its size between expand and hide.
            removeRange(parentIndex + 1, showAgainstPlanModels.size());
        }
    };

    /**
     * Removes at the same index itemCount times, because each removal shifts the later rows up.
     * For example, position 5 with count 3 drops the rows that were at 5, 6 and 7, then reports
     * that range to the view.
     */
    public void removeRange(int position, int itemCount) {


        for (int i = 0; i < itemCount; i++) {
            items.remove(position);
        }

        notifyItemRangeRemoved(position, itemCount);
    }

}
