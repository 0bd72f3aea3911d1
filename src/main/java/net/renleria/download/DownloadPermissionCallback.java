/*
 * Acts on the result of a permission request for one download. If every permission is granted, it
 * starts the download through DownloadManager.startDownloadWithWifiCheck when the device is on
 * Wi-Fi or the "download_config_flow" preference is true. Otherwise it first shows a
 * DownloadWifiTipPop, which reads this object's public fields later.
 */
package net.renleria.download;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;

import app.core.util.PreferenceUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PermissionHelper;

public class DownloadPermissionCallback implements PermissionHelper.PermissionCallback {
  public DownloadPermissionCallback(final DownloadManager manager, final Activity activity, final DownloadParam param) {
    this.manager = manager;
    this.activity = activity;
    this.param = param;
  }
  
  public final DownloadManager manager;
  
  public final Activity activity;
  
  public final DownloadParam param;
  
  @Override
  public void onGranted(boolean isAllGranted) {
    if (isAllGranted) {
      if (!NetWorkAvaliable.isWifi(activity)) {
        if (!PreferenceUtils.getBoolean("download_config_flow")) {
          (new XPopup.Builder(activity)).asCustom(new DownloadWifiTipPop(this, activity)).show();
        } else {
          DownloadManager.startDownloadWithWifiCheck(manager, activity, param);
        } 
      } else {
        DownloadManager.startDownloadWithWifiCheck(manager, activity, param);
      } 
    } else {
      // Reached when only some permissions were granted; no download starts.
      ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
    } 
  }
  
  @Override
  public void onDenied(List<String> permissions, boolean isAlwaysDenied) {}
}
