/*
 * Static Android helpers for an app with live streams, matches and chat. The groups are: screen
 * and view measurement; rendering views, scroll views, web views and whole RecyclerViews into
 * bitmaps; saving bitmaps to public storage and then broadcasting a media scan; and parsing or
 * reformatting date strings with fixed SimpleDateFormat patterns. Three boolean preferences,
 * "debug", "release" and "pre", pick the environment: setEnvironment writes them, and the socket
 * URL builders, environment labels and API environment strings each read them in their own fixed
 * priority order. Shared mutable state is limited to the click timestamp used by the three click
 * throttles and the two popup references that stop duplicate ban or logout dialogs. The remaining
 * helpers cover number shortening, consume-type code mapping, input filters, app-store launching
 * and callbacks for the remote list requests.
 */
package net.renleria.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.admin.model.LabelTextEntry;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.entry.LiveDetailEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.RecommendCompEntry;
import net.renleria.fragment.entry.RecommendLeagueEntry;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.model.AppAuthorizationParam;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.network.service.AccountService;
import net.renleria.search.entry.HotSummaryResult;
import net.renleria.view.BanPop;
import net.renleria.view.CenterSmoothScroller;
import net.renleria.view.CommonCenterPop;

import net.renleria.network.Account;
import app.core.api.service.HomeApiService;
import app.common.media.FileUtils;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.manager.LoginManager;
import shared.core.security.crypto.CryptoUtils;
import net.renleria.biz.AccountBiz;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.CollectionUtil;
import shared.core.util.DateUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import shared.core.util.MainHandler;
import app.core.util.PreferenceUtils;
import net.renleria.util.StringUtil;

/**
 * Holds only static members, so callers never create an instance. The static fields (click
 * timestamp, popup references, nickname table, filter arrays and permission lists) live as long as
 * the process.
 */
public class AppUtils {

