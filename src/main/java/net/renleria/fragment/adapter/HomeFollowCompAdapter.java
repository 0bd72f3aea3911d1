/*
 * Binds followed competitions into item_follow_comp cells, with load-more support. Each bind sets
 * edge dividers from the row position, the name and an optional sport label. It also sets a live
 * border and badge, and loads the first cover URL.
 */
package net.renleria.fragment.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.model.HistoryCompEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.round.RoundedImageView;

import app.common.language.LanguageUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;

//首页--关注赛事

public class HomeFollowCompAdapter extends BaseQuickAdapter<HistoryCompEntry, BaseViewHolder> implements LoadMoreModule {

    public HomeFollowCompAdapter(List<HistoryCompEntry> data) {
        super(R.layout.item_follow_comp, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryCompEntry item) {
        //分割线
        int layoutPosition = helper.getLayoutPosition();
        // The left divider is hidden only at position 0, and the right divider shows only on the
        // last item. With 3 items, position 0 shows neither divider, position 1 shows only the
        // left one, and position 2 shows both.
        helper.setGone(R.id.mItemLeftDivider, layoutPosition == 0);
        // The right divider shows only on the row whose position equals getData().size() - 1.
        helper.setGone(R.id.mItemRightDivider, layoutPosition != getData().size() - 1);
        //赛事名称
        helper.setText(R.id.mItemTvCompName, item.getCompetitionName());
        //赛事类型
        if (StringUtil.isNotEmpty(item.getSportProjectName())) {
            // A blank sport name hides the label instead of leaving an empty text view taking
            // space.
            helper.setText(R.id.mItemTvSportProjectName, LanguageUtils.handleLanguageText(item.getSportProjectName()));
            helper.setGone(R.id.mItemTvSportProjectName, false);
        } else {
            helper.setGone(R.id.mItemTvSportProjectName, true);
        }
        //赛事封面--是否直播中
        RelativeLayout coverLayout = helper.getView(R.id.mItemRelCompCover);
        // A live item gets the red-bordered background and a visible living icon. Other items get
        // the light border, and the icon becomes invisible, so it keeps its space rather than
        // being removed.
        if (item.isLiving()) {
            coverLayout.setBackground(AppUtils.getDrawable(R.drawable.shape_trans_4_ee3534_width_1));
            helper.setVisible(R.id.mItemIvCompLiving, true);
        } else {
            coverLayout.setBackground(AppUtils.getDrawable(R.drawable.shape_trans_4_f7f7f7_width_1));
            helper.setVisible(R.id.mItemIvCompLiving, false);
        }
        //赛事封面
        RoundedImageView compIocView = helper.getView(R.id.mItemIvCompCover);
        // Only the text before the first comma is loaded as the cover. An empty value shows the
        // default icon without a load.
        if (StringUtil.isNotEmpty(item.getIoc())) {
            if (item.getIoc().contains(",")) {
                LogoGlide.loadBase(item.getIoc().split(",")[0], R.drawable.icon_comp_default).into(compIocView);
            } else {
                LogoGlide.loadBase(item.getIoc(), R.drawable.icon_comp_default).into(compIocView);
            }
        } else {
            compIocView.setImageResource(R.drawable.icon_comp_default);
        }
    }
}
