/*
 * Shows league groups by name in a list. One row, given by position at construction, is marked
 * with a visible selection icon.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.LeagueGroup;

public class ExistLeagueGroupsAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<LeagueGroup> dataSource;
    /**
     * Fixed at construction; a value outside the list, such as -1, marks no row.
     */
    private int selectedPosition = -1;
    public ExistLeagueGroupsAdapter(List<LeagueGroup> leagueGroups,Context context,int selectedPosition){
        inflater = LayoutInflater.from(context);
        this.dataSource = leagueGroups;
        this.selectedPosition = selectedPosition;
    }
    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is made once per inflated view and kept in its tag.
        if(convertView == null){
           convertView = inflater.inflate(R.layout.stage_group_add_item,null);
            ViewHolder holder = new ViewHolder();
            holder.showName = (TextView)convertView.findViewById(R.id.tx_stage_group_add_exist_name);
            holder.selectFlag = (ImageView)convertView.findViewById(R.id.iv_stage_group_add_exist_selected);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder)convertView.getTag();
        holder.showName.setText(dataSource.get(position).getShowName());
        // Both branches are needed because rows are recycled: a view that showed the marker must
        // hide it when bound to another position.
        if(selectedPosition == position){
            holder.selectFlag.setVisibility(View.VISIBLE);
        }else{
            holder.selectFlag.setVisibility(View.GONE);
        }
        return convertView;
    }




    static class ViewHolder {
        TextView showName;
        ImageView selectFlag;
    }
}
