/*
 * Checks the server for a newer app build, offers the update in a dialog, downloads the APK and
 * hands it to the installer. checkVersionUpdate compares the local version code with the server's
 * minimum and latest codes and picks a forced update, an optional update or none. showUpdateDialog
 * then makes sure both storage permissions are held before starting either forceDownloadApk, which
 * blocks behind a progress dialog, or downloadApkInBackground, which reports progress in a
 * notification. The shared downloading flag makes new checks return early while either download
 * runs, and inBackground decides whether notifications are posted and whether a finished download
 * installs at once or waits behind an install dialog.
 */
package net.renleria.manager;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import net.renleria.R;
import net.renleria.dialog.ForceUpdaterProgressDialog;
import net.renleria.live.model.AppVersion;
import net.renleria.network.service.CheckVersionService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.DirUtil;
import net.renleria.util.InstallUtils;
import net.renleria.util.PermissionHelper;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.UpdateDialog;

public class CheckVersionManager {

    //自动检查
    public final static int CHECK_AUTO = 0;
    //手动检查
    public final static int CHECK_MANUAL = 1;

    /**
     * Preference keys written by saveDownloadInfo after each finished download: the saved file
     * path and the server version code it belongs to.
     */
    public final static String APK_PATH_KEY = "down_load_apk_path";
    public final static String APK_VERSION_CODE_KEY = "down_load_apk_version_code";

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Last percentage pushed to the notification; progressStep is the gain needed before another
     * push, e.g. with progressValue 10 and step 2, a report of 11 is skipped (11 - 2 = 9 < 10) and
     * 12 is shown.
     */
    public int progressValue = 0;
    public int progressStep = 2;

    /**
     * Reset to false by every showUpdateDialog call; when true, no notification is built and a
     * finished background download waits behind showInstallDialog instead of installing at once.
     */
    public boolean inBackground;
    /**
     * Set true in each download's onStart and back to false on completion or failure, so
     * checkVersionUpdate does nothing while a download is running.
     */
    public boolean downloading;

    /**
     * Optional listener told to show or hide the item at index 3 when a check finds an update or
     * none.
     */
    public CheckVersionInterface versionInterface;

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once and
     * thread-safely, so getInstance returns the same object every time.
     */
    public static class CheckVersionManagerHolder {
        public static final CheckVersionManager INSTANCE = new CheckVersionManager();
        public static CheckVersionManager getInstance4() {
            return INSTANCE;
        }
    }

    public static CheckVersionManager getInstance() {
        return CheckVersionManagerHolder.getInstance4();
    }

    private CheckVersionManager() {

    }

    /**
     * The local version code is read before the downloading check; the response is acted on only
     * when its code is 200 and it carries data, and request errors are only printed.
     */
    public void checkVersionUpdate(FragmentActivity activity, int checkType) {

        int localVersionCode = AppVersionUtils.getLocalVersionCode(activity);

        if (downloading) return;

        CheckVersionService.getInstance().compareVersion(String.valueOf(localVersionCode)).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                AppVersion data = response.getData();

                String showUpdate = "新版本v" + data.getServerVersionName() + "已更新";

                String serviceDesc = data.getNewVersionDesc();
                //低于最低支持版本时强制更新
                if(localVersionCode<Integer.parseInt(data.getAndroidMinBuildVersion())){
                    showUpdateDialog(data,true,showUpdate,serviceDesc,activity);
                }else if(data.isAndroidIsUpdate() && localVersionCode < Integer.parseInt(data.getServerVersion())){
                    boolean isForced = data.isAndroidForceUpdate();
                    SharedPreferencesUtil.showUpdate(activity);
                    // The refreshShow callback is limited to automatic checks, but the dialog is
                    // shown for both check types.
                    if(versionInterface!=null&&checkType == CHECK_AUTO){ //自动检查
                        versionInterface.refreshShow(3);
                    }
                    showUpdateDialog(data,isForced,showUpdate,serviceDesc,activity);
                } else {
                    // With no applicable update, only a manual check gets the toast; every such
                    // check still deletes the update directory, clears the update mark and asks
                    // the listener to hide index 3.
                    if(checkType == CHECK_MANUAL){ //手动检查时提示
                        ToastUtil.shortText(StringUtil.getStringId(R.string.new_version_hint));
                    }
                    try{
                        //删除更新包
                        FileUtils.DeleteFile(new File(DirUtil.getUpdateFileDir()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    SharedPreferencesUtil.dismissUpdate(activity);
                    if(versionInterface!=null){
                        versionInterface.refreshHide(3);
                    }
                }
            }
        }, Throwable::printStackTrace);


    }

