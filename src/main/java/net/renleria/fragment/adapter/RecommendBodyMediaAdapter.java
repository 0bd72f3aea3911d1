/*
 * Shows up to four schedules from one league record as grid cells, each with a cover, a live
 * period, a viewer count, team names and scores, and a marker on the leading side. setData swaps
 * in the schedule list and refreshes, and onBindViewHolder fills each cell and attaches its click
 * handler. A click first passes a double-tap guard and an account check, then records an analytics
 * event, shows a shared blocking progress dialog and hands the schedule id to ScheduleJumpManager,
 * whose callback dismisses the dialog.
 */
package net.renleria.fragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.network.pojo.RecommendListByLive;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.RoundImageView;

public class RecommendBodyMediaAdapter extends
    RecyclerView.Adapter<RecommendBodyMediaAdapter.ViewHolder> {

    public Activity activity;
    public LayoutInflater inflater;
    public List<RecommendListByLive.RecordsBean.SchedulesBean> schedules;
    /**
     * Created on the first click and reused by every later click on this adapter.
     */
    public CustomProgressDialog progressDialog;
    public RecommendBodyMediaAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_body_iv_cover)
        public RoundImageView itemBodyIvCover;
        @BindView(R.id.item_body_tv_part)
        public TextView itemBodyTvPart;
        @BindView(R.id.item_body_tv_hotCount)
        public TextView itemBodyTvHotCount;
        @BindView(R.id.item_body_ll_hotCount)
        public LinearLayout itemBodyLlHotCount;
        @BindView(R.id.item_body_iv_home)
        public ImageView itemBodyIvHome;
        @BindView(R.id.item_body_iv_away)
        public ImageView itemBodyIvAway;
        @BindView(R.id.item_body_tv_homeTeamName)
        public TextView itemBodyTvHomeTeamName;
        @BindView(R.id.item_body_tv_homeTeamScore)
        public TextView itemBodyTvHomeTeamScore;
        @BindView(R.id.item_body_tv_awayTeamName)
        public TextView itemBodyTvAwayTeamName;
        @BindView(R.id.item_body_tv_awayTeamScore)
        public TextView itemBodyTvAwayTeamScore;
        @BindView(R.id.item_body_ll_root)
        public LinearLayout itemBodyLlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<RecommendListByLive.RecordsBean.SchedulesBean> schedules) {
        // Keeps the given list without copying it; a null or empty list yields zero cells.
        this.schedules = schedules;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (!CollectionUtil.isEmpty(schedules)) {
            // Caps the grid at four cells: 7 schedules give 4, and 3 give 3.
            if (schedules.size() <= 4) {
                count = schedules.size();
            } else {
                count = 4;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecommendListByLive.RecordsBean.SchedulesBean bean = schedules.get(position);
        LogoGlide.loadBase(bean.getCoverUrl(),R.drawable.item_recommend_bg).into(holder.itemBodyIvCover);
        // Live schedules show the period as 第N节 when a part value exists, or 直播中 otherwise, and
        // reveal the viewer-count row; any other status hides both.
        if (bean.getVideoLiveStatus() == 1) { // 1是正在直播
            if (!StringUtil.isEmpty(bean.getPart())) {
                holder.itemBodyTvPart.setText("第" + bean.getPart() + "节");
            } else {
                holder.itemBodyTvPart.setText("直播中");
            }
            holder.itemBodyTvPart.setVisibility(View.VISIBLE);
            holder.itemBodyLlHotCount.setVisibility(View.VISIBLE);
        } else {
            holder.itemBodyTvPart.setVisibility(View.GONE);
            holder.itemBodyLlHotCount.setVisibility(View.GONE);
        }
        // When the online count is empty, the count text is cleared.
        if (!StringUtil.isEmpty(bean.getOnlineCount())) {
            // The count arrives as a string, and a value that is not an integer makes
            // Integer.parseInt throw NumberFormatException.
            int onlineInt = Integer.parseInt(bean.getOnlineCount());
            if (onlineInt >= 10000) {
                // Counts of ten thousand or more are shown in units of ten thousand: 12345 becomes
                // 1.2345, which AppUtils.hotRound rounds with precision 1 before it goes into the
                // format string; smaller counts are shown as plain numbers.
                double f = AppUtils.hotRound(onlineInt / 10000.0,1);
                holder.itemBodyTvHotCount.setText(String.format(StringUtil
                        .getStringId(R.string.renleria_live_wacher_number_format_text),f+""));
            } else {
                holder.itemBodyTvHotCount.setText(String.valueOf(onlineInt));
            }
        } else {
            holder.itemBodyTvHotCount.setText("");
        }
        holder.itemBodyTvHomeTeamName.setText(bean.getHomeTeamName());
        holder.itemBodyTvAwayTeamName.setText(bean.getAwayTeamName());
        holder.itemBodyTvHomeTeamScore.setText(String.valueOf(bean.getHomeTeamScore()));
        holder.itemBodyTvAwayTeamScore.setText(String.valueOf(bean.getAwayTeamScore()));
        holder.itemBodyTvHomeTeamScore.setTypeface(TypefaceUtil.get(activity, "OPPOSansH.ttf"));
        holder.itemBodyTvAwayTeamScore.setTypeface(TypefaceUtil.get(activity, "OPPOSansH.ttf"));
        // The higher score gets the darker color and the visible marker on its side; equal scores
        // take the else branch, so the away side is marked.
        if (bean.getHomeTeamScore() > bean.getAwayTeamScore()) {//主队赢
            holder.itemBodyIvHome.setVisibility(View.VISIBLE);
            holder.itemBodyIvAway.setVisibility(View.INVISIBLE);
            holder.itemBodyTvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_222222));
            holder.itemBodyTvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        } else {
            holder.itemBodyIvHome.setVisibility(View.INVISIBLE);
            holder.itemBodyIvAway.setVisibility(View.VISIBLE);
            holder.itemBodyTvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            holder.itemBodyTvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_222222));
        }
        holder.itemBodyLlRoot.setOnClickListener(v -> {
            // Rapid repeat taps are ignored, and a true result from the account check stops the
            // jump before any analytics or dialog.
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            if (AccountBiz.checkIfExistCurrentAccountToLogin(activity)) {
                return;
            }
            JAnalyticsManager.getInstance().onCountEvent(activity,"01009");
            // Showing the non-cancelable dialog first blocks further taps until jumpSchedule's
            // callback dismisses it.
            showProgress();
            ScheduleJumpManager.getInstance().jumpSchedule(activity, bean.getScheduleId(), () -> dismissProgress());
        });
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(activity, false);
        }
        // The cancel flags are set on every show, so neither back nor an outside tap closes the
        // dialog, whether it is new or reused.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgress() {
        // Does nothing if no click has created the dialog yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_media_body, parent, false);
        return new ViewHolder(view);
    }

}
