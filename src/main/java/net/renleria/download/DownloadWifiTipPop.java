/*
 * A Wi-Fi warning popup. Choosing download saves "download_config_flow" as true, so later requests
 * off Wi-Fi skip the popup, then starts the download with the callback's stored values.
 */
package net.renleria.download;

import android.content.Context;

import app.core.util.PreferenceUtils;

public class DownloadWifiTipPop extends WifiTipPop {
  public final DownloadPermissionCallback outer;

  public DownloadWifiTipPop(final DownloadPermissionCallback outer, Context context) {
    super(context);
    this.outer = outer;
  }
  
  @Override
  public void download() {
    PreferenceUtils.put("download_config_flow", true);
    DownloadManager.startDownloadWithWifiCheck(outer.manager, outer.activity, outer.param);
  }
}