    public void setVersionInterface(CheckVersionInterface versionInterface) {
        this.versionInterface = versionInterface;
    }

    /**
     * Nothing is shown when content is null or the activity is already destroyed; cancel does
     * nothing, so closing the dialog starts no download.
     */
    private void showUpdateDialog(AppVersion version,boolean force,String title,String content,FragmentActivity activity) {

        inBackground = false;

        if(null==content||activity.isDestroyed())
            return;

        final UpdateDialog dialog = new UpdateDialog(activity,content,title, force);

        dialog.showUpdateDialog();

        dialog.setOnDialogClckListener(new UpdateDialog.dialogClickListener() {
            @Override
            public void confirm() {

                // Both storage permissions must already be granted to download at once; otherwise
                // they are requested together and the same forced or background branch runs only
                // if all are granted, while a denial shows the reminder dialog with code 4097.
                if(PermissionHelper.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        &&PermissionHelper.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)){
                    if(force){
                        forceDownloadApk(version,activity,dialog);
                    }else{
                        downloadApkInBackground(version,activity,force,title,content);
                    }
                }else {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if(granted){
                                    if(force){
                                        forceDownloadApk(version,activity,dialog);
                                    }else{
                                        downloadApkInBackground(version,activity,force,title,content);
                                    }
                                } else {
                                    PermissionHelper.popupRemindDialog(activity,  4097,
                                            () -> activity.getResources().getString(R.string.renleria_permission_granted_camera_hint));

                                }
                            });
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * The update dialog's layout is hidden while a progress dialog tracks the download; if no
     * progress dialog can be created, the update dialog is dismissed and nothing is downloaded.
     */
    private void forceDownloadApk(AppVersion version,Activity activity, UpdateDialog dialog) {

        if (activity == null) return;

        dialog.hideLayout();

        final ForceUpdaterProgressDialog progressDialog = ForceUpdaterProgressDialog.createLoadingDialog(activity);

        if (progressDialog == null) {
            dialog.dismiss();
            return;
        }

        // Both download paths save into the update directory under "renleria_" plus the server
        // version name.
        new InstallUtils(activity, version.getDownloadUrl(), DirUtil.getUpdateFileDir(), "renleria_" + version.getServerVersionName(), new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                downloading = true;
                progressDialog.showProgress("");
                progressDialog.show();
            }

            @Override
            public void onComplete(String path) {
                // On success the file info is saved and the installer launched, then the update
                // dialog's layout comes back with the path; on failure it comes back with null and
                // a toast is shown.
                progressDialog.dismiss();
                downloading = false;
                //保存下载信息
                saveDownloadInfo(path,version);
                //开始安装
                InstallUtils.installAPK(activity, path);
                dialog.showLayout(path);
            }

            @Override
            public void onLoading(long total, int currentLocal) {
                // currentLocal is shown as a percentage in the progress dialog on every report,
                // with no throttling.
                progressDialog.showProgress(currentLocal + "%");
            }

            @Override
            public void onFail(Exception e) {
                progressDialog.dismiss();
                downloading = false;
                dialog.showLayout(null);
                ToastUtil.shortText(StringUtil.getStringId(R.string.download_apk_failed));
            }
        }).downloadAPK();

    }

