/*
 * Sends analytics events through JAnalyticsInterface: page start and end, count events, browse
 * events and calculate events. One shared instance, reached through getInstance, holds the extras
 * map: putExtra fills it and onCountEvent attaches it. Browse and calculate events take their own
 * map instead.
 */
package net.renleria.manager;

import android.content.Context;

import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.CalculateEvent;
import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import java.util.HashMap;
import java.util.Map;

import net.renleria.util.CollectionUtil;

public class JAnalyticsManager {

    public static final String ID_KEY = "id";

    /**
     * Event ids are kept as strings so the leading zeros, as in 07301, survive.
     */
    public static final String EVENT_07301 = "07301";
    public static final String EVENT_07302 = "07302";
    public static final String EVENT_07323 = "07323";
    public static final String EVENT_10101 = "10101";
    public static final String EVENT_10201 = "10201";
    public static final String EVENT_10204 = "10204";
    public static final String EVENT_10206 = "10206";
    public static final String EVENT_10207 = "10207";
    public static final String EVENT_10208 = "10208";
    public static final String EVENT_10209 = "10209";
    public static final String EVENT_10301 = "10301";
    public static final String EVENT_10302 = "10302";
    public static final String EVENT_05018 = "05018";
    public static final String EVENT_11001 = "11001";
    public static final String EVENT_11002 = "11002";
    public static final String EVENT_11003 = "11003";
    public static final String EVENT_11004 = "11004";
    public static final String EVENT_11005 = "11005";
    public static final String EVENT_11006 = "11006";
    public static final String EVENT_01000 = "01000";
    public static final String EVENT_01001 = "01001";
    public static final String EVENT_01002 = "01002";
    public static final String EVENT_01003 = "01003";
    public static final String EVENT_01004 = "01004";
    public static final String EVENT_01005 = "01005";
    public static final String EVENT_01006 = "01006";
    public static final String EVENT_01007 = "01007";
    public static final String EVENT_01008 = "01008";
    public static final String EVENT_01009 = "01009";
    public static final String EVENT_01010 = "01010";
    public static final String EVENT_01011 = "01011";
    public static final String EVENT_01012 = "01012";
    public static final String EVENT_01013 = "01013";
    public static final String EVENT_01014 = "01014";
    public static final String EVENT_03001 = "03001";
    public static final String EVENT_03008 = "03008";
    public static final String EVENT_04001 = "04001";
    public static final String EVENT_05001 = "05001";
    public static final String EVENT_06001 = "06001";
    public static final String EVENT_06006 = "06006";
    public static final String EVENT_06010 = "06010";
    public static final String EVENT_07101 = "07101";
    public static final String EVENT_07201 = "07201";

    /**
     * Extras for count events. After putExtra the map holds exactly one pair, and nothing here
     * clears it after sending. So each later count event carries the same pair until putExtra
     * replaces it.
     */
    public Map<String, String> extras = new HashMap<>();

    /**
     * The JVM initializes Holder, and so builds the instance, once, the first time getInstance or
     * Holder is used, even across threads.
     */
    public static class Holder {
        public static JAnalyticsManager instance = new JAnalyticsManager();

        public static JAnalyticsManager get() {
            return instance;
        }
    }

    public static JAnalyticsManager getInstance() {
        return Holder.get();
    }

    /**
     * Forwards page entry as is; onPageEnd reports the exit for the same pageName.
     */
    public void onPageStart(Context context, String pageName) {
        JAnalyticsInterface.onPageStart(context, pageName);
    }

    public void onPageEnd(Context context, String pageName) {
        JAnalyticsInterface.onPageEnd(context, pageName);
    }

    /**
     * Attaches the shared extras only when the map has entries, so a count sent before any
     * putExtra carries none.
     */
    public void onCountEvent(Context context, String eventId) {
        Event countEvent = new CountEvent(eventId);
        if (!CollectionUtil.isEmpty(extras)) {
            countEvent.addExtMap(extras);
        }
        JAnalyticsInterface.onEvent(context, countEvent);
    }


    /**
     * Clearing first means a second call replaces the pair rather than adding to it.
     */
    public void putExtra(String id, String name) {
        extras.clear();
        extras.put(id, name);
    }

    /**
     * Builds one BrowseEvent from id, name, type and duration, attaches extMap as given, and does
     * not use the shared extras.
     */
    public void onBrowseEvent(Context context, String id, String name, String type, float duration, Map<String, String> extMap) {
        Event browseEvent = new BrowseEvent()
                .setBrowseId(id)
                .setBrowseName(name)
                .setBrowseType(type)
                .setBrowseDuration(duration).
                        addExtMap(extMap);
        JAnalyticsInterface.onEvent(context, browseEvent);
    }

    /**
     * Sends value under event id id with extMap. The shared extras are not used.
     */
    public void onCalculateEvent(Context context, String id, double value, Map<String, String> extMap) {
        Event calculateEvent = new
                CalculateEvent()
                .setEventId(id)
                .setEventValue(value)
                .addExtMap(extMap);
        JAnalyticsInterface.onEvent(context, calculateEvent);
    }
}
