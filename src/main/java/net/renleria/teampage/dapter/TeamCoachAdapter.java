/*
 * Shows each coach or staff member with an avatar loaded through LogoGlide, their name, a role
 * label and a tip icon. The role label comes from roleToText and then passes through
 * LanguageUtils.handleLanguageText before display. The divider is hidden on the last row.
 */
package net.renleria.teampage.dapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamCoachEntry;
import net.renleria.view.CircleImageView;

import app.common.language.LanguageUtils;
import net.renleria.util.LogoGlide;

public class TeamCoachAdapter extends BaseQuickAdapter<TeamCoachEntry, BaseViewHolder> {

    public TeamCoachAdapter(List<TeamCoachEntry> data) {
        super(R.layout.item_team_player, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamCoachEntry item) {
        LogoGlide.user(item.getPortrait())
                .into((CircleImageView) helper.getView(R.id.itemIvLogo));
        helper.setText(R.id.itemTvName, item.getName());
        // The fixed label picked by role code goes through the language helper before it reaches
        // the view.
        helper.setText(R.id.itemTvDesc, LanguageUtils.handleLanguageText(roleToText(item.getRole())));
        // As in the player lists, the tip icon shows only for status 1.
        helper.setGone(R.id.itemIvTips, item.getStatus() != 1);
        // Hides the divider on the final row only, for example position 2 of three coaches.
        helper.setGone(R.id.itemDivider, helper.getLayoutPosition() == getData().size() - 1);
    }

    /**
     * Maps the codes 5003, 5004, 5005 and 5006 to four fixed labels; any other code, such as 0 or
     * 5007, falls to the default label, so the result is never null.
     */
    private String roleToText(int role) {
        String str;
        switch (role) {
            case 5003:
                str = "主教练";
                break;
            case 5004:
                str = "助理教练";
                break;
            case 5005:
                str = "领队";
                break;
            case 5006:
                str = "队医";
                break;
            default:
                str = "其它工作人员";
        }
        return str;
    }
}
