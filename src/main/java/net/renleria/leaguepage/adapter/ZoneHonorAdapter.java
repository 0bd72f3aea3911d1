/*
 * Binds each prize winner to a row showing an icon, a name and the prize name. A type of "person"
 * loads a user logo with the user name, any other non-null type loads a team logo with the team
 * name, and a null type gets an empty user logo and a blank name.
 */
package net.renleria.leaguepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.model.PrizeWinnerSub;
import net.renleria.view.CircleImageView;

import net.renleria.util.LogoGlide;

public class ZoneHonorAdapter extends BaseQuickAdapter<PrizeWinnerSub, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public ZoneHonorAdapter(List<PrizeWinnerSub> data) {
        super(R.layout.honor_item_layout, data);
    }

    @Override
    public void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, PrizeWinnerSub item) {
        // The null check must come first because equals is called on the type next.
        if (item.getType() != null) {
            if (item.getType().equals("person")) {
                LogoGlide.user(item.getUrl()).into((CircleImageView) helper.getView(R.id.honor_item_icon));
                helper.setText(R.id.actor_name,item.getUserName() != null?item.getUserName():"");
            }else {
                LogoGlide.team(item.getUrl()).into((CircleImageView) helper.getView(R.id.honor_item_icon));
                helper.setText(R.id.actor_name,item.getTeamName() != null?item.getTeamName():"");
            }
        }else {
            // The icon and name are still set for a null type, so both views are bound on every
            // row.
            LogoGlide.user("").into((CircleImageView) helper.getView(R.id.honor_item_icon));
            helper.setText(R.id.actor_name,"");
        }
        // The prize name is set on every row, whatever the type.
        helper.setText(R.id.honor_name, item.getPrizeName());
    }
}
