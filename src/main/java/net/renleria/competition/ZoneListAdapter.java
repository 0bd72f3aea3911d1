/*
 * Adapter listing ZoneListEntry rows and colouring the one whose id equals selectedZoneId. That id
 * and the colour are fixed at construction, since nothing here changes them.
 */
package net.renleria.competition;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class ZoneListAdapter extends BaseQuickAdapter<ZoneListEntry, BaseViewHolder> {
  private String color;
  private long selectedZoneId;

  public ZoneListAdapter(List<ZoneListEntry> data, long currentZoneId, String color) {
    super(R.layout.item_zone_list, data);
    this.selectedZoneId = currentZoneId;
    this.color = color;
  }

  @Override
  public void convert(BaseViewHolder helper, ZoneListEntry item) {
    // Hides the divider only on the last row: with 5 items, the row at layout position 4 has no
    // divider.
    helper.setGone(R.id.item_zone_list_divider, helper.getLayoutPosition() == getData().size() - 1);
    // Shows "stage-name" when a stage name exists, e.g. "Final" and "Zone A" give "Final-Zone A";
    // otherwise just the name.
    helper.setText(R.id.item_zone_list_tv_name, !TextUtils.isEmpty(item.getSeasonStageName()) ? item.getSeasonStageName() + "-" + item.getName() : item.getName());
    if (selectedZoneId == item.getId()) {
      // Same colour rule as the group tabs: a non-empty colour must parse, and an empty or null
      // one falls back to the default blue.
      helper.setTextColor(R.id.item_zone_list_tv_name, !TextUtils.isEmpty(color) ? Color.parseColor(color) : AppUtils.getColor(R.color.color_003CFF));
    } else {
      helper.setTextColor(R.id.item_zone_list_tv_name, AppUtils.getColor(R.color.color_222222));
    }
  }
}
