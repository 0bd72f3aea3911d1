// Stand-in for the Baidu map search SDK (com.baidu.mapapi, not served), a POI search service: an indoor result.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
