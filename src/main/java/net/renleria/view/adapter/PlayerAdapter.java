/*
 * Binds player rows with a name, jersey number and avatar, and keeps at most one selected row as a
 * position key in the caller-supplied selectedMap. Selection lives only in that map, so each bind
 * compares the row's layout position with the map's keys to decide on the highlight. isHome picks
 * the home or away colour for the number and the selected border, and layoutStyle switches between
 * light and dark text and border colours.
 */
package net.renleria.view.adapter;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.view.CircleImageView;

public class PlayerAdapter extends BaseQuickAdapter<SupportPlayerInfoResp, BaseViewHolder> {
    public ArrayMap<Integer, SupportPlayerInfoResp> selectedMap;
    //0白色 1显示黑色
    public int layoutStyle = 0;
    /**
     * Picks the home colours when true; setIsHome does not refresh, so rows already shown keep
     * their colours until notifyDataSetChanged is called.
     */
    public boolean isHome = true;//默认主队

    public PlayerAdapter(List<SupportPlayerInfoResp> data, int layoutStyle, boolean isHome, ArrayMap<Integer, SupportPlayerInfoResp> selectedMap) {
        super(R.layout.item_player, data);
        this.layoutStyle = layoutStyle;
        this.selectedMap = selectedMap;
        this.isHome = isHome;
    }


    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    /**
     * Clears the selection without refreshing; rows keep their highlight until they are bound
     * again.
     */
    public void clearSelectedMap(){
        selectedMap.clear();
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, SupportPlayerInfoResp item) {

        holder.setText(R.id.item_player_tv_name, StringUtil.sub4Str(item.getPlayerName()))
                .setTextColor(R.id.item_player_tv_name, layoutStyle == 0 ? AppUtils.getColor(R.color.color_222222) : AppUtils.getColor(R.color.colorWhite));
        // An empty jersey number hides the number view; otherwise the number is shown with a 号
        // suffix, so "10" becomes "10号".
        if (TextUtils.isEmpty(item.getJerseyNumber())) {
            holder.setVisible(R.id.item_player_tv_num, false);
        } else {
            holder.setVisible(R.id.item_player_tv_num, true);
            holder.setText(R.id.item_player_tv_num, item.getJerseyNumber() + "号")
                    .setTextColor(R.id.item_player_tv_num, AppUtils.getColor(isHome ? R.color.color_F3403F : R.color.color_4088F4));
        }

        CircleImageView ivHead = (CircleImageView) holder.getView(R.id.item_player_iv_head);
        ivHead.setBorderColor(layoutStyle == 0 ? AppUtils.getColor(R.color.color_CCCCCC) : AppUtils.getColor(R.color.colorWhite));
        LogoGlide.player(item.getUserLogo()).into(ivHead);

        LinearLayout llRoot = (LinearLayout) holder.getView(R.id.item_player_ll_root);

        // Border drawable depends on isHome; rows whose position is not in the map get no
        // background.
        if (isPositionSelected(holder.getLayoutPosition())) {
            if (isHome) {
                llRoot.setBackground(AppUtils.getDrawable(R.drawable.shape_trans_4_fd6b3c_width_0_5));
            } else {
                llRoot.setBackground(AppUtils.getDrawable(R.drawable.shape_trans_4_5283f0_width_0_5));
            }
        } else {
            llRoot.setBackground(null);
        }

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a new row replaces the single map entry; tapping the selected row
                // leaves the map unchanged, though the list is still redrawn.
                if (!isPositionSelected(holder.getLayoutPosition())) {
                    selectedMap.clear();
                    selectedMap.put(holder.getLayoutPosition(), item);
                }
                notifyDataSetChanged();
            }
        });
    }

    private boolean isPositionSelected(int position) {
        return selectedMap.containsKey(position);
    }
}
