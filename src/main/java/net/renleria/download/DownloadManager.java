package net.renleria.download;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

import net.renleria.application.RenleriaApplication;
import net.renleria.util.CLog;

/**
 * Thin wrapper around FileDownloader, shared as a lazily created singleton.
 */
public class DownloadManager {

    /**
     * volatile so the double-checked getInstance never hands out a partly constructed instance.
     */
    public volatile static DownloadManager instance = null;

    public static DownloadManager getInstance() {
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
     * Every download sends the same Referer header. setCallbackProgressTimes(100) allows up to 100
     * progress callbacks per task.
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
        int id = FileDownloadUtils.generateId(url, path);
        DownloadEntity entity = new DownloadEntity();
        entity.setId(id);
        entity.setName(name);
        entity.setUrl(url);
        entity.setPath(path);
    }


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
            // A missing file just makes delete return false, and nothing is reported.
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mediaScan(String path) {
        // With null MIME types, the scanner infers the type from the file extension. The callback
        // only logs.
        MediaScannerConnection.scanFile(RenleriaApplication.context(), new String[]{path},
                null, (path1, uri) -> CLog.d("MediaScanWork", "file " + path1
                        + " was scanned seccessfully: " + uri));
    }
}
