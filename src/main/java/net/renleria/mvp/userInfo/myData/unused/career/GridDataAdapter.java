/*
 * Feeds a RecyclerView with stat cells: each GridData becomes one inflated item showing its count
 * and its content text. setDataList swaps in a whole list and redraws every item, and each holder
 * gets its TextViews from ButterKnife when it is constructed.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.util.CollectionUtil;

public class GridDataAdapter extends RecyclerView.Adapter<GridDataAdapter.GridViewHolder> {


    public List<GridData> gridDataList;

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero items, so onBindViewHolder is not
        // reached without a list.
        return !CollectionUtil.isEmpty(gridDataList) ? gridDataList.size() : 0;
    }

    public void setDataList(List<GridData> dataList) {
        // The list is held by reference, not copied, and notifyDataSetChanged makes every visible
        // item rebind.
        this.gridDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {

        GridData gridData = gridDataList.get(position);
        if (gridData != null) {
            holder.mName.setText(gridData.getContent());
            // Appending "" turns the count into a String, so setText receives text whatever type
            // getCount returns.
            holder.mValue.setText(gridData.getCount() + "");
        }

    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_grid_data, parent, false);
        return new GridViewHolder(view);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_grid_data_value)
        public TextView mValue;
        @BindView(R.id.item_grid_data_name)
        public TextView mName;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
