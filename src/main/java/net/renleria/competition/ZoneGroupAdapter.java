/*
 * Adapter that renders ZoneGroupEntry items as tabs and highlights the one whose id equals
 * selectedGroupId. The highlighted tab shows both tab images, a white background and the stored
 * colour; the others get grey text on a light background. selected only stores the id, while
 * updateColor also refreshes every row.
 */
package net.renleria.competition;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class ZoneGroupAdapter extends BaseQuickAdapter<ZoneGroupEntry, BaseViewHolder> {
  /**
   * 0L means no selection, so a group whose id is 0 is never highlighted.
   */
  private long selectedGroupId = 0L;
  private String color = "";

  public ZoneGroupAdapter(List<ZoneGroupEntry> data) {
    super(R.layout.item_zone_group_new, data);
  }

  /**
   * Does not call notifyDataSetChanged, so the caller must refresh the list for the new selection
   * to show.
   */
  public void selected(long id) {
    selectedGroupId = id;
  }

  public void updateColor(String colorStr) {
    this.color = colorStr;
    notifyDataSetChanged();
  }

  @Override
  public void convert(BaseViewHolder helper, ZoneGroupEntry item) {
    TextView tvName = helper.getView(R.id.itemGroupTvName);
    tvName.setText(item.getName());
    if (selectedGroupId != 0L && selectedGroupId == item.getId()) {
      helper.setVisible(R.id.itemGroupIvTabLeft, true);
      helper.setVisible(R.id.itemGroupIvTabRight, true);
      // A non-empty colour must be parseable by Color.parseColor, for example "#003CFF", or it
      // throws IllegalArgumentException; an empty colour uses the default blue resource.
      tvName.setTextColor(!TextUtils.isEmpty(color) ? Color.parseColor(color) : AppUtils.getColor(R.color.color_003CFF));
      tvName.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
    } else {
      helper.setVisible(R.id.itemGroupIvTabLeft, false);
      helper.setVisible(R.id.itemGroupIvTabRight, false);
      tvName.setTextColor(AppUtils.getColor(R.color.color_666666));
      tvName.setBackgroundColor(AppUtils.getColor(R.color.color_f7f7f7));
    }
  }
}
