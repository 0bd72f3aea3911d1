/*
 * Fills one league live room row with the room name, planned start time or a placeholder, and a
 * status label whose look switches with the status code.
 */
package cn.alsafen.liveplus.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.alsafen.liveplus.bean.LiveRoomListEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

import shared.core.util.DateUtils;

public class LeagueLiveRoomAdapter extends BaseQuickAdapter<LiveRoomListEntry, BaseViewHolder> {

    public LeagueLiveRoomAdapter(@Nullable List<LiveRoomListEntry> data) {
        super(R.layout.item_league_live_room, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveRoomListEntry item) {
        helper.setText(R.id.itemTvName, item.getName());
        // A null or empty planned time shows fixed placeholder text and is never passed to the
        // date formatter.
        helper.setText(R.id.itemTvTime, TextUtils.isEmpty(item.getPlanLivingTime())
                ? "暂未设置时间" : DateUtils.ymdhmDianFormat(item.getPlanLivingTime()));
        // Statuses 0 and 2 get the grey background, hidden live icon and white status text; every
        // other status gets the gradient, icon and accent colour.
        helper.setBackgroundResource(R.id.itemLlRoot,
                (item.getStatus() == 0 || item.getStatus() == 2) ? R.drawable.shape_aaaaaa_4
                        : R.drawable.shape_gradient_room_bg);
        helper.setGone(R.id.itemIvLiving, item.getStatus() == 0 || item.getStatus() == 2);
        helper.setText(R.id.itemTvStatus, item.statusStr());
        helper.setTextColor(R.id.itemTvStatus, AppUtils.getColor((item.getStatus() == 0 || item.getStatus() == 2) ? R.color.colorWhite
                : R.color.color_FF6221));
    }
}
