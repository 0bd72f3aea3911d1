/*
 * Wi-Fi tip popup for buying an item, reaching the manager and item through the permission
 * callback that created it.
 */
package net.renleria.woaomember;

import android.content.Context;

import net.renleria.download.WifiTipPop;

import app.core.util.PreferenceUtils;

public class BuyItemWifiTipPop extends WifiTipPop {
    public final BuyItemPermissionCallback outer;

    public BuyItemWifiTipPop(final BuyItemPermissionCallback outer,
            Context finalContext) {
        super(finalContext);
        this.outer = outer;
    }

    @Override
    public void download() {
        // Storing the flag before buying makes later granted requests off Wi-Fi skip this popup.
        PreferenceUtils.put("download_config_flow", true);
        WAMemberFlutterManager.buyItemFor(outer.outer, outer.item);
    }
}
