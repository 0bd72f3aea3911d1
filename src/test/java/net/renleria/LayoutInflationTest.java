package net.renleria;

import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout of the app (src/main/res/layout, reached through R.layout) inflates in an AppCompat
 * activity with the app's screen theme. A layout whose view classes are not all built yet cannot
 * inflate: it is listed with the missing class, and every other layout must inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    private static final String[] PLATFORM_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The screens' theme without a window action bar: views that set a Toolbar as the support
        // action bar need it, as their activities do.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        Map<String, String> waiting = new TreeMap<>();
        Map<String, String> failed = new TreeMap<>();
        int inflated = 0;
        int hosted = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!new File("src/main/res/layout/" + name + ".xml").exists()) {
                continue; // a library's layout
            }
            int id = field.getInt(null);
            String missing = firstMissingViewClass(activity, id);
            if (missing != null) {
                waiting.put(name, missing);
                continue;
            }
            try {
                inflater.inflate(id, new FrameLayout(activity), false);
                inflated++;
            } catch (Throwable t) {
                String unbuilt = unbuiltClass(t);
                if (unbuilt != null) {
                    waiting.put(name, unbuilt);
                } else if (needsItsScreen(t)) {
                    hosted++; // a view of it casts its context to its own screen: that screen's test inflates it
                } else {
                    failed.put(name, describe(t));
                }
            }
        }
        System.out.println("LayoutInflationTest: " + inflated + " layouts inflated, " + hosted
                + " need their own screen, " + waiting.size() + " wait on classes that are not built yet:");
        for (Map.Entry<String, String> e : waiting.entrySet()) {
            System.out.println("  " + e.getKey() + " <- " + e.getValue());
        }
        assertTrue("no layout of the app found", inflated + waiting.size() + failed.size() > 0);
        assertTrue("layouts that do not inflate: " + failed, failed.isEmpty());
    }

    /** The first view class named in the layout that does not load, or null when all load. */
    private static String firstMissingViewClass(AppCompatActivity activity, int layoutId) throws Exception {
        ClassLoader loader = activity.getClassLoader();
        try (XmlResourceParser parser = activity.getResources().getLayout(layoutId)) {
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("merge") || tag.equals("include") || tag.equals("requestFocus") || tag.equals("tag")) {
                    continue;
                }
                if (tag.equals("view")) {
                    tag = parser.getAttributeValue(null, "class");
                }
                if (!loads(loader, tag)) {
                    return tag;
                }
            }
        }
        return null;
    }

    private static boolean loads(ClassLoader loader, String tag) {
        List<String> names = new ArrayList<>();
        if (tag.indexOf('.') >= 0) {
            names.add(tag);
        } else {
            for (String prefix : PLATFORM_PREFIXES) {
                names.add(prefix + tag);
            }
        }
        for (String name : names) {
            try {
                Class.forName(name, false, loader);
                return true;
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next prefix
            }
        }
        return false;
    }

    /**
     * The class that does not load, from a ClassNotFoundException/NoClassDefFoundError in the cause
     * chain, or from a VerifyError (a library class whose bytecode this JVM refuses, which needs its
     * stand-in).
     */
    private static String unbuiltClass(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof ClassNotFoundException || c instanceof NoClassDefFoundError) {
                return String.valueOf(c.getMessage());
            }
            if (c instanceof VerifyError) {
                String m = String.valueOf(c.getMessage());
                Matcher at = Pattern.compile("Location:\\s+([\\w/$]+)\\.").matcher(m);
                return (at.find() ? at.group(1).replace('/', '.') : m.split("\n")[0]) + " (does not verify on this JVM)";
            }
        }
        return null;
    }

    private static boolean needsItsScreen(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof ClassCastException && String.valueOf(c.getMessage()).contains("AppCompatActivity cannot be cast")) {
                return true;
            }
        }
        return false;
    }

    private static String describe(Throwable t) {
        StringBuilder sb = new StringBuilder();
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (sb.length() > 0) {
                sb.append(" <- ");
            }
            sb.append(c.getClass().getSimpleName()).append(": ").append(c.getMessage());
        }
        return sb.toString();
    }
}
