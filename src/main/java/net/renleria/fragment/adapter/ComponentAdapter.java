/*
 * Binds WidgetItemEntry rows into the item_game layout, setting the title text and loading the
 * thumbnail into a rounded image view.
 */
package net.renleria.fragment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.util.LogoGlide;
import net.renleria.view.RoundImageView;

public class ComponentAdapter extends BaseQuickAdapter<WidgetItemEntry, BaseViewHolder> {

  public ComponentAdapter(List<WidgetItemEntry> data) {
    super(R.layout.item_game, data);
  }

  @Override public void convert(@NonNull BaseViewHolder helper, WidgetItemEntry item) {
    helper.setText(R.id.item_game_tv_title, item.getTitle());
    // ic_logo_default is passed to LogoGlide.image as the fallback drawable for the thumbnail.
    LogoGlide.image(item.getThumb(), R.drawable.ic_logo_default)
        .into((RoundImageView) helper.getView(R.id.item_game_iv_icon));
  }
}
