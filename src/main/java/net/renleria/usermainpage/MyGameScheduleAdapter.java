/*
 * Shows a player's match schedule as a list. Consecutive matches whose `matchTime` strings share
 * their first ten characters are grouped under one title row. All rows use the same layout;
 * `getItemViewType` decides per position whether the date header is visible. `onBindViewHolder`
 * sets the header and divider, then `bindScheduleRow` fills league and poster details, and
 * `bindTeamsAndStatus` fills logos, names, scores and status label through `bindScores`.
 * `setTypeValue` switches on the per-row poster link, and the list-mutation methods only change
 * the backing list, so callers must notify the adapter themselves.
 */
package net.renleria.usermainpage;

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

import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.Constants;
import net.renleria.mvp.db.Schedule;
import net.renleria.playerposter.PlayerPosterActivity;
import net.renleria.schedulelive.model.LiveMessageAction;
import net.renleria.search.adapter.BaseAdapterInterface;
import net.renleria.util.AppUtils;
import net.renleria.util.DynamicChange;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.view.CircleImageView;

/**
 * Also implements `BaseAdapterInterface`, so other code can treat it as a list of `Schedule`
 * entries it can add to, clear and test for emptiness.
 */
public class MyGameScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseAdapterInterface<Schedule> {
    public Context context;
    /**
     * Holds the caller's list itself, not a copy, so `addAll`, `add` and `clearAll` change the
     * caller's list too.
     */
    public List<Schedule> schedules;
    public String playerName;
    public String playerId;
    /**
     * Final fields with constant values, which is what lets them serve as `switch` case labels in
     * `onBindViewHolder`.
     */
    public final int TYPE_TITLE=0;
    public final int TYPE_ITEM=1;
    /**
     * Starts at 0; only the value 3 makes `bindScheduleRow` show the poster link.
     */
    public int typeValue;
    /**
     * Written to each row's tag, TAG_TITLE on header rows and TAG_CONTENT on the rest, so code
     * holding only the row view can tell which kind it is.
     */
    public static final int TAG_TITLE=2;
    public static final int TAG_CONTENT=3;
    public MyGameScheduleAdapter(Context context, List<Schedule> schedules,String playerName,String playerId) {
        this.context = context;
        this.schedules = schedules;
        this.playerName=playerName;
        this.playerId=playerId;
    }

    /**
     * None of the list-mutation methods notifies the RecyclerView, so the list on screen does not
     * change until the caller notifies the adapter.
     */
    @Override
    public void addAll(List<Schedule> list) {
        schedules.addAll(list);
    }
    @Override
    public void clearAll() {
        schedules.clear();
    }

    @Override
    public void add(Schedule schedule) {
        schedules.add(schedule);
    }

    @Override
    public void add(int position, Schedule schedule) {
        schedules.add(position, schedule);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        Schedule scheduleTitle=schedules.get(position);
        if (position==0){
            viewType=TYPE_TITLE;
        }else {
            Schedule scheduleTitle1=schedules.get(position-1);
            if (scheduleTitle.getMatchTime().substring(0,10).equals(scheduleTitle1.getMatchTime().substring(0,10))){
                viewType=TYPE_ITEM;
            }else{
                viewType=TYPE_TITLE;
            }
        }

        return viewType;
    }

