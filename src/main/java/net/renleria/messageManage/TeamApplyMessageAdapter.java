/*
 * Binds each TeamApplyMessageEntry to an item_team_apply_message row: the team logo, team name,
 * league name, and a two-coloured count of pending applications. The activity supplies the rows
 * and handles taps on the handle view.
 */
package net.renleria.messageManage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.TeamApplyMessageEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;
import net.renleria.view.CircleImageView;

import net.renleria.util.LogoGlide;

/**
 * 球队入队申请消息
 */

public class TeamApplyMessageAdapter extends BaseQuickAdapter<TeamApplyMessageEntry, BaseViewHolder> {
    public TeamApplyMessageAdapter(List<TeamApplyMessageEntry> data) {
        super(R.layout.item_team_apply_message, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamApplyMessageEntry item) {
        // The divider is hidden on every row except the last; with 3 rows, positions 0 and 1 hide
        // it and position 2 shows it.
        helper.setGone(R.id.item_msg_divider_bottom, helper.getLayoutPosition() != getData().size() - 1);

        LogoGlide.team(item.getTeamLogo())
                .into((CircleImageView) helper.getView(R.id.item_msg_iv_teamLogo));
        helper.setText(R.id.item_msg_tv_teamName, item.getTeamName());
        helper.setText(R.id.item_msg_tv_leagueName, item.getLeagueName());

        // The count is coloured differently from the fixed text that follows it, so the number
        // stands out.
        SpanUtils
                .with((TextView) helper.getView(R.id.item_msg_tv_desc))
                .append(item.getCheckingPlayerCount())
                .setForegroundColor(AppUtils.getColor(R.color.color_FF6221))
                .append("条入队申请待处理")
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .create();
    }
}
