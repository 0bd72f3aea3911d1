/*
 * Binds each GameLiveRecord to a row showing its action time, player name and action label. A
 * missing time shows as "00:00" and a missing or empty name as "?".
 */
package net.renleria.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GameLiveRecord;

import shared.core.record.ActionUtils;
import net.renleria.util.StringUtil;
import shared.core.util.DateUtils;

public class GameRecordListAdapter extends BaseQuickAdapter<GameLiveRecord, BaseViewHolder> {

    public GameRecordListAdapter(List<GameLiveRecord> data) {
        super(R.layout.item_game_record, data);
    }

    /**
     * When DateUtils.invalidTimestamp accepts the value, it is divided by 1000 before
     * convertSecondsToHMS. For example, 90000 becomes 90. Otherwise timestampToHM formats the raw
     * value.
     */
    private String formatActionTime(Long actionTime){
        if (DateUtils.invalidTimestamp(actionTime))
            return DateUtils.convertSecondsToHMS(actionTime / 1000);
        return DateUtils.timestampToHM(actionTime);
    }

    @Override
    public void convert(BaseViewHolder helper, GameLiveRecord item) {
        helper.setText(R.id.mTvRecordListTime, item.getActionTime() != null ? formatActionTime(item.getActionTime()) : "00:00");
        helper.setText(R.id.mTvRecordListPlayerName, StringUtil.isEmpty(item.getPlayerName()) ? "?" : item.getPlayerName());
        helper.setText(R.id.mTvRecordListActionName, ActionUtils.getActionStr(item.getAction()));
    }
}