    @Override
    public boolean isEmpty() {
        return getItemCount()==0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ViewHolder holder = (ViewHolder) viewHolder;
        final Schedule schedule = schedules.get(i);
        // When `matchTime` is null, the header label falls back to the `just_now` string instead
        // of a formatted time.
        String time = null==schedule.getMatchTime() ? holder.itemView.getContext().getString(R.string.just_now) : DynamicChange.showTimeFormat(schedule.getMatchTime());
        switch (getItemViewType(i)) {
            case TYPE_TITLE:
                //标题
                holder.mTitleLayout.setVisibility(View.VISIBLE);
                holder.mMatchTime.setVisibility(View.VISIBLE);
                // The last row hides its divider, so there is no separator line under the final
                // entry of the list.
                if (i == schedules.size() - 1) {
                    holder.mDividerLine.setVisibility(View.GONE);
                } else {
                    holder.mDividerLine.setVisibility(View.VISIBLE);
                }
                holder.mMatchTime.setText(time);
                // Takes the five characters at indices 11 to 15 of `matchTime`, so the string must
                // be at least 16 characters long.
                holder.mMatchTimeDetail.setText(schedule.getMatchTime().substring(11, 16));
                holder.itemView.setTag(TAG_TITLE);
                // The formatted time also becomes the content description of both row kinds, which
                // is the text accessibility services read for the row.
                holder.itemView.setContentDescription(time);

                break;
            case TYPE_ITEM:
                //内容
                holder.mMatchTime.setVisibility(View.GONE);
                holder.mTitleLayout.setVisibility(View.GONE);
                if (i == schedules.size() - 1) {
                    holder.mDividerLine.setVisibility(View.GONE);
                } else {
                    holder.mDividerLine.setVisibility(View.VISIBLE);
                }
                holder.itemView.setTag(TAG_CONTENT);
                holder.itemView.setContentDescription(time);

                holder.mMatchTimeDetail.setText(schedule.getMatchTime().substring(11, 16));
                break;
        }
        //点击
        holder.mScheduleLayout.setOnClickListener(v -> {
            // Ignores taps that `AppUtils.isFastDoubleClick` flags, so a quick double tap does not
            // open the match screen twice.
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            // The callback passed here is empty, so nothing runs in the adapter after the jump.
            ScheduleJumpManager.getInstance().jumpSchedule(context, schedule.getScheduleId(), () ->{ });
        });

        // Runs after the switch, so the status logic in `bindTeamsAndStatus` can override the time
        // text set above; for a live match with a part number, that part label wins.
        bindScheduleRow(schedule, holder);
    }
    /**
     * Takes effect on rows bound after the call; rows already on screen change only once the
     * adapter is notified.
     */
    public void setTypeValue(int typeValue){
        this.typeValue=typeValue;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_time)
        public TextView mMatchTime;
        @BindView(R.id.title_layout)
        public LinearLayout mTitleLayout;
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
        @BindView(R.id.tv_user_poster)
        public TextView mUserPoster;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding, so each field here must
            // keep the same id and type as in that binding.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Sets the time text again, then binds teams and status, then the league label with its
     * click-through, and finally shows or hides the poster link according to `typeValue`.
     */
    private void bindScheduleRow(Schedule schedule, ViewHolder holder) {
        holder.mMatchTimeDetail.setText(schedule.getMatchTime().substring(11, 16));

        bindTeamsAndStatus(holder, schedule);

        // The click handler checks the id captured at bind time, so a row with no league id
        // ignores taps on the league name.
        final Long leagueId = schedule.getLeagueId();
        holder.mLeagueName.setOnClickListener(view -> {
            if (leagueId != null) {
                context.startActivity(LeagueActivity.newIntent(context, schedule.getLeagueId()));

            }
        });
        String leagueName = schedule.getLeagueName();
        // `TextUtils.isEmpty` treats null and "" alike, so both show the fixed "约战" label.
        holder.mLeagueName.setText(TextUtils.isEmpty(leagueName) ? "约战" : leagueName);
        // The poster link is hidden for every value other than 3. When shown, tapping it logs the
        // "D0101" analytics event, then opens the player poster screen. That needs `playerId` to
        // parse as a long, or `Long.valueOf` throws.
        if (typeValue==3){
            holder.mUserPoster.setVisibility(View.VISIBLE);
            holder.mUserPoster.setText(StringUtil.getStringId(R.string.my_player_poster,playerName));
            holder.mUserPoster.setOnClickListener(v -> {
                UmengManager.getInstance().onEvent(context,"D0101");
                context.startActivity(PlayerPosterActivity.newIntent(context,schedule.getScheduleId(),Long.valueOf(playerId)));
            });
        }else {
            holder.mUserPoster.setVisibility(View.GONE);
        }
    }



