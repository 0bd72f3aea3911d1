// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: native ad loads.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError error);
}
