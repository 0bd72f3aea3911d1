/*
 * Lists Season records in a ListView, each row showing the season abbreviation and a coloured
 * status label derived from the season's status string. Rows are reused through a ViewHolder kept
 * in the view tag, and both text views are set again on every bind.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.Season;

public class SeasonAdapter extends BaseAdapter
{
    public LayoutInflater inflater;
    /**
     * Kept as given, so getCount, getItem and getView read this list at call time.
     */
    public List<Season> seasons;
    public Context context;
     
    public SeasonAdapter(List<Season> data, Context context)
    {
        inflater=LayoutInflater.from(context);
        seasons = data;
        this.context = context;
    }
     
    /*ViewHolder类中包含了一个列表中的一条项目中所显示的所有控件*/
    public static class ViewHolder
    {
        public TextView seasonName;
        public TextView seasonStatus;
    }
     
    @Override
    public int getCount()
    {
        return seasons.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return seasons.get(arg0);
    }

    @Override
    public long getItemId(int arg0)
    {
        // Ids are positions, not season identifiers.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;

        if (convertView == null) {
            // A new row is inflated without a parent, and its two text views are looked up once
            // and kept in the holder.
            convertView = inflater.inflate(R.layout.season_item, null);

            holder = new ViewHolder();
            holder.seasonName = (TextView) convertView.findViewById(R.id.tx_season_name);
            holder.seasonStatus = (TextView) convertView.findViewById(R.id.tx_season_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The abbreviation is rebound on each call, so a recycled row shows the season now at this
        // position.
        holder.seasonName.setText(seasons.get(position).getAbbreviation());
        // Comparing against the constant means a null status does not throw. Only "before", "on"
        // and "after" set the text and colour; any other status, null included, shows no text.
        if ("before".equals(seasons.get(position).getStatus())) {
            holder.seasonStatus.setText(context.getString(R.string.season_unactive));
            holder.seasonStatus.setTextColor(ContextCompat.getColor(context,R.color.text_gray));
        } else if ("on".equals(seasons.get(position).getStatus())){
            holder.seasonStatus.setText(context.getString(R.string.season_ongoning));
            holder.seasonStatus.setTextColor(ContextCompat.getColor(context,R.color.cl_renleria_orange));
        } else if ("after".equals(seasons.get(position).getStatus())){
            holder.seasonStatus.setText(context.getString(R.string.ic_uploaded));
            holder.seasonStatus.setTextColor(ContextCompat.getColor(context,R.color.text_head2));
        } else {
            // Empty text clears a label left over from a recycled row.
            holder.seasonStatus.setText("");
        }

        return convertView;
    }

}
