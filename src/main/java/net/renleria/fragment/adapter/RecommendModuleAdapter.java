/*
 * Binds a list of widget entries to module tiles through BaseQuickAdapter: the constructor
 * supplies the tile layout and the data list, and convert fills each recycled tile with its
 * entry's title and loads its thumbnail.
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

public class RecommendModuleAdapter extends BaseQuickAdapter<WidgetItemEntry,BaseViewHolder> {

    public RecommendModuleAdapter(List<WidgetItemEntry> data){
        super(R.layout.item_recommend_module,data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, WidgetItemEntry item) {
        helper.setText(R.id.item_module_tv_name,item.getTitle());
        LogoGlide.loadBase(item.getThumb()).into((ImageView) helper.getView(R.id.item_module_iv_image));
    }
}
