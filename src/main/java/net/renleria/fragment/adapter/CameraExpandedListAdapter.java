/*
 * Shows matches as expandable groups in a RecyclerView; each group is a ScheduleCameraRecord and
 * its children are PremiumCameraParcelable clips. Group rows draw the team names around a score
 * line with the higher score coloured, plus the match date, position-dependent dividers and an
 * expand or collapse tag that follows the group's state. Child rows show the clip name, a paid or
 * unpaid tag, a cover image and a duration. Clicks on a clip's row, play icon, share view or
 * download view go to an ICameraExpandedListAdapterCallback. bindDataAndCallback must run before
 * any row is created, because the context and inflater are set only there.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.pojo.PremiumCameraParcelable;
import net.renleria.pojo.ScheduleCameraRecord;
import net.renleria.util.LogoGlide;
import net.renleria.util.TimeUtil;

public class CameraExpandedListAdapter extends ExpandableRecyclerViewAdapter<CameraExpandedListAdapter.GroupAdapterViewHolder, CameraExpandedListAdapter.ChildAdapterViewHolder> {

    private android.content.Context context;
    private android.view.LayoutInflater inflater;
    private int displayMode;  //为1时隐藏是否购买标签
    /**
     * Null until bindDataAndCallback runs; every click handler checks it, so clicks are ignored
     * while it is unset.
     */
    private ICameraExpandedListAdapterCallback callback;

    /**
     * Only stores the groups and displayMode; row inflation still needs bindDataAndCallback.
     */
    public  CameraExpandedListAdapter(List<? extends ExpandableGroup> groups,int displayMode) {
        super(groups);
        this.displayMode = displayMode;
    }

    /**
     * Sets the context used for resources and images and derives the inflater from it. Without
     * this call, both onCreate methods would inflate with a null inflater.
     */
    public void bindDataAndCallback(Context context, ICameraExpandedListAdapterCallback callback) {
        this.context = context;
        this.inflater = android.view.LayoutInflater.from(this.context);
        this.callback = callback;
    }

    @Override
    public void onBindChildViewHolder(ChildAdapterViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex counts within the group's own items, not the flat list, so bindItem reads the
        // clip straight from the group.
        holder.bindItem(childIndex,group);
    }

    @Override
    public void onBindGroupViewHolder(GroupAdapterViewHolder holder, int flatPosition, ExpandableGroup group) {
        // flatPosition is passed on so bindGroup can tell whether this group is the first row of
        // the whole list.
        holder.bindGroup(flatPosition,group);
    }

    @Override
    public ChildAdapterViewHolder onCreateChildViewHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = inflater.inflate(R.layout.renleria_camera_list_item_child, parent, false);
        return new ChildAdapterViewHolder(view);
    }

    @Override
    public GroupAdapterViewHolder onCreateGroupViewHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = inflater.inflate(R.layout.renleria_camera_list_item_group, parent, false);
        return new GroupAdapterViewHolder(view);
    }

    /**
     * 父列表项。表示：比赛项。管理子列表项
     */
    public class GroupAdapterViewHolder extends GroupViewHolder {


        private final android.view.View topDividerView;     //顶部的分割线

        private final android.view.View dividerView;   //列表项下的分割线


        private final android.widget.TextView titleView;     //比赛的名称

        private final android.widget.TextView timeView;     //比赛发生的时间

        private final android.widget.TextView collapseTagView;  //展开/收起标签


        public GroupAdapterViewHolder(android.view.View itemView) {
            super(itemView);
            topDividerView = itemView.findViewById(R.id.camera_item_group_top_divider);
            dividerView = itemView.findViewById(R.id.camera_item_list_divider);
            titleView = itemView.findViewById(R.id.camera_list_item_group_title);
            timeView = itemView.findViewById(R.id.camera_list_item_group_time);
            collapseTagView = itemView.findViewById(R.id.camera_list_item_group_clapse_tag_view);
        }

        public void bindGroup(int flatPosition, ExpandableGroup group) {
            // Only the row at flat position 0 shows the top divider and hides the bottom one;
            // every later group does the opposite.
            if (flatPosition == 0) {
                topDividerView.setVisibility(android.view.View.VISIBLE);
                dividerView.setVisibility(android.view.View.GONE);
            } else {
                topDividerView.setVisibility(android.view.View.GONE);
                dividerView.setVisibility(android.view.View.VISIBLE);
            }

            // The tag offers the opposite of the current state. An expanded group shows "收起" with
            // an orange up arrow, and a collapsed one shows "展开" with a grey down arrow.
            if (CameraExpandedListAdapter.this.isGroupExpanded(group)) {
                //如果被展开了
                android.graphics.drawable.Drawable upArrow = CameraExpandedListAdapter.this.context.getResources().getDrawable(R.drawable.renleria_icon_arrow_orange_up);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first or the arrow would not show.
                upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
                collapseTagView.setCompoundDrawables(upArrow, null, null, null);
                collapseTagView.setText("收起");
                collapseTagView.setTextColor(CameraExpandedListAdapter.this.context.getResources().getColor(R.color.renleria_common_color_orange));
            } else {
                //如果是收起的
                android.graphics.drawable.Drawable upArrow = CameraExpandedListAdapter.this.context.getResources().getDrawable(R.drawable.renleria_icon_arrow_gray_down);
                upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
                collapseTagView.setCompoundDrawables(upArrow, null, null, null);
                collapseTagView.setText("展开");
                collapseTagView.setTextColor(CameraExpandedListAdapter.this.context.getResources().getColor(R.color.renleria_common_color_grey));
            }
            //初始化group 信息
            ScheduleCameraRecord scheduleRecord = (ScheduleCameraRecord) group;
            //title: homeName homeScore  :  awayScore awayName
            String title = " " + scheduleRecord.getHomeTeamScore() + "  :  " + scheduleRecord.getAwayTeamScore() + " ";

            // The full title is home name, space, home score, two spaces, colon, two spaces, away
            // score, space, away name, for example "Lions 3  :  1 Tigers". The scores are passed
            // again as text so highlightWinningScore can find them inside it.
            SpannableString titleContent = buildTitle(scheduleRecord.getHomeTeamName(), "" + scheduleRecord.getHomeTeamScore(), scheduleRecord.getAwayTeamName(), "" + scheduleRecord.getAwayTeamScore(), title);
            titleView.setText(titleContent);
            timeView.setText(scheduleRecord.getScheduleDate());

        }

        private SpannableString buildTitle(String homeTeamName, String homeTeamScore, String awayTeamName, String awayTeamScore, String title) {

            SpannableString scoreText = new SpannableString(homeTeamName + title + awayTeamName);

            highlightWinningScore(homeTeamScore, awayTeamScore, scoreText);
            return scoreText;
        }

        /**
         * 将获胜一方的分数设置为获胜分数的颜色
         */
        private void highlightWinningScore(String homeTeamScore, String awayTeamScore, SpannableString scoreText) {
            // The home score is matched literally (quoted), and only where a space comes before it
            // and the spaced colon follows it. Digits in a team name without that surrounding text
            // are not matched. In "Lions 3  :  1 Tigers" the match runs from index 6 to 7.
            java.util.regex.Pattern homeScorePattern = java.util.regex.Pattern.compile("(?<= )" + java.util.regex.Pattern.quote(homeTeamScore) + "(?=  :  )");
            // The away score must follow the spaced colon and be followed by the space before the
            // away name. In the same example it runs from index 12 to 13.
            java.util.regex.Pattern awayScorePattern = java.util.regex.Pattern.compile("(?<=  :  )" + java.util.regex.Pattern.quote(awayTeamScore) + "(?= )");

            try {
                // The scores are compared as integers. Only the strictly higher side gets a
                // normal-style span and the cl_win_score colour, so a draw such as 2 : 2 leaves
                // both scores uncoloured.
                if (Integer.parseInt(homeTeamScore) > Integer.parseInt(awayTeamScore)) {
                    java.util.regex.Matcher homeScoreMatcher = homeScorePattern.matcher(scoreText.toString());

                    // find() walks every match, so each occurrence of the pattern gets both spans.
                    while (homeScoreMatcher.find()) {
                        scoreText.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.NORMAL), homeScoreMatcher.start(), homeScoreMatcher.end(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        scoreText.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context,R.color.cl_win_score)),
                                homeScoreMatcher.start(), homeScoreMatcher.end(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else if (Integer.parseInt(homeTeamScore) < Integer.parseInt(awayTeamScore)) {
                    java.util.regex.Matcher awayScoreMatcher = awayScorePattern.matcher(scoreText.toString());

                    while (awayScoreMatcher.find()) {
                        scoreText.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.NORMAL), awayScoreMatcher.start(), awayScoreMatcher.end(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        scoreText.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context,R.color.cl_win_score)),
                                awayScoreMatcher.start(), awayScoreMatcher.end(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 子列表项。 表示：每一个视频。
     */
    public class ChildAdapterViewHolder extends ChildViewHolder {


        private final android.widget.TextView titleView;   //视频信息标题

        private final android.widget.TextView buyTagView;  // 是否是已经购买了

        private final android.view.View shareView; //分享图标


        private final android.view.View downloadView;  //下载图标

        private final android.widget.ImageView backgroundView;    //封面背景

        private final android.widget.ImageView playIconView;    //播放按钮

        private final android.widget.TextView timeView;       //视频时长


        public ChildAdapterViewHolder(android.view.View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.camera_list_item_child_title);
            this.buyTagView = itemView.findViewById(R.id.camera_list_item_child_has_buy_tag);
            this.shareView = itemView.findViewById(R.id.camera_list_item_child_share_view);
            this.downloadView = itemView.findViewById(R.id.camera_list_item_child_download_view);
            this.backgroundView = itemView.findViewById(R.id.camera_list_item_child_background_view);
            this.playIconView = itemView.findViewById(R.id.camera_list_item_child_play_icon_view);
            this.timeView = itemView.findViewById(R.id.camera_list_item_child_time_view);
        }

        public void bindItem(int childIndex, ExpandableGroup group) {
            ScheduleCameraRecord scheduleCameraRecord = (ScheduleCameraRecord) group;
            // The group is taken to be a ScheduleCameraRecord, and childIndex picks the clip from
            // its items.
            PremiumCameraParcelable item = scheduleCameraRecord.getItems().get(childIndex);
            titleView.setText(item.getName());

            // displayMode 1 hides the paid tag, and any other value shows it. The tag's text and
            // style below are set either way.
            if (CameraExpandedListAdapter.this.displayMode == 1) {
                //不展示是否购买标签
                buyTagView.setVisibility(View.GONE);
            } else {
                buyTagView.setVisibility(View.VISIBLE);
            }


            // Paid and unpaid tags differ only in background and string; both use white text.
            if (item.isPaid()) {
                //显示橙色的：已经购买
                buyTagView.setBackgroundResource(R.drawable.concern_shap_orange2);
                buyTagView.setText(CameraExpandedListAdapter.this.context.getResources().getString(R.string.renleria_common_media_has_buy_label_text));
                buyTagView.setTextColor(Color.WHITE);
            } else {
                //显示未购买
                buyTagView.setBackgroundResource(R.drawable.concern_shap_follw);
                buyTagView.setText(CameraExpandedListAdapter.this.context.getResources().getString(R.string.renleria_common_media_not_buy_label_text));
                buyTagView.setTextColor(Color.WHITE);
            }
            /**
             * 加载视频封面图
             */
            LogoGlide.loadBase(item.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image).into(backgroundView);

            //显示时长：类型2011、2012按视频时长格式化，其它类型按秒换算为分:秒
            if (item.getProductType() == 2011L
                    || item.getProductType() == 2012L) {
                // Product types 2011 and 2012 use TimeUtil's video formatting; every other type
                // goes through the minutes:seconds branch below.
                timeView.setText(TimeUtil.getVideoFormatTime(item.getDuration()));
            } else {

                // Example: a duration of 15.0 shows "00:15". A one-digit duration falls back to
                // the fixed "00:15".
                String time = String.valueOf(item.getDuration());
                // The length is checked on the duration's string form; only a string shorter than
                // two characters gets the fixed fallback.
                if (time.length() >= 2) {
                    // The cast drops any fraction. Then 75 seconds gives 75 / 60 = 1 and 75 % 60 =
                    // 15, shown as "01:15".
                    long seconds = (long) item.getDuration();
                    // Locale.US keeps the zero-padded fields in ASCII digits whatever the device
                    // locale is.
                    timeView.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                } else {
                    timeView.setText("00:15");
                }
            }

            //点击播放图标，播放视频
            playIconView.setOnClickListener(v -> {
                // Listeners are replaced on every bind and capture this record and clip, so a
                // recycled row reports the clip it currently shows.
                if (CameraExpandedListAdapter.this.callback != null) {
                    CameraExpandedListAdapter.this.callback.onItemPlayClick(scheduleCameraRecord.getScheduleId(), item);
                }
            });

            //点击分享按钮，分享视频
            shareView.setOnClickListener(v -> {
                if (CameraExpandedListAdapter.this.callback != null) {
                    // Share gets the ids converted to strings along with the product type, while
                    // play and download get the clip object itself.
                    CameraExpandedListAdapter.this.callback.onShareItemClick(item.getName(),
                            scheduleCameraRecord.getScheduleDate(),
                            scheduleCameraRecord.getHomeTeamName(),
                            scheduleCameraRecord.getAwayTeamName(),
                            scheduleCameraRecord.getScheduleId() + "",
                            item.getId() + "",
                            item.getProductType());
                }
            });

            //点击下载按钮，下载视频
            downloadView.setOnClickListener(v -> {
                if (CameraExpandedListAdapter.this.callback != null) {
                    CameraExpandedListAdapter.this.callback.onDownloadItemClick(item);
                }
            });

            // Tapping anywhere on the row does the same as the play icon, passing the match's
            // schedule id and the clip.
            itemView.setOnClickListener(v -> {
                if (CameraExpandedListAdapter.this.callback != null) {
                    CameraExpandedListAdapter.this.callback.onItemPlayClick(scheduleCameraRecord.getScheduleId(), item);
                }
            });

        }
    }

    /**
     * Receives the clip actions from child rows; group rows send none, and each call is skipped
     * while no callback is bound.
     */
    public interface ICameraExpandedListAdapterCallback {

        void onItemPlayClick(long scheduleId, PremiumCameraParcelable item);


        void onShareItemClick(String name, String scheduleDate, String homeTeamName, String awayTeamName, String scheduleId, String itemId, long productType);


        void onDownloadItemClick(PremiumCameraParcelable item);
    }
}
