// Stand-in for JAnalytics (cn.jiguang.analytics, not served), an analytics service that is not reachable here:
// an event with a value.
package cn.jiguang.analytics.android.api;

public class CalculateEvent extends Event {
    private String eventId;
    private double eventValue;

    public CalculateEvent setEventId(String id) { eventId = id; return this; }

    public CalculateEvent setEventValue(double value) { eventValue = value; return this; }
}
