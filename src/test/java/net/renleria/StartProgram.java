package net.renleria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: Robolectric is the program's host. Robolectric creates the
 * Application that the manifest names; this class starts the activity that the manifest marks
 * MAIN/LAUNCHER with the launcher's intent, runs the main looper so that the program goes on by
 * itself, starts each activity that the program starts (and stops or destroys the one before, as
 * Android does), then prints what the last screen shows and saves it as a PNG.
 *
 * The device is a phone screen of 360x640 dp at xhdpi (a 720x1280 PNG).
 *
 * Not a test: surefire's default includes (*Test) leave it out; the README command selects it with
 * -Dtest=StartProgram. Settings (-D on the mvn command line, passed on to this JVM by surefire):
 * start.screenshot (PNG path, default target/start-screen.png), start.seconds (how long the program
 * runs by itself after each screen starts, default 10), renleria.api.server (HttpHelper's API host
 * setting, e.g. http://127.0.0.1:8080; unset, requests go to the hosts the code names). A service
 * that the program binds is created and its binder handed on, as Android does: surefire's argLine
 * sets Robolectric's robolectric.bindRealServices.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    static final String API_SERVER_PROPERTY = "renleria.api.server";

    @Test
    public void start() throws Exception {
        System.out.println("API host setting (" + API_SERVER_PROPERTY + "): "
                + System.getProperty(API_SERVER_PROPERTY, "unset, the hosts the code names"));
        Activity screen = launch(Long.getLong("start.seconds", 10L) * 1000L);
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        layout(screen, root);
        System.out.println("Visible texts:");
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        System.out.println("View tree:");
        printTree(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over the screen:");
            printTree(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
        screenshot(screen, root, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Starts the launcher activity and follows the activities that the program starts, letting the
     * main looper run for runMillis after each start; returns the screen in front at the end.
     */
    public static Activity launch(long runMillis) {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        List<ResolveInfo> launchers = application.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("the manifest marks no activity MAIN/LAUNCHER");
        }
        Intent intent = new Intent(main)
                .setComponent(new ComponentName(application, launchers.get(0).activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        System.out.println("Launcher: " + intent.getComponent().getClassName());
        Class<? extends Activity> launcher = activityClass(intent.getComponent().getClassName());
        if (launcher == null) {
            throw new IllegalStateException("the launcher activity is not built: " + intent.getComponent().getClassName());
        }
        ActivityController<? extends Activity> current = Robolectric.buildActivity(launcher, intent).setup();
        List<ActivityController<? extends Activity>> back = new ArrayList<>();
        while (true) {
            Intent next = run(current.get(), runMillis);
            if (next == null) {
                break;
            }
            ComponentName component = next.getComponent();
            if (component == null) {
                ResolveInfo resolved = application.getPackageManager().resolveActivity(next, 0);
                component = resolved == null ? null
                        : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            }
            if (component == null || !component.getPackageName().equals(application.getPackageName())) {
                System.out.println("Started outside the program (not followed): " + next);
                continue;
            }
            Class<? extends Activity> type = activityClass(component.getClassName());
            if (type == null) {
                System.out.println("Started, but not built (not followed): " + component.getClassName());
                continue;
            }
            System.out.println("Started: " + component.getClassName());
            current.pause();
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next.setComponent(component)).setup();
            if (current.get().isFinishing()) {
                current.stop().destroy();
            } else {
                current.stop();
                back.add(current);
            }
            current = started;
        }
        // A screen that finished itself leaves the one below it in front.
        while (current.get().isFinishing() && !back.isEmpty()) {
            current.destroy();
            current = back.remove(back.size() - 1);
            current.restart().resume();
        }
        return current.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Runs the main looper in steps of 100 ms (the program's worker threads get 20 ms of real time
     * a step) until the program starts another activity or runMillis have passed; returns that intent.
     */
    private static Intent run(Activity activity, long runMillis) {
        for (long passed = 0; passed <= runMillis; passed += 100) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lays the window out at the size of the screen.
     */
    public static void layout(Activity activity, View root) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The texts of the shown text views, in drawing order.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void screenshot(Activity activity, View root, File png) throws Exception {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
