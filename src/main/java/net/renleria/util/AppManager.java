package net.renleria.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities: screens add themselves on create (home screens do not), and flows
 * that end finish their screens in one go.
 */
public class AppManager {

    private static Stack<Activity> activityStack;

    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        removeFinished();
        activityStack.add(activity);
    }

    private void removeFinished() {
        if (activityStack == null) {
            return;
        }
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).isFinishing()) {
                activityStack.remove(i);
            }
        }
    }

    /** The activity added last. */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /** Finishes the activity added last. */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public boolean containsActivity(Class<?> cls) {
        if (activityStack == null) {
            return false;
        }
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public boolean containsHomeActivity(Class<?> cls) {
        return containsActivity(cls);
    }

    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Finishes the screens of a flow that ends: every activity above the first one on the stack,
     * which is the page the flow began on when that page adds itself (a team page: the user is back
     * on it). A screen alone on the stack was opened from a page that does not (the home, 选择球队),
     * and is finished too.
     */
    public void finishExLastActivity() {
        if (activityStack == null) {
            return;
        }
        if (activityStack.size() == 1) {
            finishActivity(activityStack.firstElement());
        }
        while (activityStack.size() > 1) {
            finishActivity(activityStack.lastElement());
        }
    }

    /** Closes the screens of the schedule-creation flow once the schedules are confirmed. */
    public void ConfirScheduleFinish() {
        finishExLastActivity();
    }

    /** Finishes the activities whose class names (simple, full, or relative to the app's package) are given. */
    public void finishExtActivity(String[] names) {
        if (activityStack == null || names == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            for (String name : names) {
                if (activity.getClass().getName().equals(name) || activity.getClass().getSimpleName().equals(name)
                        || activity.getClass().getName().equals(activity.getPackageName() + "." + name)) {
                    finishActivity(activity);
                    break;
                }
            }
        }
    }

    /** Whether the app's task is not the one in front. */
    public boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
