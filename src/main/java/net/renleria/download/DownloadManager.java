/*
 * Process-wide singleton over FileDownloader. checkDuplicate asks TasksManager whether the url and
 * path are already downloaded or queued, and shows a toast in those cases. Otherwise it requests
 * storage permission with a DownloadPermissionCallback. startDownloadWithWifiCheck records the
 * task in TasksManager, builds a FileDownloader task on NewHomeActivity's shared listener,
 * registers it for view holders and starts it. The remaining methods are thin lookups or actions
 * by id or path.
 */
package net.renleria.download;

import android.Manifest;
import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

import app.core.util.PreferenceUtils;
import net.renleria.NewHomeActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.db.MyDownload;
import net.renleria.util.CLog;
import net.renleria.util.PermissionHelper;

public class DownloadManager {

    /**
     * Declared volatile so that the double-checked lookup in getInstance never sees a partly built
     * instance.
     */
    public volatile static DownloadManager instance = null;

    public static DownloadManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a download at once with the caller's listener, capped at 100 progress callbacks. It
     * records nothing in TasksManager.
     */
    public void start(String url, String path, FileDownloadListener target) {
        FileDownloader.getImpl().create(url)
                .addHeader("Referer", "http://api.courtside.example/")
                .setPath(path)
                .setCallbackProgressTimes(100)
                .setListener(target).start();
    }


    public boolean isDownloaded(int downloadId) {
        return downloadId == FileDownloadStatus.completed;
    }


    public void pause(int downloadId) {
        FileDownloader.getImpl().pause(downloadId);
    }


    public void addTask(String url, String path, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) return;
        // generateId derives the id from url and path, so the same pair always yields the same id.
        int id = FileDownloadUtils.generateId(url, path);
        DownloadEntity entity = new DownloadEntity();
        entity.setId(id);
        entity.setName(name);
        entity.setUrl(url);
        entity.setPath(path);
    }


    /**
     * Downloads the video of param once: a file already downloaded or queued is not added again.
     * Otherwise storage is asked for, and DownloadPermissionCallback checks Wi-Fi before the download
     * starts.
     */
    public void checkDuplicate(Activity activity, DownloadParam param) {
        TasksManager.getImpl().checkDuplicate(param.getUrl(), param.getPath(), new TasksManager.DuplicateCallback() {
            @Override
            public void onConfirm() {
                PermissionHelper.getInstance().requestPermission(activity, new DownloadPermissionCallback(DownloadManager.this, activity, param),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onDownloadedDuplicate() {
                ToastUtils.show("已下载，请在我的下载中查看");
            }

            @Override
            public void onDownloadingDuplicate() {
                ToastUtils.show("已在下载任务中");
            }
        });
    }

    /**
     * Stores the record and starts the task; it needs Wi-Fi unless mobile data was allowed.
     */
    public static void startDownloadWithWifiCheck(DownloadManager manager, Activity activity, DownloadParam param) {
        MyDownload download = TasksManager.getImpl().addTask(param.getUrl(), param.getPath(), param.getName(), param.getCover(),
                param.getScheduleId(), param.getSourceId(), param.getProductType(), false, false, param.isPlayback());
        // A null record is treated as already queued: the user is told so, and no task is built.
        if (download == null) {
            ToastUtils.show("已在下载任务中");
            return;
        }
        BaseDownloadTask task = FileDownloader.getImpl().create(download.getDownloadUrl())
                .addHeader("Referer", "http://api.courtside.example/")
                .setPath(download.getDownloadPath())
                .setWifiRequired(!PreferenceUtils.getBoolean("download_config_flow"))
                .setCallbackProgressTimes(500)
                .setListener(NewHomeActivity.downloadListener);
        TasksManager.getImpl().addTaskForViewHolder(task);
        task.start();
        ToastUtils.show("成功加入下载队列，请在我的下载中查看");
    }

    /**
     * Returns FileDownloader's status code for this id and path, widened from byte to int.
     */
    public int getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    // so far
    public long getSoFar(int downloadId) {
        return FileDownloader.getImpl().getSoFar(downloadId);
    }

    // total
    public long getTotal(int downloadId) {
        return FileDownloader.getImpl().getTotal(downloadId);
    }

    public void delete(String path) {
        try {
            // A null path throws NullPointerException in the File constructor, which is caught and
            // printed. A file that does not exist just makes delete return false, and that result
            // is not checked.
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mediaScan(String path) {
        // Asks the media scanner to index the file. Null MIME types leave the scanner to infer the
        // type, and the callback only logs the path and the resulting uri.
        MediaScannerConnection.scanFile(RenleriaApplication.context(), new String[]{path},
                null, (path1, uri) -> CLog.d("MediaScanWork", "file " + path1
                        + " was scanned seccessfully: " + uri));
    }
}
