/*
 * Binds one league search result to item_search_league: logo, a name rendered from HTML, time
 * range, location and a status badge. BaseQuickAdapter calls convert for each visible row. Because
 * rows are recycled, every view is set on each pass, and the badge is reset before it is styled
 * from the status string.
 */
package net.renleria.search.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.search.entry.SearchLeagueEntry;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.view.CircleImageView;

public class SearchLeagueAdapter extends BaseQuickAdapter<SearchLeagueEntry, BaseViewHolder> {
    public SearchLeagueAdapter(List<SearchLeagueEntry> data) {
        super(R.layout.item_search_league, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchLeagueEntry item) {
        // Loads the logo through the league variant of LogoGlide into the row's circular image.
        LogoGlide.league(item.getLogo()).into((CircleImageView) helper.getView(R.id.item_searchLeague_iv_logo));
        // An empty time range shows a fixed placeholder text and an empty location shows an empty
        // string, so a recycled row never keeps another league's values.
        helper.setText(R.id.item_searchLeague_tv_leagueName, Html.fromHtml(item.getName()))
            .setText(R.id.item_searchLeague_tv_leagueTime, !TextUtils.isEmpty(item.getMatchTimeRange())?item.getMatchTimeRange():"未设置")
            .setText(R.id.item_searchLeague_tv_location, !TextUtils.isEmpty(item.getLocation())?item.getLocation():"");
        // An empty or unrecognised status shows an empty status view.
        helper.setBackgroundResource(R.id.item_searchLeague_tv_status, 0);
        helper.setText(R.id.item_searchLeague_tv_status, "");
        if (!TextUtils.isEmpty(item.getStatus())) {
            // Status strings are compared exactly. "end", "ended" and "after" share one finished
            // style, and a value such as "On" falls to default, which leaves the cleared badge.
            switch (item.getStatus()) {
                case "before":
                    // 未开始
                    helper.setBackgroundResource(R.id.item_searchLeague_tv_status, R.drawable.not_start_status);
                    helper.setText(R.id.item_searchLeague_tv_status, StringUtil.getStringId(R.string.coming));
                    break;
                case "on":
                    // 正在进行
                    helper.setBackgroundResource(R.id.item_searchLeague_tv_status, R.drawable.concern_red);
                    helper.setText(R.id.item_searchLeague_tv_status, StringUtil.getStringId(R.string.season_ongoning));
                    break;
                case "end":
                case "ended":
                case "after":
                    // 已结束
                    helper.setBackgroundResource(R.id.item_searchLeague_tv_status, R.drawable.concern_uploaded);
                    helper.setText(R.id.item_searchLeague_tv_status, StringUtil.getStringId(R.string.ic_uploaded));
                    break;
                case "applying":
                    // 报名中
                    helper.setBackgroundResource(R.id.item_searchLeague_tv_status, R.drawable.concern_uncom);
                    helper.setText(R.id.item_searchLeague_tv_status, StringUtil.getStringId(R.string.applying));
                    break;
                default:
                    break;
            }
        }
    }
}
