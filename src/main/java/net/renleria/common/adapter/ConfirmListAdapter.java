/*
 * Shows a schedule confirmation list built from string maps and groups matches that share the same
 * "scheduletime" and "hour". getItemViewType marks a row as a header when it starts the list or
 * differs from the row above in either value, and getView uses that type to show or hide the date
 * text. Each map must hold "scheduletime", "hour" and "schedule" as strings.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import net.renleria.R;

public class ConfirmListAdapter extends BaseAdapter {
    /**
     * Values returned by getItemViewType.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public LayoutInflater inflater;
    public List<HashMap<String, Object>> items;

    public ConfirmListAdapter(Context context, List<HashMap<String, Object>> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        HashMap<String, Object> item = items.get(position);
        // Only the entry directly above is compared, so only adjacent equal times form a group;
        // rows at 18:00, 18:00 and 19:00 on one date give header, item, header.
        if(position == 0){
            return TYPE_HEADER;
        }else{
            HashMap<String, Object> item1 = items.get(position - 1);
            String time = (String) item.get("scheduletime");
            String time1 = (String) item1.get("scheduletime");
            String hour = (String) item.get("hour");
            String hour1 = (String) item1.get("hour");
            if(time.equals(time1) && hour.equals(hour1)){
                return TYPE_ITEM;
            }else {
                return TYPE_HEADER;
            }
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.schedule_confirm_item, null);
            holder = new ViewHolder();
            holder.timeText = (TextView) view.findViewById(R.id.time_text);
            holder.scheduleTime = (TextView) view.findViewById(R.id.schedul_time);
            holder.homeTeam = (TextView) view.findViewById(R.id.hometeam);
            holder.awayTeam = (TextView) view.findViewById(R.id.awayteam);
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }
        HashMap<String, Object> item = items.get(i);
        String hour = (String) item.get("hour");

        String fullTime = (String) item.get("scheduletime");
        // "scheduletime" is split on spaces and "schedule" on "-", so the first needs a space and
        // the second a hyphen; "Lions-Tigers" gives home "Lions" and away "Tigers".
        String[] time = fullTime.split(" ");
        String schedule = (String) item.get("schedule");
        String[] scheduleTeam = schedule.split("-");
        switch (getItemViewType(i)){
            case TYPE_HEADER:
                // Header rows show the date part, which is the text before the first space.
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time[0]);
                holder.scheduleTime.setText(hour);
                holder.homeTeam.setText(scheduleTeam[0]);
                holder.awayTeam.setText(scheduleTeam[1]);
                break;
            case TYPE_ITEM:
                // Item rows hide the date text, so only headers show a date.
                holder.timeText.setVisibility(View.GONE);
                holder.timeText.setText(time[1]);
                holder.scheduleTime.setText(hour);
                holder.homeTeam.setText(scheduleTeam[0]);
                holder.awayTeam.setText(scheduleTeam[1]);
                break;
        }
        return view;
    }

    /**
     * Holds the four looked-up views in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder{
        public TextView timeText;
        public TextView scheduleTime;
        public TextView homeTeam;
        public TextView awayTeam;
    }
}
