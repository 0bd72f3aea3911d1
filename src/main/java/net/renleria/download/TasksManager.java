/*
 * Keeps one shared manager for download records and FileDownloader tasks. It holds the list of
 * unfinished records loaded through DownloadBiz and adds new records after checking for duplicates
 * by an id derived from url and path. It also maps task ids to running tasks so that list rows can
 * be attached to them. It binds the FileDownloader service and, once bound from the download
 * screen, asks that screen to refresh whenever the service connects or disconnects. Several other
 * methods pass straight through to FileDownloader using the same url/path id.
 */
package net.renleria.download;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.DownloadBiz;
import net.renleria.db.MyDownload;
import net.renleria.fragment.adapter.PremiumCameraHorizontalItemAdapter;
import net.renleria.framework.utils.KLog;

public class TasksManager {

    /**
     * Holds the single instance. The JVM builds it when this class is first initialised, on the
     * first getImpl call or direct use of INSTANCE, and class initialisation runs once even across
     * threads.
     */
    public static final class HolderClass {
        public static final TasksManager INSTANCE = new TasksManager();
        public static TasksManager getInstance() {
            return HolderClass.INSTANCE;
        }
    }

    public static TasksManager getImpl() {
        return HolderClass.getInstance();
    }

    /**
     * Running tasks keyed by their task id; putting a task again under the same id replaces the
     * old one.
     */
    public SparseArray<BaseDownloadTask> taskViewHolders = new SparseArray<>();

    /**
     * The listener currently registered with the service, kept so it can be removed before a new
     * one is added, or in onDestroy.
     */
    public FileDownloadConnectListener connectListener;

    private TasksManager() {
        // Loaded here; within this class only refreshData replaces the list and only addTask
        // appends to it.
        downloads = DownloadBiz.queryNotCompleted();
    }

    public List<MyDownload> downloads;

    private void registerConnectListener(final WeakReference<MyDownloadActivity> activityWeakReference) {
        // Removes the earlier listener first, so repeated registrations do not stack listeners
        // that each hold their own screen reference.
        if (connectListener != null) FileDownloader.getImpl().removeServiceConnectListener(connectListener);

        connectListener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                // The screen is held weakly, so the singleton does not keep a finished activity
                // alive; if it has been collected, the event is ignored.
                if (activityWeakReference == null
                        || activityWeakReference.get() == null) {
                    return;
                }
                activityWeakReference.get().postNotifyDataChanged();
            }

            @Override
            public void disconnected() {
                if (activityWeakReference == null
                        || activityWeakReference.get() == null) {
                    return;
                }
                activityWeakReference.get().postNotifyDataChanged();
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(connectListener);
    }

    private void unregisterConnectListener() {
        FileDownloader.getImpl().removeServiceConnectListener(connectListener);
        connectListener = null;
    }

