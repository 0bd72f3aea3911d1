// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: what an ad view shows.
package com.qq.e.ads.nativ;

public interface AdData {
    int getAdPatternType();
}
