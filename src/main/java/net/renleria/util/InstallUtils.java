/*
 * Downloads an APK over HTTP GET into a chosen directory and hands it to the system package
 * installer. An instance holds the URL, target directory, base file name and listener. downloadAPK
 * streams the file and reports start, percent progress and one final outcome to that listener. The
 * static installAPK takes the saved path and, on Android O and later, first sends the user to the
 * unknown-sources settings screen when install permission is missing. Otherwise it launches an
 * ACTION_VIEW intent whose URI getApkUri builds according to the SDK level.
 */
package net.renleria.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import net.renleria.framework.utils.KLog;

import okhttp3.Call;
import okhttp3.Request;

public class InstallUtils {


    /**
     * Listener for one download; once onComplete or onFail fires, no further events reach it.
     */
    public interface DownloadCallBack {
        public void onStart();

        /**
         * 进度
         *
         * @param progress 进度 0-100
         */
        public void onLoading(long total, int progress);

        public void onComplete(String path);

        public void onFail(Exception e);
    }

    /**
     * Set to null after the first completion or failure, so a second downloadAPK call on the same
     * instance reports nothing.
     */
    public DownloadCallBack callback;
    public String logTag = "zzz";
    public Activity activity;
    public String fileName;
    public String saveDir;
    public String url;
    public File apkFile;
    public int downloadedBytes;
    public int stage = 1;


    /**
     * @param context    上下文
     * @param url        下载链接
     * @param saveDir    保存路径
     * @param saveName  文件名
     * @param callBack   回调
     */
    public InstallUtils(Activity context, String url, String saveDir, String saveName, DownloadCallBack callBack) {
        this.activity = context;
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = saveName;
        this.callback = callBack;
    }


    public void downloadAPK() {
        // A null or empty URL returns silently, without calling onStart or onFail.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The file is saved as saveDir/fileName with a .apk suffix, so the name "app" becomes
        // app.apk.
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(saveDir, fileName + ".apk") {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (callback != null) {
                            callback.onStart();
                            KLog.d("zzz", "开始");
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // The library reports progress as a fraction from 0 to 1; it is scaled and
                        // truncated, so 0.457 becomes 45.
                        int pro = (int) (progress * 100);
                        KLog.d("zzz", "进度=" + pro);
                        if (callback != null) {
                            callback.onLoading(total, pro);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback != null) {
                            KLog.d("zzz", "下载失败=" + e.getMessage());
                            e.printStackTrace();
                            callback.onFail(e);
                            // Clearing the listener makes this failure the last event it receives.
                            callback = null;
                        }
                    }

                    @Override
                    public void onResponse(File f, int id) {
                        if (callback != null) {
                            KLog.d("zzz", "完成=" + f.getPath());
                            callback.onComplete(f.getPath());
                            callback = null;
                        }
                    }
                });
    }


    /**
     * Stores the path handed to installAPK when it must first open the unknown-sources settings
     * screen, which is started with request code 1204.
     */
    public static String pendingApkPath;
    /**
     * 安装app
     *
     * @param apkPach
     */
    public static void installAPK(Activity context, String apkPach) {
        //先判断是否有安装未知来源应用的权限
        if (!PermissionHelper.isHasInstallPermissionWithO(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ToastUtil.shortText("没有安装应用权限，需要您去设置开启安装未知来源应用权限");
            pendingApkPath = apkPach;
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            context.startActivityForResult(intent,1204);
            return;
        }

        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N the data is a FileProvider content URI, so the installer must be granted
        // URI access to read it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 读取同等权限
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);// 写入同等权限
        }
        Uri uri = getApkUri(context,apkPach);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }


    public static Uri getApkUri(Context context,String apkPath){
        Uri uri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android N a plain file URI is passed to the installer.
            uri =  Uri.fromFile(new File(apkPath));
        } else {
            // The authority must match a FileProvider declared in the app manifest, and the path
            // must lie under one of its configured roots, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "net.renleria.fileProvider", new File(apkPath));
        }
        return uri;
    }
}
