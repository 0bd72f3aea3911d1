// Stand-in for JAnalytics (cn.jiguang.analytics, not served), an analytics service that is not reachable here:
// a page-view event.
package cn.jiguang.analytics.android.api;

public class BrowseEvent extends Event {
    private String browseId, browseName, browseType;
    private float browseDuration;

    public BrowseEvent setBrowseId(String id) { browseId = id; return this; }

    public BrowseEvent setBrowseName(String name) { browseName = name; return this; }

    public BrowseEvent setBrowseType(String type) { browseType = type; return this; }

    public BrowseEvent setBrowseDuration(float duration) { browseDuration = duration; return this; }
}
