/*
 * Binds each ClaimEntry to a row that shows its name, using an appeal-mode flag fixed for the
 * adapter's lifetime.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.ClaimEntry;
import net.renleria.util.AppUtils;

/**
 * 描述：申述
 */
public class ClaimAdapter extends BaseQuickAdapter<ClaimEntry, BaseViewHolder> {

    private boolean isAppeal;

    public ClaimAdapter(List<ClaimEntry> data, boolean isAppeal) {
        super(R.layout.item_claim, data);
        this.isAppeal = isAppeal;
    }

    @Override
    public void convert(BaseViewHolder helper, ClaimEntry item) {
        helper.setText(R.id.itemTvName, item.getName());
        // The name is grey only when the adapter is in appeal mode and the entry disables appeal;
        // in every other case it is dark.
        helper.setTextColor(R.id.itemTvName, AppUtils.getColor(isAppeal && item.isDisableAppeal() ? R.color.color_999999 : R.color.color_111111));
    }
}
