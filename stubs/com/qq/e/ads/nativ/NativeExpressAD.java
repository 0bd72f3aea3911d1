// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: loads native express
// ads; the network is not reachable, so every load reports no ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD(int count) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noAd()));
        }
    }
}
