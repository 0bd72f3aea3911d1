/*
 * Shows a list of speed labels and highlights one checked position in orange, drawing all other
 * rows in white.
 */
package net.renleria.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class SpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until setCheck is called.
     */
    public int chekedPosition;

    public SpeedAdapter(List<String> data, int style) {
        // Style 0 uses item_speed; any other value uses item_portrait_speed.
        super(style == 0 ? R.layout.item_speed : R.layout.item_portrait_speed, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_speed_tv, item);

        if (helper.getLayoutPosition() == chekedPosition) {
            helper.setTextColor(R.id.item_speed_tv, AppUtils.getColor(R.color.color_FF6221));
        } else {
            helper.setTextColor(R.id.item_speed_tv, AppUtils.getColor(R.color.colorWhite));
        }
    }

    /**
     * Refreshes every row, so the old highlight is cleared and the new one drawn.
     */
    public void setCheck(int position) {
        chekedPosition = position;
        notifyDataSetChanged();
    }
}
