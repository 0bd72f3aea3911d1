package net.renleria.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import net.renleria.R;
import net.renleria.live.common.ToastCommon;

/**
 * Toasts of the app: free text, and the fixed hints (bad network, data error, ...) that many
 * screens show; the hints ToastCommon already has come from it. Calls from a background thread are
 * posted to the main thread.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void show(final Context context, final CharSequence text, final int duration, final boolean center) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = () -> {
            Toast toast = Toast.makeText(appContext, text, duration);
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT, false);
        }
    }

    public static void shortText(String text) {
        show(ContextUtils.getContext(), text, Toast.LENGTH_SHORT, false);
    }

    /** Shows the server's message, or the given default when it has none. */
    public static void shortText(String text, String defaultText) {
        shortText(TextUtils.isEmpty(text) ? defaultText : text);
    }

    public static void shortText(int resId) {
        show(ContextUtils.getContext(), resId);
    }

    public static void longText(String text) {
        show(ContextUtils.getContext(), text, Toast.LENGTH_LONG, false);
    }

    public static void shortCenterText(String text) {
        show(ContextUtils.getContext(), text, Toast.LENGTH_SHORT, true);
    }

    public static void longCenterText(String text) {
        show(ContextUtils.getContext(), text, Toast.LENGTH_LONG, true);
    }

    public static void makeShortText(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void makeShortText(Context context, int resId) {
        show(context, resId);
    }

    public static void makeLongText(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG, false);
        }
    }

    public static void makeLongText(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG, false);
    }

    public static void cusTomToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, true);
    }

    /**
     * Shows the given toast for duration ms, re-showing it until the time is up.
     */
    public static void showCoustomToast(final Toast toast, int duration) {
        new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        }.start();
        toast.show();
    }

    /**
     * Shows message, or fallback when the server gave no message.
     */
    public static void errorToast(String message, String fallback) {
        if (TextUtils.isEmpty(message) || "null".equals(message)) {
            shortText(fallback);
        } else {
            shortText(message);
        }
    }

    public static void errorToast(String message) {
        shortText(message);
    }

    public static void badNetWork(Context context) {
        ToastCommon.badNetWork(context);
    }

    public static void tryAgainError(Context context) {
        show(context, R.string.data_error_try);
    }

    public static void dataErrorAgain() {
        show(ContextUtils.getContext(), R.string.data_error_try);
    }

    public static void errorOrder() {
        show(ContextUtils.getContext(), R.string.error_order);
    }

    public static void unKnowError(Context context) {
        show(context, R.string.data_error_try);
    }

    public static void serverTimeOut(Context context) {
        show(context, R.string.time_out);
    }

    public static void pictureUploadSuccess(Context context) {
        show(context, R.string.ic_uploaded);
    }

    public static void pictureUploadFail(Context context) {
        show(context, R.string.upload_pic_fail);
    }

    public static void deleteFail(Context context) {
        show(context, R.string.delete_failed);
    }

    public static void rechargeSuccess() {
        show(ContextUtils.getContext(), R.string.pay_success);
    }

    public static void editSuccessful(Context context) {
        ToastCommon.editSuccessful(context);
    }

    public static void editFaile(Context context) {
        show(context, R.string.hint_modification_failed);
    }

    public static void locationFail(Context context) {
        show(context, R.string.text_location_failed);
    }
}
