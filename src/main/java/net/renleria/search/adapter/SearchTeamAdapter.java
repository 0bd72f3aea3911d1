/*
 * Binds one team search result to item_search_team: a logo loaded through LogoGlide's team
 * variant, a name rendered from HTML, and an extra-info line. BaseQuickAdapter calls convert for
 * each visible row. An empty extra-info value sets an empty string, so a recycled row never keeps
 * the previous team's text.
 */
package net.renleria.search.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.search.entry.SearchTeamEntry;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class SearchTeamAdapter extends BaseQuickAdapter<SearchTeamEntry, BaseViewHolder> {
    public SearchTeamAdapter(List<SearchTeamEntry> data) {
        super(R.layout.item_search_team, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchTeamEntry item) {
        LogoGlide.team(item.getLogo()).into((CircleImageView) helper.getView(R.id.item_searchTeam_iv_logo));
        helper.setText(R.id.item_searchTeam_tv_name, Html.fromHtml(item.getName()))
            .setText(R.id.item_searchTeam_tv_extraInfo, !TextUtils.isEmpty(item.getExtraInfo())?item.getExtraInfo():"");
    }
}
