/*
 * Receives stream (patch) ad callbacks and only logs them under the tag "zzz", each message
 * prefixed with the patch-ad label. No ad object is released or changed here, including on render
 * failure.
 */
package cn.alsafen.liveplus.view;

import com.norrinix.loader.listener.StreamAdCallBack;
import com.norrinix.loader.listener.StreamAdListener;

import java.util.List;

import net.renleria.framework.utils.KLog;

public class SimpleStreamAdListener implements StreamAdListener {
    @Override
    public void onAdClicked(StreamAdCallBack streamAdCallBack) {
        KLog.i("zzz", "贴片广告, onAdClicked");

    }

    @Override
    public void onAdShow(StreamAdCallBack streamAdCallBack) {
        KLog.i("zzz", "贴片广告, onAdShow");

    }

    @Override
    public void onFailed(String requestId, String msg) {
        // Only the failure is logged at error level. It carries the request id and the error
        // message.
        KLog.e("zzz", "贴片广告, onFailed, requestId: " + requestId + ", errMsg: " + msg);
    }

    @Override
    public void onRenderFail(StreamAdCallBack streamAdCallBack, String s, int i) {
        KLog.i("zzz", "贴片广告, onRenderFail msg: " + s + " , code: " + i);
    }

    @Override
    public void onRenderSuccess(StreamAdCallBack streamAdCallBack) {
        KLog.i("zzz", "贴片广告, onRenderSuccess");
    }

    @Override
    public void onStreamAdLoaded(List<StreamAdCallBack> list) {
        KLog.i("zzz", "贴片广告, onStreamAdLoaded");
    }
}