    public void onCreate(final WeakReference<MyDownloadActivity> activityWeakReference) {
        // Binds and registers only when the service is not yet connected; if it already is, any
        // listener from an earlier call stays in place.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            registerConnectListener(activityWeakReference);
        }
    }

    public void addTaskForViewHolder(final BaseDownloadTask task) {
        taskViewHolders.put(task.getId(), task);
        // Requests the service bind each time a task is registered, whether or not onCreate has
        // run.
        FileDownloader.getImpl().bindService();
    }

    public void removeTaskForViewHolder(final int id) {
        taskViewHolders.remove(id);
    }

    public void updateViewHolder(final int id, final DownloadingAdapter.TaskItemViewHolder holder) {
        // Does nothing when no task is registered under id; otherwise the holder becomes the
        // task's tag and replaces any earlier one.
        final BaseDownloadTask task = taskViewHolders.get(id);
        if (task == null) {
            return;
        }

        task.setTag(holder);
        KLog.e("zzz","updateViewHolder");
    }
    /**
     * Same as the overload above, for a PremiumCameraItemViewHolder.
     */
    public void updateViewHolder(final int id, final PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder) {
        final BaseDownloadTask task = taskViewHolders.get(id);
        if (task == null) {
            return;
        }

        task.setTag(holder);
        KLog.e("zzz","PremiumCameraHorizontalItemAdapter updateViewHolder");
    }

    public void releaseTask() {
        taskViewHolders.clear();
    }

    /**
     * Only takes the listener off and forgets the task map; the service binding and the records
     * list are left as they are.
     */
    public void onDestroy() {
        unregisterConnectListener();
        releaseTask();
    }

    public MyDownload addTask(final String url,
                                         final String path,
                                         final String name,
                                         final String downloadCover) {
        // FileDownloader derives the id from url and path alone, so the same pair always maps to
        // the same id. A pair already in the unfinished list or among the completed records gives
        // null, just as a failed insert does, so callers cannot tell the two cases apart.
        final int downloadIdGenerate = FileDownloadUtils.generateId(url, path);

        final MyDownload oldDownload = getById(downloadIdGenerate);
        if (null != oldDownload) {
            return null;
        }

        final MyDownload okDownload = getCompletedById(downloadIdGenerate);
        if (null != okDownload) {
            return null;
        }

        long downloadId = FileDownloadUtils.generateId(url, path);
        MyDownload myDownload = new MyDownload();
        myDownload.setDownloadId(downloadId);
        myDownload.setDownloadName(name);
        myDownload.setDownloadUrl(url);
        myDownload.setDownloadPath(path);
        myDownload.setDownloadCover(downloadCover);
        myDownload.setDownloadStatus("pending");
        myDownload.setHighLive(true);
        // The record joins the in-memory list only after the store reports success, so this method
        // never adds an unstored record to the list.
        boolean boo = DownloadBiz.insertOrReplace(myDownload);
        if (boo) {
            downloads.add(myDownload);
            return myDownload;
        }
        return null;
    }

    public MyDownload addTask(final String url,
                              final String path,
                              final String name,
                              final String downloadCover,
                              Long scheduleId,
                              Long videoId,
                              Integer productType,
                              Boolean playback,
                              Boolean downloadPurchasedDevice,
                              Boolean playbackVideo) {
        // Same duplicate checks and null results as the four-argument overload; this one does not
        // call setHighLive but stores the extra ids and flags.
        final int downloadIdGenerate = FileDownloadUtils.generateId(url, path);

        final MyDownload oldDownload = getById(downloadIdGenerate);
        if (null != oldDownload) {
            return null;
        }

        final MyDownload okDownload = getCompletedById(downloadIdGenerate);
        if (null != okDownload) {
            return null;
        }

        long downloadId = FileDownloadUtils.generateId(url, path);
        MyDownload myDownload = new MyDownload();
        myDownload.setDownloadId(downloadId);
        myDownload.setDownloadName(name);
        myDownload.setDownloadUrl(url);
        myDownload.setDownloadPath(path);
        myDownload.setDownloadCover(downloadCover);
        myDownload.setDownloadStatus("pending");

        myDownload.setScheduleId(scheduleId);
        myDownload.setVideoId(videoId);
        myDownload.setProductType(productType);
        // Parameter names differ from the setters: playback goes to setDownloadOwnVideo,
        // downloadPurchasedDevice to setCostDownloadOwnCount and playbackVideo to setIsPlayback.
        myDownload.setDownloadOwnVideo(playback);
        myDownload.setCostDownloadOwnCount(downloadPurchasedDevice);
        myDownload.setIsPlayback(playbackVideo);
        boolean boo = DownloadBiz.insertOrReplace(myDownload);
        if (boo) {
            downloads.add(myDownload);
            return myDownload;
        }
        return null;
    }

    /** Told whether the record of a new download was stored. */
    public interface InsertCallback {
        void onDownload(MyDownload download);

        void onInsertFailed();
    }

    /** Told whether the url/path is new, already downloaded or still being downloaded. */
    public interface DuplicateCallback {
        void onConfirm();

        void onDownloadedDuplicate();

        void onDownloadingDuplicate();
    }

    /**
     * The same as the ten-argument overload, with the result told to the callback: the stored
     * record to start, or the failure.
     */
    public void addTask(Activity activity,
                        final String url,
                        final String path,
                        final String name,
                        final String downloadCover,
                        Long scheduleId,
                        Long videoId,
                        Integer productType,
                        Boolean playback,
                        Boolean downloadPurchasedDevice,
                        Boolean playbackVideo,
                        InsertCallback callback) {
        // The callback runs synchronously on the calling thread, and onInsertFailed covers both a
        // duplicate and a failed store.
        MyDownload myDownload = addTask(url, path, name, downloadCover, scheduleId, videoId, productType,
                playback, downloadPurchasedDevice, playbackVideo);
        if (myDownload != null) {
            callback.onDownload(myDownload);
        } else {
            callback.onInsertFailed();
        }
    }

    /**
     * Looks the url/path id up among the completed records first, then among the unfinished ones.
     */
    public void checkDuplicate(final String url, final String path, DuplicateCallback callback) {
        final int downloadIdGenerate = FileDownloadUtils.generateId(url, path);
        // Completed records are checked first, so a pair found in both places is reported as
        // downloaded.
        if (getCompletedById(downloadIdGenerate) != null) {
            callback.onDownloadedDuplicate();
        } else if (getById(downloadIdGenerate) != null) {
            callback.onDownloadingDuplicate();
        } else {
            callback.onConfirm();
        }
    }

    public void refreshData() {
        // Replaces the list reference, so a list obtained earlier from getData no longer reflects
        // later addTask calls.
        downloads= DownloadBiz.queryNotCompleted();
    }

    public List<MyDownload> getData() {
        return downloads;
    }

    public MyDownload get(int position) {
        // position indexes the unfinished list; an out-of-range index throws.
        return downloads.get(position);
    }

    public MyDownload getById(int id) {
        // Linear scan that returns the first match, or null when the list is null, empty or has no
        // record with this id.
        if (null != downloads && downloads.size() > 0) {
            for (MyDownload myDownload : downloads) {
                if (myDownload.getDownloadId() == id) {
                    return myDownload;
                }
            }
        }
        return null;
    }

    public MyDownload getByUrl(final String url) {
        if (null != downloads && downloads.size() > 0) {
            for (MyDownload myDownload : downloads) {
                // Exact string match on the stored url; the first match wins.
                if (myDownload.getDownloadUrl().equals(url)) {
                    return myDownload;
                }
            }
        }
        return null;
    }

    public MyDownload getCompletedById(int id) {
        // Runs a fresh query for completed records on every call rather than using a cached list.
        List<MyDownload> list = DownloadBiz.queryCompleted();
        if (null != list && list.size() > 0) {
            for (MyDownload myDownload : list) {
                if (myDownload.getDownloadId() == id) {
                    return myDownload;
                }
            }
        }
        return null;
    }

    public int getStatus(final int id, final String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public int getStatus(final String url, final String path) {
        // Derives the id the same way addTask does, so it finds the status of a task added with
        // this url and path.
        return FileDownloader.getImpl().getStatus(FileDownloadUtils.generateId(url, path), path);
    }

    public boolean isDownloaded(final int status) {
        return status == FileDownloadStatus.completed;
    }

    public long getTotal(final int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(final int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public int getTaskCounts() {
        return downloads != null ? downloads.size() : 0;
    }

    public int getTaskSpeed(final int id) {
        final BaseDownloadTask task = taskViewHolders.get(id);
        // Only registered tasks report a speed; an unknown id gives 0.
        if (task == null) return 0;
        else return task.getSpeed();
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    public void mediaScan(String fileName) {
        // Passing null for the MIME types lets the scanner infer the type from the file; the
        // callback only logs the path and the resulting uri.
        MediaScannerConnection.scanFile(RenleriaApplication.context(), new String[]{fileName}, null, (path, uri) -> KLog.d("zzz", "file=" + path + ", was scanned success: " + uri));
    }
}
