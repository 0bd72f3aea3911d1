/*
 * Feeds a RecyclerView with a list of schedules grouped by day, using one row layout whose header
 * part is shown only on the first row of each day. getItemViewType compares the day part of each
 * match time with the row before it. onBindViewHolder uses that type to show or hide the header.
 * It then calls bindDetails, which calls bindLogos and bindScores to fill in logos, names, scores,
 * leading markers, status and league. Clicking a row asks a lazily created ScheduleLiveInfoManager
 * whether the schedule is live: success plays video, failure opens the detail screen. The schedule
 * list is shared with the caller, and the add and clear methods change it without notifying the
 * RecyclerView.
 */
package net.renleria.near.schedule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.model.Constants;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.search.adapter.BaseAdapterInterface;
import net.renleria.util.DynamicChange;
import net.renleria.util.LogoUrls;
import net.renleria.view.CircleImageView;

public class NearScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseAdapterInterface<Schedule> {

    /**
     * Written onto each bound row's itemView as its tag: 2 for rows showing the day header, 3 for
     * rows without it. These values are distinct from the view-type values 0 and 1.
     */
    public static final int TAG_WITH_TITLE = 2;
    public static final int TAG_WITHOUT_TITLE = 3;
    public final int VIEW_TYPE_TITLE = 0;
    public final int VIEW_TYPE_ITEM = 1;
    /**
     * Created on the first row click and then reused by clicks on every row of this adapter.
     */
    public ScheduleLiveInfoManager liveInfoManager;
    /**
     * Held by reference. With the two-argument constructor the caller's list is the adapter's
     * list, so it must be mutable for add and clearAll to work.
     */
    public List<Schedule> schedules;
    public Context context;

    public NearScheduleAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public NearScheduleAdapter(Context context, List<Schedule> schedules) {
        this.context = context;
        this.schedules = schedules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, and onBindViewHolder shows or hides the header
        // part, so viewType is not used here.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Schedule schedule = schedules.get(i);
        // A null match time shows the just-now string instead of a formatted time. The same text
        // becomes the row's content description in both branches below.
        String timeDescription = schedule.getMatchTime() == null ? viewHolder.itemView.getContext().getString(R.string.just_now) : DynamicChange.showTimeFormat(schedule.getMatchTime());
        int viewType = getItemViewType(i);
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                viewHolder.mTitleLayout.setVisibility(View.VISIBLE);
                viewHolder.mMatchTime.setVisibility(View.VISIBLE);
                // Only the last position hides its divider. Both branches set the divider
                // explicitly, so a recycled holder that was last shows its divider again when
                // bound elsewhere.
                if (i == schedules.size() - 1) {
                    viewHolder.mDividerLine.setVisibility(View.GONE);
                } else {
                    viewHolder.mDividerLine.setVisibility(View.VISIBLE);
                }

                viewHolder.mMatchTime.setText(timeDescription);
                // A non-null match time must have at least 16 characters; characters 11 to 15 are
                // shown here.
                viewHolder.mMatchTimeDetail.setText(timeOfDay(schedule.getMatchTime()));
                viewHolder.itemView.setTag(TAG_WITH_TITLE);
                viewHolder.itemView.setContentDescription(timeDescription);
                break;
            case VIEW_TYPE_ITEM:
                // Holders are recycled, so a plain row must actively hide the header views a
                // previous binding may have made visible.
                viewHolder.mMatchTime.setVisibility(View.GONE);
                viewHolder.mTitleLayout.setVisibility(View.GONE);
                if (i == schedules.size() - 1) {
                    viewHolder.mDividerLine.setVisibility(View.GONE);
                } else {
                    viewHolder.mDividerLine.setVisibility(View.VISIBLE);
                }
                viewHolder.itemView.setTag(TAG_WITHOUT_TITLE);
                viewHolder.itemView.setContentDescription(timeDescription);
                viewHolder.mMatchTimeDetail.setText(timeOfDay(schedule.getMatchTime()));
                break;
            default:
                break;
        }

        // A fresh listener is attached on every bind, capturing this position's schedule and
        // holder.
        viewHolder.itemView.setOnClickListener(v -> {
            if (liveInfoManager == null) {
                liveInfoManager = new ScheduleLiveInfoManager();
            }
            liveInfoManager.isScheduleLive(viewHolder.itemView.getContext(), String.valueOf(schedule.getScheduleId()), new ScheduleLiveInfoManager.IScheduleLiveInfoManagerListener() {
                @Override
                public void onFetchLiveInfoSuccess(Schedule schedule1, List<ScheduleLive> liveList) {
                    // The cast requires the row's context to be an Activity; any other context
                    // makes this throw ClassCastException.
                    PlayVideoHelper.watchVideo((Activity) viewHolder.itemView.getContext(), schedule1, liveList);
                }

                @Override
                public void onFetchLiveInfoFailed() {
                    // When no live info is returned, the detail screen is opened with the schedule
                    // id passed as a string.
                    viewHolder.itemView.getContext().startActivity(ScheduleDetailActivity.newIntent(viewHolder.itemView.getContext(), String.valueOf(schedule.getScheduleId())));
                }
            });

        });

