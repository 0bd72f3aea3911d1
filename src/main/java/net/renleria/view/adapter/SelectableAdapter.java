/*
 * Binds each SelectableEntry to a single-text row showing its description; the adapter keeps no
 * selection state and sets no click handling of its own.
 */
package net.renleria.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.SelectableEntry;

public class SelectableAdapter extends BaseQuickAdapter<SelectableEntry, BaseViewHolder> {
    public SelectableAdapter(@Nullable List<SelectableEntry> data) {
        super(R.layout.item_selecable, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectableEntry item) {
        helper.setText(R.id.item_selectable_tv_text, item.getDescription());
    }
}
