// Stand-in for the Baidu map search SDK (com.baidu.mapapi, not served), a POI search service: a search result.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final List<PoiInfo> allPoi = new ArrayList<>();

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
