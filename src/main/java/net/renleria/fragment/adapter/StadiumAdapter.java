/*
 * Binds one venue into each row of the item_stadium layout. Name and location fall back to
 * placeholder text, the distance is formatted through AppUtils.handleDistance, and the logo is
 * loaded with the team-logo loader. Implementing LoadMoreModule lets the base adapter offer paging
 * at the end of the list.
 */
package net.renleria.fragment.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.model.StadiumEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import net.renleria.util.LogoGlide;

/**
 * 球馆列表 Adapter
 */

public class StadiumAdapter extends BaseQuickAdapter<StadiumEntry, BaseViewHolder> implements LoadMoreModule {

    public StadiumAdapter(List<StadiumEntry> data) {
        super(R.layout.item_stadium, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StadiumEntry item) {
        // An empty or null name or address is replaced with a fixed placeholder string rather than
        // left blank.
        helper.setText(R.id.itemTvName, TextUtils.isEmpty(item.getName()) ? "暂无名称" : item.getName());
        helper.setText(R.id.itemTvAddress, TextUtils.isEmpty(item.getLocation()) ? "暂无地址" : item.getLocation());
        helper.setText(R.id.itemTvDistance, AppUtils.handleDistance(item.getDistance()));
        LogoGlide.team(item.getLogoUrl()).into(helper.<CircleImageView>getView(R.id.itemIvLogo));
    }
}
