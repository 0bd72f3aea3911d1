/*
 * Turns DownloadManager broadcasts into an app event. A completed download and a click on the
 * download notification both post the shared NotifyDismissLoadingDialog instance on the default
 * EventBus, and every incoming action is logged first.
 */
package net.renleria.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.renleria.account.event.NotifyDismissLoadingDialog;
import net.renleria.util.CLog;

import org.greenrobot.eventbus.EventBus;

public class DownloadManagerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CLog.d("raytest", "onReceive intent action:" + intent.getAction());
        // Both handled actions post the same event, and any other action is only logged.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            EventBus.getDefault().post(NotifyDismissLoadingDialog.getInstance());
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            EventBus.getDefault().post(NotifyDismissLoadingDialog.getInstance());
        }

    }
}
