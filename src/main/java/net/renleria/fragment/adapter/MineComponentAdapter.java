/*
 * Shows a component's thumbnail only when its code is 23804 and it carries at least one widget
 * item; every other component gets its image view hidden.
 */
package net.renleria.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.util.LogoGlide;

public class MineComponentAdapter extends BaseQuickAdapter<ComponentEntry, BaseViewHolder> {
    public MineComponentAdapter(List<ComponentEntry> data) {
        super(R.layout.item_component,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ComponentEntry item) {
        if (item.getCode()==23804){
            // A null or empty item list hides the image, so get(0) below only runs when there is
            // at least one item.
            if (item.getAppPageWidgetItems()==null||item.getAppPageWidgetItems().size()==0){
                helper.setGone(R.id.item_component_image,true);
            }else {
                LogoGlide.loadBase(item.getAppPageWidgetItems().get(0).getThumb()).into((ImageView) helper.getView(R.id.item_component_image));
                // Visibility is set in every branch because rows are recycled and a previous
                // component may have hidden the view.
                helper.setGone(R.id.item_component_image,false);
            }
        }else {
            helper.setGone(R.id.item_component_image,true);
        }
    }
}
