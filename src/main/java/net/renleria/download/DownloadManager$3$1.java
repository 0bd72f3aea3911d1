package net.renleria.download;

import android.content.Context;

import app.core.util.PreferenceUtils;

/**
 * Wi-Fi tip pop. Choosing download stores download_config_flow as true, so later mobile-data
 * downloads skip this tip.
 */
public class DownloadManager$3$1 extends WifiTipPop {
  public final DownloadManager$3 outer;

  public DownloadManager$3$1(final DownloadManager$3 outer, Context context) {
    super(context);
    this.outer = outer;
  }
  
  @Override
  public void download() {
    PreferenceUtils.put("download_config_flow", true);
    DownloadManager.startDownloadWithWifiCheck(outer.manager, outer.activity, outer.param);
  }
}
