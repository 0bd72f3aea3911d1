/*
 * Binds each point-of-interest result into a list row that shows its name, its address and its
 * distance from a reference point. The reference coordinates live in public fields that currentLat
 * sets. Until currentLat is called, distances are measured from latitude 0, longitude 0.
 */
package net.renleria.high.adapter;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.DistanceUtil;
import net.renleria.R;

public class ChooseLiveLocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public ChooseLiveLocationAdapter(List<PoiInfo> data) {
        super(R.layout.item_high_live_location, data);
    }

    public double latitude;
    public double longitude;

    @Override
    public void convert(@NonNull BaseViewHolder holder, final PoiInfo item) {
        holder.setText(R.id.item_location_tv_name, item.getName())
        .setText(R.id.item_location_tv_address,item.getAddress())
        .setText(R.id.item_location_tv_distance, DistanceUtil.getDistanceStr(new LatLng(latitude,longitude),item.getLocation()));
    }

    /**
     * Only stores the coordinates. Rows already on screen keep their old distance text until they
     * are bound again, because nothing here refreshes the list.
     */
    public void currentLat(double latitude,double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
