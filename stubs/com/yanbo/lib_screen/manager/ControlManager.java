// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// cast commands; with no renderer reachable each reports an error.
package com.yanbo.lib_screen.manager;

import android.os.Handler;
import android.os.Looper;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.RemoteItem;

public class ControlManager {
    public enum CastState {
        TRANSITIONING, PLAYING, PAUSED, STOPED
    }

    private static final ControlManager INSTANCE = new ControlManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CastState state = CastState.STOPED;

    public static ControlManager getInstance() {
        return INSTANCE;
    }

    public void initScreenCastCallback() {
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    private void fail(ControlCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onError(-1, "no casting device is available"));
        }
    }

    public void newPlayCast(RemoteItem item, ControlCallback callback) {
        fail(callback);
    }

    public void playCast(ControlCallback callback) {
        fail(callback);
    }

    public void pauseCast(ControlCallback callback) {
        fail(callback);
    }

    public void stopCast(ControlCallback callback) {
        fail(callback);
    }

    public void seekCast(String position, ControlCallback callback) {
        fail(callback);
    }
}
