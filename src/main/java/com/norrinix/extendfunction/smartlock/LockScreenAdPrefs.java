/*
 * Reads and writes the lock screen ad switches in the private SharedPreferences file
 * reaper_notify_policy. There is one app-level state, plus one user-level state with the time the
 * user turned it off. States are stored as the strings in AdStateValues, and writes use commit, so
 * they are persisted before the call returns.
 */
package com.norrinix.extendfunction.smartlock;

import android.content.Context;
import android.content.SharedPreferences;

public class LockScreenAdPrefs {
    public static final String USER_AD_STATE_KEY = "user_lock_screen_ad_state";
    public static final String USER_AD_TIME_KEY = "user_lock_screen_ad_time";
    public static final String APP_AD_STATE_KEY = "app_lock_screen_ad_state";

    public interface AdStateValues{
        String STATE_UNSET = "-1";
        String STATE_ENABLED = "0";
        String STATE_DISABLED = "1";
    }

    public static void setAppAdState(Context context, boolean enable){
        SharedPreferences preferences = context.getSharedPreferences("reaper_notify_policy",
                Context.MODE_PRIVATE);
        String value = enable? AdStateValues.STATE_ENABLED: AdStateValues.STATE_DISABLED;
        preferences.edit().putString(APP_AD_STATE_KEY, value).commit();
    }

    public static String getAppAdState(Context context){
        SharedPreferences preferences = context.getSharedPreferences("reaper_notify_policy",
                Context.MODE_PRIVATE);
        return preferences.getString(APP_AD_STATE_KEY, AdStateValues.STATE_UNSET);
    }

    public static long getUserAdTime(Context context){
        SharedPreferences preferences = context.getSharedPreferences("reaper_notify_policy",
                Context.MODE_PRIVATE);
        // Returns 0 until markUserAdClosed has stored a time.
        return preferences.getLong(USER_AD_TIME_KEY, 0);
    }

    /**
     * An unset state counts as enabled: only STATE_DISABLED turns the app switch off, so with no
     * stored value this returns true.
     */
    public static boolean isAppAdEnabled(Context context){
        String value = getAppAdState(context);
        return !AdStateValues.STATE_DISABLED.equals(value);
    }

    /**
     * Opposite default to isAppAdEnabled: only an explicit STATE_ENABLED returns true, so an unset
     * value counts as off.
     */
    public static boolean isUserAdEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("reaper_notify_policy",
                Context.MODE_PRIVATE);
        String value = preferences.getString(USER_AD_STATE_KEY, AdStateValues.STATE_UNSET);
        return AdStateValues.STATE_ENABLED.equals(value);
    }

    public static void markUserAdClosed(Context context){
        SharedPreferences preferences = context.getSharedPreferences("reaper_notify_policy",
                Context.MODE_PRIVATE);
        // The state and the timestamp go through one editor, so both are written in a single
        // commit.
        preferences.edit()
                .putString(USER_AD_STATE_KEY, AdStateValues.STATE_DISABLED)
                .putLong(USER_AD_TIME_KEY, System.currentTimeMillis()).commit();
    }
}
