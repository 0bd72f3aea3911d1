/*
 * Decides what happens after the permission request that comes before buying a camera item. If
 * every permission is granted, it buys at once on Wi-Fi or when the stored "download_config_flow"
 * flag is true; otherwise it shows a Wi-Fi tip popup that can buy instead. A partial grant only
 * shows a storage-permission toast.
 */
package net.renleria.woaomember;

import android.content.Context;

import com.lxj.xpopup.XPopup;

import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;

import app.core.league.node.item.CameraItemNode;
import net.renleria.util.PermissionHelper;
import net.renleria.util.NetWorkAvaliable;
import app.core.util.PreferenceUtils;

public class BuyItemPermissionCallback implements PermissionHelper.PermissionCallback {

    public final WAMemberFlutterManager outer;
    public final CameraItemNode item;

    public BuyItemPermissionCallback(final WAMemberFlutterManager outer, final CameraItemNode item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onGranted(boolean allGranted) {
        if (allGranted) {
            // The flag check lets a user who already confirmed the popup buy off Wi-Fi without
            // being asked again.
            if (NetWorkAvaliable.isWifi(WAMemberFlutterManager.getActivity(outer)) || PreferenceUtils.getBoolean("download_config_flow")) {
                WAMemberFlutterManager.buyItemFor(outer, item);
            } else {
                Context finalContext = WAMemberFlutterManager.getActivity(outer);
                new XPopup.Builder(WAMemberFlutterManager.getActivity(outer))
                        .asCustom(new BuyItemWifiTipPop(this, finalContext))
                        .show();
            }
        } else {
            ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
        }
    }

    /**
     * Denials are left without any reaction here.
     */
    @Override
    public void onDenied(List<String> deniedList, boolean alwaysDenied) {

    }
}
