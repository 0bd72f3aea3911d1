/*
 * Binds recent appointments with two view types. Type 0 reuses the pre-match card and shows a
 * fixed title, team logos, names and the start date and time. Type 1 shows a venue booking with
 * its start time and studio name. The multi-item base adapter takes each item's type from the
 * entry itself, and convert switches on the holder's view type to fill the matching layout.
 */
package net.renleria.fragment.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.HomeRecentlyAppointmentEntry;
import net.renleria.view.CircleImageView;

import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import shared.core.util.DateUtils;

public class HomeRecentlyAppointmentAdapter extends BaseMultiItemQuickAdapter<HomeRecentlyAppointmentEntry, BaseViewHolder> {

    /**
     * Type ids 0 and 1 are mapped to their layouts here. Each entry must report one of these ids
     * for a layout to be inflated for it.
     */
    public HomeRecentlyAppointmentAdapter(Context context, List<HomeRecentlyAppointmentEntry> data) {
        super(data);
        //布局
        addItemType(0, R.layout.item_home_recently_scd_before);
        addItemType(1, R.layout.item_home_recently_amt_room);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRecentlyAppointmentEntry item) {
        // A view type other than 0 or 1 matches no case, and the row is left unbound.
        switch (helper.getItemViewType()) {

            // 赛事开始前
            case 0:
                //顶部标题"我的预约"
                helper.setText(R.id.mItemTvTopTitle, "我的预约");
                //主队图标
                CircleImageView mItemIvScdBeforeHomeLogo = helper.getView(R.id.mItemIvScdBeforeHomeLogo);
                // Logos go through LogoGlide.team, the same loader the schedule cards use.
                LogoGlide.team(item.getHomeTeamLogo()).into(mItemIvScdBeforeHomeLogo);
                //客队图标
                CircleImageView mItemIvScdBeforeAwayLogo = helper.getView(R.id.mItemIvScdBeforeAwayLogo);
                LogoGlide.team(item.getAwayTeamLogo()).into(mItemIvScdBeforeAwayLogo);
                //主队名字
                helper.setText(R.id.mItemTvScdBeforeHomeName, item.getHomeTeamName());
                //客队名字
                helper.setText(R.id.mItemTvScdBeforeAwayName, item.getAwayTeamName());
                //显示比赛时间
                if (StringUtil.isNotEmpty(item.getStartTime())) {
                    //比赛日期
                    helper.setText(R.id.mItemTvScdBeforeDate, DateUtils.getDateWeek(item.getStartTime()));
                    //比赛时间
                    helper.setText(R.id.mItemTvScdBeforeTime, DateUtils.hmFormat(item.getStartTime()));
                    //显示
                    helper.setGone(R.id.mItemTvScdBeforeDate, false);
                    // The date and the time are shown or hidden together, so the card never shows
                    // only one of them. The date comes from getDateWeek and the time from
                    // hmFormat.
                    helper.setGone(R.id.mItemTvScdBeforeTime, false);
                } else {
                    //隐藏
                    helper.setGone(R.id.mItemTvScdBeforeDate, true);
                    helper.setGone(R.id.mItemTvScdBeforeTime, true);
                }
                break;

            //约房记录
            case 1:
                // 开始预约时间
                if (StringUtil.isNotEmpty(item.getStartTime())) {
                    // A blank start time hides the booking time line. Otherwise the time is
                    // formatted with ymdhmCNFormat.
                    helper.setText(R.id.mItemTvAmtRoomDateTime, DateUtils.ymdhmCNFormat(item.getStartTime()));
                    helper.setGone(R.id.mItemTvAmtRoomDateTime, false);
                } else {
                    helper.setGone(R.id.mItemTvAmtRoomDateTime, true);
                }
                // 预约场馆名称
                helper.setText(R.id.mItemTvAmtRoomName, item.getStudioName());
                break;
        }
    }
}
