/*
 * Shows each quick-chat phrase in a list row, using the landscape or portrait row layout chosen
 * once in the constructor from the landscape flag.
 */
package cn.alsafen.liveplus.adapter;

import cn.alsafen.liveplus.bean.HotShortCutEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

/**
 * 热门快捷聊天
 */
public class ShortCutAdapter extends BaseQuickAdapter<HotShortCutEntry, BaseViewHolder> {

    public boolean landscape;

    public ShortCutAdapter(List<HotShortCutEntry> data, boolean landscape) {
        super((landscape) ? R.layout.item_short_cut_landscape: R.layout.item_short_cut, data);
        this.landscape = landscape;
    }

    @Override
    public void convert(BaseViewHolder helper, HotShortCutEntry item) {
        if (landscape) {
            helper.setText(R.id.item_short_cut_landscape_tv_label, item.getContent());
            // In landscape the end view of a row is hidden only on the last row, for example
            // position 4 of 5 entries, and shown on all others.
            helper.setGone(R.id.item_short_cut_landscape_view_end, (helper.getLayoutPosition() == getData().size()
                    - 1) ? true: false);
        } else {
            helper.setText(R.id.item_short_cut_tv_label, item.getContent());
        }
    }
}
