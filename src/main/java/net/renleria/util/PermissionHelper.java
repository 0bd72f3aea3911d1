package net.renleria.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;

/**
 * Permission checks, and the reminder shown after a denial that leads to the app's settings page.
 */
public class PermissionHelper {

    private static final String FRAGMENT_TAG = "net.renleria.util.PermissionHelper";

    private static final int REQUEST_CODE = 0x3F0;

    private static PermissionHelper instance;

    /** Result of one request for several permissions. */
    public interface PermissionCallback {
        void onGranted(boolean allGranted);

        default void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
        }
    }

    /** Result per permission. */
    public interface PermissionRequestCallback {
        void onGranted(String permission);

        void onDenied(String permission);
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /** Gives the reminder text when the dialog is built. */
    public interface RemindMessage {
        String getMessage();
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may install packages (Android O and later ask for it separately). */
    public static boolean isHasInstallPermissionWithO(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * Asks for the permissions that are not granted yet, then reports: onGranted(true) when all are
     * granted, else onGranted(false) and onDenied with the refused ones (alwaysDenied when the
     * system will not ask again).
     */
    public void requestPermission(Context context, final PermissionCallback callback, String... permissions) {
        request(context, permissions, (granted, denied, alwaysDenied) -> {
            callback.onGranted(denied.isEmpty());
            if (!denied.isEmpty()) {
                callback.onDenied(denied, alwaysDenied);
            }
        });
    }

    /** Like the other form, reporting each permission by itself. */
    public void requestPermission(Context context, final PermissionRequestCallback callback, String... permissions) {
        request(context, permissions, (granted, denied, alwaysDenied) -> {
            for (String permission : granted) {
                callback.onGranted(permission);
            }
            for (String permission : denied) {
                callback.onDenied(permission);
            }
        });
    }

    /** Tells the user that a permission was refused and leads to the app's settings page. */
    public void showPermissionDeniedTipPop(Context context) {
        popupRemindDialog(context, REQUEST_CODE, () -> context.getString(R.string.renleria_permission_granted_hint));
    }

    interface Result {
        void onResult(List<String> granted, List<String> denied, boolean alwaysDenied);
    }

    private void request(Context context, String[] permissions, Result result) {
        List<String> missing = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (isPermissionGranted(context, permission)) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || !(context instanceof FragmentActivity)) {
            result.onResult(granted, missing, false);
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.ask(missing.toArray(new String[0]), (nowGranted, denied, alwaysDenied) -> {
            granted.addAll(nowGranted);
            result.onResult(granted, denied, alwaysDenied);
        });
    }

    /** A fragment without a view that asks the system and receives the answer. */
    public static class PermissionFragment extends Fragment {

        private Result pending;

        void ask(String[] permissions, Result result) {
            pending = result;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean alwaysDenied = false;
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    alwaysDenied |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            Result result = pending;
            pending = null;
            result.onResult(granted, denied, alwaysDenied);
        }
    }

    /**
     * Tells why the permission is needed; "settings" opens the app's settings page, for a result
     * under requestCode.
     */
    public static void popupRemindDialog(final Context context, final int requestCode, RemindMessage message) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setMessage(message.getMessage())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.to_system_setting, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                })
                .show();
    }
}
