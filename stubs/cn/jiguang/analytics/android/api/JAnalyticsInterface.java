// Stand-in for JAnalytics (cn.jiguang.analytics, not served), an analytics service that is not reachable here:
// records go nowhere.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, Event event) {
    }
}
