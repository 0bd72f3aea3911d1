package net.renleria.woaomember;

import android.content.Context;

import net.renleria.download.WifiTipPop;

import app.core.util.PreferenceUtils;

public class WAMemberFlutterManager$9$1 extends WifiTipPop {
    public final net.renleria.woaomember.WAMemberFlutterManager$9 outer;

    public WAMemberFlutterManager$9$1(final net.renleria.woaomember.WAMemberFlutterManager$9 outer,
            Context finalContext) {
        super(finalContext);
        this.outer = outer;
    }

    /**
     * Accepting stores the flag that onGranted checks, so later items skip this Wi-Fi prompt; then
     * the current item goes ahead.
     */
    @Override
    public void download() {
        PreferenceUtils.put("download_config_flow", true);
        WAMemberFlutterManager.buyItemFor(outer.outer, outer.item);
    }
}
