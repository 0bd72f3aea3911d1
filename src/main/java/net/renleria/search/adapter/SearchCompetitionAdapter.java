/*
 * Fills list rows with competition search results: each SearchCompetitionEntry's name, logo and
 * optional location go into the row, and its status string picks the badge background, label, text
 * colour and the text of the info line. The constructor fixes the row layout, and the
 * BaseQuickAdapter base calls convert for each row it binds, handing it a recycled view holder.
 */
package net.renleria.search.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.search.entry.SearchCompetitionEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import shared.core.util.DateUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class SearchCompetitionAdapter extends BaseQuickAdapter<SearchCompetitionEntry, BaseViewHolder> {

    public SearchCompetitionAdapter(List<SearchCompetitionEntry> data) {
        super(R.layout.item_search_competition, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchCompetitionEntry item) {
        // The name is parsed as HTML, so any tags in it are rendered as styling rather than shown
        // as literal text.
        helper.setText(R.id.item_comp_tv_name, Html.fromHtml(item.getName()));
        LogoGlide.league(item.getLogo()).into((CircleImageView) helper.getView(R.id.item_comp_iv_logo));
        TextView tvLocation = helper.getView(R.id.item_comp_tv_location);
        // Both branches set visibility because the row may be recycled from one that had hidden
        // the location; null and empty both hide it with GONE so no blank space remains.
        if (!TextUtils.isEmpty(item.getLocation())) {
            tvLocation.setText(item.getLocation());
            tvLocation.setVisibility(View.VISIBLE);
        } else {
            tvLocation.setVisibility(View.GONE);
        }
        // A null status is switched on as an empty string, because switching on a null String throws
        // NullPointerException.
        switch (item.getStatus() != null ? item.getStatus() : "") {
            // A status that matches no case, including a null one, leaves the badge and info views
            // untouched.
            case "applying":
                //报名中
                helper.setBackgroundResource(R.id.item_comp_tv_status, R.drawable.shape_comp_status_applying);
                helper.setText(R.id.item_comp_tv_status, "报名中");
                helper.setTextColor(R.id.item_comp_tv_status, AppUtils.getColor(R.color.colorWhite));
                // Without an enrollment end time the info line is set to an empty string rather
                // than skipped, so text from a recycled row is cleared.
                helper.setText(R.id.item_comp_tv_info, !TextUtils.isEmpty(item.getEnrollEndTime()) ? "报名截止：" + DateUtils.ymdFormatDian(item.getEnrollEndTime()) : "");
                break;
            case "before":
                //即将开始
                helper.setBackgroundResource(R.id.item_comp_tv_status, R.drawable.shape_comp_status_before);
                helper.setText(R.id.item_comp_tv_status, "即将开始");
                helper.setTextColor(R.id.item_comp_tv_status, AppUtils.getColor(R.color.colorWhite));
                helper.setText(R.id.item_comp_tv_info, DateUtils.getTimeInfo(item.getScheduleStartTime(), "yyyy-MM-dd"));
                break;
            case "on":
                //进行中
                helper.setBackgroundResource(R.id.item_comp_tv_status, R.drawable.shape_comp_status_on);
                helper.setText(R.id.item_comp_tv_status, "进行中");
                helper.setTextColor(R.id.item_comp_tv_status, AppUtils.getColor(R.color.colorWhite));
                helper.setText(R.id.item_comp_tv_info, !TextUtils.isEmpty(item.getScheduleEndTime()) ? "比赛截止：" + DateUtils.ymdFormatDian(item.getScheduleEndTime()) : "");
                break;
            // Three status values share the same finished-style badge, using a string resource for
            // the label and grey text instead of white.
            case "end":
            case "ended":
            case "after":
                helper.setBackgroundResource(R.id.item_comp_tv_status, R.drawable.shape_comp_status_after);
                helper.setText(R.id.item_comp_tv_status, StringUtil.getStringId( R.string.final_status));
                helper.setTextColor(R.id.item_comp_tv_status, AppUtils.getColor(R.color.color_8E939E));
                // The match time range is shown as given, with no date formatting.
                helper.setText(R.id.item_comp_tv_info, !TextUtils.isEmpty(item.getMatchTimeRange()) ? item.getMatchTimeRange() : "");
                break;
        }
    }
}
