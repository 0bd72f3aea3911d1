/*
 * Lists TeamAdmins in a ListView, one single-text row per admin showing the user name, reusing
 * recycled rows through a tag-held ViewHolder.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamAdmins;

public class TeamAdminAdapter extends BaseAdapter {

    public List<TeamAdmins> admins;
    public Context context;
    public LayoutInflater inflater;

    public TeamAdminAdapter(Context context, List<TeamAdmins> admins) {
        this.context = context;
        this.admins = admins;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // Reads the list live, so a caller that changes admins must call notifyDataSetChanged.
        return admins.size();
    }

    @Override
    public Object getItem(int position) {
        return admins.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamAdmins admin = admins.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout params on the item's root are not applied.
            convertView = inflater.inflate(R.layout.text_one_item, null);
            holder = new ViewHolder();
            holder.setPresetText((TextView) convertView.findViewById(R.id.preset_text));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Only the text is set per bind; the cached TextView is reused for whichever admin lands
        // in this row.
        holder.getPresetText().setText(admin.getUserName());
        return convertView;

    }

    public class ViewHolder {
        public TextView presetText;

        public TextView getPresetText() {
            return presetText;
        }

        /**
         * Stores the view and returns it unchanged.
         */
        public TextView setPresetText(TextView presetText) {
            this.presetText = presetText;
            return presetText;
        }
    }
}
