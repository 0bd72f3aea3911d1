// Stand-in for the Baidu map search SDK (com.baidu.mapapi, not served), a POI search service: a detail search result.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
