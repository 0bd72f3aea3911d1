/*
 * A static, process-wide observer registry: listeners sign up for one of seven numeric types, and
 * notifyDataSetChanged calls onChanged on each listener of that type in registration order. Each
 * type has its own list, and getListeners maps a type to it. Unknown types map to null, so
 * register, unregister and notify silently do nothing for them. Listeners are held strongly in
 * static lists and stay reachable until unregistered.
 */
package cn.alsafen.liveplus.util;

import java.util.ArrayList;
import java.util.List;

public class NotifyUtil {
    public static final int NOTIFY_TYPE_1 = 1;
    public static final int NOTIFY_TYPE_2 = 2;
    public static final int NOTIFY_TYPE_3 = 3;
    public static final int NOTIFY_TYPE_4 = 4;
    public static final int NOTIFY_TYPE_5 = 5;
    public static final int NOTIFY_TYPE_6 = 6;
    public static final int NOTIFY_TYPE_7 = 7;

    public static List<NotifyDataSetChanged> type1Listeners = new ArrayList<NotifyDataSetChanged>();
    public static List<NotifyDataSetChanged> type2Listeners = new ArrayList<NotifyDataSetChanged>();
    public static List<NotifyDataSetChanged> type3Listeners = new ArrayList<NotifyDataSetChanged>();
    public static List<NotifyDataSetChanged> type4Listeners = new ArrayList<NotifyDataSetChanged>();
    public static List<NotifyDataSetChanged> type5Listeners = new ArrayList<NotifyDataSetChanged>();
    public static List<NotifyDataSetChanged> type6Listeners = new ArrayList<NotifyDataSetChanged>();
    public static List<NotifyDataSetChanged> type7Listeners = new ArrayList<NotifyDataSetChanged>();

    public static List<NotifyDataSetChanged> getListeners(int type) {
        switch (type) {
            case NOTIFY_TYPE_1:
                return type1Listeners;
            case NOTIFY_TYPE_2:
                return type2Listeners;
            case NOTIFY_TYPE_3:
                return type3Listeners;
            case NOTIFY_TYPE_4:
                return type4Listeners;
            case NOTIFY_TYPE_5:
                return type5Listeners;
            case NOTIFY_TYPE_6:
                return type6Listeners;
            case NOTIFY_TYPE_7:
                return type7Listeners;
        }
        // Any type outside 1 to 7 lands here.
        return null;
    }

    public static void notifyDataSetChanged(int type) {
        List<NotifyDataSetChanged> listeners = getListeners(type);
        if (null != listeners) {
            // This iterates the live list, so onChanged must not register or unregister for the
            // same type. Doing so makes the ArrayList iterator throw
            // ConcurrentModificationException.
            for (NotifyDataSetChanged n : listeners) {
                n.onChanged(type);
            }
        }
    }

    public static void registerNotifyDataSetChanged(int type, NotifyDataSetChanged n) {
        List<NotifyDataSetChanged> listeners = getListeners(type);
        if (null != listeners) {
            // Removing first keeps each listener in the list at most once and moves a
            // re-registered one to the end, so it is notified last.
            listeners.remove(n);
            listeners.add(n);
        }
    }

    public static void unregisterAllNotifyDataSetChanged(int type) {
        List<NotifyDataSetChanged> listeners = getListeners(type);
        if (null != listeners) {
            listeners.clear();
        }
    }

    public static void unregisterNotifyDataSetChanged(int type, NotifyDataSetChanged n) {
        List<NotifyDataSetChanged> listeners = getListeners(type);
        if (null != listeners) {
            listeners.remove(n);
        }
    }

    public interface NotifyDataSetChanged {
        void onChanged(int type);
    }
}
