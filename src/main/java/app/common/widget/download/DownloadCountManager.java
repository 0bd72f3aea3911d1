package app.common.widget.download;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.DownloadBiz;

/**
 * Keeps the count of completed downloads that the Flutter pages show at their download entry:
 * after each completed download the count is read from the download table and sent to Flutter.
 */
public class DownloadCountManager {

    private static final DownloadCountManager impl = new DownloadCountManager();

    public static DownloadCountManager getImpl() {
        return impl;
    }

    public void updateCount(Activity activity) {
        if (RenleriaApplication.getInstance() == null || RenleriaApplication.getInstance().flutterManager == null) {
            return;
        }
        Map<Object, Object> arguments = new HashMap<>();
        arguments.put("count", String.valueOf(DownloadBiz.queryCompleted().size()));
        RenleriaApplication.getInstance().flutterManager.setEventToFlutter("download_count", arguments);
    }
}
