/*
 * Binds custom label parameters into item_league_custom_info rows, with the field name as the
 * title and the content as the body text.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.CustomLabelsParam;

public class LeagueCustomInfoAdapter extends BaseQuickAdapter<CustomLabelsParam, BaseViewHolder> {


    public LeagueCustomInfoAdapter(List<CustomLabelsParam> data) {
        super(R.layout.item_league_custom_info, data);
    }

    /**
     * Both texts are set on every bind, so a recycled row never keeps an earlier label's values.
     */
    @Override
    public void convert(BaseViewHolder helper, CustomLabelsParam item) {
        //自定义标题
        helper.setText(R.id.item_custom_tv_title,item.getField());
        //自定义内容
        helper.setText(R.id.item_custom_tv_content,item.getContent());
    }
}
