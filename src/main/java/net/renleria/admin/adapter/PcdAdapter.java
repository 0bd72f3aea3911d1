/*
 * Lists PcdEntry items in item_pcd rows, writing each entry's name into the row's single text
 * view.
 */
package net.renleria.admin.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.PcdEntry;

public class PcdAdapter extends BaseQuickAdapter<PcdEntry, BaseViewHolder> {
    public PcdAdapter(@Nullable List<PcdEntry> data) {
        super(R.layout.item_pcd, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PcdEntry pcdEntry) {
        holder.setText(R.id.iem_pcd_tv_name, pcdEntry.getName());
    }


}
