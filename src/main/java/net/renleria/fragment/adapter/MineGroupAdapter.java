/*
 * Fills each button of a group with the widget item's title and loads its thumbnail into the icon
 * view through LogoGlide, with BaseQuickAdapter calling convert once per visible item.
 */
package net.renleria.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.util.LogoGlide;

public class MineGroupAdapter extends BaseQuickAdapter<WidgetItemEntry, BaseViewHolder> {
    public MineGroupAdapter(List<WidgetItemEntry> data) {
        super(R.layout.item_mine_button_group,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WidgetItemEntry widgetItemEntry) {
        holder.setText(R.id.item_mine_tv_text,widgetItemEntry.getTitle());
        // The image request targets the holder's own icon view, so a recycled row gets that view
        // reloaded with the new item's thumbnail.
        LogoGlide.loadBase(widgetItemEntry.getThumb()).into((ImageView) holder.getView(R.id.item_mine_iv_img));
    }
}
