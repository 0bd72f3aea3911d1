/*
 * Binds the user's recent matches with two view types. Type 0 is the pre-match card with a fixed
 * title, logos, names and kickoff date and time. Type 1 is the started-match card with both team
 * scores, the user's points, rebounds, assists, steals and blocks, and a cover-and-status area.
 * For type 1, a match status of "on" without live video shows a text-live label. A status of "on"
 * with live video shows the cover and a white in-progress badge. Any other status shows the cover
 * and a grey ended badge.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.HomeRecentlyScheduleEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.round.RoundedImageView;

import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import shared.core.util.DateUtils;

public class HomeRecentlyScheduleAdapter extends BaseMultiItemQuickAdapter<HomeRecentlyScheduleEntry, BaseViewHolder> {

    /**
     * Type 0 shares item_home_recently_scd_before with the appointment list. Both adapters
     * therefore rely on the same view ids in that layout.
     */
    public HomeRecentlyScheduleAdapter(Context context, List<HomeRecentlyScheduleEntry> data) {
        super(data);
        //布局
        addItemType(0, R.layout.item_home_recently_scd_before);
        addItemType(1, R.layout.item_home_recently_scd_on);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRecentlyScheduleEntry item) {
        switch (helper.getItemViewType()) {
            // The fixed title and the show-or-hide rule for the date and time follow the
            // appointment card. Here the match time drives that rule instead of a start time.
            case 0:  // 赛事开始前
                //顶部标题"我的比赛"
                helper.setText(R.id.mItemTvTopTitle, "我的比赛");
                //主队图标
                CircleImageView mItemIvScdBeforeHomeLogo = helper.getView(R.id.mItemIvScdBeforeHomeLogo);
                LogoGlide.team(item.getHomeTeamLogoUrl()).into(mItemIvScdBeforeHomeLogo);
                //客队图标
                CircleImageView mItemIvScdBeforeAwayLogo = helper.getView(R.id.mItemIvScdBeforeAwayLogo);
                LogoGlide.team(item.getAwayTeamLogoUrl()).into(mItemIvScdBeforeAwayLogo);
                //主队名字
                helper.setText(R.id.mItemTvScdBeforeHomeName, item.getHomeTeamName());
                //客队名字
                helper.setText(R.id.mItemTvScdBeforeAwayName, item.getAwayTeamName());
                //显示比赛时间
                if (StringUtil.isNotEmpty(item.getMatchTime())) {
                    //比赛日期
                    helper.setText(R.id.mItemTvScdBeforeDate, DateUtils.getDateWeek(item.getMatchTime()));
                    //比赛时间
                    helper.setText(R.id.mItemTvScdBeforeTime, DateUtils.hmFormat(item.getMatchTime()));
                    //显示
                    helper.setGone(R.id.mItemTvScdBeforeDate, false);
                    helper.setGone(R.id.mItemTvScdBeforeTime, false);
                } else {
                    //隐藏
                    helper.setGone(R.id.mItemTvScdBeforeDate, true);
                    helper.setGone(R.id.mItemTvScdBeforeTime, true);
                }
                break;

            // The score and stat fields are set straight from the entry getters, with no
            // formatting or defaults.
            case 1:    //赛事进行中
                //主队图标
                CircleImageView mItemIvScdOnHomeLogo = helper.getView(R.id.mItemIvScdOnHomeLogo);
                LogoGlide.team(item.getHomeTeamLogoUrl()).into(mItemIvScdOnHomeLogo);
                //客队图标
                CircleImageView mItemIvScdOnAwayLogo = helper.getView(R.id.mItemIvScdOnAwayLogo);
                LogoGlide.team(item.getAwayTeamLogoUrl()).into(mItemIvScdOnAwayLogo);
                //主队名字
                helper.setText(R.id.mItemTvScdOnHomeName, item.getHomeTeamName());
                //客队名字
                helper.setText(R.id.mItemTvScdOnAwayName, item.getAwayTeamName());
                //主队得分
                helper.setText(R.id.mItemTvScdOnHomeScore, item.getHomeTeamScore());
                //客队得分
                helper.setText(R.id.mItemTvScdOnAwayScore, item.getAwayTeamScore());
                //我的得分
                helper.setText(R.id.mItemTvScdOnMyScore, item.getScore());
                //我的篮板
                helper.setText(R.id.mItemTvScdOnMyRebound, item.getReb());
                //我的助攻
                helper.setText(R.id.mItemTvScdOnMyAssists, item.getAst());
                //我的抢断
                helper.setText(R.id.mItemTvScdOnMySteal, item.getStl());
                //我的盖帽
                helper.setText(R.id.mItemTvScdOnMyBlock, item.getBlk());

                //播放状态
                if (TextUtils.equals(item.getMatchStatus(), "on")) {     //进行中
                    //视频直播状态：1 表示视频正在直播
                    if (item.getVideoLiveStatus().intValue() != 1) {
                        //封面图
                        helper.setImageResource(R.id.mItemIvScdOnCover, R.drawable.icon_recently_scd_bg);
                        //文字直播
                        helper.setText(R.id.mItemTvScdOnTextLive, "文字直播 · " + StringUtil.getChineNum(item.getPart().intValue(), item.getMatchFormat()));
                        //状态文字
                        helper.setGone(R.id.mItemTvScdOnTextLive, false);
                        // In the text-live branch, the cover is the static schedule background and
                        // the label is visible. The label joins a fixed prefix with
                        // StringUtil.getChineNum of the current part and the match format. The
                        // status badge is gone, so the label and the badge never show at the same
                        // time.
                        helper.setGone(R.id.mItemTvScdOnStatus, true);
                    } else {
                        //封面图
                        RoundedImageView coverView = helper.getView(R.id.mItemIvScdOnCover);
                        // When the video live status equals 1, the cover URL is loaded, with the
                        // live-cover default as fallback.
                        LogoGlide.loadBase(item.getCoverImgUrl(), R.drawable.icon_live_cover_default).into(coverView);
                        //状态文字
                        helper.setText(R.id.mItemTvScdOnStatus, "进行中");
                        // The colour and background are set on every bind because the same badge
                        // view is reused for both the in-progress and the ended states.
                        helper.setTextColor(R.id.mItemTvScdOnStatus, AppUtils.getColor(R.color.colorWhite));
                        helper.setBackgroundResource(R.id.mItemTvScdOnStatus, R.drawable.shape_scd_status_on);
                        //文字直播
                        helper.setGone(R.id.mItemTvScdOnTextLive, true);
                        helper.setGone(R.id.mItemTvScdOnStatus, false);
                    }
                } else { //已结束
                    //封面图
                    RoundedImageView coverView = helper.getView(R.id.mItemIvScdOnCover);
                    // Any match status other than "on" lands in this branch, including null,
                    // because TextUtils.equals returns false for a null argument.
                    LogoGlide.loadBase(item.getCoverImgUrl(), R.drawable.icon_live_cover_default).into(coverView);
                    //状态文字
                    helper.setText(R.id.mItemTvScdOnStatus, "已结束");
                    helper.setTextColor(R.id.mItemTvScdOnStatus, AppUtils.getColor(R.color.color_AAAAAA));
                    helper.setBackgroundResource(R.id.mItemTvScdOnStatus, R.drawable.shape_scd_status_end);
                    //文字直播
                    helper.setGone(R.id.mItemTvScdOnTextLive, true);
                    // The text-live label is hidden and the status badge is shown, which is the
                    // reverse of the text-live branch.
                    helper.setGone(R.id.mItemTvScdOnStatus, false);
                }
                break;
        }
    }
}
