/*
 * Base activity that asks for runtime permissions and reports the outcome to a PermissionListener.
 * Each request method stores its listener in one shared field, calls onGranted at once if nothing
 * is missing, and otherwise asks the system with REQUEST_SINGLE or REQUEST_MULTIPLE.
 * onRequestPermissionsResult picks the handling by that request code and calls the stored
 * listener. Because there is only one field, a new request made before an earlier result arrives
 * replaces the earlier listener.
 */
package cn.alsafen.liveplus.base;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供权限申请的基类
 */
public abstract class BasePermissionActivity extends BaseFragmentActivity{

    public static final int REQUEST_SINGLE = 0;
    public static final int REQUEST_MULTIPLE = 1;

    public PermissionListener permissionListener;

    /**
     * 申请单个权限
     */
    public void requestPermission(BaseFragmentActivity activity, String permission, PermissionListener permissionListener) {
        // With a null activity or listener, or an empty permission, nothing is requested and no
        // callback is made.
        if (activity != null && !TextUtils.isEmpty(permission)
                && permissionListener != null) {
            this.permissionListener = permissionListener;
            //检查传入的权限是否授权，没有授权进行申请，并在授权结果中进行监听
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{permission},
                        REQUEST_SINGLE);
            } else {
                this.permissionListener.onGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is not kept when the activity is recreated; without it no callback fires.
        if (permissionListener == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SINGLE:
                // An empty result array, which the system gives when the request is cancelled,
                // leads to no callback at all.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionListener.onGranted();
                    } else {
                        permissionListener.onDenied(permissions[0]);
                    }
                }
                break;
            case REQUEST_MULTIPLE:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions and grantResults share indices, so each denied index adds its
                    // name: for [CAMERA, RECORD_AUDIO] with [granted, denied] the listener gets
                    // onDenied with [RECORD_AUDIO].
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        permissionListener.onGranted();
                    } else {
                        permissionListener.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 申请多个权限
     */
    public void requestRuntimePermission(BaseFragmentActivity activity, List<String> permissions,
                                         PermissionListener permissionListener) {
        if (activity != null && permissions != null && permissions.size() > 0
                && permissionListener != null) {
            this.permissionListener = permissionListener;
            // Only permissions not yet granted are asked for, so the denied list in the result can
            // name only these.
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            //检查传入的多个权限是否授权，没有授权进行申请，并在授权结果中进行监听
            if (!permissionList.isEmpty()) {
                ActivityCompat.requestPermissions(activity,
                        permissionList.toArray(new String[permissionList.size()]),
                        REQUEST_MULTIPLE);
            } else {
                // When all are already granted, the callback runs synchronously, before this
                // method returns.
                this.permissionListener.onGranted();
            }
        }
    }

    /**
     * 权限结果的监听
     */
    public static abstract class PermissionListener {

        public abstract void onGranted();

        public void onDenied(String permission) {
        }

        public void onDenied(List<String> permissions) {
        }
    }

}
