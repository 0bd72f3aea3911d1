/*
 * Static entry points for the permission flow. Two methods open the overlay and notification
 * permission settings through PermissionUtils, and three show a PermissionDialog built from a
 * ReaperDialogBean. The dialog methods differ only in what is attached before
 * showPermissionDialog: an interaction callback, the activity, or a caller-supplied custom dialog.
 * The custom-dialog method always uses the default style type.
 */
package com.norrinix.extendfunction.out;

import android.app.Activity;
import android.content.Context;

import com.fenlero.immo.PermissionUtils;
import com.norrinix.extendfunction.view.dialog.PermissionDialog;
import com.norrinix.extendfunction.view.dialog.ReaperDialogBean;

/**
 * 负责开关相关
 */
public class ReaperPermissionManager {

    public static final String TAG = "ReaperPermissionManager";

    /**
     * Style codes wrapped in a ReaperDialogBean. showCustomDialog takes no style argument and
     * always passes 0.
     */
    public static final int DIALOG_TYPE_DEFAULT = 0;//默认宿主样式
    public static final int DIALOG_TYPE_OPTION_ONE = 1;//sdk提供样式一
    public static final int DIALOG_TYPE_OPTION_TWO = 2;//sdk提供样式二

    /**
     * 打开弹窗权限设置
     */
    public static void openAlertPermission(Context context) {
        PermissionUtils.openAlertPermission(context);
    }

    /**
     * 打开通知权限设置
     */
    public static void openNotificationPermission(Context context) {
        PermissionUtils.openNotificationPermission(context);
    }

    /**
     * 显示dialog，代理监听
     */
    public static void showDialogCallBack(Activity activity, int dialogType,
            ReaperPermission.PermissionInteractionCallback callback) {
        PermissionDialog dialog = new PermissionDialog(activity, new ReaperDialogBean(dialogType));
        dialog.withCallback(callback).showPermissionDialog();
    }

    /**
     * 显示指定样式dialog
     */
    public static void showDialog(Activity activity, int dialogType) {
        PermissionDialog dialog = new PermissionDialog(activity, new ReaperDialogBean(dialogType));
        // Here the activity is both the dialog's owner and attached again through withActivity.
        dialog.withActivity(activity).showPermissionDialog();
    }

    /**
     * 显示自定义样式dialog
     */
    public static void showCustomDialog(Activity activity, ReaperDialogAbstract dialog) {
        PermissionDialog dialog1 = new PermissionDialog(activity, new ReaperDialogBean(DIALOG_TYPE_DEFAULT));
        dialog1.withCustomDialog(dialog).showPermissionDialog();
    }

}
