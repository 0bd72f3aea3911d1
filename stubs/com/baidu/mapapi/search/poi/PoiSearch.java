// Stand-in for the Baidu map search SDK (com.baidu.mapapi, not served), a POI search service: the search service is
// not reachable here, so every search reports a result with no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return report();
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return report();
    }

    private boolean report() {
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(new PoiResult());
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
