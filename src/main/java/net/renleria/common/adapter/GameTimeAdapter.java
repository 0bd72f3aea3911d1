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

/**
 * Lists the game times of GameTimeActivity, one row per time slot: its "selectedtime" and its
 * "selectednum" games, e.g. "15:00 2场", as the fixture generation screen writes them. The list
 * is held by reference, so the owner changes it and then calls notifyDataSetChanged.
 */
public class GameTimeAdapter extends BaseAdapter {

    public List<HashMap<String, Object>> gameTimes;
    public Context context;

    public GameTimeAdapter(List<HashMap<String, Object>> gameTimes, Context context) {
        this.gameTimes = gameTimes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return gameTimes.size();
    }

    @Override
    public Object getItem(int position) {
        return gameTimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.scheduleselect_time_item, parent, false);
        }
        HashMap<String, Object> gameTime = gameTimes.get(position);
        TextView timeValue = (TextView) convertView.findViewById(R.id.time_value);
        timeValue.setText(gameTime.get("selectedtime") + " " + gameTime.get("selectednum") + "场");
        return convertView;
    }
}
