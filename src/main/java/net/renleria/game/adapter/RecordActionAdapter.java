/*
 * Binds each GameStatisticsItem's label into an item_record_action row. The label is colored
 * color_346BF6 when the action is y1, y2 or y3, and color_0C235C for any other action.
 */
package net.renleria.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GameStatisticsItem;
import net.renleria.util.AppUtils;

public class RecordActionAdapter extends BaseQuickAdapter<GameStatisticsItem, BaseViewHolder> {

    public RecordActionAdapter(List<GameStatisticsItem> data) {
        super(R.layout.item_record_action, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameStatisticsItem item) {
        helper.setText(R.id.item_record_action_tv_label, item.getLabel());
        // getAction() must be non-null here, because equals is called on it directly.
        helper.setTextColor(R.id.item_record_action_tv_label,
                (item.getAction().equals("y1") || item.getAction().equals("y2") || item.getAction().equals("y3")) ?
                        AppUtils.getColor(R.color.color_346BF6) :
                        AppUtils.getColor(R.color.color_0C235C));
    }
}
