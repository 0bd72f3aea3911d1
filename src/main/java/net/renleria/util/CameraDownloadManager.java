package net.renleria.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Downloads a camera video to the public Downloads folder with the system download manager, and
 * makes the finished file known to the gallery.
 */
public class CameraDownloadManager {

    private static File target(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".mp4");
    }

    /** Starts the download; the download's id, or -1 when it could not start. */
    public long downloadRemote(String fileName, String url) {
        try {
            Context context = ContextUtils.getContext();
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(target(fileName)));
            return manager.enqueue(request);
        } catch (Exception e) {
            return -1;
        }
    }

    public void scanDownloadFileByDownloadId(String fileName) {
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target(fileName)));
        ContextUtils.getContext().sendBroadcast(scan);
    }
}
