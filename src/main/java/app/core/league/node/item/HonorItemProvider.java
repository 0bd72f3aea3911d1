package app.core.league.node.item;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.renleria.R;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

/** Shows one prize (HonorItemNode): the winner's picture and name, and the prize, as the zone honors do. */
public class HonorItemProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.honor_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode node) {
        HonorItemNode item = (HonorItemNode) node;
        CircleImageView icon = helper.getView(R.id.honor_item_icon);
        if ("person".equals(item.getType())) {
            LogoGlide.user(item.getUrl()).into(icon);
            helper.setText(R.id.actor_name, item.getUserName() != null ? item.getUserName() : "");
        } else if (item.getType() != null) {
            LogoGlide.team(item.getUrl()).into(icon);
            helper.setText(R.id.actor_name, item.getTeamName() != null ? item.getTeamName() : "");
        } else {
            LogoGlide.user("").into(icon);
            helper.setText(R.id.actor_name, "");
        }
        helper.setText(R.id.honor_name, item.getPrizeName());
    }
}
