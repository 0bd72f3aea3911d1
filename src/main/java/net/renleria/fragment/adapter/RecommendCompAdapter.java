/*
 * Binds one recommended competition into each row of the item_recommend_comp layout. convert fills
 * in the name and picks one of two image views for the artwork. It also styles a status badge and
 * an info line from the competition's status string. The artwork follows a priority: a cover from
 * getIoc, then a league logo from getLogo, then a bundled default cover. Each image branch sets
 * the visibility of both views, because rows are recycled and would otherwise keep the previous
 * item's state.
 */
package net.renleria.fragment.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.RecommendCompEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.round.RoundedImageView;

import shared.core.util.DateUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class RecommendCompAdapter extends BaseQuickAdapter<RecommendCompEntry, BaseViewHolder> {

    /**
     * The list goes to the base adapter, which calls convert for each row it binds.
     */
    public RecommendCompAdapter(List<RecommendCompEntry> objects) {
        super(R.layout.item_recommend_comp, objects);
    }

    @Override
    public void convert(BaseViewHolder helper, final RecommendCompEntry item) {
        helper.setText(R.id.item_recommend_comp_tv_compName, item.getName());
        RoundedImageView ivCover = helper.getView(R.id.item_recommend_comp_iv_cover);
        CircleImageView ivLogo = helper.getView(R.id.item_recommend_comp_iv_logo);
        // Exactly one of the cover and logo views is left visible. With neither URL present, the
        // cover view shows the default drawable.
        if (!TextUtils.isEmpty(item.getIoc())){
            LogoGlide.load(item.getIoc()).into(ivCover);
            ivCover.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(item.getLogo())){
            LogoGlide.league(item.getLogo()).into(ivLogo);
            ivCover.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        }else {
            ivCover.setImageResource(R.drawable.icon_default_cover_round);
            ivCover.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
        }
        // A null or empty status skips the whole block. A status other than the listed cases
        // leaves the badge and the info view unchanged.
        if (StringUtil.isNotEmpty(item.getCompStatus())){
            switch (item.getCompStatus()){
                case "before":
                    helper.setBackgroundResource(R.id.item_recommend_comp_tv_status , R.drawable.shape_comp_status_before);
                    helper.setText(R.id.item_recommend_comp_tv_status , "即将开始");
                    helper.setTextColor(R.id.item_recommend_comp_tv_status , AppUtils.getColor(R.color.colorWhite));
                    // For an upcoming competition, the info line is the start time passed through
                    // DateUtils.getTimeInfo with a year-month-day pattern, or empty when there is
                    // no start time.
                    helper.setText(R.id.item_recommend_comp_tv_info , !TextUtils.isEmpty(item.getRaceStartTime()) ? DateUtils.getTimeInfo(item.getRaceStartTime() , "yyyy-MM-dd") : "");
                    break;
                case "applying":
                    helper.setBackgroundResource(R.id.item_recommend_comp_tv_status , R.drawable.shape_comp_status_applying);
                    helper.setText(R.id.item_recommend_comp_tv_status , "报名中");
                    helper.setTextColor(R.id.item_recommend_comp_tv_status , AppUtils.getColor(R.color.colorWhite));
                    // While registration is open, the info line is a deadline label followed by
                    // the enrollment end time formatted by ymdFormatDian.
                    helper.setText(R.id.item_recommend_comp_tv_info , !TextUtils.isEmpty(item.getEnrollEndTime()) ? "报名截止：" + DateUtils.ymdFormatDian(item.getEnrollEndTime()) : "");
                    break;
                case "on":
                    helper.setBackgroundResource(R.id.item_recommend_comp_tv_status , R.drawable.shape_comp_status_on);
                    helper.setText(R.id.item_recommend_comp_tv_status , "进行中");
                    helper.setTextColor(R.id.item_recommend_comp_tv_status , AppUtils.getColor(R.color.colorWhite));
                    helper.setText(R.id.item_recommend_comp_tv_info , !TextUtils.isEmpty(item.getRaceEndTime()) ? "比赛截止：" + DateUtils.ymdFormatDian(item.getRaceEndTime()) : "");
                    break;
                // Three status spellings share the finished style, which uses grey badge text
                // instead of white.
                case "after":
                case "ended":
                case "end":
                    helper.setBackgroundResource(R.id.item_recommend_comp_tv_status , R.drawable.shape_comp_status_after);
                    helper.setText(R.id.item_recommend_comp_tv_status , StringUtil.getStringId(R.string.final_status));
                    helper.setTextColor(R.id.item_recommend_comp_tv_status , AppUtils.getColor(R.color.color_8E939E));
                    // Only the start time is checked here. When it is present, the line reads
                    // start, then " - ", then end, with both dates formatted by ymdFormatDian.
                    helper.setText(R.id.item_recommend_comp_tv_info , !TextUtils.isEmpty(item.getRaceStartTime()) ? DateUtils.ymdFormatDian(item.getRaceStartTime() )+ " - " + DateUtils.ymdFormatDian(item.getRaceEndTime()) : "");
                    break;
            }
        }
    }
}