    /**
     * progressValue is reset so throttling starts from zero for each new download.
     */
    private void downloadApkInBackground(AppVersion version,FragmentActivity activity, boolean force, String title, String content) {

        if (activity == null) return;

        initNotification(activity);

        progressValue = 0;

        new InstallUtils(activity, version.getDownloadUrl(), DirUtil.getUpdateFileDir(), "renleria_" + version.getServerVersionName(), new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                downloading = true;
                if (!inBackground) {
                    notificationBuilder.setProgress(100, 0, false);
                    notificationBuilder.setContentText("下载中，请稍等  " + 0 + "%");
                    // 显示 Notification
                    notificationManager.notify(1, notificationBuilder.build());
                }
            }

            @Override
            public void onComplete(String path) {
                downloading = false;
                //保存下载信息
                saveDownloadInfo(path,version);
                // In background mode the user is asked before installing; otherwise the progress
                // notification is removed and the installer is launched directly.
                if (inBackground) { //通知用户安装
                    showInstallDialog(path,activity,content);
                } else {
                    notificationManager.cancelAll();
                    InstallUtils.installAPK(activity, path);
                }

            }

            @Override
            public void onLoading(long total, int currentLocal) {
                //防止频繁通知
                if (!inBackground && currentLocal - progressStep >= progressValue) {
                    progressValue = currentLocal;
                    // The builder may have been cleared by an earlier failure, so progress is
                    // dropped rather than posted.
                    if (notificationBuilder == null) return;
                    notificationBuilder.setProgress(100, progressValue, false);
                    notificationBuilder.setContentText("下载中，请稍等  " + progressValue + "%");
                    notificationManager.notify(1, notificationBuilder.build());
                }
            }

            @Override
            public void onFail(Exception e) {
                downloading = false;
                // On a foreground failure the notification state is cleared, so the next
                // initNotification builds a fresh builder, and the update dialog is shown again so
                // the user can retry.
                if (!inBackground) {
                    if (notificationManager == null) return;
                    notificationManager.cancelAll();
                    notificationBuilder = null;
                    notificationManager = null;
                    progressValue = 0;
                    //重新弹出更新提示框
                    showUpdateDialog(version,force,title,content,activity);
                }
                ToastUtil.shortText(StringUtil.getStringId(R.string.download_apk_failed));
            }
        }).downloadAPK();
    }

    /**
     * The server version must parse as int; the code is stored before the path.
     */
    private void saveDownloadInfo(String path,AppVersion version) {
        SharedPreferencesUtil.setInt(APK_VERSION_CODE_KEY, Integer.parseInt(version.getServerVersion()));
        SharedPreferencesUtil.setString(APK_PATH_KEY, path);
    }

    /**
     * Skipped in background mode; the builder is created once on the "renleria_update_message"
     * channel and reused, with only its title, text and icon reset.
     */
    private void initNotification(Context context) {
        if (inBackground) {
            return;
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(null==notificationBuilder){
            notificationBuilder = new NotificationCompat.Builder(context, "renleria_update_message");
        }
        //设置通知的基本信息：图标、标题
        notificationBuilder
                .setContentTitle("我奥篮球正在下载")
                .setContentText("下载中，请稍等")
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    /**
     * Offers to install an already downloaded APK; does nothing if the activity is null or
     * destroyed, and cancel leaves the file in place.
     */
    private void showInstallDialog(String path,Activity activity, String info) {

        if(activity==null||activity.isDestroyed())
            return;

        final UpdateDialog dialog = new UpdateDialog(activity);
        dialog.showUpdateDialog();
        dialog.setTitle("发现新版本");
        dialog.setInstallInfo("无需流量，直接安装");
        dialog.setContent(info);
        dialog.setOnDialogClckListener(new UpdateDialog.dialogClickListener() {
            @Override
            public void confirm() {
                InstallUtils.installAPK(activity,path);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Callbacks that checkVersionUpdate uses to show or hide the item at the index it passes,
     * always 3 here.
     */
    public interface CheckVersionInterface {
        void refreshShow(int index);
        void refreshHide(int index);
    }

}