    /**
     * Loads both logos, sets both names, and picks score text, colours and the leader arrow from
     * the score comparison. It then styles the status label and time from the display status.
     */
    private void bindTeamsAndStatus(ViewHolder holder, Schedule schedule) {
        //队标
        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(holder.mHomeTeamIcon);
        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(holder.mAwayTeamIcon);
        holder.mHomeTeamName.setText(schedule.getHomeTeamName());
        holder.mAwayTeamName.setText(schedule.getAwayTeamName());
        String matchFormat = schedule.getMatchFormat();
        String forfeit = schedule.getForfeit();
        //比分
        if (!schedule.getMatchStatus().equals("before")) {
            if (schedule.getHomeTeamScore() > schedule.getAwayTeamScore()) {
                bindScores(holder, "" + schedule.getHomeTeamScore(), "" + schedule.getAwayTeamScore(), R.color.cl_win_score, R.color.text_gray, forfeit, matchFormat);
                holder.mHomeLeading.setVisibility(View.VISIBLE);
                holder.mAwayLeading.setVisibility(View.GONE);
            } else if (schedule.getHomeTeamScore() < schedule.getAwayTeamScore()) {
                bindScores(holder, "" + schedule.getHomeTeamScore(), "" + schedule.getAwayTeamScore(), R.color.text_gray, R.color.cl_win_score, forfeit, matchFormat);
                holder.mHomeLeading.setVisibility(View.GONE);
                holder.mAwayLeading.setVisibility(View.VISIBLE);
            } else {
                bindScores(holder, "" + schedule.getHomeTeamScore(), "" + schedule.getAwayTeamScore(), R.color.text_black, R.color.text_black, forfeit, matchFormat);
                holder.mHomeLeading.setVisibility(View.GONE);
                holder.mAwayLeading.setVisibility(View.GONE);
            }
        } else {
            //未开始,VS
            bindScores(holder, "", "", R.color.cl_win_score, R.color.text_gray, forfeit, matchFormat);
            holder.mHomeLeading.setVisibility(View.GONE);
            holder.mAwayLeading.setVisibility(View.GONE);
        }
        //状态
        Constants.ScheduleStatus.DISPLAY_MATCH_STATUS matchStatus = Constants.ScheduleStatus.getDisplayMatchStatus(schedule, schedule.getVideoLiveStatus());
        // Only the five listed statuses change the label and colours. For any other value, the row
        // keeps whatever text and colours the recycled holder last showed.
        switch (matchStatus) {
            case COMING:
                holder.mMatchStatus.setText("开始");
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_head2));
                break;
            case VIDEO_LIVE:
                // A positive part number replaces the time with the part label from
                // `LiveMessageAction`; with part 0 or less, the time set earlier stays.
                if(schedule.getPart()>0){
                    holder.mMatchTimeDetail.setText(LiveMessageAction.onPartContent(schedule.getPart()+""));
                }
                holder.mMatchStatus.setText(R.string.renleria_common_video_live);
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_head2));
                break;
            case LIVE:
                if(schedule.getPart()>0){
                    holder.mMatchTimeDetail.setText(LiveMessageAction.onPartContent(schedule.getPart()+""));
                }
                holder.mMatchStatus.setText(R.string.renleria_common_text_live);
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_head2));
                break;
            case MULTIPLE_PLAYBACK:
            case PLAYBACK:
                holder.mMatchStatus.setText(R.string.video_back);
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.living_bg));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                break;
            case END:
                holder.mMatchStatus.setText("已结束");
                holder.mMatchStatus.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                holder.mMatchTimeDetail.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                break;
            default:
                break;
        }
    }

    private void bindScores(ViewHolder holder, String homeScore, String awayScore, int homeTextColor, int awayTextColor, String forfeit, String matchFormat) {
        // The forfeit markers apply only when the format is exactly "3VS3" and `forfeit` is "HOME"
        // or "AWAY". Then the forfeiting side shows "L(F)" and the other "W ", whatever scores
        // were passed in. This also applies before the match starts. Colours still come from the
        // caller in every case.
        if (TextUtils.equals(matchFormat, "3VS3")) {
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
        holder.mHomeTeamScore.setTextColor(ContextCompat.getColor(context, homeTextColor));
        holder.mAwayTeamScore.setTextColor(ContextCompat.getColor(context, awayTextColor));
    }

}