        // bindDetails sets the time-detail text again with the same value, and then sets all team,
        // score, status and league views.
        bindDetails(schedule, viewHolder);
    }

    private static String timeOfDay(String matchTime) {
        // A null time gives an empty string rather than throwing. A non-null time shorter than 16
        // characters makes substring throw StringIndexOutOfBoundsException.
        return matchTime == null ? "" : matchTime.substring(11, 16);
    }

    private static String dayKey(String matchTime) {
        // The first ten characters act as the day key. Null maps to null, and TextUtils.equals
        // treats two nulls as equal, so consecutive rows without a time count as the same day. A
        // non-null time shorter than 10 characters throws.
        return matchTime == null ? null : matchTime.substring(0, 10);
    }

    private void bindDetails(Schedule schedule, ViewHolder holder) {
        holder.mMatchTimeDetail.setText(timeOfDay(schedule.getMatchTime()));
        bindLogos(holder, schedule);

        String leagueName = schedule.getLeagueName();
        // TextUtils.isEmpty treats null and the empty string alike, so both get the fixed fallback
        // label.
        holder.mLeagueName.setText(TextUtils.isEmpty(leagueName) ? "约战" : leagueName);
    }

    private void bindLogos(ViewHolder holder, Schedule schedule) {
        // Glide shows the default circle while loading and again if loading fails. dontAnimate
        // drops the transition when the image arrives. The request is tied to the adapter's
        // context rather than the row's.
        Glide.with(context).load(LogoUrls.teamOrDef(schedule.getHomeTeamLogoUrl())).error(R.drawable.team_default_circle).placeholder(R.drawable.team_default_circle).dontAnimate().into(holder.mHomeTeamIcon);
        Glide.with(context).load(LogoUrls.teamOrDef(schedule.getAwayTeamLogoUrl())).error(R.drawable.team_default_circle).placeholder(R.drawable.team_default_circle).dontAnimate().into(holder.mAwayTeamIcon);
        holder.mHomeTeamName.setText(schedule.getHomeTeamName());
        holder.mAwayTeamName.setText(schedule.getAwayTeamName());

        String forfeit = schedule.getForfeit();
        String matchFormat = schedule.getMatchFormat();

        // equals is called on the status, so getMatchStatus must not return null. Any status other
        // than "before" shows numeric scores.
        if (!schedule.getMatchStatus().equals("before")) {
            // For example, 3 to 1 colours the home score as the winner, the away score gray, and
            // shows only the home leading marker. 1 to 3 mirrors this.
            if (schedule.getHomeTeamScore() > schedule.getAwayTeamScore()) {
                bindScores(holder, "" + schedule.getHomeTeamScore(), "" + schedule.getAwayTeamScore(), R.color.cl_win_score, R.color.text_gray, forfeit, matchFormat);
                holder.mHomeLeading.setVisibility(View.VISIBLE);
                holder.mAwayLeading.setVisibility(View.GONE);
            } else if (schedule.getHomeTeamScore() < schedule.getAwayTeamScore()) {
                bindScores(holder, "" + schedule.getHomeTeamScore(), "" + schedule.getAwayTeamScore(), R.color.text_gray, R.color.cl_win_score, forfeit, matchFormat);
                holder.mHomeLeading.setVisibility(View.GONE);
                holder.mAwayLeading.setVisibility(View.VISIBLE);
            } else {
                // Equal scores, such as 2 to 2, colour both black and hide both leading markers.
                bindScores(holder, "" + schedule.getHomeTeamScore(), "" + schedule.getAwayTeamScore(), R.color.text_black, R.color.text_black, forfeit, matchFormat);
                holder.mHomeLeading.setVisibility(View.GONE);
                holder.mAwayLeading.setVisibility(View.GONE);
            }
        } else {
            // Before the match both score strings are empty, so the colours have no visible
            // effect. The exception is a 3VS3 forfeit, where bindScores still writes W and L(F).
            bindScores(holder, "", "", R.color.cl_win_score, R.color.text_gray, forfeit, matchFormat);
            holder.mHomeLeading.setVisibility(View.GONE);
            holder.mAwayLeading.setVisibility(View.GONE);
        }

        Constants.ScheduleStatus.DISPLAY_MATCH_STATUS scheduleStatus = Constants.ScheduleStatus.getDisplayMatchStatus(schedule, schedule.getVideoLiveStatus());

        // Each case sets the status text, its colour and the time-detail colour together, so a
        // recycled row carries nothing over. A value outside these five cases leaves all three as
        // the row's previous binding set them.
        switch (scheduleStatus) {
            case MULTIPLE_PLAYBACK:
            case PLAYBACK:
                holder.mMatchStatus.setText(R.string.video_back);
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.living_bg));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                break;
            case VIDEO_LIVE:
                holder.mMatchStatus.setText(R.string.renleria_common_video_live);
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_head2));
                break;
            case LIVE:
                holder.mMatchStatus.setText(R.string.renleria_common_text_live);
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_head2));
                break;
            case COMING:
                holder.mMatchStatus.setText("开始");
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_head2));
                break;
            case END:
                holder.mMatchStatus.setText("已结束");
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                break;
        }
    }

    private void bindScores(ViewHolder holder, String homeScore, String awayScore, int homeColor, int awayColor,
                            String forfeit, String matchFormat) {
        // Forfeit letters replace scores only in the 3VS3 format. For example, forfeit "AWAY"
        // gives home "W " and away "L(F)", while the colours still come from the caller's score
        // comparison. In other formats the forfeit value is ignored.
        if(TextUtils.equals(matchFormat, "3VS3")) {
            if (TextUtils.equals(forfeit, "HOME")) {
                holder.mHomeTeamScore.setText("L(F)");
                holder.mAwayTeamScore.setText("W ");
            } else if (TextUtils.equals(forfeit, "AWAY")) {
                holder.mHomeTeamScore.setText("W ");
                holder.mAwayTeamScore.setText("L(F)");
            } else {
                holder.mHomeTeamScore.setText(homeScore);
                holder.mAwayTeamScore.setText(awayScore);
            }
        } else {
            holder.mHomeTeamScore.setText(homeScore);
            holder.mAwayTeamScore.setText(awayScore);
        }

        // Colours are applied in every branch, forfeit rows included.
        holder.mHomeTeamScore.setTextColor(ContextCompat.getColor(context, homeColor));
        holder.mAwayTeamScore.setTextColor(ContextCompat.getColor(context, awayColor));
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the slot rather than the schedule and changes
        // when items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three rows where rows 0 and 1 share their first ten characters and row 2
        // differs give TITLE, ITEM, TITLE. Row 0 is always a header regardless of its time.
        Schedule game = schedules.get(position);
        // 第一个item
        if (position == 0) {
            return VIEW_TYPE_TITLE;
        }
        // 赛程和上一个赛程不属于一天
        Schedule lastGame = schedules.get(position - 1);
        if (!TextUtils.equals(dayKey(game.getMatchTime()), dayKey(lastGame.getMatchTime()))) {
            return VIEW_TYPE_TITLE;
        } else {
            // 和上一个赛程为同一天
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @Override
    public void addAll(List<Schedule> data) {
        // None of the list mutators notify the adapter. Callers must call a notify method
        // afterwards, or the RecyclerView keeps showing the old rows.
        schedules.addAll(data);
    }

    @Override
    public void add(Schedule o) {
        schedules.add(o);
    }

    @Override
    public void add(int position, Schedule o) {
        schedules.add(position, o);
    }

    @Override
    public void clearAll() {
        schedules.clear();
    }

    @Override
    public boolean isEmpty() {
        // True exactly when the list has no schedules.
        return getItemCount() == 0;
    }

    /**
     * Every field is filled by NearScheduleAdapter$ViewHolder_ViewBinding. Each id must exist in
     * item_schedule with the declared view type, or holder creation throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_layout)
        public LinearLayout mTitleLayout;
        @BindView(R.id.match_time)
        public TextView mMatchTime;
        @BindView(R.id.guideline_left)
        public Guideline mGuidelineLeft;
        @BindView(R.id.guideline_schedule_top)
        public Guideline mGuidelineScheduleTop;
        @BindView(R.id.home_team_icon)
        public CircleImageView mHomeTeamIcon;
        @BindView(R.id.away_team_icon)
        public CircleImageView mAwayTeamIcon;
        @BindView(R.id.guideline_teamname_left)
        public Guideline mGuidelineTeamnameLeft;
        @BindView(R.id.home_team_name)
        public TextView mHomeTeamName;
        @BindView(R.id.away_team_name)
        public TextView mAwayTeamName;
        @BindView(R.id.guideline_teamname_right)
        public Guideline mGuidelineTeamnameRight;
        @BindView(R.id.home_team_score)
        public TextView mHomeTeamScore;
        @BindView(R.id.away_team_score)
        public TextView mAwayTeamScore;
        @BindView(R.id.guideline_score_right)
        public Guideline mGuidelineScoreRight;
        @BindView(R.id.home_leading)
        public ImageView mHomeLeading;
        @BindView(R.id.away_leading)
        public ImageView mAwayLeading;
        @BindView(R.id.guideline_leading_indicator_right)
        public Guideline mGuidelineLeadingIndicatorRight;
        @BindView(R.id.guideline_time_and_status_left)
        public Guideline mGuidelineTimeAndStatusLeft;
        @BindView(R.id.match_time_detail)
        public TextView mMatchTimeDetail;
        @BindView(R.id.match_status)
        public TextView mMatchStatus;
        @BindView(R.id.guideline_schedule_bottom)
        public Guideline mGuidelineScheduleBottom;
        @BindView(R.id.league_name)
        public TextView mLeagueName;
        @BindView(R.id.divider_line)
        public View mDividerLine;
        @BindView(R.id.schedule_layout)
        public ConstraintLayout mScheduleLayout;

        public ViewHolder(View view) {
            super(view);
            // Binding happens once per holder, at creation. The returned Unbinder is not kept, so
            // the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);

        }
    }
}
