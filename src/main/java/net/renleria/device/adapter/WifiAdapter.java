/*
 * Binds a list of RouterInfo entries into rows, showing each SSID and styling the row by whether
 * its network is available. A full bind also reports the row's SSID and position to an optional
 * callback. A payload-driven partial bind only refreshes the visuals, so the callback fires on
 * full binds alone.
 */
package net.renleria.device.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.device.entry.RouterInfo;

public class WifiAdapter extends BaseQuickAdapter<RouterInfo, BaseViewHolder> {

    /**
     * Optional; while it is null, full binds skip the report.
     */
    private DeviceInfoCallback deviceInfoCallback;

    public WifiAdapter(@Nullable List<RouterInfo> data) {
        super(R.layout.item_bluetooth_device, data);
    }

    private void bindItem(@NonNull BaseViewHolder holder, RouterInfo routerInfo) {
        // Hides the divider above the first row only: position 0 gets no divider, while position 1
        // and later show one.
        holder.setGone(R.id.mTopDivider, holder.getLayoutPosition() == 0);
        holder.setText(R.id.mTvSsid, routerInfo.mSsid);
        // The status view is visible and the highlighted background is used only when
        // networkAvailable is true.
        holder.setGone(R.id.mTvStatus, !routerInfo.networkAvailable);
        holder.setBackgroundResource(R.id.mItemRelRoot, routerInfo.networkAvailable ?
                R.drawable.shape_e8f0fe_4 : R.drawable.shape_f7f7f7_4);
    }

    public void setOnDeviceInfoCallback(DeviceInfoCallback deviceInfoCallback) {
        this.deviceInfoCallback = deviceInfoCallback;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RouterInfo data) {
        bindItem(holder, data);
        if (deviceInfoCallback != null) {
            deviceInfoCallback.onGetDeviceInfo(data.mSsid, holder.getLayoutPosition());
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RouterInfo data, @NonNull List<?> payloads) {
        super.convert(holder, data, payloads);
        bindItem(holder, data);
    }

    public interface DeviceInfoCallback {
        void onGetDeviceInfo(String ssid, int position);
    }
}
