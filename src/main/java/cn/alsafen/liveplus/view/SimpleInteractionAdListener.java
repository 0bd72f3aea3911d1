/*
 * Receives interaction express ad callbacks and logs each event under the tag "zzz". The load,
 * show, click and close events only log. A render failure also destroys the ad callback it
 * received.
 */
package cn.alsafen.liveplus.view;

import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;

import java.util.List;

import net.renleria.framework.utils.KLog;

public class SimpleInteractionAdListener implements InteractionExpressAdListener {
    @Override
    public void onAdClicked(InteractionExpressAdCallBack interactionExpressAdCallBack) {
        KLog.i("zzz", "onAdClicked");
    }
    @Override
    public void onAdClosed(InteractionExpressAdCallBack interactionExpressAdCallBack) {
        KLog.i("zzz", "onAdClosed");
    }
    @Override
    public void onAdShow(InteractionExpressAdCallBack interactionExpressAdCallBack) {
        KLog.i("zzz", "onAdShow");
    }
    @Override
    public void onFailed(String requestId, String msg) {
        // Load failures are logged at error level with the request id and message. The other
        // events use info level.
        KLog.e("zzz", "onFailed, requestId: " + requestId + ", errMsg: " + msg);
    }
    @Override
    public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list) {
        KLog.i("zzz", "onInteractionExpressAdLoaded");
    }
    @Override
    public void onRenderFail(InteractionExpressAdCallBack interactionExpressAdCallBack, String s, int i) {
        KLog.i("zzz", "onRenderFail msg: " + s + " , code: " + i);
        // Frees the ad whose render failed. The callback object should not be used after this.
        interactionExpressAdCallBack.destroy();
    }
    @Override
    public void onRenderSuccess(InteractionExpressAdCallBack interactionExpressAdCallBack) {
        KLog.i("zzz", "onRenderSuccess");
    }
}
