/*
 * Shows each player in the left-hand list with an avatar loaded through LogoGlide, the player
 * name, and a tip icon that depends on the player's status.
 */
package net.renleria.teampage.dapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamPlayerEntry;
import net.renleria.view.CircleImageView;

import net.renleria.util.LogoGlide;

public class LeftPlayerAdapter extends BaseQuickAdapter<TeamPlayerEntry, BaseViewHolder> {

    public LeftPlayerAdapter(@Nullable List<TeamPlayerEntry> data) {
        super(R.layout.item_left_player, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamPlayerEntry item) {
        LogoGlide.user(item.getHeadPath())
                .into((CircleImageView) helper.getView(R.id.itemIvLogo));
        helper.setText(R.id.itemTvName, item.getPlayerName());
        // The tip icon is visible only when status is exactly 1; any other value, including 0,
        // hides it.
        helper.setGone(R.id.itemIvTips, item.getStatus() != 1);
    }
}