    /**
     * Saturation 0 turns the whole window grayscale and 1 leaves colours unchanged. Because the
     * int is widened to a float, only those values or larger integers can be expressed. The filter
     * is attached to a hardware layer on the decor view, so every child view is drawn through it.
     */
    public static void setGrayScheme(Activity activity, int grayColor) {
        View decor = activity.getWindow().getDecorView();

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(grayColor);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));

        // The paint's colour filter is applied when the hardware layer is composited. Setting the
        // layer type back to none would remove the gray effect.
        decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * The bitmap takes the drawable's intrinsic size. Drawables with no intrinsic size report -1,
     * and createBitmap then throws. Opaque drawables get RGB_565 at two bytes per pixel, and
     * anything with transparency gets ARGB_8888 so alpha is kept.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        int width = drawable.getIntrinsicWidth();   // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();

        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;  // 取drawable的颜色格式

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);  // 建立对应bitmap

        Canvas canvas = new Canvas(bitmap);         // 建立对应bitmap的画布
        // This changes the bounds of the drawable that was passed in, and it keeps these bounds
        // after the call.
        drawable.setBounds(0, 0, width, height);

        drawable.draw(canvas);      // 把drawable内容画到画布中

        return bitmap;
    }


    /**
     * Depth-first delete: plain files are removed at once, and a directory is emptied child by
     * child before it deletes itself, because File.delete fails on a non-empty directory. A path
     * that is neither a file nor a directory, such as a missing one, is left alone, and every
     * delete result is ignored.
     */
    public static void RecursionDeleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            // listFiles returns null on an I/O error or an unreadable directory. In that case, and
            // for an empty directory, the directory itself is deleted directly.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f);
            }
            file.delete();
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity 当前activity
     * @return 单位px
     */
    public static int getScreenWidth(Context activity) {
        // Accepts any Context, not only an Activity, because it asks the system window service for
        // the default display. The result is in pixels.
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     *
     * @return 单位px
     */
    public static int getScreenHeight(Context context) {
        // Same lookup as getScreenWidth, returning the default display's height in pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Building a BigDecimal from the string avoids binary floating-point error, and the "0.00"
     * pattern always prints two decimals and at least one integer digit. DecimalFormat rounds
     * HALF_EVEN by default, so "2.345" becomes "2.34" and "0.5" becomes "0.50". Text that is not a
     * number throws NumberFormatException.
     */
    public static String decimalTwo(String number) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(new BigDecimal(number));
    }

    /**
     * The view must already be laid out with a non-zero size. It is re-measured with EXACTLY specs
     * at its current width and height and laid out at its own x and y, and then the drawing cache
     * is copied into a new bitmap.
     */
    public static Bitmap getViewBp(View v) {
        if (null == v) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(v.getWidth(),
                View.MeasureSpec.EXACTLY);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(v.getHeight(),
                View.MeasureSpec.EXACTLY);
        v.measure(widthMeasure, heightMeasure);
        v.layout((int) v.getX(), (int) v.getY(), (int) v.getX()
                + v.getMeasuredWidth(), (int) v.getY() + v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0,
                v.getMeasuredWidth(), v.getMeasuredHeight());
        // The cache is switched off and destroyed only after the bitmap has been created from it,
        // so the view does not keep the cached pixels.
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();

        return bitmap;
    }

    /**
     * Adding up the children's heights, normally the single child of a ScrollView, gives a bitmap
     * tall enough for the whole scrollable content rather than just the visible viewport. RGB_565
     * has no alpha channel, and a zero total height makes createBitmap throw.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 截取当前页面并保存为PNG文件
     *
     * @return 保存的文件路径
     */
    public static String GetandSaveCurrentImage(Activity activity) {
        // Captures the decor view's drawing cache and writes it as "<current millis>.PNG".
        // FileUtils.IMAGE_DIR is joined by plain concatenation, so it must end with a path
        // separator. The path is returned even when writing failed, so callers cannot tell success
        // from the return value.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        Bitmap bitmap = decorView.getDrawingCache();
        String savePath = FileUtils.IMAGE_DIR;
        String filePath = savePath + System.currentTimeMillis() + ".PNG";
        try {
            File dir = new File(savePath);
            File file = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // The quality argument is ignored for PNG because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    private static long getDirectorySize(File file) {
        // Recursively adds up file lengths in bytes. A null argument, a non-directory or an
        // unreadable directory (where listFiles returns null) adds 0.
        long size = 0;
        if (file != null && file.isDirectory()) {
            File[] flist = file.listFiles();
            if (flist != null) {
                for (File aFList : flist) {
                    if (aFList.isFile()) {
                        size = size + aFList.length();
                    } else if (aFList.isDirectory()) {
                        size = size + getDirectorySize(aFList);
                    }
                }
            }
        }
        return size;
    }

    // 转换文件大小
    public static String formatSize(long fileS) {
        // Values of 0 or less give "0kb". Below 1 MiB the size is shown in kb, so 1536 becomes
        // "1.50kb"; otherwise it is shown in M, so 1572864 becomes "1.50M". String.format uses the
        // default locale, so some locales print a comma as the decimal separator.
        if (fileS <= 0) {
            return "0kb";
        }
        if (fileS < 1024 * 1024) {
            return String.format("%.2fkb", fileS / 1024.0);
        }
        return String.format("%.2fM", fileS / (1024.0 * 1024));
    }

    /**
     * Parses today (from sysTemFormat) and the given date with the same "yyyy-MM-dd" pattern, so
     * both start at midnight. It takes the whole-day difference and hands it to
     * formatRelativeDate. An unparseable date returns null.
     */
    public static String getDateDetail(String date) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            calendarNow.setTime(dateFormat.parse(AppUtils.sysTemFormat()));
            calendarNow.set(calendarNow.HOUR, 0);
            calendarNow.set(calendarNow.MINUTE, 0);
            calendarNow.set(calendarNow.SECOND, 0);

            calendar.setTime(dateFormat.parse(date));
            calendar.set(calendar.HOUR, 0);
            calendar.set(calendar.MINUTE, 0);
            calendar.set(calendar.SECOND, 0);
            //与当前时间对比两者相差多少天
            int days = (int) ((calendar.getTimeInMillis() - calendarNow.getTimeInMillis()) / (3600 * 24 * 1000));

            return formatRelativeDate(days, calendar, calendarNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Offsets -1, 0 and 1 become yesterday, today and tomorrow. Any other offset prints month and
     * day when the year matches the current year, and the full year, month and day otherwise; for
     * example, 2023-12-25 seen in 2024 prints "2023年12月25日".
     */
    private static String formatRelativeDate(int days, Calendar calendar, Calendar calendarNow) {
        String date;
        switch (days) {
            case -1:
                date = "昨天";
                break;
            case 0:
                date = "今天";
                break;
            case 1:
                date = "明天";
                break;
            default:
                if (calendar.get(calendar.YEAR) == calendarNow.get(calendarNow.YEAR)) {
                    // The expression is evaluated left to right: month + 1 is integer addition
                    // before the first string is met, so May (MONTH 4) prints 5 and not "41".
                    date = calendar.get(calendar.MONTH) + 1 + "月"
                            + calendar.get(calendar.DAY_OF_MONTH) + "日";
                } else {
                    date = calendar.get(calendar.YEAR) + "年"
                            + (calendar.get(calendar.MONTH) + 1) + "月"
                            + calendar.get(calendar.DAY_OF_MONTH) + "日";
                }
                break;
        }
        return date;
    }

    /**
     * Locale.CHINA only affects the locale-dependent parts of the output; "yyyy-MM" gives strings
     * like "2024-05".
     */
    public static String getDateStr(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return format.format(date);
    }

    /**
     * Converts the tab_height dimension resource to whole pixels for the current screen density.
     */
    public static int getTabHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.tab_height);
    }

    /**
     * Tries the platform actionBarSize attribute first and then the app-level attribute of the
     * same name, whichever the active theme defines. The complex dimension is converted to pixels
     * with the current display metrics. It returns 0 when neither attribute resolves.
     */
    public static int getActionBarHeightPixel(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Delegates entirely to StatusBarUtil, so any change in how the height is found belongs there.
     */
    public static int getStatusBarHeightPixel(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    /**
     * Name of a located place: its address, else city, district and street.
     */
    public static String getLocationName(com.baidu.location.BDLocation location) {
        // A null location gives an empty string. The full address string wins when it is present;
        // otherwise city, district and street are joined without separators, skipping empty parts,
        // so "A市", "B区" and a null street give "A市B区".
        if (location == null) {
            return "";
        }
        if (!TextUtils.isEmpty(location.getAddrStr())) {
            return location.getAddrStr();
        }
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{location.getCity(), location.getDistrict(), location.getStreet()}) {
            if (!TextUtils.isEmpty(part)) {
                name.append(part);
            }
        }
        return name.toString();
    }

    /**
     * Works only with a LinearLayoutManager; other layout managers make this a no-op. When the
     * target is on screen, scrolling by its top offset brings it to the top edge. Otherwise
     * smoothScrollToPosition only brings it into view.
     */
    public static void moveToPosition(RecyclerView recyclerView, int n) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) return;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

        if (n >= firstItem && n <= lastItem) {
            // 跳转位置显示在当前屏幕，smoothScrollBy来滑动到指定位置
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // 跳转位置不在当前屏幕，使用smoothScrollToPosition直接跳转
            recyclerView.smoothScrollToPosition(n);
        }

    }

    public static void moveToCenterPosition(RecyclerView recyclerView, int position) {
        // The RecyclerView must already have a layout manager, because startSmoothScroll is called
        // on it without a null check.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public static boolean compareTime(String startTime, String endTime) {
        // Compares the raw strings only, with no date parsing, so "2024-05-01" and "2024-5-1"
        // count as different. A null startTime throws.
        return startTime.equals(endTime);
    }

    /**
     * 软键盘弹出时滚动根布局，使指定view不被遮挡
     */
    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        // The listener runs on every layout pass of the root and is never removed here. The hidden
        // height is the root view's height minus the bottom of the visible frame, and more than
        // 100 px counts as an open keyboard. For example, a 2000 px root with the frame bottom at
        // 1200 hides 800 px. A target whose window y is 1100 and height 200 then needs 1100 + 200
        // - 1200 = 100 px of scroll.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                // The 100 threshold is in raw pixels, not dp, so it is the same physical size on
                // every screen density.
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    int scrollHeight = location[1] + scrollToView.getHeight() - rect.bottom;
                    if (scrollHeight != 0) {
                        // scrollTo sets an absolute offset, and the else branch resets it to 0
                        // once the keyboard closes.
                        root.scrollTo(0, scrollHeight);
                    }
                } else {
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    // 解码
    public static String decodeHex(String hex) {
        // Reads the text as an unsigned hexadecimal number and returns the decimal form of its low
        // 64 bits as a signed long. For example, "ff" gives "255", and "ffffffffffffffff" wraps to
        // "-1". Text that is not hex throws NumberFormatException.
        BigInteger bi = new BigInteger(hex, 16);
        return String.valueOf(bi.longValue());
    }

    /**
     * 检查是否有该服务正在运行
     *
     * @param className 服务的类名
     * @return true 代表服务正在运行，反之则没有该服务正在运行
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        // Looks through at most 200 running services for an exact match on the fully qualified
        // class name. From Android 8.0 the platform returns only the caller's own services, so
        // services of other apps are not found.
        LogUtil.d("zzz", "ServiceClassName=" + className);
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(200);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * A NameNotFoundException means the package is absent, and the method then returns false. On
     * Android 11 and later, package visibility rules can hide an installed package that the app is
     * not allowed to see.
     */
    public static boolean isAppHasInstalled(String packageName) {
        PackageManager packageManager = RenleriaApplication.context().getPackageManager();
        boolean installed = false;
        try {
            if (packageManager.getPackageInfo(packageName, 256) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Same check as isAppHasInstalled, but against one fixed package name.
     */
    public static boolean isRenleriaAssistantHasInstalled() {
        PackageManager packageManager = RenleriaApplication.context().getPackageManager();
        boolean installed = false;
        try {
            if (packageManager.getPackageInfo("net.renleria.assistant", 256) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * getSize has existed since API 13. The else branch reads the older width and height getters
     * for earlier versions, so both paths fill the same Point in pixels.
     */
    public static Point getDisplayDimen(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        Point displaySize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(displaySize);
        } else {
            displaySize.x = display.getWidth();
            displaySize.y = display.getHeight();
        }
        return displaySize;
    }

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static int getWindowsH(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Same as getWindowsH, with the same Activity requirement, returning the width.
     */
    public static int getWindowsW(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Measures only the app's internal cache directory, in bytes; formatSize turns the number into
     * display text.
     */
    public static long getCacheSize(Context context) {
        return getDirectorySize(context.getCacheDir());
    }

    // 清除缓存
    public static void clearCache(Context context) {
        // Deletes the internal cache directory including itself. Context.getCacheDir creates the
        // directory again the next time it is requested.
        deleteDirectory(context.getCacheDir());
    }

    /**
     * Children are deleted before the directory itself, and subdirectories recurse first so they
     * are empty when their own delete runs. A non-directory argument skips the loop and is deleted
     * directly, while a null argument throws at the final delete.
     */
    private static boolean deleteDirectory(File file) {
        if (file != null && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File childFile : children) {
                    if (childFile.isDirectory()) {
                        deleteDirectory(childFile);
                    }
                    childFile.delete();
                }
            }
        }
        return file.delete();
    }

    /**
     * Only deletes when the path exists. The result is ignored, and a non-empty directory stays in
     * place because File.delete cannot remove it.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Measuring with UNSPECIFIED specs gives the view its natural content size, so this also works
     * for views that were never attached. A zero measured size returns null. An OutOfMemoryError
     * is retried once after requesting garbage collection, and a second failure returns null.
     */
    public static Bitmap viewShot(final View v) {// 获取临时转换后的图片
        Bitmap b = null;
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(measureSpec, measureSpec);
        if (v.getMeasuredWidth() > 0 && v.getMeasuredHeight() > 0) {
            try {
                b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e1) {
                    return b;
                }
            }
            Canvas c = new Canvas(b);// 利用Bitmap生成画布
            Paint p = new Paint();
            c.drawBitmap(b, 0, b.getHeight(), p);
            v.draw(c);
        }
        return b;
    }

    public static Bitmap captureWebViewGame(WebView webView) {
        Picture snapShot = webView.capturePicture();//过时
        // The height is fixed at five quarters of the page width, so only the top 4:5 slice of the
        // page is drawn; a 1080 px wide page gives a 1350 px bitmap.
        Bitmap bitmap = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getWidth()*5/4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        snapShot.draw(canvas);
        return bitmap;
    }

    /**
     * WebView截屏,截图长度为整个页面的长度，不适合webview中图片比较多的网页
     *
     * @param webview
     * @return Bitmap
     */
    public static Bitmap captureWebView(WebView webview) {
        // Uses the full content height of the captured picture. Before any content has loaded the
        // picture can be zero-sized, and createBitmap then throws.
        Picture snapShot = webview.capturePicture();//过时
        Bitmap bitmap = Bitmap.createBitmap(snapShot.getWidth(),
                snapShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        snapShot.draw(canvas);
        return bitmap;
    }

    /**
     * 把RecyclerView全部条目绘制成一张长图
     */
    public static Bitmap shotRecyclerView(RecyclerView view) {
        // First pass: for every adapter position it creates a fresh holder, binds it, measures it
        // at the RecyclerView's width with unconstrained height, lays it out and keeps its drawing
        // cache while adding up the heights. Second pass: it stacks those bitmaps into one tall
        // bitmap, painting the RecyclerView's background first when that background is a
        // ColorDrawable.
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            Paint paint = new Paint();
            // The limit is one eighth of the maximum heap in KB. Because LruCache counts each
            // entry as size 1 unless sizeOf is overridden, this limit acts as an entry count; a
            // 512 MB heap gives 65536.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
            int height = 0;
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    // Positions whose drawing cache came back null are not stored.
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }
            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable background = view.getBackground();
            if (background instanceof ColorDrawable) {
                bigCanvas.drawColor(((ColorDrawable) background).getColor());
            }
            int top = 0;
            for (int i = 0; i < size; i++) {
                Bitmap itemBitmap = bitmapCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(itemBitmap, 0f, top, paint);
                top += itemBitmap.getHeight();
                // Each item bitmap is recycled right after it is drawn, so the cache cannot be
                // reused once this loop has run.
                itemBitmap.recycle();
            }
        }
        return bigBitmap;
    }

    /**
     * 格式化时间（输入为秒数）
     */
    public static String toTimeStr(int time) {
        // Seconds are split into hours and leftover minutes, and remaining seconds are dropped.
        // For example, 3725 gives "1小时2分钟". A whole number of hours such as 3600 has minute 0 and
        // falls to the last branch, as does anything under 60 seconds.
        int minute = 0;
        int hour = 0;
        hour = time / 3600;
        minute = time % 3600 / 60;
        if (hour > 0 && minute > 0) {
            return hour + "小时" + minute + "分钟";
        } else if (hour <= 0 && minute > 0) {
            return minute + "分钟";
        } else {
            return "暂无直播时间";
        }
    }

    /**
     * 格式化日期
     *
     * @param stringDate
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeEnglishTime(String stringDate) {
        // Uses an English-locale pattern with a 0–11 hour (KK) and an AM/PM marker, so "May
        // 03,2024 02:05:09 PM" becomes "2024-05-03 14:05:09". A parse failure falls back to the
        // current time, so the output never shows an error.
        DateFormat sdf = new SimpleDateFormat("MMM dd,yyyy KK:mm:ss aa", Locale.ENGLISH);
        Date date;
        try {
            date = sdf.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf2.format(date);
    }

    /*
     * 获得24小时制的时间
     */
    public static String getHmDate(String timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(timeMillis);
    }

    /**
     * 拼装指定的格式
     *
     * @param root
     * @param limit
     * @param mark
     * @return
     */
    public static String appendStr(String root, String limit, String mark) {
        // Inserts mark directly after each occurrence of limit. With root "a,b,c", limit "," and
        // mark " ", the result is "a, b, c". The next search begins past the inserted mark, so the
        // mark is never scanned as part of a match when limit is one character. A null limit or
        // mark throws inside the try, and the untouched root is returned.
        StringBuilder builder = new StringBuilder(root);
        try {
            int index = builder.indexOf(limit);
            while (index != -1) {
                builder.insert(index + limit.length(), mark);
                index = builder.indexOf(limit, index + mark.length() + 1);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * DrawableCompat.wrap lets setTintList work on older API levels. Callers must use the returned
     * wrapper, because the tint is set on it and not necessarily on the original object.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * 满1万，显示万
     */
    public static String leagueHotRoundUp(String source) {
        // Text that already carries a ten-thousand unit mark passes through unchanged. Otherwise
        // values of 10000 or more are divided by 10000 and rounded half up to one decimal, so
        // 12345 gives "1.2万". Non-numeric text throws NumberFormatException.
        if (source.contains("万") || source.contains("w") || source.contains("W")) {
            return source;
        }
        int number = Integer.parseInt(source);
        if (number >= 10000) {
            // The double is concatenated through Double.toString, so whole results keep ".0", for
            // example 20000 gives "2.0万".
            return roundHalfUpOneDecimal((double) number / 10000) + ("万");
        }
        return String.valueOf(number);
    }

    /**
     * 满1万，显示w
     */
    public static String scdHotRoundUp(String source) {
        // Same rules as leagueHotRoundUp but with a "w" suffix; 15550 gives 1.555, which rounds to
        // 1.6, giving "1.6w".
        if (source.contains("万") || source.contains("w") || source.contains("W")) {
            return source;
        }
        int number = Integer.parseInt(source);
        if (number >= 10000) {
            return roundHalfUpOneDecimal((double) number / 10000) + ("w");
        }
        return String.valueOf(number);
    }

    /**
     * 点赞满1万，显示w
     */
    public static String dynamicLikeRoundUp(String source) {
        // Unlike the two methods above, null or empty input returns "0" before any parsing.
        if (StringUtil.isEmpty(source)) {
            return "0";
        }
        if (source.contains("万") || source.contains("w") || source.contains("W")) {
            return source;
        }
        int number = Integer.parseInt(source);
        if (number >= 10000) {
            return roundHalfUpOneDecimal((double) number / 10000) + ("w");
        }
        return String.valueOf(number);
    }

    /**
     * 满1000，显示k
     */
    public static String changeCountToK(int count) {
        // The float quotient is widened to a double and turned into a BigDecimal from its exact
        // binary value, then rounded half up to one decimal. For example, 1250 gives 1.25 and
        // "1.3k", while 1049 gives "1.0k". Counts under 1000 are printed as plain numbers.
        if (count >= 1000) {
            return new BigDecimal(count / 1000.0F).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "k";
        }
        return "" + count;
    }

    /**
     * 分转元
     */
    public static String changeF2Y(int price) {
        // Dividing by 100 always has a terminating result, so divide without a scale cannot throw.
        // The scale is only as large as needed: 1999 gives "19.99", 150 gives "1.5" and 1000 gives
        // "10".
        return BigDecimal.valueOf(price).divide(new BigDecimal(100)).toString();
    }

    /**
     * Only a fraction of exactly "0" or "00" after the first dot is removed: "12.00" becomes "12",
     * while "12.50" and "12.000" are returned unchanged.
     */
    public static String deleteStrZero(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.contains(".")) {
            if (source.substring(source.indexOf(".") + 1).equals("0") || source.substring(source.indexOf(".") + 1).equals("00")) {
                return source.substring(0, source.indexOf("."));
            }
        }
        return source;
    }


    /**
     * Gives the whole-day difference of end minus start, then maps it: a gap over 30 gives 0, 1 to
     * 30 is returned as is, the same day counts as 1, and negative gaps or parse failures give 0.
     * For example, "2024-05-01" to "2024-05-11" gives 10.
     */
    public static long dateDiff(String startTime, String endTime) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long diff;
        long day = 0;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / nd;// 计算差多少天
            Log.e("zzz", "时间相差：" + day + "天");
            if (day > 30) {//如果天数大于30天，返回0
                return 0;
            } else if (day >= 1) {
                return day;
            } else if (day == 0) {
                return 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 保留一位小数，直接舍去
     *
     * @return
     */
    private static double roundDownOneDecimal(Double value) {
        // A null value is treated as 0.0. Going through Double.toString uses the double's shortest
        // decimal form, and dividing by one with scale 1 and ROUND_DOWN truncates toward zero, so
        // 2.79 gives 2.7 and -2.79 gives -2.7.
        if (value == null)
            value = 0.0;
        BigDecimal b = new BigDecimal(Double.toString(value));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, 1, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Rounds half up to the given number of decimals.
     */
    public static double hotRound(double value, int scale) {
        // Building from Double.toString matters: 2.345 becomes the decimal "2.345" and rounds to
        // 2.35, whereas the exact binary value 2.34499… would round to 2.34.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Float.toString gives the float's shortest decimal text, so 1.005f is read as "1.005" and
     * rounds to 1.01 at scale 2. The result is then the nearest float.
     */
    public static float roundFloat(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 保留一位小数，四舍五入
     *
     * @return
     */
    private static double roundHalfUpOneDecimal(Double value) {
        // Same construction as roundDownOneDecimal but rounding half up: 1.25 gives 1.3 and 1.2345
        // gives 1.2. Used by the unit-shortening helpers above.
        if (value == null)
            value = 0.0;
        BigDecimal b = new BigDecimal(Double.toString(value));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Maps the four role labels to sort keys 1 through 4, and any other label gets 5 so it sorts
     * last. A null label throws on the first equals call.
     */
    public static Long EngineTypeSort(String engineType) {
        if (engineType.equals("技术代表")) {
            return 1L;
        }
        if (engineType.equals("主裁")) {
            return 2L;
        }
        if (engineType.equals("副裁")) {
            return 3L;
        }
        if (engineType.equals("记录台")) {
            return 4L;
        }
        return 5L;
    }

    /**
     * Adds getScore, getR0 and getA, then subtracts getX3, getX and getX1. Each getter is unboxed
     * with intValue, so any null statistic throws NullPointerException.
     */
    public static Integer attackCal(PlayerStatistics ps) {
        return ps.getScore().intValue() + ps.getR0().intValue() + ps.getA().intValue() - ps.getX3().intValue()
                - ps.getX().intValue() - ps.getX1().intValue();
    }

    /**
     * Sums getR, getS and getB after unboxing; a null value throws just as in attackCal.
     */
    public static Integer defendCal(PlayerStatistics ps) {
        return ps.getR().intValue() + ps.getS().intValue() + ps.getB().intValue();
    }

    public static void callPhone(Context context, String aRegion) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. A context outside an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity
        // throws.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + aRegion));
        context.startActivity(intent);
    }

    /**
     * 版本升级后清除列表缓存
     */
    private static void clearCacheOnUpgrade() {
        // Removes the stored last-modified values, the recommend and hot list strings and both
        // stored key arrays. Any later read of these keys therefore finds nothing.
        PreferenceUtils.removeStringArray(PreferenceUtils.LAST_MODIFIED_ARRAY);
        PreferenceUtils.removeString("last_modified_comp");
        PreferenceUtils.removeString("last_modified_league");
        PreferenceUtils.removeString("last_modified_comp_top");
        PreferenceUtils.removeString("last_modified_comp_hot");
        PreferenceUtils.removeString("last_modified_comp_near");
        PreferenceUtils.removeString("last_modified_comp_enroll");
        PreferenceUtils.removeStringArray(PreferenceUtils.RECOMMEND_ARRAY);
        PreferenceUtils.removeString("hot_list");
        PreferenceUtils.removeString("recommend_comp");
        PreferenceUtils.removeString("recommend_league");
        PreferenceUtils.removeString("recommend_comp_top");
        PreferenceUtils.removeString("recommend_comp_hot");
        PreferenceUtils.removeString("recommend_comp_near");
        PreferenceUtils.removeString("recommend_comp_enroll");

    }

    /**
     * 根据版本号清除缓存
     */
    public static void clearCacheByVersionCode(Context context) {
        // On a first run the stored code is 0 or missing, so only the current code is recorded and
        // nothing is cleared. After that, clearing happens only when the installed code is higher;
        // for example, stored 120 and installed 121 stores 121 and clears. An equal or lower code
        // changes nothing.
        int versionCode = AppVersionUtils.getLocalVersionCode(context);
        if (SharedPreferencesUtil.getInt("lastVersionCode") > 0) {
            if (versionCode > SharedPreferencesUtil.getInt("lastVersionCode")) {
                SharedPreferencesUtil.setInt("lastVersionCode", versionCode);
                clearCacheOnUpgrade();
            }
        } else {
            SharedPreferencesUtil.setInt("lastVersionCode", versionCode);
        }
    }

    public static String getAuthorizationHeader(Context context, String param) {
        AppAuthorizationParam authorizationParam = new AppAuthorizationParam();
        // Each call takes a fresh timestamp in the Asia/Shanghai zone, so the encoded value
        // differs on every call even for the same param.
        authorizationParam.appBuildCode = String.valueOf(AppVersionUtils.getLocalVersionCode(context));
        authorizationParam.deviceId = SharedPreferencesUtil.getDeviceNumber();
        authorizationParam.timestamp = DateUtils.getTimeZoneTimestampMillis("Asia/Shanghai");
        authorizationParam.param = param;
        // The object is serialized to JSON with Gson and then passed through EncryptUtil.encode;
        // the result is the header value.
        return EncryptUtil.encode(GsonUtil.toJson(authorizationParam));
    }

    /**
     * Called only after saveBitmap has written the file and sent the scan broadcast; it is never
     * called on failure.
     */
    public static interface SaveFinishCallback {
        public void onFinish();
    }

    /**
     * Writes a JPEG at quality 100 directly into the public DCIM folder under the caller's name,
     * replacing any file of that name, so bitName should carry its extension. On any exception the
     * stack trace is printed and neither the toast nor the callback runs.
     */
    public static void saveBitmap(final Context context, final Bitmap bitmap, String bitName, SaveFinishCallback callback) {
        final File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), bitName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // The media scan broadcast makes the new file visible to gallery apps without waiting
            // for a full rescan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.show(R.string.picture_save_succeed);
            if (callback !=null) {
                callback.onFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream may already be closed in the try block. Closing a FileOutputStream a
            // second time has no effect, so the finally block is harmless on success and releases
            // the file on failure.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 保存图片
     */
    public static void saveImage(ImageView imageView, Context context, Handler myHandler, int SAVE_SUCCESS_flag, int SAVE_FAILED_flag) {
        // Saves the ImageView's drawing cache, which is what is currently displayed at the view's
        // size, not the source image at full resolution. mkdir creates only the last folder, so
        // the public Pictures directory must already exist.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
        Bitmap imageBitmap = imageView.getDrawingCache();
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "Woao";
        File filePic;
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";
        filePic = new File(dir, fileName);
        FileOutputStream fos;

        try {
            fos = new FileOutputStream(filePic);
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            //最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(filePic.getAbsolutePath())));
            context.sendBroadcast(intent);

            Message msg = Message.obtain();
            msg.what = SAVE_SUCCESS_flag;
            // On success the Handler message carries the saved file's full path in obj and the
            // caller's success code in what. Every failure sends only the failure code.
            msg.obj = filePic.getParent() + "/" + filePic.getName();
            myHandler.sendMessage(msg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = SAVE_FAILED_flag;
            myHandler.sendMessage(msg);
        } catch (IOException e) {
            Message msg = Message.obtain();
            msg.what = SAVE_FAILED_flag;
            myHandler.sendMessage(msg);
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = SAVE_FAILED_flag;
            myHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    /**
     * 带水印的图片
     *
     * @param src
     * @param watermark
     * @return
     */

    public static Bitmap createWatermarkBitmap(Bitmap src, String watermark) {
        // Copies src into a new ARGB_8888 bitmap of the same size and draws red 48 px anti-aliased
        // text over it. Paint's default alignment is left, so the text starts at the horizontal
        // middle. Its baseline sits at 95% of the height, for example y 950 for a 1000 px image.
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        Paint paint = new Paint();
        paint.setColor(Color.RED);// 水印颜色
        paint.setTextSize(48);
        paint.setAntiAlias(true);// 防止边缘的锯齿
        cv.drawBitmap(src, 0, 0, paint);// 在 0，0坐标开始画入src
        cv.drawText(watermark, w / 2, (float) (h * 0.95), paint);// 在底部居中画入水印
        cv.save();
        cv.restore();
        return newb;
    }

    /**
     * 保存方法
     */
    public static void saveImage(Bitmap bmp, Context context, Handler myHandler, int SAVE_SUCCESS_flag, int SAVE_FAILED_flag) {
        // Same flow as the ImageView overload but for a bitmap the caller supplies. A null bitmap
        // throws at compress, is caught, and is reported with the failure code.
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "Woao";
        File filePic;
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";
        filePic = new File(dir, fileName);
        FileOutputStream fos;

        try {
            fos = new FileOutputStream(filePic);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            //最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(filePic.getAbsolutePath())));
            context.sendBroadcast(intent);

            Message msg = Message.obtain();
            msg.what = SAVE_SUCCESS_flag;
            msg.obj = filePic.getParent() + "/" + filePic.getName();
            myHandler.sendMessage(msg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = SAVE_FAILED_flag;
            myHandler.sendMessage(msg);
        } catch (IOException e) {
            Message msg = Message.obtain();
            msg.what = SAVE_FAILED_flag;
            myHandler.sendMessage(msg);
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = SAVE_FAILED_flag;
            myHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    /**
     * 保存base64图片
     */
    public static void saveBase64Image(Context context, String base64) {

        // Decodes the Base64 text and quietly returns when the bytes are not a decodable image.
        // Invalid Base64 throws IllegalArgumentException, which none of the catches below handle,
        // so it reaches the caller. There is no success signal.
        try {
            byte[] bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) return;
            File dcim = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File appDir = new File(dcim.getAbsolutePath() + File.separator + "Woao");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(appDir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            String path = file.getAbsolutePath();
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            context.sendBroadcast(intent);


        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片
     */
    public static void saveImage(Context context, String url) {
        // A null context returns at once. The application context ties the load to the app rather
        // than to a screen, so it keeps running after the calling screen closes.
        if (context == null) {
            return;
        }
        // Skipping both caches always downloads the image again. SimpleTarget's no-argument
        // constructor asks for the original size, so the full-resolution bitmap is saved.
        Glide
            .with(context.getApplicationContext())
            .asBitmap()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                    if (bitmap == null) {
                        return;
                    }

                    File dcim = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    File appDir = new File(dcim.getAbsolutePath() + File.separator + "Woao");
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    String fileName = System.currentTimeMillis() + ".png";
                    File file = new File(appDir, fileName);
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        // 最后通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        String path = file.getAbsolutePath();
                        Uri uri = Uri.fromFile(new File(path));
                        intent.setData(uri);
                        context.sendBroadcast(intent);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed load only does the default handling, so nothing is saved and the
                    // caller is not told.
                    super.onLoadFailed(errorDrawable);
                }
            });
    }

    /**
     * 某个view保存为bitmap
     */
    public static Bitmap getBp(ScrollView scrollView) {
        // Expects the ScrollView's first child to be a LinearLayout whose children use
        // LinearLayout.LayoutParams; any other layout throws ClassCastException. The full content
        // is drawn at screen width, and the result is cut from a 35 dp offset down.
        if (scrollView == null) {
            return null;
        }
        int screenW = RenleriaApplication.context().getResources().getDisplayMetrics().widthPixels;
        int screenH = 0;

        LinearLayout linearLayout = (LinearLayout) scrollView.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            // Each child's visible height plus its top and bottom margins is added to the content
            // height used for the crop.
            int height = childAt.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            screenH += height;
        }

        int h = screenH;
        Bitmap bitmap = Bitmap.createBitmap(screenW, linearLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        // The crop starts 35 dp down and is h - 15 dp tall, so the drawn content must be at least
        // h + 20 dp high or createBitmap throws. At density 3 this starts at 105 px and trims 45
        // px from h.
        return Bitmap.createBitmap(bitmap, 0, DisplayUtil.dip2px(RenleriaApplication.context(), 35), screenW, h - DisplayUtil.dip2px(RenleriaApplication.context(), 15));
    }

    // 获取屏幕密度

    public static int getDensityDpi(Activity context) {
        // Returns the display's density bucket value, for example 480 on an xxhdpi screen.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    // 秒数转换成分秒，如：03:20
    public static String formatPlayTime(String time) {
        // The text is parsed as a double and rounded to whole seconds, and minutes are not capped
        // at 59: "3725.6" gives 3726 and then "62:06".
        int second = (int) Math.round(Double.parseDouble(time));
        int min = second / 60;
        second = second % 60;
        return String.format("%02d:%02d", min, second);
    }

    /**
     * 标准时间字符串转化为Date对象
     *
     * @param stringDate
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static Date getStandardStringDate(String stringDate) {
        // On a parse failure this returns the current time instead of signalling an error, so
        // callers cannot tell bad input from now.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    /**
     * 毫秒值转化为yyyy-MM-dd HH:mm:ss字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String getStandardStringDate(Long date) {
        // SimpleDateFormat.format accepts a Number as epoch milliseconds and renders it in the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static Calendar getStartDate() {
        // Calendar months start at 0, so MONTH 1 is February. The result is 1970-02-01 carrying
        // the current time of day.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1970);
        startDate.set(Calendar.MONTH, 1);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        return startDate;
    }

    // 获取日期所在周（周一至周日）的起止日期，如 3.4-3.10
    public static String getWeekly(String currentDate) {
        // A date that does not parse leaves date null, and setTime then throws
        // NullPointerException.
        String weekly = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            date = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(date);
        // 周日归到上一周
        if (1 == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DATE, -1);
        }

        cal.setFirstDayOfWeek(Calendar.MONDAY);

        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);//每周的第一天定为周一
        // With Monday as the first day, adding (2 - DAY_OF_WEEK) days lands on Monday. For
        // example, "2024-03-10" is a Sunday, so it first moves to Saturday the 9th (value 7), then
        // back 5 days to the 4th, and adding 6 gives "3.4-3.10".
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day_of_week);
        weekly = (cal.get(Calendar.MONTH) + 1) + "." + (cal.get(Calendar.DATE)) + "" + "-";
        cal.add(Calendar.DATE, 6);
        weekly += (cal.get(Calendar.MONTH) + 1) + "." + (cal.get(Calendar.DATE));
        return weekly;
    }


    // 标准时间字符串转化为yyyy-MM-dd HH:mm
    @SuppressLint("SimpleDateFormat")
    public static String strToDateLong(String strDate) {
        // Empty input returns "". Parsing with a ParsePosition never throws and ignores trailing
        // text, so "2024-05-03 14:05:30" gives "2024-05-03 14:05". Text that does not start with
        // the pattern parses to null, and format then throws. The default lenient parsing rolls
        // "2024-13-01 00:00" over to "2025-01-01 00:00".
        if (TextUtils.isEmpty(strDate)) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return formatter.format(strtodate);
    }

    // 标准时间字符串转化为yyyy-MM-dd
    public static String ymdTimeFormat(String strDate) {
        // Trailing time text is ignored, so "2024-05-03 14:05" gives "2024-05-03". Unlike
        // strToDateLong, null or empty input is not guarded.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return formatter.format(strtodate);
    }

    // 从第5位开始解析成MM-dd HH:mm
    public static String getMdHDate(String date) {
        // Parsing starts at index 5, just past "yyyy-", so "2024-05-03 14:05" gives "05-03 14:05".
        // Empty input returns "".
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(5);
        return formatter.format(formatter.parse(date, pos));
    }

    /**
     * yyyy-MM-dd HH:mm 字符串转化为Milliseconds毫秒
     *
     * @param strDate
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long yMdHm2Milli(String strDate) {
        // Interprets the text in the default time zone. Text that does not parse yields null, and
        // getTime then throws NullPointerException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        return sdf.parse(strDate, pos).getTime();
    }

    /**
     * Milliseconds毫秒 转化为yyyy-MM-dd HH:mm 字符串
     *
     * @param milliseconds
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String milli2ymdhm(Long milliseconds) {
        // Formats epoch milliseconds in the default time zone, so the same value shows different
        // clock times on devices in different zones.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(milliseconds);
    }


    // 把英文日期解析成yyyy.MM.dd
    public static String ymdEngFormat(String strDate) {
        // Reads English text like "May 3, 2024 2:05:09 PM" and gives "2024.05.03". A parse failure
        // leaves d null, and format then throws.
        SimpleDateFormat df = new SimpleDateFormat("MMM d, yyyy K:m:s a", Locale.ENGLISH);
        Date d = null;
        try {
            d = df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        String formatStr = df2.format(d);
        return formatStr.replaceAll("-", ".");
    }

    /**
     * 把英文月份，日，年以及上下12小时解析成yyyy-MM-dd HH:mm:ss
     */
    public static String ymdHmsEngFormat(String strDate) {
        // Same parsing as ymdEngFormat; the example above gives "2024-05-03 14:05:09", with the
        // 12-hour K value and AM/PM merged into a 24-hour HH.
        SimpleDateFormat df = new SimpleDateFormat("MMM d, yyyy K:m:s a", Locale.ENGLISH);
        Date d = null;
        try {
            d = df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df2.format(d);
    }

    /**
     * 把英文月份，日，年以及上下12小时解析成MM-dd HH:mm
     */
    public static String mdhEngFormat(String strDate) {
        // Same parsing again, keeping only month, day, hour and minute: "05-03 14:05".
        SimpleDateFormat df = new SimpleDateFormat("MMM d, yyyy K:m:s a", Locale.ENGLISH);
        Date d = null;
        try {
            d = df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat df2 = new SimpleDateFormat("MM-dd HH:mm");
        return df2.format(d);
    }

    /**
     * Checks debug, then release, then pre, and falls back to the release label when no flag is
     * set. This label is the title of showChangeApiDialog.
     */
    private static Spanned environmentLabel() {
        if (PreferenceUtils.getBoolean("debug")) {
            return Html.fromHtml("当前为：<font color=#fd6b3c>debug环境</font>");
        }
        if (PreferenceUtils.getBoolean("release")) {
            return Html.fromHtml("当前为：<font color=#fd6b3c>release环境</font>");
        }
        if (PreferenceUtils.getBoolean("pre")) {
            return Html.fromHtml("当前为：<font color=#fd6b3c>pre环境</font>");
        }
        return Html.fromHtml("当前为：<font color=#fd6b3c>release环境</font>");
    }

    /**
     * Same result as strToDateLong but without its empty-input guard.
     */
    public static String ymdHmTimeFormat(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return formatter.format(strtodate);
    }

    /**
     * 标准时间字符串转化为yyyy.MM.dd HH:mm
     *
     * @param strDate
     * @return
     */
    public static String ymdHmTime(String strDate) {
        // Every dash in the formatted text becomes a dot: "2024-05-03 14:05" gives "2024.05.03
        // 14:05".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return formatter.format(strtodate).replace("-", ".");
    }

    // 更改日期格式：yy-MM-dd to yy.MM.dd
    public static String ymdDotFormat(String strDate) {
        // Normalises and dots the date, so "2024-5-3" gives "2024.05.03". ymdDianFormat produces
        // the same output.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return formatter.format(strtodate).replaceAll("-", ".");
    }

    /**
     * Same as ymdDotFormat but with slashes: "2024/05/03".
     */
    public static String ymdSlashFormat(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return formatter.format(strtodate).replaceAll("-", "/");
    }

    public static String ymdDianFormat(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return formatter.format(strtodate).replaceAll("-", ".");
    }

    /**
     * 获取当前月份
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMontly() {
        // Calendar months start at 0, so 1 is added, giving "1" to "12" with no leading zero.
        Calendar cal = Calendar.getInstance();
        return (cal.get(Calendar.MONTH) + 1) + "";
    }

    public static String getMmDd(String data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        String dateResult = formatter.format(formatter.parse(data, pos));
        // Dropping the first five characters removes the "yyyy." prefix: "2024-05-03" gives
        // "05.03". replaceAll keeps the length, so the end index stays valid.
        return dateResult.replaceAll("-", ".").substring(5, dateResult.length());
    }

    public static String getMmDdHM(String data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        String dateResult = formatter.format(formatter.parse(data, pos));
        // Same trimming on the date-time form: "2024-05-03 14:05" gives "05.03 14:05".
        return dateResult.replaceAll("-", ".").substring(5, dateResult.length());
    }

    /**
     * 根据yyyy-MM-dd日期获取星期，如：周一
     *
     * @param pTime
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getWeek(String weekName, String pTime) {
        // The weekName prefix is followed by one day character chosen from DAY_OF_WEEK, where 1 is
        // Sunday and 7 is Saturday. For example, "周" with "2024-03-10" gives "周日". Unparseable
        // input returns null.
        String Week = weekName;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            return null;
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }

    public static String getWeek(String pTime) {
        // Uses "周" as the prefix, so outputs look like "周一".
        return getWeek("周", pTime);

    }

    /**
     * 根据距离转换成对应的文本说明
     *
     * @param distance
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String handleDistance(String distance) {
        // Null or empty input gives the placeholder "-m". Any fraction is cut off at the dot
        // before parsing. Under 1000 the value is shown in metres. Otherwise it is shown in km
        // with "#0.0", which rounds HALF_EVEN, so 1250 gives "1.2km". Non-numeric text throws
        // NumberFormatException.
        String s;
        if (distance == null || TextUtils.isEmpty(distance)) {
            s = "距离约 -m";
        } else {

            int distNum = distance.contains(".") ? Integer.parseInt(distance.split("\\.")[0]) : Integer.parseInt(distance);
            if (distNum < 1000) {
                s = "距离约 " + distNum + "m";
            } else {
                DecimalFormat one = new DecimalFormat("#0.0");
                s = "距离约 " + one.format(distNum / 1000.0) + "km";
            }
        }
        return s;
    }

    // 只获取年份
    public static String srtGetYear(String strDate) {
        // Parsing stops at the first non-digit, so "2024-05-03" gives "2024".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        ParsePosition pos = new ParsePosition(0);
        return formatter.format(formatter.parse(strDate, pos));
    }

    /**
     * Starts at index 5 of a "yyyy-MM-dd" string and gives a two-digit month such as "05"; the
     * fixed index assumes that layout.
     */
    public static String srtGetMonth(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        ParsePosition pos = new ParsePosition(5);
        return formatter.format(formatter.parse(strDate, pos));
    }

    /**
     * Starts at index 8 of the same layout and gives a two-digit day, for example "03".
     */
    public static String srtGetDay(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        ParsePosition pos = new ParsePosition(8);
        return formatter.format(formatter.parse(strDate, pos));
    }

    // 只获取时间---小时
    public static String srtGetHour(String strDate) {
        // Starts at index 10, right after "yyyy-MM-dd". Any exception gives "0" rather than a
        // two-digit hour.
        String str;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH");
            ParsePosition pos = new ParsePosition(10);
            str = formatter.format(formatter.parse(strDate, pos));
        } catch (Exception e) {
            str = "0";
        }
        return str;
    }

    // 只获取时间---分钟
    public static String srtGetMinute(String strDate) {
        // Index 14 is just after "yyyy-MM-dd HH:", so "2024-05-03 14:05" gives "05"; any exception
        // gives "0".
        String str;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("mm");
            ParsePosition pos = new ParsePosition(14);
            str = formatter.format(formatter.parse(strDate, pos));
        } catch (Exception e) {
            str = "0";
        }
        return str;
    }

    /**
     * 秒数转换成 mm:ss
     */
    public static String getTimeString(Integer currentTime) {
        // Pads minutes and seconds to two digits each, so 125 gives "02:05". Minutes are not
        // capped, so 6000 gives "100:00". A null argument throws when unboxed.
        String timeString = "";
        int min = currentTime / 60;

        int sec = currentTime % 60;

        if (min < 10) {
            timeString = "0" + min;
        } else {
            timeString += min;
        }
        timeString = timeString + ":";
        if (sec < 10) {
            timeString += "0" + sec;
        } else {
            timeString += sec;
        }
        return timeString;
    }

    /**
     * Compares year, then month, then day. It returns 0 when all are equal, 1 when the start is
     * later and 2 when the start is earlier; no other value is possible.
     */
    public static int checkTime(int start_year, int start_month, int start_day,
                                int end_year, int end_month, int end_day) {
        int compare = 0;
        if (start_year == end_year) {
            if (start_month == end_month) {
                if (start_day == end_day) {
                    compare = 0;
                } else if (start_day > end_day) {
                    compare = 1;
                } else {
                    compare = 2;
                }
            } else if (start_month > end_month) {
                compare = 1;
            } else {
                compare = 2;
            }
        } else if (start_year > end_year) {
            compare = 1;
        } else {
            compare = 2;
        }
        return compare;
    }

    /*
     * checkTime返回的int值 0-开始时间等于结束时间 1-开始时间大于结束时间 2-开始时间小于结束时间 3-其他
     */
    public static int judeTimeInString(String start_time, String end_time) {
        // Appends midnight to each "yyyy-MM-dd" string so it fits getStandardStringDate. A string
        // that does not parse is replaced by the current time rather than failing. Because
        // checkTime yields only 0, 1 or 2, the result matches its value.
        Calendar start_calendar = Calendar.getInstance();
        start_calendar.setTime(AppUtils.getStandardStringDate(start_time + " 00:00:00"));
        Calendar end_calendar = Calendar.getInstance();
        end_calendar.setTime(AppUtils.getStandardStringDate(end_time + " 00:00:00"));
        switch (AppUtils.checkTime(start_calendar.get(Calendar.YEAR), start_calendar.get(Calendar.MONTH), start_calendar.get(Calendar.DAY_OF_MONTH),
                end_calendar.get(Calendar.YEAR), end_calendar.get(Calendar.MONTH), end_calendar.get(Calendar.DAY_OF_MONTH))) {
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            default:
                return 3;
        }
    }

    /**
     * 计算双方支持比例，限制在0.2~0.8之间
     *
     * @param total
     * @param failure
     * @return
     */
    public static Pair<Float, Float> supportWeight(int total, int failure) {
        // With no votes at all each side gets 0.5.
        if (total + failure == 0) {
            return new Pair<>(0.5f, 0.5f);
        }

        // When the normalised gap is under 0.1 the display stays an even split. For example, 11
        // against 10 gives 1/21 ≈ 0.048, so 0.5 and 0.5 are returned.
        float percent = Math.abs(total - failure) / (float) (total + failure);

        LogUtil.e("zzz", "weightDifference=" + percent);
        if (percent < 0.1f) {
            return new Pair<>(0.5f, 0.5f);
        }

        int all = total + failure;
        float support = total / (float) all;
        float fails = failure / (float) all;
        // Each share is clamped to the range 0.2–0.8. The clamp is symmetric, so the pair still
        // adds up to 1: 9 against 1 gives 0.9 and 0.1, which become 0.8 and 0.2, while 6 against 4
        // stays 0.6 and 0.4.
        support = Math.max(0.2f, Math.min(0.8f, support));

        fails = Math.max(0.2f, Math.min(0.8f, fails));

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        return new Pair<>(
            Float.parseFloat(decimalFormat.format(support)),
            Float.parseFloat(decimalFormat.format(fails)));
    }

    /*
     * 取得当前系统时间
     */
    public static String sysTemFormat() {
        // Today's date in the default time zone; getDateDetail uses this as the reference day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    /*
     * 取得当前系统时间
     */
    public static String sysTemFormatSchedule() {
        // Current time to the minute, for example "2024-05-03 14:05".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    /*
     * 取得当前系统时间
     */
    public static String sysTemHmsFormatSchedule() {
        // Current time to the second in the same pattern as getStandardStringDate, so the two
        // round-trip.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    /**
     * 认证结果码转换成提示语
     *
     * @param resultCode
     */
    public static String getErrorReason(String resultCode) {
        // Only the five listed codes get specific text, and any other code gets the generic
        // failure text. A null code throws, because a switch on a String calls hashCode.
        switch (resultCode) {
            case "-50":
                return "认证次数超过限制";
            case "-30":
                return "网络不给力，认证失败";
            case "-40":
                return "请勿重复认证";
            case "-10":
                return "请打开摄像头权限";
            case "-1":
                return "认证取消";
            default:
                return "认证失败";
        }

    }

    /**
     * 获取md5码（16位）
     *
     * @param msgId 传入msgid值
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String generateMd5(String msgId) {
        // Each digest byte is masked to 0–255 and written as two lowercase hex digits, zero-padded
        // so that 0x0A becomes "0a". The 32-character string is then cut to characters 8–23, the
        // common 16-character MD5 form. Any exception gives "".
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(msgId.getBytes("UTF-8"));
            StringBuffer sBuffer = new StringBuffer();
            String strTemp;
            for (int i = 0; i < bytes.length; i++) {
                strTemp = Integer.toHexString(bytes[i] & 0xFF);
                if (strTemp.length() == 1) {
                    sBuffer.append('0');
                }
                sBuffer.append(strTemp);
            }
            return sBuffer.toString().substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Null or empty gives "", and strings of eight characters or fewer come back whole:
     * "abcdefghij" gives "cdefghij".
     */
    public static String getLastEightChars(String originalString) {
        if (StringUtil.isEmpty(originalString)) {
            return "";
        }
        if (originalString.length() <= 8) {
            return originalString;
        }
        return originalString.substring(originalString.length() - 8);
    }

    // 序列号Base64编码后取末8位
    public static String getDevicePassword(String serialNumber) {
        // java.util.Base64 exists only from API 26, so older devices use android.util.Base64.
        // getBytes uses the platform default charset.
        return getLastEightChars(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? Base64.getEncoder().encodeToString(serialNumber.getBytes())
                : android.util.Base64.encodeToString(serialNumber.getBytes(), android.util.Base64.DEFAULT));
    }

    /**
     * Resolves the colour with the application context, so theme-dependent colour resources follow
     * the application theme rather than any activity theme.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(RenleriaApplication.context(), resId);
    }

    /**
     * Same application-context lookup as getColor; a missing resource id throws
     * Resources.NotFoundException.
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(RenleriaApplication.context(), resId);
    }

    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." +
            ((ip >> 8) & 0xFF) + "." +
            ((ip >> 16) & 0xFF) + "." +
            (ip >> 24 & 0xFF);
    }

    public static String getProxyIPAddress() {
        // Reads the JVM proxy system property and gives "" when it is unset or empty.
        String host = System.getProperty("http.proxyHost");
        return host == null || host.isEmpty() ? "" : host;
    }

    public static String getProxyPort() {
        // Same as getProxyIPAddress, for the port property.
        String port = System.getProperty("http.proxyPort");
        return port == null || port.isEmpty() ? "" : port;
    }

    /**
     * 显示选择时间的DatePickerDialog
     */
    public static void showDatePickerDialog(Context context, DateSelectCallback callback) {
        // The picker shows year through minute with seconds hidden, allows dates from 2009-01-01
        // to 2049-12-31, and opens at the current time.
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January and 11 is December.
        startDate.set(2009, 0, 1);
        endDate.set(2049, 11, 31);
        new TimePickerBuilder(context, (date, v) -> {
            Calendar c1 = Calendar.getInstance();
            c1.setTime(DateUtils.getCurrentDate());
            Calendar c2 = Calendar.getInstance();
            c2.setTime(date);
            // Rejects any choice that is not after the current moment (an exact match also
            // passes), showing a toast and skipping the callback; only later choices reach
            // onSelect.
            if (!c1.before(c2) && !c1.equals(c2)) {
                ToastUtils.show("开播时间要在当前时间之后");
                return;
            }
            callback.onSelect(date);
        })
            .setType(new boolean[]{true, true, true, true, true, false})
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .isCyclic(false)
            .isCenterLabel(true)
            .setOutSideCancelable(true)
            .setRangDate(startDate,endDate)
            .setDate(selectedDate)
            .setTitleText("选择直播时间")
            .setTitleColor(getColor(R.color.text_black))
            .setCancelText("取消")
            .setCancelColor(getColor(R.color.color_999999))
            .setSubmitText("确定")
            .setSubmitColor(getColor(R.color.color_FD6B3C))
            .build()
            .show();
    }

    /**
     * Receives the picked date only when it passed the future-time check in showDatePickerDialog.
     */
    public static interface DateSelectCallback {
        public void onSelect(Date date);
    }

    /**
     * Build.CPU_ABI is the primary ABI. Only the two 32-bit ARM names count, so 32-bit x86 devices
     * return false.
     */
    public static boolean is32CPU() {
        String model = Build.CPU_ABI;
        if (model != null
            && (model.equals("armeabi-v7a") || model.equals("armeabi"))) {
            return true;
        }
        return false;
    }

    // 快速点击判断的上次点击时间
    private static long lastClickTime = 0;

    /**
     * lastClickTime is shared by both isFastDoubleClick overloads and isFastClick, so a click
     * accepted by any one of them opens a new window for all three.
     */
    private static final int CLICK_INTERVAL_MS = 1000;

    /**
     * Plain constants with no fields or behaviour; callers compare them by identity or switch on
     * them.
     */
    public static enum OrderType {
        LEAGUE_SIMPLE3VS3,
        LEAGUE_SIMPLE5VS5,
        LEAGUE_DETAIL3VS3,
        BATTLE_DETAIL,
        LEAGUE_DETAIL5VS5,
        LEAGUE_PCSHOW,
        LEAGUE_TEAM;
    }

    /**
     * 判断是否快速点击
     */
    public static boolean isFastDoubleClick(int sleepTime) {
        // A click within sleepTime ms of the last accepted click counts as fast and does not move
        // the timestamp, so the window runs from the last accepted click. For example, with
        // accepted at 1000 and sleepTime 1000, a click at 1500 is fast, and one at 2100 is
        // accepted and becomes the new base. A zero or negative gap, such as a backward clock,
        // counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < sleepTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断是否快速点击
     */
    public static boolean isFastDoubleClick() {
        // The fixed one-second form of isFastDoubleClick.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断是否快速点击
     */
    public static boolean isFastClick() {
        // There is no lower bound here, so a click in the same millisecond or after the clock
        // moves backward counts as fast. The first call compares with 0 and always passes.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * A missing or empty adapter counts as being at the top. Otherwise the first position must be
     * visible and its row must not be shifted above the list's top edge; no attached children
     * count as a top of 0.
     */
    public static boolean isFirstItemVisible(ListView mListView) {
        try {
            Adapter adapter = mListView.getAdapter();
            if (adapter == null || adapter.isEmpty()) {
                return true;
            }
            return mListView.getFirstVisiblePosition() == 0
                    && (mListView.getChildCount() > 0 ? mListView.getChildAt(0).getTop() : 0) >= 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rebuilds the query as key=value pairs joined by "&", with values already URL-decoded. It
     * then removes a leading "href=" and the trailing "&". For example, "?href=abc&id=3" gives
     * "abc&id=3". A repeated key keeps only its first value.
     */
    public static String handleWechatJumpParams(Uri uri) {
        String param = "";
        Set<String> queryKey = uri.getQueryParameterNames();
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : queryKey) {
            String value = uri.getQueryParameter(key);
            stringBuilder.append(key).append("=").append(value).append("&");
        }

        param = stringBuilder.toString();
        param = param.startsWith("href=") ? param.substring("href=".length()) : param;
        param = param.endsWith("&") ? param.substring(0, param.length() - 1) : param;
        return param;
    }

    /**
     * Runtime permissions for camera, microphone, precise and coarse location, and external
     * storage read and write.
     */
    public static String[] permissionList = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * The same set without the two location permissions.
     */
    public static String[] mediaPermissionList = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static String getFilePath(Uri mUri, Context context) {
        // A file scheme returns the path directly, and anything else goes to the content resolver.
        // A Uri with no scheme throws here.
        if (mUri.getScheme().equals("file")) {
            return mUri.getPath();
        }
        return getPathFromUri(mUri, context);
    }

    /**
     * 根据Uri获取图片路径
     *
     * @param mUri
     * @param context
     * @return
     */
    private static String getPathFromUri(Uri mUri, Context context) {
        // With a null projection the column order is whatever the provider returns, so index 1
        // holds the path only for providers that put it there. A null cursor or an empty result
        // throws.
        Cursor cursor = context.getContentResolver().query(mUri, null, null, null, null);
        cursor.moveToFirst();
        return cursor.getString(1);
    }

    /**
     * Reads the whole asset line by line and joins the lines without separators, which is fine for
     * JSON. An IOException gives whatever was read so far, or "".
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * builder is only created after the asset opens, so a null return means the file could not be
     * opened, while "" means it was empty. Newlines are dropped.
     */
    public static String htmlConvert(Context ctx) {
        BufferedReader reader = null;
        StringBuilder builder = null;
        try {
            reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open("wa_video_ad.html")));
            builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder != null ? builder.toString() : null;
    }

    // 从用户名中取出uid
    public static String subUidByJUserName(String username) {
        // When the marker is present, returns the text after the last hyphen, so "prefix-12345"
        // style names give "12345"; otherwise the name comes back unchanged.
        if (username.contains("woao-")) {
            return username.substring(username.lastIndexOf("-") + 1);
        }
        return username;
    }

    // 从用户名中取出名称
    public static String subWoaoUserName(String username) {
        // Empty input gives "". Otherwise it keeps the text before the first occurrence of the
        // marker, so a name, marker and id string gives just the name.
        if (TextUtils.isEmpty(username)) return "";
        if (username.contains("-renleria-")) {
            return username.substring(0, username.indexOf("-renleria-"));
        }
        return username;
    }

    // 从用户名中取出用户id
    public static String subWoaoUserId(String username) {
        // Keeps the text from the marker onward and then removes every occurrence of the marker.
        // Unlike subWoaoUserName there is no empty check, so null throws.
        if (username.contains("-renleria-")) {
            return username.substring(username.indexOf("-renleria-")).replace("-renleria-", "");
        }
        return username;
    }

    /**
     * Chooses the host by checking release, then pre, then debug, falling back to release.
     * setEnvironment sets exactly one flag, so this order only matters if several are set at once.
     * Each call builds a new accessKey from the current second.
     */
    public static String getSocketUrl(String deviceId) {
        if (PreferenceUtils.getBoolean("release")) {
            return "wss://ws.sportsapp.example/ws?accessKey=" + getAccessKey() + "&deviceType=118&deviceId=" + deviceId + "&currentUserId=" + Account.uid();
        }
        if (PreferenceUtils.getBoolean("pre")) {
            return "ws://ws.pre.sportsapp.example/ws?accessKey=" + getAccessKey() + "&deviceType=118&deviceId=" + deviceId + "&currentUserId=" + Account.uid();
        }
        if (PreferenceUtils.getBoolean("debug")) {
            return "wss://ws.test.sportsapp.example/ws?accessKey=" + getAccessKey() + "&deviceType=118&deviceId=" + deviceId + "&currentUserId=" + Account.uid();
        }
        return "wss://ws.sportsapp.example/ws?accessKey=" + getAccessKey() + "&deviceType=118&deviceId=" + deviceId + "&currentUserId=" + Account.uid();
    }

    /*
     * 解码url前面的部分，http开始的部分保持不变
     */
    public static String subDecodeReplace(String decodeUrl) {
        if (decodeUrl != null) {
            if (decodeUrl.contains("http")) {
                int firstEqualIndex = decodeUrl.indexOf("http");
                String replaceStr = decodeUrl.substring(0, firstEqualIndex);
                String resultStr = EncryptUtil.urlDecode(replaceStr);
                decodeUrl = resultStr + decodeUrl.replace(replaceStr, "");
                return decodeUrl;
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Returns the last path segment before ".mp4": ".../a/b/12345.mp4?x" gives "12345". Empty
     * input, or input without ".mp4", gives "".
     */
    public static String subVideoUrl(String mp4Url) {
        if (TextUtils.isEmpty(mp4Url)) return "";
        if (mp4Url.contains(".mp4")) {
            String transactionId = mp4Url.substring(0, mp4Url.indexOf(".mp4"));
            transactionId = transactionId.substring(transactionId.lastIndexOf("/") + 1);
            return transactionId;
        }
        return "";
    }

    /*
     * 以当前秒数加密生成accessKey
     */
    public static String getAccessKey() {
        // Encrypts the current epoch second plus a fixed suffix with DES through CryptoUtils. The
        // value therefore changes every second, and any encryption error gives "".
        String accessKey = "";
        try {
            accessKey = CryptoUtils.encryptDES(System.currentTimeMillis() / 1000 + "_woao", "YOUR_DES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accessKey;
    }

    /**
     * 开关环境
     *
     * @param mode
     */
    private static void setEnvironment(String mode) {
        // Each known mode sets its own flag true and the other two false. An unknown mode leaves
        // all three flags unchanged.
        if (TextUtils.equals(mode, "debug")) {
            PreferenceUtils.put("debug", true);
            PreferenceUtils.put("release", false);
            PreferenceUtils.put("pre", false);
        } else if (TextUtils.equals(mode, "release")) {
            PreferenceUtils.put("debug", false);
            PreferenceUtils.put("release", true);
            PreferenceUtils.put("pre", false);
        } else if (TextUtils.equals(mode, "pre")) {
            PreferenceUtils.put("debug", false);
            PreferenceUtils.put("release", false);
            PreferenceUtils.put("pre", true);
        }
    }

    private static void restartAppDelayed(Activity context) {
        // Runs restartApp on the main handler 300 ms later instead of within the current call.
        MainHandler.postDelayed(() -> restartApp(context), 300);
    }

    /**
     * 获取环境ID
     */
    private static int getEnvironmentId() {
        // The numbering matches the position in showChangeApiDialog's modes array (debug, release,
        // pre), so the current environment is preselected. getEnvironment numbers them differently
        // (debug 0, pre 1, release 2).
        if (PreferenceUtils.getBoolean("debug")) {
            return 0;
        }
        if (PreferenceUtils.getBoolean("release")) {
            return 1;
        }
        if (PreferenceUtils.getBoolean("pre")) {
            return 2;
        }
        return 1;
    }

    public static void showBanPop(Context context, String dates, String reason,long timeStamp) {
        // A ban popup that is still showing blocks another one. Touching outside and the back
        // button cannot dismiss it.
        if (banPopView != null && banPopView.isShow()) return;
        banPopView = new XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(new BanPop(context, dates, reason,timeStamp))
            .show();
    }

    /**
     * These references exist only for the is-showing checks; each is replaced whenever a new popup
     * is created.
     */
    private static BasePopupView banPopView;
    private static BasePopupView logoutPopView;

    public static void showLogoutPop(Context context,String msg) {
        // Same duplicate guard as showBanPop; confirming the popup logs the user out through
        // LoginManager.
        if (logoutPopView != null && logoutPopView.isShow()) return;
        logoutPopView = new XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(new CommonCenterPop(context, msg, () -> LoginManager.getInstance().loginOut(context)))
            .show();
    }
    /**
     * 环境切换
     */
    public static void showChangeApiDialog(Activity context) {
        // Selecting an entry writes the three environment flags, logs out, clears the
        // last-modified values and then restarts the process. The new process reads the flags
        // again from storage, so the new environment takes effect there.
        String[] modes = new String[]{"debug", "release", "pre"};
        new XPopup.Builder(context)
            .isDestroyOnDismiss(true) // 销毁弹窗
            .asCenterList(environmentLabel(), modes, null, getEnvironmentId(), (position, text) -> {
                LogUtil.e("zzz", "position=" + position);
                LogUtil.e("zzz", "text=" + text);
                setEnvironment(modes[position]);
                LoginManager.getInstance().loginOut(context, false);
                //清除最后时间
                clearLastModifiedTimes();
                restartAppDelayed(context);
            }).show();
    }

    /**
     * Covers the last-modified keys also cleared by clearCacheOnUpgrade, plus the home,
     * competition, recommend, server, mine and hot keys. The stored list strings are kept.
     */
    private static void clearLastModifiedTimes() {
        PreferenceUtils.removeString("last_modified_home");
        PreferenceUtils.removeString("last_modified_competition");
        PreferenceUtils.removeString("last_modified_recommend");
        PreferenceUtils.removeStringArray(PreferenceUtils.LAST_MODIFIED_ARRAY);
        PreferenceUtils.removeString("last_modified_server");
        PreferenceUtils.removeString("last_modified_mine");
        PreferenceUtils.removeString("last_modified_hot");
        PreferenceUtils.removeString("last_modified_comp");
        PreferenceUtils.removeString("last_modified_league");
        PreferenceUtils.removeString("last_modified_comp_top");
        PreferenceUtils.removeString("last_modified_comp_hot");
        PreferenceUtils.removeString("last_modified_comp_near");
        PreferenceUtils.removeString("last_modified_comp_enroll");
    }


    /**
     * 重启app
     *
     * @param context
     */
    public static void restartApp(Context context) {
        // Starts the launcher activity in a cleared task and then kills this process, so all
        // static state, including cached environment choices, is rebuilt when the app starts
        // again.
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void jumpOtherApp(Context context, String data, String packageName, String targetClassName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setData(Uri.parse(data));
        // The component is built as package + "." + class, so targetClassName is relative to the
        // package. If the activity is missing, startActivity throws and nothing here catches it.
        intent.setComponent(new ComponentName(packageName, packageName + "." + targetClassName));
        context.startActivity(intent);
    }

    // 判断是小数
    public static boolean isDouble(String value) {
        // Accepts anything Double.parseDouble accepts: " 1.5 " with surrounding blanks, "1e3",
        // "NaN", "Infinity" and "1d" all return true.
        if (TextUtils.isEmpty(value)) return false;
        try {
            Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    // 判断名称只含汉字、字母、数字、下划线和横线，长度1~10
    public static boolean isAllow(String userName) {
        // The anchors make find match the whole string. It must be 1–10 characters, each a
        // basic-block CJK ideograph, an ASCII letter or digit, an underscore or a hyphen. "张三_01"
        // passes, while "a b" and any 11-character name fail.
        String regexStr = "^[\u4e00-\u9fa5_a-zA-Z0-9-]{1,10}$";
        return Pattern.compile(regexStr, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(userName).find();
    }

    /**
     * 判断是否为横屏 当前手机屏幕旋转为水平就返回ture，竖屏返回false
     */
    public static boolean isLand(Context context) {
        // Reads the current configuration, so the answer follows rotation only after the
        // configuration has changed.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the window attributes; setAttributes is needed for the
     * change to reach the window.
     */
    public static void full(Activity activity, boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attr);
        }
    }

    // 选择某条数据隐藏
    public static void deletePattern(final View v) {
        // Collapses the view with a listener that does nothing, so the view simply shrinks and is
        // set to GONE.
        collapse(v, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * @param v
     * @param al 添加对一个动画的监听
     */
    public static void collapse(final View v, Animation.AnimationListener al) {
        // Starts from the current measured height, so the view must have been measured. Each frame
        // sets height = old - old × t: with 200 px at t 0.25 the height is 150. When the animation
        // ends the view becomes GONE with its layout height left near 0, so a caller that shows it
        // again must reset the height.
        final int oldHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            public boolean willChangeBounds() {
                // Returning true tells the animation system that the view's bounds change during
                // the animation, so layout follows each frame.
                return true;
            }

            @Override
            protected void applyTransformation(float intertime,
                                               Transformation t) {
                if (intertime == 1f) {
                    // 如果动画执行完毕，则将视图的可见性设置为GONE
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = oldHeight
                            - (int) (oldHeight * intertime);
                    v.requestLayout();
                }
            }
        };

        if (al != null) {
            anim.setAnimationListener(al);
        }
        anim.setDuration(300);
        v.startAnimation(anim);
    }

    public static void setAlphaForView(View v, float alpha) {
        // A zero-length animation with fillAfter holds the alpha visually without changing the
        // View's alpha property. clearAnimation restores full opacity.
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    /**
     * UNSPECIFIED on both axes gives the content's natural size, which can differ from the size
     * the view gets in its real parent layout.
     */
    private static void measureView(View child) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(spec, spec);
    }

    /**
     * Measures first, so the height is valid even for a view that was never attached; measuring
     * may change an attached view's measured values until its next layout.
     */
    public static int getViewMeasuredHeight(View view) {
        measureView(view);
        return view.getMeasuredHeight();
    }

    /**
     * Same as getViewMeasuredHeight, returning the natural width.
     */
    public static int getViewMeasuredWidth(View view) {
        measureView(view);
        return view.getMeasuredWidth();
    }

    public static void openAppMarket(Context context, String packageName) {
        try {
            //华为手机特殊处理
            String brand = Build.BRAND.toLowerCase(Locale.ROOT);
            LogUtil.e("zzz", "lowerCase=" + brand);
            if (brand.equals("huawei")) {
                toHuaWeiMarketDetails(context, packageName);
                return;
            }
            if (brand.equals("xiaomi") || brand.equals("redmi")) {
                toXiaomiMarketDetails(context, packageName);
                return;
            }
            if (brand.equals("vivo")) {
                toVivoMarket(context, packageName);
                return;
            }

            String uriString = "";


            // Two brand groups set a specific store package, and one of them also uses its own URI
            // scheme, with the store package chosen by whether the API is 29 or later. Every other
            // brand uses the generic market scheme with any handler.
            String marketPkg = "";
            if (brand.equals("honor")) {
                uriString = "market://details?id=";
                marketPkg = "com.hihonor.appmarket";
            }
            if (brand.equals("oppo") || brand.equals("oneplus") || brand.equals("realme")) {
                uriString = "oppomarket://details?packagename=";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    marketPkg = "com.heytap.market";
                } else {
                    marketPkg = "com.oppo.market";
                }
            }
            if (TextUtils.isEmpty(uriString)) {
                uriString = "market://details?id=";
            }
            LogUtil.e("zzz", "uriString=" + uriString + packageName);
            LogUtil.e("zzz", "marketPkg=" + marketPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //指定包名后，直接进入应用商店对应的页面
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("您的手机没有安装Android应用市场");
            LogUtil.e("zzz", "手机无应用商店");
            e.printStackTrace();
        }
    }

    /**
     * Targets a single store package with the generic market URI plus an extra query parameter.
     * Nothing is caught, so a missing store throws to the caller.
     */
    public static void toVivoMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName + "&th_name=need_comment");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.bbk.appstore");
        context.startActivity(intent);
    }

    /**
     * Uses the store's custom action, with the package name passed as an extra instead of a URI;
     * failures are only printed.
     */
    public static void toHuaWeiMarketDetails(Context context, String packageName) {
        try {
            Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
            intent.setPackage("com.huawei.appmarket");
            intent.putExtra("APP_PACKAGENAME", packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the generic market URI limited to one store package, adding the BROWSABLE category and
     * NEW_TASK; failures are only printed.
     */
    public static void toXiaomiMarketDetails(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setPackage("com.xiaomi.market");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void triggerVibration(Context context) {
        // Vibrates once for 100 ms, using VibrationEffect on API 26 and later and the older call
        // below that. The app needs the VIBRATE permission, or the system throws
        // SecurityException.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    private static String buildLiveChatParams(boolean schedule, long matchId, String contentId) {
        // The accessKey encodes the current epoch second plus a suffix, so it changes every
        // second. Type 110 pairs with matchId and 111 with contentId, for example a scheduled
        // match 42 gives room "42_110".
        String timestamp = System.currentTimeMillis() / 1000 + "_renleria";
        String accessKey = EncryptUtil.encode(timestamp);
        int chatType = schedule ? 110 : 111;
        String chatRoomId = schedule ? matchId + "_" + chatType : contentId + "_" + chatType;
        return "accessKey=" + accessKey
                + "&chatType=" + chatType
                + "&chatRoomId=" + chatRoomId
                + "&currentUserId=" + Account.uid();
    }


    public static String getSocketUrl(boolean type, long matchId, String contentId) {
        // Same release, pre, debug host order and release fallback as the device-id overload, with
        // the live-chat query appended.
        if (PreferenceUtils.getBoolean("release")) {
            return "wss://ws.sportsapp.example/ws?"+  buildLiveChatParams(type, matchId, contentId);
        }
        if (PreferenceUtils.getBoolean("pre")) {
            return "ws://ws.pre.sportsapp.example/ws?"+  buildLiveChatParams(type, matchId, contentId);

        }
        if (PreferenceUtils.getBoolean("debug")) {
            return "wss://ws.test.sportsapp.example/ws?"+  buildLiveChatParams(type, matchId, contentId);
        }
        return "wss://ws.sportsapp.example/ws?"+  buildLiveChatParams(type, matchId, contentId);
    }

    private static String buildChatRoomParams(long roomId) {
        // Room chats always use type 130, so room 7 gives chatRoomId "7_130".
        String timestamp = System.currentTimeMillis() / 1000 + "_renleria";
        String accessKey = EncryptUtil.encode(timestamp);
        String chatRoomId = roomId + "_130";
        return "accessKey=" + accessKey
                + "&chatType=130"
                + "&chatRoomId=" + chatRoomId
                + "&currentUserId=" + Account.uid();
    }

    public static String getSocketUrl(long roomId) {
        // Same host selection again, followed by the room-chat query.
        if (PreferenceUtils.getBoolean("release")) {
            return "wss://ws.sportsapp.example/ws?"+  buildChatRoomParams(roomId);
        }
        if (PreferenceUtils.getBoolean("pre")) {
            return "ws://ws.pre.sportsapp.example/ws?"+  buildChatRoomParams(roomId);
        }
        if (PreferenceUtils.getBoolean("debug")) {
            return "wss://ws.test.sportsapp.example/ws?"+  buildChatRoomParams(roomId);
        }
        return "wss://ws.sportsapp.example/ws?"+  buildChatRoomParams(roomId);
    }

    public static String addGiftDescSpaces(String description) {
        // When the text contains the two-character marker, a space is added after the first two
        // characters no matter where the marker sits: "送给小明" gives "送给 小明". The marker guarantees
        // at least two characters, so substring cannot fail.
        if (description.contains("送给")) {
            String prefix = description.substring(0, 2);
            String suffix = description.substring(2);
            return prefix + " " + suffix;
        } else {
            return description;
        }
    }

    public static int getTypeByProduct(int productType) {
        // Product type 2011 maps to 27202 and 2012 to 27203, and every other type maps to 27201.
        switch (productType) {
            case 2011:
                return 27202;
            case 2012:
                return 27203;
            default:
                return 27201;
        }
    }

    public static int getConsumeType(boolean isPlayBack, int productType) {
        // Same as the three-argument form with isMiniMatch false.
        return getConsumeType(isPlayBack, false, productType);
    }

    public static int getConsumeType(boolean isPlayBack, boolean isMiniMatch, int productType) {
        // Product type 2034 marks a video live, which only matters when isPlayBack is false.
        boolean isVedioLive = productType == 2034;

        // 回放
        if (isPlayBack) {
            // Playback ignores the product type for mini matches (27217). Otherwise only 2032 gets
            // its own code (27220), and everything else gets 27204.
            if (isMiniMatch) {
                return 27217;
            }else {
                return productType == 2032 ? 27220 : 27204;
            }
        } else {
            if (isVedioLive) {
                return 27222;
            }
            switch (productType) {
                case 2011:
                    return isMiniMatch ? 27215 : 27202;
                case 2012:
                    return isMiniMatch ? 27216 : 27203;
                case 2013:
                    return isMiniMatch ? 27213 : 27201;
                default:
                    // Unknown live product types come back unchanged as the consume type, for
                    // example 9999 gives 9999.
                    return productType;
            }
        }
    }

    public static int getVipWatchConsumeType(boolean isVedio) {
        // Passes isStartLive true with the argument as isMiniMatch, so the result is 27106 when
        // the argument is true and 27101 otherwise.
        return getVipWatchConsumeType(false, true, isVedio, 0);
    }

    public static int getVipWatchConsumeType(boolean isPlayback, boolean isMiniMatch) {
        // Passes product type 0, so non-playback calls match no case and return 0, while playback
        // returns 27114 or 27105.
        return getVipWatchConsumeType(isPlayback, false, isMiniMatch, 0);
    }

    public static int getVipWatchConsumeType(boolean isPlayback, boolean isMiniMatch, int productType) {
        // Fixes isStartLive to false, so the result depends only on playback, the mini-match flag
        // and the product type.
        return getVipWatchConsumeType(isPlayback, false, isMiniMatch, productType);
    }

    public static int getVipWatchConsumeType(boolean isPlayback, boolean isStartLive, boolean isMiniMatch, int productType) {
        // 直播
        if (isStartLive) {
            // Start-live takes priority over every other argument.
            return isMiniMatch ? 27106 : 27101;
        }
        // 回放
        if (isPlayback) {
            if (isMiniMatch) {
                return 27114;
            }
            return 27105;
        } else {

            // Only 2011, 2012 and 2013 are mapped, each split by isMiniMatch; any other product
            // type falls through to the 0 below.
            switch (productType) {
                case 2011:
                    return isMiniMatch ? 27112 : 27103;
                case 2012:
                    return isMiniMatch ? 27113 : 27104;
                case 2013:
                    return isMiniMatch ? 27109 : 27102;

            }
        }
        return 0;
    }

    /**
     * 设置滤镜, 不允许输入表情图标、空格和换行
     */
    public static InputFilter emojiFilter = new InputFilter() {
        // The check runs on each inserted chunk as a whole. One match anywhere in the three ranges
        // drops the entire chunk, so a pasted sentence with one emoji inserts nothing. A lone
        // space or newline is also dropped, but "a b" keeps its space. Returning null keeps the
        // input unchanged.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);  // 正则表达式

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = pattern.matcher(source);
            if (emojiMatcher.find() || source.equals(" ") || source.toString().contentEquals("\n")) {

                return "";
            }
            return null;

        }
    };

    /**
     * Drops an inserted chunk that is exactly a space or a newline. Since the whole chunk is
     * compared, blanks inside pasted text get through.
     */
    public static InputFilter blankCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n")) {

                return "";
            }
            return null;

        }
    };

    /**
     * The whole inserted chunk must be 1–16 allowed characters, or it is replaced with "". A
     * deletion has an empty source, which fails the pattern, but returning "" for it gives the
     * same result, so deleting still works. A pasted run of 17 allowed characters is rejected
     * entirely.
     */
    public static InputFilter nameCharFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("^[\u4E00-\u9FA5_a-zA-Z0-9-]{1,16}$",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);  // 正则表达式

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            Matcher nameMatcher = pattern.matcher(source);
            if (nameMatcher.find()) {
                return null;
            }
            return "";

        }
    };

    public static InputFilter[] emojiFilters = new InputFilter[]{emojiFilter};

    /** Text fields of names and places: no emoji. */
    public static InputFilter[] inputFilters = new InputFilter[]{emojiFilter};

    /** Search and remark fields: no emoji. */
    public static InputFilter[] searchFilters = new InputFilter[]{emojiFilter};

    /**
     * Holds the same single emoji filter as the arrays above.
     */
    public static InputFilter[] remarkFilters = new InputFilter[]{emojiFilter};

    /** Password fields: no blanks and no emoji. */
    public static InputFilter[] passwordFilters = new InputFilter[]{blankCharFilter, emojiFilter};

    /**
     * Filters run in array order: the emoji check first, then LengthFilter cuts what is left so
     * the field holds at most 5 UTF-16 units. The following arrays differ only in that limit.
     */
    public static InputFilter[] emojiMaxLen5Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(5)};//过滤表情符号，设置长度


    public static InputFilter[] emojiMaxLen6Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(6)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen7Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(7)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen8Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(8)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen10Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(10)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen20Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(20)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen38Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(38)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen50Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(50)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen100Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(100)};//过滤表情符号，设置长度

    public static InputFilter[] emojiMaxLen200Filters = new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(200)};//过滤表情符号，设置长度

    /**
     * Rejects a lone blank chunk, then caps the field at 50 characters.
     */
    public static InputFilter[] blankMaxLen50Filters = new InputFilter[]{blankCharFilter, new InputFilter.LengthFilter(50)};

    /**
     * The name filter allows chunks of up to 16 characters, but the LengthFilter after it caps the
     * whole field at 10.
     */
    public static InputFilter[] nameMaxLen10Filters = new InputFilter[]{emojiFilter, nameCharFilter, new InputFilter.LengthFilter(10)};

    /**
     * 给文本后面加图标
     */
    public static Spannable leagueNameAppendImage(String originStr) {
        // The appended space is the character the icon replaces, which keeps the text before it
        // untouched. The span is as wide as the intrinsic width, with the drawable starting at x
        // 3, which leaves a 3 px gap before the icon.
        String finishStr = originStr + " ";//获取到的字符串加空格，止免图片无法正常显示;

        SpannableString spannableString = new SpannableString(finishStr);//创建SpannableString;
        int start = spannableString.length();//开始添加图片的位置;
        Drawable drawable = AppUtils.getDrawable(R.drawable.icon_league_more);//获取图片资源;
        drawable.setBounds(3, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//限定图片大小;
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);//创建ImageSpan;
        spannableString.setSpan(imageSpan, start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//添加ImageSpan;

        return spannableString;
    }


    /**
     * Builds a new list of four fixed in-app link entries on each call. Each link names the
     * fragment class to open, followed by its label.
     */
    public static List<WidgetItemEntry> getCompetitionIndicatorList() {
        List<WidgetItemEntry> result = new ArrayList<>();

        result.add(new WidgetItemEntry(
            "app://native?linkCode=24010&iOSActivity=null&androidActivity=net.renleria.fragment.AttentionFragment&pageParams=",
            "关注"
        ));
        result.add(new WidgetItemEntry(
            "app://native?linkCode=24010&iOSActivity=null&androidActivity=net.renleria.fragment.RecommendFragment&pageParams=",
            "精选"));
        result.add(new WidgetItemEntry(
            "app://native?linkCode=24010&iOSActivity=null&androidActivity=net.renleria.fragment.LiveFragment&pageParams=",
            "直播"));
        result.add(new WidgetItemEntry(
            "app://native?linkCode=24010&iOSActivity=null&androidActivity=net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleListFragment&pageParams=",
            "比赛"));

        return result;
    }

    /**
     * Builds a new list of four navigation entries on each call. Each has an activity string, two
     * relative image paths and the same text twice.
     */
    public static List<WidgetItemEntry> getNavigationItemList() {
        List<WidgetItemEntry> result = new ArrayList<>();

        result.add(new WidgetItemEntry(
            "androidActivity=net.renleria.mvp.competition.CompetitionFragment",
            "upload/__qiniu_transfer__/dd3a6140710addfb309a3149b326f3a2",
            "upload/__qiniu_transfer__/c8d9e2099a008511c081277236f9146e",
            "首页",
            "首页"
        ));

        result.add(new WidgetItemEntry(
            "androidActivity=net.renleria.fragment.StadiumFragment",
            "upload/__qiniu_transfer__/e99bf1b1478eb60051f494d0a56013c6",
            "upload/__qiniu_transfer__/914a5045d171062c01a3decf35033d11",
            "社区",
            "社区"));

        result.add(new WidgetItemEntry(
            "androidActivity=net.renleria.fragment.CareerFragment",
            "upload/__qiniu_transfer__/818214fd33fd259abffc06588349c2e2",
            "upload/__qiniu_transfer__/cd83b10f897c259af80a83072acd29c6",
            "生涯",
            "生涯"));
        result.add(new WidgetItemEntry(
            "androidActivity=net.renleria.fragment.MineFragment",
            "upload/__qiniu_transfer__/221063ed64dc948be54f2138b638d78c",
            "upload/__qiniu_transfer__/a832ed2ba5b6171693ac3ddf296e8e3d",
            "我",
            "我"));

        return result;
    }

    // +86的号码长度不是11位时返回true
    public static boolean isPhoneNum(String areaCode, String mobile) {
        // Despite the name, true means a +86 number whose length is not 11, which is invalid.
        // Other area codes always return false.
        return areaCode.equals("+86") && mobile.length() != 11;

    }

    // 根据区号限制手机号输入长度
    public static void setFilter(EditText etMobile, String areaCode) {
        // Replaces every filter on the field, so any earlier filters are dropped. The cap is 11
        // for +86 and 999 otherwise, and text already longer than the new cap is not trimmed.
        int max = areaCode.equals("+86") ? 11 : 999;
        etMobile.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(max)});
    }

    // 判断手机号长度是否错误
    public static boolean wrongPhoneLength(String areaCode, String mobile) {
        // Same rule as isPhoneNum, but it also shows a toast when the length is wrong.
        if (areaCode.equals("+86") && mobile.length() != 11) {
            ToastUtils.show("请输入11位手机号");
            return true;
        }
        return false;
    }

    // 手机号中间四位替换成*
    public static String phoneReplace(String phone) {
        // Masks the middle four digits of each run of 3+4+4 digits: "13812345678" gives
        // "138****5678". A prefixed "+8613812345678" masks inside the first 11 digits instead,
        // giving "+861****345678", and shorter strings are unchanged.
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String numFormat(Object o) {
        if (o == null) {
            return "";
        }
        // Uses the default locale with at most three fraction digits, rounding HALF_EVEN. Grouping
        // is off, so 12345678 prints without separators and 1.23456 prints "1.235". Non-Number
        // objects throw IllegalArgumentException.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(o);
    }

    /**
     * 按指定长度切分字符串，最后一段末尾加上"<"
     */
    public static List<String> strLengthSpilt(String s, int spiltNum) {
        // Splits into chunks of spiltNum characters and marks the last one with "<". "abcdefg"
        // with 3 gives abc, def, g<; "abcdef" gives abc, def<; "" gives a single "<". spiltNum
        // must be positive.
        int length = s.length();
        List<String> list = new ArrayList<>();
        boolean hasNext = true;
        int end = spiltNum;
        int start = 0;
        while (hasNext) {
            if (end >= length) {
                end = length;
                hasNext = false;
            }
            String part = s.substring(start, end);
            if (!hasNext) {
                part = part + "<";
            }
            list.add(part);
            start = end;
            end += spiltNum;
        }
        return list;
    }

    public static String titleAppendIcon(WidgetItemEntry widgetEntry) {
        // Gives "title,thumb" when both are set, the title alone when only it is set, and ""
        // otherwise, including a null entry or a thumb without a title.
        if(widgetEntry == null) return "";
        StringBuilder stringBuilder = new StringBuilder();

        if(!TextUtils.isEmpty(widgetEntry.getTitle()) && !TextUtils.isEmpty(widgetEntry.getThumb())){
            return stringBuilder.append(widgetEntry.getTitle()).append(",").append(widgetEntry.getThumb()).toString();
        }else{
            if(!TextUtils.isEmpty(widgetEntry.getTitle())){
                return stringBuilder.append(widgetEntry.getTitle()).toString();
            }
        }

        return "";
    }

    public static void copyQQnum(final Context context) {
        // Despite the name, nothing is copied: it opens a deep link handled by an external app.
        // When no app handles it, the catch shows a toast.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            ToastUtils.show("请检查是否安装QQ");

        }

    }

    public static List<Integer> getSelectedLabelIdList(List<LabelTextEntry> actionLabelList, List<LabelTextEntry> commonLabelList) {
        // Action label ids come first, then common ones; duplicates are kept. Empty lists add
        // nothing, and a null list throws.
        List<Integer> selectIds = new ArrayList<>();
        if(actionLabelList.size()> 0){
            for (LabelTextEntry labelTextEntry : actionLabelList) {
                selectIds.add(labelTextEntry.getId());
            }
        }
        if(commonLabelList.size() > 0){
            for (LabelTextEntry labelTextEntry : commonLabelList) {
                selectIds.add(labelTextEntry.getId());
            }
        }
      return selectIds;
    }

    public static List<HotSummaryResult> getHotListRealData(List<HotSummaryResult> data) {
        // Keeps only results with non-empty hot data. The new objects carry only type and hot
        // data, so other fields are left at their defaults.
        List<HotSummaryResult> realList = new ArrayList<>();
        for (HotSummaryResult result : data) {
            HotSummaryResult realResult = new HotSummaryResult();
            if (!CollectionUtil.isEmpty(result.getHotData())) {
                realResult.setType(result.getType());
                realResult.setHotData(result.getHotData());
                realList.add(realResult);
            }
        }
        return realList;
    }

    public static void getLiveDataByLabelFile(int id, int currentPagePos, FragmentLiveCallback listener) {
        // Success needs code 200, non-null data and at least one record; anything else, and any
        // stream error, calls onFailed. The subscription is not kept, so the request cannot be
        // cancelled from here.
        HomeApiService.getInstance().getLiveDataByLabelFile(getEnvironmentStr(), id,currentPagePos).subscribe(model -> {
            if(model.getCode() ==200 && model.getData() !=null && !CollectionUtil.isEmpty(model.getData().getRecords())){
                if(listener != null){
                    listener.onFragmentLiveCallback(model.getData().getRecords());
                }
            }
            else {
                if(listener != null){
                    listener.onFailed();
                }
            }
        },throwable -> {
            if(listener != null){
                listener.onFailed();
            }
        });
    }

    public static void getRecommendLiveListFile(int i, RecommendLiveCallback listener){
        // Same success rule and failure routing as getLiveDataByLabelFile, with only the
        // environment string and an index as arguments.
        HomeApiService.getInstance().getRecommendLiveListFile(getEnvironmentStr(),i).subscribe(model -> {
            if(model.getCode() ==200 && model.getData() !=null && !CollectionUtil.isEmpty(model.getData().getRecords())){
                if(listener != null){
                    listener.onRecommendLiveCallback(model.getData().getRecords());
                }
            }
            else {
                if(listener != null){
                    listener.onFailed();
                }
            }
        },throwable -> {
            if(listener != null){
                listener.onFailed();
            }
        });
    }

    /**
     * 当前环境：0-debug，1-pre，2-release
     * @return
     */
    public static int  getEnvironment(){
        // Initialises MMKV when needed before reading the flags. The numbering is debug 0, pre 1
        // and release 2, with 2 as the fallback.
        initMmkv();
        if (PreferenceUtils.getBoolean("debug")) {
            return 0;
        }
        if (PreferenceUtils.getBoolean("pre")) {
            return 1;
        }
        if (PreferenceUtils.getBoolean("release")) {
            return 2;
        }
        return 2;
    }

    private static void initMmkv() {
        // A null root directory means MMKV has not been initialised yet, so it is set up with the
        // application context.
        if(MMKV.getRootDir()==null){
            MMKV.initialize(RenleriaApplication.context());

        }
    }

    public static String getEnvironmentStr() {
        // Gives the server-side names "dev", "pre" or "pro", checked in that priority with "pro"
        // as the default. The value is the first argument of every HomeApiService file request
        // here.
        if (PreferenceUtils.getBoolean("debug")) {
            return "dev";
        }
        if (PreferenceUtils.getBoolean("pre")) {
            return "pre";
        }
        if (PreferenceUtils.getBoolean("release")) {
            return "pro";
        }
        return "pro";
    }

    public static String getEnvironmentStrForPush() {
        // Only the debug flag matters here: it gives "dev", and every other state gives "".
        if (PreferenceUtils.getBoolean("debug")) {
            return "dev";
        }
        return "";
    }

    public static void getRecommendCompFile(RecommendCompCallback listener){
        // Success here needs code 200 and a non-empty data list; anything else, and any error,
        // calls onFailed.
        HomeApiService.getInstance().getCompetitionListFile(getEnvironmentStr()).subscribe(model -> {
            if(model.getCode() ==200 && !CollectionUtil.isEmpty(model.getData())){
                if(listener != null){
                    listener.onRecommendCompCallback(model.getData());
                }
            }
            else {
                if(listener != null){
                    listener.onFailed();
                }
            }
        },throwable -> {
            if(listener != null){
                listener.onFailed();
            }
        });
    }

    public static void getRecommendLeagueFile(RecommendLeagueCallback listener){
        // Same pattern as getRecommendCompFile, for the league list.
        HomeApiService.getInstance().getLeagueListFile(getEnvironmentStr()).subscribe(model -> {
            if(model.getCode() ==200 && !CollectionUtil.isEmpty(model.getData())){
                if(listener != null){
                    listener.onRecommendLeagueCallback(model.getData());
                }
            }
            else {
                if(listener != null){
                    listener.onFailed();
                }
            }
        },throwable -> {
            if(listener != null){
                listener.onFailed();
            }
        });
    }



    public static void getPageDrawFile(int id,PageDrawCallback listener) {
        // Only a 200 response with non-null data reaches the listener. Other codes are silently
        // ignored and errors are only printed, so callers get no failure signal.
        HomeApiService.getInstance().getPageDrawFile(getEnvironmentStr(),id).subscribe(model -> {
            if(model.getCode() ==200 && model.getData() !=null){
                if(listener != null){
                    listener.onPageDrawCallback(model.getData());
                }
            }
        },throwable -> {
            // 绘制失败，默认不做处理
            throwable.printStackTrace();
        });
    }


    /**
     * randomNickName draws an index from nextInt(9), so only the first nine names can be picked.
     */
    private static String[] nickNames = {"球迷","篮球飞人","飞人小子","篮球新秀","神投手","球场达人","篮球机器","篮板怪兽","球场行者","篮球先生"};

    /**
     * Receives the league list only when it is non-empty; onFailed covers every other outcome.
     */
    public interface RecommendLeagueCallback {
        void onRecommendLeagueCallback(List<RecommendLeagueEntry> list);
        void onFailed();
    }
    /**
     * Receives the competition list only when it is non-empty; onFailed covers every other
     * outcome.
     */
    public interface RecommendCompCallback {
        void onRecommendCompCallback(List<RecommendCompEntry> list);
        void onFailed();
    }
    /**
     * onSuccess runs for code 200, and onSafeCallback runs when the user confirms the code 626
     * popup in handleResponse.
     */
    public interface HandleResponseCallback {
        void onSuccess();
        void onSafeCallback();
    }

    /**
     * Fed by getRecommendLiveListFile with the records of a non-empty page.
     */
    public interface RecommendLiveCallback {
        void onRecommendLiveCallback(List<LiveDetailEntry> list);
        void onFailed();
    }

    /**
     * Fed by getLiveDataByLabelFile with the records of a non-empty page.
     */
    public interface FragmentLiveCallback {
        void onFragmentLiveCallback(List<LiveDetailEntry> list);
        void onFailed();
    }

    /**
     * Has no failure method, so getPageDrawFile calls it only on success.
     */
    public interface PageDrawCallback {
        void onPageDrawCallback(PageEntry entry);
    }

    public static void handleResponse(Context context, int code, String message,HandleResponseCallback handleResponseCallback) {
        // Code 200 calls onSuccess. Code 626 shows a popup that cannot be dismissed by touch or
        // back and calls onSafeCallback only on confirm, since cancel is a no-op. Any other code
        // just toasts the message. A null callback throws for 200 or 626.
        if (code == 200) {
            handleResponseCallback.onSuccess();
        }
        else if(code == 626){
            new XPopup.Builder(context)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asConfirm("", message,
                    "", StringUtil.getStringId(R.string.got_it), () -> {
                        handleResponseCallback.onSafeCallback();
                    }, () -> {}, true, R.layout.popup_center_impl_confirm).show();
        }
        else {
            ToastUtils.show(message);
        }
    }

    private static int randomDigit() {
        Random random = new Random();
        int end5 = 0;
        // Only the last draw is returned, so the result is a single value from 0 to 8.
        for (int i = 1; i < 5; i++) {
            end5 = random.nextInt(9);
        }
        return end5;
    }

    public static String randomNickName(String mobile) {
        String lastMobile = "";
        if (!TextUtils.isEmpty(mobile)) {
            // Mobile numbers shorter than four characters throw StringIndexOutOfBoundsException;
            // an empty or null mobile adds nothing.
            lastMobile = mobile.substring(mobile.length() - 4);
        }
        Random random = new Random();
        int nextInt = random.nextInt(9);
        // Returns the name whose index equals the draw, followed by the last four digits, so draw
        // 1 with a number ending 5678 gives "篮球飞人5678".
        for (int i = 0; i < nickNames.length; i++) {
            if(nextInt == i){
                return nickNames[i]+lastMobile;
            }
        }
        return "用户"+randomDigit();
    }
    /**
     * Character.isDigit also accepts non-ASCII digits such as full-width ones. An empty string
     * returns true, while "-1" and "1.5" return false.
     */
    public static boolean isNumeric(String s) {
        int length = s.length();
        while (--length >= 0) {
            if (!Character.isDigit(s.charAt(length))) {
                return false;
            }
        }
        return true;
    }
    public static int rangeRandomNum(int min,int max){
        // max must be positive or nextInt throws. The draw is reduced modulo the range size and
        // shifted by min: with min 5 and max 10, nextInt gives 0–9, modulo 6 gives 0–5, and the
        // result is 5–10.
        return new Random().nextInt(max)%(max-min+1) + min;
    }


    /**
     * 极光推送 删除推送Alias
     */
    /**
     * The picture size part of an image address for the current network: full pictures on Wi-Fi
     * (""), the 640 px copies ("640_") on a mobile network.
     */
    /** Whether the text is missing, empty or only blanks. */
    public static boolean isEmptyText(String text) {
        // trim removes only characters up to U+0020, so text made only of full-width spaces does
        // not count as empty.
        return text == null || text.trim().isEmpty();
    }

    public static String isWifiOr3G(Context context) {
        // Any state other than Wi-Fi, including no network at all, selects the "640_" form.
        return NetWorkAvaliable.isWifi(context) ? "" : "640_";
    }

    public static void jiguangDeleteAlias(){
        // Appends the current user id to the push service's alias endpoint. The response is
        // ignored, and errors are only printed.
        AccountService.getInstance().jiguangDeleteAlias("https://device.jpush.cn/v3/aliases/"+ AccountBiz.queryCurrentUserId()).subscribe(model-> {},throwable ->{
            throwable.printStackTrace();
        });

    }
}
