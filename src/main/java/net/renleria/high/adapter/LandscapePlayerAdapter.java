/*
 * Binds each player's circular avatar and name into one row of the landscape player list.
 */
package net.renleria.high.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class LandscapePlayerAdapter extends BaseQuickAdapter<HighLivePlayerEntry, BaseViewHolder> {

    /**
     * -1 marks no selection. convert neither reads nor changes this field, so it holds only
     * whatever position the caller writes to it.
     */
    public int selectedPosition = -1;
    public Activity activity;

    public LandscapePlayerAdapter(Activity activity, List<HighLivePlayerEntry> data) {
        super(R.layout.item_landscape_player, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HighLivePlayerEntry item) {
        LogoGlide.user(item.getLogo()).into((CircleImageView) holder.getView(R.id.item_landscape_player_iv_head));
        holder.setText(R.id.item_landscape_player_tv_name, item.getName());
    }
}
