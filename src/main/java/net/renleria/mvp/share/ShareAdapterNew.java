/*
 * Adapter that shows a horizontal row of share targets, binding each ShareModule's icon and label
 * into the item_share_btn layout; it relies on the base quick adapter for the list and the
 * view-holder cycle.
 */
package net.renleria.mvp.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

import app.common.language.LanguageUtils;

public class ShareAdapterNew extends BaseQuickAdapter<ShareModule, BaseViewHolder> {

    public ShareAdapterNew(List<ShareModule> data) {
        super(R.layout.item_share_btn, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareModule item) {
        // setGone hides the left spacer when the condition is true, so only the row at layout
        // position 0 shows leading space.
        helper.setGone(R.id.mViewLeftSpace, helper.getLayoutPosition() != 0);
        // The name is passed through handleLanguageText before display.
        helper.setText(R.id.mTvShareLabel, LanguageUtils.handleLanguageText(item.getName()));
        helper.setImageResource(R.id.mIvShareIcon, item.getIconId());
    }

}
