// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// the UPnP service (not started: no network renderer is reachable here).
package com.yanbo.lib_screen.manager;

public class ClingManager {
    private static final ClingManager INSTANCE = new ClingManager();

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    public void startClingService() {
    }

    public void destroy() {
    }
}
