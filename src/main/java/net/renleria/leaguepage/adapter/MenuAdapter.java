/*
 * ListView adapter for a menu of league statistics that shows each entry's display name and
 * highlights the one row at selectItem. Callers move the highlight through setSelectItem, which
 * stores the index and redraws the list. Rows reuse their inflated view through a ViewHolder kept
 * in the view's tag.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.renleria.R;
import net.renleria.model.LeagueStatistics;

public class MenuAdapter extends BaseAdapter {

    public Context context;

    public final List<LeagueStatistics> statisticsList;

    /**
     * Index of the highlighted row, starting at the first; it is not checked against the list
     * size, so an index outside it highlights no row.
     */
    public int selectItem = 0;

    public MenuAdapter(Context context,List<LeagueStatistics> statisticsList) {
        this.context = context;
        this.statisticsList = statisticsList;
    }

    @Override
    public int getCount() {
        return statisticsList.size();
    }

    @Override
    public Object getItem(int position) {
        return statisticsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public int getSelectItem() {
        return selectItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context,
                    R.layout.item_menu, null);
            ViewHolder.setNameView(holder,(TextView) convertView.findViewById(R.id.item_name));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both colours are set on every call, in either branch, because a recycled row may still
        // carry the colours of the row it showed before.
        if (position == selectItem) {
            ViewHolder.getNameView(holder).setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
            ViewHolder.getNameView(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        } else {
            ViewHolder.getNameView(holder).setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            ViewHolder.getNameView(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.league_data_menu_default));
        }

        ViewHolder.getNameView(holder).setText(statisticsList.get(position).getShowName());
        return convertView;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public static class ViewHolder {

        public TextView nameView;

        public static TextView getNameView(ViewHolder holder) {
            return holder.nameView;
        }

        public static TextView setNameView(ViewHolder holder,TextView nameView) {
            holder.nameView = nameView;
            return nameView;
        }
    }



}
