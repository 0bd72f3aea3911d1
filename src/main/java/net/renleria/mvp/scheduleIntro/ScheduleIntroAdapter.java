/*
 * Renders a schedule's intro screen as one RecyclerView list of ScheduleIntro rows, where each
 * row's type code picks both the holder built in onCreateViewHolder and the branch taken in
 * onBindViewHolder. The codes map as follows: 1 or any unlisted value to a title, 2 to the league
 * header, 3 to a role, 4 and 5 to nested referee and recorder lists, 6 to a history entry, and 7
 * to time and venue info. Rows arrive through setData. The activity given at construction supplies
 * layout managers and opens the league screen.
 */
package net.renleria.mvp.scheduleIntro;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.schedulelive.event.CommonEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ScheduleIntroAdapter extends RecyclerView.Adapter {

    /**
     * Context for the nested lists' layout managers and for starting LeagueActivity.
     */
    public Activity activity;

    /**
     * Rows shown. This stays null until setData, and it receives the presenter's own list
     * reference.
     */
    public List<ScheduleIntro> items;

    /**
     * Created on the first bind of a type-4 row and reused by every later one, so the type passed
     * at creation stays fixed.
     */
    public RoleAdapter refereeAdapter;

    /**
     * 记录员
     */
    public RoleAdapter recordAdapter;

    public ScheduleIntroAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // When CollectionUtil reports the list empty, the count is zero, so no row is bound before
        // setData supplies data.
        if (!CollectionUtil.isEmpty(items)) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!CollectionUtil.isEmpty(items)) {
            // The row's own type code selects the holder; the fallback value 1 would build a title
            // holder.
            return items.get(position).getType();
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleIntro scheduleIntro = items.get(position);
        if (scheduleIntro == null)
            return;
        // Title rows are tagged 2 and all other rows 3. Every row's content description is its
        // title name, and both are set before any type-specific branch, so rows that return early
        // still carry them.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            String title = scheduleIntro.getTitleName();
            titleViewHolder.mTextView.setText(title);
            titleViewHolder.itemView.setTag(2);
            titleViewHolder.itemView.setContentDescription(title);
        } else {
            holder.itemView.setTag(3);
            holder.itemView.setContentDescription(scheduleIntro.getTitleName());
            if (holder instanceof ScheduleInfoViewHolder) {
                holder.itemView.setTag(3);
                ScheduleInfoViewHolder scheduleInfoViewHolder = (ScheduleInfoViewHolder) holder;
                ScheduleIntroItem scheduleIntroItem = scheduleIntro.getItem();
                if (scheduleIntroItem == null)
                    return;
                NewSchedule schedule = scheduleIntroItem.getSchedule();
                if (schedule == null)
                    return;
                // A missing match time or venue shows a fixed placeholder text instead of an empty
                // field.
                String time = schedule.getMatchTime() != null ? AppUtils.ymdHmTimeFormat(schedule.getMatchTime()) : "未设置";
                scheduleInfoViewHolder.mScheduleTime.setText(time);
                String location = schedule.getVenueName() != null ? schedule.getVenueName() : "未设置";
                scheduleInfoViewHolder.mLocation.setText(location);
                // Schedule type 1 shows the stage name only when it is non-empty, type 2 always
                // hides the stage layout, and any other type leaves the layout's visibility as it
                // was.
                if (schedule.getScheduleType() == 1) {
                    String stageName = schedule.getStageName();
                    if (TextUtils.isEmpty(stageName)) {
                        scheduleInfoViewHolder.mScheduleTypeLayout.setVisibility(View.GONE);
                    } else {
                        scheduleInfoViewHolder.mScheduleType.setText(stageName);
                        scheduleInfoViewHolder.mScheduleTypeLayout.setVisibility(View.VISIBLE);
                    }
                } else if (schedule.getScheduleType() == 2) {
                    scheduleInfoViewHolder.mScheduleTypeLayout.setVisibility(View.GONE);
                }
            } else if (holder instanceof LeagueViewHolder) {
                LeagueViewHolder leagueViewHolder = (LeagueViewHolder) holder;
                ScheduleIntroItem scheduleIntroItem = scheduleIntro.getItem();
                if (scheduleIntroItem == null)
                    return;
                NewSchedule schedule = scheduleIntroItem.getSchedule();
                if (schedule == null)
                    return;
                String name = schedule.getLeagueName() != null ? schedule.getLeagueName() : "";
                leagueViewHolder.mLeagueName.setText(name);
                String logo = schedule.getLeagueLogo();
                // Each bind posts the logo in a CommonEvent on the default EventBus, so the post
                // repeats whenever this row is bound again.
                EventBus.getDefault().post(new CommonEvent(0, logo));
                LogoGlide.team(logo)
                        .into(leagueViewHolder.mCircleImageView);
                // The listener is replaced on each bind and captures this row's schedule, so a
                // click opens the league of the schedule bound last.
                leagueViewHolder.itemView.setOnClickListener(v -> {
                    activity.startActivity(LeagueActivity.newIntent(activity, Long.valueOf(schedule.getLeagueId())));
                });
            } else if (holder instanceof RoleViewHolder) {
                RoleViewHolder roleViewHolder = (RoleViewHolder) holder;
                ScheduleIntroItem scheduleIntroItem = scheduleIntro.getItem();
                if (scheduleIntroItem == null)
                    return;
                // Only the first entry of the represents list is shown, and the row's type code is
                // passed on to the holder.
                Role role = scheduleIntroItem.getRepresents().get(0);
                if (role == null)
                    return;
                roleViewHolder.setInfo(role, scheduleIntro.getType());
            } else if (holder instanceof ScheduleListViewHolder) {
                ScheduleListViewHolder listViewHolder = (ScheduleListViewHolder) holder;
                ScheduleIntroItem scheduleIntroItem = scheduleIntro.getItem();
                int type = scheduleIntro.getType();
                // Type 4 lists referees in a vertical list and type 5 lists recorders in a
                // two-column grid. Each bind installs a new layout manager but reuses the single
                // shared adapter for that type.
                switch (type) {
                    case 4:
                        if (scheduleIntroItem == null)
                            return;
                        if (refereeAdapter == null) {
                            refereeAdapter = new RoleAdapter(scheduleIntro.getType());
                        }
                        setupRecycler(scheduleIntroItem.getReferees(), listViewHolder.mRecyclerView, new LinearLayoutManager(activity), refereeAdapter);
                        break;
                    case 5:
                        if (scheduleIntroItem == null)
                            return;
                        if (recordAdapter == null) {
                            recordAdapter = new RoleAdapter(scheduleIntro.getType());
                        }
                        setupRecycler(scheduleIntroItem.getRecords(), listViewHolder.mRecyclerView, new GridLayoutManager(activity, 2), recordAdapter);
                        break;
                    default:
                        break;
                }
            } else if (holder instanceof HistoryViewHolder) {
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                if (scheduleIntro.getNewSchedules() == null)
                    return;
                // The flag is true only for the last row, for example position 9 when there are 10
                // rows.
                historyViewHolder.setInfo(scheduleIntro.getNewSchedules(), position == items.size() - 1);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 4 and 5 inflate the same nested-list layout; the bind step tells them apart by the
        // row's type code.
        switch (viewType) {
            case 2:
                return new LeagueViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.schedule_league_item_layout, parent, false));
            case 3:
                return RoleViewHolder.instance(parent);
            case 4:
                return new ScheduleListViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.schedule_recycler_item_layout, parent, false));
            case 5:
                return new ScheduleListViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.schedule_recycler_item_layout, parent, false));
            case 6:
                return HistoryViewHolder.instance(parent);
            case 7:
                return new ScheduleInfoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.schedule_info_item_layout, parent, false));

            case 1:
            default:
                // Any type code not listed above, including 1, falls back to a title row.
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_title, parent, false));

        }
    }

    /**
     * Replaces the list reference and redraws every row. Because the list is stored as given, the
     * caller's later changes to it appear after the next notify.
     */
    public void setData(List<ScheduleIntro> scheduleIntroList) {
        this.items = scheduleIntroList;
        notifyDataSetChanged();
    }

    /**
     * Holds the title text for rows with type code 1 or an unlisted code.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.common_title)
        public TextView mTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so every annotated id must exist in the
            // inflated layout with the declared view type.
            ButterKnife.bind(this, itemView);
        }
    }

    public class LeagueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_league_icon)
        public CircleImageView mCircleImageView;

        @BindView(R.id.schedule_league_name)
        public TextView mLeagueName;

        public LeagueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the match time, venue and stage views for type-7 rows; the stage layout is shown or
     * hidden on each bind.
     */
    public class ScheduleInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_time)
        public TextView mScheduleTime;

        @BindView(R.id.schedule_location)
        public TextView mLocation;

        @BindView(R.id.schedule_type_layout)
        public LinearLayout mScheduleTypeLayout;

        @BindView(R.id.schedule_type)
        public TextView mScheduleType;

        public ScheduleInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ScheduleListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_role_recycler)
        public RecyclerView mRecyclerView;

        public ScheduleListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Attaches the layout manager and the role adapter to the nested list, then gives that adapter
     * the role list to display.
     */
    private void setupRecycler(List<Role> roleList, RecyclerView recyclerView, RecyclerView.LayoutManager manager, RoleAdapter roleAdapter) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(roleAdapter);
        roleAdapter.setData(roleList);
    }
}
