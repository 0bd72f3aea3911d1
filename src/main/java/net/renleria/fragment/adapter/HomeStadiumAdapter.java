/*
 * Binds nearby venues into item_home_stadium rows. Each row shows the name, a logo loaded through
 * the league loader, a verified icon shown only for VIP venues, and a location line. The bottom
 * divider is hidden only on the row whose position equals the last data index.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.HomeStadiumEntry;
import net.renleria.view.round.RoundedImageView;

import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import shared.common.utils.DistanceUtils;

public class HomeStadiumAdapter extends BaseQuickAdapter<HomeStadiumEntry, BaseViewHolder> {

    public HomeStadiumAdapter(List<HomeStadiumEntry> data) {
        super(R.layout.item_home_stadium, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeStadiumEntry item) {
        //底部分割线
        int layoutPosition = helper.getLayoutPosition();
        // The bottom divider is hidden only on the row whose position equals getData().size() - 1.
        helper.setGone(R.id.mItemStadiumBottomDivider, layoutPosition == getData().size() - 1);
        //是否认证
        helper.setGone(R.id.mItemIvStadiumVip, (!item.isVip()));
        //场馆名称
        helper.setText(R.id.mItemTvStadiumName, item.getName());
        //场馆图标
        RoundedImageView iocImageView = helper.getView(R.id.mItemIvStadiumLogo);
        // A logo URL is loaded for every venue, with no empty check in the adapter itself.
        LogoGlide.league(item.getLogoUrl()).into(iocImageView);
        //场馆地址
        if (StringUtil.isNotEmpty(item.getDistance()) && StringUtil.isNotEmpty(item.getLocation())) {
            // The location line has four cases. With both values it reads "<distance> |
            // <location>", and the distance is formatted by DistanceUtils.getDistanceStr. With
            // only one value it shows that part alone. With neither it is set to empty text, so a
            // recycled row does not keep an old address.
            helper.setText(R.id.mItemTvStadiumLocation, DistanceUtils.getDistanceStr(item.getDistance()) + " | " + item.getLocation());
        } else if (StringUtil.isNotEmpty(item.getLocation())) {
            helper.setText(R.id.mItemTvStadiumLocation, item.getLocation());
        } else if (StringUtil.isNotEmpty(item.getDistance())) {
            helper.setText(R.id.mItemTvStadiumLocation, DistanceUtils.getDistanceStr(item.getDistance()));
        } else {
            helper.setText(R.id.mItemTvStadiumLocation, "");
        }
    }
}
