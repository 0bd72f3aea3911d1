// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source, not served), a TV casting device service:
// no receiver can be reached here, so a search finds none, a connection fails and casting
// reports an error.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public LelinkSourceSDK setDebugMode(boolean debug) {
        return this;
    }

    public LelinkSourceSDK setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
        return this;
    }

    public LelinkSourceSDK setConnectListener(IConnectListener listener) {
        connectListener = listener;
        return this;
    }

    public LelinkSourceSDK setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
        return this;
    }

    public void startBrowse() {
        IBrowseListener l = browseListener;
        if (l != null) {
            main.post(() -> l.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<>()));
        }
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo info) {
        IConnectListener l = connectListener;
        if (l != null) {
            main.post(() -> l.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, 0));
        }
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        ILelinkPlayerListener l = playListener;
        if (l != null) {
            main.post(() -> l.onError(ILelinkPlayerListener.PUSH_ERROR_INIT, 0));
        }
    }

    public void stopPlay() {
    }
}
