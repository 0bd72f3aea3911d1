/*
 * Shows a list of choices as rows, each taken from a map with a label under "item_text" and a
 * checked flag under "item_check". getView reuses a holder stored as the view tag and shows either
 * the selected icon or the normal icon, never both. The adapter keeps no selection state of its
 * own; what a row shows comes only from its map.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import net.renleria.R;

public class GameOfWeekAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<HashMap<String, Object>> items;
    public Context context;

    public GameOfWeekAdapter(List<HashMap<String, Object>> items, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public int getCount() {
        // items must not be null, since its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.circul_item, null);
            // The three view lookups run once per new row view; the holder is stored as the tag
            // for reuse.
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.week_item_text);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_group_team_name_selected);
            holder.normalIcon = (ImageView) convertView.findViewById(R.id.iv_group_team_name_normal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String text = (String) items.get(position).get("item_text");
        // The flag is unboxed, so each map needs a Boolean under "item_check"; a missing entry
        // throws.
        boolean checkFlag = (Boolean) items.get(position).get("item_check");
        holder.text.setText(text);

        // Exactly one of the two icons is visible, and both are set on every bind, so a recycled
        // row never shows the wrong state.
        if (checkFlag) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.normalIcon.setVisibility(View.GONE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
            holder.normalIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView text;
        public ImageView selectedIcon;
        public ImageView normalIcon;
    }
}
