/*
 * Binds league teams in a search popup with each team's name and logo. The readOnly flag, given at
 * construction, switches every row between two styles. The plain style has no background, a hidden
 * delete icon and black text. The editable style has a shaped background, a visible delete icon
 * and highlight-colored text. Paging comes from LoadMoreModule.
 */
package cn.alsafen.liveplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.bean.LeagueTeamEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class PopSearchTeamAdapter extends BaseQuickAdapter<LeagueTeamEntry, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on each bind, so rows already bound keep their old style until they are bound again
     * after a change.
     */
    public boolean readOnly;

    public PopSearchTeamAdapter(List<LeagueTeamEntry> data, boolean readOnly) {
        super(R.layout.item_pop_search_team, data);
        this.readOnly = readOnly;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LeagueTeamEntry item) {
        helper.setText(R.id.item_pop_tv_teamName, item.getTeamName());
        LogoGlide.team(item.getTeamLogo()).into(((CircleImageView) helper.getView(R.id.item_pop_iv_teamLogo)));
        RelativeLayout rel = helper.getView(R.id.item_pop_rel_root);
        ImageView imageView = helper.getView(R.id.item_pop_iv_delete);
        // Both branches set the background, the delete icon's visibility and the text color, so
        // recycled rows are fully restyled.
        if (readOnly){
            rel.setBackground(null);
            imageView.setVisibility(View.GONE);
            helper.setTextColor(R.id.item_pop_tv_teamName, AppUtils.getColor(R.color.text_black));
        }else{
            rel.setBackground(AppUtils.getDrawable(R.drawable.shape_fff2ee_20));
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.item_pop_tv_teamName, AppUtils.getColor(R.color.color_FD6B3C));
        }
    }
}
