/*
 * Fills each item_comp_test row with one string from the list, placed in the tvId view, with no
 * other state or styling.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

public class CompTestAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public CompTestAdapter(List<String> data) {
        super(R.layout.item_comp_test,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvId,item);
    }
}
