/*
 * Shows a list of WatchSchedule entries in a RecyclerView. onCreateViewHolder inflates
 * living_list_item and binds its views through ViewHolder, and onBindViewHolder fills each row
 * from the schedule at that position. The adapter keeps the list reference it was given rather
 * than a copy.
 */
package net.renleria.scheduledatapage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.db.WatchSchedule;
import net.renleria.util.CollectionUtil;

public class LivingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<WatchSchedule> schedules;
    public Context context;
    public LayoutInflater inflater;

    public LivingListAdapter(Context context, List<WatchSchedule> schedules){
        this.context = context;
        this.schedules= schedules;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        // When CollectionUtil.isEmpty reports the list empty, the adapter reports zero rows
        // without calling size().
        if (!CollectionUtil.isEmpty(schedules)) {
            return schedules.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WatchSchedule schedule = schedules.get(position);
        // A null entry returns before any view is set, so the row keeps the contents it was last
        // bound with.
        if (schedule == null) return;
        // Keeps only the five characters at indexes 11 to 15 of the time string, so the string
        // must be at least 16 characters long; with a layout like yyyy-MM-dd HH:mm:ss that slice
        // is HH:mm.
        viewHolder.livingTime.setText(schedule.getTime().substring(11, 16));
        // A team name that is blank after trimming falls back to the same time slice.
        if (schedule.getTeamName() != null && schedule.getTeamName().trim().length() > 0) {
            viewHolder.actionTeam.setText(schedule.getTeamName());
        } else {
            viewHolder.actionTeam.setText(schedule.getTime().substring(11, 16));
        }
        // Turns each literal <br/> tag into a line break.
        viewHolder.actionMessage.setText(schedule.getMessage().replaceAll("<br/>", "\n"));
        String color = schedule.getColor();
        // The color must be a form Color.parseColor accepts, such as #RRGGBB; an empty one leaves
        // the text color as it was.
        if (!TextUtils.isEmpty(color)) {
            viewHolder.actionMessage.setTextColor(Color.parseColor(color));
        }
        // The first row gets the red dot and every other row the gray one.
        if (position == 0) {
            viewHolder.homeAwayDot.setImageResource(R.drawable.btn_ellipse_red);
        } else {
            viewHolder.homeAwayDot.setImageResource(R.drawable.btn_ellipse_gray);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.living_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.living_time)
        public TextView livingTime;
        @BindView(R.id.home_away_dot)
        public AppCompatImageView homeAwayDot;
        @BindView(R.id.action_team)
        public TextView actionTeam;
        @BindView(R.id.action_message)
        public TextView actionMessage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
