/*
 * Shows a list of match schedules in a RecyclerView, one row per Schedule, and opens the chosen
 * schedule when a row is tapped. Callers append data with updateScheduleListData and empty it with
 * clearScheduleListData. onCreateViewHolder inflates a row whose views the ViewHolder binds
 * through ButterKnife, and onBindViewHolder fills them from the Schedule at that position. Rows
 * are recycled, so the bind step resets every visibility and color it may change. A single
 * progress dialog is shared by all rows: a tap shows it and the jump callback dismisses it.
 */
package net.renleria.mvp.scheduleIntro;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.Constants;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ViewHolder> {

    public Activity activity;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Created on the first row tap and reused for later taps; null until then.
     */
    public CustomProgressDialog progressDialog;
    public ScheduleLiveInfoManager liveInfoManager;
    /**
     * Owned by the adapter: it is created here and filled by copying, so clearing it never touches
     * a list a caller passed in. Null until the first update.
     */
    public List<Schedule> scheduleList;

    private void dismissProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    public ScheduleListAdapter(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.layout_schedule_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Empties the list in place and refreshes all rows; does nothing when no data was ever set.
     */
    public void clearScheduleListData() {
        if (scheduleList == null) {
            return;
        }
        scheduleList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(scheduleList) ? 0 : scheduleList.size();
    }

    /**
     * Returns null for a null or empty list; otherwise the position must be in range, because
     * List.get throws for anything else.
     */
    public Schedule getScheduleByPosition(int position) {
        return CollectionUtil.isEmpty(scheduleList) ? null : scheduleList.get(position);
    }

    /**
     * Appends the given schedules after the current ones, so successive pages accumulate; a null
     * argument is ignored. It does not notify the adapter, so new rows are shown only after one of
     * the adapter's notify methods is called.
     */
    public void updateScheduleListData(List<Schedule> scheduleList) {
        if (scheduleList == null) {
            return;
        }
        if (this.scheduleList == null) {
            this.scheduleList = new ArrayList<>();
        }
        this.scheduleList.addAll(scheduleList);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled row showing whatever it was last
        // bound to.
        final Schedule schedule = scheduleList.get(position);
        if (schedule == null) {
            return;
        }

        //处理热度
        if (schedule.getVideoLiveStatus() != null && ((schedule.getVideoLiveStatus() == 1) || (schedule.getVideoLiveStatus() == 2)) && (schedule.getOnlineHotCount() != null && !schedule.getOnlineHotCount().isEmpty())) {
            // The heat row shows only when the video live status is 1 or 2 and the count text is
            // non-empty; otherwise it is removed from the layout.
            holder.hotLayout.setVisibility(View.VISIBLE);
            holder.hot.setText(schedule.getOnlineHotCount());
        } else {
            holder.hotLayout.setVisibility(View.GONE);
        }
        // Scores are made visible again first, because an earlier bind of a 'before' match may
        // have hidden them in this recycled holder.
        holder.mAwayTeamScore.setVisibility(View.VISIBLE);
        holder.mHomeTeamScore.setVisibility(View.VISIBLE);
        int homeScore = schedule.getHomeTeamScore();
        int awayScore = schedule.getAwayTeamScore();
        // A positive balance means the home side leads. For a 3 to 1 score the balance is 2, so
        // the home triangle shows and the home score takes the win color. A 2 to 2 tie keeps both
        // triangles hidden and both scores grey.
        int balance = homeScore - awayScore;
        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(holder.mHomeTeamIcon);
        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(holder.mAwayTeamIcon);
        holder.mHomeTeamName.setText(schedule.getHomeTeamName());
        holder.mHomeTeamScore.setText(String.valueOf(homeScore));
        holder.mAwayTeamName.setText(schedule.getAwayTeamName());
        holder.mAwayTeamScore.setText(String.valueOf(awayScore));
        // Both markers and both colors are reset before the comparison, so a recycled row never
        // keeps the previous match's winner marking.
        holder.mHomeLeftTriangle.setVisibility(View.INVISIBLE);
        holder.mAwayLeftTriangle.setVisibility(View.INVISIBLE);
        holder.mHomeTeamScore.setTextColor(ContextCompat.getColor(context, R.color.renleria_common_color_grey));
        holder.mAwayTeamScore.setTextColor(ContextCompat.getColor(context, R.color.renleria_common_color_grey));
        if (balance > 0) {
            holder.mHomeLeftTriangle.setVisibility(View.VISIBLE);
            holder.mHomeTeamScore.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
        } else if (balance < 0) {
            holder.mAwayLeftTriangle.setVisibility(View.VISIBLE);
            holder.mAwayTeamScore.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
        }
        String matchTime = schedule.getMatchTime();
        // Takes characters 11 to 15, which for a time text shaped like yyyy-MM-dd HH:mm:ss is the
        // HH:mm part. A text shorter than 16 characters makes substring throw.
        holder.mTimeTextView.setText(matchTime.substring(11, 16));
        holder.mScheduleLeagueName.setText(schedule.getLeagueName());

        // A match with status before has no result yet, so both scores and both markers are
        // hidden, overriding the winner marking set above.
        if ("before".equals(schedule.getMatchStatus())) {
                holder.mAwayTeamScore.setVisibility(View.INVISIBLE);
                holder.mHomeTeamScore.setVisibility(View.INVISIBLE);
                holder.mHomeLeftTriangle.setVisibility(View.INVISIBLE);
                holder.mAwayLeftTriangle.setVisibility(View.INVISIBLE);
        }

        // The displayed status is derived from the schedule together with its video live status. A
        // status with no case here leaves the status text and color as the holder last had them.
        switch (Constants.ScheduleStatus.getDisplayMatchStatus(schedule, schedule.getVideoLiveStatus())) {
            case COMING:
                holder.mLiveStatusTextView.setText("开始");
                holder.mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.renleria_common_color_black));
                break;
            case VIDEO_LIVE:
                holder.mLiveStatusTextView.setText(R.string.renleria_common_video_live);
                holder.mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                break;
            case LIVE:
                holder.mLiveStatusTextView.setText(R.string.renleria_common_text_live);
                holder.mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                break;
            // Single and multiple playback share one label and one color.
            case PLAYBACK:
            case MULTIPLE_PLAYBACK:
                holder.mLiveStatusTextView.setText(R.string.video_back);
                holder.mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.living_bg));
                break;
            case END:
                holder.mLiveStatusTextView.setText("已结束");
                holder.mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.renleria_common_color_grey));
                break;
        }

        holder.itemView.setOnClickListener(v -> {
            // A tap that follows another one too quickly is ignored.
            if (AppUtils.isFastDoubleClick()) return;
            //判断当前是否暂存登陆
            if (AccountBiz.checkIfExistCurrentAccountToLogin(activity)) {
                // When the account check returns true, the tap ends here after setting the
                // activity's transition animation, without counting the event or opening the
                // schedule.
                activity.overridePendingTransition(R.anim.slide_in_from_bottom
                        , -1);
                return;
            }
            JAnalyticsManager.getInstance().onCountEvent(context,"01007");
            if (progressDialog == null)
                progressDialog = CustomProgressDialog.createDialog(context, false);
            // The dialog is made non-cancelable on every tap, so the user cannot dismiss it by
            // touch or the back key while the jump is pending.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The lambda passed to jumpSchedule is the only place the shared dialog is dismissed.
            ScheduleJumpManager.getInstance().jumpSchedule(activity,schedule.getScheduleId(),()->{
                dismissProgressDialog();
            });
        });
    }


    /**
     * Holds the views of one schedule row; the fields are public so the binding class can assign
     * them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hotLayout)
        public LinearLayout hotLayout;
        @BindView(R.id.hot)
        public TextView hot;
        @BindView(R.id.schedule_item_list_white_divider)
        public View mWhiteBgDivider;

        @BindView(R.id.schedule_item_home_team_icon)
        public CircleImageView mHomeTeamIcon;
        @BindView(R.id.schedule_item_home_team_name)
        public TextView mHomeTeamName;
        @BindView(R.id.schedule_item_home_team_score)
        public TextView mHomeTeamScore;
        @BindView(R.id.schedule_item_home_left_triangel)
        public View mHomeLeftTriangle;

        @BindView(R.id.schedule_item_away_team_icon)
        public CircleImageView mAwayTeamIcon;
        @BindView(R.id.schedule_item_away_team_name)
        public TextView mAwayTeamName;
        @BindView(R.id.schedule_item_away_team_score)
        public TextView mAwayTeamScore;
        @BindView(R.id.schedule_item_away_left_triangel)
        public View mAwayLeftTriangle;

        @BindView(R.id.schedule_item_time_textview)
        public TextView mTimeTextView;
        @BindView(R.id.schedule_item_live_status_textview)
        public TextView mLiveStatusTextView;

        @BindView(R.id.schedule_item_league_name)
        public TextView mScheduleLeagueName;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from this row view, so a missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
