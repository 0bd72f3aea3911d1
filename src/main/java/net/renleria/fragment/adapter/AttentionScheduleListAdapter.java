/*
 * Shows a list of followed matches, each row a Schedule paired with optional live data, and groups
 * consecutive rows by the first ten characters of the match time. getItemViewType marks a row as a
 * header when it starts a new day. onBindViewHolder passes that type into
 * HomeScheduleViewHolder.bindData, which fills the date, bottom divider, scores, live status,
 * logos, keyword-highlighted team names, time and league name. A pair whose Schedule is null
 * renders as an emptied row with no listeners. The keyword set through setSearchKeyword is read
 * only at bind time.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.model.Constants;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;

public class AttentionScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * When false, date headers are never shown, and only the first row shows the top divider.
     */
    private boolean showDate;
    /**
     * Each pair is a match with its optional live record; a null first element marks a placeholder
     * row that bindData empties.
     */
    private List<Pair<Schedule, ScheduleLive>> schedules;
    private Context context;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Read at bind time by highlightKeyword; a null or empty keyword means no highlight.
     */
    private String searchKeyword;
    /**
     * Set as the item view's tag: TAG_WITH_DATE on rows showing the date header, TAG_WITHOUT_DATE
     * on the other dated rows.
     */
    private final static int TAG_WITH_DATE = 2;
    private final static int TAG_WITHOUT_DATE = 3;


    /**
     * View types returned by getItemViewType. Both use the same layout and holder, and bindData
     * uses the type only to decide whether to show the date header.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;

    public AttentionScheduleListAdapter(Context context, List<Pair<Schedule, ScheduleLive>> schedules, OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
        this(context, true, schedules, clickListener, longClickListener);
    }

    public AttentionScheduleListAdapter(Context context, boolean showDate, List<Pair<Schedule, ScheduleLive>> schedules, OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
        this.context = context;
        this.showDate = showDate;
        this.schedules = schedules;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(schedules) ? 0 : schedules.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header when its schedule is null, when it is first, when the previous
        // schedule is null, or when its first ten match-time characters differ from the previous
        // row's. With times in a yyyy-MM-dd HH:mm pattern, two same-day rows at 09:00 and 20:00
        // share the ten-character prefix, so the second is an item, and a following next-day row
        // becomes a header again.
        Pair<Schedule, ScheduleLive> schedulePair = schedules.get(position);
        Schedule schedule = schedulePair.first;
        if (schedule == null) return viewTypeHeader;
        if (position == 0) return viewTypeHeader;
        return schedules.get(position - 1).first == null ? viewTypeHeader :
                schedule.getMatchTime().substring(0, 10).equals(schedules.get(position - 1).first.getMatchTime().substring(0, 10)) ? viewTypeItem : viewTypeHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeScheduleViewHolder viewHolder = (HomeScheduleViewHolder) holder;
        // The view type is recomputed here rather than read from the holder, so the date header
        // follows the current list order.
        viewHolder.bindData(position, getItemViewType(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; header and item rows differ only in what
        // bindData shows.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View item = inflater.inflate(R.layout.renleria_layout_attention_schedule_list_item, parent, false);

        return new HomeScheduleViewHolder(item);
    }

    /**
     * Rows already on screen keep their old highlight until they are bound again, for example
     * after notifyDataSetChanged.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public class HomeScheduleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.league_schedule_item_top_divider)
        View mTopDividerView;

        @BindView(R.id.league_schedule_item_date)
        TextView mScheduleItemDate;

        @BindView(R.id.league_schedule_item_match_stage)
        TextView mScheduleItemStage;

        @BindView(R.id.league_schedule_item_home_team_icon)
        ImageView mHomeTeamIcon;

        @BindView(R.id.league_schedule_item_home_team_name)
        TextView mHomeTeamName;

        @BindView(R.id.league_schedule_item_home_team_score)
        TextView mHomeTeamScore;

        @BindView(R.id.league_schedule_item_home_left_triangel)
        View mHomeLeftTriangle;

        @BindView(R.id.league_schedule_item_away_team_icon)
        ImageView mAwayTeamIcon;

        @BindView(R.id.league_schedule_item_away_team_name)
        TextView mAwayTeamName;

        @BindView(R.id.league_schedule_item_away_team_score)
        TextView mAwayTeamScore;

        @BindView(R.id.league_schedule_item_away_left_triangel)
        View mAwayLeftTriangle;

        @BindView(R.id.league_schedule_item_time_textview)
        TextView mTimeTextView;

        @BindView(R.id.league_schedule_item_live_status_textview)
        TextView mLiveStatusTextView;

        @BindColor(R.color.renleria_common_color_black)
        int mColorBlack;

        @BindColor(R.color.renleria_common_color_orange)
        int mColorOrange;

        @BindView(R.id.league_schedule_item_position)
        TextView mSchedulePositionTextView;

        @BindString(R.string.renleria_common_schedule_type_join_battles)
        String mJoinBattleStr;

        @BindView(R.id.league_schedule_item_bottom_divider)
        View mScheduleBottomLine;

        public HomeScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final int position, int viewType) {
            // The top divider appears only on the first row of a list without date headers.
            if (position == 0 && !showDate) mTopDividerView.setVisibility(View.VISIBLE);
            else mTopDividerView.setVisibility(View.GONE);

            Schedule schedule = schedules.get(position).first;
            // For rows whose schedule is null, the match content and listeners are cleared.
            if (schedule == null) {
                // Every view that a match row may set is reset here, because the holder may have
                // been recycled from a match row; the early return skips all later binding.
                mScheduleItemDate.setVisibility(View.GONE);
                itemView.setContentDescription(null);
                mHomeTeamIcon.setImageDrawable(null);
                mAwayTeamIcon.setImageDrawable(null);
                mHomeTeamName.setText(null);
                mAwayTeamName.setText(null);
                mHomeTeamScore.setText(null);
                mAwayTeamScore.setText(null);
                mHomeLeftTriangle.setVisibility(View.INVISIBLE);
                mAwayLeftTriangle.setVisibility(View.INVISIBLE);
                mTimeTextView.setText(null);
                mLiveStatusTextView.setText(null);
                mSchedulePositionTextView.setVisibility(View.GONE);
                mScheduleBottomLine.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
                return;
            }
            // updateDate also sets the row's tag and content description.
            updateDate(schedule, viewType);
            // The bottom divider is visible only when the next row exists, has a schedule and
            // falls on the same day. It therefore separates matches within a day but does not
            // appear after the last match before a new date.
            if (position + 1 < schedules.size() && schedules.get(position + 1).first != null) {
                if (!schedule.getMatchTime().substring(0, 10).equals(schedules.get(position + 1).first.getMatchTime().substring(0, 10))) {
                    mScheduleBottomLine.setVisibility(View.GONE);
                } else {
                    mScheduleBottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                mScheduleBottomLine.setVisibility(View.GONE);
            }
            // The first row has no predecessor, so null is passed as the previous schedule.
            if (position == 0)
                updateStage(schedules.get(position).first, null);
            else
                updateStage(schedules.get(position).first, schedules.get(position - 1).first);

            updateScores(schedule);
            // Live status uses the paired ScheduleLive, which may be null.
            updateLiveStatus(schedule, schedules.get(position).second);

            LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(mHomeTeamIcon);
            LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(mAwayTeamIcon);

            bindTeamNames(schedule);

            // The match time needs at least 16 characters: characters 11 to 15 give the clock
            // time, so a value in the yyyy-MM-dd HH:mm pattern shows HH:mm.
            String startTime = schedule.getMatchTime();
            mTimeTextView.setText(startTime.substring(11, 16));
            String groupName = schedule.getLeagueName();
            // A null or empty league name hides the position label instead of showing blank text.
            if (TextUtils.isEmpty(groupName))
                mSchedulePositionTextView.setVisibility(View.GONE);
            else {
                mSchedulePositionTextView.setVisibility(View.VISIBLE);
                mSchedulePositionTextView.setText(schedule.getLeagueName());
            }
            // Both listeners capture the position from this bind. A null long-click listener
            // returns false, so the long press is not consumed.
            itemView.setOnClickListener(v -> {
                if (clickListener == null) return;
                clickListener.onItemClick(position);
            });
            itemView.setOnLongClickListener(v -> {
                if (longClickListener == null) return false;
                longClickListener.onItemLongClick(position);
                return true;
            });
        }

        /**
         * Header rows show the date followed by the weekday from AppUtils.getWeek when that is
         * non-null, and item rows hide the date. Both kinds set the same text as the content
         * description, so accessibility services announce the day on every row.
         */
        private void updateDate(Schedule schedule, int viewType) {
            // Without date headers, the tag and content description are left unchanged.
            if (!showDate) {
                mScheduleItemDate.setVisibility(View.GONE);
                return;
            }
            if (viewType == viewTypeHeader) {
                mScheduleItemDate.setVisibility(View.VISIBLE);
                String matchTime = schedule.getMatchTime().substring(0, 10);
                String week = AppUtils.getWeek(matchTime);
                if (week != null) {
                    mScheduleItemDate.setText(matchTime + " " + week);
                    itemView.setContentDescription(matchTime + " " + week);

                } else {
                    mScheduleItemDate.setText(matchTime);
                    itemView.setContentDescription(matchTime);
                }
                itemView.setTag(TAG_WITH_DATE);
            } else {
                mScheduleItemDate.setVisibility(View.GONE);
                itemView.setTag(TAG_WITHOUT_DATE);
                String matchTime = schedule.getMatchTime().substring(0, 10);
                String week = AppUtils.getWeek(matchTime);
                if (week != null) {
                    itemView.setContentDescription(matchTime + " " + week);
                } else {
                    itemView.setContentDescription(matchTime);
                }
            }
        }

        private void bindTeamNames(Schedule schedule) {
            mHomeTeamName.setText(highlightKeyword(schedule.getHomeTeamName(), searchKeyword));
            mAwayTeamName.setText(highlightKeyword(schedule.getAwayTeamName(), searchKeyword));
        }

        /**
         * Only the first occurrence of the keyword is colored orange, matched case-sensitively,
         * and the rest of the title keeps the TextView's default color. With no keyword, or no
         * match, the whole title is black. For title "Lions" and keyword "on", indexOf gives 2 and
         * end gives 4, so characters 2 and 3 turn orange.
         */
        private SpannableString highlightKeyword(String title, String keyword) {
            SpannableString result = new SpannableString(title);
            if (TextUtils.isEmpty(keyword)) {
                result.setSpan(new ForegroundColorSpan(mColorBlack), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int start = title.indexOf(keyword);
                int end = start + keyword.length();
                if (start == -1) result.setSpan(new ForegroundColorSpan(mColorBlack), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                else result.setSpan(new ForegroundColorSpan(mColorOrange), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return result;
        }

        /**
         * The stage label is hidden for every row, whatever schedules are passed.
         */
        private void updateStage(Schedule current, Schedule previous) {
            mScheduleItemStage.setVisibility(View.GONE);
        }

        /**
         * A "before" status hides both scores and both triangles. Otherwise both scores are shown,
         * the triangles are reset, and the higher score gets the win color plus its side's
         * triangle. For example, home 3 against away 1 colors the home score with cl_win_score,
         * leaves away grey and shows the home triangle. Equal scores leave both grey with no
         * triangle.
         */
        private void updateScores(Schedule schedule) {
            if ("before".equals(schedule.getMatchStatus())) {
                mAwayTeamScore.setVisibility(View.INVISIBLE);
                mHomeTeamScore.setVisibility(View.INVISIBLE);
                mHomeLeftTriangle.setVisibility(View.INVISIBLE);
                mAwayLeftTriangle.setVisibility(View.INVISIBLE);
            } else {
                int homeScore = schedule.getHomeTeamScore();
                int awayScore = schedule.getAwayTeamScore();
                String forfeitType = schedule.getForfeit();
                String matchFormat = schedule.getMatchFormat();
                {
                    mAwayTeamScore.setVisibility(View.VISIBLE);
                    mHomeTeamScore.setVisibility(View.VISIBLE);
                    mHomeLeftTriangle.setVisibility(View.INVISIBLE);
                    mAwayLeftTriangle.setVisibility(View.INVISIBLE);

                    if (homeScore > awayScore) {
                        setScores(String.valueOf(homeScore), String.valueOf(schedule.getAwayTeamScore()), R.color.cl_win_score, R.color.renleria_common_color_grey, forfeitType, matchFormat);
                        mHomeLeftTriangle.setVisibility(View.VISIBLE);
                    } else if (schedule.getHomeTeamScore() < schedule.getAwayTeamScore()) {
                        setScores(String.valueOf(homeScore), String.valueOf(schedule.getAwayTeamScore()), R.color.renleria_common_color_grey, R.color.cl_win_score, forfeitType, matchFormat);
                        mAwayLeftTriangle.setVisibility(View.VISIBLE);
                    }else {
                        setScores(String.valueOf(homeScore), String.valueOf(schedule.getAwayTeamScore()), R.color.renleria_common_color_grey, R.color.renleria_common_color_grey, forfeitType, matchFormat);

                    }
                }
            }
        }

        /**
         * A forfeit replaces the numbers only for the "3VS3" format: "HOME" gives home L(F) and
         * away W, and "AWAY" gives the reverse. Colors come from the arguments in every case, so
         * forfeit text still gets the color chosen from the numeric scores.
         */
        private void setScores(String homeScore, String awayScore, @ColorRes int homeScoreColor, @ColorRes int awayScoreColor, String forfeit, String matchFormat) {
            if (TextUtils.equals(matchFormat, "3VS3")) {
                if (TextUtils.equals(forfeit, "HOME")) {
                    mHomeTeamScore.setText("L(F)");
                    mAwayTeamScore.setText("W ");
                } else if (TextUtils.equals(forfeit, "AWAY")) {
                    mHomeTeamScore.setText("W ");
                    mAwayTeamScore.setText("L(F)");

                } else {
                    mHomeTeamScore.setText(homeScore);
                    mAwayTeamScore.setText(awayScore);
                }
            } else {
                mHomeTeamScore.setText(homeScore);
                mAwayTeamScore.setText(awayScore);
            }
            mHomeTeamScore.setTextColor(ContextCompat.getColor(itemView.getContext(), homeScoreColor));
            mAwayTeamScore.setTextColor(ContextCompat.getColor(itemView.getContext(), awayScoreColor));
        }

        /**
         * The display status comes from Constants.ScheduleStatus.getDisplayMatchStatus, given the
         * schedule and the live status, or the fixed value 3 when no live record is paired. A
         * status outside these cases leaves the text and color that the recycled view last had.
         */
        private void updateLiveStatus(Schedule data, ScheduleLive live) {
            switch (Constants.ScheduleStatus.getDisplayMatchStatus(data,live!=null?live.getLiveStatus():3)) {
                case COMING:
                    mLiveStatusTextView.setText(R.string.menu_start);
                    mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.renleria_common_color_black));
                    break;
                case LIVE:
                    mLiveStatusTextView.setText(R.string.renleria_common_text_live);
                    mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                    break;
                case PLAYBACK:
                case MULTIPLE_PLAYBACK:
                    mLiveStatusTextView.setText(R.string.video_back);
                    mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.living_bg));
                    break;
                case VIDEO_LIVE:
                    mLiveStatusTextView.setText(R.string.renleria_common_video_live);
                    mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                    break;
                case END: {
                    mLiveStatusTextView.setText(R.string.ic_uploaded);
                    mLiveStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.renleria_common_color_grey));
                    break;
                }
            }
        }
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fired on long press; the press counts as handled only when this listener is set.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
