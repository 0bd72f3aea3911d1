/*
 * Binds each CareerMyVideoEntry to an item_career_my_video row and writes only the entry's
 * description into the row's text view. BaseQuickAdapter inflates the rows and calls convert for
 * each one.
 */
package net.renleria.fragment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.CareerMyVideoEntry;

public class CareerVideoAdapter
    extends BaseQuickAdapter<CareerMyVideoEntry, BaseViewHolder> {
  public CareerVideoAdapter(List<CareerMyVideoEntry> data) {
    super(R.layout.item_career_my_video, data);
  }

  @Override public void convert(@NonNull BaseViewHolder helper, CareerMyVideoEntry item) {
    helper.setText(R.id.item_career_video_tv_desc,item.getDesc());
  }
}
