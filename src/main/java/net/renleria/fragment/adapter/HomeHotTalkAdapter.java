/*
 * Binds hot topics into item_hot_talk rows. Each row shows the topic name and a view count, which
 * is rounded by AppUtils.dynamicLikeRoundUp and followed by a space and the translated word for
 * views.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.HomeHotTalkEntry;
import net.renleria.util.AppUtils;

import app.common.language.LanguageUtils;

//首页--热议话题
public class HomeHotTalkAdapter extends BaseQuickAdapter<HomeHotTalkEntry, BaseViewHolder> {

    public HomeHotTalkAdapter(List<HomeHotTalkEntry> data) {
        super(R.layout.item_hot_talk, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeHotTalkEntry item) {
        //话题名称
        helper.setText(R.id.mItemTvTalkName, item.getTopicName());
        //浏览次数
        helper.setText(R.id.mItemTvTalkCount, AppUtils.dynamicLikeRoundUp(item.getViewCount()) + " " + LanguageUtils.handleLanguageText("浏览"));
    }
}
