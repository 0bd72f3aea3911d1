// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// the result of a cast command.
package com.yanbo.lib_screen.callback;

public interface ControlCallback {
    void onSuccess();

    void onError(int code, String msg);
}
