// Stand-in for JAnalytics (cn.jiguang.analytics, not served), an analytics service that is not reachable here:
// a counted event.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    private final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }
}
