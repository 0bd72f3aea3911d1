/*
 * Binds competition entries into item_home_comp rows for a list that supports load-more paging.
 * Each bind sets the sport label, the name and the cover image. It also sets a status badge and a
 * date line, both chosen by the competition status code. The constructor flag decides whether the
 * bottom divider is hidden on the last data row. Every view state is set explicitly on each bind
 * because rows are recycled and would otherwise keep values from an earlier item.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.model.HomeCompEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.round.RoundedImageView;

import app.common.language.LanguageUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import shared.core.util.DateUtils;

/**
 * 首页赛事-数据源适配器
 */
public class HomeCompAdapter extends BaseQuickAdapter<HomeCompEntry, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true every row shows its bottom divider; when false it is hidden only on the row whose
     * layout position equals getData().size() - 1.
     */
    private boolean fromCompFragment;

    public HomeCompAdapter(List<HomeCompEntry> data, boolean fromCompFragment) {
        super(R.layout.item_home_comp, data);
        this.fromCompFragment = fromCompFragment;
    }

    /**
     * Runs for each row the base adapter binds. The sport label falls back to the basketball text
     * when the entry has no sport name, and that text is passed through handleLanguageText like
     * the other fixed labels.
     */
    @Override
    public void convert(BaseViewHolder helper, HomeCompEntry item) {
        //底部分割线
        if (fromCompFragment) {   //来自赛事页面--全部显示
            helper.setGone(R.id.mItemCompBottomDivider, false);
        } else {  //来自首页--判断是否是最后一条item
            // The layout position is compared with the index of the last data item, so the result
            // depends on how many items getData() currently holds.
            int layoutPosition = helper.getLayoutPosition();
            // For example, with getData().size() returning 5, only the row at layout position 4 hides its
            // divider.
            helper.setGone(R.id.mItemCompBottomDivider, layoutPosition == getData().size() - 1);
        }
        //赛事类型
        helper.setText(R.id.mItemTvCompSportProjectName, LanguageUtils.handleLanguageText(StringUtil.isNotEmpty(item.getSportProjectName()) ? item.getSportProjectName() : "篮球"));
        //赛事名称
        helper.setText(R.id.mItemTvCompName, item.getName());
        //赛事封面
        RoundedImageView compIocView = helper.getView(R.id.mItemIvCompCover);
        // The cover field may hold several comma-separated URLs, and only the first is loaded. For
        // example, "a.png,b.png" loads "a.png". An empty value skips loading and shows the default
        // icon.
        if (StringUtil.isNotEmpty(item.getIoc())) {
            if (item.getIoc().contains(",")) {
                LogoGlide.loadBase(item.getIoc().split(",")[0], R.drawable.icon_comp_default).into(compIocView);
            } else {
                LogoGlide.loadBase(item.getIoc(), R.drawable.icon_comp_default).into(compIocView);
            }
        } else {
            // Setting the default resource here replaces whatever image a recycled row was
            // showing.
            compIocView.setImageResource(R.drawable.icon_comp_default);
        }
        //赛事状态和时间
        if(item.getCompStatus() == null){
            // A missing status hides both the badge and the time line. Both branches set the
            // visibility so that a reused row shows the right state.
            helper.setGone(R.id.mItemTvCompStatus,true);
            helper.setGone(R.id.mItemTvCompTime,true);
        }else{
            helper.setGone(R.id.mItemTvCompStatus,false);
            helper.setGone(R.id.mItemTvCompTime,false);
            // Each case sets the background, text, colour and date line together. A code other
            // than 3001 to 3004 matches no case, so the badge and time stay visible with whatever
            // the view last showed.
            switch (item.getCompStatus()) {
                case 3001:/*即将开始*/
                    helper.setBackgroundResource(R.id.mItemTvCompStatus, R.drawable.shape_10ffa800_10);
                    helper.setText(R.id.mItemTvCompStatus, LanguageUtils.handleLanguageText("即将开始"));
                    helper.setTextColor(R.id.mItemTvCompStatus, AppUtils.getColor(R.color.color_FFA800));
                    // The upcoming state shows the race start time through DateUtils.getTimeInfo
                    // with the pattern "yyyy-MM-dd". An empty start time gives empty text.
                    helper.setText(R.id.mItemTvCompTime, StringUtil.isNotEmpty(item.getRaceStartTime()) ? DateUtils.getTimeInfo(item.getRaceStartTime(), "yyyy-MM-dd") : "");
                    break;
                case 3002: /*报名中*/
                    helper.setBackgroundResource(R.id.mItemTvCompStatus, R.drawable.shape_1029b21e_10);
                    helper.setText(R.id.mItemTvCompStatus, LanguageUtils.handleLanguageText("报名中"));
                    helper.setTextColor(R.id.mItemTvCompStatus, AppUtils.getColor(R.color.color_29B21E));
                    // The enrolling state shows the translated deadline label, a full-width colon
                    // and the enrol end date from ymdFormatDian. This line is empty when there is
                    // no end date.
                    helper.setText(R.id.mItemTvCompTime, StringUtil.isNotEmpty(item.getEnrollEndTime()) ? LanguageUtils.handleLanguageText("报名截止") + "：" + DateUtils.ymdFormatDian(item.getEnrollEndTime()) : "");
                    break;
                case 3003:  /*进行中*/
                    helper.setBackgroundResource(R.id.mItemTvCompStatus, R.drawable.shape_10fe4848_10);
                    helper.setText(R.id.mItemTvCompStatus, LanguageUtils.handleLanguageText("进行中"));
                    helper.setTextColor(R.id.mItemTvCompStatus, AppUtils.getColor(R.color.color_FE4848));
                    // The in-progress state follows the same shape but uses the race end time and
                    // the match-deadline label.
                    helper.setText(R.id.mItemTvCompTime, StringUtil.isNotEmpty(item.getRaceEndTime()) ? LanguageUtils.handleLanguageText("比赛截止") + "：" + DateUtils.ymdFormatDian(item.getRaceEndTime()) : "");
                    break;
                case 3004:  /*已结束*/
                    helper.setBackgroundResource(R.id.mItemTvCompStatus, R.drawable.shape_eaeaea_10);
                    helper.setText(R.id.mItemTvCompStatus, LanguageUtils.handleLanguageText("已结束"));
                    helper.setTextColor(R.id.mItemTvCompStatus, AppUtils.getColor(R.color.color_AAAAAA));
                    // The finished state shows a "start - end" range, with both dates formatted by
                    // ymdFormatDian. Only the start time is checked for emptiness before this line
                    // is built.
                    helper.setText(R.id.mItemTvCompTime, StringUtil.isNotEmpty(item.getRaceStartTime()) ? DateUtils.ymdFormatDian(item.getRaceStartTime()) + " - " + DateUtils.ymdFormatDian(item.getRaceEndTime()) : "");
                    break;
            }
        }
    }
}
