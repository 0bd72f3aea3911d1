/*
 * Lists user-connect records for a team in two sections: the applied list first, then a header row
 * followed by the pending records, but only when the pending list is non-empty. Positions map to
 * records by their offset around the header. Each normal row shows name, league and team
 * summaries, an avatar and a status control; status 1 or 3 makes that control open the bind-data
 * authorization or appeal screen for this team and user. Tapping the row opens that user's home
 * page.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.renleria.BindDataOperationActivity;
import net.renleria.R;
import net.renleria.manager.UmengManager;
import net.renleria.model.UserConnectInfo;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class DoclaimAdapter extends BaseAdapter {

    public Context context;
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    /**
     * Two view types let ListView keep separate recycling pools, so a convertView passed to
     * getView always matches the row type being asked for.
     */
    public static final int VIEW_TYPE_COUNT = 2;
    public long teamId;

    /**
     * Shown first; positions 0 to size-1 map directly to its entries. The constructor stores
     * appealList here.
     */
    public List<UserConnectInfo> appliedList;
    /**
     * Shown after the header row; the constructor stores reviewList here.
     */
    public List<UserConnectInfo> pendingList;

    public DoclaimAdapter(Context context,
                          long teamId,
                          List<UserConnectInfo> appealList,
                          List<UserConnectInfo> reviewList) {
        this.context = context;
        this.teamId = teamId;
        this.appliedList = appealList;
        this.pendingList = reviewList;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }


    @Override
    public int getCount() {
        // Null lists count as empty.
        int appealSize = appliedList == null ? 0 : appliedList.size();
        int reviewSize = pendingList == null ? 0 : pendingList.size();

        // Example: 2 applied and 3 pending give 6 rows: positions 0-1 applied, 2 the header, 3-5
        // pending. With 0 pending, only the 2 applied rows exist and there is no header.
        if (reviewSize == 0) {
            return appealSize;
        } else {
            // reviewSize > 0时，多增加一个大头部
            return appealSize + reviewSize + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // ** 计算头部位置, 这个头部就表示我的申领列表与审核列表 **
        // 1. 如果当前没有申领列表, 而position==0, 就表示这个位置要加入一个头部
        // 2. 如果当前的申领列表有内容，头部的位置就在申领列表的数量那里
        int exitHeadPos = (appliedList == null ? 0 : appliedList.size());

        if ((position == exitHeadPos && exitHeadPos == 0) || (position == exitHeadPos)) {
            return VIEW_TYPE_HEADER;
        }

        return VIEW_TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // For a header, the holder only tags the inflated view; the header layout gets no
            // per-row binding.
            AppealHeaderHolder headerHolder = new AppealHeaderHolder();
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.claim_appeal_header_item, null);
                headerHolder.bindViews(convertView);
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (AppealHeaderHolder) convertView.getTag();
            }
        } else {
            NormalViewHolder holder = new NormalViewHolder();
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.claim_list_item, null);
                holder.bindViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NormalViewHolder) convertView.getTag();
            }
            // bindItem runs on both fresh and recycled rows, so row content is reapplied for each
            // position.
            holder.bindItem(position);
        }
        return convertView;
    }

    public class NormalViewHolder {

        public View container;
        public TextView userNameView;
        public TextView leagueView;
        public TextView teamView;
        public CircleImageView icon;
        public TextView statusView;

        public void bindViews(View parent) {
            container = parent.findViewById(R.id.claim_list_item_container);
            userNameView = (TextView) parent.findViewById(R.id.user_name);
            leagueView = (TextView) parent.findViewById(R.id.user_join_league);
            teamView = (TextView) parent.findViewById(R.id.user_join_team);
            icon = (CircleImageView) parent.findViewById(R.id.user_icon);
            statusView = (TextView) parent.findViewById(R.id.user_claim_status);
        }

        /**
         * Styles statusView by status. Statuses 1 and 3 are clickable, with 14-size text, a
         * grey_btn_selector background and the do-claim or apply label in orange or dark blue.
         * Statuses 2 and 4 are not clickable, with 12-size text in text_head3 on a transparent
         * background and the review or applying label. Any other value only turns clickability off
         * and leaves the rest as the recycled view had it.
         */
        public void updateStatusButton(int status) {
            statusView.setClickable(false);
            switch (status) {
                case 1:
                    statusView.setClickable(true);
                    // The sp_14 dimension is read in pixels, so the size is passed with
                    // COMPLEX_UNIT_PX to avoid scaling it a second time.
                    statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_14));
                    statusView.setTextColor(context.getResources().getColor(R.color.renleria_common_color_orange));
                    statusView.setBackgroundResource(R.drawable.grey_btn_selector);
                    statusView.setText(context.getResources().getString(R.string.renleria_claim_status_text_do_claim));
                    break;
                case 2:
                    statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_12));
                    statusView.setTextColor(context.getResources().getColor(R.color.text_head3));
                    statusView.setBackgroundColor(Color.TRANSPARENT);
                    statusView.setText(context.getResources().getString(R.string.renleria_claim_status_text_review));
                    break;
                case 3:
                    statusView.setClickable(true);
                    statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_14));
                    statusView.setTextColor(context.getResources().getColor(R.color.renleria_common_color_dark_blue));
                    statusView.setBackgroundResource(R.drawable.grey_btn_selector);
                    statusView.setText(context.getResources().getString(R.string.renleria_claim_status_text_apply));
                    break;
                case 4:
                    statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_12));
                    statusView.setTextColor(context.getResources().getColor(R.color.text_head3));
                    statusView.setBackgroundColor(Color.TRANSPARENT);
                    statusView.setText(context.getResources().getString(R.string.renleria_claim_status_text_apply_ing));
                    break;
            }
        }

        public void bindItem(int position) {
            int appliedSize;
            UserConnectInfo item;
            appliedSize = appliedList == null ? 0 : appliedList.size();
            // Example: with 2 applied, position 4 maps to pending index 4 - 2 - 1 = 1; the extra 1
            // skips the header row.
            if (position < appliedSize) {
                item = appliedList.get(position);
            } else {
                item = pendingList.get(position - appliedSize - 1);
            }

            // A null record leaves the row showing whatever the recycled view held.
            if (item == null) return;

            if (!TextUtils.isEmpty(item.getUserName())) {
                userNameView.setVisibility(View.VISIBLE);
                userNameView.setText(item.getUserName());
            } else {
                userNameView.setVisibility(View.GONE);
            }
            // Example: a count of 1 gives just the name; name "A" with count 3 gives "联赛：A等3个联赛";
            // an empty name with a count other than 1 gives "无联赛".
            if (item.getLeagueCount() == 1) {
                leagueView.setText("联赛：" + item.getLeagueName());
            } else if (!TextUtils.isEmpty(item.getLeagueName())) {
                leagueView.setText("联赛：" + item.getLeagueName() + "等" + item.getLeagueCount() + "个联赛");
            } else {
                leagueView.setText("无联赛");
            }

            // Team text follows the same three cases as the league text.
            if (item.getTeamCount() == 1) {
                teamView.setText("球队：" + item.getTeamName());
            } else if (!TextUtils.isEmpty(item.getTeamName())) {
                teamView.setText("球队：" + item.getTeamName() + "等" + item.getTeamCount() + "个球队");
            } else {
                teamView.setText("无球队");
            }
            // The click lambdas below capture this record, so each click acts on the record bound
            // at that time.
            final UserConnectInfo targetInfo = item;
            LogoGlide.user(item.getHeadImgUrl()).into(icon);

            updateStatusButton(item.getStatus());
            // Each click logs an analytics event through UmengManager before opening the screen
            // for this team and the record's user.
            if (item.getStatus() == 1) {
                statusView.setOnClickListener(v -> {
                    UmengManager.getInstance().onEvent(context, "A0511");
                    BindDataOperationActivity.startBindDataAuthActivity(context, teamId, targetInfo.getUserId());
                });
            } else if (item.getStatus() == 3) {
                statusView.setOnClickListener(v -> {
                    UmengManager.getInstance().onEvent(context, "A0512");
                    BindDataOperationActivity.startBindDataAppealActivity(context, teamId, targetInfo.getUserId());
                });
            }
            // The row container opens the record user's home page whatever the status.
            container.setOnClickListener(v -> {
                context.startActivity(UserHomePageActivity.newIntent(context, targetInfo.getUserId(), targetInfo.getUserName(), true));
            });
        }
    }

    public class AppealHeaderHolder {

        /**
         * Binds nothing; header rows show the inflated layout as is.
         */
        public void bindViews(View parent) {

        }
    }
}
