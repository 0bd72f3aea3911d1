/*
 * Implements the video callbacks of the ad SDK's media listener for native express ad views with
 * empty bodies. An instance can be registered and ignores init, loading, ready, start, pause,
 * completion, error, page-open, page-close and cache events.
 */
package net.renleria.util;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class CustomNativeExpressMediaListener implements NativeExpressMediaListener {
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {

    }

    /**
     * The long argument supplied with the ready event is not read.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {

    }

    /**
     * The AdError reported for a video failure is dropped, and nothing is logged or rethrown.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }
}
